// Stand-in: the JSON API request under its shortened name; reads the answer through
// google-http-client's JSON factory.
package com.google.a.a.b.c.a;

import java.io.IOException;

public abstract class c<T> extends com.google.a.a.b.c.c {

  private final Class<T> responseClass;

  protected c(a client, String requestMethod, String uriTemplate, Class<T> responseClass) {
    super(client, requestMethod, uriTemplate);
    this.responseClass = responseClass;
  }

  /** The JSON client of this request. */
  public a d() {
    return (a) client;
  }

  /** Sets a query parameter. */
  public c c(String parameterName, Object value) {
    put(parameterName, value);
    return this;
  }

  /** Sends the request and reads its JSON answer, null where the answer is empty. */
  public T execute() throws IOException {
    String body = send();
    return body.isEmpty() ? null : d().jsonFactory.factory.fromString(body, responseClass);
  }
}
