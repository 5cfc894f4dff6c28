package org.zaltenex.api;

import com.google.a.a.c.y;

/**
 * Builder for {@link CupidusApi}.
 */
public final class CupidusBuilder extends com.google.a.a.b.c.a.b {

  /**
   * Returns an instance of a new builder.
   *
   * @param transport HTTP transport
   * @param jsonFactory JSON factory
   */
  public CupidusBuilder(y transport, com.google.a.a.d.c jsonFactory) {
    // The default root URL and service path are fixed here; a different service path goes through
    // d.
    super(
        transport,
        jsonFactory,
        CupidusApi.DEFAULT_ROOT_URL,
        CupidusApi.DEFAULT_SERVICE_PATH);
  }

  /**
   * a and c both end in setApplicationName, and b and d both end in setServicePath.
   */
  @Override
  public com.google.a.a.b.c.b a(String value) {
    return setApplicationName(value);
  }

  @Override
  public com.google.a.a.b.c.b b(String value) {
    return setServicePath(value);
  }

  @Override
  public com.google.a.a.b.c.a.b c(String value) {
    return setApplicationName(value);
  }

  @Override
  public com.google.a.a.b.c.a.b d(String value) {
    return setServicePath(value);
  }

  /** Builds a new instance of {@link CupidusApi}. */
  public CupidusApi newApi() {
    return new CupidusApi(this);
  }

  public CupidusBuilder setApplicationName(String applicationName) {
    // Calls super.c rather than c, because c calls back into this method and would recurse without
    // end.
    return (CupidusBuilder) super.c(applicationName);
  }

  private CupidusBuilder setServicePath(String servicePath) {
    // Calls super.d rather than d for the same reason: d calls back here.
    return (CupidusBuilder) super.d(servicePath);
  }
}
