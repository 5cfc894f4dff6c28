// Stand-in: the API client builder root under its shortened name.
package com.google.a.a.b.c;

public abstract class b {

  final com.google.a.a.c.y transport;
  protected String rootUrl;
  protected String servicePath;
  protected String applicationName;

  protected b(com.google.a.a.c.y transport, String rootUrl, String servicePath) {
    this.transport = transport;
    this.rootUrl = rootUrl;
    this.servicePath = servicePath;
  }

  /** Sets the application name. */
  public b a(String value) {
    applicationName = value;
    return this;
  }

  /** Sets the service path. */
  public b b(String value) {
    servicePath = value;
    return this;
  }

  /** Sets the root URL, ending it with a slash. */
  public b setRootUrl(String value) {
    rootUrl = value.endsWith("/") ? value : value + "/";
    return this;
  }
}
