/*
 * Drives a thermostat page from its first state, Cool mode at 15°, through ON, plus and the
 * temperature readout. It checks the three frames in order and the set point and temperature shown
 * from the answers; a long press on Hot, then Auto, sends E0 and H4, and two backs reach the menu.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThermostatPageTest {
	@Test
	public void thermostatTakesCommandsAndShowsTheSetPointAndTemperatureItAnswers() throws Exception {
		Phone p = new Phone().start().row("rooms_sel", "K", "Kitchen", "1").row("control", "6", "K", "[\"Fan coil\"]", "Heat", "1");
		p.tap("Kitchen").tap("Heat");
		assertTrue(p.screen(), p.screen().contains("\"Thermostat In Cool Mode\"") && p.screen().contains("\"Set Point: 15°\""));
		p.tap("ON").waitMs(300).tap("+").waitMs(300).tap("24°").waitMs(300);
		assertEquals("[$CDK1C1#, $CDK1P16#, $CDK1TR#]", p.gateway.received.toString());
		assertTrue(p.screen(), p.screen().contains("\"Set Point: 16°\"") && p.screen().contains("\"25°\""));
		p.longPress("Hot").waitMs(300).tap("Auto").waitMs(300);
		assertTrue(p.gateway.received.toString(), p.gateway.received.containsAll(java.util.List.of("$CDK1E0#", "$CDK1H4#")));
		p.back().back();
		assertEquals(menu.class, p.front().getClass());
	}
}
