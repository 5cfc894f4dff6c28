// Stand-in: the generic data root under its shortened name: a request's extra parameters.
package com.google.a.a.f;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class t {

  protected final Map<String, Object> parameters = new LinkedHashMap<>();

  /** Sets a parameter. */
  public t b(String name, Object value) {
    put(name, value);
    return this;
  }

  protected final void put(String name, Object value) {
    parameters.put(name, value);
  }
}
