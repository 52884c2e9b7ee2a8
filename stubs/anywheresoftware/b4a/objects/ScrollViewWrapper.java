// Stand-in for the B4A runtime's ScrollViewWrapper (anywheresoftware.b4a.objects), written from this project's calls.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    // A vertical ScrollView holding one absolute panel whose height is its LayoutParams height.
    public void Initialize(BA ba, int height) {
        ScrollView sv = new ScrollView(ba.context);
        BALayout panel = new BALayout(ba.context) {
            @Override protected void onMeasure(int w, int h) {
                ViewGroup.LayoutParams lp = getLayoutParams();
                super.onMeasure(w, lp != null && lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : h);
            }
        };
        sv.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setObject(sv);
        wire(ba, "");
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }
}
