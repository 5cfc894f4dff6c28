/*
 * Base for content providers that the tests only query. getType, insert, delete and update do
 * nothing and return null or 0, so a subclass still supplies onCreate and query.
 */
package org.zaltenex.cupidus;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;

/** A content provider of the device that tests only read. */
abstract class DeviceProvider extends ContentProvider {

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
