package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplitButtonsTest {
	@Test
	public void eachButtonSendsTheCodeWhoseNameItShows() throws Exception {
		// the gateway's configuration names button 7 of unit 1 "Eco"; the others keep the default 16…34 °C names
		Phone p = new Phone().start().row("rooms_sel", "K", "Kitchen", "1").row("control", "5", "K", "[\"Wall AC\"]", "Air", "1")
			.row("remote", "1", "Eco", "K17", "");
		p.tap("Kitchen").tap("Air");
		String s = p.screen();
		for (String t : new String[] {"16°C", "18°C", "20°C", "22°C", "24°C", "Eco", "28°C", "30°C", "32°C", "34°C"}) assertTrue(t + "\n" + s, s.contains("\"" + t + "\""));
		// Eco takes the place of 26°C in the row of labels.
		assertTrue(s, !s.contains("26°C"));
		for (String t : new String[] {"16°C", "Eco", "28°C", "30°C", "32°C", "34°C"}) p.tap(t).waitMs(200);
		// The first frame is sent when the page opens, as SplitPageTest also expects; the six
		// button codes follow in tap order.
		assertEquals("[rwcSK##1##1#, $CFK1S1#, $CFK1S7#, $CFK1S8#, $CFK1S9#, $CFK1SA#, $CFK1S6#]", p.gateway.received.toString());
		assertTrue(p.screen(), p.screen().contains("#16 TextView \"34°C\"")); // the unit reports the temperature of button 6
	}
}
