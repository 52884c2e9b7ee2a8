/*
 * Checks both ends of a thermostat's set point range: presses past 15 or 40 send and show the
 * bound itself, and a gateway report below 15 is shown as 15 with a notice.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetPointBoundsTest {
	@Test
	public void setPointStaysWithin15And40() throws Exception {
		Phone p = new Phone().start().row("rooms_sel", "K", "Kitchen", "1").row("control", "6", "K", "[\"Fan coil\"]", "Heat", "1");
		p.tap("Kitchen").tap("Heat").tap("-").waitMs(300);
		assertEquals("[$CDK1P15#]", p.gateway.received.toString());
		p.frame("@CDK1P14#");
		assertTrue(p.screen(), p.screen().contains("\"Set Point: 15°\"") && p.screen().contains("The minimum temperature is 15 degrees"));
		p.gateway.thermostats.put("DK1", new String[] {"C", "1", "40", "25"});
		func._putsetting(new BA(p.app, null, null, p.app.getPackageName(), "host"), "sendCheck", "1");
		p.back().tap("Heat").waitMs(300).tap("+").waitMs(300);
		assertTrue(p.screen(), p.screen().contains("\"Set Point: 40°\""));
		assertEquals("$CDK1P40#", p.gateway.received.get(p.gateway.received.size() - 1));
	}
}
