// Stand-in: Google Play's In-app Billing service interface (version 3), with the calls the app
// makes. Only an in-process binder is served: the store itself is not rebuilt.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {

  int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

  Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle)
      throws RemoteException;

  Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
      String developerPayload) throws RemoteException;

  /** Base of a service's binder. */
  abstract class Stub extends Binder implements IInAppBillingService {

    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    protected Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static IInAppBillingService asInterface(IBinder binder) {
      return binder == null ? null : (IInAppBillingService) binder.queryLocalInterface(DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }
  }
}
