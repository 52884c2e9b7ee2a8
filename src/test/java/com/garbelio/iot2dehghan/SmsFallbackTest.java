/*
 * With the gateway stopped, pressing On on a lighting page offers SMS; after Yes the test takes
 * Robolectric's last sent SMS, checks that it goes to PhoneSet's number and deciphers the body to
 * check the command prefix.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.SmsManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class SmsFallbackTest {
	@Test
	public void withTheGatewayGoneThePageOffersSmsAndSendsTheCommandToPhoneSet() throws Exception {
		Phone p = new Phone().start().row("rooms_sel", "K", "Kitchen", "1").row("control", "1", "K", "[\"Lamp\"]", "Lights", "1");
		func._putsetting(new anywheresoftware.b4a.BA(p.app, null, null, p.app.getPackageName(), "host"), "PhoneSet", "09120000000");
		p.tap("Kitchen").tap("Lights");
		p.gateway.stop();
		p.waitMs(300).tap("On").waitMs(300);
		assertTrue(p.screen(), p.screen().contains("Are you sure to send SMS?"));
		p.tap("Yes");
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("09120000000", sms.getDestinationAddress());
		String t = sms.getText(); // the cipher serrisivesms reads: 5 digits a character, times the key around them
		// The key is the body's first and last digits, both outside the five-digit groups the loop
		// walks: a body that starts 3 and ends 7 gives 37, and a group 01332 then gives 1332 / 37
		// = 36, the dollar sign.
		int key = Integer.parseInt(t.charAt(0) + t.substring(t.length() - 1));
		StringBuilder d = new StringBuilder();
		for (int i = 1; i + 5 < t.length(); i += 5) d.append((char) (Integer.parseInt(t.substring(i, i + 5)) / key));
		assertTrue(d.toString(), d.toString().startsWith("$CAK101("));
	}
}
