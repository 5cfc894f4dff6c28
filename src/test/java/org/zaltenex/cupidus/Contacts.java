package org.zaltenex.cupidus;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's contacts: names and numbers a test adds. Answers the picker's data URI
 * (.../data/{index}) and the phone lookup by number.
 */
public final class Contacts extends DeviceProvider {

  static final List<String[]> PEOPLE = new ArrayList<>();

  /** Adds a contact; answers the URI the phone picker gives back for it. */
  static Uri add(String name, String number) {
    PEOPLE.add(new String[] {name, number});
    return Uri.parse("content://com.android.contacts/data/" + (PEOPLE.size() - 1));
  }

  @Override
  public boolean onCreate() {
    PEOPLE.clear();
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "display_name", "data1"});
    String last = uri.getLastPathSegment();
    for (int i = 0; i < PEOPLE.size(); i++) {
      String[] person = PEOPLE.get(i);
      boolean lookup = uri.getPath().startsWith("/phone_lookup");
      if (lookup ? digits(person[1]).equals(digits(last)) : String.valueOf(i).equals(last)) {
        cursor.addRow(new Object[] {i, person[0], person[1]});
      }
    }
    return cursor;
  }

  private static String digits(String number) {
    return number.replaceAll("[^0-9]", "");
  }
}
