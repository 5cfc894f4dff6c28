/*
 * Handles the OK button of the dialog shown when removing a wish fails; clicking only lets the
 * dialog close.
 */
package org.zaltenex.cupidus;

import android.content.DialogInterface;

final class DeleteErrorListener implements DialogInterface.OnClickListener {

  final DeleteWishTask task;

  DeleteErrorListener(DeleteWishTask deleteWishTask) {
    this.task = deleteWishTask;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // nothing to do
  }
}
