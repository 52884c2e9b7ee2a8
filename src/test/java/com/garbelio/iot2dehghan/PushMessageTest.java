package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12: the start subscribes to the topic "general"; a push message's title is handled like a gateway frame once the
 *  app is not shown (while shown, the link already gave it). */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
	@Test
	public void pushTitleReachesClassback() throws Exception {
		Phone p = new Phone().start().users("1", "Home", "C1");
		assertEquals("[general]", FirebaseMessageWrapper.topics.toString());
		assertEquals("", firebasemessaging._token); // no push server issues one here
		p.push("$SGECU1#;;C1");
		assertNull(p.notification(2));
		p.home().push("$SGECU1#;;C1");
		assertEquals("Active Gas Security | User: Home", p.notification(2));
	}
}
