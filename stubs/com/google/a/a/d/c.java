// Stand-in: the JSON factory under its shortened name; hands on to google-http-client.
package com.google.a.a.d;

import com.google.api.client.json.JsonFactory;

public abstract class c {

  public final JsonFactory factory;

  protected c(JsonFactory factory) {
    this.factory = factory;
  }
}
