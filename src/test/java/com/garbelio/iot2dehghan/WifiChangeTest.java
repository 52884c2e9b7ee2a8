package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/** J21: the gateway's new Wi-Fi, in client mode with the chip id scanned through actscan, goes out as changeWifi;…;
 *  name and password are cut at 15 characters; after the success wait the screen saves lastwifi, opens the menu, drops
 *  the link and ends the app. */
@RunWith(RobolectricTestRunner.class)
public class WifiChangeTest {
	@Test
	public void theNewWifiReachesTheGatewayAndTheAppExits() throws Exception {
		Phone p = new Phone().start().tap("Gateway Settings").tap("Wifi Setting");
		p.tap("#4").type("HomeNet-Upstairs-5GHz").tap("#5").type("secret12secret12abcd").tap("Client").waitMs(600);
		p.tap("scan").type("100000000000001").tap("Confirm");
		assertTrue(p.screen(), p.screen().contains("#7 EditText \"100000000000001\""));
		p.tap("#8").type("cpw").tap("Confirm").waitMs(1700);
		assertEquals("changeWifi;HomeNet-Upstair;secret12secret1;100000000000001;cpw;", p.gateway.received.get(p.gateway.received.size() - 1));
		assertEquals("HomeNet-Upstair", func._getsetting(new BA(p.app, null, null, p.app.getPackageName(), "host"), "lastwifi"));
		assertEquals(menu.class, p.front().getClass());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
