/*
 * Checks the volume of the click player for a device key on the music page. With music at its
 * maximum the click plays at 0.25. With music at step 1 it plays at 1/max, so it takes whichever
 * is smaller: a quarter, or the music volume as a fraction of its maximum.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayClickTest {
	@Test
	public void aDeviceKeyClicksAtAQuarterOfTheMusicVolumeAtMost() throws Exception {
		Phone p = new Phone().start();
		AudioManager audio = (AudioManager) p.app.getSystemService(Context.AUDIO_SERVICE);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
		p.tap("Music").tap("\uf050"); // next track
		ShadowMediaPlayer click = shadowOf(playclick._mediaplayer.getObject());
		assertEquals(ShadowMediaPlayer.State.STARTED, click.getState());
		// At full music volume the fraction is 1, so the quarter cap wins and the click plays at
		// 0.25.
		assertEquals(0.25f, click.getLeftVolume(), 0.001f);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0); // quieter than a quarter: the music volume itself
		p.tap("\uf050");
		// At step 1 the fraction is 1/max; if max were 15 that is about 0.067, below 0.25, so it
		// is used.
		assertEquals(1f / max, click.getLeftVolume(), 0.001f);
	}
}
