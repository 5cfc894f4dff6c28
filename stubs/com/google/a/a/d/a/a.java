// Stand-in: the Gson JSON factory under its shortened name; hands on to google-http-client-gson.
package com.google.a.a.d.a;

import com.google.api.client.json.gson.GsonFactory;

public class a extends com.google.a.a.d.c {

  public a() {
    super(GsonFactory.getDefaultInstance());
  }
}
