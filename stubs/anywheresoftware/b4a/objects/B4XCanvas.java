// Stand-in for the B4A runtime's B4XCanvas (+ B4XRect, B4XPath) in anywheresoftware.b4a.objects: draws into a bitmap shown by a view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class B4XCanvas {
    private View view;
    private Bitmap bmp;
    private Canvas cvs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public void Initialize(B4XViewWrapper v) {
        view = v.getObject();
        bmp = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        cvs = new Canvas(bmp);
    }

    public B4XRect getTargetRect() {
        B4XRect r = new B4XRect();
        r.Initialize(0, 0, bmp.getWidth(), bmp.getHeight());
        return r;
    }

    public void ClipPath(B4XPath p) { cvs.save(); cvs.clipPath(p.path); }
    public void RemoveClip() { cvs.restore(); }

    public void DrawRect(B4XRect r, int color, boolean filled, float strokeWidth) {
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        cvs.drawRect(r.rect, paint);
    }

    public void DrawBitmap(Bitmap b, B4XRect r) {
        paint.setColor(0xFF000000);
        cvs.drawBitmap(b, null, r.rect, paint);
    }

    public void Invalidate() { view.setBackground(new BitmapDrawable(view.getResources(), bmp)); }

    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        B4XViewWrapper.B4XBitmapWrapper w = new B4XViewWrapper.B4XBitmapWrapper();
        w.setObject(bmp.copy(Bitmap.Config.ARGB_8888, true));
        return w;
    }

    public void Release() { cvs = null; }

    /**
     * Unlike the XUI B4XRect, which also exposes Left, Top, Right, Bottom, CenterX and CenterY,
     * this stub offers only Initialize, Width and Height.
     */
    public static class B4XRect {
        final RectF rect = new RectF();
        public void Initialize(float left, float top, float right, float bottom) { rect.set(left, top, right, bottom); }
        public float getWidth() { return rect.width(); }
        public float getHeight() { return rect.height(); }
    }

    public static class B4XPath {
        final Path path = new Path();
        public B4XPath InitializeRoundedRect(B4XRect r, float radius) {
            path.reset();
            path.addRoundRect(r.rect, radius, radius, Path.Direction.CW);
            return this;
        }
    }
}
