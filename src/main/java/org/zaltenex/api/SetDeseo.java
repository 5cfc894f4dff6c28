/*
 * Builds a POST set_deseo request with a required id plus two public optional phone fields,
 * answered with a UserProfile.
 */
package org.zaltenex.api;

import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import org.zaltenex.endpoint.model.UserProfile;

/**
 * Request for the set_deseo method.
 */
public final class SetDeseo extends CupidusRequest<UserProfile> {

  final CupidusApi api;

  protected SetDeseo(CupidusApi api, String cupidusId) {
    super(api, "POST", "set_deseo", UserProfile.class);
    this.api = api;
    this.cupidusId = Preconditions.checkNotNull(cupidusId,
        "Required parameter cupidusId must be specified.");
  }

  @Key
  private String cupidusId;

  /**
   * Unlike the id, these two fields are not checked for null; callers assign them directly or
   * through set by name.
   */
  @Key
  public String tlfEnClaro;

  @Key
  public String tlfUsr;

  @Override
  public SetDeseo set(String parameterName, Object value) {
    return (SetDeseo) super.set(parameterName, value);
  }

}
