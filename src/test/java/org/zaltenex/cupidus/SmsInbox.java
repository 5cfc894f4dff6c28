package org.zaltenex.cupidus;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The device's SMS inbox: a test puts into it the SMS that the server sent. Answers the newest
 * message later than the "date > millis" selection whose body is like the "body LIKE ?" argument,
 * and keeps the cursors it hands out.
 */
public final class SmsInbox extends DeviceProvider {

  static final List<Object[]> MESSAGES = new ArrayList<>();
  static final List<Cursor> CURSORS = new ArrayList<>();

  /** Delivers an SMS to the phone. */
  static synchronized void deliver(String from, String body) {
    MESSAGES.add(new Object[] {body, from, System.currentTimeMillis()});
  }

  @Override
  public boolean onCreate() {
    MESSAGES.clear();
    CURSORS.clear();
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    Matcher date = Pattern.compile("date > (\\d+)").matcher(selection);
    date.find();
    long after = Long.parseLong(date.group(1));
    String like = selection.contains("body LIKE ?") ? selectionArgs[0] : "%";
    Pattern body = Pattern.compile(("\\Q" + like + "\\E").replace("%", "\\E.*\\Q"), Pattern.DOTALL);
    MatrixCursor cursor = new MatrixCursor(projection);
    synchronized (SmsInbox.class) {
      CURSORS.add(cursor);
      for (int i = MESSAGES.size() - 1; i >= 0; i--) {
        Object[] message = MESSAGES.get(i);
        if ((Long) message[2] > after && body.matcher((String) message[0]).matches()) {
          cursor.addRow(new Object[] {message[0], message[1]});
          break;
        }
      }
    }
    return cursor;
  }
}
