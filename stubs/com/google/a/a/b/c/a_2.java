// Stand-in: the API client root under its shortened name: where requests go and how they travel.
package com.google.a.a.b.c;

public abstract class a_2 {

  final com.google.a.a.c.y transport;
  final String rootUrl;
  final String servicePath;
  final String applicationName;

  protected a_2(b builder) {
    transport = builder.transport;
    rootUrl = builder.rootUrl;
    servicePath = builder.servicePath;
    applicationName = builder.applicationName;
  }
}
