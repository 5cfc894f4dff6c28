/*
 * Handles the negative button of the no-match dialog after adding a wish; declining to share does
 * nothing further.
 */
package org.zaltenex.cupidus;

import android.content.DialogInterface;

final class ShareCancelListener implements DialogInterface.OnClickListener {

  final AddWishTask task;

  ShareCancelListener(AddWishTask addWishTask) {
    this.task = addWishTask;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // nothing to do
  }
}
