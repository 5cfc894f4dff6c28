package org.zaltenex.cupidus;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's SMS inbox: a test puts into it the SMS that the server sent. Answers the newest
 * message later than the "date > millis" selection.
 */
public final class SmsInbox extends DeviceProvider {

  static final List<Object[]> MESSAGES = new ArrayList<>();

  /** Delivers an SMS to the phone. */
  static synchronized void deliver(String from, String body) {
    MESSAGES.add(new Object[] {body, from, System.currentTimeMillis()});
  }

  @Override
  public boolean onCreate() {
    MESSAGES.clear();
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    long after = Long.parseLong(selection.substring(selection.indexOf('>') + 1).trim());
    MatrixCursor cursor = new MatrixCursor(projection);
    synchronized (SmsInbox.class) {
      for (int i = MESSAGES.size() - 1; i >= 0; i--) {
        Object[] message = MESSAGES.get(i);
        if ((Long) message[2] > after) {
          cursor.addRow(new Object[] {message[0], message[1]});
          break;
        }
      }
    }
    return cursor;
  }
}
