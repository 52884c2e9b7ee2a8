package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoorPhoneLogTest {
	@Test
	public void logIsImportedAndListedAndASnapshotIsFetchedByFtpAndShown() throws Exception {
		Phone p = new Phone().ftp();
		p.gatewayKey = "serverIp"; // Internet Mode: the FTP check is asked only then
		p.start();
		p.waitMs(500).tap("Door Phone Log").tap("Front Door"); // no chip id stored yet: no request, and no wait left open
		assertFalse(p.screen(), p.screen().contains("Please Wait"));
		p.back();
		func.putUserString(new BA(p.app, null, null, p.app.getPackageName(), "t"), "IdChipId", p.gateway.chipId, "1");
		p.tap("Door Phone Log"); // the gateway's log is downloaded (sd6a.db); it keeps a snapshot of each call
		p.tap("Front Door").waitMs(500); // nam2e, from the gateway's configuration
		assertTrue(p.gateway.received.contains("new2User5Dl##iph"));
		assertTrue(p.screen(), p.screen().contains("2024-05-10 12:30") && p.screen().contains("2024-05-12 18:05"));
		assertFalse(p.screen().contains("2024-05-11")); // another door phone's call
		p.tap("\ue5c8").waitMs(4800); // FTP check (2.5 s + 1.5 s), then the request and the download
		assertTrue(p.gateway.received.contains("newPicDlIph--2024-05-12##18:05--Video Iphone 1"));
		assertArrayEquals(Files.readAllBytes(new File("stubs/gateway/snapshot.png").toPath()), Files.readAllBytes(new File(p.app.getFilesDir(), "screen/" + p.gateway.chipId + "_2024-05-12##18:05").toPath()));
		assertTrue(p.gateway.received.contains("dlPicDlIph"));
		assertTrue(actlogiphone.mostCurrent._ptar2panel.getVisible());
	}
}
