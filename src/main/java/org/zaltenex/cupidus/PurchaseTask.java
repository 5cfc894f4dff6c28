/*
 * Asks the server, on a worker thread, to add activity.defaultArrows arrows for the registered
 * user and stores the server's new total in CupidusApplication.arrows. Then, on the main thread,
 * it refreshes the arrow menu only when that worked.
 */
package org.zaltenex.cupidus;

import android.os.AsyncTask;

import java.io.IOException;

import org.acra.ACRA;
import org.zaltenex.endpoint.model.UserProfile;

/**
 * Añade en el servidor las flechas del pack comprado y actualiza el menú de flechas.
 */
final class PurchaseTask extends AsyncTask<Object, Object, Boolean> {

  final CupidusActivity activity;

  PurchaseTask(CupidusActivity activity) {
    this.activity = activity;
  }

  @Override
  protected final Boolean doInBackground(Object[] params) {
    CupidusApplication application = activity.application;
    try {
      UserProfile profile = CupidusApplication.apiClient
          .addFlechas(application.registrationId, activity.defaultArrows).execute();
      // The cache takes the total the server returns instead of adding locally, so it shows the
      // server's count.
      application.arrows = profile.numFlechas;
      return true;
    } catch (IOException e) {
      ACRA.getErrorReporter().handleSilentException(
          new WishException("Excepcion añadiendo las flechas compradas.", e));
      AppUtils.stackTraceToString(e);
      return false;
    }
  }

  @Override
  protected final void onPostExecute(Boolean exito) {
    super.onPostExecute(exito);
    if (exito.booleanValue()) {
      CupidusActivity.refreshArrowMenu(activity, activity.application.arrows);
    }
  }
}
