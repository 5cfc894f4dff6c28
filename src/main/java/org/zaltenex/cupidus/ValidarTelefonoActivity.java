package org.zaltenex.cupidus;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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
      com.google.c.a.d phoneUtil = com.google.c.a.d.a();
      com.google.c.a.p phoneNumber = phoneUtil.a(numero, AppUtils.getCountryCode(this));
      new ValidarTelefonoTask(this).execute(phoneUtil.a(phoneNumber, com.google.c.a.g.a));
    } catch (com.google.c.a.b e) {
      new AlertDialog.Builder(this)
          .setMessage(getResources().getString(R.string.numero_no_valido))
          .setPositiveButton(android.R.string.yes, new PhoneValidationListener(this)).show();
    }
  }
}
