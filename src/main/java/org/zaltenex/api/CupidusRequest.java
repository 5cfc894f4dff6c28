package org.zaltenex.api;

import com.google.a.a.f.t;
import com.google.a.a.f.y;

/**
 * Base request of the Cupidus API, carrying the common query parameters.
 *
 * @param <T> the type of the request's return type
 */
public abstract class CupidusRequest<T> extends com.google.a.a.b.c.a.c<T> {

  /**
   * @param api a {@link CupidusApi} instance
   * @param method a method to be used to invoke the access point
   * @param uriTemplate a uri template
   * @param responseClass the response type
   */
  public CupidusRequest(CupidusApi api, String method, String uriTemplate, Class<T> responseClass) {
    // The method and uriTemplate strings come from each subclass, for example "GET" and
    // "get_deseos".
    super(api, method, uriTemplate, responseClass);
  }

  @Override
  public final com.google.a.a.b.c.a_2 a() {
    // Marked final so no subclass can change it; the cast throws ClassCastException if the value
    // is not a CupidusApi.
    return (CupidusApi) super.d();
  }

  /**
   * set dispatches virtually, so when called on a subclass these overrides reach that subclass's
   * set.
   */
  @Override
  public com.google.a.a.b.c.c a(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public t b(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public com.google.a.a.b.c.a.c c(String parameterName, Object value) {
    return set(parameterName, value);
  }

  /**
   * Sets a query parameter and returns this request.
   *
   * @param parameterName the name of the parameter
   * @param value the Java type of the parameter
   */
  public CupidusRequest<T> set(String parameterName, Object value) {
    // The unchecked cast assumes super.c returns this request.
    return (CupidusRequest<T>) super.c(parameterName, value);
  }

  /**
   * These fields are common to every request type that extends this class.
   */
  @y
  private String alt;

  @y
  private String fields;

  @y
  private String key;

  @y(a = "oauth_token")
  private String oauthToken;

  @y
  private Boolean prettyPrint;

  @y
  private String quotaUser;

  @y
  private String userIp;

}
