package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import gateway.GatewayStandIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Once another user is shown, the link goes to that user's gateway. */
@RunWith(RobolectricTestRunner.class)
public class UserLinkTest {
	@Test
	public void theSelectedUsersScanGoesToItsOwnGateway() throws Exception {
		Phone p = new Phone().start().tap("Settings").tap("Users Setting");
		GatewayStandIn guests = new GatewayStandIn(0, "200000000000002");
		// The add button is found by its one-character label, and the new user is typed in before
		// it is tapped.
		p.type("Guest").tap(String.valueOf((char) 0xf067));
		// The new user is number "2", after the default user "1", so the address is stored under
		// that user's number.
		func.putUserString(new BA(p.app, null, null, p.app.getPackageName(), "host"), "changeips", "127.0.0.1:" + guests.port(), "2");
		p.tap("Guest").longPress("Guest").tap("scan").waitMs(300);
		// Exactly one frame reached the second gateway, and it is the chip-id request sent by
		// scan.
		assertEquals("[$RECHIPID#]", guests.received.toString());
		assertTrue(p.screen(), p.screen().contains("EditText \"200000000000002\""));
	}
}
