/*
 * Sends two SIP markers and, after each, reads the private enabled flag of classback's SIP timer
 * by reflection: the marker naming another number leaves the timer off, the one naming 12 turns it
 * on, and one second later it is off again.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import anywheresoftware.b4a.objects.Timer;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J10: $SIP-<n># arms classback's one-second SIP window only when n is this phone's sip number (device row). */
@RunWith(RobolectricTestRunner.class)
public class SipMarkerTest {
	@Test
	public void ownSipNumberArmsTheWindow() throws Exception {
		Phone p = new Phone().start().users("1", "Home", "C1");
		Settings.Secure.putString(p.app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
		// The last column, 12, is the number that only the $SIP-12# frame below matches; $SIP-13#
		// must leave the timer off.
		p.row("device", "a1b2", "1;;", "1;;", "1;;", "1;;", "1;;", "1;;", "12");
		Field armed = Timer.class.getDeclaredField("enabled");
		armed.setAccessible(true);
		p.frame("$SIP-13#;;C1");
		assertFalse(armed.getBoolean(starter._class_back._timersips));
		p.frame("$SIP-12#;;C1");
		assertTrue(armed.getBoolean(starter._class_back._timersips));
		p.waitMs(1000);
		assertFalse(armed.getBoolean(starter._class_back._timersips));
	}
}
