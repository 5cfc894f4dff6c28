/*
 * Finishes In-app Billing setup when the service binds. It stores the service interface on the
 * helper, asks whether v3 in-app billing is supported and reports the outcome once to the setup
 * listener, marking the helper as set up only on success.
 */
package org.zaltenex.cupidus.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * Conexión con el servicio de In-app Billing: al enlazar comprueba que admite compras (v3) y
 * avisa al listener de configuración.
 */
public final class BillingServiceConnection implements ServiceConnection {
  final BillingHelper helper;
  final OnIabSetupFinishedListener listener;

  public BillingServiceConnection(BillingHelper helper, OnIabSetupFinishedListener listener) {
    this.helper = helper;
    this.listener = listener;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    // A connection that arrives after dispose is ignored: no service is stored and the listener is
    // not called.
    if (helper.disposed) {
      return;
    }
    helper.service = IInAppBillingService.Stub.asInterface(binder);
    try {
      int response = helper.service.isBillingSupported(3, helper.context.getPackageName(), "inapp");
      // A nonzero answer goes to the listener unchanged and setupDone stays false, so later helper
      // operations keep throwing.
      if (response != 0) {
        listener.onIabSetupFinished(
            new BillingResult(response, "Error checking for billing v3 support."));
        return;
      }
    } catch (RemoteException e) {
      listener.onIabSetupFinished(
          new BillingResult(-1001, "RemoteException while setting up in-app billing."));
      return;
    }
    // setupDone is set before the listener runs, so the listener can use the helper at once.
    helper.setupDone = true;
    listener.onIabSetupFinished(new BillingResult(0, "Setup successful."));
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    // Only the service is dropped; setupDone keeps its value.
    helper.service = null;
  }
}
