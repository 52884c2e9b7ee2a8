/*
 * Shows the current user's cameras from a local SQLite table and lets the user add rows, delete
 * them, search them by name and open one for editing. onCreate builds the layout and polls with
 * WaitForLayout until it has a size. afterFirstLayout then creates the activity BA, runs the
 * globals and raises activity_create and activity_resume, which processBA sends by name to the
 * static underscore-prefixed methods loaded by loadHtSubs. Those static methods reach the live
 * screen only through mostCurrent. idList and nameList are parallel lists that the RecyclerView
 * callbacks read by position. _refrec and _search reload both lists, then queue "ref" to tell the
 * adapter.
 */
package com.garbelio.iot2dehghan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import com.sylavio.rv.Amir_RecyclerView;

import de.amberhome.objects.appcompat.ACEditTextWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity host that tracks its one live instance in mostCurrent and forwards lifecycle, menu, key
 * and permission callbacks to processBA as named events or hooks.
 */
public class actsetcameraset extends Activity implements B4AActivity {
    /**
     * Set in onCreate and onResume, and cleared in onPause unless dontPause is set; every static
     * event method dereferences it, so they run only while an instance is current.
     */
    public static actsetcameraset mostCurrent;
    /**
     * Reset to false on each onCreate and set once by WaitForLayout, which stops the 5 ms polling
     * and makes any later posted run return at once.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of the process has been raised; its value is passed as
     * the firstTime argument and then cleared.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Created only when null in onCreate, so it lives across recreated instances of this screen;
     * the per-instance activityBA takes it as its parent.
     */
    public static BA processBA;
    /**
     * Null until afterFirstLayout runs; onResume uses that null to tell that creation is still
     * pending.
     */
    BA activityBA;
    ActivityWrapper _activity;

    /**
     * Both constants are read in onCreate, where the title feature is requested before
     * setContentView because window features cannot be requested after content is set.
     */
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes that
     * instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark
     * processBA paused.
     */
    public static boolean dontPause;
    /**
     * Shared SQL handle created in _process_globals; _activity_create opens camera.db in the
     * internal folder only if it is not already initialized.
     */
    public static SQL database;
    /**
     * Id of the last tapped row, written by _p_grid_asli_click just before setCameraActivity is
     * started; it is public static, so it outlives this instance.
     */
    public static int selectedCamId;
    public Common __c = null;
    public B4XViewWrapper.XUI xui = null;
    public PanelWrapper _pan_payin = null;
    public LabelWrapper labPlus = null;
    public LabelWrapper labCount = null;
    public Amir_RecyclerView rvList = null;
    public SQL.ResultSetWrapper resultSet = null;
    /**
     * idList and nameList are filled together from the same rows, so index i holds the id and name
     * of one camera, and that index is also the RecyclerView position.
     */
    public List idList = null;
    public List nameList = null;
    public ACEditTextWrapper _ed_search = null;
    public LabelWrapper _lab_search = null;
    public main mainPage = null;
    /**
     * Helper used for settings reads, corner radii, borders, pressed states and text sizes; each
     * call takes activityBA as its first argument.
     */
    public func borderHelper = null;
    public actiphone iphoneActivity = null;
    public serco sendSerco = null;
    public menu menuActivity = null;
    public actcontrol controlActivity = null;
    public actcamera cameraActivity = null;
    public actlogiphone logIphoneActivity = null;
    public actscan scanActivity = null;
    public actscenario scenarioActivity = null;
    public actsecuritynoti securityNotiActivity = null;
    public actsetapppassword setAppPasswordActivity = null;
    public actsetcamera setCameraActivity = null;
    public actsetchaccess setChAccessActivity = null;
    public actsetchwifi setChWifiActivity = null;
    public actsetconnect setConnectActivity = null;
    public actsetiphone setIphoneActivity = null;
    public actsetiphoneset setIphoneSetActivity = null;
    public actsetmedia setMediaActivity = null;
    public actsetnotific setNotificActivity = null;
    public actsetsound setSoundActivity = null;
    public actuplodemp uploadActivity = null;
    public actuplodemp4 uploadActivity4 = null;
    public actusers usersActivity = null;
    public firebasemessaging firebaseMessaging = null;
    public playclick clickHelper = null;
    public serrisivesms serialSms = null;
    public service_upload _service_upload = null;
    public setting settingActivity = null;
    public setting2 setting2Activity = null;
    public starter starterActivity = null;
    public urls urlsActivity = null;

    /**
     * Re-posts itself every 5 ms while the layout width is 0. Once the width is known it fixes the
     * layout params to the measured size, sets the flag and starts the create sequence once.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;

            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
            } else {
                // Pins the layout params to the measured height and width before any views are
                // added by the create event.
                mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
                mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                afterFirstLayout = true;
                mostCurrent.afterFirstLayout();
            }
        }
    }

    /**
     * These stay null until the first key event, then cache whether the activity_keypress or
     * activity_keyup handler exists, so subExists runs only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds processBA, loads the event methods of this
        // class and records the display density. A later instance instead finishes the remembered
        // previous one.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.actsetcameraset");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actsetcameraset).");
                p.finish();
            }
        }
        // The screen counts as paused until afterFirstLayout or ResumeMessage clears this flag, so
        // events raised during creation treat the activity as not yet running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Drops the shared link to the old activity BA until afterFirstLayout publishes the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The wait runnable is passed to the starter helper; only a true return posts it here
        // after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Creates the activity BA, publishes it weakly, resets view ids, builds the activity wrapper,
     * runs process globals and globals, then raises activity_create and activity_resume in that
     * order.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.actsetcameraset");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.iot2dehghan.actsetcameraset", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run before the globals and the create event, which use database and
        // the list fields.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (actsetcameraset) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Skips the resume steps if this instance stopped being current while activity_create ran.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actsetcameraset) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection; any exception is printed and creation
        // goes on.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Filled by addMenuItem; while it stays null, onCreateOptionsMenu returns false and no menu is
     * shown.
     */
    ArrayList<B4AMenuItem> menuItems;

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * A hook that returns true replaces the normal build. Otherwise each stored item is added with
     * its icon, shown in the bar when addToBar is set, and given a listener that raises its
     * lowercased event name plus "_click".
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The fixed id matched here raises activity_actionbarhomeclick and consumes the selection;
        // any other item goes to the superclass.
        if (item.getItemId() == 16908332) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Raised only when a handler exists, with the new focus state as its single argument.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Keeps the lowercased event name and raises "<name>_click" on the UI thread with the item
     * title as sender; every click counts as handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Class object used as the target for CallSubDelayed and StartActivity calls that name this
     * screen.
     */
    public static Class<?> getObject() {
        return actsetcameraset.class;
    }

    /**
     * Hooks get the first chance. With a keypress handler present, Back on SDK 18 or later is
     * consumed at once and handled on the next message loop turn; other keys are handled inline
     * and fall through to the superclass only when the handler returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            } else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        public void run() {
            runDirectly(kc);
        }

        /**
         * A null result or true counts as handled. False for Back finishes the activity, and false
         * for any other key lets the caller pass it on.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same order as onKeyDown: hooks, then the cached handler check, where a null or true
        // result consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one before the hook
        // runs.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    /**
     * Ignored before creation finishes or for an instance that is no longer current. Otherwise it
     * dismisses message boxes, raises activity_pause with the finishing flag and clears
     * mostCurrent unless dontPause is set.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actsetcameraset) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actsetcameraset) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a pause without finishing is remembered, so the next onCreate can finish this
        // leftover instance.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the remembered instance so a later onCreate has nothing to finish.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * The result goes to processBA first; the hook receives only the two codes, not the data
     * intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    /**
     * Raises the globals event, which resets the instance widget fields through _globals.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Raises one activity_permissionresult per permission, from any thread. A grant code of 0
     * (granted) maps to true and any other code to false; grantResults must be at least as long as
     * permissions.
     */
    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Looks up the main class of the package by reflection and calls its initializeProcessGlobals;
     * any failure is rethrown as an unchecked RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the whole screen in code and loads the camera rows once before the list is shown.
     * Each child is positioned from the top and height of the view above it, so the order of steps
     * matters.
     */
    public static String _activity_create(boolean _firstTime) throws Exception {
        LabelWrapper _label1 = new LabelWrapper();
        _label1.Initialize(mostCurrent.activityBA, "");
        // Percent helpers scale to the activity size; on a screen 2000 px tall the label starts at
        // -40 px (2 percent) and is 740 px (37 percent) high.
        mostCurrent._activity.AddView((View) (_label1.getObject()), 0, -Common.PerYToCurrent(2f, mostCurrent.activityBA), Common.PerXToCurrent(100f, mostCurrent.activityBA), Common.PerYToCurrent(37f, mostCurrent.activityBA));
        _label1.setGravity(Gravity.FILL);
        B4XViewWrapper _labelView = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _label1.getObject());
        // The asset is loaded resized to the label's own size, then rounded with a radius of 6
        // percent of the width and no stroke.
        _labelView.SetBitmap(_roundbitmap(mostCurrent.xui.LoadBitmapResize(File.getDirAssets(), "back.jpg", _label1.getWidth(), _label1.getHeight(), false), Common.PerXToCurrent(6f, mostCurrent.activityBA), Common.DipToCurrent(0), -1316949).getObject());

        PanelWrapper _pan_header = new PanelWrapper();
        _pan_header.Initialize(mostCurrent.activityBA, "");
        mostCurrent._activity.AddView((View) (_pan_header.getObject()), 0, 0, Common.PerXToCurrent(100f, mostCurrent.activityBA), Common.PerYToCurrent(35f, mostCurrent.activityBA));
        ColorDrawable _headerColor = new ColorDrawable();
        _headerColor.Initialize(-1435869456, 0);
        _pan_header.setBackground(_headerColor.getObject());
        // Header panel over the top 35 percent with a translucent fill; borderHelper rounds its
        // corners with radii of 6 percent of the width on the last four arguments.
        mostCurrent.borderHelper._setcornerradii(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_pan_header.getObject())), 0f, 0f, 0f, 0f, Common.PerXToCurrent(6f, mostCurrent.activityBA), Common.PerXToCurrent(6f, mostCurrent.activityBA), Common.PerXToCurrent(6f, mostCurrent.activityBA), Common.PerXToCurrent(6f, mostCurrent.activityBA));

        // Opens the database file only on the first create in the process, because the SQL object
        // outlives instances.
        if (!database.IsInitialized()) {
            database.Initialize(File.getDirInternal(), "camera.db", true);
        }
        mostCurrent.idList.Initialize();
        mostCurrent.nameList.Initialize();
        // Rows are filtered by the user value stored under the "whichUser" setting. With no rows
        // the loop limit is -1, so the lists stay empty and the count shows 0.
        mostCurrent.resultSet = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), database.ExecQuery2("SELECT name,id FROM cam  where karbar = ? ", new String[] {mostCurrent.borderHelper._readsetting(mostCurrent.activityBA, "whichUser")}));
        final int limit9 = mostCurrent.resultSet.getRowCount() - 1;
        for (int _i = 0; _i <= limit9; _i++) {
            mostCurrent.resultSet.setPosition(_i);
            mostCurrent.idList.Add(mostCurrent.resultSet.GetInt("id"));
            mostCurrent.nameList.Add(mostCurrent.resultSet.GetString("name"));
        }
        mostCurrent.resultSet.Close();

        mostCurrent._activity.setColor(Colors.White);
        mostCurrent._pan_payin.Initialize(mostCurrent.activityBA, "pan_payin");
        // Inset 3 percent from the left and 1.5 percent from the top, 94 percent wide; with 2000
        // px height it is 2000 - 30 - 40 = 1930 px tall.
        mostCurrent._activity.AddView((View) (mostCurrent._pan_payin.getObject()), Common.PerXToCurrent(3f, mostCurrent.activityBA), Common.PerYToCurrent(1.5f, mostCurrent.activityBA), Common.PerXToCurrent(94f, mostCurrent.activityBA), Common.PerYToCurrent(100f, mostCurrent.activityBA) - Common.PerYToCurrent(1.5f, mostCurrent.activityBA) - Common.PerYToCurrent(2f, mostCurrent.activityBA));
        ColorDrawable _payinColor = new ColorDrawable();
        _payinColor.Initialize(-394759, 0);
        mostCurrent._pan_payin.setBackground(_payinColor.getObject());
        mostCurrent.borderHelper._setcornerradii(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (mostCurrent._pan_payin.getObject())), Common.PerXToCurrent(6f, mostCurrent.activityBA), Common.PerXToCurrent(6f, mostCurrent.activityBA), Common.PerXToCurrent(6f, mostCurrent.activityBA), Common.PerXToCurrent(6f, mostCurrent.activityBA), Common.PerXToCurrent(6f, mostCurrent.activityBA), Common.PerXToCurrent(6f, mostCurrent.activityBA), Common.PerXToCurrent(6f, mostCurrent.activityBA), Common.PerXToCurrent(6f, mostCurrent.activityBA));
        mostCurrent._pan_payin.setElevation(Common.DipToCurrent(5));

        LabelWrapper _herder_label = new LabelWrapper();
        _herder_label.Initialize(mostCurrent.activityBA, "");
        mostCurrent._pan_payin.AddView((View) (_herder_label.getObject()), Common.PerXToCurrent(5f, mostCurrent.activityBA), Common.PerYToCurrent(3f, mostCurrent.activityBA), Common.PerXToCurrent(84f, mostCurrent.activityBA), Common.PerYToCurrent(10f, mostCurrent.activityBA));
        _herder_label.setTypeface(TypefaceWrapper.CreateNew(mostCurrent.mainPage._apptypeface.getObject(), Typeface.BOLD));
        _herder_label.setText(BA.ObjectToCharSequence("Camera Setting"));
        _herder_label.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        _herder_label.setTextColor(Colors.Black);
        _herder_label.setTextSize(15f);
        // The header is resized to its measured text height plus 5 dip, so the rows placed below
        // follow the real text height.
        _herder_label.setHeight(new StringUtils().MeasureMultilineTextHeight(_herder_label.getObject(), BA.ObjectToCharSequence(_herder_label.getText())) + Common.DipToCurrent(5));

        mostCurrent.labPlus.Initialize(mostCurrent.activityBA, "labPlus");
        mostCurrent.labCount.Initialize(mostCurrent.activityBA, "");
        // labCount and labPlus share a row 3 percent below the header. Both are 10 percent of the
        // width high, so labPlus is a square at 74 to 84 percent.
        mostCurrent._pan_payin.AddView((View) (mostCurrent.labCount.getObject()), Common.PerXToCurrent(10f, mostCurrent.activityBA), _herder_label.getTop() + _herder_label.getHeight() + Common.PerYToCurrent(3f, mostCurrent.activityBA), Common.PerXToCurrent(30f, mostCurrent.activityBA), Common.PerXToCurrent(10f, mostCurrent.activityBA));
        mostCurrent._pan_payin.AddView((View) (mostCurrent.labPlus.getObject()), Common.PerXToCurrent(74f, mostCurrent.activityBA), _herder_label.getTop() + _herder_label.getHeight() + Common.PerYToCurrent(3f, mostCurrent.activityBA), Common.PerXToCurrent(10f, mostCurrent.activityBA), Common.PerXToCurrent(10f, mostCurrent.activityBA));
        mostCurrent.labCount.setTypeface(TypefaceWrapper.CreateNew(mostCurrent.mainPage._apptypeface.getObject(), Typeface.BOLD));
        // The count shows the number of rows just loaded and is rewritten on each _refrec.
        mostCurrent.labCount.setText(BA.ObjectToCharSequence(Integer.valueOf(mostCurrent.idList.getSize())));
        mostCurrent.labCount.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        mostCurrent.labCount.setTextColor(Colors.Black);
        mostCurrent.labCount.setColor(Colors.Red);
        mostCurrent.borderHelper._settextsize(mostCurrent.activityBA, mostCurrent.labCount, 14);
        mostCurrent.borderHelper._color_border(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (mostCurrent.labCount.getObject())), 580754094, Common.DipToCurrent(0));
        mostCurrent.borderHelper._setcornerradii(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (mostCurrent.labCount.getObject())), Common.DipToCurrent(15), Common.DipToCurrent(15), 0f, 0f, Common.DipToCurrent(15), Common.DipToCurrent(15), 0f, 0f);

        mostCurrent.labPlus.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61543))));
        mostCurrent.labPlus.setTypeface(TypefaceWrapper.getFONTAWESOME());
        mostCurrent.labPlus.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        mostCurrent.borderHelper._settextsize(mostCurrent.activityBA, mostCurrent.labPlus, 19);
        mostCurrent.labPlus.setTextColor(Colors.White);

        // The 1000 dip corner radius is larger than the square, which makes the button round; both
        // this drawable and the green one go to _setpressedstate.
        GradientDrawable _bg = new GradientDrawable();
        _bg.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TL_BR"), new int[] {-10432, -15360, -21760});
        _bg.setCornerRadius(Common.DipToCurrent(1000));
        mostCurrent.labPlus.setBackground(_bg.getObject());
        mostCurrent.borderHelper._setpressedstate(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (mostCurrent.labPlus.getObject())), _bg, _greengradient());

        mostCurrent._ed_search.Initialize(mostCurrent.activityBA, "ed_search");
        // The search box sits 3 percent below labPlus, 84 percent wide and 50 dip tall; its 50 dip
        // right padding keeps typed text clear of the icon label drawn over it.
        mostCurrent._pan_payin.AddView((View) (mostCurrent._ed_search.getObject()), Common.PerXToCurrent(5f, mostCurrent.activityBA), mostCurrent.labPlus.getTop() + mostCurrent.labPlus.getHeight() + Common.PerYToCurrent(3f, mostCurrent.activityBA), Common.PerXToCurrent(84f, mostCurrent.activityBA), Common.DipToCurrent(50));
        mostCurrent._ed_search.setTypeface(mostCurrent.mainPage._apptypeface.getObject());
        mostCurrent._ed_search.setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER));
        mostCurrent._ed_search.setHint("Search");
        mostCurrent._ed_search.setHintColor(-8617162);
        mostCurrent._ed_search.setPadding(new int[] {Common.DipToCurrent(10), 0, Common.DipToCurrent(50), 0});
        mostCurrent._ed_search.setWrap(false);
        mostCurrent._ed_search.setSingleLine(true);
        mostCurrent._ed_search.setForceDoneButton(false);
        mostCurrent._ed_search.setTextColor(Colors.Black);

        ColorDrawable _cd = new ColorDrawable();
        _cd.Initialize2(-1708047, Common.DipToCurrent(15), Common.DipToCurrent(0), Colors.White);
        mostCurrent._ed_search.setBackground(_cd.getObject());
        mostCurrent._ed_search.setTextSize(14f);

        mostCurrent._lab_search.Initialize(mostCurrent.activityBA, "lab_search");
        // The box spans 5 to 89 percent, so the icon starts 50 dip left of its right edge; 5 dip
        // down centres the 40 dip icon in the 50 dip box ((50 - 40) / 2).
        mostCurrent._pan_payin.AddView((View) (mostCurrent._lab_search.getObject()), Common.PerXToCurrent(89f, mostCurrent.activityBA) - Common.DipToCurrent(50), mostCurrent.labPlus.getTop() + mostCurrent.labPlus.getHeight() + Common.PerYToCurrent(3f, mostCurrent.activityBA) + Common.DipToCurrent(5), Common.DipToCurrent(40), Common.DipToCurrent(40));
        mostCurrent._lab_search.setTypeface(TypefaceWrapper.getMATERIALICONS());
        mostCurrent._lab_search.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59574))));
        mostCurrent._lab_search.setTextColor(-8617162);
        mostCurrent._lab_search.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        mostCurrent.borderHelper._settextsize(mostCurrent.activityBA, mostCurrent._lab_search, 30);

        // Built as a vertical list with event prefix RV, matching the _rv_ methods below that give
        // the count and build and fill each row.
        mostCurrent.rvList.Initializer(mostCurrent.activityBA, "RV").ListView().Build();
        // The list starts 1 percent below the search box and fills the rest of the panel height,
        // less 5 dip at the bottom.
        mostCurrent._pan_payin.AddView((View) (mostCurrent.rvList.getObject()), 0, mostCurrent._ed_search.getTop() + mostCurrent._ed_search.getHeight() + Common.PerYToCurrent(1f, mostCurrent.activityBA), Common.PerXToCurrent(100f, mostCurrent.activityBA), mostCurrent._pan_payin.getHeight() - (mostCurrent._ed_search.getTop() + mostCurrent._ed_search.getHeight() + Common.PerYToCurrent(1f, mostCurrent.activityBA)) - Common.DipToCurrent(5));
        mostCurrent.rvList.setAdapter((RecyclerView.Adapter) (mostCurrent.rvList.DefaultAdapter().getObject()));
        return "";
    }

    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            // Back finishes this screen and opens setting2Activity. Back is consumed, so
            // runDirectly never calls finish() itself; other keys are passed on.
            mostCurrent._activity.Finish();
            Common.StartActivity(processBA, mostCurrent.setting2Activity.getObject());
        }
        return _keycode == KeyCodes.KEYCODE_BACK;
    }

    /**
     * Clears the ready flag on the main module while this screen is paused; _activity_resume sets
     * it back.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        mostCurrent.mainPage._mainready = false;
        return "";
    }

    public static String _activity_resume() throws Exception {
        // When the "startService2" setting holds the text form of -1, the menu screen is started;
        // the refresh and ready flag below still run.
        if ((mostCurrent.borderHelper._readsetting(mostCurrent.activityBA, "startService2")).equals(BA.NumberToString(-1))) {
            Common.StartActivity(processBA, mostCurrent.menuActivity.getObject());
        }
        // RefRec is queued rather than called inline, so the list reloads after the resume event
        // returns.
        Common.CallSubDelayed(processBA, actsetcameraset.getObject(), "RefRec");
        mostCurrent.mainPage._mainready = true;
        return "";
    }

    // Draws the bitmap clipped to a rounded rectangle inside a stroked border.
    public static B4XViewWrapper.B4XBitmapWrapper _roundbitmap(B4XViewWrapper.B4XBitmapWrapper _bmp, float _cornerradius, int _strokewidth, int _strokecolor) throws Exception {
        // Draws on a throwaway panel sized to the bitmap, so the result keeps the source
        // dimensions.
        B4XCanvas _c = new B4XCanvas();
        B4XViewWrapper _p = mostCurrent.xui.CreatePanel(processBA, "");
        _p.SetLayoutAnimated(0, 0, 0, (int) (_bmp.getWidth()), (int) (_bmp.getHeight()));
        _c.Initialize(_p);
        B4XCanvas.B4XPath _path = new B4XCanvas.B4XPath();
        _path.InitializeRoundedRect(_c.getTargetRect(), _cornerradius);
        _c.ClipPath(_path);
        // Fills the whole rounded area with the stroke colour; the bitmap drawn later covers all
        // but a border strokewidth wide.
        _c.DrawRect(_c.getTargetRect(), _strokecolor, true, (float) (_strokewidth));
        _c.RemoveClip();
        B4XCanvas.B4XRect _r = new B4XCanvas.B4XRect();
        // Inner rectangle inset by the stroke width on every side; with stroke 0, as in
        // _activity_create, it is the full rectangle.
        _r.Initialize((float) (_strokewidth), (float) (_strokewidth), _c.getTargetRect().getWidth() - _strokewidth, _c.getTargetRect().getHeight() - _strokewidth);
        // The inner radius shrinks by 0.7 of the stroke; a radius of 40 with stroke 4 gives an
        // inset of 4 and an inner radius of 37.2.
        _path.InitializeRoundedRect(_r, (float) (_cornerradius - 0.7 * _strokewidth));
        _c.ClipPath(_path);
        _c.DrawBitmap(_bmp.getObject(), _r);
        _c.RemoveClip();
        _c.Invalidate();
        // The bitmap is taken before Release frees the canvas resources.
        B4XViewWrapper.B4XBitmapWrapper _res = _c.CreateBitmap();
        _c.Release();
        return _res;
    }

    /**
     * Each edit empties both lists and redraws the list as empty; rows come back only when _search
     * runs from the search icon.
     */
    public static String _ed_search_textchanged(String _old, String _new) throws Exception {
        mostCurrent.nameList.Clear();
        mostCurrent.idList.Clear();
        mostCurrent.rvList.getAdapter2().NotifyDataSetChanged();
        return "";
    }

    /**
     * Creates fresh, uninitialized wrappers for this instance; it must run before
     * _activity_create, which calls Initialize on each of them.
     */
    public static String _globals() throws Exception {
        mostCurrent.xui = new B4XViewWrapper.XUI();
        mostCurrent._pan_payin = new PanelWrapper();
        mostCurrent.labPlus = new LabelWrapper();
        mostCurrent.labCount = new LabelWrapper();
        mostCurrent.rvList = new Amir_RecyclerView();
        mostCurrent.resultSet = new SQL.ResultSetWrapper();
        mostCurrent.idList = new List();
        mostCurrent.nameList = new List();
        mostCurrent._ed_search = new ACEditTextWrapper();
        mostCurrent._lab_search = new LabelWrapper();
        return "";
    }

    /**
     * All three stops hold the same colour, so the gradient draws as a solid round fill with the
     * same radius as the labPlus background.
     */
    public static GradientDrawable _greengradient() throws Exception {
        GradientDrawable _bg = new GradientDrawable();
        _bg.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TL_BR"), new int[] {-21760, -21760, -21760});
        _bg.setCornerRadius(Common.DipToCurrent(1000));
        return _bg;
    }

    /**
     * Inserts one row with fixed default values, binding only the owner column to the current
     * "whichUser" setting.
     */
    public static String _insertcam() throws Exception {
        List _args = new List();
        _args.Initialize();
        _args.Add(mostCurrent.borderHelper._readsetting(mostCurrent.activityBA, "whichUser"));
        database.ExecNonQuery2("INSERT INTO cam (name,user,pass,ip,port,karbar) VALUES ('Camera' , 'admin' , 'admin123456' , '192.168.1.109' , '554' , ? ) ", _args);
        return "";
    }

    public static String _lab_search_click() throws Exception {
        _search();
        return "";
    }

    /**
     * Adds a default camera row, then reloads the lists, which also updates the count and scrolls
     * to the new last row.
     */
    public static String _labplus_click() throws Exception {
        Double.parseDouble(mostCurrent.labCount.getText());
        _insertcam();
        _refrec();
        return "";
    }

    /**
     * The sender's tag is the row position set in _rv_onbindviewholder; the position is looked up
     * in idList to get the database id, and that row is deleted before the lists reload.
     */
    public static String _ldelete_click() throws Exception {
        LabelWrapper _cell = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (Common.Sender(mostCurrent.activityBA)));
        int _number = (int) (BA.ObjectToNumber(mostCurrent.idList.Get((int) (BA.ObjectToNumber(_cell.getTag())))));
        database.ExecNonQuery("DELETE from cam WHERE id = '" + BA.NumberToString(_number) + "'");
        _refrec();
        return "";
    }

    /**
     * Maps the tapped row's tag to its database id, saves it in selectedCamId and then starts the
     * camera editing screen, in that order.
     */
    public static String _p_grid_asli_click() throws Exception {
        PanelWrapper _button = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (Common.Sender(mostCurrent.activityBA)));
        selectedCamId = (int) (BA.ObjectToNumber(mostCurrent.idList.Get((int) (BA.ObjectToNumber(_button.getTag())))));
        Common.StartActivity(processBA, mostCurrent.setCameraActivity.getObject());
        return "";
    }

    public static String _process_globals() throws Exception {
        // Makes a new, unopened SQL object and resets the selected id to 0.
        database = new SQL();
        selectedCamId = 0;
        return "";
    }

    public static String _ref() throws Exception {
        // Runs queued after _refrec or _search has refilled the lists, so the adapter reads their
        // new contents.
        mostCurrent.rvList.getAdapter2().NotifyDataSetChanged();
        mostCurrent.rvList.getAdapter2().NotifyItemRemoved(0);
        return "";
    }

    /**
     * Refills both lists from the database for the current user, queues the adapter refresh,
     * updates the count and scrolls to the last row. For example, three rows give a count of "3"
     * and a scroll to position 2.
     */
    public static String _refrec() throws Exception {
        mostCurrent.idList.Clear();
        mostCurrent.nameList.Clear();
        mostCurrent.resultSet = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), database.ExecQuery2("SELECT name,id FROM cam where karbar = ? ", new String[] {mostCurrent.borderHelper._readsetting(mostCurrent.activityBA, "whichUser")}));
        final int limit3 = mostCurrent.resultSet.getRowCount() - 1;
        for (int _i = 0; _i <= limit3; _i++) {
            mostCurrent.resultSet.setPosition(_i);
            mostCurrent.idList.Add(mostCurrent.resultSet.GetInt("id"));
            mostCurrent.nameList.Add(mostCurrent.resultSet.GetString("name"));
        }
        mostCurrent.resultSet.Close();
        Common.CallSubDelayed(processBA, actsetcameraset.getObject(), "ref");
        mostCurrent.labCount.setText(BA.ObjectToCharSequence(Integer.valueOf(mostCurrent.idList.getSize())));
        mostCurrent.rvList.ScrollToPosition(mostCurrent.idList.getSize() - 1);
        return "";
    }

    /**
     * The list length comes from idList alone, so nameList must always hold the same number of
     * entries.
     */
    public static int _rv_getitemcount() throws Exception {
        return mostCurrent.idList.getSize();
    }

    public static String _rv_onbindviewholder(PanelWrapper _itemview, int _index) throws Exception {
        // GetView indexes depend on the add order in _rv_oncreateviewholder. The row holds the
        // index label at 0 and the main panel at 1, and the panel holds the name label at 0 and
        // the delete label at 1.
        LabelWrapper _index_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_itemview.GetView(0).getObject()));
        _index_lab.setTypeface(TypefaceWrapper.CreateNew(mostCurrent.mainPage._apptypeface.getObject(), Typeface.BOLD));
        // Shows the zero-based position, so the first row reads "0 - ".
        _index_lab.setText(BA.ObjectToCharSequence(BA.NumberToString(_index) + " - "));
        _index_lab.setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER_VERTICAL));
        _index_lab.setTextColor(Colors.Black);
        mostCurrent.borderHelper._settextsize(mostCurrent.activityBA, _index_lab, 15);

        PanelWrapper _p_main = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_itemview.GetView(1).getObject()));
        // The position tag is how _p_grid_asli_click finds the tapped camera in idList.
        _p_main.setTag(_index);
        _p_main.setElevation(Common.DipToCurrent(5));
        mostCurrent.borderHelper._color_border(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_p_main.getObject())), Colors.White, Common.DipToCurrent(10));
        mostCurrent.borderHelper._color_pressed(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_p_main.getObject())), Colors.White, -1427773979, Common.DipToCurrent(10));
        _p_main.setTag(_index);

        LabelWrapper _n_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p_main.GetView(0).getObject()));
        _n_lab.setTypeface(TypefaceWrapper.CreateNew(mostCurrent.mainPage._apptypeface.getObject(), Typeface.BOLD));
        _n_lab.setText(BA.ObjectToCharSequence(mostCurrent.nameList.Get(_index)));
        _n_lab.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        _n_lab.setTextColor(Colors.Black);
        mostCurrent.borderHelper._settextsize(mostCurrent.activityBA, _n_lab, 15);

        LabelWrapper _materi_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p_main.GetView(1).getObject()));
        _materi_lab.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59506))));
        _materi_lab.setTextColor(Colors.White);
        mostCurrent.borderHelper._color_border(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_materi_lab.getObject())), -15360, Common.DipToCurrent(10));
        mostCurrent.borderHelper._color_pressed(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_materi_lab.getObject())), -15360, Colors.Red, Common.DipToCurrent(10));
        _materi_lab.setTypeface(TypefaceWrapper.getMATERIALICONS());
        _materi_lab.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        mostCurrent.borderHelper._settextsize(mostCurrent.activityBA, _materi_lab, 37);
        // The delete label carries the same position tag for _ldelete_click.
        _materi_lab.setTag(_index);

        // The panel is 41 dip tall, and the row height is its 10 dip top plus 41 plus 5 dip, which
        // is 56 dip.
        _p_main.setHeight(Common.DipToCurrent(40) + Common.DipToCurrent(1));
        _itemview.setHeight(_p_main.getTop() + _p_main.getHeight() + Common.DipToCurrent(5));
        return "";
    }

    /**
     * Builds a row's child views with positions but no content; _rv_onbindviewholder fills them by
     * child index, so this add order must stay in step with it.
     */
    public static String _rv_oncreateviewholder(PanelWrapper _itemview, int _viewtype) throws Exception {
        LabelWrapper _index_lab = new LabelWrapper();
        _index_lab.Initialize(mostCurrent.activityBA, "");
        _itemview.AddView((View) (_index_lab.getObject()), Common.PerXToCurrent(2f, mostCurrent.activityBA), Common.DipToCurrent(10), Common.PerXToCurrent(7f, mostCurrent.activityBA), Common.DipToCurrent(40));

        PanelWrapper _p_main = new PanelWrapper();
        _p_main.Initialize(mostCurrent.activityBA, "p_grid_asli");
        _itemview.AddView((View) (_p_main.getObject()), Common.PerXToCurrent(10f, mostCurrent.activityBA), Common.DipToCurrent(10), Common.PerXToCurrent(81f, mostCurrent.activityBA), Common.DipToCurrent(40));

        LabelWrapper _n_lab = new LabelWrapper();
        _n_lab.Initialize(mostCurrent.activityBA, "");
        // The name label starts after the 30 dip delete label and its margin, and its width runs
        // to the right edge of the 81 percent panel.
        _p_main.AddView((View) (_n_lab.getObject()), Common.DipToCurrent(35) + Common.PerXToCurrent(2f, mostCurrent.activityBA), 0, Common.PerXToCurrent(81f, mostCurrent.activityBA) - (Common.DipToCurrent(35) + Common.PerXToCurrent(2f, mostCurrent.activityBA)), Common.DipToCurrent(40));

        LabelWrapper _delete_lab = new LabelWrapper();
        _delete_lab.Initialize(mostCurrent.activityBA, "lDelete");
        _p_main.AddView((View) (_delete_lab.getObject()), Common.PerXToCurrent(2f, mostCurrent.activityBA), Common.DipToCurrent(5), Common.DipToCurrent(30), Common.DipToCurrent(30));
        return "";
    }

    /**
     * Wraps the typed text in % wildcards, so "cam" becomes "%cam%" and matches a name such as
     * "Camera 2", because SQLite LIKE ignores ASCII case; rows are still limited to the current
     * user. The count label is not updated here.
     */
    public static String _search() throws Exception {
        String _text = mostCurrent._ed_search.getText();
        mostCurrent.resultSet = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), database.ExecQuery2("SELECT * FROM cam where name LIKE ? and karbar = ? ", new String[] {"%" + _text + "%", mostCurrent.borderHelper._readsetting(mostCurrent.activityBA, "whichUser")}));
        // Both lists are emptied together before the matching rows are appended, so repeated
        // searches do not duplicate rows.
        mostCurrent.idList.Clear();
        mostCurrent.nameList.Clear();
        final int limit3 = mostCurrent.resultSet.getRowCount() - 1;
        for (int _i = 0; _i <= limit3; _i++) {
            mostCurrent.resultSet.setPosition(_i);
            mostCurrent.idList.Add(mostCurrent.resultSet.GetInt("id"));
            mostCurrent.nameList.Add(mostCurrent.resultSet.GetString("name"));
        }
        mostCurrent.resultSet.Close();
        Common.CallSubDelayed(processBA, actsetcameraset.getObject(), "ref");
        return "";
    }

    /**
     * Posted by onResume so the resume event runs after the activity's own resume. The weak
     * reference lets it skip work when another instance has become current or this one has gone.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            if (mostCurrent == null || mostCurrent != this.activity.get())
                return;
            // Clears the paused flag before raising activity_resume, so the handler runs with the
            // screen marked active.
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actsetcameraset) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }
}
