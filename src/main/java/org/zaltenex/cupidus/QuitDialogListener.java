package org.zaltenex.cupidus;

import android.content.DialogInterface;

/**
 * Botón del diálogo de error al crear la pantalla principal: la cierra.
 */
final class QuitDialogListener implements DialogInterface.OnClickListener {
  final CupidusActivity activity;

  QuitDialogListener(CupidusActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
