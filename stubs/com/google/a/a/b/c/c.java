// Stand-in: the API request root under its shortened name; sends the request through
// google-http-client.
package com.google.a.a.b.c;

import com.google.a.a.f.y;
import com.google.api.client.http.EmptyContent;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpResponse;

import java.io.IOException;
import java.lang.reflect.Field;

public abstract class c extends com.google.a.a.f.t {

  protected final a_2 client;
  final String requestMethod;
  final String uriTemplate;

  protected c(a_2 client, String requestMethod, String uriTemplate) {
    this.client = client;
    this.requestMethod = requestMethod;
    this.uriTemplate = uriTemplate;
  }

  public a_2 a() {
    return client;
  }

  /** Sets a query parameter. */
  public c a(String parameterName, Object value) {
    put(parameterName, value);
    return this;
  }

  /**
   * Sends the request to root URL + service path + uriTemplate, with every non-null field keyed
   * by {@link y} as a query parameter. Answers the body, empty when there is none; an error status
   * throws an IOException.
   */
  protected final String send() throws IOException {
    GenericUrl url = new GenericUrl(client.rootUrl + client.servicePath + uriTemplate);
    try {
      for (Class<?> type = getClass(); type != null; type = type.getSuperclass()) {
        for (Field field : type.getDeclaredFields()) {
          y key = field.getAnnotation(y.class);
          if (key != null) {
            field.setAccessible(true);
            Object value = field.get(this);
            if (value != null) {
              url.put(y.DEFAULT.equals(key.a()) ? field.getName() : key.a(), value);
            }
          }
        }
      }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    url.putAll(parameters);
    HttpResponse response = client.transport.transport.createRequestFactory()
        .buildRequest(requestMethod, url, "POST".equals(requestMethod) ? new EmptyContent() : null)
        .execute();
    try {
      return response.parseAsString();
    } finally {
      response.disconnect();
    }
  }
}
