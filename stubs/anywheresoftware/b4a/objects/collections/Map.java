// Stand-in for the B4A runtime's Map (anywheresoftware.b4a.objects.collections.Map), written from this project's calls.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Unlike the B4A Map, this stub has no GetDefault, Size, Values or GetKeyAt.
 */
public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
	public void Initialize() { setObject(new LinkedHashMap<>()); }
	public Object Put(Object key, Object value) { return getObject().put(key, value); }
	public Object Get(Object key) { return getObject().get(key); }
	public boolean ContainsKey(Object key) { return getObject().containsKey(key); }
	public Object Remove(Object key) { return getObject().remove(key); }
	public void Clear() { getObject().clear(); }
	public BA.IterableList Keys() {
		List l = new List();
		l.setObject(new ArrayList<>(getObject().keySet()));
		return l;
	}
}
