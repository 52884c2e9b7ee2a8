/*
 * Opens the Garden tile of the Kitchen room, whose control row starts with 4 and lists one valve,
 * Pots, and checks the Irrigation page. Tapping On must send $CEK101# to the gateway and recolour
 * the valve icon; two backs then reach menu.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IrrigationPageTest {
	@Test
	public void valvesSwitchThroughTheGatewayAndShowItsAnswer() throws Exception {
		Phone p = new Phone().start().row("rooms_sel", "K", "Kitchen", "1").row("control", "4", "K", "[\"Pots\"]", "Garden", "1");
		p.tap("Kitchen").tap("Garden");
		assertTrue(p.screen(), p.screen().contains("\"Irrigation\"") && p.screen().contains("\"Pots\""));
		p.tap("On").waitMs(300);
		assertTrue(p.gateway.received.toString(), p.gateway.received.contains("$CEK101#"));
		// This is the same colour value the light page expects for a lamp that is on.
		assertEquals(0xffd7d717, ((TextView) p.find("F")).getCurrentTextColor());
		p.back().back();
		assertEquals(menu.class, p.front().getClass());
	}
}
