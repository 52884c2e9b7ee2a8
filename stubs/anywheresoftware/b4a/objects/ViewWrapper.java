// Stand-in for the B4A runtime's ViewWrapper (anywheresoftware.b4a.objects.ViewWrapper), written from this project's calls.
// Subclass hook: override `protected View newView(Context c)` to create the native view; Initialize(ba, name) then calls
// `protected void wire(BA ba, String eventName)` (override + super to add events), raising ba.raiseEvent(view, eventName + "_click") etc.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Unlike the B4A ViewWrapper, this stub has no SetLayout, RequestFocus or Invalidate, so calls to
 * those will not compile against it.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    protected View newView(Context c) { return new View(c); }

    @SuppressWarnings("unchecked")
    public void Initialize(BA ba, String eventName) {
        setObject((T) newView(ba.context));
        wire(ba, eventName);
    }

    // Raises <eventName>_click / _longclick with the native view as sender; "" means no events.
    protected void wire(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        if (this.eventName.isEmpty()) return;
        final String e = this.eventName;
        View v = getObject();
        if (ba.subExists(e + "_click")) v.setOnClickListener(x -> ba.raiseEvent(x, e + "_click"));
        if (ba.subExists(e + "_longclick")) v.setOnLongClickListener(x -> { ba.raiseEvent(x, e + "_longclick"); return true; });
    }

    private ViewGroup.LayoutParams lp() {
        View v = getObject();
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p == null) v.setLayoutParams(p = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return p;
    }

    private void set(int i, int val) {
        ViewGroup.LayoutParams p = lp();
        if (i == 2) p.width = val;
        else if (i == 3) p.height = val;
        else if (p instanceof BALayout.LayoutParams b) { if (i == 0) b.left = val; else b.top = val; }
        else if (p instanceof ViewGroup.MarginLayoutParams m) { if (i == 0) m.leftMargin = val; else m.topMargin = val; }
        getObject().setLayoutParams(p);
    }

    private int get(int i) {
        ViewGroup.LayoutParams p = lp();
        View v = getObject();
        if (i == 2) return p.width >= 0 ? p.width : v.getWidth();
        if (i == 3) return p.height >= 0 ? p.height : v.getHeight();
        if (p instanceof BALayout.LayoutParams b) return i == 0 ? b.left : b.top;
        if (p instanceof ViewGroup.MarginLayoutParams m) return i == 0 ? m.leftMargin : m.topMargin;
        return i == 0 ? v.getLeft() : v.getTop();
    }

    public int getLeft() { return get(0); }
    public void setLeft(int v) { set(0, v); }
    public int getTop() { return get(1); }
    public void setTop(int v) { set(1, v); }
    public int getWidth() { return get(2); }
    public void setWidth(int v) { set(2, v); }
    public int getHeight() { return get(3); }
    public void setHeight(int v) { set(3, v); }

    public Object getTag() { return getObject().getTag(); }
    public void setTag(Object tag) { getObject().setTag(tag); }
    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean b) { getObject().setVisibility(b ? View.VISIBLE : View.GONE); }
    public void setEnabled(boolean b) { getObject().setEnabled(b); }
    public void setColor(int color) { getObject().setBackgroundColor(color); }
    public void setBackground(Drawable d) { getObject().setBackground(d); }
    public void setElevation(float e) { getObject().setElevation(e); }
    public void setPadding(int[] p) { getObject().setPadding(p[0], p[1], p[2], p[3]); }
    public void BringToFront() { getObject().bringToFront(); }

    public void RemoveView() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup g) g.removeView(v);
    }

    public void SetVisibleAnimated(int ms, boolean visible) {
        View v = getObject();
        v.animate().cancel();
        if (visible) {
            if (!getVisible()) v.setAlpha(0);
            v.setVisibility(View.VISIBLE);
            v.animate().alpha(1).setDuration(ms);
        } else v.animate().alpha(0).setDuration(ms).withEndAction(() -> { v.setVisibility(View.GONE); v.setAlpha(1); });
    }
}
