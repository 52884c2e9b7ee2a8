// Stand-in for the B4A runtime's Gravity keyword (anywheresoftware.b4a.keywords.constants.Gravity), written from this
// project's calls.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int BOTTOM = android.view.Gravity.BOTTOM, CENTER = android.view.Gravity.CENTER,
            CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL, FILL = android.view.Gravity.FILL,
            LEFT = android.view.Gravity.LEFT, TOP = android.view.Gravity.TOP;
}
