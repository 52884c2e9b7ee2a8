package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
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
		p.tap("Door Phone Log").tap("Video Iphone 1"); // no chip id stored yet: no request, and no wait left open
		assertFalse(p.screen(), p.screen().contains("Please Wait"));
		p.back();
		func.putUserString(new BA(p.app, null, null, p.app.getPackageName(), "t"), "IdChipId", p.gateway.chipId, "1");
		// the gateway's log as its download leaves it (sd6a.db); it keeps a snapshot for the first call
		SQLiteDatabase log = SQLiteDatabase.openOrCreateDatabase(new File(p.app.getFilesDir(), "sd6a.db"), null);
		log.execSQL("CREATE TABLE iphone_log (types TEXT, time TEXT)");
		log.execSQL("INSERT INTO iphone_log VALUES ('Video Iphone 1','2024-05-10##12:30'), ('Parking 1','2024-05-11##08:00')");
		log.close();
		byte[] picture = {1, 2, 3};
		p.gateway.pictures.put("2024-05-10##12:30", picture);
		p.tap("Door Phone Log");
		assertTrue(p.screen(), p.screen().contains("Door Bell 1")); // nam2e, from classadddb's migration at start
		p.tap("Video Iphone 1").waitMs(300);
		assertTrue(p.gateway.received.contains("new2User5Dl##iph"));
		assertTrue(p.screen(), p.screen().contains("2024-05-10 12:30"));
		assertFalse(p.screen().contains("2024-05-11"));
		p.tap("\ue5c8").waitMs(4800); // FTP check (2.5 s + 1.5 s), then the request and the download
		assertTrue(p.gateway.received.contains("newPicDlIph--2024-05-10##12:30--Video Iphone 1"));
		assertArrayEquals(picture, Files.readAllBytes(new File(p.app.getFilesDir(), "screen/" + p.gateway.chipId + "_2024-05-10##12:30").toPath()));
		assertTrue(p.gateway.received.contains("dlPicDlIph"));
		assertTrue(actlogiphone.mostCurrent._ptar2panel.getVisible());
	}
}
