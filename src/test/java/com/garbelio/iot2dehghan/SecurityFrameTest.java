package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J5/J6: a gateway's security report posts a notification for the user whose chip id it carries and keeps that user's
 *  state; a power loss is told only while that level is active and its loss alert is on. */
@RunWith(RobolectricTestRunner.class)
public class SecurityFrameTest {
	@Test
	public void reportsGoToTheUserOfTheChip() throws Exception {
		Phone p = new Phone().start().users("1##2", "Home##Office", "C1", "C2");
		BA ba = new BA(p.app, null, null, p.app.getPackageName(), "host");
		p.frame("@SLECU1#;;C1");
		assertEquals("Active Low Security | User: Home", p.notification(2));
		assertEquals("Active", func._readusersetting(ba, "lowSecurity", "1"));
		p.frame("@SLABA1#;;C1"); // loss alert off: nothing new
		assertEquals("Active Low Security | User: Home", p.notification(2));

		// another user's gateway while Home is shown: Office's state changes, Home's state and database stay
		func.putUserString(ba, "gasAlarmLoss", "1", "2");
		p.frame("$SGECU1#;;C2").frame("@SGABA1#;;C2");
		assertEquals("Loss Of Power-Gas | User: Office", p.notification(2));
		assertEquals("-1", func._readusersetting(ba, "gasAlarm", "1"));
		assertEquals("al1lkol1.db", func._readusersetting(ba, "nameMainDB", "1"));
		assertNull(p.notification(1));
	}
}
