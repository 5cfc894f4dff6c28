package org.zaltenex.api;

import com.google.a.a.f.t;
import com.google.a.a.f.y;

/**
 * Request for the delete_deseo method.
 */
public final class DeleteDeseo extends CupidusRequest<Void> {

  final CupidusApi api;

  protected DeleteDeseo(CupidusApi api, String cupidusId, String tlfUsr) {
    // Uses HTTP DELETE with no response body, so the result type is Void.
    super(api, "DELETE", "delete_deseo", Void.class);
    this.api = api;
    // Both cupidusId and tlfUsr are required and are checked when the request is created.
    this.cupidusId = com.google.a.a.f.ag.a(cupidusId,
        "Required parameter cupidusId must be specified.");
    this.tlfUsr = com.google.a.a.f.ag.a(tlfUsr, "Required parameter tlfUsr must be specified.");
  }

  /**
   * These overrides all delegate to set, so each returns this request type.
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

  @y
  private String cupidusId;

  @y
  private String tlfUsr;

  @Override
  public DeleteDeseo set(String parameterName, Object value) {
    return (DeleteDeseo) super.set(parameterName, value);
  }

}
