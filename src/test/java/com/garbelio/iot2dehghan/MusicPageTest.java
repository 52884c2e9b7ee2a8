/*
 * Seeds room K with one light control and one music file, then walks from the menu to the music
 * page and the upload screen. It checks the frames the gateway receives in order, and where each
 * back press lands on the way home.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MusicPageTest {
	@Test
	public void menuOpensTheMusicPageWhichDrivesTheRoomsPlayer() throws Exception {
		Phone p = new Phone().start().row("rooms_sel", "K", "Kitchen", "1").row("control", "1", "K", "[\"Lamp\"]", "Lights", "1")
			.row("all_musics", "1", "Rain.mp3");
		p.tap("Music"); // no room opened yet: the first one listed
		assertTrue(p.screen(), p.screen().contains("\"Music\"") && p.screen().contains("\"Send Music\""));
		p.tap("\uf051").waitMs(300); // play
		p.find("\uf04c"); // now shows pause
		p.tap("List").tap("Rain.mp3").waitMs(300);
		// Play and then picking Rain.mp3 each send one frame, in that order, and both name room K.
		assertEquals("[$PSRK11#, $-pa-K-0-#]", p.gateway.received.toString());
		// The chip id is written just before Send, so the upload screen opens with it in place.
		func._putsetting(new anywheresoftware.b4a.BA(p.app, null, null, p.app.getPackageName(), "host"), "IdChipId", "100000000000001");
		p.tap("Send");
		assertEquals(actuplodemp.class, p.front().getClass());
		while (p.front() instanceof actuplodemp) p.back(); // its wait dialog, then the screen
		// Once the upload screen is gone, one back shows the control page and the next returns to
		// the menu.
		p.back();
		assertTrue(p.screen(), p.screen().contains("\"Control\""));
		p.back();
		assertEquals(menu.class, p.front().getClass());
	}
}
