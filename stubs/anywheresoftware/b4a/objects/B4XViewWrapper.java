// Stand-in for the B4A runtime's B4XViewWrapper (+ XUI, B4XBitmapWrapper) in anywheresoftware.b4a.objects, written from this project's calls.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class B4XViewWrapper extends ViewWrapper<View> {
    // An ImageView shows the bitmap; any other view gets it as its background.
    public void SetBitmap(Bitmap b) {
        View v = getObject();
        if (v instanceof ImageView iv) iv.setImageBitmap(b);
        else v.setBackground(new BitmapDrawable(v.getResources(), b));
    }

    /**
     * The duration is ignored and the view jumps to its new bounds at once, unlike B4A's B4XView,
     * which animates the change over ms milliseconds.
     */
    public void SetLayoutAnimated(int ms, int left, int top, int width, int height) {
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }

    public static class XUI {
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            B4XViewWrapper w = new B4XViewWrapper();
            w.setObject(new BALayout(ba.context));
            w.wire(ba, eventName);
            return w;
        }

        public static B4XBitmapWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepAspect) {
            B4XBitmapWrapper b = new B4XBitmapWrapper();
            b.setObject(Common.LoadBitmapResize(dir, file, width, height, keepAspect).getObject());
            return b;
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public double getWidth() { return getObject().getWidth(); }
        public double getHeight() { return getObject().getHeight(); }
    }
}
