// Stand-in for the B4A runtime's absolute layout (anywheresoftware.b4a.BALayout): each child sits at its
// left/top with its own width/height, written from this project's calls.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
    private static float deviceScale = 1;

    public BALayout(Context context) {
        super(context);
    }

    public static void setDeviceScale(float scale) {
        deviceScale = scale;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int pw = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(widthSpec);
        int ph = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(heightSpec);
        int right = 0, bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            c.measure(childSpec(lp.width, pw), childSpec(lp.height, ph));
            right = Math.max(right, lp.left + c.getMeasuredWidth());
            bottom = Math.max(bottom, lp.top + c.getMeasuredHeight());
        }
        ViewGroup.LayoutParams own = getLayoutParams();
        setMeasuredDimension(size(widthSpec, own == null ? ViewGroup.LayoutParams.WRAP_CONTENT : own.width, right),
                size(heightSpec, own == null ? ViewGroup.LayoutParams.WRAP_CONTENT : own.height, bottom));
    }

    private static int childSpec(int want, int parent) {
        if (want >= 0) return MeasureSpec.makeMeasureSpec(want, MeasureSpec.EXACTLY);
        if (parent == 0) return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        return MeasureSpec.makeMeasureSpec(parent, want == ViewGroup.LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    private static int size(int spec, int want, int content) {
        int mode = MeasureSpec.getMode(spec), s = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.EXACTLY) return s;
        int v = want >= 0 ? want : want == ViewGroup.LayoutParams.MATCH_PARENT && mode == MeasureSpec.AT_MOST ? s : content;
        return mode == MeasureSpec.AT_MOST ? Math.min(v, s) : v;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            c.layout(lp.left, lp.top, lp.left + c.getMeasuredWidth(), lp.top + c.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(0, 0, p.width, p.height);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int left, top;

        public LayoutParams(int left, int top, int width, int height) {
            super(width, height);
            this.left = left;
            this.top = top;
        }
    }
}
