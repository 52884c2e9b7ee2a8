// Stand-in for the B4A AriaProgressDialog library (ariagp.amin.shahedi.progressdialog), written from this project's calls:
// an android.app.ProgressDialog whose button raises <event>_buttonclick(which).
package ariagp.amin.shahedi.progressdialog;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import anywheresoftware.b4a.BA;

public class AriaProgressDialog {
    private ProgressDialog dialog;
    private BA ba;
    private String event;

    public void initialize(BA ba, String eventName) {
        this.ba = ba;
        dialog = new ProgressDialog(ba.context);
        event = eventName.toLowerCase(BA.cul) + "_buttonclick";
    }

    public void setTitle(String t) { dialog.setTitle(t); }
    public void setMessage(String m) { dialog.setMessage(m); }
    public void setCancelable(boolean b) { dialog.setCancelable(b); }
    public void setCanceledOnTouchOutside(boolean b) { dialog.setCanceledOnTouchOutside(b); }
    public void setIndeterminate(boolean b) { dialog.setIndeterminate(b); }
    public void setMax(int max) { dialog.setMax(max); }
    public void setProgress(int p) { dialog.setProgress(p); }
    public void STYLE_Horizontal() { dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); }

    public void setPositiveButton(String text) {
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, (d, which) -> ba.raiseEvent(dialog, event, which));
    }

    public void Show() { dialog.show(); }
    public void dismiss() { dialog.dismiss(); }
}
