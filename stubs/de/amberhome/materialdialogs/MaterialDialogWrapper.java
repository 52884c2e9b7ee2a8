// Stand-in for the B4A MaterialDialogs library's dialog (de.amberhome.materialdialogs), written from this project's calls.
package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import anywheresoftware.b4a.AbsObjectWrapper;

public class MaterialDialogWrapper extends AbsObjectWrapper<AlertDialog> {
    public static final String ACTION_POSITIVE = "POSITIVE", ACTION_NEGATIVE = "NEGATIVE";

    public void Dismiss() { getObject().dismiss(); }
}
