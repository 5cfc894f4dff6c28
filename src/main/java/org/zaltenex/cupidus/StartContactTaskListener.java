/*
 * The contact is stored on the activity before the task starts, so selectedContact already holds
 * it while the task runs; a new AddWishTask is created per click because an AsyncTask instance can
 * execute only once.
 */
package org.zaltenex.cupidus;

import android.content.DialogInterface;

/**
 * Guarda el contacto seleccionado y lanza con él la tarea AddWishTask.
 */
final class StartContactTaskListener implements DialogInterface.OnClickListener {
	final CupidusActivity activity;
	final Contacto contact;
	
	StartContactTaskListener(CupidusActivity activity, Contacto selectedContact) {
		this.activity = activity;
		this.contact = selectedContact;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.selectedContact = contact; 
		activity.addWishTask = new AddWishTask(activity);
		activity.addWishTask.execute(contact);
	}
}
