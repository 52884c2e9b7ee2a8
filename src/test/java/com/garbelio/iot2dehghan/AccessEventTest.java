package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J9: an NFC card or a password used at a door device is told with the device's name and the person's name, which
 *  the savepass rows of the gateway's configuration give (card value -> code -> name). */
@RunWith(RobolectricTestRunner.class)
public class AccessEventTest {
	@Test
	public void accessIsToldWithThePersonsName() throws Exception {
		Phone p = new Phone().start().users("1", "Home", "C1");
		func.putUserString(new BA(p.app, null, null, p.app.getPackageName(), "host"), "checkPassNfc", "1", "1");
		p.row("savepass", "77", "$SPCHN77", "Ali").row("savepass", "55", "$SPCHP55", "Sara");
		p.frame("$NFCC:77#;;C1"); // NFC at fish-eye bell 1
		assertEquals("NFC- Door Bell 1: Ali | User: Home", p.notification(2));
		p.frame("$RPI01:55#;;C1"); // password at door phone 1
		assertEquals("Password- Video Iphone 1: Sara | User: Home", p.notification(2));
		p.frame("$PASS:99#;;C1"); // a value no row knows
		assertEquals("Password- Door Bell 1: not match | User: Home", p.notification(2));
	}
}
