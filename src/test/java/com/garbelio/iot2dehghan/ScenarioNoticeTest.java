package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J7: a scenario the gateway ran ($ENAR<key>1#) is told by name once the user turned scenario notices on. */
@RunWith(RobolectricTestRunner.class)
public class ScenarioNoticeTest {
	@Test
	public void ranScenarioIsToldByName() throws Exception {
		Phone p = new Phone().start().users("1", "Home", "C1");
		p.frame("$ENARC1#;;C1"); // notices of scenarios are off until set
		assertNull(p.notification(2));
		func.putUserString(new BA(p.app, null, null, p.app.getPackageName(), "host"), "checkScenario", "1", "1");
		p.frame("$ENARC1#;;C1");
		assertEquals("Enter Scenario | User: Home", p.notification(2));
		assertEquals(menu.class, p.front().getClass());
	}
}
