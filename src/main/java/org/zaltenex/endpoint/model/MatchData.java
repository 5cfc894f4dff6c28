/*
 * JSON model holding a UserProfile under the key cupidus and three string lists, each @Key field
 * bound to the JSON key of its own name.
 */
package org.zaltenex.endpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class MatchData extends GenericJson {

  @Key
  public UserProfile cupidus;

  @Key
  public List<String> deseos;

  @Key
  public List<String> registrados;

  @Key
  public List<String> coincidencias;

  @Override
  public MatchData set(String fieldName, Object value) {
    return (MatchData) super.set(fieldName, value);
  }

  @Override
  public MatchData clone() {
    return (MatchData) super.clone();
  }

}
