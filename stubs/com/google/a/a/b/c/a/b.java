// Stand-in: the JSON API client builder under its shortened name.
package com.google.a.a.b.c.a;

public abstract class b extends com.google.a.a.b.c.b {

  final com.google.a.a.d.c jsonFactory;

  protected b(com.google.a.a.c.y transport, com.google.a.a.d.c jsonFactory, String rootUrl,
      String servicePath) {
    super(transport, rootUrl, servicePath);
    this.jsonFactory = jsonFactory;
  }

  /** Sets the application name. */
  public b c(String value) {
    applicationName = value;
    return this;
  }

  /** Sets the service path. */
  public b d(String value) {
    servicePath = value;
    return this;
  }
}
