package org.zaltenex.api;

import com.google.a.a.f.t;
import com.google.a.a.f.y;

import org.zaltenex.endpoint.model.UserProfile;

/**
 * Request for the add_flechas method.
 */
public final class AddFlechas extends CupidusRequest<UserProfile> {

  final CupidusApi api;

  protected AddFlechas(CupidusApi api, String cupidusId, Integer numFlechas) {
    // POSTs to add_flechas relative to the service path and reads the answer as a UserProfile.
    super(api, "POST", "add_flechas", UserProfile.class);
    this.api = api;
    // Both cupidusId and numFlechas are required and are checked on construction.
    this.cupidusId = com.google.a.a.f.ag.a(cupidusId,
        "Required parameter cupidusId must be specified.");
    this.numFlechas = com.google.a.a.f.ag.a(numFlechas,
        "Required parameter numFlechas must be specified.");
  }

  /**
   * The a, b and c overrides all delegate to set, so a change to set affects all three.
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
  private Integer numFlechas;

  /**
   * Narrows the return type for chaining; the cast throws ClassCastException if the inherited set
   * returns another object.
   */
  @Override
  public AddFlechas set(String parameterName, Object value) {
    return (AddFlechas) super.set(parameterName, value);
  }

}
