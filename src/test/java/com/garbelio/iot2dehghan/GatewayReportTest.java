package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A report that comes within the reply window of a command, after its reply, still rings. */
@RunWith(RobolectricTestRunner.class)
public class GatewayReportTest {
	@Test
	public void aGasAlarmRightAfterAScenarioTileRings() throws Exception {
		Phone p = new Phone().start().users("1", "Home", "C1");
		p.tap("Scenarios").tap("Party").waitMs(100);
		p.frame("$ENART1#;;C1");
		assertEquals(actsecuritynoti.class, p.front().getClass());
		assertEquals("Ring Gas Alarm | User: Home", p.notification(1));
	}
}
