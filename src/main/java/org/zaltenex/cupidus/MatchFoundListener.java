/*
 * Handles the OK button of the dialog announcing a match after adding a wish; clicking only lets
 * the dialog close.
 */
package org.zaltenex.cupidus;

import android.content.DialogInterface;

final class MatchFoundListener implements DialogInterface.OnClickListener {

  final AddWishTask addWishTask;

  MatchFoundListener(AddWishTask addWishTask) {
    this.addWishTask = addWishTask;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // nothing to do
  }
}
