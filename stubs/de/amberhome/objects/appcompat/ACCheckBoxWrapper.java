// Stand-in for the B4A AppCompat library's ACCheckBox (de.amberhome.objects.appcompat), written from this project's calls; a CheckBox
// raising <event>_checkedchange(checked).
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACCheckBoxWrapper extends ViewWrapper<CheckBox> {
    @Override
    protected View newView(Context c) { return new CheckBox(c); }

    @Override
    protected void wire(BA ba, String eventName) {
        super.wire(ba, eventName);
        String ev = this.eventName + "_checkedchange";
        if (!this.eventName.isEmpty()) getObject().setOnCheckedChangeListener((v, checked) -> ba.raiseEvent(v, ev, checked));
    }

    public boolean getChecked() { return getObject().isChecked(); }
    public void setChecked(boolean b) { getObject().setChecked(b); }
    public void setText(CharSequence s) { getObject().setText(s); }
    public void setTextColor(int c) { getObject().setTextColor(c); }
    public void setTextSize(float sp) { getObject().setTextSize(sp); }
    public void setTypeface(Typeface f) { getObject().setTypeface(f); }
    public void setGravity(int g) { getObject().setGravity(g); }

    // Box colours when unchecked, checked and disabled.
    public void SetCheckBoxColors(int unchecked, int checked, int disabled) {
        getObject().setButtonTintList(new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, {}},
                new int[]{disabled, checked, unchecked}));
    }
}
