package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J20/J21 refusals: a short or mismatched access-point password and a client Wi-Fi without its client field send
 *  nothing; with the gateway gone the access point form says "Connection Fail" yet keeps the room password. */
@RunWith(RobolectricTestRunner.class)
public class GatewayFormRulesTest {
	@Test
	public void badFormsAndALostGatewaySendNothing() throws Exception {
		Phone p = new Phone().start();
		BA ba = new BA(p.app, null, null, p.app.getPackageName(), "host");
		func.putUserString(ba, "roomPass", "123456789", "1"); // as actusers sets it for a user
		p.tap("Gateway Settings").tap("Wifi Setting");
		p.tap("#4").type("HomeNet").tap("#5").type("secret12").tap("Client").waitMs(600).tap("Confirm");
		assertTrue(p.screen(), p.screen().contains("\"Fill all the items\""));
		p.back().tap("Access Setting");
		p.tap("#4").type("NewAP").tap("#5").type("abcdefg").tap("#6").type("abcdefg").tap("Confirm");
		assertTrue(p.screen(), p.screen().contains("\"The minimum password length is 8 characters\""));
		p.tap("#5").type("h").tap("Confirm");
		assertTrue(p.screen(), p.screen().contains("\"Passwords don't match\""));
		p.tap("#6").type("h").tap("#7").type("0");
		p.gateway.stop();
		p.waitMs(300).tap("Confirm");
		assertTrue(p.screen(), p.screen().contains("\"Connection Fail\""));
		assertEquals("1234567890", func._getsetting(ba, "roomPass"));
		assertTrue(p.gateway.received.toString(), p.gateway.received.isEmpty());
	}
}
