/*
 * Builds root, then room, holding an Attributes map and a light list, and checks what map2xml
 * writes. The room must become an element whose Attributes entries are attributes, with one light
 * element per list item, indented four spaces.
 */
package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** map2xml has no caller in the present code: a library call. */
@RunWith(RobolectricTestRunner.class)
public class Map2XmlTest {
	@Test
	public void nestedMapBecomesIndentedXmlWithAttributesAndRepeatedListItems() throws Exception {
		Map attrs = new Map(), room = new Map(), root = new Map();
		// A B4A Map or List has to be initialized before Put or Add.
		attrs.Initialize();
		attrs.Put("id", "A");
		List lights = new List();
		lights.Initialize();
		lights.Add("Lamp");
		lights.Add("Spot");
		room.Initialize();
		room.Put("Attributes", attrs.getObject());
		room.Put("light", lights.getObject());
		root.Initialize();
		root.Put("room", room.getObject());
		map2xml x = new map2xml();
		x._initialize(new BA(RuntimeEnvironment.getApplication(), null, null, "com.garbelio.iot2dehghan", "t"));
		// The XML declaration is stripped, then trim and the removal of carriage returns keep the
		// check independent of the header and of line endings.
		assertEquals("<room id=\"A\">\n    <light>Lamp</light>\n    <light>Spot</light>\n</room>",
				x._toxmlstring(root).replaceAll("<\\?xml[^>]*>", "").trim().replace("\r", ""));
	}
}
