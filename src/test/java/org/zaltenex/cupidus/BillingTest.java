/*
 * Robolectric tests of the purchase path, run against Device's server. With no billing service
 * bound, the buy menu item shows an update message. With BillingServiceStandIn bound, an offer
 * that is left unpaid, or paid with the result the test sends back, starts no PurchaseTask and
 * leaves 3 arrows. A PurchaseTask run directly raises the count to 6, both on the server and in
 * the menu.
 */
package org.zaltenex.cupidus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.vending.billing.BillingServiceStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

public class BillingTest extends DeviceTest {

  /** The device's store: the billing stand-in, bound as Google Play's billing service. */
  static void bindStore() {
    Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND")
        .setPackage("com.android.vending");
    ComponentName store =
        new ComponentName("com.android.vending", BillingServiceStandIn.class.getName());
    ShadowPackageManager packages =
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    packages.addServiceIfNotPresent(store);
    packages.addIntentFilterForService(store, new IntentFilter(bind.getAction()));
    // bindService with this intent then gets the binder of a newly created BillingServiceStandIn.
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
        bind, store, Robolectric.buildService(BillingServiceStandIn.class).create().get()
            .onBind(bind));
  }

  /**
   * Reads the count from the server, so the check does not rely on the app's cached arrows.
   */
  static int serverArrows(String id) throws Exception {
    return CupidusApplication.apiClient.usuarioRegistradoInfo(id).execute().cupidus.numFlechas;
  }

  @Test
  public void withoutBillingServiceTheItemAsksToUpdateGooglePlay() throws Exception {
    Device.registerApp("bill-none", "+34600700001");
    CupidusActivity activity = WishesTest.open();
    shadowOf(activity).clickMenuItem(R.id.comprar_deseos);
    assertEquals(activity.getString(R.string.no_se_puede_comprar_actualiza_google_play),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }

  @Test
  public void unpaidOrUnverifiedPurchaseAddsNoArrow() throws Exception {
    Device.registerApp("bill-store", "+34600700002");
    bindStore();
    CupidusActivity activity = WishesTest.open();
    // Waits for billing setup to succeed, since BillingSetupListener sets packPurchased only for a
    // result that is not a failure.
    Device.await(() -> activity.packPurchased);

    // The same offer is tried unpaid and then paid, and both passes must end without a
    // PurchaseTask.
    for (boolean paid : new boolean[] {false, true}) {
      BillingServiceStandIn.setPaid(paid);
      int shown = ShadowDialog.getShownDialogs().size();
      shadowOf(activity).clickMenuItem(R.id.noflecha);
      Device.await(() -> ShadowDialog.getShownDialogs().size() > shown);
      AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals("3 flechas (0,99 €)", WishesTest.title(offer));
      offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      // A condition that is already true still idles the main loop once, which lets the work the
      // click posted run.
      Device.await(() -> true);
      if (paid) {
        // The paid pass must have launched the purchase screen, and its result is sent back with
        // the same code so the helper does not ignore it.
        assertEquals(29845, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        Intent result = new Intent()
            .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"pack3arrows\","
                + "\"developerPayload\":\"" + activity.payload + "\"}")
            .putExtra("INAPP_DATA_SIGNATURE", "bm90IHNpZ25lZA==");
        shadowOf(activity).callOnActivityResult(29845, Activity.RESULT_OK, result);
      }
      // PurchaseFinishedHandler sets purchaseTask on success, so null here means no arrows were
      // requested.
      assertNull(activity.purchaseTask);
    }
    BillingServiceStandIn.setPaid(false);
    // Registration leaves 3 arrows, and both the cache and the server must still show that count.
    assertEquals(3, activity.application.arrows);
    assertEquals(3, serverArrows("bill-store"));
  }

  @Test
  public void purchaseTaskAddsThePackOnServerAndActionBar() throws Exception {
    Device.registerApp("bill-task", "+34600700003");
    CupidusActivity activity = WishesTest.open();
    new PurchaseTask(activity).execute();
    // Starting from the 3 arrows of a fresh registration, the task's addFlechas call must bring
    // the server's total, and with it the cache, to 6; the menu then reads "(6)".
    Device.await(() -> activity.application.arrows == 6);
    assertEquals("(6)",
        shadowOf(activity).getOptionsMenu().findItem(R.id.num_flechas).getTitle().toString());
    assertEquals(6, serverArrows("bill-task"));
  }
}
