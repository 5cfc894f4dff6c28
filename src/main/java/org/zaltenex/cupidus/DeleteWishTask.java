/*
 * Removes a contact's wish on the server in the background, then drops the contact from the
 * visible list. onPreExecute shows a spinner that cannot be cancelled. deleteWish sends the
 * registration id with the DES-encrypted E.164 number. onPostExecute dismisses the spinner and
 * either updates the list or shows an error dialog. The background step stores the contact in wish
 * for onPostExecute, and on success removes the number from the application's wishes set.
 */
package org.zaltenex.cupidus;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.IOException;

import org.acra.ACRA;

final class DeleteWishTask extends AsyncTask<Contacto, Object, Boolean> {

  final CupidusActivity activity;
  Contacto wish;
  ProgressDialog progressDialog;

  DeleteWishTask(CupidusActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  protected final Boolean doInBackground(Contacto[] params) {
    return deleteWish(params);
  }

  @Override
  protected final void onCancelled(Boolean result) {
    progressDialog.dismiss();
    super.onCancelled(result);
  }

  @Override
  protected final void onCancelled() {
    progressDialog.dismiss();
    super.onCancelled();
  }

  @Override
  protected final void onPostExecute(Boolean exito) {
    super.onPostExecute(exito);
    progressDialog.dismiss();
    if (exito.booleanValue()) {
      // After removing the contact, notifyDataSetChanged re-sorts the adapter's list and redraws
      // the rows.
      activity.contacts.remove(wish);
      ((ContactAdapter) activity.contactsList.getAdapter()).notifyDataSetChanged();
    } else {

      new AlertDialog.Builder(activity)
          .setMessage(
              activity.getResources().getString(R.string.error_servidor))
          .setIcon(R.mipmap.error).setTitle(
              activity.getResources().getString(R.string.no_se_puede_borrar_titulo))
          .setPositiveButton(android.R.string.yes,
              new DeleteErrorListener(this)).show();
    }
  }

  @Override
  protected final void onPreExecute() {
    super.onPreExecute();
    progressDialog = new ProgressDialog(activity);
    progressDialog.setMessage(activity.getResources().getString(R.string.mensaje_set_deseos_servidor));
    progressDialog.setIndeterminate(true);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  private Boolean deleteWish(Contacto[] params) {
    Boolean exito;
    wish = params[0];
    new StringBuilder("doInBackground, llamando al servidor para borrar a = ").append(wish.toString());
    try {

      final CupidusApplication application = activity.application;
      final String e164PhoneNumber = wish.toE164();

      final String telefonoHashado = AppUtils.desEncrypt(e164PhoneNumber, application.getPhoneKey());
      // Unlike adding, only the encrypted number is sent, and the arrow count is left as it is.
      CupidusApplication.apiClient.deleteDeseo(application.registrationId, telefonoHashado).execute();

      // todo ha ido bien, actualizar estado local
      application.wishes.remove(e164PhoneNumber);
      exito = true;
    } catch (IOException e) {
      ACRA.getErrorReporter().handleSilentException(
          new WishException("Excepcion eliminando un deseo.", e));
      AppUtils.stackTraceToString(e);
      exito = false;
    }
    return exito;
  }
}
