// Stand-in for the B4A JavaObject library (anywheresoftware.b4j.object.JavaObject): reflective calls, written from this project's calls.
package anywheresoftware.b4j.object;

import android.content.Context;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	// The current activity of the module when there is one, else the BA's context (service, application).
	public JavaObject InitializeContext(BA ba) {
		BA a = ba.activity == null && ba.sharedProcessBA != null && ba.sharedProcessBA.activityBA != null ? ba.sharedProcessBA.activityBA.get() : null;
		Context c = ba.activity != null ? ba.activity : a != null && a.activity != null ? a.activity : ba.context;
		setObject(c);
		return this;
	}

	// Static methods of the class are then called through RunMethod.
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(find(className));
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		Constructor<?> c = (Constructor<?>) match(find(className).getDeclaredConstructors(), null, args);
		setObject(c.newInstance(args == null ? new Object[0] : args));
		return this;
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		Object o = getObject();
		Class<?> c = o instanceof Class<?> k ? k : o.getClass();
		for (Class<?> k = c; k != null; k = k.getSuperclass()) {
			Executable m = match(k.getDeclaredMethods(), name, args);
			if (m != null) return ((Method) m).invoke(o instanceof Class ? null : o, args == null ? new Object[0] : args);
		}
		throw new NoSuchMethodException(c.getName() + "." + name);
	}

	// "a.b.Outer.Inner" also finds the nested class a.b.Outer$Inner.
	private static Class<?> find(String name) throws ClassNotFoundException {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			int i = name.lastIndexOf('.');
			if (i < 0) throw e;
			return find(name.substring(0, i) + "$" + name.substring(i + 1));
		}
	}

	// First executable with that name (any, for constructors) whose parameters take the arguments (boxed primitives included).
	private static Executable match(Executable[] list, String name, Object[] args) {
		int n = args == null ? 0 : args.length;
		outer:
		for (Executable m : list) {
			if (name != null && !m.getName().equals(name) || m.getParameterCount() != n) continue;
			Class<?>[] p = m.getParameterTypes();
			for (int i = 0; i < n; i++)
				if (args[i] == null ? p[i].isPrimitive() : !MethodType.methodType(p[i]).wrap().returnType().isInstance(args[i])) continue outer;
			m.setAccessible(true);
			return m;
		}
		return null;
	}
}
