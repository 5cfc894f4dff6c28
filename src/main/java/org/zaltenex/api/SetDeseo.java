package org.zaltenex.api;

import com.google.a.a.f.t;
import com.google.a.a.f.y;

import org.zaltenex.endpoint.model.UserProfile;

/**
 * Request for the set_deseo method.
 */
public final class SetDeseo extends CupidusRequest<UserProfile> {

  final CupidusApi api;

  protected SetDeseo(CupidusApi api, String cupidusId) {
    // A POST answered with a UserProfile, yet the constructor takes only cupidusId.
    super(api, "POST", "set_deseo", UserProfile.class);
    this.api = api;
    this.cupidusId = com.google.a.a.f.ag.a(cupidusId,
        "Required parameter cupidusId must be specified.");
  }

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

  /**
   * These two fields are public and never assigned here, so they stay null unless the caller sets
   * them.
   */
  @y
  public String tlfEnClaro;

  @y
  public String tlfUsr;

  /**
   * Keeps SetDeseo as the return type so calls can be chained.
   */
  @Override
  public SetDeseo set(String parameterName, Object value) {
    return (SetDeseo) super.set(parameterName, value);
  }

}
