package org.zaltenex.api;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.util.Key;

/**
 * Base request of the Cupidus API, carrying the common query parameters.
 *
 * @param <T> the type of the request's return type
 */
public abstract class CupidusRequest<T> extends AbstractGoogleJsonClientRequest<T> {

  /**
   * @param api a {@link CupidusApi} instance
   * @param method a method to be used to invoke the access point
   * @param uriTemplate a uri template
   * @param responseClass the response type
   */
  public CupidusRequest(CupidusApi api, String method, String uriTemplate, Class<T> responseClass) {
    // The method and uriTemplate strings come from each subclass, for example "GET" and
    // "get_deseos".
    super(api, method, uriTemplate, null, responseClass);
  }

  @Override
  public final CupidusApi getAbstractGoogleClient() {
    // Marked final so no subclass can change it; the cast throws ClassCastException if the value
    // is not a CupidusApi.
    return (CupidusApi) super.getAbstractGoogleClient();
  }

  /**
   * Sets a query parameter and returns this request.
   *
   * @param parameterName the name of the parameter
   * @param value the Java type of the parameter
   */
  @Override
  public CupidusRequest<T> set(String parameterName, Object value) {
    // The unchecked cast assumes super.set returns this request.
    return (CupidusRequest<T>) super.set(parameterName, value);
  }

  /**
   * These fields are common to every request type that extends this class.
   */
  @Key
  private String alt;

  @Key
  private String fields;

  @Key
  private String key;

  @Key("oauth_token")
  private String oauthToken;

  @Key
  private Boolean prettyPrint;

  @Key
  private String quotaUser;

  @Key
  private String userIp;

}
