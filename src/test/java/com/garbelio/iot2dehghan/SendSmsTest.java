package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.SmsManager;
import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;

/** J39: with the gateway out of reach, the alarm screen offers SMS; on Yes the command goes through Android's SMS
 *  manager to the gateway's number (PhoneSet), in the digit cipher with the present time. */
@RunWith(RobolectricTestRunner.class)
public class SendSmsTest {
	@Test
	public void commandGoesBySmsWhenTheLinkIsDown() throws Exception {
		Phone p = new Phone().start().users("1", "Home", "C1");
		func.putUserString(new BA(p.app, null, null, p.app.getPackageName(), "host"), "PhoneSet", "09121234567", "1");
		p.frame("$ENARW1#;;C1"); // low security ring
		p.gateway.stop();
		p.waitMs(300).tap("Deactivate");
		for (String d : "1234567".split("")) p.tap(d); // the preset low-security PIN
		p.tap("OK").waitMs(300);
		assertTrue(p.screen(), p.screen().contains("Are you sure to send SMS?"));
		p.tap("Yes");
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("09121234567", sms.getDestinationAddress());
		String body = sms.getText(), plain = "";
		int key = Integer.parseInt(body.charAt(0) + body.substring(body.length() - 1));
		for (int i = 1; i + 5 < body.length(); i += 5) plain += (char) (Integer.parseInt(body.substring(i, i + 5)) / key);
		assertTrue(plain, plain.matches("\\$SLECU0\\(\\d{12}\\)#"));
	}
}
