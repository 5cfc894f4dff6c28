/*
 * Tests the wishes list on the main screen. Each test registers users, adds contacts to the
 * Contacts provider and places wishes on the server, then opens CupidusActivity and checks rows,
 * arrow menu items and dialogs. The helpers are shared with MenuTest. open builds the activity,
 * rows renders every adapter item, and pick runs the arrow item's contact picker and returns the
 * dialog that follows. confirm presses yes and waits for the dialog that ends the task, and
 * serverWishes reads the server's stored list through the API client.
 */
package org.zaltenex.cupidus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class WishesTest extends DeviceTest {

  @Before
  public void contacts() {
    // Contacts is registered again before each test under the com.android.contacts authority.
    Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
  }

  static CupidusActivity open() {
    return Robolectric.buildActivity(CupidusActivity.class).setup().get();
  }

  /** The row views, in list order. */
  static List<View> rows(CupidusActivity activity) {
    List<View> rows = new ArrayList<>();
    // Each row is rendered fresh by the adapter with no recycled view, so it reflects the current
    // data.
    for (int i = 0; i < activity.contactsList.getAdapter().getCount(); i++) {
      rows.add(activity.contactsList.getAdapter().getView(i, null, activity.contactsList));
    }
    return rows;
  }

  static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  static Object icon(View row) {
    // The tests expect the icon tag to be 1 when the contact's user also wishes this user, and 2
    // otherwise.
    return row.findViewById(R.id.contact_icon).getTag();
  }

  /** Arrow item, phone picker, and the contact picked by the user. */
  static AlertDialog pick(CupidusActivity activity, Uri contact) {
    // Clicks the first arrow, expects an ACTION_PICK request, and answers it with the given
    // contact URI as if the user had chosen it.
    shadowOf(activity).clickMenuItem(R.id.flecha_1);
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, picker.getAction());
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(contact));
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  /** Presses yes and waits for the dialog that ends the task. */
  static AlertDialog confirm(AlertDialog dialog) {
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Waits for a dialog that is both new and not a progress dialog, so the one returned is the
    // task's result.
    Device.await(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog
        && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  static String title(AlertDialog dialog) {
    return shadowOf(dialog).getTitle().toString();
  }

  static List<String> serverWishes(String id) throws Exception {
    List<String> items = CupidusApplication.apiClient.getDeseos(id).execute().items;
    // A missing list from the server counts as empty, so size and equality checks still work.
    return items == null ? new ArrayList<String>() : items;
  }

  @Test
  public void listShowsWishesSortedWithMatchesAndArrows() throws Exception {
    Device.registerApp("list-a", "+34600100001");
    Device.register("list-b", "+34600100002");
    Contacts.add("Carlos", "+34600100003");
    // This contact's number is stored with spaces, yet it still matches list-b, which also wishes
    // list-a.
    Contacts.add("Beatriz", "+34 600 10 00 02");
    Contacts.add("Ana", "+34600100004");
    Device.wish("list-a", "+34600100002");
    Device.wish("list-a", "+34600100003");
    Device.wish("list-a", "+34600100004");
    Device.wish("list-b", "+34600100001");

    CupidusActivity activity = open();
    List<View> rows = rows(activity);
    // Rows are sorted by name even though the contacts were added out of order, and the number is
    // shown without its +34 prefix.
    assertEquals(3, rows.size());
    assertEquals("Ana", text(rows.get(0), R.id.contact_name));
    assertEquals("Beatriz", text(rows.get(1), R.id.contact_name));
    assertEquals("Carlos", text(rows.get(2), R.id.contact_name));
    assertEquals("600 10 00 02", text(rows.get(1), R.id.contact_tlf));
    // Only the middle row's user wishes back, so only that row gets icon 1.
    assertEquals(2, icon(rows.get(0)));
    assertEquals(1, icon(rows.get(1)));
    assertEquals(2, icon(rows.get(2)));
    Menu menu = shadowOf(activity).getOptionsMenu();
    // After the three wishes no arrow is left, so only noflecha is visible.
    assertTrue(menu.findItem(R.id.noflecha).isVisible());
    assertFalse(menu.findItem(R.id.flecha_1).isVisible());
  }

  @Test
  public void arrowMenuShowsCountUpToThreeThenCounter() throws Exception {
    Device.registerApp("arrows-a", "+34600600001");
    CupidusActivity activity = open();
    Menu menu = shadowOf(activity).getOptionsMenu();
    int[] items = {R.id.flecha_1, R.id.flecha_2, R.id.flecha_3};
    // For 1 to 3 arrows, exactly the first n arrow items show, with neither noflecha nor the
    // counter.
    for (int n = 1; n <= 3; n++) {
      CupidusActivity.refreshArrowMenu(activity, n);
      for (int i = 0; i < 3; i++) {
        assertEquals(i < n, menu.findItem(items[i]).isVisible());
      }
      assertFalse(menu.findItem(R.id.noflecha).isVisible());
      assertFalse(menu.findItem(R.id.num_flechas).isVisible());
    }
    // Above three arrows (here 7), a single arrow plus a counter titled "(7)" replaces the arrow
    // items.
    CupidusActivity.refreshArrowMenu(activity, 7);
    assertTrue(menu.findItem(R.id.flecha_1).isVisible());
    assertFalse(menu.findItem(R.id.flecha_2).isVisible());
    assertTrue(menu.findItem(R.id.num_flechas).isVisible());
    assertEquals("(7)", menu.findItem(R.id.num_flechas).getTitle().toString());
  }

  @Test
  public void addPickedContactTakesAnArrowAndOffersSharing() throws Exception {
    Device.registerApp("add-a", "+34600200001");
    Uri elena = Contacts.add("Elena", "+34600200002");
    CupidusActivity activity = open();
    // A user with no wishes is shown the para_añadir_deseos dialog on opening.
    assertEquals(activity.getString(R.string.para_añadir_deseos_titulo),
        title(ShadowAlertDialog.getLatestAlertDialog()));

    // Adding a contact whose user does not wish back gives the no-match dialog with a share
    // button. It spends an arrow (3 to 2, hiding flecha_3) and stores the encrypted number on the
    // server.
    AlertDialog done = confirm(pick(activity, elena));
    assertEquals(activity.getString(R.string.contacto_sin_coincidencia_titulo), title(done));
    assertEquals(activity.getString(R.string.compartir_si),
        done.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    assertEquals(2, activity.application.arrows);
    assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.flecha_3).isVisible());
    assertEquals("Elena", text(rows(activity).get(0), R.id.contact_name));
    assertEquals(List.of(Device.encrypt("+34600200002")), serverWishes("add-a"));
  }

  @Test
  public void addRefusesFixedLineOwnNumberAndRepeatAndShowsServerFailure() throws Exception {
    Device.registerApp("refuse-a", "+34600300001");
    Device.wish("refuse-a", "+34600300002");
    Contacts.add("Fran", "+34600300002");
    Uri fixed = Contacts.add("Oficina", "+34912345678");
    Uri own = Contacts.add("Yo", "+34 600 30 00 01");
    Uri repeated = Contacts.add("Fran", "+34 600 300 002");
    Uri fresh = Contacts.add("Gema", "+34600300003");
    CupidusActivity activity = open();

    // Each refusal comes right after picking, before any confirm: a fixed line, the user's own
    // number written with spaces, and an already wished number in a different format.
    assertEquals(activity.getString(R.string.no_es_un_movil),
        shadowOf(pick(activity, fixed)).getMessage().toString());
    assertEquals(activity.getString(R.string.es_tu_propio_numero),
        shadowOf(pick(activity, own)).getMessage().toString());
    assertEquals(activity.getString(R.string.ese_numero_ya_esta),
        shadowOf(pick(activity, repeated)).getMessage().toString());

    // With "unknown" as the registration id, the add fails with error_servidor and the server
    // keeps its single wish.
    activity.application.registrationId = "unknown";
    AlertDialog failed = confirm(pick(activity, fresh));
    assertEquals(activity.getString(R.string.error_servidor),
        shadowOf(failed).getMessage().toString());
    assertEquals(1, serverWishes("refuse-a").size());
  }

  @Test
  public void deleteRemovesRowOnServerAndShowsServerFailure() throws Exception {
    Device.registerApp("del-a", "+34600400001");
    Contacts.add("Hugo", "+34600400002");
    Contacts.add("Irene", "+34600400003");
    Device.wish("del-a", "+34600400002");
    Device.wish("del-a", "+34600400003");
    CupidusActivity activity = open();

    // Deletes the first row by name order, then presses yes on the question dialog.
    activity.delContacto(rows(activity).get(0).findViewById(R.id.boton_del_contacto));
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
        .performClick();
    // The row disappears once the server has answered, and only the other encrypted number remains
    // there.
    Device.await(() -> rows(activity).size() == 1);
    assertEquals("Irene", text(rows(activity).get(0), R.id.contact_name));
    assertEquals(List.of(Device.encrypt("+34600400003")), serverWishes("del-a"));

    // With the failing id, the deletion ends in no_se_puede_borrar and the local wishes keep the
    // number.
    activity.application.registrationId = "unknown";
    activity.delContacto(rows(activity).get(0).findViewById(R.id.boton_del_contacto));
    AlertDialog failed = confirm(ShadowAlertDialog.getLatestAlertDialog());
    assertEquals(activity.getString(R.string.no_se_puede_borrar_titulo), title(failed));
    assertTrue(activity.application.wishes.contains("+34600400003"));
  }

  @Test
  public void matchesArriveByAddAnswerAndByPush() throws Exception {
    Device.registerApp("match-a", "+34600500001");
    Device.register("match-b", "+34600500002");
    Device.register("match-c", "+34600500003");
    Contacts.add("Julia", "+34600500002");
    Uri kevin = Contacts.add("Kevin", "+34600500003");
    Device.wish("match-a", "+34600500002");
    Device.wish("match-c", "+34600500001");
    CupidusActivity activity = open();
    // The first row by name is match-b's number, which does not wish back yet, so it shows 2.
    assertEquals(2, icon(rows(activity).get(0)));

    // match-c already wishes match-a, so adding that contact gives the match dialog and icon 1 in
    // the second row.
    AlertDialog match = confirm(pick(activity, kevin));
    assertEquals(activity.getString(R.string.contacto_con_coincidencia_titulo), title(match));
    assertEquals(1, icon(rows(activity).get(1)));

    // match-b's new wish queues a push to match-a's token. The test replays it as a receive
    // broadcast and waits until the first row's icon turns 1.
    int pushes = server.pushOutbox.size();
    Device.wish("match-b", "+34600500001");
    String[] push = server.pushOutbox.get(pushes);
    assertEquals("token-match-a", push[0]);
    activity.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
        .putExtra("message", push[1]));
    Device.await(() -> icon(rows(activity).get(0)).equals(1));
  }
}
