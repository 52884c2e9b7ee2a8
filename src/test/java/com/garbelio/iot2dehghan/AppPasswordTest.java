package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPasswordTest {
	@Test
	public void aPasswordTypedTwiceAndTheFingerprintLockTheAppUntilDisabled() throws Exception {
		Phone p = new Phone().start().tap("Settings").tap("Change Application Password");
		BA ba = new BA(p.app, null, null, p.app.getPackageName(), "host");
		p.tap("#5").type("1234").tap("#6").type("1235").tap("Confirm");
		assertTrue(p.screen(), p.screen().contains("\"Passwords don't match\""));
		assertEquals("-1", func._getsetting(ba, "apppassword"));
		biometricmanager._fingerpresent = true;
		p.tap("#12"); // the box beside "Fingerprint Lock"
		assertEquals("1", func._getsetting(ba, "AsarIot"));
		((android.widget.EditText) p.find("1235")).setText("1234");
		assertEquals(setting.class, p.tap("Confirm").front().getClass());
		assertEquals(func.encodePassword(ba, "1234"), func._getsetting(ba, "apppassword"));
		p.open(new Intent(p.app, main.class)); // the app started again
		p.settle().tap("#2").type("12").tap("OK");
		assertTrue(p.screen(), p.screen().contains("\"Wrong Password\"") && p.screen().contains("\"Fingerprint\""));
		assertEquals(menu.class, p.type("1234").tap("OK").front().getClass());
		p.tap("Settings").tap("Change Application Password").tap("Disable");
		assertEquals("-1", func._getsetting(ba, "apppassword"));
	}
}
