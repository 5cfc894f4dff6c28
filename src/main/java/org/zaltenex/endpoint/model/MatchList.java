/*
 * JSON model wrapping one string list under the key items; set and clone cast the GenericJson
 * results back to this type.
 */
package org.zaltenex.endpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class MatchList extends GenericJson {

  @Key
  public List<String> items;

  @Override
  public MatchList set(String fieldName, Object value) {
    return (MatchList) super.set(fieldName, value);
  }

  @Override
  public MatchList clone() {
    return (MatchList) super.clone();
  }
}
