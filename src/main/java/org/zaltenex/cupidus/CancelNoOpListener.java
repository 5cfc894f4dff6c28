package org.zaltenex.cupidus;

import android.content.DialogInterface;

/**
 * Capturador de click en el boton de una plantilla dialog, no hace nada.
 */
final class CancelNoOpListener implements DialogInterface.OnClickListener {
	final CupidusActivity activity;
	
	CancelNoOpListener(CupidusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
