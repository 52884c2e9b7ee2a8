// Stand-in for the B4A Amir_RecyclerView library (com.sylavio.rv), written from this project's calls, on androidx RecyclerView: rows are
// the app's panels, built and filled by <event>_oncreateviewholder/_onbindviewholder; pagers raise <event>_onpagechanging(from, to).
package com.sylavio.rv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class Amir_RecyclerView extends ViewWrapper<RecyclerView> {
    private boolean scrollbar, pager;

    @Override
    protected View newView(Context c) {
        RecyclerView rv = new RecyclerView(c);
        rv.setVerticalScrollBarEnabled(scrollbar);
        return rv;
    }

    // "VerticalScrollbarRecyclerView" gives the list a vertical scrollbar.
    public void SetRecyclerViewStyle(BA ba, String style) { scrollbar = style.contains("VerticalScrollbar"); }

    public Initializer Initializer(BA ba, String eventName) { return new Initializer(ba, eventName); }

    public class Initializer {
        private final BA ba;
        private final String event;
        private boolean horizontal, smooth = true, fromEnd;

        Initializer(BA ba, String event) { this.ba = ba; this.event = event; }

        public Initializer ListView() { pager = false; return this; }
        // One page per fling, snapped into place.
        public Initializer ViewPager() { pager = true; return this; }
        public Initializer Horizontal() { horizontal = true; return this; }
        public Initializer SmoothScrollbarEnabled(boolean b) { smooth = b; return this; }
        public Initializer StackFromEnd(boolean b) { fromEnd = b; return this; }
        // The pager always snaps a whole page, whatever the mode number.
        public Initializer SnapMode(int mode) { return this; }

        public void Build() {
            Initialize(ba, event);
            RecyclerView rv = getObject();
            LinearLayoutManager lm = new LinearLayoutManager(rv.getContext(), horizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false);
            lm.setStackFromEnd(fromEnd);
            lm.setSmoothScrollbarEnabled(smooth);
            rv.setLayoutManager(lm);
            if (!pager) return;
            PagerSnapHelper snap = new PagerSnapHelper();
            snap.attachToRecyclerView(rv);
            String ev = eventName + "_onpagechanging";
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                int page;

                @Override
                public void onScrollStateChanged(RecyclerView r, int state) {
                    View v = state == RecyclerView.SCROLL_STATE_IDLE ? snap.findSnapView(lm) : null;
                    int p = v == null ? RecyclerView.NO_POSITION : r.getChildAdapterPosition(v);
                    if (p != RecyclerView.NO_POSITION && p != page) ba.raiseEvent(r, ev, page, page = p);
                }
            });
        }
    }

    // The adapter that asks the caller's subs for the rows; it is set on the list as well.
    public AdapterWrapper DefaultAdapter() {
        if (getObject().getAdapter() == null) getObject().setAdapter(new Rows(ba, eventName, pager));
        return getAdapter2();
    }

    public AdapterWrapper getAdapter2() { return (AdapterWrapper) AbsObjectWrapper.ConvertToWrapper(new AdapterWrapper(), getObject().getAdapter()); }

    public void setAdapter(RecyclerView.Adapter<?> a) { getObject().setAdapter(a); }

    public void ScrollToPosition(int position) { getObject().scrollToPosition(position); }

    public ScrollSettings getScrollSettings() { return new ScrollSettings(); }

    public Divider DividerHorizontal() { return new Divider(); }

    public static class AdapterWrapper extends AbsObjectWrapper<RecyclerView.Adapter<?>> {
        public void NotifyDataSetChanged() { getObject().notifyDataSetChanged(); }
        public void NotifyItemRemoved(int position) { getObject().notifyItemRemoved(position); }
    }

    public class ScrollSettings {
        public void setScrollBarSize(int px) { getObject().setScrollBarSize(px); }
        public void setVerticalFadingEdgeEnabled(boolean b) { getObject().setVerticalFadingEdgeEnabled(b); }
    }

    // A line between rows, inset by the margins.
    public class Divider {
        private int color = Color.LTGRAY, left, right;

        public Divider Color(int c) { color = c; return this; }
        public Divider Margin2(int l, int r) { left = l; right = r; return this; }

        public void Build() {
            RecyclerView rv = getObject();
            GradientDrawable line = new GradientDrawable();
            line.setColor(color);
            line.setSize(1, Math.max(1, (int) rv.getResources().getDisplayMetrics().density));
            DividerItemDecoration d = new DividerItemDecoration(rv.getContext(), DividerItemDecoration.VERTICAL);
            d.setDrawable(new InsetDrawable(line, left, 0, right, 0));
            rv.addItemDecoration(d);
        }
    }

    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final BA ba;
        private final String event;
        private final boolean page;

        Rows(BA ba, String event, boolean page) { this.ba = ba; this.event = event; this.page = page; }

        @Override
        public int getItemCount() {
            Object n = ba.raiseEvent2(null, true, event + "_getitemcount", false);
            return n instanceof Number c ? c.intValue() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, "");
            p.getObject().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    page ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            ba.raiseEvent2(null, true, event + "_oncreateviewholder", false, p, type);
            return new RecyclerView.ViewHolder(p.getObject()) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
            PanelWrapper p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), h.itemView);
            ba.raiseEvent2(null, true, event + "_onbindviewholder", false, p, position);
        }
    }
}
