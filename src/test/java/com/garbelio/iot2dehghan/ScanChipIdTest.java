/*
 * Opens user 1's editor, stops the gateway and scans a chip id by typing it, then confirms. It
 * checks that the id is saved as faceChipId and that the editor shows it on return.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanChipIdTest {
	@Test
	public void withoutTheGatewayTheScannedChipIdFillsTheUserEditor() throws Exception {
		Phone p = new Phone().start().tap("Settings").tap("Users Setting").longPress("user1");
		// With the gateway stopped before scan is tapped, the scanned id must come back without
		// the gateway; the wait lets the lost link settle.
		p.gateway.stop();
		p.waitMs(300).tap("scan");
		assertEquals(actscan.class, p.front().getClass());
		p.type("100000000000777").tap("Confirm");
		assertEquals("100000000000777", func._readsetting(new BA(p.app, null, null, p.app.getPackageName(), "host"), "faceChipId"));
		assertEquals(actusers.class, p.front().getClass());
		assertTrue(p.screen(), p.screen().contains("EditText \"100000000000777\""));
	}
}
