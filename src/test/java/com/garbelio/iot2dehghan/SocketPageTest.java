/*
 * Opens a socket page and checks four things: On sends the socket command, the view found by C
 * then has the colour 0xffd7d717, a long press on that view sends RBK1LED, and two backs return to
 * the menu.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocketPageTest {
	@Test
	public void socketsSwitchThroughTheGatewayAndShowItsAnswer() throws Exception {
		Phone p = new Phone().start().row("rooms_sel", "K", "Kitchen", "1").row("control", "2", "K", "[\"Kettle\"]", "Sockets", "1");
		p.tap("Kitchen").tap("Sockets");
		assertTrue(p.screen(), p.screen().contains("\"Socket\"") && p.screen().contains("\"Kettle\""));
		p.tap("On").waitMs(300);
		assertTrue(p.gateway.received.toString(), p.gateway.received.contains("$CBK101#"));
		assertEquals(0xffd7d717, ((TextView) p.find("C")).getCurrentTextColor());
		p.longPress("C").waitMs(300);
		assertTrue(p.gateway.received.toString(), p.gateway.received.contains("$RBK1LED#"));
		p.back().back();
		assertEquals(menu.class, p.front().getClass());
	}
}
