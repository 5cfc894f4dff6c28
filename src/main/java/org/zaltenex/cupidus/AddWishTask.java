/*
 * Adds a contact as a wish on the server without blocking the UI thread, then updates the contact
 * list and tells the user whether a match came back. onPreExecute shows a spinner that cannot be
 * cancelled. doInBackground sends the phone number through setDeseo, both in plain E.164 form and
 * encrypted with the application's phone key. onPostExecute dismisses the spinner and shows one of
 * three dialogs. The background step writes wish and matchFound, which onPostExecute reads
 * afterwards, and it also changes the application's wishes set and arrow count.
 */
package org.zaltenex.cupidus;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.IOException;

import org.acra.ACRA;
import org.zaltenex.api.SetDeseo;
import org.zaltenex.endpoint.model.UserProfile;

final class AddWishTask extends AsyncTask<Contacto, Object, Boolean> {

  final CupidusActivity activity;
  /**
   * Set from the first argument in addWish; onPostExecute adds this same object to the activity's
   * list.
   */
  Contacto wish;
  /**
   * True when the server returned a profile for the wished number; reset to false at the start of
   * each run.
   */
  boolean matchFound;
  ProgressDialog progressDialog;

  AddWishTask(CupidusActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  protected final Boolean doInBackground(Contacto[] params) {
    return addWish(params);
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
    new StringBuilder("onPostExecute, exito: ").append(String.valueOf(exito));
    new StringBuilder("onPostExecute, hayCoincidencia: ").append(String.valueOf(matchFound));
    progressDialog.dismiss();
    // On failure only an error dialog appears. addWish changes wishes and arrows only after
    // execute returns, so a thrown IOException leaves both unchanged.
    if (!exito.booleanValue()) {

      new AlertDialog.Builder(activity)
          .setMessage(
              activity.getResources().getString(R.string.error_servidor))
          .setIcon(R.mipmap.error).setTitle(
              activity.getResources().getString(R.string.no_se_puede_añadir_titulo))
          .setPositiveButton(android.R.string.yes,
              new AddErrorListener(this)).show();
    } else {
      // Redraws the arrow menu with the count that addWish already lowered by one.
      CupidusActivity.refreshArrowMenu(activity, activity.application.arrows);
      // ContactAdapter reads this flag to pick the row icon: true shows the novel icon, false the
      // question icon.
      wish.hasNewMessage = matchFound;
      // The adapter's notifyDataSetChanged re-sorts the list, so the new contact lands wherever
      // Contacto's ordering puts it.
      activity.contacts.add(wish);
      ((ContactAdapter) activity.contactsList.getAdapter()).notifyDataSetChanged();

      if (matchFound) {

        // Match case: a single OK button whose listener does nothing beyond closing.
        String mensaje = activity.selectedContact.name
            + " " + activity.getResources().getString(R.string.contacto_con_coincidencia);
        String titulo = activity.getResources().getString(R.string.contacto_con_coincidencia_titulo);

        new AlertDialog.Builder(activity)
            .setMessage(mensaje)
            .setIcon(R.mipmap.novel).setTitle(titulo)
            .setPositiveButton(android.R.string.yes,
                new MatchFoundListener(this)).show();

      } else {
        // No-match case: the positive button hands off to ShareConfirmListener to share the app,
        // and the negative button only closes.
        String mensaje = activity.selectedContact.name
            + " " + activity.getResources().getString(R.string.contacto_sin_coincidencia)
            + activity.getResources().getString(R.string.compartir_wasap);
        String titulo = activity.getResources().getString(R.string.contacto_sin_coincidencia_titulo);

        new AlertDialog.Builder(activity)
            .setMessage(mensaje).setIcon(R.mipmap.question)
            .setTitle(titulo)
            .setPositiveButton(activity.getResources().getString(R.string.compartir_si),
                new ShareConfirmListener(this))
            .setNegativeButton(activity.getResources().getString(R.string.compartir_no),
                new ShareCancelListener(this)).show();

      }
    }
  }

  @Override
  protected final void onPreExecute() {
    super.onPreExecute();
    progressDialog = new ProgressDialog(activity);
    progressDialog.setMessage(activity.getResources().getString(R.string.mensaje_set_deseos_servidor));
    progressDialog.setIndeterminate(true);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    // Not cancellable, so the spinner stays up until onPostExecute or onCancelled dismisses it.
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  private Boolean addWish(Contacto[] params) {
    boolean exito;
    // Reset before the call so that a failed run never reports a stale match.
    matchFound = false;
    wish = params[0];
    new StringBuilder("doInBackground, llamando al servidor para incluir a ").append(wish.toString());
    try {

      final CupidusApplication application = activity.application;
      final String e164PhoneNumber = wish.toE164();

      // If encryption throws, desEncrypt returns the plain number unchanged; otherwise it returns
      // the Base64 of the DES ciphertext.
      final String telefonoHashado = AppUtils.desEncrypt(e164PhoneNumber, application.getPhoneKey());
      final SetDeseo setDeseo = CupidusApplication.apiClient.setDeseo(application.registrationId);
      setDeseo.tlfEnClaro = e164PhoneNumber;
      setDeseo.tlfUsr = telefonoHashado;
      // Blocking network call; a non-null profile is taken as a match.
      final UserProfile cupidus = setDeseo.execute();
      new StringBuilder("setDeseo, cupidus es null? ").append(String.valueOf(cupidus == null));

      // todo ha ido bien, actualizar estado local
      application.wishes.add(e164PhoneNumber);
      // Each successful add spends one arrow, for example 3 becomes 2.
      application.arrows -= 1;
      matchFound = (cupidus != null);

      exito = true;
    } catch (IOException e) {
      // Only IOException is caught: it is reported silently to ACRA, wrapped in a WishException,
      // and the task returns false.
      ACRA.getErrorReporter().handleSilentException(
          new WishException("Excepcion enviando un deseo.", e));
      AppUtils.stackTraceToString(e);
      exito = false;
    }
    return exito;
  }
}
