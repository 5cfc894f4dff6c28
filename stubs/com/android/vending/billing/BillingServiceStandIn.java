// Stand-in: Google Play's In-app Billing service, as a run or a test binds it in place of the
// store. It lists the app's one product and answers unpaid to every purchase: the buy answer is
// USER_CANCELED unless a test's own call to setPaid(true) lets it hand out a buy intent.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

public final class BillingServiceStandIn extends Service {

  private static boolean paid = false;

  /** Lets the next purchases reach the buy screen; for tests only. */
  public static void setPaid(boolean value) {
    paid = value;
  }

  private final IInAppBillingService.Stub binder = new IInAppBillingService.Stub() {

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
      return apiVersion == 3 && "inapp".equals(type) ? 0 : 3;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type,
        Bundle skusBundle) {
      ArrayList<String> details = new ArrayList<String>();
      for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
        if ("pack3arrows".equals(sku)) {
          details.add("{\"productId\":\"pack3arrows\",\"type\":\"inapp\",\"price\":\"0,99 €\","
              + "\"title\":\"3 flechas\",\"description\":\"Tres flechas más para tus deseos\"}");
        }
      }
      Bundle answer = new Bundle();
      answer.putInt("RESPONSE_CODE", 0);
      answer.putStringArrayList("DETAILS_LIST", details);
      return answer;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
        String developerPayload) {
      Bundle answer = new Bundle();
      answer.putInt("RESPONSE_CODE", paid ? 0 : 1);
      if (paid) {
        Intent buy = new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku);
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(BillingServiceStandIn.this,
            0, buy, PendingIntent.FLAG_IMMUTABLE));
      }
      return answer;
    }
  };

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }
}
