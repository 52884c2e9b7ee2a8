/*
 * Starts the app on the simulated phone with no users added, checks it opens on the menu in Wifi
 * Mode, then feeds one gateway frame and checks that the fire-alarm notification names the default
 * user stored in users.db.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startReachesTheMenuLinkedToTheGateway() throws Exception {
		// Without a users() call the app keeps the user list it ships with, so the name in the
		// notification comes from that list and not from the test.
		Phone p = new Phone().start();
		assertEquals(menu.class, p.front().getClass());
		assertTrue(p.screen(), p.screen().contains("Wifi Mode"));
		p.frame("$ENARZ1#"); // the notices name the user from users.db
		assertEquals("Ring Fire Alarm | User: user1", p.notification(1));
	}
}
