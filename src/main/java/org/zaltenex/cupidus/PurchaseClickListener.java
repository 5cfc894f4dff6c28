/*
 * Starts the in-app purchase of "pack3arrows" by driving the activity's BillingHelper directly: it
 * marks the helper busy, asks the billing service for a buy intent and launches it from the
 * activity. Every path that fails before the launch clears the busy flag with flagEndAsync and
 * reports a BillingResult with the payload to a PurchaseFinishedHandler; on success the handler,
 * request code and item type are left on the helper instead.
 */
package org.zaltenex.cupidus;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;

import java.security.SecureRandom;

import org.zaltenex.cupidus.billing.BillingHelper;
import org.zaltenex.cupidus.billing.BillingResult;
import org.zaltenex.cupidus.billing.OnPurchaseFinishedListener;

final class PurchaseClickListener implements DialogInterface.OnClickListener {
	final InventoryListener parent;
	PurchaseClickListener(InventoryListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Inicio del flujo de compra.
		OnPurchaseFinishedListener purchflow = new PurchaseFinishedHandler(this);
		// Random 32-bit value written in base 32, e.g. 1000 becomes "v8" and negatives keep a
		// leading minus; it is stored on the activity and sent with the buy request.
		parent.activity.payload = Integer.toString(new SecureRandom().nextInt(), 32);
		new StringBuilder("onQueryInventoryFinished, pidiendo compra, payLoad = ").append(parent.activity.payload);
		BillingHelper helper = parent.activity.billingHelper;
		Activity act = parent.activity;
		String payload = parent.activity.payload;
		helper.checkNotDisposed();
		helper.checkSetupDone("launchPurchaseFlow");
		helper.flagStartAsync("launchPurchaseFlow");
		if ("inapp".equals("subs") && !helper.subscriptionsSupported) {
			BillingResult result = new BillingResult(-1009, "Subscriptions are not available.");
			helper.flagEndAsync();
			purchflow.onPurchaseFinished(result, null, payload);
		} else {
			try {
				new StringBuilder("Constructing buy intent for ").append("pack3arrows").append(", item type: ")
						.append("inapp");
				Bundle buyIntentBundle = helper.service.getBuyIntent(3, helper.context.getPackageName(), "pack3arrows", "inapp", payload);
				// Any nonzero code is treated as a failure and passed on as the result code.
				int response = BillingHelper.getResponseCodeFromBundle(buyIntentBundle);
				if (response != 0) {
					new StringBuilder("Unable to buy item, Error response: ").append(BillingHelper.getResponseDesc(response));
					helper.flagEndAsync();
					purchflow.onPurchaseFinished(new BillingResult(response, "Unable to buy item"), null, payload);
				} else {
					PendingIntent pendingIntent = (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT");
					new StringBuilder("Launching buy intent for ").append("pack3arrows").append(". Request code: 29845");
					helper.requestCode = 29845;
					helper.purchaseListener = purchflow;
					helper.purchasingItemType = "inapp";
					act.startIntentSenderForResult(pendingIntent.getIntentSender(), 29845, new Intent(), 0, 0, 0);
				}
			} catch (IntentSender.SendIntentException e) {
				e.printStackTrace();
				helper.flagEndAsync();
				purchflow.onPurchaseFinished(new BillingResult(-1004, "Failed to send intent."), null, payload);
			} catch (RemoteException e) {
				e.printStackTrace();
				helper.flagEndAsync();
				purchflow.onPurchaseFinished(new BillingResult(-1001, "Remote exception while starting purchase flow"), null, payload);
			}
		}
	}
}
