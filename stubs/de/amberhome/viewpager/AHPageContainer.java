// Stand-in for the B4A AHViewPager library's page container (de.amberhome.viewpager), written from this project's calls: holds the
// app's panels as the pager's pages.
package de.amberhome.viewpager;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class AHPageContainer {
    private final ArrayList<View> pages = new ArrayList<>();
    RecyclerView pager;
    // Each page is its own view type, so a page keeps its one holder.
    final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<>() {
        @Override
        public int getItemCount() { return pages.size(); }

        @Override
        public int getItemViewType(int position) { return position; }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            View v = pages.get(type);
            if (v.getParent() instanceof ViewGroup g) g.removeView(v);
            return new RecyclerView.ViewHolder(v) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder h, int position) { }
    };

    public void Initialize(BA ba) { }

    // The page takes the pager's size at once, so layouts loaded into it right after see their real size.
    public void AddPage(View page, String title) {
        ViewGroup.LayoutParams lp = pager == null ? null : pager.getLayoutParams();
        int w = lp != null && lp.width >= 0 ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT;
        int h = lp != null && lp.height >= 0 ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT;
        page.setLayoutParams(new RecyclerView.LayoutParams(w, h));
        pages.add(page);
        adapter.notifyItemInserted(pages.size() - 1);
    }
}
