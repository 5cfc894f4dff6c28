/*
 * Dialog button handler that does nothing on click, so the dialog just closes; it keeps the
 * InventoryListener it belongs to.
 */
package org.zaltenex.cupidus;

import android.content.DialogInterface;

final class PurchaseDeclineListener implements DialogInterface.OnClickListener {
  final InventoryListener parent;

  PurchaseDeclineListener(InventoryListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // nothing to do
  }
}
