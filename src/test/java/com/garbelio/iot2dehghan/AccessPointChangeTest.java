package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/** J20: the gateway's new access point goes out as changeAP;<name>;<password>, the room password is saved, and after
 *  the success wait the menu opens, the link drops and the app ends. */
@RunWith(RobolectricTestRunner.class)
public class AccessPointChangeTest {
	@Test
	public void theNewAccessPointReachesTheGatewayAndTheAppExits() throws Exception {
		Phone p = new Phone().start();
		BA ba = new BA(p.app, null, null, p.app.getPackageName(), "host");
		func.putUserString(ba, "roomPass", "123456789", "1"); // as actusers sets it for a user
		p.tap("Gateway Settings").tap("Access Setting");
		assertTrue(p.screen(), p.screen().contains("#7 EditText \"123456789\""));
		p.tap("#4").type("NewAP").tap("#5").type("abcdefgh").tap("#6").type("abcdefgh").tap("#7").type("0").tap("Confirm").waitMs(1200);
		assertEquals("changeAP;NewAP;abcdefgh", p.gateway.received.get(p.gateway.received.size() - 1));
		assertEquals("NewAP;abcdefgh", p.gateway.settings.get("changeAP"));
		assertEquals("1234567890", func._getsetting(ba, "roomPass"));
		assertEquals(menu.class, p.front().getClass());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
