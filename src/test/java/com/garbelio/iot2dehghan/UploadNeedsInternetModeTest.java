/*
 * Starts with the FTP server running but in the default Wifi Mode, opens the gateway notification
 * sound upload, and checks that the app never sends "checkFTPs" to the gateway and instead shows
 * the no-connection message with Retry. Pressing Retry in the same mode must give the same message
 * again.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadNeedsInternetModeTest {
	@Test
	public void onTheHomeNetworkTheGatewaysFtpIsNotCheckedAndTheUploadScreenOffersRetry() throws Exception {
		Phone p = new Phone().ftp().start(); // Wifi Mode
		// The 4500 ms wait lets the upload screen finish its connection check before the asserts
		// read the gateway log and the screen.
		p.tap("Settings").tap("Sound Setting").tap("Gateway Notification Sound").waitMs(4500);
		assertFalse(p.gateway.received.contains("checkFTPs"));
		assertTrue(p.screen(), p.screen().contains("not Connection") && p.screen().contains("Retry"));
		// Retry runs the check again with nothing changed, so the message is expected to stay.
		p.tap("Retry").waitMs(4500);
		assertTrue(p.screen(), p.screen().contains("not Connection"));
	}
}
