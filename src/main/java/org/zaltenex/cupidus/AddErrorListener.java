/*
 * Handles the OK button of the dialog shown when adding a wish fails; clicking just lets the
 * dialog close.
 */
package org.zaltenex.cupidus;

import android.content.DialogInterface;

final class AddErrorListener implements DialogInterface.OnClickListener {

  final AddWishTask task;

  AddErrorListener(AddWishTask addWishTask) {
    this.task = addWishTask;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // nothing to do
  }
}
