package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J8: a ring from the unit's door phone or from a fish-eye bell opens the door-phone screen on that device (its shown
 *  name from camera.db) and posts the ring's notification. */
@RunWith(RobolectricTestRunner.class)
public class DoorPhoneRingTest {
	@Test
	public void ringsOpenTheDoorPhoneScreen() throws Exception {
		Phone p = new Phone().start().users("1", "Home", "C1");
		func.putUserString(new BA(p.app, null, null, p.app.getPackageName(), "host"), "unitNumber", "7", "1");
		p.frame("$OODA4007#;;C1"); // door phone of unit 7
		assertEquals(actiphone.class, p.front().getClass());
		assertEquals("Video Iphone 1 | User: Home", p.notification(1));
		assertTrue(p.screen(), p.screen().contains("\"Video Iphone 1\""));
		p.tap("Close");
		p.frame("$OODC41#;;C1"); // fish-eye bell 1
		assertEquals(actiphone.class, p.front().getClass());
		assertEquals("Fish Eye 1 | User: Home", p.notification(1));
		assertTrue(p.screen(), p.screen().contains("\"Door Bell 1\""));
	}
}
