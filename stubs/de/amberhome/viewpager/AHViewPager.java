// Stand-in for the B4A AHViewPager library's pager (de.amberhome.viewpager), written from this project's calls: pages the container's
// panels sideways (androidx RecyclerView with page snapping) and raises <event>_pagechanged(position).
package de.amberhome.viewpager;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AHViewPager extends ViewWrapper<RecyclerView> {
    @Override
    protected View newView(Context c) {
        RecyclerView rv = new RecyclerView(c);
        rv.setLayoutManager(new LinearLayoutManager(c, RecyclerView.HORIZONTAL, false));
        return rv;
    }

    @Override
    protected void wire(BA ba, String eventName) {
        super.wire(ba, eventName);
        PagerSnapHelper snap = new PagerSnapHelper();
        snap.attachToRecyclerView(getObject());
        String ev = this.eventName + "_pagechanged";
        getObject().addOnScrollListener(new RecyclerView.OnScrollListener() {
            int page;

            @Override
            public void onScrollStateChanged(RecyclerView r, int state) {
                // The event comes only once scrolling stops, later than Android's ViewPager, which
                // the library wraps and which reports a newly selected page before its settling
                // animation ends.
                View v = state == RecyclerView.SCROLL_STATE_IDLE ? snap.findSnapView(r.getLayoutManager()) : null;
                int p = v == null ? RecyclerView.NO_POSITION : r.getChildAdapterPosition(v);
                if (p != RecyclerView.NO_POSITION && p != page) ba.raiseEvent(r, ev, page = p);
            }
        });
    }

    public void setPageContainer(AHPageContainer container) {
        container.pager = getObject();
        getObject().setAdapter(container.adapter);
    }
}
