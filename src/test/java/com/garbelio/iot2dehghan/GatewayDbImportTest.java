package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.BA;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** readserco's imports as library calls: nothing in the present code says when these three downloads finished. */
@RunWith(RobolectricTestRunner.class)
public class GatewayDbImportTest {
	static SQLiteDatabase db(File f) {
		return SQLiteDatabase.openOrCreateDatabase(f, null);
	}

	@Test
	public void musicAndSecurityLogsReplaceTheTablesAndAConfigurationBecomesTheNextMainDatabase() throws Exception {
		Phone p = new Phone().start();
		File dir = p.app.getFilesDir();
		BA ba = new BA(p.app, null, null, p.app.getPackageName(), "t");
		SQLiteDatabase m = db(new File(dir, "sd5a.db")), s = db(new File(dir, "sd7a.db"));
		m.execSQL("CREATE TABLE all_musics (id INTEGER, name TEXT)");
		m.execSQL("CREATE TABLE fav_list_music (id INTEGER, name TEXT)");
		m.execSQL("CREATE TABLE fav_name_music (id INTEGER, name TEXT, id_list INTEGER)");
		m.execSQL("INSERT INTO all_musics VALUES (1,'Rain'),(2,'Sea')");
		s.execSQL("CREATE TABLE log_sec (sec TEXT, time TEXT, ac_de TEXT)");
		s.execSQL("INSERT INTO log_sec VALUES ('H','2024-05-10##12:00','1')");
		m.close();
		s.close();
		File cfg = new File(dir, "hanta/dbs/9.db"); // a full configuration: a main database with cam, iphone and xml_map
		cfg.getParentFile().mkdirs();
		Files.copy(p.app.getAssets().open("allkol.db"), cfg.toPath());
		SQLiteDatabase c = db(cfg);
		c.execSQL("INSERT INTO cam (name,ip,kdtRtsp) VALUES ('Porch','127.0.0.1',1)");
		c.execSQL("INSERT INTO xml_map VALUES ('PhoneSet','09120000002'),('unknownKey','x')");
		c.close();
		readserco rs = new readserco();
		rs._initialize(menu.processBA);
		rs._copymusicdb();
		rs._copyseclogdb();
		SQLiteDatabase main = db(new File(dir, "al1lkol1.db"));
		assertEquals(2, DatabaseUtils.queryNumEntries(main, "all_musics"));
		assertEquals("1", DatabaseUtils.stringForQuery(main, "SELECT ac_de FROM log_sec WHERE sec='H'", null));
		main.close();
		rs._setchangedbs("9", true);
		p.waitMs(300);
		assertEquals("al1lkol2.db", func._getsetting(ba, "nameMainDB"));
		assertTrue(new File(dir, "al1lkol2.db").exists() && !new File(dir, "al1lkol1.db").exists());
		assertEquals("09120000002", func._getsetting(ba, "PhoneSet"));
		assertEquals("-1", func._getsetting(ba, "unknownKey"));
		SQLiteDatabase cams = db(new File(dir, "camera.db"));
		assertEquals("1", DatabaseUtils.stringForQuery(cams, "SELECT karbar FROM cam WHERE name='Porch'", null));
		cams.close();
		assertTrue(p.gateway.received.contains("finishDl"));
	}
}
