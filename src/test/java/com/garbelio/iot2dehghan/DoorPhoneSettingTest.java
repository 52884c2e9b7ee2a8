package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J22 through actsetiphoneset: the door-phone list opens the editor on the chosen camera.db iphone row; Confirm saves
 *  the edited fields to that row and the editor opened again shows them. */
@RunWith(RobolectricTestRunner.class)
public class DoorPhoneSettingTest {
	@Test
	public void aDoorPhoneIsEditedAndSaved() throws Exception {
		Phone p = new Phone().start().tap("Gateway Settings").tap("Door Phone Setting").tap("Elevator Iphone 1");
		assertTrue(p.screen(), p.screen().contains("#3 TextView \"Elevator Iphone 1\""));
		p.tap("#7").type("X").tap("#19").tap("#21").tap("Rtsp").tap("Confirm"); // user, channel -1 (1 is the least) then +1, RTSP
		assertEquals(actsetiphoneset.class, p.front().getClass());
		SQL cam = new SQL();
		cam.Initialize(Common.File.getDirInternal(), "camera.db", false);
		assertEquals("adminX|2|0", cam.ExecQuerySingleResult("SELECT user||'|'||channel||'|'||kdt FROM iphone WHERE name = 'Elevator Iphone 1' AND karbar = '1'"));
		p.tap("Elevator Iphone 1");
		assertTrue(p.screen(), p.screen().contains("EditText \"adminX\"") && p.screen().contains("#20 TextView \"2\""));
	}
}
