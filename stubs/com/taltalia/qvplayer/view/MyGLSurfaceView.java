// Stand-in for the camera SDK's video surface (com.taltalia.qvplayer.view.MyGLSurfaceView), inflated from a layout; shows no video.
package com.taltalia.qvplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MyGLSurfaceView extends View {
    public MyGLSurfaceView(Context c, AttributeSet a) { super(c, a); }
}
