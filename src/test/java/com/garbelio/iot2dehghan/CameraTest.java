package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
	@Test
	public void gridListsTheUsersCamerasAndEachPlayerReportsTheFailedConnection() throws Exception {
		Phone p = new Phone().start();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(p.app.getFilesDir(), "camera.db").getPath(), null, 0);
		for (Object[] cam : new Object[][] {{"1", "Gate", 1}, {"1", "Yard", 0}, {"1", "Hall", 3}, {"2", "Other user", 1}})
			db.execSQL("INSERT INTO cam (karbar,name,user,pass,ip,ip2,port,port2,channel,mainstreem,whichIpLink1,whichIpLink2,kdtRtsp)"
					+ " VALUES (?,?,'admin','pw','127.0.0.1','127.0.0.1',8554,9554,2,1,1,1,?)", cam);
		db.close();
		p.tap("Cameras").waitMs(300);
		String grid = p.screen();
		assertTrue(grid, grid.contains("Gate") && grid.contains("Yard") && grid.contains("Hall") && !grid.contains("Other user"));
		// VLC (kdtRtsp 1): the second address first, then the first one; the player stand-in fails both
		p.tap("Gate").waitMs(300);
		assertTrue(p.screen(), p.screen().contains("Connection Fail"));
		assertEquals("rtsp://admin:pw@127.0.0.1:8554/cam/realmonitor?channel=2&subtype=1", actcamera.mostCurrent._camera._vlchelper._opstring);
		p.waitMs(2000);
		p.tap("Yard").waitMs(300); // QV SDK (kdtRtsp 0)
		assertTrue(p.screen(), p.screen().contains("Connection Fail"));
		p.waitMs(2500);
		p.tap("Hall").waitMs(300); // IMS / i8h (kdtRtsp 3)
		assertTrue(p.screen(), p.screen().contains("initialization failed"));
	}
}
