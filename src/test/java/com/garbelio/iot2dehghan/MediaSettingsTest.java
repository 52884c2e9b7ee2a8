/*
 * Drives the settings screens through Phone to check two things. Media access, read from the
 * checkAM setting, decides which listening choices the media screen offers. The listening mode
 * picked there is the one the menu's speech object uses afterwards.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaSettingsTest {
	@Test
	public void theVoiceModeChosenIsTheOneSpeechUses() throws Exception {
		Phone p = new Phone().start().tap("Settings").tap("Media Setting");
		// Until checkAM is written, the media screen shows only the no-access text.
		assertTrue(p.screen(), p.screen().contains("\"Not Access\""));
		// checkAM is the media access the user's configuration grants; nothing in the app writes it
		func._putsetting(new BA(p.app, null, null, p.app.getPackageName(), "host"), "checkAM", "1");
		p.tap("Media Setting");
		// With checkAM set to 1, reopening the screen shows background listening as the ticked
		// choice.
		assertTrue(p.screen(), p.screen().contains("\"Listen in background \u2713\""));
		p.tap("Listen with dialog");
		assertTrue(p.screen(), p.screen().contains("\"Listen with dialog \u2713\""));
		p.back().back();
		assertEquals(menu.class, p.front().getClass());
		// Two backs close the media and settings screens; the dialog mode is expected to arrive as
		// recognitionMode 2.
		assertEquals(2, menu.mostCurrent._speech.recognitionMode);
	}
}
