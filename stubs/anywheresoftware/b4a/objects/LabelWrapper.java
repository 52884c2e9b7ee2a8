// Stand-in for the B4A runtime's LabelWrapper (anywheresoftware.b4a.objects), written from this project's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
    @Override protected View newView(Context c) { return new TextView(c); }
    public String getText() { return String.valueOf(getObject().getText()); }
    public void setText(CharSequence s) { getObject().setText(s); }
    public void setTextColor(int c) { getObject().setTextColor(c); }
    public void setTextSize(float sp) { getObject().setTextSize(sp); }
    public void setTypeface(Typeface t) { getObject().setTypeface(t); }
    public void setGravity(int g) { getObject().setGravity(g); }
}
