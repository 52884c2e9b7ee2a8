/*
 * Checks that a scenario frame raises notice id 2 only while the Scenarios switch is on. Security
 * alarms start checked and scenarios unchecked, so the first tap turns scenarios on and the second
 * turns them off.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {
	@Test
	public void scenarioNotificationsFollowTheirSwitch() throws Exception {
		Phone p = new Phone().start().tap("Settings").tap("Notifications Setting");
		assertTrue(p.screen(), p.screen().contains("\"Security Alarms\" [checked]") && p.screen().contains("\"Scenarios\" [unchecked]"));
		p.tap("Scenarios");
		p.gateway.send("$ENARB1#");
		p.waitMs(300);
		assertTrue(p.notification(2).startsWith("Exit Scenario"));
		// Clearing every notice first makes the null below depend only on the switch, not on the
		// notice left from the first frame.
		p.app.getSystemService(NotificationManager.class).cancelAll();
		p.tap("Scenarios");
		p.gateway.send("$ENARB1#");
		p.waitMs(300);
		assertNull(p.notification(2));
	}
}
