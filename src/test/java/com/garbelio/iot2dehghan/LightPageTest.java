/*
 * Runs the light page of the Kitchen room with one lamp. On sends $CAK101#, the gateway records
 * output AK1 as 1 and the icon is recoloured. Off turns the icon black again, and back leads to
 * the room's tiles and then to menu.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LightPageTest {
	@Test
	public void roomLightsSwitchThroughTheGatewayAndBackLeadsToTilesThenMenu() throws Exception {
		Phone p = new Phone().start().row("rooms_sel", "K", "Kitchen", "1").row("control", "1", "K", "[\"Lamp\"]", "Lights", "1");
		p.tap("Kitchen").tap("Lights");
		assertTrue(p.screen(), p.screen().contains("\"Light\"") && p.screen().contains("\"Lamp\""));
		// The wait lets the frame reach the gateway and its reply repaint the icon before the
		// checks.
		p.tap("On").waitMs(300);
		assertTrue(p.gateway.received.toString(), p.gateway.received.contains("$CAK101#"));
		assertEquals("1", p.gateway.outputs.get("AK1"));
		assertEquals(0xffd7d717, ((TextView) p.find("A")).getCurrentTextColor()); // the lamp's icon turns yellow
		p.tap("Off").waitMs(300);
		assertEquals(0xff000000, ((TextView) p.find("A")).getCurrentTextColor());
		p.back();
		assertTrue(p.screen(), p.screen().contains("\"Lights\"") && p.screen().contains("\"Curtain Control\""));
		p.back();
		assertEquals(menu.class, p.front().getClass());
	}
}
