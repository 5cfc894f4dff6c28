/*
 * Dialog click handler that closes the splash activity it holds whenever it is clicked.
 */
package org.zaltenex.cupidus;

import android.content.DialogInterface;

final class SplashExitListener implements DialogInterface.OnClickListener {

  final SplashActivity activity;

  SplashExitListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
