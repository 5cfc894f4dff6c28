/*
 * Launches the app from a launcher intent with the com.google.android.gms package installed. It
 * follows the intent that splash starts into the next activity, then prints that screen's visible
 * text views, and those of the latest dialog if it is still showing. print walks the view tree
 * depth first, writing each shown TextView's class, text and hint; other views are visited only
 * when they are groups.
 */
package org.zaltenex.cupidus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as the launcher does, on a device with Google Play services, and prints the
 * screen that comes up. Run by README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

  @Test
  public void start() throws ClassNotFoundException {
    Device.install("com.google.android.gms");
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    Device.await(() -> splash.isFinishing());
    Intent next = shadowOf(splash).getNextStartedActivity();
    // The next activity's class is loaded by name from the started intent, so the printout follows
    // whichever screen splash chose.
    Activity screen = Robolectric.buildActivity(
        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
        .setup().get();
    Device.await(() -> true);
    System.out.println("Screen: " + screen.getClass().getSimpleName());
    print(screen.getWindow().getDecorView());
    Dialog dialog = ShadowDialog.getLatestDialog();
    // The latest dialog is printed only if it is still showing; a dismissed one is skipped.
    if (dialog != null && dialog.isShowing()) {
      System.out.println("Dialog:");
      print(dialog.getWindow().getDecorView());
    }
  }

  private static void print(View view) {
    // A hidden TextView prints nothing and is not descended into, because a TextView is not a
    // ViewGroup.
    if (view instanceof TextView && view.isShown()) {
      TextView text = (TextView) view;
      System.out.println("  [" + text.getClass().getSimpleName() + "] " + text.getText()
          + (text.getHint() != null ? " (" + text.getHint() + ")" : ""));
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
