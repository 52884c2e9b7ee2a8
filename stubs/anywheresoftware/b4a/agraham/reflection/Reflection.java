// Stand-in for the Reflection library (anywheresoftware.b4a.agraham.reflection.Reflection), written from this project's calls.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;
import java.util.Map;

public class Reflection {
	public Object Target;

	private static final Map<String, Class<?>> PRIMITIVES = Map.of("java.lang.int", int.class, "java.lang.boolean", boolean.class,
			"java.lang.long", long.class, "java.lang.float", float.class, "java.lang.double", double.class);

	public Object GetActivity(BA ba) { return new JavaObject().InitializeContext(ba).getObject(); }

	public Object RunMethod(String method) throws Exception { return Target.getClass().getMethod(method).invoke(Target); }

	// One argument given as text, converted to the named type ("java.lang.int", "java.lang.boolean", a class name).
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> t = type(type);
		Object a = t == int.class ? Integer.valueOf(arg) : t == boolean.class ? Boolean.valueOf(arg) : t == long.class ? Long.valueOf(arg)
				: t == float.class ? Float.valueOf(arg) : t == double.class ? (Object) Double.valueOf(arg) : arg;
		return Target.getClass().getMethod(method, t).invoke(Target, a);
	}

	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		Class<?>[] t = new Class<?>[types == null ? 0 : types.length];
		for (int i = 0; i < t.length; i++) t[i] = type(types[i]);
		return Class.forName(className).getMethod(method, t).invoke(null, args);
	}

	private static Class<?> type(String name) throws ClassNotFoundException {
		Class<?> c = PRIMITIVES.get(name);
		return c != null ? c : Class.forName(name);
	}
}
