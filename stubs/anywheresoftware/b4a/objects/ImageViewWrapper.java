// Stand-in for the B4A runtime's ImageViewWrapper (anywheresoftware.b4a.objects), written from this project's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override protected View newView(Context c) { return new ImageView(c); }
    public void setBitmap(Bitmap b) { getObject().setImageBitmap(b); }
    // Gravity.FILL stretches the picture over the view; anything else centres it.
    public void setGravity(int g) { getObject().setScaleType(g == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER); }
}
