// Stand-in for the B4A runtime's List (anywheresoftware.b4a.objects.collections.List), written from this project's calls.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

/**
 * Unlike the B4A List, this stub has no InsertAt, Sort or Initialize2.
 */
public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
	public void Initialize() { setObject(new ArrayList<>()); }
	public void Add(Object item) { getObject().add(item); }
	public void AddAll(List list) { getObject().addAll(list.getObject()); }
	public void Clear() { getObject().clear(); }
	public Object Get(int index) { return getObject().get(index); }
	public void Set(int index, Object item) { getObject().set(index, item); }
	public int getSize() { return getObject().size(); }
	public int IndexOf(Object item) { return getObject().indexOf(item); }
	public void RemoveAt(int index) { getObject().remove(index); }
}
