package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J11: an SMS from the gateway's number (a user's PhoneSet) carrying a command in the digit cipher with the present
 *  minute is handled like a gateway frame; another sender, or a stale time, is ignored. */
@RunWith(RobolectricTestRunner.class)
public class SmsCommandTest {
	@Test
	public void onlyTheGatewaysFreshSmsCounts() throws Exception {
		Phone p = new Phone().start().users("1", "Home", "C1");
		BA ba = new BA(p.app, null, null, p.app.getPackageName(), "host");
		func.putUserString(ba, "PhoneSet", "09121234567", "1");
		p.home(); // while the app is shown, the link already gave it what the SMS repeats
		p.sms("+989121234567", func._buildsmstext(ba, "$SMECU1#"));
		assertEquals("Active Medium Security | User: Home", p.notification(2));
		p.sms("+989351234567", func._buildsmstext(ba, "$SHECU1#"));
		StringBuilder stale = new StringBuilder("1"); // key 11
		for (char c : "$SHECU1(202001010000)#".toCharArray()) stale.append(String.format("%05d", c * 11));
		p.sms("+989121234567", stale.append("1").toString());
		assertEquals("Active Medium Security | User: Home", p.notification(2));
		assertEquals("Active", func._readusersetting(ba, "medSecurity", "1"));
	}
}
