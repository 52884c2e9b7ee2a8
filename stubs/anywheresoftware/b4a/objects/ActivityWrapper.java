// Stand-in for the B4A runtime's ActivityWrapper (anywheresoftware.b4a.objects), written from this project's calls.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import anywheresoftware.b4a.BA;

// Wraps the activity's root BALayout (ba.vg).
public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper() { }
    public ActivityWrapper(BA ba, String eventName) { reinitializeForShell(ba, eventName); }

    public void reinitializeForShell(BA ba, String eventName) {
        setObject(ba.vg);
        wire(ba, eventName);
    }

    public void Finish() { ((Activity) getObject().getContext()).finish(); }
}
