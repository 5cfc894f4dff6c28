// Stand-in: the Google Cloud Messaging instance id. The push host is not rebuilt: a new token is
// a generated one, kept in an in-memory store.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class InstanceID {

  /** Token store. */
  public static final Store c = new Store();

  /** Version code of the app, as text. */
  public static String g;

  /** Subtype of this instance. */
  public final String e = "";

  private InstanceID() {
  }

  public static InstanceID getInstance(Context context) {
    try {
      g = String.valueOf(context.getPackageManager()
          .getPackageInfo(context.getPackageName(), 0).versionCode);
    } catch (PackageManager.NameNotFoundException e) {
      g = "0";
    }
    return new InstanceID();
  }

  /** Gives a new token for the sender and scope. */
  public String a(String authorizedEntity, String scope, Bundle extras) {
    return UUID.randomUUID().toString();
  }

  /** Tokens by subtype, sender and scope, and the app version and time they were saved at. */
  public static final class Store {

    private final Map<String, String> values = new HashMap<>();

    public synchronized String a(String key) {
      return values.get(key);
    }

    public synchronized String a(String subtype, String authorizedEntity, String scope) {
      return values.get(subtype + "|" + authorizedEntity + "|" + scope);
    }

    public synchronized void a(String subtype, String authorizedEntity, String scope,
        String token, String appVersion) {
      values.put(subtype + "|" + authorizedEntity + "|" + scope, token);
      values.put("appVersion", appVersion);
      values.put("lastToken", String.valueOf(System.currentTimeMillis() / 1000));
    }
  }
}
