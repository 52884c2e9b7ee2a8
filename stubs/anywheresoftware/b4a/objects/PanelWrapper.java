// Stand-in for the B4A runtime's PanelWrapper (anywheresoftware.b4a.objects), written from this project's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override protected View newView(Context c) { return new BALayout(c); }

    // Adds <eventName>_touch(action, x, y); a sub returning false lets the touch through.
    @Override protected void wire(BA ba, String eventName) {
        super.wire(ba, eventName);
        final String e = this.eventName + "_touch";
        if (this.eventName.isEmpty() || !ba.subExists(e)) return;
        getObject().setOnTouchListener((v, m) -> !Boolean.FALSE.equals(ba.raiseEvent(v, e, m.getAction(), m.getX(), m.getY())));
    }

    static ViewGroup.LayoutParams params(ViewGroup parent, int l, int t, int w, int h) {
        if (parent instanceof BALayout) return new BALayout.LayoutParams(l, t, w, h);
        ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(w, h);
        p.leftMargin = l;
        p.topMargin = t;
        return p;
    }

    public void AddView(View v, int left, int top, int width, int height) { getObject().addView(v, params(getObject(), left, top, width, height)); }

    public ConcreteViewWrapper GetView(int i) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(getObject().getChildAt(i));
        return w;
    }

    public void RemoveAllViews() { getObject().removeAllViews(); }

    public BA.IterableList GetAllViewsRecursive() {
        ArrayList<View> all = new ArrayList<>();
        collect(getObject(), all);
        return new BA.IterableList() {
            public int getSize() { return all.size(); }
            public Object Get(int i) { return all.get(i); }
        };
    }

    private static void collect(ViewGroup g, ArrayList<View> out) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            out.add(c);
            if (c instanceof ViewGroup cg) collect(cg, out);
        }
    }

    // Inflates res/layout/<name>.xml (root <merge>) into this panel, binds each view with an id to the module field
    // _<id> and to events named <id> (or the value of its <tag android:id="@+id/event_name">), then runs LS_<name>.
    public LayoutValues LoadLayout(String name, BA ba) {
        // B4A's own LoadLayout reads a designer .bal file from the assets; this stub reads only
        // the Android XML layout resource of the same name.
        ViewGroup panel = getObject();
        Context ctx = panel.getContext();
        Resources res = ctx.getResources();
        String pkg = ctx.getPackageName();
        FrameLayout tmp = new FrameLayout(ctx);
        LayoutInflater.from(ctx).inflate(res.getIdentifier(name, "layout", pkg), tmp, true);
        ArrayList<View> views = new ArrayList<>();
        while (tmp.getChildCount() > 0) {
            View v = tmp.getChildAt(0);
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            tmp.removeViewAt(0);
            panel.addView(v, params(panel, 0, 0, lp.width, lp.height));
            views.add(v);
            if (v instanceof ViewGroup g) collect(g, views);
        }
        Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        Class<?> cls = target != null ? target.getClass() : ba.htSubs.values().iterator().next().getDeclaringClass();
        int evId = res.getIdentifier("event_name", "id", pkg);
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors = new HashMap<>();
        try {
            for (View v : views) {
                if (v.getId() == View.NO_ID) continue;
                String id = res.getResourceEntryName(v.getId());
                ViewWrapper<?> vw = null;
                Field f = null;
                try { f = cls.getField("_" + id); } catch (NoSuchFieldException ignored) { }
                if (f != null && AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
                    @SuppressWarnings("unchecked") AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) f.getType().getDeclaredConstructor().newInstance();
                    w.setObject(v);
                    f.set(Modifier.isStatic(f.getModifiers()) ? null : target, w);
                    if (w instanceof ViewWrapper<?> x) vw = x;
                }
                if (vw == null) vw = wrapperFor(v);
                Object ev = evId == 0 ? null : v.getTag(evId);
                vw.wire(ba, ev != null ? ev.toString() : id);
                anchors.put(id.toLowerCase(BA.cul), new LayoutBuilder.ViewWrapperAndAnchor(vw));
            }
            LayoutValues lv = new LayoutValues();
            Class<?> script;
            try { script = Class.forName(cls.getPackage().getName() + ".designerscripts.LS_" + name); } catch (ClassNotFoundException e) { return lv; }
            script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
                    .invoke(null, ba, panel, lv, new HashMap<>(), anchors, size(panel, ba, true), size(panel, ba, false), res.getDisplayMetrics().density);
            return lv;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static ViewWrapper<?> wrapperFor(View v) {
        ViewWrapper w = v instanceof TextView ? new LabelWrapper() : v instanceof ImageView ? new ImageViewWrapper()
                : v instanceof ViewGroup ? new PanelWrapper() : new ConcreteViewWrapper();
        w.setObject(v);
        return w;
    }

    // The panel's size: its LayoutParams, else its laid-out size, else the activity's, else the screen's.
    private static int size(ViewGroup p, BA ba, boolean width) {
        ViewGroup.LayoutParams lp = p.getLayoutParams();
        int s = lp == null ? -1 : width ? lp.width : lp.height;
        if (s <= 0) s = width ? p.getWidth() : p.getHeight();
        if (s <= 0 && ba.vg != null) s = width ? ba.vg.getWidth() : ba.vg.getHeight();
        DisplayMetrics dm = p.getResources().getDisplayMetrics();
        return s > 0 ? s : width ? dm.widthPixels : dm.heightPixels;
    }
}
