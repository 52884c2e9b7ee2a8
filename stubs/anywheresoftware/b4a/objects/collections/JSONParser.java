// Stand-in for the B4A runtime's JSONParser (anywheresoftware.b4a.objects.collections.JSONParser), written from this project's calls.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JSONParser {
	private JSONTokener tokener;

	public void Initialize(String text) { tokener = new JSONTokener(text); }

	@SuppressWarnings("unchecked")
	public Map NextObject() throws JSONException {
		Map m = new Map();
		m.setObject((java.util.Map<Object, Object>) convert(tokener.nextValue()));
		return m;
	}

	@SuppressWarnings("unchecked")
	public List NextArray() throws JSONException {
		List l = new List();
		l.setObject((java.util.List<Object>) convert(tokener.nextValue()));
		return l;
	}

	// JSON objects become insertion-ordered maps, arrays lists, JSON null null.
	private static Object convert(Object o) throws JSONException {
		if (o instanceof JSONObject jo) {
			java.util.Map<Object, Object> m = new LinkedHashMap<>();
			for (Iterator<String> it = jo.keys(); it.hasNext();) {
				String k = it.next();
				m.put(k, convert(jo.get(k)));
			}
			return m;
		}
		if (o instanceof JSONArray ja) {
			java.util.List<Object> l = new ArrayList<>();
			for (int i = 0; i < ja.length(); i++) l.add(convert(ja.get(i)));
			return l;
		}
		return o == JSONObject.NULL ? null : o;
	}
}
