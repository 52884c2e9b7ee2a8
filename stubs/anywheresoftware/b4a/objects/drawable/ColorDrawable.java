// Stand-in for the B4A runtime's ColorDrawable (anywheresoftware.b4a.objects.drawable): a solid, rounded, optionally bordered fill.
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ColorDrawable extends AbsObjectWrapper<android.graphics.drawable.GradientDrawable> {
    public void Initialize(int color, int cornerRadius) { Initialize2(color, cornerRadius, 0, 0); }

    public void Initialize2(int color, int cornerRadius, int borderWidth, int borderColor) {
        android.graphics.drawable.GradientDrawable d = new android.graphics.drawable.GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(cornerRadius);
        if (borderWidth > 0) d.setStroke(borderWidth, borderColor);
        setObject(d);
    }
}
