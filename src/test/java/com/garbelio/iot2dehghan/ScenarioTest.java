package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J16: with no device row every tile runs; with the device's values allowing Sleep and Music (scenario "#F#Q#") and Security & Exit ("#W#"), a tile runs its
 *  scenario, a long press then Load & Save stores one, a veiled tile answers "Not Access", and Security & Exit sends
 *  Exit then, 300 ms later, the chosen level. */
@RunWith(RobolectricTestRunner.class)
public class ScenarioTest {
	@Test
	public void scenariosRunSaveAndArmAsTheDeviceAllows() throws Exception {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		Phone p = new Phone().start().tap("Scenarios").tap("Enter").waitMs(100); // no device row: every tile is allowed
		List<String> got = p.gateway.received;
		assertEquals("$ENARC1#", got.get(got.size() - 1));
		p.back().row("device", "a1b2c3", "1;;", "1;;", "1;;", "#W#", "#F#Q#", "1;;", "");
		p.tap("Scenarios").tap("Sleep").waitMs(100);
		assertEquals("$ENARF1#", got.get(got.size() - 1));
		p.longPress("Music").longPress("Load & Save").waitMs(100);
		assertEquals("$ENARQS#", got.get(got.size() - 1));
		int sent = got.size();
		assertTrue(p.tap("Enter").screen(), p.screen().contains("\"Not Access\""));
		assertEquals(sent, got.size());
		p.swipe("left").tap("Security & Exit").tap("High Security").waitMs(400);
		assertEquals(List.of("$ENARB1#", "$SHECU1#"), got.subList(sent, got.size()));
		assertEquals("1", p.gateway.security.get("H"));
	}
}
