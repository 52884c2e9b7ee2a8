/*
 * Runs the full-screen alarm screen that appears when an alarm notification arrives. On each
 * resume it plays an alarm sound, picks a status text, background image, device commands and
 * password setting by firebasemessaging._count, and sizes a camera view under the status label.
 * The Deactivate and Temporarily Deactive buttons store a pending command, ask for a password on a
 * keypad overlay until one disarm succeeds, then hand the command to serco's sendWifiGprs. serco
 * answers through _connection_abcd, which outlines the confirmed button in green and starts
 * _sendtimer so _timersend_tick can restore the style a second later. The static command and
 * password strings are shared by all these event subs, so _showstatus must run before any button
 * is pressed.
 */
package com.garbelio.iot2dehghan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.taltalia.compaths.QvCompatHsManager;
import com.taltalia.core.QvCore;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.p2pv1.QvP2PClientV1;
import com.taltalia.publico.common.SDKConfig;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import de.amberhome.objects.appcompat.ACEditTextWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Lifecycle methods forward Android callbacks to the BA runtime as named events, which reach the
 * static underscore subs below by name; renaming one of those subs silently disconnects its event.
 */
public class actsecuritynoti extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static subs touch; it is set in onCreate and onResume and
	 * cleared in onPause unless dontPause is set.
	 */
	public static actsecuritynoti mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, and passed to it as
	 * the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime shared by every instance of this screen; it is created once in onCreate
	 * and then reused, so static fields here outlive a single instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of subExists for activity_keypress; null means not yet looked up.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused but not finishing, so the next onCreate can finish
     * it and keep only one alarm screen alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause raises activity_pause but leaves the screen marked as running and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Held from wake() until onDestroy releases it.
     */
    private PowerManager.WakeLock wakeLock;
/**
 * One-shot one-second timer started when the device confirms a command, used to reset the button
 * styles.
 */
public static anywheresoftware.b4a.objects.Timer _sendtimer = null;
/**
 * Base of the full Deactivate command chosen by _showstatus, for example GECU0 for a gas alarm.
 */
public static String _sendcommand = "";
/**
 * Framed command waiting to be sent after the password check, built as $S + base command + #.
 */
public static String _pendingcommand = "";
/**
 * Base of the Temporarily Deactive command, for example GECU2 for a gas alarm.
 */
public static String _temcommand = "";
/**
 * Becomes true after one correct password; later Deactivate clicks then send at once without the
 * keypad.
 */
public static boolean _isoff = false;
/**
 * Digits entered on the keypad, at most nine, mirrored into _ac_enter after every key.
 */
public static String _typedpass = "";
/**
 * Password used when no password is stored under _passwordkey.
 */
public static String _presetpass = "";
/**
 * Character taken from the server host by _getsensortext; _showstatus loads a camera for it unless
 * it equals "not".
 */
public static String _last_message = "";
/**
 * Setting name under which the password for the current alarm type is read.
 */
public static String _passwordkey = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediapayer = null;
public anywheresoftware.b4a.phone.Phone _phone1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labstatus = null;
public com.garbelio.iot2dehghan.cameraclass _cameramodule = null;
public anywheresoftware.b4a.objects.LabelWrapper _labdis = null;
public anywheresoftware.b4a.objects.LabelWrapper _labtemdis = null;
public anywheresoftware.b4a.objects.PanelWrapper _overlaypanel = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ac_enter = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_0 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_star = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_sharp = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_cancel = null;
public com.garbelio.iot2dehghan.main _main = null;
public com.garbelio.iot2dehghan.func _func = null;
public com.garbelio.iot2dehghan.actsetcameraset _actsetcameraset = null;
public com.garbelio.iot2dehghan.actiphone _actiphone = null;
public com.garbelio.iot2dehghan.serco _serco = null;
public com.garbelio.iot2dehghan.menu _menu = null;
public com.garbelio.iot2dehghan.actcontrol _actcontrol = null;
public com.garbelio.iot2dehghan.actcamera _actcamera = null;
public com.garbelio.iot2dehghan.actlogiphone _actlogiphone = null;
public com.garbelio.iot2dehghan.actscan _actscan = null;
public com.garbelio.iot2dehghan.actscenario _actscenario = null;
public com.garbelio.iot2dehghan.actsetapppassword _actsetapppassword = null;
public com.garbelio.iot2dehghan.actsetcamera _actsetcamera = null;
public com.garbelio.iot2dehghan.actsetchaccess _actsetchaccess = null;
public com.garbelio.iot2dehghan.actsetchwifi _actsetchwifi = null;
public com.garbelio.iot2dehghan.actsetconnect _actsetconnect = null;
public com.garbelio.iot2dehghan.actsetiphone _actsetiphone = null;
public com.garbelio.iot2dehghan.actsetiphoneset _actsetiphoneset = null;
public com.garbelio.iot2dehghan.actsetmedia _actsetmedia = null;
public com.garbelio.iot2dehghan.actsetnotific _actsetnotific = null;
public com.garbelio.iot2dehghan.actsetsound _actsetsound = null;
public com.garbelio.iot2dehghan.actuplodemp _actuplodemp = null;
public com.garbelio.iot2dehghan.actuplodemp4 _actuplodemp4 = null;
public com.garbelio.iot2dehghan.actusers _actusers = null;
public com.garbelio.iot2dehghan.firebasemessaging _firebasemessaging = null;
public com.garbelio.iot2dehghan.playclick _playclick = null;
public com.garbelio.iot2dehghan.serrisivesms _serrisivesms = null;
public com.garbelio.iot2dehghan.service_upload _service_upload = null;
public com.garbelio.iot2dehghan.setting _setting = null;
public com.garbelio.iot2dehghan.setting2 _setting2 = null;
public com.garbelio.iot2dehghan.starter _starter = null;
public com.garbelio.iot2dehghan.urls _urls = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // The first creation in the process builds processBA and sets the display scale; later
        // creations reuse it and instead finish any older paused instance.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.garbelio.iot2dehghan",
                    "com.garbelio.iot2dehghan.actsecuritynoti")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            // Only an instance other than this one is finished, so a recreated activity does not
            // end itself.
            WeakReference<Activity> previousOne = actsecuritynoti.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (actsecuritynoti).");
                    activity.finish();
                }
            }
        }
        // The screen counts as paused until the first layout pass finishes and afterFirstLayout
        // marks it resumed.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before setContentView, so these calls stay ahead of
        // the layout.
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        // Clears the activity runtime link until afterFirstLayout stores the new one, so code
        // running earlier cannot reach views of the old instance.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        // Building views needs real sizes, so creation waits for the first layout pass;
        // WaitForLayout is posted here after 5 ms only when startFromActivity returns true.
        WaitForLayout layout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, layout, false)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    /**
     * Runs once the layout has a width: it creates the activity runtime, resets globals, raises
     * activity_create with the first-time flag and then activity_resume. The this == mostCurrent
     * checks skip all of it when a newer instance has already taken over.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, actsecuritynoti.processBA, "com.garbelio.iot2dehghan",
                    "com.garbelio.iot2dehghan.actsecuritynoti");
            // Stored weakly, so the process runtime does not keep a destroyed activity alive.
            actsecuritynoti.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts view id numbering for the views this instance creates.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(actsecuritynoti.processBA)) {
                if (isFirst) {
                    actsecuritynoti.processBA.raiseEvent2(null, true, "SHELL", false);
                }
                BA processBA = actsecuritynoti.processBA;
                processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.iot2dehghan.actsecuritynoti", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals live in main and are invoked by reflection; _globals then recreates
            // the per-instance wrappers before activity_create uses them.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo(new StringBuilder("** Activity (actsecuritynoti) Create ").append(isFirst ? "(first time)" : "")
                    .append(" **").toString());
            // First-run state is consumed here, so only the first creation in a process sees true.
            actsecuritynoti.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            if (this == mostCurrent) {
                actsecuritynoti.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (actsecuritynoti) Resume **");
                actsecuritynoti.processBA.raiseEvent(null, "activity_resume");
                // The options menu is invalidated through reflection so that onCreateOptionsMenu
                // runs again with items added during activity_create.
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

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Created lazily because most screens add no menu items.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        super.onCreateOptionsMenu(menu1);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists; any
            // reflection failure is printed and menu building continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar", null).invoke(this, null), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation and skips the items below.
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
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(item1, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lowercased because subs are looked up in lower case; a click raises
            // name_click with the item title as sender.
            item1.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button raises its own event instead of the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu1) {
        super.onPrepareOptionsMenu(menu1);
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, z);
        }
    }

    public static Class<?> getObject() {
        return actsecuritynoti.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        // Looked up once per instance and then reused for every key.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // On SDK 18 and later a back press is handled on a later message loop pass and
            // reported as consumed right away.
            if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys run the keypress event now; if it is not consumed, the default key
            // handling follows.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return true;
            }
        }
        return super.onKeyDown(kc, event);
    }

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
            // A missing result (null) or true consumes the key release.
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

    @Override
    public void onPause() {
        super.onPause();
        // Only the current, fully created instance reports a pause; an older instance pausing
        // after a newer one resumed does nothing.
        if (_activity == null || this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        // The log tells a real pause from a pause event raised while dontPause keeps the screen
        // running.
        if (!dontPause) {
            BA.LogInfo("** Activity (actsecuritynoti) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (actsecuritynoti) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // Marking the runtime paused and clearing mostCurrent stops static subs from touching
        // views of a hidden screen.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A paused but unfinished instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the link lets the next onCreate skip finishing a destroyed instance.
        previousOne = null;
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Before the first layout, activityBA is null and the resume event comes from
        // afterFirstLayout; afterwards the event is posted so it runs after Android's resume
        // completes.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int i, int i1, Intent intent) {
        // Results go to the runtime first, which forwards them to whatever waits for them; the
        // hook gets only the request and result codes.
        processBA.onActivityResult(i, i1, intent);
        processBA.runHook("onactivityresult", this, new Object[]{i, i1});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] ss, int[] is) {
        for (int i1 = 0; i1 < ss.length; i1++) {
            // Each permission raises its own event with a granted flag, true when the result code
            // is 0 (granted).
            Object[] os = {ss[i1], is[i1] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, os);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Process globals are set up by main's static initializer, found by reflection from
            // the package name; any failure is rethrown unchecked and stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", null)
                    .invoke(null, null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
// When serco is not running, the SDK is initialised, startService2 is stored as 1 and the service
// is started; _activity_resume reads the same setting.
if (!mostCurrent._serco._running) { 
_initsdkjava();
mostCurrent._func._putglobal(mostCurrent.activityBA,"startService2",BA.NumberToString(1));
Common.StartService(processBA,(Object)(mostCurrent._serco.getObject()));
 };
_isoff = false;
// The screen is forced on and shown over the lock screen before any view is added, so the alarm is
// visible on a locked device.
_wakescreen("addFlags");
Phone.SetVolume((int) (3),Phone.GetMaxVolume((int) (3)),false);
// The timer is created here but stays off until _connection_abcd sees a confirmation.
_sendtimer.Initialize(processBA,"timerSend",(long) (1000));
_sendtimer.setEnabled(false);
mostCurrent._labstatus.Initialize(mostCurrent.activityBA,"");
// The status label starts 5% from the left and top, half the width and 56 dip high; _showstatus
// later sets its height to fit the text.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._labstatus.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.DipToCurrent((int) (56)));
mostCurrent._labstatus.setTypeface(TypefaceWrapper.CreateNew(mostCurrent._main._apptypeface.getObject(),TypefaceWrapper.STYLE_BOLD));
mostCurrent._labstatus.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
mostCurrent._labstatus.setTextColor(Colors.Red);
mostCurrent._labstatus.setColor(Colors.Transparent);
mostCurrent._labstatus.setTextSize((float) (29));
LabelWrapper _l_plus = new anywheresoftware.b4a.objects.LabelWrapper();
LabelWrapper _labclose = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labdis.Initialize(mostCurrent.activityBA,"LabDis");
_l_plus.Initialize(mostCurrent.activityBA,"LabSil");
_labclose.Initialize(mostCurrent.activityBA,"LabClose");
mostCurrent._labtemdis.Initialize(mostCurrent.activityBA,"LabTemDis");
// Three equal buttons 30% wide sit at 2.5%, 35% and 67.5% of the width, with their top 100 dip
// above 94% of the height; on a 1000-pixel-wide screen they start at 25, 350 and 675.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._labdis.getObject()),Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (94),mostCurrent.activityBA)-Common.DipToCurrent((int) (100)),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
mostCurrent._activity.AddView((android.view.View)(_l_plus.getObject()),Common.PerXToCurrent((float) (35),mostCurrent.activityBA),Common.PerYToCurrent((float) (94),mostCurrent.activityBA)-Common.DipToCurrent((int) (100)),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
mostCurrent._activity.AddView((android.view.View)(_labclose.getObject()),Common.PerXToCurrent((float) (67.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (94),mostCurrent.activityBA)-Common.DipToCurrent((int) (100)),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
// Temporarily Deactive sits centred below the row, 35% wide, with its top 50 dip above 95.5% of
// the height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._labtemdis.getObject()),Common.PerXToCurrent((float) (32.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (95.5),mostCurrent.activityBA)-Common.DipToCurrent((int) (50)),Common.PerXToCurrent((float) (35),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
_stylebutton(mostCurrent._labdis,"Deactivate");
_stylebutton(_l_plus,"Silent");
_stylebutton(_labclose,"Close");
_stylebutton(mostCurrent._labtemdis,"Temporarily Deactive");
 // the camera view fills the area below the status label
mostCurrent._cameramodule._initialize(mostCurrent.activityBA,getObject(),(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),mostCurrent._labstatus.getTop()+mostCurrent._labstatus.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back closes the screen and stops the sound; the volume keys step the stream volume by one with
// the system volume UI shown.
if (_keycode==KeyCodes.KEYCODE_BACK) { 
_close();
 }else if(_keycode==KeyCodes.KEYCODE_VOLUME_DOWN) { 
Phone.SetVolume((int) (3),(int) (Phone.GetVolume((int) (3))-1),true);
 }else if(_keycode==KeyCodes.KEYCODE_VOLUME_UP) { 
Phone.SetVolume((int) (3),(int) (Phone.GetVolume((int) (3))+1),true);
 };
// True marks every key as consumed, so Android's default back handling never runs here and _close
// alone ends the screen.
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Pausing clears main's ready flag and serco's event target, so serco no longer calls back into
// this hidden screen.
com.garbelio.iot2dehghan.main._mainready = false;
com.garbelio.iot2dehghan.serco._eventtarget = Common.Null;
if (mostCurrent._mediapayer.IsInitialized()) { 
mostCurrent._mediapayer.Stop();
 };
return "";
}
public static String  _activity_resume() throws Exception{
// A startService2 value of -1 opens the menu screen, while the alarm status is still shown and
// registered below.
if ((mostCurrent._func._readsetting(mostCurrent.activityBA,"startService2")).equals(BA.NumberToString(-1))) {
Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
 };
_showstatus();
// From here serco sends command replies and the SMS request to this screen.
com.garbelio.iot2dehghan.serco._eventtarget = getObject();
com.garbelio.iot2dehghan.main._mainready = true;
return "";
}
public static String  _buildkeypad() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _keypadpanel = null;
// The overlay is reused on later opens: typed digits are cleared and its children removed so
// loading passlayout again does not stack a second keypad.
if (mostCurrent._overlaypanel.IsInitialized()) { 
_typedpass = "";
mostCurrent._ac_enter.setText(BA.ObjectToCharSequence(""));
mostCurrent._overlaypanel.setVisible(true);
mostCurrent._overlaypanel.RemoveAllViews();
 }else {
// On first use the overlay covers the whole activity; its event name pTar1 binds touches to
// _ptar1_touch.
mostCurrent._overlaypanel.Initialize(mostCurrent.activityBA,"pTar1");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._overlaypanel.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._overlaypanel.setColor(Colors.Black);
 };
mostCurrent._func._color_border(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._overlaypanel.getObject()))),-1433324492,Common.DipToCurrent((int) (10)));
_keypadpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_keypadpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._overlaypanel.AddView((android.view.View)(_keypadpanel.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerYToCurrent((float) (90),mostCurrent.activityBA)-Common.DipToCurrent((int) (60)));
mostCurrent._func._color_border(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_keypadpanel.getObject()))),Colors.Transparent,(int) (5));
// passlayout creates _ac_enter and the digit labels, so the styling calls after this line depend
// on the layout being loaded first.
_keypadpanel.LoadLayout("passlayout",mostCurrent.activityBA);
mostCurrent._func._color_border(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ac_enter.getObject()))),-16111297,Common.DipToCurrent((int) (10)));
mostCurrent._func._color_pressed(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._l_1.getObject()))),-16111297,-16167811,Common.DipToCurrent((int) (10)));
mostCurrent._func._color_pressed(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._l_2.getObject()))),-16111297,-16167811,Common.DipToCurrent((int) (10)));
mostCurrent._func._color_pressed(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._l_3.getObject()))),-16111297,-16167811,Common.DipToCurrent((int) (10)));
mostCurrent._func._color_pressed(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._l_4.getObject()))),-16111297,-16167811,Common.DipToCurrent((int) (10)));
mostCurrent._func._color_pressed(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._l_5.getObject()))),-16111297,-16167811,Common.DipToCurrent((int) (10)));
mostCurrent._func._color_pressed(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._l_6.getObject()))),-16111297,-16167811,Common.DipToCurrent((int) (10)));
mostCurrent._func._color_pressed(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._l_7.getObject()))),-16111297,-16167811,Common.DipToCurrent((int) (10)));
mostCurrent._func._color_pressed(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._l_8.getObject()))),-16111297,-16167811,Common.DipToCurrent((int) (10)));
mostCurrent._func._color_pressed(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._l_9.getObject()))),-16111297,-16167811,Common.DipToCurrent((int) (10)));
mostCurrent._func._color_pressed(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._l_0.getObject()))),-16111297,-16167811,Common.DipToCurrent((int) (10)));
mostCurrent._func._color_pressed(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._l_star.getObject()))),-16111297,-16167811,Common.DipToCurrent((int) (10)));
mostCurrent._func._color_pressed(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._l_sharp.getObject()))),-16111297,-16167811,Common.DipToCurrent((int) (10)));
// Entry is reset after every keypad build, including the first, so no digits from an earlier
// attempt remain.
_typedpass = "";
mostCurrent._ac_enter.setText(BA.ObjectToCharSequence(""));
// The cancel label is built in code and placed under the keypad panel, 56 dip high across 80% of
// the width.
mostCurrent._l_cancel.Initialize(mostCurrent.activityBA,"l_Cancel");
mostCurrent._overlaypanel.AddView((android.view.View)(mostCurrent._l_cancel.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (97),mostCurrent.activityBA)-Common.DipToCurrent((int) (60)),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (56)));
mostCurrent._l_cancel.setTypeface((android.graphics.Typeface)(mostCurrent._main._apptypeface.getObject()));
mostCurrent._l_cancel.setText(BA.ObjectToCharSequence("Cancel"));
mostCurrent._l_cancel.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._l_cancel.setTextColor(Colors.White);
mostCurrent._l_cancel.setTextSize((float) (16));
mostCurrent._func._color_pressed(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._l_cancel.getObject()))),-15113591,-16240055,Common.DipToCurrent((int) (10)));
return "";
}
public static String  _close() throws Exception{
if (mostCurrent._mediapayer.IsInitialized()) { 
mostCurrent._mediapayer.Stop();
 };
// Stopping the sound first means the alarm does not keep playing after the screen is gone.
mostCurrent._activity.Finish();
return "";
}
public static String  _connection_abcd(String _sendcmdback,String _receivedmessage) throws Exception{
try { Common.LogImpl("244498948",_sendcmdback,0);
// A reply equal to the framed command that was sent, such as $SGECU2#, marks the matching button
// green and starts the timer that restores it after one second.
if (_receivedmessage.equals("$S"+_temcommand+"#")) { 
mostCurrent._func._color_border(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._labtemdis.getObject()))),Colors.Green,Common.DipToCurrent((int) (10)));
_sendtimer.setEnabled(true);
 }else if(_receivedmessage.equals("$S"+_sendcommand+"#")) { 
mostCurrent._func._color_border(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._labdis.getObject()))),Colors.Green,Common.DipToCurrent((int) (10)));
_sendtimer.setEnabled(true);
 };
// Framing markers are stripped before the checks, so @SFECU4# becomes FECU4# and closes the
// screen, while an ECU3 code such as LECU3# silences the sound.
_sendcmdback = _sendcmdback.replace("$S","").replace("@S","");
// Only messages ending in # are acted on; any other text is ignored.
if (_sendcmdback.endsWith("#")) { 
if (_sendcmdback.startsWith("LECU3")) { 
_labsil_click();
 }else if(_sendcmdback.startsWith("MECU3")) { 
_labsil_click();
 }else if(_sendcmdback.startsWith("HECU3")) { 
_labsil_click();
 }else if(_sendcmdback.startsWith("FECU3")) { 
_labsil_click();
 }else if(_sendcmdback.startsWith("GECU3")) { 
_labsil_click();
 }else if(_sendcmdback.startsWith("LECU4")) { 
_close();
 }else if(_sendcmdback.startsWith("MECU4")) { 
_close();
 }else if(_sendcmdback.startsWith("HECU4")) { 
_close();
 }else if(_sendcmdback.startsWith("FECU4")) { 
_close();
 }else if(_sendcmdback.startsWith("GECU4")) { 
_close();
 };
 };
 } 
       catch (Exception e92) {
			// Errors while handling a reply are logged and not rethrown, so a bad message cannot
			// end the screen.
			processBA.setLastException(e92);
Common.LogImpl("244499003",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _connection_callsms() throws Exception{
// Delayed so the confirmation dialog opens once this screen is able to show it.
Common.CallSubDelayed(processBA,getObject(),"sendPanSMS");
return "";
}
public static String  _getsensortext() throws Exception{
// Takes the single character at index 6 of the server host, for example "7" from "sensor7x", and
// keeps it for the camera lookup; a host shorter than seven characters throws.
_last_message = com.garbelio.iot2dehghan.starter._serverhost.substring((int) (6),(int) (7));
return "Sensor "+com.garbelio.iot2dehghan.starter._serverhost.substring((int) (6),(int) (7));
}
public static String  _dilsms_buttonpressed(MaterialDialogWrapper _dialog,String _which) throws Exception{
_dialog.Dismiss();
// Only the positive button asks serco to send the SMS; any other button just closes the dialog.
if ((_which).equals(MaterialDialogWrapper.ACTION_POSITIVE)) { 
Common.CallSubNew(processBA,(Object)(mostCurrent._serco.getObject()),"send2SMS");
};
return "";
}
public static String  _globals() throws Exception{
// Recreates the per-instance wrappers and resets the command strings at each creation, before
// activity_create initialises the views.
mostCurrent._mediapayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
_sendcommand = "";
_temcommand = "";
_pendingcommand = "";
mostCurrent._labstatus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cameramodule = new com.garbelio.iot2dehghan.cameraclass();
_last_message = "";
mostCurrent._labdis = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labtemdis = new anywheresoftware.b4a.objects.LabelWrapper();
_isoff = false;
mostCurrent._overlaypanel = new anywheresoftware.b4a.objects.PanelWrapper();
_typedpass = "";
mostCurrent._ac_enter = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._l_1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l_2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l_3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l_4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l_5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l_6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l_7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l_8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l_9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l_0 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l_star = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l_sharp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l_cancel = new anywheresoftware.b4a.objects.LabelWrapper();
_passwordkey = "";
_presetpass = "";
return "";
}
public static anywheresoftware.b4a.objects.drawable.GradientDrawable  _roundedgradient() throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// One colour repeated three times gives a flat rounded fill, used as the pressed look of the
// buttons.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),new int[]{-21760,-21760,-21760});
_gd.setCornerRadius(Common.DipToCurrent((int) (10)));
return _gd;
}
public static String  _initsdkjava() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeContext(processBA);
// initSdk runs on this activity through the context and is found by its name, so the Java method
// name must stay unchanged.
_jo.RunMethod("initSdk",(Object[])(Common.Null));
return "";
}
public static String  _labclose_click() throws Exception{
_close();
return "";
}
public static String  _labdis_click() throws Exception{
// For a gas alarm this stores $SGECU0#, sent either after the password check or at once when
// already disarmed.
_pendingcommand = "$S"+_sendcommand+"#";
// Until one correct password has been entered, the keypad is shown instead of sending.
if (Common.Not(_isoff)) { 
_buildkeypad();
 }else {
Common.CallSubNew3(processBA,(Object)(mostCurrent._serco.getObject()),"sendWifiGprs",(Object)(_pendingcommand),(Object)(getObject()));
 };
return "";
}
public static String  _labsil_click() throws Exception{
// Only a playing player is stopped, so Silent does nothing before the sound has been loaded.
if (mostCurrent._mediapayer.IsInitialized() && mostCurrent._mediapayer.IsPlaying()) { 
mostCurrent._mediapayer.Stop();
 };
return "";
}
public static String  _labtemdis_click() throws Exception{
// Same flow as Deactivate but with the temporary command, for example $SGECU2# for a gas alarm.
_pendingcommand = "$S"+_temcommand+"#";
if (Common.Not(_isoff)) { 
_buildkeypad();
 }else {
Common.CallSubNew3(processBA,(Object)(mostCurrent._serco.getObject()),"sendWifiGprs",(Object)(_pendingcommand),(Object)(getObject()));
 };
return "";
}
public static String  _stylebutton(LabelWrapper _label,String _text) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _g = null;
_g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// The gradient goes from top left to bottom right; _timersend_tick rebuilds the same one to undo
// the green confirmation border.
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),new int[]{-10432,-15360,-21760});
_g.setCornerRadius(Common.DipToCurrent((int) (10)));
_label.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
_label.setTypeface(TypefaceWrapper.CreateNew(mostCurrent._main._apptypeface.getObject(),TypefaceWrapper.STYLE_BOLD));
_label.setText(BA.ObjectToCharSequence(_text));
_label.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_label.setTextColor(Colors.White);
mostCurrent._func._settextsize(mostCurrent.activityBA,_label,(int) (15));
// The pressed state switches between this gradient and the flat rounded fill from
// _roundedgradient.
mostCurrent._func._setpressedstate(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_label.getObject()))),_g,_roundedgradient());
return "";
}
public static String  _disarmnow() throws Exception{
// The disarmed flag is set before sending, so later button presses skip the keypad even if the
// command gets no reply.
_isoff = true;
mostCurrent._overlaypanel.setVisible(false);
Common.CallSubNew3(processBA,(Object)(mostCurrent._serco.getObject()),"sendWifiGprs",(Object)(_pendingcommand),(Object)(getObject()));
return "";
}
public static String  _l_cancel_click() throws Exception{
mostCurrent._overlaypanel.setVisible(false);
return "";
}
public static String  _l_num_click() throws Exception{
int _int_num = 0;
int _stringlen = 0;
new LabelWrapper();
// Each keypad label's tag holds its value: 0 to 9 for digits, 10 for delete and 11 for confirm.
_int_num = (int)(BA.ObjectToNumber(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(mostCurrent.activityBA))).getTag()));
_stringlen = _typedpass.length();
 // tag 10 deletes the last digit, tag 11 confirms the password
if (_int_num==10) { 
// Delete on an empty entry leaves it empty instead of cutting past the start.
if (_stringlen!=0) { 
_typedpass = _typedpass.substring((int) (0),_stringlen-1);
 };
 }else if(_int_num==11) { 
if (mostCurrent._ac_enter.getText().length()!=0 && !(mostCurrent._ac_enter.getText()).equals("")) { 
_checkpassword(mostCurrent._ac_enter.getText());
 }else {
mostCurrent._func._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"Please Enter Password");
 };
 }else if (_stringlen!=9) { 
_typedpass = _typedpass+BA.NumberToString(_int_num);
 };
// The field is rewritten after every key, so it always matches _typedpass.
mostCurrent._ac_enter.setText(BA.ObjectToCharSequence(_typedpass));
return "";
}
public static String  _mediapayersen_complete() throws Exception{
return "";
}
public static String  _play_sound(String _soundfile,String _defaultsound) throws Exception{
float _volume = 0f;
// The player is created on first use with event prefix mediapayersen, which ties it to
// _mediapayersen_complete.
if (!mostCurrent._mediapayer.IsInitialized()) { 
mostCurrent._mediapayer.Initialize2(processBA,"mediapayersen");
 };
// A sound already playing is paused before the next file is loaded into the player.
if (mostCurrent._mediapayer.IsPlaying()) { 
mostCurrent._mediapayer.Pause();
 };
// The notificSec setting holds the volume on a 0 to 20 scale; -1, used when nothing is stored,
// becomes 2, and a non-numeric value throws.
_volume = (float) (Double.parseDouble(mostCurrent._func._getsetting(mostCurrent.activityBA,"notificSec")));
if (_volume==-1) { 
_volume = (float) (2);
 };
// Sound files are read from Download/hanta/notifis under the root directory; if the chosen file
// fails to load, the default file from the same folder is tried.
try { mostCurrent._mediapayer.Load(mostCurrent._func._getrootdir(mostCurrent.activityBA)+"/Download/hanta/notifis",_soundfile);
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
Common.LogImpl("244630033",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
mostCurrent._mediapayer.Load(mostCurrent._func._getrootdir(mostCurrent.activityBA)+"/Download/hanta/notifis",_defaultsound);
 };
// The 0 to 20 scale is mapped to the player's 0 to 1 range, so a stored 10 plays at 0.5 and the
// fallback 2 at 0.1.
mostCurrent._mediapayer.SetVolume((float) (_volume/(double)20),(float) (_volume/(double)20));
mostCurrent._mediapayer.Play();
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process; the timer is initialised later in _activity_create.
_sendtimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _ptar1_touch(int _action,float _x,float _y) throws Exception{
// Touch event of the keypad overlay, named by the pTar1 prefix given in _buildkeypad.
return "";
}
public static String  _sendpansms() throws Exception{
MaterialDialogBuilderWrapper _dm = null;
_dm = new MaterialDialogBuilderWrapper();
// The dilSMS prefix routes the dialog's button presses to _dilsms_buttonpressed.
_dm.Initialize(mostCurrent.activityBA,"dilSMS");
_dm.Title(BA.ObjectToCharSequence("Send SMS"));
_dm.Content(BA.ObjectToCharSequence("Are you sure to send SMS?"));
_dm.PositiveText(BA.ObjectToCharSequence("Yes")).NegativeText(BA.ObjectToCharSequence("No"));
Typeface _typeface = mostCurrent._main._apptypeface.getObject();
_dm.Typeface(_typeface,mostCurrent._main._apptypeface.getObject());
_dm.BackgroundColor(Colors.White);
_dm.ItemsColor(Colors.Black);
_dm.NegativeColor(Colors.Red);
_dm.NeutralColor(Colors.Red);
_dm.PositiveColor(Colors.Red);
_dm.ButtonRippleColor(Colors.Black);
_dm.TitleColor(Colors.Black);
_dm.ContentColor(Colors.Black);
_dm.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_dm.TitleGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_dm.ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_dm.Show();
return "";
}
public static String  _showstatus() throws Exception{
String _s1 = "";
String _strstatus = "";
BitmapDrawable _b = null;
String[] _idx = null;
String[] _usname = null;
String _user = "";
int _i = 0;
_play_sound(mostCurrent._func._getsettingordefault(mostCurrent.activityBA,"ringS","security.mp3"),"security.mp3");
// Counts 1 to 5 map to cases 0 to 4: 1 gas, 2 fire, 3 low, 4 medium and 5 high security; for
// example a count of 3 selects case 2, the LECU commands and lowSecurityPass.
switch (BA.switchObjectToInt(com.garbelio.iot2dehghan.firebasemessaging._count,1,2,3,4,5)) {
case 0:
_strstatus = "Active\nGas Alarm\n"+_getsensortext();
_sendcommand = "GECU0";
_temcommand = "GECU2";
_passwordkey = "gasAlarmPass";
_presetpass = "123456789";
_s1 = "gasAlarm.jpg";
 break;
case 1:
_strstatus = "Active\nFire Alarm\n"+_getsensortext();
_sendcommand = "FECU0";
_temcommand = "FECU2";
_passwordkey = "fieAlarmPass";
_presetpass = "123456789";
_s1 = "fireAlarm.jpg";
 break;
case 2:
_strstatus = "Active\nLow Security\n"+_getsensortext();
_sendcommand = "LECU0";
_temcommand = "LECU2";
_passwordkey = "lowSecurityPass";
_presetpass = "1234567";
_s1 = "lowSec.jpg";
 break;
case 3:
_strstatus = "Active\nMedium Security\n"+_getsensortext();
_sendcommand = "MECU0";
_temcommand = "MECU2";
_passwordkey = "mediumSecurityPass";
_presetpass = "12345678";
_s1 = "medSec.jpg";
 break;
case 4:
_strstatus = "Active\nHigh Security\n"+_getsensortext();
_sendcommand = "HECU0";
_temcommand = "HECU2";
_passwordkey = "highSecurityPass";
_presetpass = "123456789";
_s1 = "highSec.jpg";
 break;
default:
// Any other count leaves the commands and password key as they were before this call, shows no
// status text and uses the low security image.
_strstatus = "";
_s1 = "lowSec.jpg";
 break;
}
;
_b = new BitmapDrawable();
_b.Initialize(Common.LoadBitmap(File.getDirAssets(),_s1).getObject());
_b.setGravity(Gravity.FILL);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(_b.getObject()));
// allUser and nameAllUser hold parallel lists split on ##; the index of the user whose id equals
// whichUser selects the name.
_idx = Regex.Split("##",mostCurrent._func._readsetting(mostCurrent.activityBA,"allUser"));
_usname = Regex.Split("##",mostCurrent._func._readsetting(mostCurrent.activityBA,"nameAllUser"));
_user = "";
// Without a match the name stays empty and the label ends with "(  )".
for (_i = 0; _i <= _idx.length-1; _i++) {
if ((_idx[_i]).equals(mostCurrent._func._readsetting(mostCurrent.activityBA,"whichUser"))) { 
_user = _usname[_i];
break;
 };
}
;
// The user name is added in brackets on a new line under the alarm text.
_strstatus = _strstatus+"\n( "+_user+" )";
mostCurrent._labstatus.setText(BA.ObjectToCharSequence(_strstatus));
StringUtils _su = new StringUtils();
// The label height is set to the measured height of its text, so the camera area below depends on
// how many lines the status has.
mostCurrent._labstatus.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._labstatus.getObject()),BA.ObjectToCharSequence(_strstatus)));
// The camera area starts 3% of the height below the status label and ends at the top of the button
// row, 100 dip above 94% of the height.
mostCurrent._cameramodule._resizelayout(Common.PerYToCurrent((float) (94),mostCurrent.activityBA)-Common.DipToCurrent((int) (100))-(mostCurrent._labstatus.getTop()+mostCurrent._labstatus.getHeight()+Common.PerYToCurrent((float) (3),mostCurrent.activityBA)),mostCurrent._labstatus.getTop()+mostCurrent._labstatus.getHeight()+Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
// A camera is loaded for the sensor character taken from the server host unless it equals "not".
if (!_last_message.equals("not")) { 
mostCurrent._cameramodule._loadcamerabyroom(_last_message);
 };
return "";
}
public static String  _wakescreen(String _bs) throws Exception{
Reflection _r = null;
JavaObject _w = null;
_r = new Reflection();
// The window flags go on the current activity's window, so addFlags turns them on and another
// method name such as clearFlags could turn them off.
_r.Target = (Object)(_r.GetActivity(processBA));
_r.Target = _r.RunMethod("getWindow");
 // keep screen on, show when locked, dismiss keyguard and turn screen on
_r.RunMethod2(_bs,BA.NumberToString(6815872),"java.lang.int");
// wake() is called by name through the context and takes a screen wake lock that onDestroy
// releases.
_w = new JavaObject();
_w.InitializeContext(processBA);
_w.RunMethod("wake",(Object[])(Common.Null));
return "";
}
public static String  _checkpassword(String _typedpas) throws Exception{
String _realpass = "";
// The password stored for the current alarm type is read from the key set by _showstatus.
_realpass = mostCurrent._func._getsetting(mostCurrent.activityBA,_passwordkey);
Common.LogImpl("243974665","FirebaseMessaging.msgBack.IntSen: "+BA.NumberToString(com.garbelio.iot2dehghan.firebasemessaging._count),0);
 // no stored password: fall back to the preset one
if (_realpass.equals(BA.NumberToString(-1))) { 
if ((mostCurrent._ac_enter.getText()).equals(_presetpass)) { 
_disarmnow();
 }else {
_typedpass = "";
mostCurrent._ac_enter.setText(BA.ObjectToCharSequence(""));
mostCurrent._func._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"Fail, Password mismatch");
 };
 }else if ((mostCurrent._ac_enter.getText()).equals(_realpass)) { 
_disarmnow();
 }else {
_typedpass = "";
mostCurrent._ac_enter.setText(BA.ObjectToCharSequence(""));
mostCurrent._func._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"Fail, Password mismatch");
 };
return "";
}
public static String  _timersend_tick() throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _g = null;
// Disabled first so the tick acts once for each confirmation.
_sendtimer.setEnabled(false);
_g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),new int[]{-10432,-15360,-21760});
_g.setCornerRadius(Common.DipToCurrent((int) (10)));
mostCurrent._labdis.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
// Both buttons get back their normal gradient, removing the green confirmation border from
// whichever one was marked.
mostCurrent._labtemdis.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
mostCurrent._func._setpressedstate(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._labdis.getObject()))),_g,_roundedgradient());
mostCurrent._func._setpressedstate(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._labtemdis.getObject()))),_g,_roundedgradient());
return "";
}

    /**
     * Sets up the imported camera SDK with folders for pictures, movies and cached thumbnails and
     * starts it with the application. It is reached only by name from _initsdkjava when serco is
     * not running.
     */
    public void initSdk() {
        BA.Log("initSdk");
        SDKConfig.DEV_MODE = true;
        // Each path ends in the file separator, so file names can be appended to it directly.
        String s = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + java.io.File.separator;
        String s1 = getExternalFilesDir(Environment.DIRECTORY_MOVIES) + java.io.File.separator;
        String s2 = getCacheDir() + java.io.File.separator + "thumbnail" + java.io.File.separator;
        QvCore.getInstance().setLogShown(true);
        // The builder calls are chained, and start runs last, after all paths and managers are
        // configured.
        QvOpenSDK.getInstance().setService("loc", 443).setFilePath(s, s1, s2).setLocalMode(true)
                .setKey("YOUR_QVOPEN_SDK_KEY")
                .setP2PManager(QvP2PClientV1.getInstance()).setCompatManager(new QvCompatHsManager(getApplication()))
                .setAuthVersionCode(2).start(getApplication());
    }

    public void wake() {
        // The lock wakes the device and keeps the screen bright until released; each call replaces
        // the field with a new lock.
        wakeLock = ((PowerManager) getSystemService("power")).newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "tag");
        wakeLock.acquire();
    }

    /**
     * Polls every 5 ms until the layout has a width, fixes its size and then runs afterFirstLayout
     * once; it stops when that work is done or no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (actsecuritynoti.afterFirstLayout || actsecuritynoti.mostCurrent == null) {
                return;
            }
            // A width of zero means the layout pass has not happened yet, so the check is
            // repeated.
            if (actsecuritynoti.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Fixing the measured size keeps views positioned by percentages stable after later
            // layout changes.
            actsecuritynoti.mostCurrent.layout.getLayoutParams().height = actsecuritynoti.mostCurrent.layout.getHeight();
            actsecuritynoti.mostCurrent.layout.getLayoutParams().width = actsecuritynoti.mostCurrent.layout.getWidth();
            actsecuritynoti.afterFirstLayout = true;
            actsecuritynoti.mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Created for each menu item in onCreateOptionsMenu with the item's lowercased event name.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item title is sent as the event sender and the click is always reported as
            // handled.
            actsecuritynoti.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Raises activity_keypress either later through the handler, as the posted back press does, or
     * at once through runDirectly.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int i) {
            Boolean b = (Boolean) actsecuritynoti.processBA.raiseEvent2(actsecuritynoti.this._activity, false,
                    "activity_keypress", false, i);
            // Only an explicit false leaves the key unhandled; an unhandled back press then
            // finishes the activity and a null result counts as handled.
            if (b != null && !b) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    actsecuritynoti.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Posted from onResume to raise activity_resume on a later message loop pass.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            actsecuritynoti mostCurrent = actsecuritynoti.mostCurrent;
            // The event is raised only if the instance that posted this is still current; a newer
            // or cleared instance is skipped.
            if (mostCurrent != null && mostCurrent == activity.get()) {
                actsecuritynoti.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (actsecuritynoti) Resume **");
                // mostCurrent is read again because the screen may have paused between the check
                // above and this call.
                if (mostCurrent == actsecuritynoti.mostCurrent) {
                    actsecuritynoti.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
                }
            }
        }
    }
}
