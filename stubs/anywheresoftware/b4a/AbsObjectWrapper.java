// Stand-in for the B4A runtime's AbsObjectWrapper (anywheresoftware.b4a.AbsObjectWrapper): holds one wrapped
// object, written from this project's calls.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T o) {
        object = o;
    }

    public T getObjectOrNull() {
        return object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    // Wraps o (or the object o itself wraps) in w and returns w.
    @SuppressWarnings("unchecked")
    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W w, Object o) {
        if (o instanceof AbsObjectWrapper) o = ((AbsObjectWrapper<?>) o).getObjectOrNull();
        ((AbsObjectWrapper<Object>) w).setObject(o);
        return w;
    }
}
