/*
 * Walks the gateway settings screen (setting2), reached from the home menu. Its door phone page
 * lists Door Bell 1, and tapping it opens actsetiphone. Back from each page returns to setting2,
 * and one more back returns to menu.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GatewaySettingsTest {
	@Test
	public void homeOpensGatewaySettingsWhosePagesReturnThere() throws Exception {
		Phone p = new Phone().start().tap("Gateway Settings");
		assertEquals(setting2.class, p.front().getClass());
		p.tap("Door Phone Setting");
		assertTrue(p.screen(), p.screen().contains("\"Door Bell 1\""));
		p.tap("Door Bell 1");
		// The tap leaves the static device name at Fish Eye 1, not at the bell's shown label.
		assertEquals("Fish Eye 1", actsetiphoneset._devicename);
		assertEquals(actsetiphone.class, p.front().getClass());
		p.back().back();
		assertEquals(setting2.class, p.front().getClass());
		p.tap("Wifi Setting").back();
		assertEquals(setting2.class, p.front().getClass());
		p.back();
		assertEquals(menu.class, p.front().getClass());
	}
}
