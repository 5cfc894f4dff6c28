package org.zaltenex.api;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;

/**
 * Builder for {@link CupidusApi}.
 */
public final class CupidusBuilder extends AbstractGoogleJsonClient.Builder {

  /**
   * Returns an instance of a new builder.
   *
   * @param transport HTTP transport
   * @param jsonFactory JSON factory
   */
  public CupidusBuilder(HttpTransport transport, JsonFactory jsonFactory) {
    // The default root URL and service path are fixed here; a different service path goes through
    // setServicePath.
    super(
        transport,
        jsonFactory,
        CupidusApi.DEFAULT_ROOT_URL,
        CupidusApi.DEFAULT_SERVICE_PATH,
        null,
        false);
  }

  /** Builds a new instance of {@link CupidusApi}. */
  @Override
  public CupidusApi build() {
    return new CupidusApi(this);
  }

  @Override
  public CupidusBuilder setApplicationName(String applicationName) {
    return (CupidusBuilder) super.setApplicationName(applicationName);
  }

  @Override
  public CupidusBuilder setServicePath(String servicePath) {
    return (CupidusBuilder) super.setServicePath(servicePath);
  }
}
