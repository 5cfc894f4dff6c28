/*
 * Drives the main screen's options menu and back button under Robolectric and checks the toasts,
 * intents and alert dialogs that follow. Each test registers its own user id on the shared server,
 * opens the activity through WishesTest.open, then acts on the latest alert dialog, which message
 * reads and press clicks. The last test resets the application and plants a stored registration id
 * before opening, so that start-up fails.
 */
package org.zaltenex.cupidus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends DeviceTest {

  static String message(AlertDialog dialog) {
    return shadowOf(dialog).getMessage().toString();
  }

  /**
   * Clicks a button of the most recently shown alert dialog, so call it only after the intended
   * dialog has appeared.
   */
  static void press(int button) {
    ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    Device.await(() -> true);
  }

  @Test
  public void shareGoesToWhatsAppOrSaysItIsMissing() throws Exception {
    Device.registerApp("menu-share", "+34600800001");
    CupidusActivity activity = WishesTest.open();
    // Before the com.whatsapp package is installed, the share item only shows a toast.
    shadowOf(activity).clickMenuItem(R.id.compartir);
    assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());

    // Once the package is present, sharing starts a chooser whose wrapped intent targets that
    // package and carries the compartir_msg text.
    Device.install("com.whatsapp");
    shadowOf(activity).clickMenuItem(R.id.compartir);
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals("com.whatsapp", share.getPackage());
    assertEquals(activity.getString(R.string.compartir_msg),
        share.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void aboutAndHelpDialogs() throws Exception {
    Device.registerApp("menu-about", "+34600800002");
    CupidusActivity activity = WishesTest.open();
    shadowOf(activity).clickMenuItem(R.id.about);
    // The about title is the about string followed by the version in parentheses.
    assertEquals(activity.getString(R.string.about) + " (1.0)",
        WishesTest.title(ShadowAlertDialog.getLatestAlertDialog()));

    shadowOf(activity).clickMenuItem(R.id.help);
    String help = message(ShadowAlertDialog.getLatestAlertDialog());
    assertTrue(help.contains("Pulsa una flecha") && help.contains("Cada deseo gasta una flecha"));
    // The help text includes the user's name and phone only after both fields are set on the
    // activity.
    assertFalse(help.contains("+34600800002"));
    activity.userName = "Luis";
    activity.userPhone = "+34600800002";
    shadowOf(activity).clickMenuItem(R.id.help);
    assertTrue(message(ShadowAlertDialog.getLatestAlertDialog()).contains("Luis, +34600800002"));
  }

  @Test
  public void backAsksThenInvitesOrCloses() throws Exception {
    Device.registerApp("menu-back", "+34600800003");
    Device.wish("menu-back", "+34600800004");
    // With a single wish, back first asks: the negative answer keeps the screen and the positive
    // one closes it.
    CupidusActivity few = WishesTest.open();
    few.onBackPressed();
    press(DialogInterface.BUTTON_NEGATIVE);
    assertFalse(few.isFinishing());
    few.onBackPressed();
    press(DialogInterface.BUTTON_POSITIVE);
    assertTrue(few.isFinishing());

    // With a second wish, the positive answer opens the proselitismo dialog instead, and either of
    // its buttons closes the screen.
    Device.wish("menu-back", "+34600800005");
    for (int button : new int[] {DialogInterface.BUTTON_POSITIVE,
        DialogInterface.BUTTON_NEGATIVE}) {
      CupidusActivity many = WishesTest.open();
      many.application.wishes = null;
      many.onBackPressed();
      press(DialogInterface.BUTTON_POSITIVE);
      assertEquals(many.getString(R.string.proselitismo_titulo),
          WishesTest.title(ShadowAlertDialog.getLatestAlertDialog()));
      press(button);
      assertTrue(many.isFinishing());
    }
    // The toast left by the loop is the missing-app one, because com.whatsapp is never installed
    // in this test.
    assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void startUpErrorsShowDialogThatClosesScreen() throws Exception {
    CupidusApplication app = (CupidusApplication) RuntimeEnvironment.getApplication();
    Device.register("menu-bad", "+34600800006");
    Device.wish("menu-bad", "no es un número");
    // Three start states: no stored id, a user whose stored wish is not a phone number, and
    // "unknown", the only id marked as registered. Each must show error_servidor and close the
    // screen.
    String[] users = {null, "menu-bad", "unknown"};
    for (String id : users) {
      app.reset();
      app.prefs.put("REGISTRATION_ID", id);
      app.isRegistered = "unknown".equals(id);
      app.registrationId = id;
      CupidusActivity activity = WishesTest.open();
      assertEquals(activity.getString(R.string.error_servidor),
          message(ShadowAlertDialog.getLatestAlertDialog()));
      press(DialogInterface.BUTTON_POSITIVE);
      // The id is the failure message, so a failing assertion names its case.
      assertTrue(id, activity.isFinishing());
    }
  }
}
