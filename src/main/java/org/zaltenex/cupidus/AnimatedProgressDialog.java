/*
 * A progress dialog whose content is a frame animation from a custom layout; the animation starts
 * on show and stops on dismiss. Instances come only from create, which makes them indeterminate
 * and not cancellable.
 */
package org.zaltenex.cupidus;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

public final class AnimatedProgressDialog extends ProgressDialog {

  //keeps reference to animation
  private AnimationDrawable animation = null;

  private AnimatedProgressDialog(final Context context) {
    super(context);
  }

  public static ProgressDialog create(final Context context) {
    final AnimatedProgressDialog dialog = new AnimatedProgressDialog(context);
    dialog.setIndeterminate(true);
    dialog.setCancelable(false);
    return dialog;
  }

  @Override
  protected final void onCreate(final Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.custom_progress_dialog_layout);
    //get the imageview
    final ImageView la = (ImageView) findViewById(R.id.animation);
    // Setting the animation as the background lets getBackground hand it back as an
    // AnimationDrawable.
    la.setBackgroundResource(R.drawable.custom_progress_dialog_animation);
    //get the animation
    animation = (AnimationDrawable) la.getBackground();

  }

  @Override
  public final void show() {
    super.show();
    // animation is assigned in onCreate, which Dialog runs during the first show, so it exists by
    // the time start is called.
    animation.start();
  }

  @Override
  public final void dismiss() {
    super.dismiss();
    animation.stop();
  }

}
