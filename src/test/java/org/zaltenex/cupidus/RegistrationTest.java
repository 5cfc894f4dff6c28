/*
 * Runs phone registration from end to end. The test types a number into the validation screen and
 * waits for the server outbox to gain an SMS to that number. It then puts that SMS's body, or a
 * body with a wrong code, into the SmsInbox provider that the app reads. Before acting, the test
 * takes the outbox size, so only the new SMS is read. The SMS provider is registered again before
 * every test, and each test checks the final alert through latestMessage.
 */
package org.zaltenex.cupidus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class RegistrationTest extends DeviceTest {

  @Before
  public void smsInbox() {
    // Registers SmsInbox under the "sms" authority. Its onCreate clears the stored messages and
    // cursors, so nothing carries over between tests.
    Robolectric.setupContentProvider(SmsInbox.class, "sms");
  }

  /** Types the number, presses validar and plays the phone's part: the SMS reaches the inbox. */
  private ValidarTelefonoActivity register(String number, boolean rightCode) {
    ValidarTelefonoActivity activity =
        Robolectric.buildActivity(ValidarTelefonoActivity.class).setup().get();
    // The outbox size before sending is also the index of the SMS that validar causes.
    int sent = server.smsOutbox.size();
    ((EditText) activity.findViewById(R.id.numero_telefono)).setText(number);
    activity.validar(null);
    Device.await(() -> server.smsOutbox.size() > sent);
    // sms[0] is the destination number and sms[1] is the body, which is delivered unchanged when
    // the code is right.
    String[] sms = server.smsOutbox.get(sent);
    assertEquals(number, sms[0]);
    // Delivering a body with a fixed code makes the check fail.
    SmsInbox.deliver("Cupidus", rightCode ? sms[1] : "Tu código es (000000)");
    // The check is over once the latest dialog is no longer a progress dialog.
    Device.await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
    return activity;
  }

  private static String latestMessage() {
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
  }

  @Test
  public void registrationOpensMainScreenAndRelaunchSkipsPhoneScreen() {
    ValidarTelefonoActivity activity = register("+34600112233", true);
    assertEquals(activity.getString(R.string.exito_registro_alert), latestMessage());
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
        .performClick();
    Device.await(() -> activity.isFinishing());
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(CupidusActivity.class.getName(), next.getComponent().getClassName());
    activity.app.registrationId = "unknown";  // the new user's empty lists need no request
    CupidusActivity main = Robolectric.buildActivity(CupidusActivity.class, next).setup().get();
    assertTrue(shadowOf(main).getOptionsMenu().findItem(R.id.flecha_3).isVisible());
    // A new user starts with three arrows, so the third arrow item is visible.
    assertEquals(3, main.application.arrows);
    assertEquals(main.getString(R.string.para_añadir_deseos_titulo),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

    // A later launch goes from splash straight to the main screen, and the phone number stays
    // stored.
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Device.await(() -> splash.isFinishing());
    assertEquals(CupidusActivity.class.getName(),
        shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    assertEquals("+34600112233", splash.app.prefs.get("NUM_TELEFONO"));
  }

  @Test
  public void unrelatedSmsIsPassedOverAndEveryInboxCursorClosed() {
    // This SMS comes from another sender and has an unrelated body, so the app must skip it and
    // still find the code.
    SmsInbox.deliver("+34911223344", "Hola, llego tarde");
    ValidarTelefonoActivity activity = register("+34600778899", true);
    assertEquals(activity.getString(R.string.exito_registro_alert), latestMessage());
    // Every cursor that the provider handed out must have been closed by the app.
    for (Cursor cursor : SmsInbox.CURSORS) {
      assertTrue(cursor.isClosed());
    }
  }

  @Test
  public void wrongSmsCodeEndsInFailureAndStoresNothing() {
    ValidarTelefonoActivity activity = register("+34600445566", false);
    assertEquals(activity.getString(R.string.fallo_registro_alert), latestMessage());
    // A failed check stores neither the registration id nor the phone number.
    assertNull(activity.app.prefs.get("REGISTRATION_ID"));
    assertNull(activity.app.prefs.get("NUM_TELEFONO"));
  }

  @Test
  public void emptyNumberGetsDialogAndStartsNoTask() {
    ValidarTelefonoActivity activity =
        Robolectric.buildActivity(ValidarTelefonoActivity.class).setup().get();
    int sent = server.smsOutbox.size();
    // With no number typed, validar only shows numero_no_valido.
    activity.validar(null);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(activity.getString(R.string.numero_no_valido), latestMessage());
    // Exactly one dialog has been shown, so no progress dialog was opened.
    assertEquals(1, ShadowDialog.getShownDialogs().size());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // No SMS was sent, so the unchanged outbox size shows that no registration was attempted.
    assertEquals(sent, server.smsOutbox.size());
    assertTrue(RuntimeEnvironment.getApplication() == activity.app);
  }
}
