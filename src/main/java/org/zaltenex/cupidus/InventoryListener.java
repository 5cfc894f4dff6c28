/*
 * Turns the result of the billing inventory query into a purchase offer for the "pack3arrows" SKU,
 * whose title, description and price fill a confirmation dialog; both buttons receive this
 * listener and reach the activity through its field.
 */
package org.zaltenex.cupidus;

import android.app.AlertDialog;

import org.acra.ACRA;
import org.zaltenex.cupidus.billing.BillingResult;
import org.zaltenex.cupidus.billing.Inventory;
import org.zaltenex.cupidus.billing.QueryInventoryFinishedListener;

/**
 * Callback ejecutada tras la obtención del inventario, si fue ok, muestra mensaje informativo de la compra,
 * de lo contrario informa del error a ACRA.
 */
final class InventoryListener implements QueryInventoryFinishedListener {
	final CupidusActivity activity;
	
	InventoryListener(CupidusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInventoryFinished(BillingResult result, Inventory inventory) {
		String title, message, price;
		// On failure inventory is never read and no dialog is shown.
		if (result.isFailure()) {
			message = "TRAZA: CupidusActivity, comprarFlechas, onQueryInventoryFinished, error en inventario: " + result.toString();
			ACRA.getErrorReporter().handleSilentException(new ServiceException(message));
		} else {
			// Each read assumes the inventory holds details for this SKU.
			title = inventory.getSkuDetails("pack3arrows").title;
			message = inventory.getSkuDetails("pack3arrows").description;
			price = inventory.getSkuDetails("pack3arrows").price;
			new StringBuilder("onQueryInventoryFinished, inventario ok, descripcion = ").append(message).append(" precio = ")
					.append(price);
			// The title appends the price, e.g. title "Arrows" and price "1.00" give "Arrows
			// (1.00)".
			new AlertDialog.Builder(activity).setTitle(title + " ("+price+")").setIcon(R.mipmap.flecha).setMessage(message)
					.setNegativeButton(android.R.string.no, new PurchaseDeclineListener(this))
					.setPositiveButton(activity.getResources().getString(R.string.comprar_si), new PurchaseClickListener(this)).show();
		}		  
	}
}
