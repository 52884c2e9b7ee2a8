package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurtainPageTest {
	@Test
	public void curtainsOpenAndStopThroughTheGateway() throws Exception {
		Phone p = new Phone().start().row("rooms_sel", "K", "Kitchen", "1").row("control", "3", "K", "[\"Window\"]", "Curtains", "1");
		p.tap("Kitchen").tap("Curtains");
		assertTrue(p.screen(), p.screen().contains("\"Curtain\"") && p.screen().contains("\"Window\""));
		p.tap("Open").waitMs(300);
		assertEquals("1", p.gateway.outputs.get("CK1"));
		assertEquals(0xffd7d717, ((TextView) p.find("B")).getCurrentTextColor());
		p.tap("B").waitMs(300); // the icon stops it
		assertEquals("[$CCK101#, $CCK102#]", p.gateway.received.toString());
		p.back().back();
		assertEquals(menu.class, p.front().getClass());
	}
}
