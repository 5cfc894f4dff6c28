/*
 * Handles the positive button of the no-match dialog after adding a wish by asking the task's
 * activity to share the app.
 */
package org.zaltenex.cupidus;

import android.content.DialogInterface;

final class ShareConfirmListener implements DialogInterface.OnClickListener {

  final AddWishTask task;

  ShareConfirmListener(AddWishTask addWishTask) {
    this.task = addWishTask;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    task.activity.shareApp();
  }
}
