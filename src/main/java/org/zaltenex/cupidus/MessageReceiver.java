package org.zaltenex.cupidus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receptor de broadcast de un mensaje push: lo descifra y, si corresponde a un contacto de la lista,
 * lo marca como contacto con mensaje nuevo y refresca la lista.
 */
final class MessageReceiver extends BroadcastReceiver {
	final CupidusActivity activity;

	MessageReceiver(CupidusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String msg = intent.getStringExtra("message");
		msg = AppUtils.desDecrypt(msg, activity.application.getPhoneKey());
		new StringBuilder("mMessageReceiver, msg = '").append(msg).append("'");

		Contacto contact = Contacto.find(activity, activity.contacts, msg);
		if (contact != null) {
			contact.hasNewMessage = true;
			((ContactAdapter) activity.contactsList.getAdapter()).notifyDataSetChanged();
		}
	}
}
