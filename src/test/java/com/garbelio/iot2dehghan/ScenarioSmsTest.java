package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.telephony.SmsManager;
import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSmsManager;

/** J16's fallback: with the gateway gone a scenario tile offers "Send SMS", and Yes sends the scenario's frame in the
 *  SMS cipher to the gateway's number (PhoneSet). */
@RunWith(RobolectricTestRunner.class)
public class ScenarioSmsTest {
	@Test
	public void withoutTheGatewayAScenarioGoesBySms() throws Exception {
		Phone p = new Phone().start();
		func.putUserString(new BA(p.app, null, null, p.app.getPackageName(), "host"), "PhoneSet", "09120000000", "1");
		p.tap("Scenarios");
		p.gateway.stop();
		p.waitMs(300).tap("Sleep");
		assertTrue(p.screen(), p.screen().contains("\"Are you sure to send SMS?\""));
		p.tap("Yes");
		ShadowSmsManager.TextSmsParams sms = Shadows.shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("09120000000", sms.getDestinationAddress());
		String t = sms.getText(); // the key's digits around five digits a character, as serrisivesms reads it
		int key = Integer.parseInt(t.charAt(0) + "" + t.charAt(t.length() - 1));
		StringBuilder d = new StringBuilder();
		for (int i = 1; i + 5 < t.length(); i += 5) d.append((char) (Integer.parseInt(t.substring(i, i + 5)) / key));
		assertTrue(d.toString(), d.toString().startsWith("$ENARF1("));
	}
}
