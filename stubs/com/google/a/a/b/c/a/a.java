// Stand-in: the JSON API client under its shortened name.
package com.google.a.a.b.c.a;

public abstract class a extends com.google.a.a.b.c.a_2 {

  final com.google.a.a.d.c jsonFactory;

  protected a(b builder) {
    super(builder);
    jsonFactory = builder.jsonFactory;
  }
}
