// Stand-in: the licence policy that follows the licence server's answer.
package com.google.android.vending.licensing;

import android.content.Context;

public final class ServerManagedPolicy implements Policy {

  public ServerManagedPolicy(Context context, Obfuscator obfuscator) {
  }
}
