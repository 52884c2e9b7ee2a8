package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J19 with actsetcamera: the camera list of the shown user adds, edits (in actsetcamera), searches and deletes rows of
 *  camera.db cam (a new row plays by IP: whichIpLink1/2 1), and the list shows each change. */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingTest {
	@Test
	public void camerasAreAddedEditedSearchedAndDeleted() throws Exception {
		Phone p = new Phone().start().tap("Gateway Settings").tap("Camera Setting");
		p.tap("#5").tap("#5"); // the plus button, twice
		assertTrue(p.screen(), p.screen().contains("#4 TextView \"2\""));
		p.tap("#10"); // the first camera
		assertEquals(actsetcamera.class, p.front().getClass());
		p.tap("#3").type("Gate").tap("Save");
		assertEquals(actsetcameraset.class, p.front().getClass());
		SQL cam = new SQL();
		cam.Initialize(Common.File.getDirInternal(), "camera.db", false);
		assertEquals("CameraGate11", cam.ExecQuerySingleResult("SELECT group_concat(name||whichIpLink1||whichIpLink2) FROM cam WHERE id = " + actsetcameraset.selectedCamId));
		p.tap("#6").type("Gate").tap("#7").tap("#7"); // search, twice
		assertTrue(p.screen(), p.screen().split("\"CameraGate\"").length == 2 && !p.screen().contains("\"Camera\""));
		p.tap("#11"); // delete the row shown
		assertTrue(p.screen(), p.screen().contains("#4 TextView \"1\"") && !p.screen().contains("CameraGate"));
		assertEquals("Camera", cam.ExecQuerySingleResult("SELECT group_concat(name) FROM cam WHERE karbar = '1'"));
	}
}
