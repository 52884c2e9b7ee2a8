// Stand-in for the B4A runtime's IME (anywheresoftware.b4a.objects): hides the soft keyboard.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import anywheresoftware.b4a.BA;

public class IME {
    // The project raises no IME events, so the event name is not kept.
    public void Initialize(String eventName) { }

    public void HideKeyboard(BA ba) {
        View v = ba.activity != null ? ba.activity.getCurrentFocus() : null;
        if (v == null) v = ba.vg;
        if (v != null) ((InputMethodManager) ba.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
