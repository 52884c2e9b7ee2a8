package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** actiphone: the call screen of a ring plays the door phone's camera.db iphone row, as its editor last saved it, through
 *  cameraclass (the player stand-in reaches no camera), and Close leaves it. */
@RunWith(RobolectricTestRunner.class)
public class DoorPhoneCallTest {
	@Test
	public void theCallScreenPlaysTheSavedDoorPhone() throws Exception {
		Phone p = new Phone().start().users("1", "Home", "C1");
		func.putUserString(new BA(p.app, null, null, p.app.getPackageName(), "host"), "unitNumber", "7", "1");
		p.tap("Gateway Settings").tap("Door Phone Setting").tap("Video Iphone 1");
		p.tap("#7").type("X").tap("Rtsp").tap("Confirm").back().back(); // user "adminX", RTSP
		p.frame("$OODA4007#;;C1");
		assertEquals(actiphone.class, p.front().getClass());
		assertTrue(p.screen(), p.screen().contains("\"Video Iphone 1\"") && p.screen().contains("\"Connection Fail\""));
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains("rtsp://adminX:admin123456@192.168.1.150:60002/cam/realmonitor?channel=1&subtype=1")));
		p.tap("Close");
		assertEquals(menu.class, p.front().getClass());
	}
}
