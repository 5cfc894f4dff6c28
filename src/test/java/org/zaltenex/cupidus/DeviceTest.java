package org.zaltenex.cupidus;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.zaltenex.server.CupidusServer;

/** Tests on a device with Google Play services, the app pointed at the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class DeviceTest {

  static CupidusServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = Device.server();
  }

  @Before
  public void playServices() {
    Device.install("com.google.android.gms");
  }
}
