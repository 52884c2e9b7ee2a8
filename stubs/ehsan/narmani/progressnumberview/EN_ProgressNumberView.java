// Stand-in for the B4A EN_ProgressNumberView library (ehsan.narmani.progressnumberview), written from setting's calls: a bar with the
// reached part, the percentage as a number, and the unreached part.
package ehsan.narmani.progressnumberview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import anywheresoftware.b4a.objects.ViewWrapper;

public class EN_ProgressNumberView extends ViewWrapper<View> {
    @Override
    protected View newView(Context c) { return new Bar(c); }

    private Bar bar() { return (Bar) getObject(); }

    public void SetProgress(int p) { bar().progress = Math.max(0, Math.min(100, p)); bar().invalidate(); }
    public void SetProgressColor(int c) { bar().reached = c; bar().invalidate(); }
    public void SetProgressTextColor(int c) { bar().text.setColor(c); bar().invalidate(); }
    public void SetProgressTextSize(int px) { bar().text.setTextSize(px); bar().invalidate(); }
    public void SetUnreachedBarColor(int c) { bar().unreached = c; bar().invalidate(); }

    private static class Bar extends View {
        int progress, reached = 0xFF3498DB, unreached = Color.LTGRAY;
        final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG), line = new Paint(Paint.ANTI_ALIAS_FLAG);

        Bar(Context c) {
            super(c);
            text.setTextSize(14 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas c) {
            String s = progress + "%";
            float tw = text.measureText(s), gap = 4 * getResources().getDisplayMetrics().density, y = getHeight() / 2f;
            float x = (getWidth() - tw - 2 * gap) * progress / 100f, t = y / 6;
            line.setColor(reached);
            if (x > 0) c.drawRect(0, y - t, x, y + t, line);
            c.drawText(s, x + gap, y - (text.descent() + text.ascent()) / 2, text);
            line.setColor(unreached);
            c.drawRect(x + tw + 2 * gap, y - t / 2, getWidth(), y + t / 2, line);
        }
    }
}
