/*
 * Accept button of the share proposal: calls shareApp on the activity, then finishes it.
 */
package org.zaltenex.cupidus;

import android.content.DialogInterface;

final class ShareAcceptListener implements DialogInterface.OnClickListener {
	final ShareDialogListener parent;
	ShareAcceptListener(ShareDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.shareApp();
		parent.activity.finish();
	}
}
