/*
 * Wraps the In-app Billing v3 service. BillingServiceConnection fills service and sets setupDone;
 * after that, queryInventoryAsync fetches product details on a worker thread and hands an
 * Inventory back on the caller's thread, and handleActivityResult turns the purchase screen's
 * result into a BillingResult for purchaseListener. Operations first check that dispose has not
 * run and then that setup finished, throwing IllegalStateException otherwise. The asyncInProgress
 * flag allows one asynchronous operation at a time: the inventory query sets and clears it itself,
 * and handleActivityResult clears it for a purchase flow.
 */
package org.zaltenex.cupidus.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Helper de In-app Billing (v3): estado de la conexión, consulta del inventario y resultado del
 * flujo de compra, cuya firma se verifica con la clave RSA de la aplicación.
 */
public final class BillingHelper {
  /**
   * Application context, used for the package name sent with service calls and for unbinding in
   * dispose.
   */
  public final Context context;
  /**
   * X.509 RSA public key in Base64 that verifyPurchase checks every purchase signature against.
   */
  private final String signatureBase64;

  /**
   * Set to true only by BillingServiceConnection after the service reports v3 support;
   * checkSetupDone throws while it is false, and dispose sets it back to false.
   */
  public boolean setupDone = false;
  /**
   * Never reset once true: checkNotDisposed then throws, the inventory thread drops its callback
   * and a later service connection is ignored.
   */
  boolean disposed = false;
  public boolean subscriptionsSupported = false;
  /**
   * Read and written only inside the synchronized flag methods, so two threads cannot both claim
   * the slot.
   */
  private boolean asyncInProgress = false;

  public BillingServiceConnection serviceConnection;
  /**
   * Set from the binder on connection and cleared on disconnection or by dispose.
   */
  public IInAppBillingService service;

  /**
   * Request code of the running purchase flow; handleActivityResult ignores results that carry any
   * other code.
   */
  public int requestCode;
  public OnPurchaseFinishedListener purchaseListener;
  public String purchasingItemType;

  public BillingHelper(Context ctx, String base64PublicKey) {
    context = ctx.getApplicationContext();
    signatureBase64 = base64PublicKey;
  }

  public void checkNotDisposed() {
    if (disposed) {
      throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
    }
  }

  /**
   * The operation name only appears in the exception message.
   */
  public void checkSetupDone(String operation) {
    if (!setupDone) {
      throw new IllegalStateException("IAB helper is not set up. Can't perform operation: "
          + operation);
    }
  }

  /**
   * Claims the single asynchronous slot and throws if it is taken; each claim needs a matching
   * flagEndAsync, or every later asynchronous call throws.
   */
  public synchronized void flagStartAsync(String operation) {
    if (asyncInProgress) {
      throw new IllegalStateException("Can't start async operation (" + operation
          + ") because another async operation is in progress.");
    }
    asyncInProgress = true;
  }

  public synchronized void flagEndAsync() {
    asyncInProgress = false;
  }

  /** Libera la conexión con el servicio. */
  public void dispose() {
    setupDone = false;
    if (serviceConnection != null && service != null) {
      context.unbindService(serviceConnection);
    }
    // After this the helper cannot be used again, because nothing clears disposed.
    disposed = true;
    service = null;
    serviceConnection = null;
    purchaseListener = null;
  }

  /** Consulta en segundo plano los datos de los productos y avisa en el hilo que llama. */
  public void queryInventoryAsync(final List<String> skus,
      final QueryInventoryFinishedListener listener) {
    checkNotDisposed();
    checkSetupDone("queryInventory");
    flagStartAsync("refresh inventory");
    // The Handler is created on the calling thread, so that thread needs a Looper, and the
    // listener runs there rather than on the worker thread.
    final Handler handler = new Handler();
    new Thread(new Runnable() {
      @Override
      public void run() {
        final Inventory inventory = new Inventory();
        BillingResult result;
        try {
          // Zero from querySkuDetails means success and its nonzero codes pass through; -1001 and
          // -1002 mark a remote or JSON failure, after which the inventory may hold the details
          // parsed before it.
          int response = querySkuDetails(skus, inventory);
          result = response == 0
              ? new BillingResult(0, "Inventory refresh successful.")
              : new BillingResult(response, "Error refreshing inventory (querying prices of items).");
        } catch (RemoteException e) {
          result = new BillingResult(-1001, "Remote exception while refreshing inventory.");
        } catch (JSONException e) {
          result = new BillingResult(-1002, "Error parsing JSON response while refreshing inventory.");
        }
        // The slot is freed before the callback is posted, so the listener may start another
        // asynchronous operation at once.
        flagEndAsync();
        final BillingResult finalResult = result;
        // After dispose no callback is posted, so the listener never hears from a disposed helper.
        if (!disposed) {
          handler.post(new Runnable() {
            @Override
            public void run() {
              listener.onInventoryFinished(finalResult, inventory);
            }
          });
        }
      }
    }).start();
  }

  /**
   * Asks the service (API 3, in-app items) for the given SKUs and fills inventory keyed by
   * productId; a repeated productId keeps the last entry.
   */
  private int querySkuDetails(List<String> skus, Inventory inventory)
      throws RemoteException, JSONException {
    Bundle query = new Bundle();
    query.putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(skus));
    Bundle answer = service.getSkuDetails(3, context.getPackageName(), "inapp", query);
    // Without a details list the answer's own code is returned, but 0 becomes -1002, so a missing
    // list never reads as success; for example, RESPONSE_CODE 0 with no DETAILS_LIST returns
    // -1002.
    if (!answer.containsKey("DETAILS_LIST")) {
      int response = getResponseCodeFromBundle(answer);
      return response != 0 ? response : -1002;
    }
    for (String json : answer.getStringArrayList("DETAILS_LIST")) {
      SkuDetails details = new SkuDetails(json);
      inventory.skuMap.put(details.sku, details);
    }
    return 0;
  }

  /**
   * Resultado de la pantalla de compra: solo una compra con la firma verificada llega al listener
   * como éxito.
   *
   * @return false si el resultado no es de nuestra compra
   */
  public boolean handleActivityResult(int requestCode, int resultCode, Intent data,
      String payload) {
    // Results for other request codes are left untouched, and the false return tells the caller to
    // handle them itself.
    if (requestCode != this.requestCode) {
      return false;
    }
    checkNotDisposed();
    checkSetupDone("handleActivityResult");
    // The purchase flow's slot is freed whatever the outcome, so the next operation can start.
    flagEndAsync();
    OnPurchaseFinishedListener listener = purchaseListener;
    if (data == null) {
      listener.onPurchaseFinished(new BillingResult(-1002, "Null data in IAB result"), null,
          payload);
      return true;
    }
    Bundle extras = data.getExtras();
    // Missing extras count as response 0; the two extras then read as null, so a RESULT_OK ends as
    // -1008.
    int response = extras == null ? 0 : getResponseCodeFromBundle(extras);
    String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
    String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
    // Only RESULT_OK with response 0 can succeed, and only when both extras are present, the
    // signature verifies and the data parses; each failure gets its own code (-1008, -1003, -1002)
    // and a null purchase.
    if (resultCode == Activity.RESULT_OK && response == 0) {
      if (purchaseData == null || dataSignature == null) {
        listener.onPurchaseFinished(new BillingResult(-1008, "IAB returned null purchaseData or "
            + "dataSignature"), null, payload);
      } else if (!verifyPurchase(signatureBase64, purchaseData, dataSignature)) {
        listener.onPurchaseFinished(new BillingResult(-1003, "Signature verification failed."),
            null, payload);
      } else {
        try {
          listener.onPurchaseFinished(new BillingResult(0, "Success"), new Purchase(purchaseData),
              payload);
        } catch (JSONException e) {
          listener.onPurchaseFinished(new BillingResult(-1002, "Failed to parse purchase data."),
              null, payload);
        }
      }
    } else if (resultCode == Activity.RESULT_OK) {
      listener.onPurchaseFinished(new BillingResult(response, "Problem purchashing item."), null,
          payload);
    } else if (resultCode == Activity.RESULT_CANCELED) {
      // In every branch the listener is called exactly once, and purchase is non-null only when
      // the response is 0.
      listener.onPurchaseFinished(new BillingResult(-1005, "User canceled."), null, payload);
    } else {
      listener.onPurchaseFinished(new BillingResult(-1006, "Unknown purchase response."), null,
          payload);
    }
    return true;
  }

  /**
   * Checks a SHA1withRSA signature over the purchase JSON, taken as bytes in the platform's
   * default charset, against the Base64 X.509 key.
   */
  private static boolean verifyPurchase(String base64PublicKey, String signedData,
      String signature) {
    try {
      PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
          new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
      Signature verifier = Signature.getInstance("SHA1withRSA");
      verifier.initVerify(key);
      verifier.update(signedData.getBytes());
      return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
    } catch (GeneralSecurityException | IllegalArgumentException e) {
      return false;
    }
  }

  /**
   * An absent RESPONSE_CODE counts as 0 (OK); an Integer is returned as is, a Long is narrowed to
   * int, and any other type throws RuntimeException.
   */
  public static int getResponseCodeFromBundle(Bundle bundle) {
    Object code = bundle.get("RESPONSE_CODE");
    if (code == null) {
      return 0;
    } else if (code instanceof Integer) {
      return ((Integer) code).intValue();
    } else if (code instanceof Long) {
      return (int) ((Long) code).longValue();
    }
    throw new RuntimeException("Unexpected type for bundle response code: "
        + code.getClass().getName());
  }

  /**
   * Splitting the string gives nine entries for codes 0 to 8; for example, 3 gives "3:Billing
   * Unavailable", while the helper's negative codes such as -1003 give "-1003:Unknown".
   */
  public static String getResponseDesc(int code) {
    String[] descriptions = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/"
        + "4:Item unavailable/5:Invalid API/6:Error/7:Item Already Owned/8:Item not owned")
        .split("/");
    return code >= 0 && code < descriptions.length ? descriptions[code] : code + ":Unknown";
  }
}
