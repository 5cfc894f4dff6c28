/*
 * Builds a DELETE delete_deseo request from two required strings sent as query parameters; its
 * response type is Void, so a successful call returns no model object.
 */
package org.zaltenex.api;

import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

/**
 * Request for the delete_deseo method.
 */
public final class DeleteDeseo extends CupidusRequest<Void> {

  final CupidusApi api;

  protected DeleteDeseo(CupidusApi api, String cupidusId, String tlfUsr) {
    super(api, "DELETE", "delete_deseo", Void.class);
    this.api = api;
    this.cupidusId = Preconditions.checkNotNull(cupidusId,
        "Required parameter cupidusId must be specified.");
    // Each null argument fails with NullPointerException, so both values are present once the
    // request is built.
    this.tlfUsr = Preconditions.checkNotNull(tlfUsr, "Required parameter tlfUsr must be specified.");
  }

  @Key
  private String cupidusId;

  @Key
  private String tlfUsr;

  @Override
  public DeleteDeseo set(String parameterName, Object value) {
    return (DeleteDeseo) super.set(parameterName, value);
  }

}
