/*
 * Opens an air page for a split unit and checks its title, its name and the unit's first readings.
 * It then taps 20°C and expects one code after the page's opening frame, with the readout at view
 * 16 following it; two backs reach the menu.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplitPageTest {
	@Test
	public void splitUnitTakesARemoteButtonAndShowsWhatTheUnitReports() throws Exception {
		Phone p = new Phone().start().row("rooms_sel", "K", "Kitchen", "1").row("control", "5", "K", "[\"Wall AC\"]", "Air", "1");
		p.tap("Kitchen").tap("Air").waitMs(300);
		String s = p.screen();
		assertTrue(s, s.contains("\"Split Control\"") && s.contains("\"Wall AC\"") && s.contains("\"25°C\"") && s.contains("\"40\""));
		p.tap("20°C").waitMs(300);
		assertEquals("[rwcSK##1##1#, $CFK1S3#]", p.gateway.received.toString());
		assertTrue(p.screen(), p.screen().contains("#16 TextView \"20°C\"")); // the unit's temperature readout
		p.back().back();
		assertEquals(menu.class, p.front().getClass());
	}
}
