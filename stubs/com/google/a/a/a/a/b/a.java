// Stand-in: the Android JSON factory under its shortened name; hands on to
// google-http-client-android.
package com.google.a.a.a.a.b;

import com.google.api.client.extensions.android.json.AndroidJsonFactory;

public class a extends com.google.a.a.d.c {

  public a() {
    super(AndroidJsonFactory.getDefaultInstance());
  }
}
