package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.BA;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings -> back resets the link markers; the menu's mode writes them again from the live Internet link. */
@RunWith(RobolectricTestRunner.class)
public class SettingsBackUploadTest {
	@Test
	public void afterSettingsTheUploadStillFindsTheGatewaysFtp() throws Exception {
		Phone p = new Phone().ftp();
		p.gatewayKey = "serverIp";
		p.start();
		func.putUserString(new BA(p.app, null, null, p.app.getPackageName(), "t"), "IdChipId", p.gateway.chipId, "1");
		p.tap("Settings").back().tap("Music").tap("Send\nMusic").waitMs(4500);
		p.tap("Search in Phone").choose("rain.mp3", 5000);
		p.tap("send").waitMs(1500);
		assertEquals(5000, new File(p.ftpRoot, "rain.mp3").length());
	}
}
