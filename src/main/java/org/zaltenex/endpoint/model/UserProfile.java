/*
 * JSON model of a user profile: four private string fields and a public Integer numFlechas, each
 * bound by @Key to the JSON key of its name.
 */
package org.zaltenex.endpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class UserProfile extends GenericJson {

  @Key
  private String id;

  @Key
  private String tlfSys;

  @Key
  private String tlfUsr;

  @Key
  private String googlePlayToken;

  @Key
  public Integer numFlechas;

  @Override
  public UserProfile set(String fieldName, Object value) {
    return (UserProfile) super.set(fieldName, value);
  }

  @Override
  public UserProfile clone() {
    return (UserProfile) super.clone();
  }

}
