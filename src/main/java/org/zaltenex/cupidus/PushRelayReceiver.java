package org.zaltenex.cupidus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Recibe el mensaje push del servidor y lo reenvía a la pantalla principal como UpdateUI.
 */
public final class PushRelayReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    Intent update = new Intent("com.google.android.c2dm.intent.UpdateUI");
    update.putExtra("message", intent.getStringExtra("message"));
    context.sendBroadcast(update);
  }
}
