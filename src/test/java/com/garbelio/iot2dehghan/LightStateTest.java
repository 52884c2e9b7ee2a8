/*
 * Checks a light listed in light_drn as Toilet, whose switches go out as S frames. On reopening
 * the page, the state comes from the last saved answer unless sendCheck is 1; then the page asks
 * the gateway and shows its answer.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LightStateTest {
	@Test
	public void toiletLightUsesSFramesAndStatesComeBackFromSavedAnswersOrRwc() throws Exception {
		Phone p = new Phone().start().row("rooms_sel", "K", "Kitchen", "1").row("control", "1", "K", "[\"Mirror\"]", "Lights", "1")
			.row("light_drn", "K", "1", "Toilet", "1");
		p.tap("Kitchen").tap("Lights").tap("Off").waitMs(300).tap("On").waitMs(300);
		// The list holds only these two frames, in tap order.
		assertEquals("[$CAK1S0#, $CAK1S1#]", p.gateway.received.toString());
		p.back().tap("Lights"); // sendCheck unset: the state comes from the saved answer, nothing is asked
		assertEquals(0xffd7d717, ((TextView) p.find("A")).getCurrentTextColor());
		assertEquals(2, p.gateway.received.size());
		p.gateway.outputs.put("AK1", "0"); // switched off at the wall
		func._putsetting(new BA(p.app, null, null, p.app.getPackageName(), "host"), "sendCheck", "1");
		p.back().tap("Lights").waitMs(300); // now the page asks the gateway
		// Index 2: the query follows the two switch frames. The icon below turns black because the
		// gateway now holds AK1 at 0.
		assertEquals("rwcAK##1##1#", p.gateway.received.get(2));
		assertEquals(0xff000000, ((TextView) p.find("A")).getCurrentTextColor());
	}
}
