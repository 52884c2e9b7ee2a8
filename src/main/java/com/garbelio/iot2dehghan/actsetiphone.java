/*
 * Shows an editable settings form for the device named in actsetiphoneset._devicename and the
 * current user, and saves it as one row of the iphone table in camera.db. The Activity callbacks
 * pass lifecycle, menu, key and permission events to the BA runtime, which calls the underscore
 * subs below by event name. Once the root layout has a size, afterFirstLayout runs _globals and
 * then _activity_create. _activity_create loads the stored row, or defaults, into static fields,
 * builds the views and places each one relative to a view added before it. Click and value-change
 * handlers update those fields and restyle the chosen views, and _lab_toz_up_sh_click writes every
 * field back with UPDATE or INSERT and closes the screen.
 */
package com.garbelio.iot2dehghan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import de.amberhome.objects.appcompat.ACCheckBoxWrapper;
import de.amberhome.objects.appcompat.ACEditTextWrapper;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACPopupMenuWrapper;
import de.amberhome.objects.appcompat.ACSeekBarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The static subs reach every view through mostCurrent, so they depend on it pointing at the
 * instance whose views activity_create built.
 */
public class actsetiphone extends Activity implements B4AActivity {
    /**
     * Set false by each onCreate and true by WaitForLayout once the root layout has a nonzero
     * width; it stops the poll from running afterFirstLayout twice.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent in place.
     */
    public static boolean dontPause;
    /**
     * True until the first afterFirstLayout in the process finishes; it is passed to
     * activity_create as its flag and gates the SHELL event.
     */
    static boolean isFirst = true;
    /**
     * Instance currently in front: set in onCreate and onResume, cleared in onPause unless
     * dontPause is set.
     */
    public static actsetiphone mostCurrent;
    /**
     * Weak handle to an instance that paused without finishing, so the next onCreate can finish
     * it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide runtime object, built by the first onCreate and reused by later instances;
     * every event of this screen is raised through it.
     */
    public static BA processBA;
    /**
     * _activity, activityBA and layout belong to this instance; activityBA and _activity exist
     * only after afterFirstLayout has run.
     */
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    /**
     * Options-menu entries queued by addMenuItem and turned into real menu items in
     * onCreateOptionsMenu; null until the first add.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Lazily cached results of subExists for activity_keypress and activity_keyup; null means the
     * lookup has not run yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    /**
     * Polls every 5 ms until the root layout has been measured, then pins its layout params to the
     * measured size and continues with afterFirstLayout.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops when the layout was already handled or no instance is current, for example
            // when the activity paused before the first layout pass.
            if (actsetiphone.afterFirstLayout || actsetiphone.mostCurrent == null) {
                return;
            }
            if (actsetiphone.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Replaces the root's layout params with its measured pixel size before any view of
            // the form is added.
            actsetiphone.mostCurrent.layout.getLayoutParams().height = actsetiphone.mostCurrent.layout.getHeight();
            actsetiphone.mostCurrent.layout.getLayoutParams().width = actsetiphone.mostCurrent.layout.getWidth();
            // Set before afterFirstLayout, so any later run of this poll returns at once.
            actsetiphone.afterFirstLayout = true;
            actsetiphone.mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Routes a tap on an options-menu item to the sub named eventName plus _click, with the item
     * title as the sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            actsetiphone.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Raises activity_keypress for one key code; onKeyDown either calls runDirectly inline or
     * posts this runnable for the back key.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Returns true when the key counts as handled, that is when the sub returned true or no
         * Boolean came back. A false answer for back finishes the activity here and still reports
         * handled; for any other key, false lets onKeyDown fall through to the platform.
         */
        public boolean runDirectly(int i) {
            Boolean b = (Boolean) actsetiphone.processBA.raiseEvent2(actsetiphone.this._activity, false,
                    "activity_keypress", false, i);
            if (b != null && !b) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    actsetiphone.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Raises activity_resume on a later handler pass, for resumes of an instance whose views
     * already exist.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            actsetiphone mostCurrent = actsetiphone.mostCurrent;
            // Skips the resume if another instance became current, or this one was collected,
            // between posting and running.
            if (mostCurrent != null && mostCurrent == activity.get()) {
                actsetiphone.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (actsetiphone) Resume **");
                if (mostCurrent == actsetiphone.mostCurrent) {
                    actsetiphone.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
                }
            }
        }
    }

    /**
     * Makes this instance current, sets up or reuses processBA, installs an empty BALayout as
     * content and defers the rest of creation until that layout has been measured.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // Only the first creation in the process builds processBA, loads the sub table for this
        // class and records the display density used by dip conversions.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.garbelio.iot2dehghan",
                    "com.garbelio.iot2dehghan.actsetiphone")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            // Later creations finish an earlier instance that paused without finishing, so an
            // older copy of this screen does not stay behind.
            WeakReference<Activity> previousOne = actsetiphone.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (actsetiphone).");
                    activity.finish();
                }
            }
        }
        // Stays marked paused until afterFirstLayout finishes creation and clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before setContentView, which is why these calls come
        // first.
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        // Drops the link to the previous activityBA; afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        // Reset so that the poll below runs the full creation for this instance.
        afterFirstLayout = false;
        WaitForLayout layout = new WaitForLayout();
        // The starter helper also receives the poll; this method posts it itself, 5 ms out, only
        // when the helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, layout, false)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    /**
     * Builds this instance's activityBA and ActivityWrapper, runs the process and activity
     * globals, raises activity_create and then the first activity_resume. Does nothing if another
     * instance became current while the layout poll was waiting.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, actsetiphone.processBA, "com.garbelio.iot2dehghan",
                    "com.garbelio.iot2dehghan.actsetiphone");
            actsetiphone.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts view id numbering for the views activity_create is about to add.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Shell-mode branch: reports SHELL on the first creation and CREATE with the runtime
            // objects, then rebinds the wrapper to the new activityBA.
            if (BA.isShellModeRuntimeCheck(actsetiphone.processBA)) {
                if (isFirst) {
                    actsetiphone.processBA.raiseEvent2(null, true, "SHELL", false);
                }
                BA processBA = actsetiphone.processBA;
                processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.iot2dehghan.actsetiphone", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // The globals sub raised next replaces every view wrapper with a new one, and only
            // then does activity_create initialize and place them.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo(new StringBuilder("** Activity (actsetiphone) Create ").append(isFirst ? "(first time)" : "")
                    .append(" **").toString());
            // isFirst is passed to activity_create and cleared right after, so only the first
            // creation in the process sees true.
            actsetiphone.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Creation counts as the first resume: the paused flag set in onCreate is cleared and
            // activity_resume is raised directly, without ResumeMessage.
            if (this == mostCurrent) {
                actsetiphone.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (actsetiphone) Resume **");
                actsetiphone.processBA.raiseEvent(null, "activity_resume");
                // Invalidates the options menu by reflection, so entries queued during
                // activity_create are built into a new menu.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu", null).invoke(this, null);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Duplicates are kept; each queued entry becomes its own menu item.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    /**
     * Enables the action-bar home button when activity_actionbarhomeclick exists, lets an
     * oncreateoptionsmenu hook take over, and otherwise adds one menu item per queued entry.
     * Returns false, so no menu is shown, when nothing was queued.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        super.onCreateOptionsMenu(menu1);
        try {
            // Called by reflection; any failure is printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar", null).invoke(this, null), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu1})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem item1 = menu1.add(item.title);
            if (item.drawable != null) {
                item1.setIcon(item.drawable);
            }
            // Items flagged addToBar are asked to show in the action bar, and only on API 11 and
            // later.
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(item1, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with BA.cul; B4AMenuItemsClickListener appends _click
            // when the item is tapped.
            item1.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick and consumes the selection; other
        // items go to the platform.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu1) {
        super.onPrepareOptionsMenu(menu1);
        // Returns true whatever the hook does, so the menu is displayed.
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu1});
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
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Raised only when the sub exists, with the new focus state as its argument.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, z);
        }
    }

    /**
     * Returns the class token for this screen, in the same form menu.getObject() supplies to
     * Common.StartActivity in _activity_resume.
     */
    public static Class<?> getObject() {
        return actsetiphone.class;
    }

    /**
     * An onkeydown hook gets the key first; then, if activity_keypress exists, that sub decides
     * whether the key is consumed; otherwise the platform default runs.
     */
    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // The back key is handled later on the handler thread
            if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                // Returning true at once means the platform never handles back here; the posted
                // run decides later whether the screen finishes.
                BA.handler.post(delayed);
                return true;
            }
            // For other keys, and for back before API 18, the sub runs inline and its answer
            // decides whether super.onKeyDown runs.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return true;
            }
        }
        return super.onKeyDown(kc, event);
    }

    /**
     * Same pattern for key-up: a hook first, then activity_keyup if it exists; a null or true
     * answer consumes the key.
     */
    @Override
    public boolean onKeyUp(int i, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{i, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean b = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, i);
            if (b == null || b) {
                return true;
            }
        }
        return super.onKeyUp(i, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Raises activity_pause for the current, already created instance and, unless dontPause is
     * set, marks processBA paused and clears mostCurrent. An instance that was never created or is
     * no longer current returns right after super.onPause.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null || this != mostCurrent) {
            return;
        }
        // Closes any open message box before the pause event is raised.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (actsetiphone) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (actsetiphone) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that pauses without finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    /**
     * Clears previousOne even when it refers to a different instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * Becomes current again. When creation has already run (activityBA is set), activity_resume is
     * raised later through ResumeMessage; on the first resume activityBA is still null, and
     * afterFirstLayout raises the event itself.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Passes the result to processBA for whatever is waiting on it; the hook receives only the two
     * codes, not the Intent.
     */
    @Override
    protected void onActivityResult(int i, int i1, Intent intent) {
        processBA.onActivityResult(i, i1, intent);
        processBA.runHook("onactivityresult", this, new Object[]{i, i1});
    }

    /**
     * Raises the globals sub, _globals, which resets the form values and creates fresh view
     * wrappers.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    /**
     * Raises activity_permissionresult once per requested permission, with its name and true when
     * its result code is 0.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] ss, int[] is) {
        for (int i1 = 0; i1 < ss.length; i1++) {
            Object[] os = {ss[i1], is[i1] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, os);
        }
    }

    /**
     * Calls initializeProcessGlobals on the main class of this package by reflection; any failure,
     * such as a missing class or method, is rethrown unchecked and propagates out of
     * afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", null)
                    .invoke(null, null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Applies the common look of the single-line edit fields and sets their text
    public static String _setedittext(ACEditTextWrapper wrapper, String text) throws Exception {
        main module = mostCurrent._main;
        wrapper.setTypeface(main._apptypeface.getObject());
        Bit bit = Common.Bit;
        Gravity gravity = Common.Gravity;
        Gravity gravity1 = Common.Gravity;
        wrapper.setGravity(Bit.Or(3, 17));
        wrapper.setText(BA.ObjectToCharSequence(text));
        wrapper.setHintColor(-8617162);
        // Padding order is left, top, right, bottom: 10 dip on the left, 5 dip on the right and
        // none above or below.
        wrapper.setPadding(new int[]{Common.DipToCurrent(10), 0, Common.DipToCurrent(5), 0});
        // Wrap off and single-line on keep long addresses and links on one line.
        wrapper.setWrap(false);
        wrapper.setSingleLine(true);
        Colors colors = Common.Colors;
        wrapper.setTextColor(-16777216);
        ColorDrawable drawable = new ColorDrawable();
        int i = Common.DipToCurrent(15);
        int i1 = Common.DipToCurrent(0);
        Colors colors1 = Common.Colors;
        // Background with a 15 dip corner radius and a 0 dip border; every edit field gets its own
        // drawable.
        drawable.Initialize2(-1708047, i, i1, -1);
        wrapper.setBackground(drawable.getObject());
        wrapper.setTextSize(14.0F);
        return "";
    }

    /**
     * Linked to the talk-sound seek bar through its event name acIphSo: shows the new position in
     * _labiphso1 and keeps it in _timei for saving. The position runs from 0 to 20 because
     * activity_create sets the bar's maximum to 20.
     */
    public static String _aciphso_valuechanged(int _selectedindex, boolean _isuser) throws Exception {
        mostCurrent._labiphso1.setText(BA.ObjectToCharSequence(Integer.valueOf(_selectedindex)));
        _timei = _selectedindex;
        return "";
    }

    /**
     * Linked to the notification-sound bar through acNoticSo: shows the position in _labnoticso1
     * and keeps it in _timen for saving.
     */
    public static String _acnoticso_valuechanged(int _selectedindex, boolean _isuser) throws Exception {
        mostCurrent._labnoticso1.setText(BA.ObjectToCharSequence(Integer.valueOf(_selectedindex)));
        _timen = _selectedindex;
        return "";
    }

    /**
     * Created by _process_globals and opened on camera.db the first time activity_create needs it,
     * then kept for the process.
     */
    public static SQL _sql;
    /**
     * Form values for the current device row. Text values hold an empty string in place of NULL or
     * null, and numbers hold the codes described at their handlers.
     */
    public static String _ip = "";
    public static String _port = "";
    public static String _port2 = "";
    public static String _user = "";
    public static String _pass = "";
    public static int _channel;
    /**
     * 1 when the hidden Show box is checked and 2 when it is not; activity_create sets it to 1
     * after reading the row.
     */
    public static int _show;
    /**
     * For both links, 1 means the ip and port fields are in use and 2 means the link field is.
     */
    public static int _whichiplink2;
    /**
     * Stream choice as saved; activity_create highlights a label only for the values 0 and 1.
     */
    public static int _mainstreem;
    public static String _ip2 = "";
    public static int _whichiplink1;
    public static String _link1 = "";
    public static String _link2 = "";
    /**
     * Protocol code; activity_create highlights a label only for 0, 1 and 3, so any other stored
     * value leaves none of the three labels styled.
     */
    public static int _kdt;
    /**
     * Positions of the talk and notification seek bars; a new row starts at 5 and 2.
     */
    public static int _timei;
    public static int _timen;
    public static int _num_ring;
    // bottom edge of the last caption label, used to place the view below it
    public static int _labelbottom;
    /**
     * User number from the whichUser setting; together with the device name it selects the row.
     */
    public static int _whichuser;
    /**
     * The view wrappers below are created by _globals, then initialized and placed by
     * activity_create.
     */
    public B4XViewWrapper.XUI _xui = null;
    public PanelWrapper _pan_payin = null;
    /**
     * Cursor used by activity_create and the confirm handler; each one closes it after use.
     */
    public SQL.ResultSetWrapper _cursor = null;
    public ACEditTextWrapper _acuser = null;
    public ACEditTextWrapper _acpass = null;
    public ACEditTextWrapper _acip = null;
    public ACEditTextWrapper _acip2 = null;
    public ACEditTextWrapper _acport = null;
    public LabelWrapper _lblchannel = null;
    public ACEditTextWrapper _acport2 = null;
    public ACEditTextWrapper _aclink1 = null;
    public ACEditTextWrapper _aclink2 = null;
    public LabelWrapper _lblnumring = null;
    public ScrollViewWrapper _scrollview = null;
    public LabelWrapper _lbmain = null;
    public LabelWrapper _lbsubmain = null;
    public LabelWrapper _lblrtsptype = null;
    public LabelWrapper _lblkdttype = null;
    public LabelWrapper _typeiplink1 = null;
    public LabelWrapper _typeiplink2 = null;
    /**
     * Popups anchored to the two connection-type labels; their items carry the ids 1 to 4 that the
     * itemclicked handlers test.
     */
    public ACPopupMenuWrapper _popup1 = null;
    public ACPopupMenuWrapper _popup2 = null;
    public ACCheckBoxWrapper _chshow = null;
    public LabelWrapper _lblimstype = null;
    public LabelWrapper _labnoticso1 = null;
    public LabelWrapper _labiphso1 = null;

    /**
     * Builds the whole screen in one pass: the header, the stored or default values, the rounded
     * content panel with a scrolling form, and the confirm button. Each view's top is computed
     * from the top and height of a view added earlier, so moving or resizing one view shifts
     * everything placed after it.
     */
    public static String _activity_create(boolean firstTime) throws Exception {
        // header background image
        LabelWrapper headerBack = new LabelWrapper();
        headerBack.Initialize(mostCurrent.activityBA, "");
        // The header label starts 2%y above the screen and is 37%y tall, so 35%y of it is on
        // screen, the same height as the overlay added next.
        mostCurrent._activity.AddView(headerBack.getObject(), 0,
                -Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(37.0F, mostCurrent.activityBA));
        headerBack.setGravity(119);
        B4XViewWrapper headerView = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                headerBack.getObject());
        // The asset back.jpg is scaled to the label's size and passed through _createroundbitmap
        // with a 6%x corner radius and no border.
        headerView.SetBitmap(_createroundbitmap(B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(),
                "back.jpg", headerBack.getWidth(), headerBack.getHeight(), false),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA), Common.DipToCurrent(0), -1316949)
                .getObject());
        PanelWrapper headerOverlay = new PanelWrapper();
        headerOverlay.Initialize(mostCurrent.activityBA, "");
        // Tinted overlay over the visible 35%y of the header; only the last four of its corner
        // radii are nonzero.
        mostCurrent._activity.AddView(headerOverlay.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(35.0F, mostCurrent.activityBA));
        ColorDrawable overlayColor = new ColorDrawable();
        overlayColor.Initialize(-1435869456, 0);
        headerOverlay.setBackground(overlayColor.getObject());
        func._setcornerradii(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) headerOverlay.getObject()), 0.0F, 0.0F, 0.0F, 0.0F,
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA));

        // load the stored settings of this device for the current user
        _whichuser = (int) Double.parseDouble(func._readsetting(mostCurrent.activityBA, "whichUser"));
        // Opened lazily on first use; camera.db is created in internal storage if it does not
        // exist.
        if (!_sql.IsInitialized()) {
            _sql.Initialize(File.getDirInternal(), "camera.db", true);
        }
        // Looks up the row for this device name and user, with both values bound as strings.
        mostCurrent._cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                _sql.ExecQuery2("SELECT * FROM iphone where name = ? and  karbar = ? ",
                        new String[]{actsetiphoneset._devicename, BA.NumberToString(_whichuser)}));
        Common.LogImpl("252166682", BA.NumberToString(mostCurrent._cursor.getRowCount()), 0);
        // If several rows match, only the first one is read.
        if (mostCurrent._cursor.getRowCount() > 0) {
            mostCurrent._cursor.setPosition(0);
            _user = mostCurrent._cursor.GetString("user");
            _pass = mostCurrent._cursor.GetString("pass");
            String ip = mostCurrent._cursor.GetString("ip");
            _ip = ip;
            // A text column holding SQL NULL or the word null in any letter case becomes an empty
            // string; the same rule is repeated for ip2, port, port2 and both links.
            if (ip == null || ip.toLowerCase(Common.stringLocale).equals("null")) {
                _ip = "";
            }
            String ip2 = mostCurrent._cursor.GetString("ip2");
            _ip2 = ip2;
            if (ip2 == null || ip2.toLowerCase(Common.stringLocale).equals("null")) {
                _ip2 = "";
            }
            String port = mostCurrent._cursor.GetString("port");
            _port = port;
            if (port == null || port.toLowerCase(Common.stringLocale).equals("null")) {
                _port = "";
            }
            String port2 = mostCurrent._cursor.GetString("port2");
            _port2 = port2;
            if (port2 == null || port2.toLowerCase(Common.stringLocale).equals("null")) {
                _port2 = "";
            }
            // Numeric columns are read with GetInt and used as stored, without range checks.
            _channel = mostCurrent._cursor.GetInt("channel");
            _mainstreem = mostCurrent._cursor.GetInt("mainstreem");
            _kdt = mostCurrent._cursor.GetInt("kdt");
            _timei = mostCurrent._cursor.GetInt("timei");
            _timen = mostCurrent._cursor.GetInt("timen");
            _num_ring = mostCurrent._cursor.GetInt("num_ring");
            String link2 = mostCurrent._cursor.GetString("link2");
            _link2 = link2;
            if (link2 == null || link2.toLowerCase(Common.stringLocale).equals("null")) {
                _link2 = "";
            }
            String link1 = mostCurrent._cursor.GetString("link1");
            _link1 = link1;
            if (link1 == null || link1.toLowerCase(Common.stringLocale).equals("null")) {
                _link1 = "";
            }
            _whichiplink1 = mostCurrent._cursor.GetInt("whichIpLink1");
            _whichiplink2 = mostCurrent._cursor.GetInt("whichIpLink2");
            _show = mostCurrent._cursor.GetInt("show");
        } else {
            // No stored row, so defaults for a new entry. Ip, ip2, port and port2 are not set here
            // and keep the empty values _globals gave them.
            _show = 1;
            _user = "admin";
            _pass = "admin";
            _channel = 1;
            _mainstreem = 0;
            _kdt = 0;
            _timei = 5;
            _timen = 2;
            _num_ring = 1;
            _link2 = "";
            _link1 = "";
            _whichiplink1 = 1;
            _whichiplink2 = 1;
        }
        // Closed before the views are built; the confirm handler runs its own query.
        mostCurrent._cursor.Close();
        mostCurrent._activity.setColor(-1);

        // main content panel
        mostCurrent._pan_payin.Initialize(mostCurrent.activityBA, "pan_payin");
        mostCurrent._activity.AddView(mostCurrent._pan_payin.getObject(),
                Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(1.5F, mostCurrent.activityBA),
                Common.PerXToCurrent(94.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA)
                - Common.PerYToCurrent(1.5F, mostCurrent.activityBA)
                - Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
        ColorDrawable panelColor = new ColorDrawable();
        panelColor.Initialize(-394759, 0);
        mostCurrent._pan_payin.setBackground(panelColor.getObject());
        func._setcornerradii(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._pan_payin.getObject()),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0F, mostCurrent.activityBA));
        mostCurrent._pan_payin.setElevation(Common.DipToCurrent(5));

        // title with the device name
        LabelWrapper titleLabel = new LabelWrapper();
        titleLabel.Initialize(mostCurrent.activityBA, "");
        mostCurrent._pan_payin.AddView(titleLabel.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(84.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
        titleLabel.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(), 1));
        titleLabel.setText(BA.ObjectToCharSequence(actsetiphoneset._devicename));
        titleLabel.setGravity(Bit.Or(17, 16));
        titleLabel.setTextColor(-16777216);
        titleLabel.setTextSize(15.0F);
        // The height is the measured height of the wrapped device name plus 5 dip, so a long name
        // takes more lines and pushes the scroll view down.
        titleLabel.setHeight(new StringUtils()
                .MeasureMultilineTextHeight(titleLabel.getObject(), BA.ObjectToCharSequence(titleLabel.getText()))
                + Common.DipToCurrent(5));

        // The edit fields get their event names here but are placed later, inside the scroll view.
        mostCurrent._acuser.Initialize(mostCurrent.activityBA, "acUser");
        mostCurrent._acpass.Initialize(mostCurrent.activityBA, "acPass");
        mostCurrent._acip.Initialize(mostCurrent.activityBA, "acIp");
        mostCurrent._acip2.Initialize(mostCurrent.activityBA, "acIp2");
        mostCurrent._acport.Initialize(mostCurrent.activityBA, "acPort");
        mostCurrent._acport2.Initialize(mostCurrent.activityBA, "acPort2");
        mostCurrent._aclink1.Initialize(mostCurrent.activityBA, "acLink1");
        mostCurrent._aclink2.Initialize(mostCurrent.activityBA, "acLink2");
        // The inner panel starts 10000 dip tall and is cut down to the content height near the end
        // of this method.
        mostCurrent._scrollview.Initialize(mostCurrent.activityBA, Common.DipToCurrent(10000));
        int scrollLeft = Common.PerXToCurrent(0.0F, mostCurrent.activityBA);
        int titleBottom = titleLabel.getTop() + titleLabel.getHeight();
        // The top is 2%y below the title and the bottom lands at 96.5%y minus 55 dip. The confirm
        // button's top is the panel height minus 50 dip, so there is a 5 dip gap above it. For a
        // 2000 px tall activity at density 2: bottom 1930 - 110 = 1820 and button top 1930 - 100 =
        // 1830.
        mostCurrent._pan_payin.AddView(mostCurrent._scrollview.getObject(), scrollLeft,
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA) + titleBottom,
                Common.PerXToCurrent(94.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(96.5F, mostCurrent.activityBA) - Common.DipToCurrent(55)
                - (titleLabel.getTop() + titleLabel.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA)));
        // The scroll bar and the over-scroll mode are changed by reflection on the underlying
        // view.
        Reflection reflection = new Reflection();
        reflection.Target = mostCurrent._scrollview.getObject();
        reflection.RunMethod2("setVerticalScrollBarEnabled", BA.ObjectToString(false), "java.lang.boolean");
        reflection.RunMethod2("setOverScrollMode", BA.NumberToString(2), "java.lang.int");

        mostCurrent._typeiplink1.Initialize(mostCurrent.activityBA, "TypeIpLink1");
        mostCurrent._typeiplink2.Initialize(mostCurrent.activityBA, "TypeIpLink2");
        mostCurrent._chshow.Initialize(mostCurrent.activityBA, "chShow");
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._chshow.getObject(),
                Common.PerXToCurrent(4.5F, mostCurrent.activityBA),
                Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(85.0F, mostCurrent.activityBA), Common.DipToCurrent(50));
        mostCurrent._chshow.setGravity(Bit.Or(17, 16));
        mostCurrent._chshow.setText(BA.ObjectToCharSequence("Show"));
        mostCurrent._chshow.setTextColor(-16777216);
        mostCurrent._chshow.setTextSize(14.0F);
        mostCurrent._chshow.SetCheckBoxColors(-7829368, -21760, -1);
        func._color_pressed(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._chshow.getObject()),
                -1708047, -5329233, Common.DipToCurrent(5));
        // The stored _show only sets the initial check state; right after, _show becomes 1 and the
        // box is hidden and checked. The hidden box still reserves its 50 dip row, because the
        // selectors below are placed from its top and height.
        if (_show == 1) {
            mostCurrent._chshow.setChecked(true);
        } else {
            mostCurrent._chshow.setChecked(false);
        }
        _show = 1;
        mostCurrent._chshow.setVisible(false);
        mostCurrent._chshow.setChecked(true);

        // connection type selectors with their popup menus
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._typeiplink1.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                mostCurrent._chshow.getTop() + mostCurrent._chshow.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(41.0F, mostCurrent.activityBA), Common.DipToCurrent(50));
        // The second selector starts at 48%x with the same 41%x width, so the pair spans 5%x to
        // 89%x with a 2%x gap between them.
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._typeiplink2.getObject(),
                Common.PerXToCurrent(48.0F, mostCurrent.activityBA),
                mostCurrent._chshow.getTop() + mostCurrent._chshow.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(41.0F, mostCurrent.activityBA), Common.DipToCurrent(50));
        // Each popup is anchored to its selector label; a tap on the label shows it through
        // _typeiplink1_click or _typeiplink2_click.
        mostCurrent._popup1.Initialize(mostCurrent.activityBA, "popup1", mostCurrent._typeiplink1.getObject());
        mostCurrent._popup2.Initialize(mostCurrent.activityBA, "popup2", mostCurrent._typeiplink2.getObject());
        // Ids 1 and 2 belong to popup1 and ids 3 and 4 to popup2; the itemclicked handlers test
        // only 1 and 3.
        mostCurrent._popup1.AddMenuItem(1, BA.ObjectToCharSequence("Ip1"), (Drawable) Common.Null);
        mostCurrent._popup1.AddMenuItem(2, BA.ObjectToCharSequence("Link1"), (Drawable) Common.Null);
        mostCurrent._popup2.AddMenuItem(3, BA.ObjectToCharSequence("Ip2"), (Drawable) Common.Null);
        mostCurrent._popup2.AddMenuItem(4, BA.ObjectToCharSequence("Link2"), (Drawable) Common.Null);

        mostCurrent._typeiplink1.setTextColor(-16777216);
        ColorDrawable link1Back = new ColorDrawable();
        int link1Radius = Common.DipToCurrent(15);
        int link1Border = Common.DipToCurrent(0);
        link1Back.Initialize2(-1708047, link1Radius, link1Border, -1);
        mostCurrent._typeiplink1.setBackground(link1Back.getObject());
        mostCurrent._typeiplink1.setTextSize(14.0F);
        mostCurrent._typeiplink1.setTypeface(main._apptypeface.getObject());
        mostCurrent._typeiplink1.setGravity(Bit.Or(17, 16));
        func._color_pressed(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._typeiplink1.getObject()),
                -1708047, -5329233, Common.DipToCurrent(15));
        mostCurrent._typeiplink2.setTextColor(-16777216);
        ColorDrawable link2Back = new ColorDrawable();
        int link2Radius = Common.DipToCurrent(15);
        int link2Border = Common.DipToCurrent(0);
        link2Back.Initialize2(-1708047, link2Radius, link2Border, -1);
        mostCurrent._typeiplink2.setBackground(link2Back.getObject());
        mostCurrent._typeiplink2.setTextSize(14.0F);
        mostCurrent._typeiplink2.setTypeface(main._apptypeface.getObject());
        mostCurrent._typeiplink2.setGravity(Bit.Or(17, 16));
        func._color_pressed(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._typeiplink2.getObject()),
                -1708047, -5329233, Common.DipToCurrent(15));

        // user name and password
        _addcaption("Username",
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                mostCurrent._typeiplink1.getTop() + mostCurrent._typeiplink1.getHeight()
                + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(35));
        // Each field sits 5 dip below the caption added just before it, read from _labelbottom, so
        // a caption must be added immediately before its field.
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._acuser.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _labelbottom + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(50));
        _setedittext(mostCurrent._acuser, _user);
        // Puts the cursor at the end of the loaded text.
        mostCurrent._acuser.setSelectionStart(mostCurrent._acuser.getText().length());
        mostCurrent._acuser.setForceDoneButton(false);
        _addcaption("Password",
                Common.PerXToCurrent(48.0F, mostCurrent.activityBA),
                mostCurrent._typeiplink1.getTop() + mostCurrent._typeiplink1.getHeight()
                + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(35));
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._acpass.getObject(),
                Common.PerXToCurrent(48.0F, mostCurrent.activityBA),
                _labelbottom + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(50));
        _setedittext(mostCurrent._acpass, _pass);
        mostCurrent._acpass.setSelectionStart(mostCurrent._acpass.getText().length());
        mostCurrent._acpass.setForceDoneButton(false);
        // Kept so that the Link1 caption can reuse the row of the Ip caption.
        int passBottom = mostCurrent._acpass.getTop() + mostCurrent._acpass.getHeight();

        // first address: ip and port
        _addcaption("Ip",
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                mostCurrent._acpass.getTop() + mostCurrent._acpass.getHeight()
                + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(35));
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._acip.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _labelbottom + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(50));
        _setedittext(mostCurrent._acip, _ip);
        mostCurrent._acip.setSelectionStart(mostCurrent._acip.getText().length());
        mostCurrent._acip.setForceDoneButton(false);
        // The Port caption uses the same top as the Ip caption, computed from _acpass, so the two
        // share a row and leave the same _labelbottom.
        _addcaption("Port",
                Common.PerXToCurrent(48.0F, mostCurrent.activityBA),
                mostCurrent._acpass.getTop() + mostCurrent._acpass.getHeight()
                + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(35));
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._acport.getObject(),
                Common.PerXToCurrent(48.0F, mostCurrent.activityBA),
                _labelbottom + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(50));
        _setedittext(mostCurrent._acport, _port);
        mostCurrent._acport.setSelectionStart(mostCurrent._acport.getText().length());
        mostCurrent._acport.setForceDoneButton(false);

        // second address: ip and port
        _addcaption("Ip2",
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                mostCurrent._acport.getTop() + mostCurrent._acport.getHeight()
                + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(35));
        // With 35 dip captions and 50 dip fields, the Ip2 row starts 5 dip below the port fields,
        // at passBottom plus 100 dip.
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._acip2.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _labelbottom + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(50));
        _setedittext(mostCurrent._acip2, _ip2);
        mostCurrent._acip2.setSelectionStart(mostCurrent._acip2.getText().length());
        mostCurrent._acip2.setForceDoneButton(false);
        _addcaption("Port2",
                Common.PerXToCurrent(48.0F, mostCurrent.activityBA),
                mostCurrent._acport.getTop() + mostCurrent._acport.getHeight()
                + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(35));
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._acport2.getObject(),
                Common.PerXToCurrent(48.0F, mostCurrent.activityBA),
                _labelbottom + Common.DipToCurrent(5), Common.PerXToCurrent(41.0F, mostCurrent.activityBA),
                Common.DipToCurrent(50));
        _setedittext(mostCurrent._acport2, _port2);
        mostCurrent._acport2.setSelectionStart(mostCurrent._acport2.getText().length());
        mostCurrent._acport2.setForceDoneButton(false);

        // link fields share the rows of the ip fields
        _addcaption("Link1",
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA), passBottom + Common.DipToCurrent(5),
                Common.PerXToCurrent(84.0F, mostCurrent.activityBA), Common.DipToCurrent(35));
        // Link1 takes the Ip row at the full 84%x width, overlapping Ip and Port; _setlink1mode
        // decides which set is visible.
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._aclink1.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _labelbottom + Common.DipToCurrent(5), Common.PerXToCurrent(84.0F, mostCurrent.activityBA),
                Common.DipToCurrent(50));
        _setedittext(mostCurrent._aclink1, _link1);
        mostCurrent._aclink1.setSelectionStart(mostCurrent._aclink1.getText().length());
        mostCurrent._aclink1.setForceDoneButton(false);
        // _aclink1 ends at passBottom plus 95 dip, so this caption starts at passBottom plus 100
        // dip, the same row as Ip2.
        _addcaption("Link2",
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                mostCurrent._aclink1.getTop() + mostCurrent._aclink1.getHeight()
                + Common.DipToCurrent(5), Common.PerXToCurrent(84.0F, mostCurrent.activityBA),
                Common.DipToCurrent(35));
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._aclink2.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _labelbottom + Common.DipToCurrent(5), Common.PerXToCurrent(84.0F, mostCurrent.activityBA),
                Common.DipToCurrent(50));
        _setedittext(mostCurrent._aclink2, _link2);
        mostCurrent._aclink2.setSelectionStart(mostCurrent._aclink2.getText().length());
        mostCurrent._aclink2.setForceDoneButton(false);
        // The stored link choice sets both visibility and the selector text; any value other than
        // 1 is treated as link mode.
        if (_whichiplink1 == 1) {
            _setlink1mode(true);
            mostCurrent._typeiplink1.setText(BA.ObjectToCharSequence("Ip1 Connect"));
        } else {
            _setlink1mode(false);
            mostCurrent._typeiplink1.setText(BA.ObjectToCharSequence("Link1 Connect"));
        }
        if (_whichiplink2 == 1) {
            _setlink2mode(true);
            mostCurrent._typeiplink2.setText(BA.ObjectToCharSequence("Ip2 Connect"));
        } else {
            _setlink2mode(false);
            mostCurrent._typeiplink2.setText(BA.ObjectToCharSequence("Link2 Connect"));
        }

        // channel counter
        LabelWrapper channelPlus = new LabelWrapper();
        LabelWrapper channelMinus = new LabelWrapper();
        // The event names labPlus and labMine send taps on these labels to _labplus_click and
        // _labmine_click.
        channelPlus.Initialize(mostCurrent.activityBA, "labPlus");
        channelMinus.Initialize(mostCurrent.activityBA, "labMine");
        mostCurrent._lblchannel.Initialize(mostCurrent.activityBA, "");
        _addcaption("Channel : ",
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                mostCurrent._acip2.getTop() + mostCurrent._acip2.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
        // Row geometry: caption from 5%x, 30%x wide; minus at 37%x, 10%x wide; count label from
        // 48%x to 78%x; plus from 79%x to 89%x. Every cell is 10%x tall, so the buttons are
        // square.
        mostCurrent._scrollview.getPanel().AddView(channelMinus.getObject(),
                Common.PerXToCurrent(37.0F, mostCurrent.activityBA),
                mostCurrent._acip2.getTop() + mostCurrent._acip2.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._lblchannel.getObject(),
                channelMinus.getLeft() + channelMinus.getWidth()
                + Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
                mostCurrent._acip2.getTop() + mostCurrent._acip2.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._scrollview.getPanel().AddView(channelPlus.getObject(),
                mostCurrent._lblchannel.getLeft() + mostCurrent._lblchannel.getWidth()
                + Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
                mostCurrent._acip2.getTop() + mostCurrent._acip2.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._lblchannel.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(), 1));
        mostCurrent._lblchannel.setText(BA.ObjectToCharSequence(Integer.valueOf(_channel)));
        mostCurrent._lblchannel.setGravity(Bit.Or(17, 16));
        mostCurrent._lblchannel.setTextColor(-16777216);
        func._settextsize(mostCurrent.activityBA, mostCurrent._lblchannel, 14);
        func._color_border(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._lblchannel.getObject()),
                -1708047, Common.DipToCurrent(0));
        func._setcornerradii(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._lblchannel.getObject()),
                Common.DipToCurrent(15), Common.DipToCurrent(15), 0.0F, 0.0F, Common.DipToCurrent(15),
                Common.DipToCurrent(15), 0.0F, 0.0F);
        // Plus and minus show glyphs from the Font Awesome typeface set on the next line.
        channelPlus.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61543))));
        channelPlus.setTypeface(TypefaceWrapper.getFONTAWESOME());
        channelPlus.setGravity(Bit.Or(17, 16));
        func._settextsize(mostCurrent.activityBA, channelPlus, 19);
        channelPlus.setTextColor(-1);
        // A 1000 dip radius is far larger than the button, so the gradient background is fully
        // round.
        channelPlus.setBackground(_createroundbackground(Common.DipToCurrent(1000)).getObject());
        channelMinus.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61544))));
        channelMinus.setTypeface(TypefaceWrapper.getFONTAWESOME());
        channelMinus.setGravity(Bit.Or(17, 16));
        func._settextsize(mostCurrent.activityBA, channelMinus, 19);
        channelMinus.setTextColor(-1);
        channelMinus.setColor(-65536);
        channelMinus.setBackground(_createroundbackground(Common.DipToCurrent(1000)).getObject());

        // stream selection
        mostCurrent._lbmain.Initialize(mostCurrent.activityBA, "lbMain");
        // The stream labels go 3%y below _labelbottom, which still holds the bottom of the Channel
        // caption, the last caption added.
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._lbmain.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _labelbottom + Common.PerYToCurrent(3.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(41.0F, mostCurrent.activityBA), Common.DipToCurrent(50));
        mostCurrent._lbmain.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(), 1));
        mostCurrent._lbmain.setText(BA.ObjectToCharSequence("Sub Streem"));
        mostCurrent._lbmain.setGravity(Bit.Or(17, 16));
        mostCurrent._lbmain.setTextColor(-16777216);
        func._settextsize(mostCurrent.activityBA, mostCurrent._lbmain, 15);
        mostCurrent._lbsubmain.Initialize(mostCurrent.activityBA, "lbSubMain");
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._lbsubmain.getObject(),
                Common.PerXToCurrent(48.0F, mostCurrent.activityBA),
                _labelbottom + Common.PerYToCurrent(3.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(41.0F, mostCurrent.activityBA), Common.DipToCurrent(50));
        mostCurrent._lbsubmain.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(), 1));
        mostCurrent._lbsubmain.setText(BA.ObjectToCharSequence("Main Streem"));
        mostCurrent._lbsubmain.setGravity(Bit.Or(17, 16));
        mostCurrent._lbsubmain.setTextColor(-16777216);
        func._settextsize(mostCurrent.activityBA, mostCurrent._lbsubmain, 15);
        // Only 0 and 1 are styled: the selected label gets the gradient fill and the other one a
        // border.
        int stream = _mainstreem;
        if (stream == 0) {
            mostCurrent._lbsubmain.setBackground(_createroundbackground(Common.DipToCurrent(10)).getObject());
            func._color_border(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._lbmain.getObject()),
                    -1708047, Common.DipToCurrent(10));
        } else if (stream == 1) {
            mostCurrent._lbmain.setBackground(_createroundbackground(Common.DipToCurrent(10)).getObject());
            func._color_border(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._lbsubmain.getObject()),
                    -1708047, Common.DipToCurrent(10));
        }

        // stream protocol selection
        mostCurrent._lblrtsptype.Initialize(mostCurrent.activityBA, "lblRtspType");
        // Three protocol labels at 2%x, 33%x and 64%x, each 28%x wide, 2%y below the stream row.
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._lblrtsptype.getObject(),
                Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                mostCurrent._lbsubmain.getTop() + mostCurrent._lbsubmain.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(28.0F, mostCurrent.activityBA), Common.DipToCurrent(50));
        mostCurrent._lblrtsptype.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(), 1));
        mostCurrent._lblrtsptype.setGravity(Bit.Or(17, 16));
        mostCurrent._lblrtsptype.setTextColor(-16777216);
        mostCurrent._lblrtsptype.setText(BA.ObjectToCharSequence("Rtsp"));
        func._settextsize(mostCurrent.activityBA, mostCurrent._lblrtsptype, 15);
        mostCurrent._lblkdttype.Initialize(mostCurrent.activityBA, "lblKdtType");
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._lblkdttype.getObject(),
                Common.PerXToCurrent(33.0F, mostCurrent.activityBA),
                mostCurrent._lbsubmain.getTop() + mostCurrent._lbsubmain.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(28.0F, mostCurrent.activityBA), Common.DipToCurrent(50));
        mostCurrent._lblkdttype.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(), 1));
        mostCurrent._lblkdttype.setGravity(Bit.Or(17, 16));
        mostCurrent._lblkdttype.setTextColor(-16777216);
        mostCurrent._lblkdttype.setText(BA.ObjectToCharSequence("Kdt"));
        func._settextsize(mostCurrent.activityBA, mostCurrent._lblkdttype, 15);
        mostCurrent._lblimstype.Initialize(mostCurrent.activityBA, "lblImsType");
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._lblimstype.getObject(),
                Common.PerXToCurrent(64.0F, mostCurrent.activityBA),
                mostCurrent._lbsubmain.getTop() + mostCurrent._lbsubmain.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(28.0F, mostCurrent.activityBA), Common.DipToCurrent(50));
        mostCurrent._lblimstype.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(), 1));
        mostCurrent._lblimstype.setGravity(Bit.Or(17, 16));
        mostCurrent._lblimstype.setTextColor(-16777216);
        mostCurrent._lblimstype.setText(BA.ObjectToCharSequence("IMS"));
        func._settextsize(mostCurrent.activityBA, mostCurrent._lblimstype, 15);
        // Same scheme with the codes 0, 1 and 3; any other code leaves all three labels plain.
        int protocol = _kdt;
        if (protocol == 0) {
            mostCurrent._lblrtsptype.setBackground(_createroundbackground(Common.DipToCurrent(10)).getObject());
            func._color_border(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._lblkdttype.getObject()),
                    -1708047, Common.DipToCurrent(10));
            func._color_border(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._lblimstype.getObject()),
                    -1708047, Common.DipToCurrent(10));
        } else if (protocol == 1) {
            mostCurrent._lblkdttype.setBackground(_createroundbackground(Common.DipToCurrent(10)).getObject());
            func._color_border(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._lblrtsptype.getObject()),
                    -1708047, Common.DipToCurrent(10));
            func._color_border(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._lblimstype.getObject()),
                    -1708047, Common.DipToCurrent(10));
        } else if (protocol == 3) {
            mostCurrent._lblimstype.setBackground(_createroundbackground(Common.DipToCurrent(10)).getObject());
            func._color_border(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._lblkdttype.getObject()),
                    -1708047, Common.DipToCurrent(10));
            func._color_border(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._lblrtsptype.getObject()),
                    -1708047, Common.DipToCurrent(10));
        }

        // notification sound level
        PanelWrapper notifPanel = new PanelWrapper();
        LabelWrapper notifCaption = new LabelWrapper();
        ACSeekBarWrapper notifSeek = new ACSeekBarWrapper();
        notifPanel.Initialize(mostCurrent.activityBA, "");
        notifCaption.Initialize(mostCurrent.activityBA, "");
        mostCurrent._labnoticso1.Initialize(mostCurrent.activityBA, "");
        notifSeek.Initialize(mostCurrent.activityBA, "");
        // Notification panel: 80 dip tall, 1%y below the protocol row, holding a 40 dip caption
        // with a 30 dip bar beneath it.
        mostCurrent._scrollview.getPanel().AddView(notifPanel.getObject(),
                Common.PerXToCurrent(4.5F, mostCurrent.activityBA),
                mostCurrent._lblimstype.getTop() + mostCurrent._lblimstype.getHeight()
                + Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(85.0F, mostCurrent.activityBA), Common.DipToCurrent(80));
        func._color_border(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) notifPanel.getObject()), -1708047, Common.DipToCurrent(5));
        notifCaption.Initialize(mostCurrent.activityBA, "labNoticSo");
        notifPanel.AddView(notifCaption.getObject(), Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                Common.DipToCurrent(5), Common.PerXToCurrent(83.0F, mostCurrent.activityBA),
                Common.DipToCurrent(40));
        notifCaption.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(), 1));
        notifCaption.setText(BA.ObjectToCharSequence("Notification Sound"));
        notifCaption.setTextColor(-16777216);
        notifCaption.setGravity(Bit.Or(3, 16));
        notifCaption.setTextSize(14.0F);
        // The event name acNoticSo sends value changes to _acnoticso_valuechanged.
        notifSeek.Initialize(mostCurrent.activityBA, "acNoticSo");
        notifPanel.AddView(notifSeek.getObject(), Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                notifCaption.getHeight() + notifCaption.getTop(),
                Common.PerXToCurrent(62.0F, mostCurrent.activityBA), Common.DipToCurrent(30));
        // Range 0 to 20; the bar starts at the stored _timen, and the label beside it shows the
        // bar's value.
        notifSeek.setMax(20);
        func._setseekbarcolors(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) notifSeek.getObject()), -13442778, -13442778);
        notifSeek.setValue(_timen);
        mostCurrent._labnoticso1.Initialize(mostCurrent.activityBA, "labNoticSo1");
        notifPanel.AddView(mostCurrent._labnoticso1.getObject(),
                Common.PerXToCurrent(65.0F, mostCurrent.activityBA),
                notifCaption.getHeight() + notifCaption.getTop(),
                Common.PerXToCurrent(18.0F, mostCurrent.activityBA), Common.DipToCurrent(30));
        mostCurrent._labnoticso1.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(), 1));
        mostCurrent._labnoticso1.setTextColor(-16777216);
        mostCurrent._labnoticso1.setText(BA.ObjectToCharSequence(Integer.valueOf(notifSeek.getValue())));
        mostCurrent._labnoticso1.setGravity(Bit.Or(17, 16));
        func._settextsize(mostCurrent.activityBA, mostCurrent._labnoticso1, 14);
        func._color_border(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._labnoticso1.getObject()),
                858972454, Common.DipToCurrent(5));

        // talk sound level
        PanelWrapper talkPanel = new PanelWrapper();
        LabelWrapper talkCaption = new LabelWrapper();
        ACSeekBarWrapper talkSeek = new ACSeekBarWrapper();
        talkPanel.Initialize(mostCurrent.activityBA, "");
        talkCaption.Initialize(mostCurrent.activityBA, "");
        talkSeek.Initialize(mostCurrent.activityBA, "");
        mostCurrent._labiphso1.Initialize(mostCurrent.activityBA, "");
        // The talk panel stacks 1%y below the notification panel with the same inner layout.
        mostCurrent._scrollview.getPanel().AddView(talkPanel.getObject(),
                Common.PerXToCurrent(4.5F, mostCurrent.activityBA),
                notifPanel.getTop() + notifPanel.getHeight()
                + Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(85.0F, mostCurrent.activityBA), Common.DipToCurrent(80));
        func._color_border(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) talkPanel.getObject()), -1708047, Common.DipToCurrent(5));
        talkCaption.Initialize(mostCurrent.activityBA, "labIphSo");
        talkPanel.AddView(talkCaption.getObject(), Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                Common.DipToCurrent(5), Common.PerXToCurrent(83.0F, mostCurrent.activityBA),
                Common.DipToCurrent(40));
        talkCaption.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(), 1));
        talkCaption.setText(BA.ObjectToCharSequence("Talk Sound"));
        talkCaption.setTextColor(-16777216);
        talkCaption.setGravity(Bit.Or(3, 16));
        talkCaption.setTextSize(14.0F);
        // The event name acIphSo sends value changes to _aciphso_valuechanged.
        talkSeek.Initialize(mostCurrent.activityBA, "acIphSo");
        talkPanel.AddView(talkSeek.getObject(), Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                talkCaption.getHeight() + talkCaption.getTop(),
                Common.PerXToCurrent(62.0F, mostCurrent.activityBA), Common.DipToCurrent(30));
        // Range 0 to 20; the bar starts at the stored _timei.
        talkSeek.setMax(20);
        func._setseekbarcolors(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) talkSeek.getObject()), -13442778, -13442778);
        talkSeek.setValue(_timei);
        mostCurrent._labiphso1.Initialize(mostCurrent.activityBA, "labIphSo1");
        talkPanel.AddView(mostCurrent._labiphso1.getObject(),
                Common.PerXToCurrent(65.0F, mostCurrent.activityBA),
                talkCaption.getHeight() + talkCaption.getTop(),
                Common.PerXToCurrent(18.0F, mostCurrent.activityBA), Common.DipToCurrent(30));
        mostCurrent._labiphso1.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(), 1));
        mostCurrent._labiphso1.setTextColor(-16777216);
        mostCurrent._labiphso1.setText(BA.ObjectToCharSequence(Integer.valueOf(talkSeek.getValue())));
        mostCurrent._labiphso1.setGravity(Bit.Or(17, 16));
        func._settextsize(mostCurrent.activityBA, mostCurrent._labiphso1, 14);
        func._color_border(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._labiphso1.getObject()),
                858972454, Common.DipToCurrent(5));

        // number of rings counter
        LabelWrapper ringPlus = new LabelWrapper();
        LabelWrapper ringMinus = new LabelWrapper();
        // The event names labPlusR and labMineR reach _labplusr_click and _labminer_click.
        ringPlus.Initialize(mostCurrent.activityBA, "labPlusR");
        ringMinus.Initialize(mostCurrent.activityBA, "labMineR");
        mostCurrent._lblnumring.Initialize(mostCurrent.activityBA, "");
        _addcaption("Number of Ring : ",
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                talkPanel.getTop() + talkPanel.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
        // Same geometry as the channel row, placed 2%y below the talk panel.
        mostCurrent._scrollview.getPanel().AddView(ringMinus.getObject(),
                Common.PerXToCurrent(37.0F, mostCurrent.activityBA),
                talkPanel.getTop() + talkPanel.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._scrollview.getPanel().AddView(mostCurrent._lblnumring.getObject(),
                ringMinus.getLeft() + ringMinus.getWidth()
                + Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
                talkPanel.getTop() + talkPanel.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._scrollview.getPanel().AddView(ringPlus.getObject(),
                mostCurrent._lblnumring.getLeft() + mostCurrent._lblnumring.getWidth()
                + Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
                talkPanel.getTop() + talkPanel.getHeight()
                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._lblnumring.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(), 1));
        mostCurrent._lblnumring.setText(BA.ObjectToCharSequence(Integer.valueOf(_num_ring)));
        mostCurrent._lblnumring.setGravity(Bit.Or(17, 16));
        mostCurrent._lblnumring.setTextColor(-16777216);
        func._settextsize(mostCurrent.activityBA, mostCurrent._lblnumring, 14);
        func._color_border(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._lblnumring.getObject()),
                -1708047, Common.DipToCurrent(0));
        func._setcornerradii(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._lblnumring.getObject()),
                Common.DipToCurrent(15), Common.DipToCurrent(15), 0.0F, 0.0F, Common.DipToCurrent(15),
                Common.DipToCurrent(15), 0.0F, 0.0F);
        ringPlus.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61543))));
        ringPlus.setTypeface(TypefaceWrapper.getFONTAWESOME());
        ringPlus.setGravity(Bit.Or(17, 16));
        func._settextsize(mostCurrent.activityBA, ringPlus, 19);
        ringPlus.setTextColor(-1);
        ringPlus.setBackground(_createroundbackground(Common.DipToCurrent(1000)).getObject());
        ringMinus.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61544))));
        ringMinus.setTypeface(TypefaceWrapper.getFONTAWESOME());
        ringMinus.setGravity(Bit.Or(17, 16));
        func._settextsize(mostCurrent.activityBA, ringMinus, 19);
        ringMinus.setTextColor(-1);
        ringMinus.setColor(-65536);
        ringMinus.setBackground(_createroundbackground(Common.DipToCurrent(1000)).getObject());

        // parking devices have no sound and ring settings
        if (actsetiphoneset._devicename.contains("Parking")) {
            // The content ends 1%y below the protocol row, so the sound panels and the ring row
            // fall outside the scrollable height; the match on the device name is case-sensitive.
            mostCurrent._scrollview.getPanel()
                    .setHeight(mostCurrent._lblimstype.getTop()
                    + mostCurrent._lblimstype.getHeight()
                    + Common.PerYToCurrent(1.0F, mostCurrent.activityBA));
        } else {
            // Otherwise the content ends 30 dip below the ring row.
            mostCurrent._scrollview.getPanel()
                    .setHeight(mostCurrent._lblnumring.getTop()
                    + mostCurrent._lblnumring.getHeight()
                    + Common.DipToCurrent(30));
        }

        // confirm button
        PanelWrapper confirmPanel = new PanelWrapper();
        LabelWrapper confirmLabel = new LabelWrapper();
        // Panel and label share the event name lab_toz_up_sh, so a tap on either one runs
        // _lab_toz_up_sh_click.
        confirmPanel.Initialize(mostCurrent.activityBA, "lab_toz_up_sh");
        // Left 25%x with width 44%x centers the button in the 94%x content panel (25 + 22 = 47 =
        // 94 / 2); it is 45 dip tall and its top sits 50 dip above the panel bottom.
        mostCurrent._pan_payin.AddView(confirmPanel.getObject(),
                Common.PerXToCurrent(25.0F, mostCurrent.activityBA),
                mostCurrent._pan_payin.getHeight() - Common.DipToCurrent(50),
                Common.PerXToCurrent(44.0F, mostCurrent.activityBA), Common.DipToCurrent(45));
        GradientDrawable confirmBack = new GradientDrawable();
        int[] gradientColors = {-10432, -15360, -21760};
        confirmBack.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TL_BR"),
                gradientColors);
        confirmBack.setCornerRadius(Common.DipToCurrent(1000));
        confirmPanel.setBackground(confirmBack.getObject());
        confirmLabel.Initialize(mostCurrent.activityBA, "lab_toz_up_sh");
        confirmPanel.AddView(confirmLabel.getObject(), 0, 0, Common.PerXToCurrent(44.0F, mostCurrent.activityBA),
                Common.DipToCurrent(45));
        confirmLabel.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(), 1));
        confirmLabel.setText(BA.ObjectToCharSequence("Confirm"));
        confirmLabel.setGravity(Bit.Or(17, 16));
        confirmLabel.setTextColor(-1);
        confirmLabel.setTextSize(14.0F);
        func._setripple_app(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) confirmLabel.getObject()));
        return "";
    }

    public main _main = null;
    public func _func = null;
    public menu _menu = null;

    /**
     * Back closes the screen with Finish and writes nothing; the form values are saved only by the
     * confirm button.
     */
    public static boolean _activity_keypress(int keyCode) throws Exception {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mostCurrent._activity.Finish();
        }
        // Back is consumed, so it closes only through Finish; other keys are passed on.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Clears main._mainready while this screen is paused; _activity_resume sets it again.
     */
    public static String _activity_pause(boolean userClosed) throws Exception {
        main._mainready = false;
        return "";
    }

    /**
     * Runs on every resume: when the stored startService2 setting reads -1 it opens the menu
     * screen, then sets main._mainready.
     */
    public static String _activity_resume() throws Exception {
        if (func._readsetting(mostCurrent.activityBA, "startService2").equals(BA.NumberToString(-1))) {
            Common.StartActivity(processBA, menu.getObject());
        }
        main._mainready = true;
        return "";
    }

    /**
     * Adds a bold, centered caption to the scroll panel, tags it with its own text so the link
     * mode switches can find it, and records its bottom in _labelbottom for the field placed next.
     * Example: top 300 and height 70 px (35 dip at density 2) leave _labelbottom at 370.
     */
    public static String _addcaption(String text, int left, int top, int width, int height) throws Exception {
        LabelWrapper wrapper = new LabelWrapper();
        wrapper.Initialize(mostCurrent.activityBA, "");
        mostCurrent._scrollview.getPanel().AddView(wrapper.getObject(), left, top, width, height);
        Typeface font = main._apptypeface.getObject();
        // Style 1 is bold
        wrapper.setTypeface(TypefaceWrapper.CreateNew(font, 1));
        wrapper.setText(BA.ObjectToCharSequence(text));
        // CENTER | CENTER_VERTICAL
        wrapper.setGravity(Bit.Or(17, 16));
        // Black
        wrapper.setTextColor(-16777216);
        wrapper.setTextSize(14.0F);
        // The tag equals the text, so Ip, Port, Link1, Ip2, Port2 and Link2 match the mode
        // switches exactly, while captions such as Channel : match none.
        wrapper.setTag(text);
        _labelbottom = top + height;
        return "";
    }

    /**
     * Hidden Show box: 1 when checked and 2 when not; the confirm handler saves the value.
     */
    public static String _chshow_checkedchange(boolean checked) throws Exception {
        if (checked) {
            _show = 1;
        } else {
            _show = 2;
        }
        return "";
    }

    // Draws the bitmap clipped to a rounded rectangle inside a filled border of the given width and color
    public static B4XViewWrapper.B4XBitmapWrapper _createroundbitmap(B4XViewWrapper.B4XBitmapWrapper bitmap,
            float radius, int borderWidth, int borderColor) throws Exception {
        // Draws on an offscreen panel the size of the bitmap; CreateBitmap at the end copies what
        // the canvas drew.
        B4XCanvas canvas = new B4XCanvas();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        panel.SetLayoutAnimated(0, 0, 0, (int) bitmap.getWidth(), (int) bitmap.getHeight());
        canvas.Initialize(panel);
        B4XCanvas.B4XPath path = new B4XCanvas.B4XPath();
        // Clips to the outer rounded shape with the full radius; the fill inside it becomes the
        // border ring.
        path.InitializeRoundedRect(canvas.getTargetRect(), radius);
        canvas.ClipPath(path);
        B4XCanvas.B4XRect targetRect = canvas.getTargetRect();
        float border = borderWidth;
        // With filled set to true, the whole rounded area is painted in borderColor; the bitmap
        // drawn next covers all of it except the border.
        canvas.DrawRect(targetRect, borderColor, true, border);
        canvas.RemoveClip();
        B4XCanvas.B4XRect rect = new B4XCanvas.B4XRect();
        // The inner rect is inset by borderWidth on every side: a 400 × 300 bitmap with border 10
        // gives 10,10 to 390,290.
        rect.Initialize(border, border, canvas.getTargetRect().getWidth() - border, canvas.getTargetRect().getHeight() - border);
        // The inner radius shrinks by 0.7 of the border: radius 60 with border 10 gives 53. With
        // border 0, as activity_create passes, it equals the outer radius.
        path.InitializeRoundedRect(rect, (float) (radius - borderWidth * 0.7));
        canvas.ClipPath(path);
        canvas.DrawBitmap(bitmap.getObject(), rect);
        canvas.RemoveClip();
        canvas.Invalidate();
        B4XViewWrapper.B4XBitmapWrapper result = canvas.CreateBitmap();
        // Releases the canvas once the bitmap has been created from it.
        canvas.Release();
        return result;
    }


    // Resets the activity's globals and creates fresh view wrappers.
    public static String _globals() throws Exception {
        // Runs before activity_create on each creation, so a new instance starts from empty text,
        // zero numbers and unattached wrappers; activity_create then overwrites the values from
        // the database or from defaults.
        mostCurrent._xui = new B4XViewWrapper.XUI();
        mostCurrent._pan_payin = new PanelWrapper();
        mostCurrent._cursor = new SQL.ResultSetWrapper();
        _user = "";
        _pass = "";
        _ip = "";
        _ip2 = "";
        _port = "";
        _port2 = "";
        _channel = 0;
        _mainstreem = 0;
        _kdt = 0;
        _timei = 0;
        _timen = 0;
        _num_ring = 0;
        _whichiplink1 = 0;
        _whichiplink2 = 0;
        _link1 = "";
        _link2 = "";
        mostCurrent._acuser = new ACEditTextWrapper();
        mostCurrent._acpass = new ACEditTextWrapper();
        mostCurrent._acip = new ACEditTextWrapper();
        mostCurrent._acip2 = new ACEditTextWrapper();
        mostCurrent._acport = new ACEditTextWrapper();
        mostCurrent._acport2 = new ACEditTextWrapper();
        mostCurrent._aclink1 = new ACEditTextWrapper();
        mostCurrent._aclink2 = new ACEditTextWrapper();
        _labelbottom = 0;
        mostCurrent._lblchannel = new LabelWrapper();
        mostCurrent._lblnumring = new LabelWrapper();
        mostCurrent._scrollview = new ScrollViewWrapper();
        mostCurrent._lbmain = new LabelWrapper();
        mostCurrent._lbsubmain = new LabelWrapper();
        mostCurrent._lblrtsptype = new LabelWrapper();
        mostCurrent._lblkdttype = new LabelWrapper();
        // _whichuser is cleared as well; activity_create reads whichUser again.
        _whichuser = 0;
        mostCurrent._typeiplink1 = new LabelWrapper();
        mostCurrent._typeiplink2 = new LabelWrapper();
        mostCurrent._popup1 = new ACPopupMenuWrapper();
        mostCurrent._popup2 = new ACPopupMenuWrapper();
        _show = 0;
        mostCurrent._chshow = new ACCheckBoxWrapper();
        mostCurrent._lblimstype = new LabelWrapper();
        mostCurrent._labnoticso1 = new LabelWrapper();
        mostCurrent._labiphso1 = new LabelWrapper();
        return "";
    }

    			public actsetiphoneset setIphoneSetModule = null;
    			
	// amber diagonal gradient with the given corner radius
	 public static GradientDrawable _createroundbackground(float CornerRadius) throws Exception{
		// Returns a new drawable on each call, so every label gets its own instance and corner
		// radius.
		GradientDrawable gd = new GradientDrawable();
        gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TL_BR"),
				      new int[]{0xffffd740,0xffffc400,0xffffab00});
        gd.setCornerRadius(CornerRadius);
		return gd;}

		/**
		 * Confirm handler: reads the eight text fields through func.normalizeText, takes the
		 * numeric values the other handlers already updated, then updates the row for this device
		 * and user if it exists or inserts it, and finishes the screen. All values, numbers
		 * included, are bound as strings.
		 */
		public static String _lab_toz_up_sh_click() throws Exception{
    // Text is read from the fields only now; numeric values come from the static fields kept by
    // the click and seek handlers.
    _user = mostCurrent._func.normalizeText(mostCurrent.activityBA, mostCurrent._acuser.getText());
    _pass = mostCurrent._func.normalizeText(mostCurrent.activityBA, mostCurrent._acpass.getText());
    _ip = mostCurrent._func.normalizeText(mostCurrent.activityBA, mostCurrent._acip.getText());
    _ip2 = mostCurrent._func.normalizeText(mostCurrent.activityBA, mostCurrent._acip2.getText());
    _port = mostCurrent._func.normalizeText(mostCurrent.activityBA, mostCurrent._acport.getText());
    _port2 = mostCurrent._func.normalizeText(mostCurrent.activityBA, mostCurrent._acport2.getText());
    _link2 = mostCurrent._func.normalizeText(mostCurrent.activityBA, mostCurrent._aclink2.getText());
    _link1 = mostCurrent._func.normalizeText(mostCurrent.activityBA, mostCurrent._aclink1.getText());
		
    // Only the presence of a row matters here; the id is not read. The UPDATE sets 17 columns and
    // binds name and karbar last, 19 values in all; the INSERT lists 19 columns with values in the
    // same order, so a column added to either statement needs its value at the matching position.
    mostCurrent._cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sql.ExecQuery2("SELECT id FROM iphone where name = ? and  karbar = ? ", new String[]{actsetiphoneset._devicename, BA.NumberToString(_whichuser)}));
		
		//If Row count is >0 
    if (mostCurrent._cursor.getRowCount()>0){ 
		//data exist on the ip , we must updatetable 2iphone
	  
    _sql.ExecNonQuery2("UPDATE iphone SET  user = ?,show = ?, pass = ? , kdt = ? , ip = ? , timei = ?, num_ring = ?, link1 = ?, link2 = ?, timen = ?, ip2 = ?, port = ? , port2 = ?, channel = ?, whichIpLink1 = ?, whichIpLink2 = ? , mainstreem = ? WHERE name = ?  and  karbar = ? ",
 Common.ArrayToList(new Object[]{_user, BA.NumberToString(_show), _pass, BA.NumberToString(_kdt), _ip, BA.NumberToString(_timei), BA.NumberToString(_num_ring), _link1, _link2, BA.NumberToString(_timen), _ip2, _port, _port2, BA.NumberToString(_channel), BA.NumberToString(_whichiplink1), BA.NumberToString(_whichiplink2), BA.NumberToString(_mainstreem), actsetiphoneset._devicename, BA.NumberToString(_whichuser)}));  
		
    }
    else
		{ 
		
		//فقط در صورتی که ای دی کارت جدید باشد باید بداخل بانک اطلاعاتی هم اضافه شود
		///so because this is a new ip ,we have to add the row
	_sql.ExecNonQuery2("INSERT INTO iphone (name,user,pass,ip,ip2,port,channel,mainstreem,port2,kdt,timei,num_ring,timen,karbar,link1,link2,whichIpLink1,whichIpLink2,show)"+
 " VALUES (? , ? ,? , ? ,? , ? ,? , " +
 "? , ? , ?, ?, ?, ?, " +
 "? , " +
 "?, ?, ?, ?, ?  ) ",
 Common.ArrayToList(new Object[]{actsetiphoneset._devicename, _user, _pass, _ip, _ip2, _port, BA.NumberToString(_channel),
 BA.NumberToString(_mainstreem), _port2, BA.NumberToString(_kdt), BA.NumberToString(_timei), BA.NumberToString(_num_ring), BA.NumberToString(_timen),
 BA.NumberToString(_whichuser),
 _link1, _link2, BA.NumberToString(_whichiplink1), BA.NumberToString(_whichiplink2), BA.NumberToString(_show)})); 
		
		}
    // Both paths reach here, so the screen closes after every save.
    mostCurrent._cursor.Close();
mostCurrent._activity.Finish();
		
return "";
		
	}


public static String  _labmine_click() throws Exception{
// Channel moves by one per tap; the minus handler stops at 1 and the plus handler has no bound.
if (_channel>1) { 
_channel = (int) (_channel-1);
 };
// The label is refreshed on every tap, including when the value stayed at 1.
mostCurrent._lblchannel.setText(BA.ObjectToCharSequence(_channel));
return "";
}
/**
 * Ring count down button; from 3 it goes to 2, and the label shows the new value.
 */
public static String  _labminer_click() throws Exception{
// lower limit of the value is 1
if (_num_ring!=1) { 
// The test is equality, so the lower limit holds only while _num_ring starts at 1 or above.
_num_ring = (int) (_num_ring-1);
 };
mostCurrent._lblnumring.setText(BA.ObjectToCharSequence(_num_ring));
return "";
}
/**
 * Each tap adds one; the new value shows at once and is saved only on confirm.
 */
public static String  _labplus_click() throws Exception{
_channel = (int) (_channel+1);
mostCurrent._lblchannel.setText(BA.ObjectToCharSequence(_channel));
return "";
}
public static String  _labplusr_click() throws Exception{
// upper limit of the value is 59
if (_num_ring!=59) { 
_num_ring = (int) (_num_ring+1);
 };
mostCurrent._lblnumring.setText(BA.ObjectToCharSequence(_num_ring));
return "";
}
public static String  _lblimstype_click() throws Exception{
// _kdt codes are 0 for _lblrtsptype, 1 for _lblkdttype and 3 for _lblimstype. The chosen label gets the filled
// background, and the other two get the shared unselected border back, so exactly one looks
// selected.
_kdt = (int) (3);
// The 10 dip radius matches the one activity_create uses when it first styles these labels.
mostCurrent._lblimstype.setBackground(_createroundbackground(Common.DipToCurrent((int) (10))).getObject());
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lblkdttype.getObject()),-1708047,Common.DipToCurrent((int) (10)));
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lblrtsptype.getObject()),-1708047,Common.DipToCurrent((int) (10)));
return "";
}
/**
 * Selects code 1 with the same restyling pattern as _lblimstype_click.
 */
public static String  _lblkdttype_click() throws Exception{
_kdt = (int) (1);
mostCurrent._lblkdttype.setBackground(_createroundbackground(Common.DipToCurrent((int) (10))).getObject());
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lblrtsptype.getObject()),-1708047,Common.DipToCurrent((int) (10)));
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lblimstype.getObject()),-1708047,Common.DipToCurrent((int) (10)));
return "";
}
/**
 * Selects code 0, the default for a new row.
 */
public static String  _lblrtsptype_click() throws Exception{
_kdt = (int) (0);
mostCurrent._lblrtsptype.setBackground(_createroundbackground(Common.DipToCurrent((int) (10))).getObject());
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lblkdttype.getObject()),-1708047,Common.DipToCurrent((int) (10)));
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lblimstype.getObject()),-1708047,Common.DipToCurrent((int) (10)));
return "";
}
public static String  _lbmain_click() throws Exception{
// _mainstreem is 1 for _lbmain and 0 for _lbsubmain, and the other label gets the unselected border.
_mainstreem = (int) (1);
mostCurrent._lbmain.setBackground(_createroundbackground(Common.DipToCurrent((int) (10))).getObject());
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lbsubmain.getObject()),-1708047,Common.DipToCurrent((int) (10)));
return "";
}
/**
 * Selects 0 and borders _lbmain, the reverse of _lbmain_click.
 */
public static String  _lbsubmain_click() throws Exception{
_mainstreem = (int) (0);
mostCurrent._lbsubmain.setBackground(_createroundbackground(Common.DipToCurrent((int) (10))).getObject());
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lbmain.getObject()),-1708047,Common.DipToCurrent((int) (10)));
return "";
}
/**
 * The selector text becomes the item title plus Connect, for example Link1 Connect. Id 1 (Ip1)
 * switches to the ip and port fields; any other id switches to the link field.
 */
public static String  _popup1_itemclicked(ACMenuItemWrapper _item) throws Exception{
mostCurrent._typeiplink1.setText(BA.ObjectToCharSequence(_item.getTitle()+" Connect"));
if (_item.getId()==1) { 
_whichiplink1 = (int) (1);
_setlink1mode(anywheresoftware.b4a.keywords.Common.True);
 }else {
_whichiplink1 = (int) (2);
_setlink1mode(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}

    
public static String _popup2_itemclicked(ACMenuItemWrapper _item) throws Exception{
mostCurrent._typeiplink2.setText(BA.ObjectToCharSequence(_item.getTitle() +" Connect"));
// Item 3 selects the second link type, every other item the first one
if (_item.getId()==3) { 
// Id 3 is the Ip2 item: code 1, with the ip2 and port2 fields shown; the Link2 item gives code 2
// and the link field.
_whichiplink2 = (int) (1);
_setlink2mode(anywheresoftware.b4a.keywords.Common.True);
 }else {
_whichiplink2 = (int) (2);
_setlink2mode(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}

/**
 * Creates the SQL object once per process; activity_create opens it on camera.db when it is first
 * needed.
 */
public static String  _process_globals() throws Exception{
_sql = new SQL();
return "";
}

/**
 * Opens the popup anchored to the first selector; the choice comes back through
 * _popup1_itemclicked.
 */
public static String  _typeiplink1_click() throws Exception{
mostCurrent._popup1.Show();
return "";
}

/**
 * Opens the second popup; the choice comes back through _popup2_itemclicked.
 */
public static String  _typeiplink2_click() throws Exception{
mostCurrent._popup2.Show();
return "";
}

// Toggles the first link's controls and the labels tagged Link1, Ip and Port
public static String  _setlink1mode(boolean _b) throws Exception{
// Field visibility is set directly, but the captions have no field reference, so they are found by
// walking every view under the scroll panel and matching their tags.
anywheresoftware.b4a.objects.ConcreteViewWrapper _cw = null;
anywheresoftware.b4a.objects.LabelWrapper _lw = null;
// True means ip mode: Link1 hidden, Ip and Port shown. Views whose tag is null or is none of these
// three are left as they are.
if (_b==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._aclink1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acip.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acport.setVisible(anywheresoftware.b4a.keywords.Common.True);
_cw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
anywheresoftware.b4a.BA.IterableList group6 = mostCurrent._scrollview.getPanel().GetAllViewsRecursive();
int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_cw = (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.objects.ViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group6.Get(index6))));
// Edit fields are TextViews too, so they pass this check, but they change only if their tag
// matches.
if (_cw.getObjectOrNull() instanceof android.widget.TextView) { 
_lw = new anywheresoftware.b4a.objects.LabelWrapper();
_lw = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_cw.getObject()));
if (_lw.getTag()!= null) { 
// switchObjectToInt gives the position of the matching string among the three listed; any other
// tag matches no case.
switch (BA.switchObjectToInt(BA.ObjectToString(_lw.getTag()),((Object)("Link1")),((Object)("Ip")),((Object)("Port")))) {
case 0: 
_lw.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 1: 
case 2: 
_lw.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
}
;
 };
 };
 }
};
 }else {
// False means link mode, the mirror image of the branch above.
mostCurrent._aclink1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acip.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acport.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
anywheresoftware.b4a.BA.IterableList group41 = mostCurrent._scrollview.getPanel().GetAllViewsRecursive();
int groupLen41 = group41.getSize()
;int index41 = 0;
;
for (; index41 < groupLen41;index41++){
_cw = (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.objects.ViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group41.Get(index41))));
if (_cw.getObjectOrNull() instanceof android.widget.TextView) { 
_lw = new anywheresoftware.b4a.objects.LabelWrapper();
_lw = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_cw.getObject()));
if (_lw.getTag()!= null) { 
// The strings are listed in a different order here, so cases 0 and 1 (Ip, Port) hide and case 2
// (Link1) shows.
switch (BA.switchObjectToInt(BA.ObjectToString(_lw.getTag()),((Object)("Ip")),((Object)("Port")),((Object)("Link1")))) {
case 0: 
case 1: 
_lw.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 2: 
_lw.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
}
;
 };
 };
 }
};
 };
return "";
}

// Toggles the second link's controls and the labels tagged Link2, Ip2 and Port2
public static String  _setlink2mode(boolean _b) throws Exception{
// Same walk as _setlink1mode, for the second link's fields and captions.
anywheresoftware.b4a.objects.ConcreteViewWrapper _cw = null;
anywheresoftware.b4a.objects.LabelWrapper _lw = null;
// True shows Ip2 and Port2 and hides Link2.
if (_b==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._aclink2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acport2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acip2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_cw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
// Walks the same _scrollview views as the first link, but matches only the "2" tags.
anywheresoftware.b4a.BA.IterableList group6 = mostCurrent._scrollview.getPanel().GetAllViewsRecursive();
int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_cw = (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.objects.ViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group6.Get(index6))));
if (_cw.getObjectOrNull() instanceof android.widget.TextView) { 
_lw = new anywheresoftware.b4a.objects.LabelWrapper();
_lw = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_cw.getObject()));
if (_lw.getTag()!= null) { 
switch (BA.switchObjectToInt(BA.ObjectToString(_lw.getTag()),((Object)("Link2")),((Object)("Ip2")),((Object)("Port2")))) {
case 0: 
_lw.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 1: 
case 2: 
_lw.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
}
;
 };
 };
 }
};
 }else {
// False shows Link2 and hides Ip2 and Port2.
mostCurrent._aclink2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acport2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acip2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
anywheresoftware.b4a.BA.IterableList group41 = mostCurrent._scrollview.getPanel().GetAllViewsRecursive();
int groupLen41 = group41.getSize()
;int index41 = 0;
;
for (; index41 < groupLen41;index41++){
_cw = (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.objects.ViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group41.Get(index41))));
if (_cw.getObjectOrNull() instanceof android.widget.TextView) { 
_lw = new anywheresoftware.b4a.objects.LabelWrapper();
_lw = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_cw.getObject()));
if (_lw.getTag()!= null) { 
switch (BA.switchObjectToInt(BA.ObjectToString(_lw.getTag()),((Object)("Ip2")),((Object)("Port2")),((Object)("Link2")))) {
case 0: 
case 1: 
_lw.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 2: 
_lw.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
}
;
 };
 };
 }
};
 };
return "";
}
/**
 * Tints a SeekBar's progress drawable and its thumb with SRC_IN, which keeps each drawable's shape
 * and replaces its colors.
 */
public void changecolorseek (android.widget.SeekBar s,int colorprogress, int colorback){
		s.getProgressDrawable().setColorFilter(colorprogress, android.graphics.PorterDuff.Mode.SRC_IN);
		s.getThumb().setColorFilter(colorback, android.graphics.PorterDuff.Mode.SRC_IN);

}
}
