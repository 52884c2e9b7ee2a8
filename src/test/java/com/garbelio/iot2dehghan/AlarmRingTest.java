package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

/** J7/J17: a fire alarm ring opens the alarm screen; its PIN keypad lets Deactivate and Temporarily Deactive through to
 *  the gateway, whose ?ECU3 silences the ring and ?ECU4 closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class AlarmRingTest {
	@Test
	public void fireRingIsDisarmedBehindThePin() throws Exception {
		Phone p = new Phone().start().users("1", "Home", "C1");
		p.frame("$ENARZ1#;;C1");
		assertEquals(actsecuritynoti.class, p.front().getClass());
		assertEquals("Ring Fire Alarm | User: Home", p.notification(1));
		assertTrue(p.screen(), p.screen().contains("\"Active Fire Alarm Sensor 1 ( Home )\""));
		assertTrue(actsecuritynoti.mostCurrent._mediapayer.IsPlaying());
		p.frame("$SFECU3#");
		assertFalse(actsecuritynoti.mostCurrent._mediapayer.IsPlaying());
		p.tap("Deactivate");
		for (String d : "1234".split("")) p.tap(d);
		p.tap("OK");
		assertTrue(p.screen(), p.screen().contains("Fail, Password mismatch"));
		for (String d : "123456789".split("")) p.tap(d); // no fireAlarm PIN stored: the preset one
		p.tap("OK").waitMs(300);
		p.tap("Temporarily Deactive").waitMs(300); // once disarmed, no keypad again
		assertTrue(p.gateway.received.toString(), p.gateway.received.toString().endsWith("$SFECU0#, $SFECU2#]"));
		p.frame("$SFECU4#");
		assertEquals(menu.class, p.front().getClass());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld()); // the screen it woke may sleep again
	}
}
