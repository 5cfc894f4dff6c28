/*
 * Shows the phone-entry layout. On validar it normalises the typed number to E.164, using the
 * region from AppUtils.getCountryCode, and hands it to ValidarTelefonoTask. Text that cannot be
 * parsed shows an error dialog instead.
 */
package org.zaltenex.cupidus;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

/**
 * Pide el número de teléfono del usuario y lanza su validación por SMS.
 */
public class ValidarTelefonoActivity extends Activity {

  CupidusApplication app;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    app = (CupidusApplication) getApplication();
    setContentView(R.layout.validar_telefono_layout);
  }

  /** Botón validar: pasa el número a E.164 y lanza ValidarTelefonoTask. */
  public void validar(View v) {
    String numero = ((EditText) findViewById(R.id.numero_telefono)).getText().toString();
    try {
      PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
      // The region only supplies the country for numbers typed without a leading +; with region
      // ES, "600 700 001" becomes "+34600700001". parse does not check that the number exists.
      PhoneNumber phoneNumber = phoneUtil.parse(numero, AppUtils.getCountryCode(this));
      new ValidarTelefonoTask(this).execute(phoneUtil.format(phoneNumber, PhoneNumberFormat.E164));
    } catch (NumberParseException e) {
      new AlertDialog.Builder(this)
          .setMessage(getResources().getString(R.string.numero_no_valido))
          .setPositiveButton(android.R.string.yes, new PhoneValidationListener(this)).show();
    }
  }
}
