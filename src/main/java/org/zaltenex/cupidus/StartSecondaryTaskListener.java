/*
 * Unlike StartContactTaskListener it leaves activity.selectedContact unchanged; a fresh
 * DeleteWishTask is stored on the activity for each click, since an AsyncTask instance can execute
 * only once.
 */
package org.zaltenex.cupidus;

import android.content.DialogInterface;

/**
 * Lanza con el contacto seleccionado la tarea DeleteWishTask.
 */
final class StartSecondaryTaskListener implements DialogInterface.OnClickListener {
	final CupidusActivity activity;
	final Contacto contact;
	
	StartSecondaryTaskListener(CupidusActivity activity, Contacto selectedContact) {
		this.activity = activity;
		this.contact = selectedContact;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.deleteWishTask = new DeleteWishTask(activity);
		activity.deleteWishTask.execute(contact);
	}
}
