// Stand-in for the B4A RotateLoading library (rotateloadingwrapper.rotateLoadingWrapper), written from qvclass's and vlcclass's calls:
// two arcs turning around the centre, fading in on start().
package rotateloadingwrapper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import anywheresoftware.b4a.objects.ViewWrapper;

public class rotateLoadingWrapper extends ViewWrapper<View> {
    private long fadeIn;

    @Override
    protected View newView(Context c) { return new Arcs(c); }

    private Arcs arcs() { return (Arcs) getObject(); }

    public void setCircleWidth(int dip) { arcs().paint.setStrokeWidth(dip * arcs().getResources().getDisplayMetrics().density); }
    public void setCircleColor(int c) { arcs().color = c; }
    public void setShadowColor(int c) { arcs().shadow = c; }
    public void setFadeInTime(long ms) { fadeIn = ms; }
    // Fading out belongs to stopping, which nothing asks for.
    public void setFadeOutTime(long ms) { }

    public void start() {
        Arcs a = arcs();
        a.setAlpha(0);
        a.animate().alpha(1).setDuration(fadeIn);
        ValueAnimator spin = ValueAnimator.ofFloat(0, 360);
        spin.setDuration(1000);
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.addUpdateListener(v -> { a.angle = (float) v.getAnimatedValue(); a.invalidate(); });
        spin.start();
    }

    private static class Arcs extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int color = Color.WHITE, shadow = 0x33000000;
        float angle;

        Arcs(Context c) {
            super(c);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas c) {
            float s = paint.getStrokeWidth() * 1.5f, o = paint.getStrokeWidth() / 2;
            for (int i = 0; i < 2; i++) {
                paint.setColor(i == 0 ? shadow : color);
                float d = i == 0 ? o : 0;
                c.drawArc(s + d, s + d, getWidth() - s + d, getHeight() - s + d, angle, 100, false, paint);
                c.drawArc(s + d, s + d, getWidth() - s + d, getHeight() - s + d, angle + 180, 100, false, paint);
            }
        }
    }
}
