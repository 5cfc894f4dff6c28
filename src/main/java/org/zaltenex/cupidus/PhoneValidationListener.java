/*
 * Dialog click handler tied to the phone validation screen; its onClick does nothing, so a click
 * has only the dialog's default effect.
 */
package org.zaltenex.cupidus;

import android.content.DialogInterface;

final class PhoneValidationListener implements DialogInterface.OnClickListener {

  final ValidarTelefonoActivity activity;

  PhoneValidationListener(ValidarTelefonoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // nothing to do
  }
}
