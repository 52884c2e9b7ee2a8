package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import gateway.GatewayStandIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionSettingsTest {
	@Test
	public void aNewGatewayAddressIsWhereSercoLinksNext() throws Exception {
		Phone p = new Phone().start().tap("Settings").tap("Change type of connection");
		String old = "127.0.0.1:" + p.gateway.port();
		GatewayStandIn other = new GatewayStandIn(0, "200000000000002");
		EditText field = (EditText) p.tap(old).find(old);
		field.setText("");
		p.type("127.0.0.1:" + other.port()).tap("Save");
		assertEquals(setting.class, p.front().getClass());
		p.tap("Users Setting").longPress("user1").tap("scan").waitMs(300);
		assertEquals("[$RECHIPID#]", other.received.toString());
		assertTrue(p.screen(), p.screen().contains("EditText \"200000000000002\""));
	}
}
