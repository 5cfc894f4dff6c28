/*
 * Success dialog button: opens CupidusActivity and finishes the validation activity, so going back
 * does not return to the registration screen.
 */
package org.zaltenex.cupidus;

import android.content.DialogInterface;
import android.content.Intent;

final class ExitoDialogListener implements DialogInterface.OnClickListener {
	final ValidarTelefonoTask task;
	
	ExitoDialogListener(ValidarTelefonoTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(task.activity, CupidusActivity.class);
		task.activity.startActivity(intent);
		task.activity.finish();
	}
}
