/*
 * Handles the OK button of the non-cancellable error dialog shown after a failed splash task by
 * closing the splash activity.
 */
package org.zaltenex.cupidus;

import android.content.DialogInterface;

final class SplashErrorListener implements DialogInterface.OnClickListener {

  final SplashTask task;

  SplashErrorListener(SplashTask task) {
    this.task = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    task.activity.finish();
  }
}
