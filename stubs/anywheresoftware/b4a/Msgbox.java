// Stand-in for the B4A runtime's Msgbox bookkeeping (anywheresoftware.b4a.Msgbox), written from this project's calls.
package anywheresoftware.b4a;

import anywheresoftware.b4a.keywords.Common;

public class Msgbox {
    public static boolean isDismissing;

    // Called when the activity pauses: a progress dialog must not outlive its window.
    public static void dismiss(boolean onlyIfAttached) {
        Common.ProgressDialogHide();
    }
}
