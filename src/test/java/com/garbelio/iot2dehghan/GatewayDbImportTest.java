package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.BA;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The databases the gateway announces when the app links (its configuration, its music list) are downloaded by FTP
 *  and imported by readserco: the configuration becomes the next main database, with its settings and cameras. */
@RunWith(RobolectricTestRunner.class)
public class GatewayDbImportTest {
	static SQLiteDatabase db(File f) {
		return SQLiteDatabase.openOrCreateDatabase(f, null);
	}

	@Test
	public void theConfigurationBecomesTheNextMainDatabaseAndTheMusicListReplacesTheTables() throws Exception {
		Phone p = new Phone().ftp().start().waitMs(500);
		File dir = p.app.getFilesDir();
		BA ba = new BA(p.app, null, null, p.app.getPackageName(), "t");
		assertEquals("al1lkol2.db", func._getsetting(ba, "nameMainDB"));
		assertTrue(new File(dir, "al1lkol2.db").exists() && !new File(dir, "al1lkol1.db").exists());
		assertEquals("09120000002", func._getsetting(ba, "PhoneSet"));
		assertEquals("127.0.0.1:" + p.gateway.port(), func._getsetting(ba, "changeips"));
		assertEquals("-1", func._getsetting(ba, "passSetting")); // a listed key the configuration leaves out
		SQLiteDatabase cams = db(new File(dir, "camera.db"));
		assertEquals("1", DatabaseUtils.stringForQuery(cams, "SELECT karbar FROM cam WHERE name='Porch'", null));
		cams.close();
		SQLiteDatabase main = db(new File(dir, "al1lkol2.db"));
		assertEquals(3, DatabaseUtils.queryNumEntries(main, "all_musics"));
		assertEquals("Sea.mp3", DatabaseUtils.stringForQuery(main, "SELECT name FROM fav_name_music WHERE id_list=1", null));
		main.close();
		assertTrue(p.gateway.received.contains("finishDl"));
	}
}
