// Stand-in: the HTTP transport under its shortened name; hands on to google-http-client.
package com.google.a.a.c;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;

public class y {

  public final HttpTransport transport = new NetHttpTransport();
}
