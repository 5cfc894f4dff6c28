/*
 * Decides, using two lists fetched from the server inside onClick, whether to ask the user to
 * share the app; the follow-up dialog hands its buttons to ShareAcceptListener and
 * ShareDeclineListener, and every path ends by finishing the activity.
 */
package org.zaltenex.cupidus;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Capturador de click en el boton de una plantilla dialog: si hay mas de un deseo sin registrar,
 * propone compartir la aplicacion; si no, cierra la actividad.
 */
final class ShareDialogListener implements DialogInterface.OnClickListener {
	final CupidusActivity activity;
	
	ShareDialogListener(CupidusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInner, int which) {
		try {
			ArrayList<String> wishes = activity.application.getWishesFromServer();
    		ArrayList<String> registered = activity.application.getRegisteredFromServer();
			new StringBuilder("Deseos: ").append(String.valueOf(wishes.size())).append(", de los cuales registrados: ")
					.append(String.valueOf(registered.size()));
			// For example 5 wishes and 3 registered give 2 and the proposal shows; 4 and 3 give 1
			// and the activity closes.
			if (wishes.size()-registered.size() > 1) {
				new AlertDialog.Builder(activity).setMessage(activity.getResources().getString(R.string.proselitismo)).setIcon(R.mipmap.icon)
				.setTitle(activity.getResources().getString(R.string.proselitismo_titulo))
				.setPositiveButton(activity.getResources().getString(R.string.compartir_si), new ShareAcceptListener(this))
				.setNegativeButton(activity.getResources().getString(R.string.compartir_no), new ShareDeclineListener(this)).show();
			} else {
				activity.finish();
			}
		} catch (IOException e) {
			// An IOException from either call closes the activity without proposing.
			AppUtils.stackTraceToString(e);
			activity.finish();
		}
	}
}
