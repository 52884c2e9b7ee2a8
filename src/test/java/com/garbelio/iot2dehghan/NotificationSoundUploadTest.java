/*
 * Follows the same FTP path as the music upload, starting from Sound Setting. A 3000-byte bell.mp3
 * is picked and sent, found on the server at full size and announced to the gateway as
 * notifis##bell.mp3, and the screen then shows success.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationSoundUploadTest {
	@Test
	public void pickedSoundIsUploadedByFtpAndToldToTheGateway() throws Exception {
		Phone p = new Phone().ftp();
		p.gatewayKey = "serverIp"; // Internet Mode: the FTP check is asked only then
		p.start();
		// The 4500 ms wait lets the FTP check end before the phone picker is used.
		p.tap("Settings").tap("Sound Setting").tap("Gateway Notification Sound").waitMs(4500);
		p.tap("Search in Phone").choose("bell.mp3", 3000);
		assertTrue(p.screen(), p.screen().contains("bell.mp3"));
		p.tap("send").waitMs(1500);
		assertEquals(3000, new File(p.ftpRoot, "bell.mp3").length());
		assertTrue(p.gateway.received.contains("notifis##bell.mp3"));
		assertTrue(p.screen(), p.screen().contains("Successfully Send"));
	}
}
