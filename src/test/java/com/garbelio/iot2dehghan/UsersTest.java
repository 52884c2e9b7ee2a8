/*
 * Walks one user through the Users Setting screen: adding with and without a name, selecting,
 * editing with an empty and then a new name, scanning, entering an address and phone number, and
 * deleting. After each step it reads the stored settings through func, and the camera database
 * directly, so the checks cover what the screen saves as well as what it shows.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UsersTest {
	@Test
	public void addSelectEditAndDeleteAUser() throws Exception {
		Phone p = new Phone().start().tap("Settings").tap("Users Setting");
		BA ba = new BA(p.app, null, null, p.app.getPackageName(), "host");
		String plus = String.valueOf((char) 0xf067);
		assertTrue(p.tap(plus).screen().contains("\"Please Fill Name\""));
		p.type("Guest").tap(plus);
		assertEquals("1##2##", func._readsetting(ba, "allUser"));
		assertEquals("192.168.1.201", func._readusersetting(ba, "changeips", "2"));
		SQL cam = new SQL();
		cam.Initialize(p.app.getFilesDir().getPath(), "camera.db", false);
		// Adding the user also gives it four rows in camera.db's iphone table, keyed by user
		// number 2.
		assertEquals(4, cam.ExecQuery2("SELECT id FROM iphone WHERE karbar = ?", new String[] {"2"}).getRowCount());
		func.putUserString(ba, "changeips", "127.0.0.1:" + p.gateway.port(), "2"); // the new user's gateway is the stand-in
		p.tap("Guest");
		assertEquals("2", func._readsetting(ba, "whichUser"));
		p.longPress("Guest");
		android.widget.EditText name = actusers.mostCurrent._ed_name.getObject();
		name.setText("");
		assertTrue(p.tap("confirm").screen().contains("\"Enter Name\""));
		name.requestFocus();
		p.type("Guest2").tap("scan").waitMs(300);
		actusers.mostCurrent._ed_ip.getObject().requestFocus();
		p.type("127.0.0.1:5000");
		actusers.mostCurrent._ed_username.getObject().requestFocus();
		p.type("09120000000").tap("confirm");
		assertEquals("127.0.0.1:5000", func._readusersetting(ba, "serverIp", "2"));
		assertEquals("100000000000001", func._readusersetting(ba, "IdChipId", "2"));
		assertEquals("09120000000", func._readusersetting(ba, "PhoneSet", "2"));
		// Editing keeps user number 2 and changes only the name list.
		assertEquals("1##2##", func._readsetting(ba, "allUser"));
		assertEquals("user1##Guest2##", func._readsetting(ba, "nameAllUser"));
		Matcher m = Pattern.compile("#(\\d+) TextView \"Guest2\"").matcher(p.screen());
		assertTrue(m.find());
		// The delete control is taken to be the view numbered right after the Guest2 label, whose
		// number is parsed from the screen dump.
		p.tap("#" + (Integer.parseInt(m.group(1)) + 1));
		assertEquals("1##", func._readsetting(ba, "allUser"));
		assertEquals("-1", func._readusersetting(ba, "IdChipId", "2"));
		p.back();
		assertEquals("1", func._readsetting(ba, "whichUser"));
	}
}
