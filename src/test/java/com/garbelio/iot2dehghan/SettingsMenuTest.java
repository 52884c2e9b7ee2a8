package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {
	@Test
	public void entriesOpenTheirScreensAndTheHiddenOnesReachGatewayOrFail() throws Exception {
		Phone p = new Phone().start().tap("Settings");
		String[] entries = {"Change Application Password", "Users Setting", "Change type of connection", "Notifications Setting", "Sound Setting"};
		Class<?>[] screens = {actsetapppassword.class, actusers.class, actsetconnect.class, actsetnotific.class, actsetsound.class};
		for (int i = 0; i < entries.length; i++) {
			assertEquals(screens[i], p.tap(entries[i]).front().getClass());
			assertEquals(setting.class, p.back().front().getClass());
		}
		p.longPress("Application Update").tap("Yes").waitMs(300);
		assertTrue(p.gateway.received.contains("update##test"));
		// the update check posts to an address urls keeps hidden: it ends in the code's failure branch
		p.tap("Application Update").waitMs(1000);
		assertTrue(p.screen(), p.screen().contains("\"Error to connect\""));
		p.longPress("Device Id").type(".").tap("Confirm"); // a point alone is no code yet: nothing happens
		assertEquals(setting.class, p.front().getClass());
		p.longPress("Device Id").type("12345").tap("Confirm");
		assertTrue(p.screen(), p.screen().contains("\"Nothing\""));
		p.back();
		assertEquals(menu.class, p.front().getClass());
		// back resets the link markers; the menu's mode writes them again from the live link
		assertEquals("1", func._getsetting(new BA(p.app, null, null, p.app.getPackageName(), "host"), "gatewayConnect1"));
	}
}
