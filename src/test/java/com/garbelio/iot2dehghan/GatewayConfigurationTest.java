package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gateway's configuration reaches the menu: announced when the app links, downloaded by FTP and installed. */
@RunWith(RobolectricTestRunner.class)
public class GatewayConfigurationTest {
	@Test
	public void theGatewaysRoomsAreListedDrivenAndNamedByVoice() throws Exception {
		Phone p = new Phone().ftp().start().waitMs(500);
		assertTrue(p.screen(), p.screen().contains("\"Living Room\"") && p.screen().contains("\"Bedroom\"") && p.screen().contains("\"Garden\""));
		p.say("living room light two on"); // voice control names the configured rooms too
		assertTrue(p.gateway.received.toString(), p.gateway.received.contains("$CAL201#"));
		p.tap("Living Room").tap("Lights").tap("On").waitMs(300); // the first light, Ceiling
		assertTrue(p.gateway.received.toString(), p.gateway.received.contains("$CAL101#"));
	}
}
