/*
 * Dialog button handler that does nothing on click, so the dialog just closes; it keeps the
 * activity it was built with.
 */
package org.zaltenex.cupidus;

import android.content.DialogInterface;

final class PurchaseErrorListener implements DialogInterface.OnClickListener {
  final CupidusActivity activity;

  PurchaseErrorListener(CupidusActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // nothing to do
  }
}
