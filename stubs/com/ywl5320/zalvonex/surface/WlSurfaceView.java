// Stand-in for the video player SDK's surface (com.ywl5320.zalvonex.surface.WlSurfaceView), inflated from a layout; shows no video.
// It is ready once attached to a window, and reports its size changes.
package com.ywl5320.zalvonex.surface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.ywl5320.zalvonex.ZalvoNex;
import com.ywl5320.zalvonex.listener.WlOnVideoViewListener;

public class WlSurfaceView extends View {
    private WlOnVideoViewListener listener;

    public WlSurfaceView(Context c, AttributeSet a) { super(c, a); }

    public void setZalvoNex(ZalvoNex player) { }

    public void setOnVideoViewListener(WlOnVideoViewListener l) {
        listener = l;
        if (isAttachedToWindow()) l.initSuccess();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) listener.initSuccess();
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        if (listener != null) listener.onSurfaceChange(w, h);
    }
}
