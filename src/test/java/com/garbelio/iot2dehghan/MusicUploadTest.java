/*
 * Runs a local FTP server with the gateway address in Internet Mode, then picks a 5000-byte file
 * on the music upload screen. It previews the file, sends it, and checks the file's size on the
 * server, the music##rain.mp3 notice at the gateway and the success text. Confirming the upload
 * dialog's positive button then removes the file from the server.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import anywheresoftware.b4a.BA;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MusicUploadTest {
	@Test
	public void pickedMusicIsPreviewedUploadedByFtpToldToTheGatewayAndCancelDeletesIt() throws Exception {
		Phone p = new Phone().ftp();
		p.gatewayKey = "serverIp"; // Internet Mode: the FTP check is asked only then
		p.start();
		// User 1's chip id is set to the gateway's own one after start and before the music pages
		// open.
		func.putUserString(new BA(p.app, null, null, p.app.getPackageName(), "t"), "IdChipId", p.gateway.chipId, "1");
		p.tap("Music").tap("Send\nMusic").waitMs(4500); // the FTP check: 2.5 s, then 1.5 s
		p.tap("Search in Phone").choose("rain.mp3", 5000);
		assertTrue(p.screen(), p.screen().contains("1 Music"));
		// Tapping the icon text starts the preview, so the upload screen's player must report
		// playing.
		p.tap("\ue037");
		assertTrue(actuplodemp.mostCurrent._player.IsPlaying());
		p.tap("send").waitMs(1500);
		// The stored file keeps all 5000 bytes that choose fed in.
		assertEquals(5000, new File(p.ftpRoot, "rain.mp3").length());
		assertTrue(p.gateway.received.contains("music##rain.mp3"));
		assertTrue(p.screen(), p.screen().contains("Successfully Send"));
		for (Dialog d : ShadowDialog.getShownDialogs()) // Cancel of the upload dialog
			if (d.isShowing() && d instanceof AlertDialog) ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Half a second lets the removal finish before the server folder is checked.
		p.waitMs(500);
		assertFalse(new File(p.ftpRoot, "rain.mp3").exists());
	}
}
