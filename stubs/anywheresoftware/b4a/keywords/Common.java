// Stand-in for the B4A runtime's core keywords (anywheresoftware.b4a.keywords.Common), written from this project's calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final Locale stringLocale = Locale.US;
    public static final float Density = Resources.getSystem().getDisplayMetrics().density;
    public static final B4AApplication Application = new B4AApplication();
    public static final Bit Bit = new Bit();
    public static final Colors Colors = new Colors();
    public static final DateTime DateTime = new DateTime();
    public static final File File = new File();
    public static final Gravity Gravity = new Gravity();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final Regex Regex = new Regex();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    private static ProgressDialog progress;

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    // ---- the activity a BA belongs to (a process BA reaches its activity through sharedProcessBA) ----
    private static BA activityBA(BA ba) {
        BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        return a != null ? a : ba;
    }

    private static Activity activity(BA ba) {
        Activity a = ba.activity != null ? ba.activity : activityBA(ba).activity;
        return a == null || a.isFinishing() ? null : a;
    }

    // ---- units ----
    public static int DipToCurrent(int length) {
        return Math.round(Density * length);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100f * screenSize(ba, true));
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100f * screenSize(ba, false));
    }

    private static int screenSize(BA ba, boolean width) {
        ViewGroup vg = ba.vg != null ? ba.vg : activityBA(ba).vg;
        int v = vg == null ? 0 : width ? vg.getWidth() : vg.getHeight();
        if (v > 0) return v;
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }

    // ---- calling subs ----
    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSub(ba, component, sub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
        return callSub(ba, component, sub, arg);
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        return callSub(ba, component, sub, arg1, arg2);
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        // A receiver module is started first, as B4A does: a broadcast to it runs its Receiver_Receive before the sub.
        if (component instanceof Class && android.content.BroadcastReceiver.class.isAssignableFrom((Class<?>) component))
            BA.applicationContext.sendBroadcast(new Intent(BA.applicationContext, (Class<?>) component));
        // B4A's CallSubDelayed starts a paused activity or a stopped service before running the
        // sub, but this stub only posts the call, so callSub drops it when the module's
        // mostCurrent is null.
        BA.handler.post(() -> callSub(ba, component, sub));
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        // This stub neither sends the receiver broadcast that CallSubDelayed sends nor starts the
        // target module, unlike B4A, so a module that is not running gets nothing.
        BA.handler.post(() -> callSub(ba, component, sub, arg));
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        return findSub(component, sub) != null;
    }

    // component: a module Class (activity, service, code module), or a class-module instance. A module that is
    // not running (its mostCurrent is null), an uninitialized instance or a missing sub gives "".
    private static Object callSub(BA ba, Object component, String sub, Object... args) {
        if (component instanceof Class) {
            try {
                Field f = ((Class<?>) component).getDeclaredField("mostCurrent");
                f.setAccessible(true);
                if (f.get(null) == null) return "";
            } catch (ReflectiveOperationException ignored) {
            }
        }
        Object old = BA.senderHolder.get();
        try {
            if (component instanceof BA.SubDelegator && findSub(component, sub) != null) {
                Object r = ((BA.SubDelegator) component).callSub(sub, null, args);
                if (r != BA.SubDelegator.SubNotFound) return r;
            }
            Method m = findSub(component, sub);
            if (m == null) return "";
            Class<?>[] p = m.getParameterTypes();
            Object[] a = new Object[p.length];
            int k = 0;
            if (p.length == args.length + 1 && p[0] == BA.class) a[k++] = ba;
            for (int i = 0; k < p.length; k++, i++) a[k] = i < args.length ? args[i] : null;
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : component, a);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            BA.senderHolder.set(old);
        }
    }

    private static Method findSub(Object component, String sub) {
        if (component == null || component instanceof B4AClass.ImplB4AClass && ((B4AClass.ImplB4AClass) component).ba == null)
            return null;
        Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().equalsIgnoreCase("_" + sub)) {
                m.setAccessible(true);
                return m;
            }
        }
        return null;
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    // ---- resumable subs: BA.raiseEvent resumes the subs parked here ----
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        BA.waiting.add(new Object[] {event.toLowerCase(BA.cul), ba, rs, senderFilter});
    }

    public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
        Object token = new Object();
        WaitFor("%sleep", ba, rs, token);
        BA.handler.postDelayed(() -> ba.raiseEvent2(token, true, "%sleep", false), Math.max(0, ms));
    }

    // The sub waiting for this one gets "complete" with the value once the current code has returned.
    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        BA.handler.post(() -> {
            for (Object[] w : new ArrayList<>(BA.waiting)) {
                Object f = w[3] instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) w[3]).getObjectOrNull() : w[3];
                if ("complete".equals(w[0]) && f == rs) {
                    ((BA) w[1]).raiseEvent2(rs, true, "complete", false, value);
                    return;
                }
            }
        });
    }

    // ---- dialogs ----
    // Raises msgbox_result with the DialogResponse value: POSITIVE (-1) for OK, CANCEL (-3) when dismissed.
    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Activity a = activity(ba);
        if (a == null) {
            Log.w("B4A", "MsgboxAsync without an activity: " + message);
            return null;
        }
        AlertDialog d = new AlertDialog.Builder(a).setMessage(message).setTitle(title)
                .setPositiveButton("OK", (dlg, which) -> ba.raiseEvent2(dlg, true, "msgbox_result", false, which))
                .setOnCancelListener(dlg -> ba.raiseEvent2(dlg, true, "msgbox_result", false, DialogInterface.BUTTON_NEUTRAL))
                .create();
        d.show();
        return d;
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogShow2(ba, text, true);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        Activity a = activity(ba);
        if (a == null) return;
        progress = new ProgressDialog(a);
        progress.setMessage(text);
        progress.setCancelable(cancelable);
        progress.show();
    }

    public static void ProgressDialogHide() {
        if (progress == null) return;
        try {
            progress.dismiss();
        } catch (RuntimeException ignored) {
            // its window is already gone
        }
        progress = null;
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    // ---- components ----
    // o: an activity/service module Class, its module name, or an Intent (possibly wrapped).
    private static Intent intent(Object o) {
        if (o instanceof AbsObjectWrapper) o = ((AbsObjectWrapper<?>) o).getObjectOrNull();
        if (o instanceof Intent) return (Intent) o;
        try {
            Class<?> c = o instanceof Class ? (Class<?>) o
                    : Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(o).toLowerCase(BA.cul));
            return new Intent(BA.applicationContext, c);
        } catch (ClassNotFoundException e) {
            Log.w("B4A", "Module not found: " + o);
            return null;
        }
    }

    public static void StartActivity(BA ba, Object activity) {
        Intent in = intent(activity);
        if (in == null) return;
        Context c = activity(ba);
        if (c == null) {
            c = BA.applicationContext;
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(in);
    }

    public static void StartService(BA ba, Object service) {
        Intent in = intent(service);
        if (in != null) BA.applicationContext.startService(in);
    }

    public static void StopService(BA ba, Object service) {
        Intent in = intent(service);
        if (in != null) BA.applicationContext.stopService(in);
    }

    public static void ExitApplication() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // ---- bitmaps ----
    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) {
        return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), decode(dir, fileName));
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) {
        Bitmap b = decode(dir, fileName);
        float sx = Math.max(1, width) / (float) b.getWidth(), sy = Math.max(1, height) / (float) b.getHeight();
        if (keepAspectRatio) sx = sy = Math.min(sx, sy);
        b = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * sx)), Math.max(1, Math.round(b.getHeight() * sy)), true);
        return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), b);
    }

    private static Bitmap decode(String dir, String fileName) {
        try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
            Bitmap b = BitmapFactory.decodeStream(in);
            if (b == null) throw new RuntimeException("Error loading bitmap: " + fileName);
            return b;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    // ---- errors and logs ----
    public static B4AException LastException(BA ba) {
        return AbsObjectWrapper.ConvertToWrapper(new B4AException(), BA.lastException);
    }

    /**
     * This stub ignores id and color and logs every message at info level with the tag "B4A",
     * while B4A uses them to place and color the line in the IDE's log.
     */
    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    // ---- conversions and small helpers ----
    public static List ArrayToList(Object[] items) {
        java.util.List<Object> l = new ArrayList<>();
        java.util.Collections.addAll(l, items);
        return AbsObjectWrapper.ConvertToWrapper(new List(), l);
    }

    public static List ArrayToList(boolean[] items) {
        java.util.List<Object> l = new ArrayList<>();
        for (boolean b : items) l.add(b);
        return AbsObjectWrapper.ConvertToWrapper(new List(), l);
    }

    public static List ArrayToList(int[] items) {
        java.util.List<Object> l = new ArrayList<>();
        for (int i : items) l.add(i);
        return AbsObjectWrapper.ConvertToWrapper(new List(), l);
    }

    // data holds key1, value1, key2, value2, ...
    public static Map createMap(Object[] data) {
        LinkedHashMap<Object, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < data.length; i += 2) m.put(data[i], data[i + 1]);
        return AbsObjectWrapper.ConvertToWrapper(new Map(), m);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static boolean IsNumber(String s) {
        try {
            Double.parseDouble(s.trim());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance(Locale.US);
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        f.setGroupingUsed(true);
        return f.format(number);
    }

    // Smart string literal part; this project only uses the default (empty) format.
    public static String SmartStringFormatter(String format, Object value) {
        // This stub ignores format and returns the value as plain text, while B4A applies it, so a
        // part such as $1.2{x}$ gives a number with at least one integer digit and at most two
        // fraction digits there.
        return BA.ObjectToString(value);
    }
}
