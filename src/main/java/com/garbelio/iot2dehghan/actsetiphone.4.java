package com.garbelio.iot2dehghan;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.objects.appcompat.ACCheckBoxWrapper;
import de.amberhome.objects.appcompat.ACEditTextWrapper;
import de.amberhome.objects.appcompat.ACPopupMenuWrapper;

/**
 * Activity whose state is mostly static, so values persist across instances in the same process
 * until _globals resets them.
 */
public class actsetiphone extends Activity implements B4AActivity {
    public static String globalText2 = "";
    public static String globalText3 = "";
    public static String globalText4 = "";
    public static String globalText5 = "";
    public static String globalText6 = "";
    public static int channel;
    public static int menuMode;
    public static int globalState0;
    public static int globalFlag4;
    public static String ip2 = "";
    public static int connectMode;
    public static String globalLabelText1 = "";
    public static String globalLabelText2 = "";
    public static int globalFlag3;
    public static int globalFlag0;
    public static int globalState1;
    public static int globalState2;
    public static int editMode;
    public static int labelMode;
    /**
     * Instance that _globals writes its wrappers into; it must be assigned before _globals runs,
     * or the first dereference throws NullPointerException.
     */
    public static actsetiphone mostCurrent;
    public B4XViewWrapper.XUI xui = null;
    public PanelWrapper _pan_payin = null;
    public SQL.ResultSetWrapper resultSet = null;
    public ACEditTextWrapper editTextOne = null;
    public ACEditTextWrapper editTextTwo = null;
    public ACEditTextWrapper editTextThree = null;
    public ACEditTextWrapper editTextFour = null;
    public ACEditTextWrapper editTextFive = null;
    public LabelWrapper labelOne = null;

    // Resets the activity's globals and creates fresh view wrappers.
    public static String _globals() throws Exception {
        // Each call replaces these wrappers with new, unbound ones, so any references taken
        // earlier no longer point at the activity's current objects.
        mostCurrent.xui = new B4XViewWrapper.XUI();
        mostCurrent._pan_payin = new PanelWrapper();
        mostCurrent.resultSet = new SQL.ResultSetWrapper();
        globalText5 = "";
        globalText6 = "";
        globalText2 = "";
        ip2 = "";
        globalText3 = "";
        globalText4 = "";
        // Every numeric state and mode field goes back to 0 and every text field to the empty
        // string, so nothing carries over from an earlier session.
        channel = 0;
        globalFlag4 = 0;
        globalFlag3 = 0;
        globalFlag0 = 0;
        globalState1 = 0;
        globalState2 = 0;
        connectMode = 0;
        globalState0 = 0;
        globalLabelText1 = "";
        globalLabelText2 = "";
        mostCurrent.editTextOne = new ACEditTextWrapper();
        mostCurrent.editTextTwo = new ACEditTextWrapper();
        mostCurrent.editTextThree = new ACEditTextWrapper();
        mostCurrent.editTextFour = new ACEditTextWrapper();
        mostCurrent.editTextFive = new ACEditTextWrapper();
        mostCurrent.editTextSix = new ACEditTextWrapper();
        mostCurrent.editTextSeven = new ACEditTextWrapper();
        mostCurrent.editTextEight = new ACEditTextWrapper();
        editMode = 0;
        mostCurrent.labelOne = new LabelWrapper();
        mostCurrent.labelTwo = new LabelWrapper();
        mostCurrent.scrollView = new ScrollViewWrapper();
        mostCurrent.mainLabel = new LabelWrapper();
        mostCurrent.labelThree = new LabelWrapper();
        mostCurrent.labelFour = new LabelWrapper();
        mostCurrent.labelFive = new LabelWrapper();
        labelMode = 0;
        mostCurrent.labelSix = new LabelWrapper();
        mostCurrent.labelSeven = new LabelWrapper();
        mostCurrent.popupMenuOne = new ACPopupMenuWrapper();
        mostCurrent.popupMenuTwo = new ACPopupMenuWrapper();
        menuMode = 0;
        mostCurrent.checkBoxOne = new ACCheckBoxWrapper();
        mostCurrent.labelEight = new LabelWrapper();
        mostCurrent.labelNine = new LabelWrapper();
        mostCurrent.labelTen = new LabelWrapper();
        // Always returns the empty string; callers get no status from it.
        return "";
    }
}
