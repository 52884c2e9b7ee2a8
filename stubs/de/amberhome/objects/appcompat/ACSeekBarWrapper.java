// Stand-in for the B4A AppCompat library's ACSeekBar (de.amberhome.objects.appcompat), written from this project's calls; a SeekBar
// raising <event>_valuechanged(value, userChanged).
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACSeekBarWrapper extends ViewWrapper<SeekBar> {
    @Override
    protected View newView(Context c) { return new SeekBar(c); }

    @Override
    protected void wire(BA ba, String eventName) {
        super.wire(ba, eventName);
        String ev = this.eventName + "_valuechanged";
        if (!this.eventName.isEmpty()) getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar s, int value, boolean user) { ba.raiseEvent(s, ev, value, user); }
            public void onStartTrackingTouch(SeekBar s) { }
            public void onStopTrackingTouch(SeekBar s) { }
        });
    }

    public void setMax(int max) { getObject().setMax(max); }
    public int getValue() { return getObject().getProgress(); }
    public void setValue(int v) { getObject().setProgress(v); }
}
