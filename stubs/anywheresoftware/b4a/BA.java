// Stand-in for the B4A runtime's module context (anywheresoftware.b4a.BA): sub lookup, event raising,
// conversions and module bookkeeping, written from this project's calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import anywheresoftware.b4a.objects.B4AException;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Locale cul = Locale.US;
    public static Application applicationContext;
    public static ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    // Internal, used by Common: the last caught exception, and the resumable subs parked by
    // Common.WaitFor as {lower-case event, BA, ResumableSub, sender filter}.
    public static Exception lastException;
    public static final ArrayList<Object[]> waiting = new ArrayList<>();
    private static final HashMap<Integer, IOnActivityResult> results = new HashMap<>();
    private static int nextRequest = 1;

    public Context context;
    public Activity activity;
    public ViewGroup vg;
    public BA processBA;
    public Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public Service service;
    public final SharedProcessBA sharedProcessBA;
    final String className;

    // Process BA of an activity/service (processBA == null) or the BA of an activity instance.
    public BA(Context context, BALayout vg, BA processBA, String pkg, String className) {
        if (applicationContext == null) applicationContext = (Application) context.getApplicationContext();
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        if (processBA != null) {
            htSubs = processBA.htSubs;
            sharedProcessBA = processBA.sharedProcessBA;
        } else sharedProcessBA = new SharedProcessBA();
    }

    public BA(Context context, BALayout vg, BA processBA, SharedProcessBA.ModuleType type, String className) {
        this(context, vg, processBA, (String) null, className);
    }

    // BA of a class-module instance: events go to eventsTarget, the rest comes from the parent.
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        context = parent.context;
        activity = parent.activity;
        vg = parent.vg;
        processBA = parent.processBA != null ? parent.processBA : parent;
        sharedProcessBA = parent.sharedProcessBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getDeclaredMethods()) {
            if (!m.getName().startsWith("_")) continue;
            m.setAccessible(true);
            htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.isActivityPaused = paused;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        String ev = event.toLowerCase(cul);
        if (params == null) params = new Object[0];
        resumeWaiting(sender, ev, params);
        if (!allowDuringPause && sharedProcessBA.isActivityPaused) return null;
        Method m = htSubs == null ? null : htSubs.get(ev);
        if (m == null) {
            if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + ev + " was not found in " + className);
            return null;
        }
        Object old = senderHolder.get();
        senderHolder.set(sender);
        try {
            Class<?>[] t = m.getParameterTypes();
            Object[] a = new Object[t.length];
            for (int i = 0; i < t.length; i++) a[i] = convert(i < params.length ? params[i] : null, t[i]);
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, a);
        } catch (Throwable e) {
            handleError(e, ev);
            return null;
        } finally {
            senderHolder.set(old);
        }
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public boolean raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
        handler.post(() -> raiseEvent2(sender, true, event, throwErrorIfMissingSub, params));
        return subExists(event);
    }

    /**
     * No hook ever runs here, and the result is always false; the B4A runtime calls a hook method
     * of that name when the module defines one.
     */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public void startActivityForResult(IOnActivityResult listener, Intent intent) {
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        Activity act = activity != null ? activity : a != null ? a.activity : null;
        try {
            int code = nextRequest++;
            results.put(code, listener);
            act.startActivityForResult(intent, code);
        } catch (RuntimeException e) {
            Log.w("B4A", "startActivityForResult failed", e);
            listener.ResultArrived(Activity.RESULT_CANCELED, null);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IOnActivityResult l = results.remove(requestCode);
        if (l != null) l.ResultArrived(resultCode, intent);
    }

    private void resumeWaiting(Object sender, String ev, Object[] params) {
        for (Object[] w : new ArrayList<>(waiting)) {
            Object f = unwrap(w[3]);
            if (!ev.equals(w[0]) || (f == null ? root((BA) w[1]) != root(this) : f != unwrap(sender))) continue;
            waiting.remove(w);
            try {
                ((ResumableSub) w[2]).resume((BA) w[1], params);
            } catch (Throwable e) {
                handleError(e, ev);
            }
        }
    }

    private static BA root(BA b) {
        return b.processBA != null ? b.processBA : b;
    }

    private static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
    }

    @SuppressWarnings("unchecked")
    private static Object convert(Object o, Class<?> t) throws Exception {
        if (o instanceof AbsObjectWrapper && !t.isInstance(o)) o = ((AbsObjectWrapper<?>) o).getObjectOrNull();
        if (t == boolean.class) return o != null && ObjectToBoolean(o);
        if (t == char.class) return o instanceof Character ? o : o == null ? (char) 0 : ObjectToString(o).charAt(0);
        if (t.isPrimitive()) {
            Number n = o instanceof Number ? (Number) o : o == null ? 0 : ObjectToNumber(o);
            if (t == int.class) return n.intValue();
            if (t == long.class) return n.longValue();
            if (t == float.class) return n.floatValue();
            if (t == short.class) return n.shortValue();
            if (t == byte.class) return n.byteValue();
            return n.doubleValue();
        }
        if (t == String.class && o != null && !(o instanceof String)) return ObjectToString(o);
        if (o != null && !t.isInstance(o) && AbsObjectWrapper.class.isAssignableFrom(t))
            return AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<Object>) t.getDeclaredConstructor().newInstance(), o);
        return o;
    }

    // An error in a sub goes to the starter's Application_Error; unless it returns False the error ends the app.
    private void handleError(Throwable t, String ev) {
        if (t instanceof InvocationTargetException && t.getCause() != null) t = t.getCause();
        if (t instanceof SubError) throw (SubError) t;
        Exception e = t instanceof Exception ? (Exception) t : new RuntimeException(t);
        lastException = e;
        Log.e("B4A", "Error occurred in sub " + ev + " (" + className + ")", e);
        boolean fatal = true;
        try {
            Method m = Class.forName(applicationContext.getPackageName() + ".starter")
                    .getMethod("_application_error", B4AException.class, String.class);
            fatal = (Boolean) m.invoke(null, AbsObjectWrapper.ConvertToWrapper(new B4AException(), e), Log.getStackTraceString(e));
        } catch (Throwable ignored) {
        }
        if (fatal) throw new SubError(e);
    }

    private static class SubError extends RuntimeException {
        SubError(Throwable cause) {
            super(cause);
        }
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static void Log(String msg) {
        Log.i("B4A", msg);
    }

    /**
     * Always false here; in the B4A runtime it is true when the module runs in the rapid
     * debugger's shell mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static String NumberToString(long n) {
        return Long.toString(n);
    }

    public static String ObjectToString(Object o) {
        o = unwrap(o);
        if (o instanceof Double || o instanceof Float) {
            double d = ((Number) o).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
        }
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : "true".equalsIgnoreCase(String.valueOf(o).trim());
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number ? ((Number) test).doubleValue() == ((Number) v).doubleValue()
                    : String.valueOf(test).equals(String.valueOf(v))) return i;
        }
        return -1;
    }

    public static <T> T getEnumFromString(Class<T> c, String name) {
        for (T t : c.getEnumConstants()) if (((Enum<?>) t).name().equals(name)) return t;
        throw new IllegalArgumentException(name);
    }

    // A B4A user type prints as [field=value, ...].
    public static String TypeToString(Object o, boolean clean) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            if (sb.length() > 1) sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException e) {
                sb.append(f.getName());
            }
        }
        return sb.append(']').toString();
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent data);
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean isActivityPaused;

        public enum ModuleType { RECEIVER }
    }

    public @interface ShortName {
        String value();
    }

    public @interface Author {
        String value();
    }

    public @interface Version {
        float value();
    }
}
