/*
 * Checks both launch paths without the DeviceTest setup. Without the com.google.android.gms
 * package, the falta_google_play dialog appears and its positive button closes the app. With the
 * package installed, splash finishes and starts ValidarTelefonoActivity.
 */
package org.zaltenex.cupidus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

  @Test
  public void launchShowsPhoneScreenOrExitsWithoutPlayServices() {
    SplashActivity missing = Robolectric.buildActivity(SplashActivity.class).setup().get();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertEquals(missing.getString(R.string.falta_google_play),
        shadowOf(dialog).getMessage().toString());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Device.await(() -> missing.isFinishing());

    // The package is installed only at this point, so the first launch found it missing.
    Device.install("com.google.android.gms");
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Device.await(() -> splash.isFinishing());
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(ValidarTelefonoActivity.class.getName(), next.getComponent().getClassName());
  }
}
