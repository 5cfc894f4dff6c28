/*
 * Posted through runOnUiThread once the SMS is found, so the progress dialog text changes on the
 * UI thread.
 */
package org.zaltenex.cupidus;

final class SmsReceivedRunnable implements Runnable {
	final ValidarTelefonoTask task;
	
	SmsReceivedRunnable(ValidarTelefonoTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.progressDialog.setMessage(task.activity.getResources().getString(R.string.mensaje_validando_tlf_sms_recibido));
	}
}
