/*
 * Failure dialog button: only finishes the validation activity that started the task, with no
 * retry.
 */
package org.zaltenex.cupidus;

import android.content.DialogInterface;

final class FracasoDialogListener implements DialogInterface.OnClickListener {
	final ValidarTelefonoTask task;
	
	FracasoDialogListener(ValidarTelefonoTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.activity.finish();
	}
}
