/*
 * Handles a tap on a contact list item by doing nothing; it only keeps the activity it was built
 * with.
 */
package org.zaltenex.cupidus;

import android.view.View;
import android.widget.AdapterView;

final class ContactClickListener implements AdapterView.OnItemClickListener {
  final CupidusActivity activity;

  ContactClickListener(CupidusActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // nothing to do
  }
}
