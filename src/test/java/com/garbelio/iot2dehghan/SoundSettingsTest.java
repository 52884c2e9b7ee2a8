/*
 * Puts two empty tones in the app's notifis folder and picks bell.mp3 and a volume on the Sound
 * Setting screen. It then raises an alarm frame and checks, through Robolectric's MediaPlayer
 * shadow, that the alarm screen's player was given bell.mp3 at half volume.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SoundSettingsTest {
	@Test
	public void theChosenRingAndVolumeAreWhatTheAlarmPlays() throws Exception {
		// Empty files are enough because the test checks only the path given to the shadowed
		// player, not playable audio.
		File dir = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "Download/hanta/notifis");
		dir.mkdirs();
		new File(dir, "security.mp3").createNewFile();
		new File(dir, "bell.mp3").createNewFile();
		Phone p = new Phone().start().tap("Settings").tap("Sound Setting");
		assertTrue(p.screen(), p.screen().contains("\"security.mp3 \u2713\"") && p.screen().contains("\"bell.mp3\""));
		p.tap("bell.mp3").tap("#3");
		assertTrue(p.screen(), p.screen().contains("\"bell.mp3 \u2713\""));
		p.gateway.send("$ENART1#");
		p.waitMs(300);
		MediaPlayer mp = actsecuritynoti.mostCurrent._mediapayer.getObject();
		assertEquals(DataSource.toDataSource(new File(dir, "bell.mp3").getPath()), shadowOf(mp).getDataSource());
		assertEquals(0.5f, shadowOf(mp).getLeftVolume(), 0.01f);
	}
}
