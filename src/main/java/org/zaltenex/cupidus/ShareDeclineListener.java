/*
 * Decline button of the share proposal: finishes the activity without sharing, the same end as
 * when no proposal appears.
 */
package org.zaltenex.cupidus;

import android.content.DialogInterface;

final class ShareDeclineListener implements DialogInterface.OnClickListener {
	final ShareDialogListener parent;
	ShareDeclineListener(ShareDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.finish();
	}
}
