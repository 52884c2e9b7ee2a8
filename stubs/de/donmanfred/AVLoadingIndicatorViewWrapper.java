// Stand-in for the B4A AVLoadingIndicatorView library (de.donmanfred), written from imsclass's calls: Android's indeterminate spinner.
package de.donmanfred;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AVLoadingIndicatorViewWrapper extends ViewWrapper<ProgressBar> {
    @Override
    protected View newView(Context c) { return new ProgressBar(c); }

    // Every indicator style is drawn as the platform's spinner.
    public void Initialize(BA ba, int style) { Initialize(ba, ""); }

    public void setIndicatorColor(int c) { getObject().setIndeterminateTintList(ColorStateList.valueOf(c)); }
}
