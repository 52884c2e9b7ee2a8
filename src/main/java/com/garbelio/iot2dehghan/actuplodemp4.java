/*
 * Lets the user pick one audio file, copies it into internal storage, lists it in a recycler view,
 * plays it on demand and uploads it over FTP through the service_upload module, with a progress
 * dialog and a retry overlay when the connection check fails. The Android lifecycle callbacks at
 * the top forward into the BA runtime, which then raises the lower-case underscore methods further
 * down as events (create, resume, clicks, timer ticks and upload callbacks). Those event methods
 * share state through static fields and through fields of mostCurrent, so they act only on the
 * instance that has passed afterFirstLayout. The connection check runs as a chain: _startconnect
 * starts _tartimer, its tick (2.5 s) calls initFtpu and starts _tartimer2, and that tick (1.5 s)
 * either hides the overlay or shows a Retry box. An upload starts at _lab_send_click, goes to
 * _playtrack, and then moves through the upload and serco callbacks to _nexttrack.
 */
package com.garbelio.iot2dehghan;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import ariagp.amin.shahedi.progressdialog.AriaProgressDialog;

import com.sylavio.rv.Amir_RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance is live at a time: onCreate finishes any earlier instance still held in
 * previousOne, and the event methods always go through mostCurrent.
 */
public class actuplodemp4 extends Activity implements B4AActivity {
    /**
     * First stage of the connection check, 2500 ms; started by _startconnect and disabled again as
     * the first step of its own tick.
     */
    public static Timer _tartimer;
    /**
     * Second stage, 1500 ms; started by _timertar_tick, and its tick decides whether the retry
     * overlay appears.
     */
    public static Timer _tartimer2;
    /**
     * Last path segment of the file being uploaded; it is reused as the remote name when the
     * upload is cancelled (DeleteFileFtpu) and in the sendImages message.
     */
    public static String _notifistag = "";
    /**
     * True from the moment the content chooser opens until ResumableSub_CC_Result finishes on any
     * branch.
     */
    public static boolean _pickingmusic;
    /**
     * True only after a selection has been loaded from dir_sm; _playtrack refuses to upload while
     * it is false.
     */
    public static boolean _hasmusic;
    /**
     * Index shared by _files_dir and _filenameslist that points at the track being uploaded;
     * _nexttrack advances it.
     */
    public static int _selected;
    /**
     * Size of the current upload in kilobytes (bytes / 1024, truncated); it is the divisor of the
     * progress percentage.
     */
    public static long _filesizekb;
    /**
     * Set once WaitForLayout sees a measured layout, so the 5 ms polling stops and
     * afterFirstLayout runs a single time.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but keeps the process marked as running and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Passed to activity_create as its first-time flag and cleared after the first create in the
     * process.
     */
    static boolean isFirst = true;
    /**
     * The instance every static event method acts on; onPause sets it to null unless dontPause is
     * set, and onResume sets it again.
     */
    public static actuplodemp4 mostCurrent;
    /**
     * Weak reference to a paused instance that was not finishing; the next onCreate finishes it so
     * two copies never stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide runtime built by the first onCreate and reused by later instances.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    /**
     * Created lazily by addMenuItem; while it is null, onCreateOptionsMenu shows no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of subExists: it stays null until the first key event, then holds whether
     * activity_keypress exists.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public MediaPlayerWrapper _mediaplayer = null;
    public Phone _phone = null;
    public AriaProgressDialog _p_aria = null;
    public LabelWrapper _lblselect = null;
    public Amir_RecyclerView _rv = null;
    /**
     * Parallel lists: entry i of _filenameslist is the display name and entry i of _files_dir is
     * the full path of the same track.
     */
    public List _filenameslist = null;
    public List _files_dir = null;
    /**
     * Full-screen overlay with event prefix pTar5, used to block the screen while the connection
     * state is unknown or failed.
     */
    public PanelWrapper _layall = null;
    /**
     * Uses the event prefix CC, so chooser results arrive in _cc_result.
     */
    public Phone.ContentChooser _fc = null;
    public main _main = null;
    public func _func = null;
    public actsetcameraset _actsetcameraset = null;
    public actiphone _actiphone = null;
    public serco _serco = null;
    public menu _menu = null;
    public actcontrol _actcontrol = null;
    public actcamera _actcamera = null;
    public actlogiphone _actlogiphone = null;
    public actscan _actscan = null;
    public actscenario _actscenario = null;
    public actsecuritynoti _actsecuritynoti = null;
    public actsetapppassword _actsetapppassword = null;
    public actsetcamera _actsetcamera = null;
    public actsetchaccess _actsetchaccess = null;
    public actsetchwifi _actsetchwifi = null;
    public actsetconnect _actsetconnect = null;
    public actsetiphone _actsetiphone = null;
    public actsetiphoneset _actsetiphoneset = null;
    public actsetmedia _actsetmedia = null;
    public actsetnotific _actsetnotific = null;
    public actsetsound _actsetsound = null;
    public actuplodemp _actuplodemp = null;
    public actusers _actusers = null;
    public firebasemessaging _firebasemessaging = null;
    public playclick _playclick = null;
    public serrisivesms _serrisivesms = null;
    public service_upload _service_upload = null;
    public setting _setting = null;
    public setting2 _setting2 = null;
    public starter _starter = null;
    public urls _urls = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in the process builds processBA and sets the device scale; later
        // instances reuse processBA and only finish an earlier instance that is still alive.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.garbelio.iot2dehghan",
                    "com.garbelio.iot2dehghan.actuplodemp4")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previous = actuplodemp4.previousOne;
            if (previous != null) {
                Activity activity = previous.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (actuplodemp4).");
                    activity.finish();
                }
            }
        }
        // The process stays marked paused until afterFirstLayout or ResumeMessage raises
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window feature 1 is FEATURE_NO_TITLE and flag 1024 is FLAG_FULLSCREEN, which match
        // includeTitle false and fullScreen true.
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        // Cleared so nothing is routed to an old activity context until afterFirstLayout installs
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When startFromActivity returns true, the poller is posted here with a 5 ms delay;
        // otherwise it is handed to that helper, so event setup always waits for a measured
        // layout.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // An instance that was replaced before its first layout does nothing here, because its
        // views would never be shown.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.garbelio.iot2dehghan",
                    "com.garbelio.iot2dehghan.actuplodemp4");
            // The activity runtime is held weakly, so the shared process runtime does not keep a
            // destroyed activity alive.
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.iot2dehghan.actuplodemp4", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Order matters here. _globals, raised by initializeGlobals, creates the wrappers and
            // lists that _activity_create initializes, and _activity_create also needs _tartimer
            // and _tartimer2 created by _process_globals.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo(new StringBuilder("** Activity (actuplodemp4) Create ").append(isFirst ? "(first time)" : "")
                    .append(" **").toString());
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again because activity_create ran user code in between and may have replaced
            // this instance.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (actuplodemp4) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // The options menu is rebuilt through reflection on API 11 and above, so items
                // added during create show up.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu optionsMenu) {
        super.onCreateOptionsMenu(optionsMenu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; on older platforms the reflective call fails and is just logged.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{optionsMenu})) {
            return true;
        }
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem menuItem = optionsMenu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged
                        // addToBar go into the action bar when it has space.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased and B4AMenuItemsClickListener appends _click to it, so
            // an item named Save raises save_click.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button in the action bar arrives with android.R.id.home and is turned into
        // activity_actionbarhomeclick.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu optionsMenu) {
        super.onPrepareOptionsMenu(optionsMenu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{optionsMenu});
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Class token that this module passes to the other modules as callback target and that
     * CallSubDelayed uses to reach _ref.
     */
    public static Class<?> getObject() {
        return actuplodemp4.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before activity_keypress is considered.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // On API 18 and above, Back is consumed at once and activity_keypress runs later from
            // the handler, after onKeyDown has returned.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // For other keys the handler runs synchronously, and its result decides whether the
            // platform still sees the key.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result counts as handled, in the same way as true.
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // An instance that never finished layout, or that was already replaced, raises no pause
        // event.
        if (_activity == null || this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (actuplodemp4) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (actuplodemp4) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // The argument is whether the activity is finishing; this screen's _activity_pause
            // handler ignores it.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A paused instance that is not finishing is remembered so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        // The player is released only if _stopplayer or _play_sound1 initialized it.
        if (_mediaplayer != null && _mediaplayer.IsInitialized()) {
            _mediaplayer.Release();
        }
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is still null on the first resume, because afterFirstLayout raises that
        // resume itself; later resumes post ResumeMessage so that activity_resume runs after
        // onResume returns.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Forwarded to processBA so that results of intents started through it, such as the
        // content chooser's, reach their callbacks.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One activity_permissionresult event is raised per permission; a grant result of 0
        // (PERMISSION_GRANTED) becomes true.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // The main class of the app package is looked up by reflection; any failure is
            // rethrown unchecked and stops the create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the whole screen from code, from top to bottom: each view's top is the previous
     * view's top plus its height plus a gap, so the order of the AddView calls matters. It ends by
     * starting the connection check.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._fc.Initialize("CC");
        _hasmusic = false;
        // Both timers are created disabled; _startconnect and _timertar_tick switch them on.
        _tartimer.Initialize(processBA, "timerTar", 2500L);
        _tartimer.setEnabled(false);
        _tartimer2.Initialize(processBA, "timerTar2", 1500L);
        _tartimer2.setEnabled(false);
        // Deleting the stored lists makes every fresh create start with no selection, so the
        // resume that follows shows "No select music".
        File.Delete(File.getDirInternal(), "dir_sm");
        File.Delete(File.getDirInternal(), "name_sm");
        mostCurrent._activity.setColor(-591877);
        LabelWrapper labProfile = new LabelWrapper();
        labProfile.Initialize(mostCurrent.activityBA, "lab_profile");
        // A 45 dip square placed 20 dip from the right edge (left = 100%x - 65 dip); its event
        // prefix lab_profile sends clicks to _lab_profile_click, which closes the screen.
        mostCurrent._activity.AddView(labProfile.getObject(),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(65),
                Common.DipToCurrent(20), Common.DipToCurrent(45), Common.DipToCurrent(45));
        labProfile.setTypeface(TypefaceWrapper.getMATERIALICONS());
        labProfile.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58133))));
        labProfile.setTextColor(-8617162);
        // 17 is Gravity.CENTER and 16 is Gravity.CENTER_VERTICAL.
        labProfile.setGravity(Bit.Or(17, 16));
        labProfile.setTextSize(29.0F);
        func._color_pressed(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) labProfile.getObject()), -1708047, -571149068, Common.DipToCurrent(10));
        LabelWrapper labTitle = new LabelWrapper();
        labTitle.Initialize(mostCurrent.activityBA, "");
        mostCurrent._activity.AddView(labTitle.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA), Common.DipToCurrent(20),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA), Common.DipToCurrent(45));
        labTitle.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(), 1));
        labTitle.setText(BA.ObjectToCharSequence("Notification Sound"));
        // 3 is Gravity.LEFT, combined with vertical centering (16).
        labTitle.setGravity(Bit.Or(3, 16));
        labTitle.setTextColor(-6448466);
        labTitle.setTextSize(18.0F);
        LabelWrapper labLine = new LabelWrapper();
        labLine.Initialize(mostCurrent.activityBA, "");
        // A 1 dip line, 1.5%y below the title, spanning 7%x to 93%x.
        mostCurrent._activity.AddView(labLine.getObject(),
                Common.PerXToCurrent(7.0F, mostCurrent.activityBA),
                labTitle.getTop() + labTitle.getHeight() + Common.PerYToCurrent(1.5F, mostCurrent.activityBA),
                Common.PerXToCurrent(86.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        func._setlinebackground(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) labLine.getObject()));
        LabelWrapper labSearch = new LabelWrapper();
        // The event prefix LabSRel3 sends clicks to _labsrel3_click, which opens the audio
        // chooser.
        labSearch.Initialize(mostCurrent.activityBA, "LabSRel3");
        labSearch.setText(BA.ObjectToCharSequence("Search in Phone"));
        mostCurrent._activity.AddView(labSearch.getObject(),
                Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                labLine.getTop() + labLine.getHeight() + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(40.0F, mostCurrent.activityBA), Common.DipToCurrent(45));
        labSearch.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(), 1));
        labSearch.setGravity(Bit.Or(17, 16));
        labSearch.setTextColor(-16777216);
        labSearch.setTextSize(13.0F);
        func._color_pressed(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) labSearch.getObject()), 580754094, -9277061, 10.0F);
        mostCurrent._lblselect.Initialize(mostCurrent.activityBA, "");
        mostCurrent._lblselect.setText(BA.ObjectToCharSequence("No select music"));
        mostCurrent._activity.AddView(mostCurrent._lblselect.getObject(),
                Common.PerXToCurrent(7.0F, mostCurrent.activityBA),
                labSearch.getTop() + labSearch.getHeight() + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(86.0F, mostCurrent.activityBA), Common.DipToCurrent(45));
        mostCurrent._lblselect.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(), 1));
        mostCurrent._lblselect.setGravity(Bit.Or(3, 16));
        mostCurrent._lblselect.setTextColor(-16777216);
        mostCurrent._lblselect.setTextSize(13.0F);
        PanelWrapper panelList = new PanelWrapper();
        panelList.Initialize(mostCurrent.activityBA, "");
        // The list panel fills the space between the selection label and the send button. Example
        // on a 1000 px screen at density 1, with the label ending at 200 and a 1%y gap of 10: top
        // 210 and height 970 - 55 - 210 = 705, so it ends at 915, which is 10 px above the button
        // top of 925.
        mostCurrent._activity.AddView(panelList.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                mostCurrent._lblselect.getTop() + mostCurrent._lblselect.getHeight()
                + Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(97.0F, mostCurrent.activityBA) - Common.DipToCurrent(55)
                - (mostCurrent._lblselect.getTop() + mostCurrent._lblselect.getHeight()
                + Common.PerYToCurrent(1.0F, mostCurrent.activityBA)));
        func._color_border(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) panelList.getObject()), -1, Common.DipToCurrent(12));
        panelList.setElevation(Common.DipToCurrent(2));
        mostCurrent._filenameslist.Initialize();
        mostCurrent._files_dir.Initialize();
        mostCurrent._rv.SetRecyclerViewStyle(mostCurrent.activityBA, "VerticalScrollbarRecyclerView");
        mostCurrent._rv.Initializer(mostCurrent.activityBA, "RV").ListView().Build();
        // The height read here is the one AddView just set. The list gets a 1%y gap above and
        // below inside the panel.
        panelList.AddView(mostCurrent._rv.getObject(),
                0, Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA),
                panelList.getHeight() - Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
        mostCurrent._rv.getScrollSettings().setScrollBarSize(Common.DipToCurrent(5));
        mostCurrent._rv.getScrollSettings().setVerticalFadingEdgeEnabled(true);
        mostCurrent._rv.DividerHorizontal()
                .Color(-3750202).Margin2(Common.DipToCurrent(30), Common.DipToCurrent(30)).Build();
        Amir_RecyclerView recyclerView = mostCurrent._rv;
        // With the default adapter and the event prefix RV, the list calls _rv_getitemcount,
        // _rv_oncreateviewholder and _rv_onbindviewholder for its rows.
        recyclerView.setAdapter((RecyclerView.Adapter) recyclerView.DefaultAdapter().getObject());
        // A 50%x wide button starting at 25%x, so it is centered horizontally, with its bottom at
        // 97%y. The tag lab_Send sends clicks to _lab_send_click.
        _addscenariobutton("lab_Send",
                "send", Common.PerYToCurrent(97.0F, mostCurrent.activityBA) - Common.DipToCurrent(45),
                Common.PerXToCurrent(25.0F, mostCurrent.activityBA),
                (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) mostCurrent._activity.getObject()));
        // The upload dialog counts 0 to 100 percent and cannot be dismissed by touch or by Back;
        // its only button raises _p_aria_buttonclick.
        mostCurrent._p_aria.initialize(mostCurrent.activityBA, "p_aria");
        mostCurrent._p_aria.setPositiveButton("Cancel");
        mostCurrent._p_aria.setTitle("Uploading");
        mostCurrent._p_aria.STYLE_Horizontal();
        mostCurrent._p_aria.setCanceledOnTouchOutside(false);
        mostCurrent._p_aria.setCancelable(false);
        mostCurrent._p_aria.setMax(100);
        mostCurrent._p_aria.setIndeterminate(false);
        // Full-screen overlay that shows the connection state
        mostCurrent._layall.Initialize(mostCurrent.activityBA, "pTar5");
        // The overlay is added last and lifted to 20 dip elevation, above the list panel's 2 dip,
        // so it covers every other view.
        mostCurrent._activity.AddView(mostCurrent._layall.getObject(),
                0, 0, Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        func._color_border(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._layall.getObject()),
                -1728053248, Common.DipToCurrent(10));
        mostCurrent._layall.setElevation(Common.DipToCurrent(20));
        _startconnect();
        return "";
    }

    public static boolean _activity_keypress(int _keycode) throws Exception {
        // Back closes the screen, volume keys change the music stream
        if (_keycode == KeyEvent.KEYCODE_BACK) {
            _lab_profile_click();
        } else if (_keycode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Lowers the music stream by one step; the last argument makes the system volume UI
            // appear.
            Phone.SetVolume(Phone.VOLUME_MUSIC, Phone.GetVolume(Phone.VOLUME_MUSIC) - 1, true);
        } else if (_keycode == KeyEvent.KEYCODE_VOLUME_UP) {
            Phone.SetVolume(Phone.VOLUME_MUSIC, Phone.GetVolume(Phone.VOLUME_MUSIC) + 1, true);
        }
        return true;
    }

    /**
     * Unregisters this activity as the callback target of serco and service_upload and pauses
     * playback, so no callback arrives while the screen is hidden.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        main._mainready = false;
        serco._eventtarget = Common.Null;
        service_upload._callbackobject = Common.Null;
        _stopplayer();
        return "";
    }

    public static String _activity_resume() throws Exception {
        // When the startService2 setting reads "-1", the menu activity is started, but the rest of
        // the resume still runs.
        if (func._readsetting(mostCurrent.activityBA, "startService2").equals(BA.NumberToString(-1))) {
            Common.StartActivity(processBA, menu.getObject());
        }
        // Reloads any stored selection before registering as the callback target again.
        _aksmusic_result();
        service_upload._callbackobject = getObject();
        serco._eventtarget = getObject();
        main._mainready = true;
        return "";
    }

    public static String _aksmusic_result() throws Exception {
        // Makes sure the player exists and is not playing before the list may change underneath
        // it.
        _stopplayer();
        // While the content chooser is open, resumes must not overwrite the selection. The flag is
        // set in _labsrel3_click and cleared when ResumableSub_CC_Result ends.
        if (_pickingmusic) {
            return "";
        }
        // dir_sm and name_sm are written together by ResumableSub_CC_Result, so the two lists are
        // read as a pair. Example: one copied file gives the label "1 Music".
        if (File.Exists(File.getDirInternal(), "dir_sm")) {
            _hasmusic = true;
            mostCurrent._files_dir = File.ReadList(File.getDirInternal(), "dir_sm");
            mostCurrent._filenameslist = File.ReadList(File.getDirInternal(), "name_sm");
            mostCurrent._lblselect.setText(BA.ObjectToCharSequence(
                    BA.NumberToString(mostCurrent._filenameslist.getSize()) + " Music"));
        } else {
            mostCurrent._files_dir.Clear();
            mostCurrent._filenameslist.Clear();
            _hasmusic = false;
            mostCurrent._lblselect.setText(BA.ObjectToCharSequence("No select music"));
        }
        // The refresh runs after this method returns, once the lists have been replaced, so the
        // recycler reads the new contents.
        Common.CallSubDelayed(processBA, getObject(), "ref");
        return "";
    }

    public static void _cc_result(boolean _success, String _dir, String _filename) throws Exception {
        // Starts the copy state machine at state 0; after the asynchronous copy, the runtime
        // resumes the same object with the copy result.
        new ResumableSub_CC_Result(null, _success, _dir, _filename).resume(processBA, null);
    }

    /**
     * Shows a wait dialog and starts the two-stage connection check whose result _timertar2_tick
     * reports.
     */
    public static String _startconnect() throws Exception {
        Common.ProgressDialogShow(mostCurrent.activityBA, BA.ObjectToCharSequence("Please Wait"));
        // onlineSocket is set to "-1" before serco is asked to check; _timertar_tick reads it 2.5
        // s later and only continues to initFtpu if it has become "1".
        func._putsetting(mostCurrent.activityBA, "onlineSocket", BA.NumberToString(-1));
        // The check request is sent only when serverConnect is "1", but the timer starts in every
        // case, so the overlay still resolves when no request is sent.
        if (func._getsetting(mostCurrent.activityBA, "serverConnect").equals(BA.NumberToString(1))) {
            Common.CallSubNew(processBA, serco.getObject(), "emitCheckFTPs");
        }
        _tartimer.setEnabled(true);
        return "";
    }

    /**
     * Handles result strings from serco: "Recive" shows success, "delete_completed" moves on to
     * the next track and "fail" shows failure. Every value, including unknown ones, hides the wait
     * dialog.
     */
    public static String _connection_sendimage(String _toconnect) throws Exception {
        Common.ProgressDialogHide();
        if (_toconnect.equals("Recive")) {
            func._showmessage(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._activity.getObject()), "Successfully Send");
        } else if (_toconnect.equals("delete_completed")) {
            _nexttrack();
        } else if (_toconnect.equals("fail")) {
            func._showmessage(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._activity.getObject()), "fail Send");
        }
        return "";
    }

    /**
     * On success it shows a message and moves on through _nexttrack; on failure it logs the last
     * exception and leaves the upload dialog open.
     */
    public static String _conupload_uploadcompleted(boolean _success) throws Exception {
        Common.LogImpl("267108866", "Success=" + BA.ObjectToString(_success), 0);
        Common.LogImpl("267108867", "Completed", 0);
        if (!_success) {
            Common.LogImpl("267108871", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            func._showmessage(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._activity.getObject()), "upload Fail");
        } else {
            func._showmessage(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._activity.getObject()), "upload Success");
            _nexttrack();
        }
        return "";
    }

    public static String _conupload_uploadcompletedu(boolean _success) throws Exception {
        Common.LogImpl("267174401", "Success=" + BA.ObjectToString(_success), 0);
        Common.LogImpl("267174402", "Completed", 0);
        // The wait dialog stays up on success until _connection_sendimage hides it after serco
        // answers.
        Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("Please wait"), false);
        if (!_success) {
            Common.ProgressDialogHide();
            Common.LogImpl("267174409", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            func._showmessage(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._activity.getObject()), "upload Fail");
        } else {
            // The success path tells serco about the uploaded file by sending "notifis##" followed
            // by the uploaded file name.
            Common.CallSubNew2(processBA, serco.getObject(), "sendImages", "notifis##" + _notifistag);
        }
        return "";
    }

    public static String _conupload_uploadprogress(long _progress) throws Exception {
        double progress = _progress;
        double fileSize = _filesizekb;
        // Converts progress into a percentage of _filesizekb. Example: a progress of 1464 against
        // 2929 gives 49.98, which the cast truncates to 49.
        mostCurrent._p_aria.setProgress((int) (progress / fileSize * 100.0));
        return "";
    }

    /**
     * Failure path of the chooser: it empties both lists and the label, shows a message and
     * refreshes the list. It does not touch dir_sm.
     */
    public static String _resetselection() throws Exception {
        mostCurrent._files_dir.Clear();
        mostCurrent._filenameslist.Clear();
        _hasmusic = false;
        mostCurrent._lblselect.setText(BA.ObjectToCharSequence("No select music"));
        func._showmessage(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._activity.getObject()), "Fail to select Music");
        Common.CallSubDelayed(processBA, getObject(), "ref");
        return "";
    }

    // Reads one column of the row behind a content URI
    public static String _querycolumn(String _column, String _uristring) throws Exception {
        ContentResolverWrapper.UriWrapper uri = new ContentResolverWrapper.UriWrapper();
        ContentResolverWrapper resolver = new ContentResolverWrapper();
        String result = "";
        resolver.Initialize("");
        // Media-store URIs are queried by their row id; any other URI is queried as it is, with no
        // selection.
        boolean isMediaUri = _uristring.startsWith("content://media/");
        int column = 0;
        SQL.CursorWrapper cursor;
        if (isMediaUri) {
            String id = _uristring.substring(_uristring.lastIndexOf("/") + 1);
            uri.Parse(_uristring);
            cursor = resolver.Query(uri, (String[]) Common.Null, "_id = ?", new String[]{id},
                    BA.ObjectToString(Common.Null));
            // Only the first row is read; an empty cursor leaves the result as "".
            cursor.setPosition(0);
            if (cursor.getRowCount() != 0) {
                int lastColumn = cursor.getColumnCount() - 1;
                // Columns are matched by exact name; when no column matches, the result stays "".
                for (; column <= lastColumn; column++) {
                    if (cursor.GetColumnName(column) != null && cursor.GetColumnName(column).equals(_column)) {
                        result = cursor.GetString2(column);
                        break;
                    }
                }
            }
        } else {
            uri.Parse(_uristring);
            cursor = resolver.Query(uri, (String[]) Common.Null, BA.ObjectToString(Common.Null),
                    (String[]) Common.Null, BA.ObjectToString(Common.Null));
            cursor.setPosition(0);
            if (cursor.getRowCount() != 0) {
                int lastColumn = cursor.getColumnCount() - 1;
                for (; column <= lastColumn; column++) {
                    if (cursor.GetColumnName(column) != null && cursor.GetColumnName(column).equals(_column)) {
                        result = cursor.GetString2(column);
                        break;
                    }
                }
            }
        }
        // The cursor is closed on both branches, but an exception raised earlier skips this line
        // and reaches the caller, where _getdisplayname turns it into "error".
        cursor.Close();
        return result;
    }

    /**
     * Runs through the globals event before _activity_create. It replaces every per-instance
     * wrapper with a new, uninitialized one and resets the selection and upload state.
     */
    public static String _globals() throws Exception {
        mostCurrent._mediaplayer = new MediaPlayerWrapper();
        mostCurrent._phone = new Phone();
        _filesizekb = 0L;
        _hasmusic = false;
        mostCurrent._p_aria = new AriaProgressDialog();
        _notifistag = "";
        mostCurrent._lblselect = new LabelWrapper();
        mostCurrent._rv = new Amir_RecyclerView();
        mostCurrent._filenameslist = new List();
        mostCurrent._files_dir = new List();
        _selected = 0;
        mostCurrent._layall = new PanelWrapper();
        mostCurrent._fc = new Phone.ContentChooser();
        _pickingmusic = false;
        return "";
    }

    /**
     * Adds a 50%x by 45 dip rounded button whose panel uses _tag as its event prefix, so clicks
     * reach the matching _click method (lab_Send goes to _lab_send_click). _posx and _posy become
     * left and top inside _panelbase.
     */
    public static String _addscenariobutton(String _tag, String _nameop, int _posy, int _posx,
            PanelWrapper _panelbase) throws Exception {
        PanelWrapper _pna3 = new PanelWrapper();
        LabelWrapper _labe = new LabelWrapper();
        _pna3.Initialize(mostCurrent.activityBA, _tag);
        _labe.Initialize(mostCurrent.activityBA, "");
        _panelbase.AddView(_pna3.getObject(), _posx, _posy, Common.PerXToCurrent(50.0F, mostCurrent.activityBA),
                Common.DipToCurrent(45));
        // The label covers the whole panel and shows _nameop centered.
        _pna3.AddView(_labe.getObject(), 0, 0, Common.PerXToCurrent(50.0F, mostCurrent.activityBA),
                Common.DipToCurrent(45));
        _pna3.setBackground(func._roundeddrawable(mostCurrent.activityBA, 100.0F).getObject());
        _labe.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(), 1));
        _labe.setText(BA.ObjectToCharSequence(_nameop));
        _labe.setGravity(Bit.Or(17, 16));
        _labe.setTextColor(-1);
        func._settextsize(mostCurrent.activityBA, _labe, 14);
        func._setripple_app(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _labe.getObject()));
        return "";
    }

    public static String _lab_profile_click() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * The Retry box is removed, but the overlay stays visible and keeps blocking the screen while
     * the new check runs.
     */
    public static String _lab_retry_click() throws Exception {
        mostCurrent._layall.RemoveAllViews();
        mostCurrent._layall.setVisible(true);
        _startconnect();
        return "";
    }

    public static String _lab_send_click() throws Exception {
        // Every send starts again from the first track of the selection.
        _selected = 0;
        _playtrack();
        return "";
    }

    public static String _labsrel3_click() throws Exception {
        // Set before the chooser opens, so the resume that follows the chooser does not reload or
        // clear the selection while the copy is still running.
        _pickingmusic = true;
        mostCurrent._fc.Show(processBA, "audio/*", "Choose file");
        return "";
    }

    public static String _lplay_click() throws Exception {
        // The row's play label carries its list position as tag (set in _rv_onbindviewholder),
        // which indexes _files_dir.
        ConcreteViewWrapper _lab = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) Common.Sender(mostCurrent.activityBA));
        try {
            _play_sound1(BA.ObjectToString(mostCurrent._files_dir.Get((int) BA.ObjectToNumber(_lab.getTag()))));
        } catch (Exception e) {
            processBA.setLastException(e);
            // On failure the path is logged, a toast is shown and then the exception text is
            // logged.
            Common.LogImpl("266125830",
                    BA.ObjectToString(mostCurrent._files_dir.Get((int) BA.ObjectToNumber(_lab.getTag()))),
                    0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u067e\u062e\u0634 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f"),
                    true);
            Common.LogImpl("266125832", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _nexttrack() throws Exception {
        // Advances while later tracks remain and closes the dialog after the last one. Example:
        // with one track, 0 < 0 is false, so the dialog is dismissed at once.
        if (_selected < mostCurrent._filenameslist.getSize() - 1) {
            _selected++;
            _playtrack();
        } else {
            mostCurrent._p_aria.dismiss();
        }
        return "";
    }

    public static String _p_aria_buttonclick(int _button) throws Exception {
        // Cancel closes the dialog and asks service_upload to delete the remote file named by
        // _notifistag.
        mostCurrent._p_aria.dismiss();
        Common.CallSubNew2(processBA, service_upload.getObject(), "DeleteFileFtpu", _notifistag);
        return "";
    }

    public static String _stopplayer() throws Exception {
        // The player is initialized on first use, so IsPlaying can be called safely.
        if (!mostCurrent._mediaplayer.IsInitialized()) {
            mostCurrent._mediaplayer.Initialize2(processBA, "mediapayerIn");
        }
        if (mostCurrent._mediaplayer.IsPlaying()) {
            // Pauses rather than stops, so the loaded track stays in the player.
            mostCurrent._mediaplayer.Pause();
        }
        return "";
    }

    public static String _play_sound1(String _name) throws Exception {
        if (!mostCurrent._mediaplayer.IsInitialized()) {
            mostCurrent._mediaplayer.Initialize2(processBA, "mediapayerIn");
        }
        if (mostCurrent._mediaplayer.IsPlaying()) {
            mostCurrent._mediaplayer.Pause();
        }
        // _name is the full path stored in _files_dir, so the directory argument is empty.
        mostCurrent._mediaplayer.Load("", _name);
        mostCurrent._mediaplayer.Play();
        return "";
    }

    public static String _process_globals() throws Exception {
        // Creates the timer objects that _activity_create initializes; they are static and shared
        // by all instances.
        _tartimer = new Timer();
        _tartimer2 = new Timer();
        return "";
    }

    public static String _showuploadprogress() throws Exception {
        // Example: the first of one track gives "uploading 1 from 1 music".
        mostCurrent._p_aria.setMessage("uploading " + BA.NumberToString(_selected + 1) + " from "
                + BA.NumberToString(mostCurrent._files_dir.getSize()) + " music");
        mostCurrent._p_aria.Show();
        return "";
    }

    /**
     * Touch handler for the overlay's event prefix pTar5; it does nothing.
     */
    public static String _ptar5_touch(int _action, float _x, float _y) throws Exception {
        return "";
    }

    public static String _ref() throws Exception {
        mostCurrent._rv.getAdapter2().NotifyDataSetChanged();
        mostCurrent._rv.getAdapter2().NotifyItemRemoved(0);
        return "";
    }

    /**
     * The row count always follows _filenameslist, which the adapter reads on every refresh.
     */
    public static int _rv_getitemcount() throws Exception {
        return mostCurrent._filenameslist.getSize();
    }

    public static String _rv_onbindviewholder(PanelWrapper _holder, int _postion) throws Exception {
        // Depends on the layout built in _rv_oncreateviewholder: child 0 of the holder is the
        // panel holding the title label, and child 1 is the play label.
        PanelWrapper _pn = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) _holder.GetView(0).getObject());
        LabelWrapper _labtitle = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _pn.GetView(0).getObject());
        LabelWrapper _lplay3 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _holder.GetView(1).getObject());
        // The position stored as tag lets click handlers map a row back to the list index.
        _pn.setTag(_postion);
        func._color_pressed(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pn.getObject()), 0, -1427181842, 5.0F);
        _labtitle.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(), 1));
        _labtitle.setText(BA.ObjectToCharSequence(mostCurrent._filenameslist.Get(_postion)));
        _labtitle.setGravity(Bit.Or(3, 16));
        _labtitle.setTextColor(-7829368);
        _labtitle.setTextSize(13.0F);
        _lplay3.setTypeface(TypefaceWrapper.getMATERIALICONS());
        _lplay3.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(57399))));
        _lplay3.setGravity(Bit.Or(17, 16));
        _lplay3.setTextColor(-16777216);
        _lplay3.setTextSize(25.0F);
        // _lplay_click reads this tag to pick the path from _files_dir.
        _lplay3.setTag(_postion);
        func._color_pressed(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lplay3.getObject()), -1708047, -571149068, Common.DipToCurrent(10));
        // Each row is 61 dip tall; the holder becomes 10 dip top offset + 61 + 5 dip gap = 76 dip.
        _pn.setHeight(Common.DipToCurrent(60) + Common.DipToCurrent(1));
        _holder.setHeight(_pn.getTop() + _pn.getHeight() + Common.DipToCurrent(5));
        return "";
    }

    /**
     * Builds the row views without data; binding fills them in later. The panel is 90%x - 80 dip
     * wide, and the 50 dip play label starts at 90%x - 70 dip, to the right of the panel.
     */
    public static String _rv_oncreateviewholder(PanelWrapper _holder, int _viewtype) throws Exception {
        PanelWrapper _pn = new PanelWrapper();
        _pn.Initialize(mostCurrent.activityBA, "");
        _holder.AddView(_pn.getObject(), Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.DipToCurrent(10), Common.PerXToCurrent(90.0F, mostCurrent.activityBA) - Common.DipToCurrent(80),
                Common.DipToCurrent(60));
        LabelWrapper _labtitle = new LabelWrapper();
        _labtitle.Initialize(mostCurrent.activityBA, "");
        // The title is inset 10 dip inside the panel and is 10 dip narrower than the panel.
        _pn.AddView(_labtitle.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(5),
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA)
                - (Common.DipToCurrent(10) + Common.DipToCurrent(80)), Common.DipToCurrent(50));
        LabelWrapper _lplay3 = new LabelWrapper();
        // The event prefix lplay sends clicks on the play icon to _lplay_click.
        _lplay3.Initialize(mostCurrent.activityBA, "lplay");
        _holder.AddView(_lplay3.getObject(),
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA) - Common.DipToCurrent(70), Common.DipToCurrent(15),
                Common.DipToCurrent(50), Common.DipToCurrent(50));
        return "";
    }

    public static String _getdisplayname(String _filename_full) throws Exception {
        try {
            // Any failure of the query becomes the string "error", which ResumableSub_CC_Result
            // rejects.
            return _querycolumn("_display_name", _filename_full);
        } catch (Exception e) {
            processBA.setLastException(e);
            return "error";
        }
    }

    // True when the name resolves to an entry directly inside the given folder
    private static boolean _isinsidefolder(String _folder, String _name) {
        // Both paths are made canonical, so ".." and symbolic links are resolved before the
        // comparison. Examples: "a.mp3" gives true, "../a.mp3" and "sub/a.mp3" give false, because
        // their parent is not the folder itself.
        try {
            java.io.File base = new java.io.File(_folder).getCanonicalFile();
            java.io.File target = new java.io.File(base, _name).getCanonicalFile();
            return base.equals(target.getParentFile());
        } catch (java.io.IOException e) {
            return false;
        }
    }

    // Uploads the currently selected track over FTP
    public static String _playtrack() throws Exception {
        // The upload goes ahead only with a selection and an FTP session that service_upload
        // reports as initialized; otherwise a message explains which one is missing.
        if (_hasmusic) {
            String path = BA.ObjectToString(mostCurrent._files_dir.Get(_selected));
            if (service_upload._ftpinitialized) {
                double size = File.Size("", path);
                // Example: 3,000,000 bytes gives 2929.69, which is stored as 2929.
                _filesizekb = (long) (size / 1024.0);
                // The last segment of the path is kept as the upload tag. Example:
                // "/x/files/song.mp3" gives "song.mp3", which is uploaded as "/song.mp3".
                String[] parts = Regex.Split("/", path);
                String fileName = _notifistag = parts[parts.length - 1];
                // The dialog opens before the upload request is sent, so progress callbacks always
                // have a dialog to update.
                _showuploadprogress();
                Common.CallSubNew3(processBA, service_upload.getObject(), "UploadFileFtpu", path, "/" + fileName);
            } else {
                func._showmessage(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) mostCurrent._activity.getObject()), "connection Fail");
            }
        } else {
            func._showmessage(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._activity.getObject()), "No select music");
        }
        return "";
    }

    public static String _timertar_tick() throws Exception {
        // A one-shot timer: it disables itself so this tick runs once per _startconnect.
        _tartimer.setEnabled(false);
        String _s2 = func._getsetting(mostCurrent.activityBA, "onlineSocket");
        // The flag is reset before initFtpu is requested, so _timertar2_tick sees true only if it
        // is set again within the next 1.5 s.
        service_upload._ftpinitialized = false;
        Common.LogImpl("265601544", "s2: " + _s2, 0);
        // "1" here means serco reported the socket online after _startconnect set the value to
        // "-1".
        if (_s2.equals(BA.NumberToString(1))) {
            Common.CallSubNew(processBA, service_upload.getObject(), "initFtpu");
        }
        _tartimer2.setEnabled(true);
        return "";
    }

    public static String _timertar2_tick() throws Exception {
        Common.LogImpl("265732610", "boolSocket: " + BA.ObjectToString(service_upload._ftpinitialized), -65536);
        Common.ProgressDialogHide();
        _tartimer2.setEnabled(false);
        // Without an FTP session, the overlay shows a "not Connection" box with a Retry button;
        // with one, the overlay is hidden and the screen becomes usable.
        if (!service_upload._ftpinitialized) {
            mostCurrent._layall.RemoveAllViews();
            mostCurrent._layall.setVisible(true);
            PanelWrapper _panelbase = new PanelWrapper();
            _panelbase.Initialize(mostCurrent.activityBA, "");
            // The box is 120 dip tall, with its top at half the overlay height minus 75 dip,
            // placing it slightly above the center.
            mostCurrent._layall.AddView(_panelbase.getObject(), Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                    (int) (mostCurrent._layall.getHeight() / 2.0 - Common.DipToCurrent(75)),
                    Common.PerXToCurrent(80.0F, mostCurrent.activityBA), Common.DipToCurrent(120));
            ColorDrawable _cd = new ColorDrawable();
            _cd.Initialize2(-1, Common.DipToCurrent(6), Common.DipToCurrent(0), -12627531);
            _panelbase.setBackground(_cd.getObject());
            LabelWrapper _labx = new LabelWrapper();
            _labx.Initialize(mostCurrent.activityBA, "");
            _panelbase.AddView(_labx.getObject(), Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                    Common.DipToCurrent(10), Common.PerXToCurrent(60.0F, mostCurrent.activityBA),
                    Common.DipToCurrent(50));
            _labx.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(), 1));
            _labx.setGravity(Bit.Or(17, 16));
            _labx.setTextColor(-16777216);
            _labx.setText(BA.ObjectToCharSequence("not Connection"));
            _labx.setTextSize(14.0F);
            // The Retry button spans 15%x to 65%x inside the 80%x box, so it is centered; its tag
            // lab_Retry sends clicks to _lab_retry_click.
            _addscenariobutton("lab_Retry", "Retry", Common.DipToCurrent(65),
                    Common.PerXToCurrent(15.0F, mostCurrent.activityBA), _panelbase);
        } else {
            mostCurrent._layall.RemoveAllViews();
            mostCurrent._layall.setVisible(false);
        }
        return "";
    }

    public static void _complete(boolean _success) throws Exception {}

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops once layout has been handled, or when no instance is current.
            if (actuplodemp4.afterFirstLayout || actuplodemp4.mostCurrent == null) {
                return;
            }
            // A width of 0 means the first layout pass has not happened yet, so it checks again
            // after 5 ms.
            if (actuplodemp4.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Pins the layout to its measured size, so later changes in the window size do not
            // resize it.
            actuplodemp4.mostCurrent.layout.getLayoutParams().height = actuplodemp4.mostCurrent.layout.getHeight();
            actuplodemp4.mostCurrent.layout.getLayoutParams().width = actuplodemp4.mostCurrent.layout.getWidth();
            actuplodemp4.afterFirstLayout = true;
            actuplodemp4.mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item title is passed as the event sender, and the event is the lower-cased item
            // event name plus _click.
            actuplodemp4.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            // Raises activity_keypress and reads its Boolean result; null or true counts as
            // handled.
            Boolean handled = (Boolean) actuplodemp4.processBA.raiseEvent2(actuplodemp4.this._activity, false,
                    "activity_keypress", false, keyCode);
            // Only an explicit false lets the key through; a Back key that is not handled closes
            // the activity here.
            if (handled != null && !handled) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    actuplodemp4.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            actuplodemp4 current = actuplodemp4.mostCurrent;
            // Runs only if the instance that posted the message is still current when the handler
            // gets to it; a newer instance handles its own resume.
            if (current != null && current == activity.get()) {
                actuplodemp4.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (actuplodemp4) Resume **");
                if (current == actuplodemp4.mostCurrent) {
                    actuplodemp4.processBA.raiseEvent(current._activity, "activity_resume", null);
                }
            }
        }
    }

    // Copies the chosen audio file into internal storage and stores its path and name lists
    public static class ResumableSub_CC_Result extends BA.ResumableSub {
        /**
         * Target folder and validated display name for the copy; both are set in state 5 and used
         * in states 9 and 11.
         */
        String _folder = "";
        String _newfilename = "";
        List _list_dirs = null;
        List _list_names = null;
        File.OutputStreamWrapper _out = null;
        File.InputStreamWrapper _input = null;
        actuplodemp4 parent;
        boolean _success;
        String _dir;
        String _filename;

        /**
         * parent can be null (_cc_result passes null); every step uses static members of
         * actuplodemp4 instead.
         */
        public ResumableSub_CC_Result(actuplodemp4 parent, boolean _success, String _dir, String _filename) {
            this.parent = parent;
            this._success = _success;
            this._dir = _dir;
            this._filename = _filename;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                // States: 0 logs, 1 branches on the chooser result, 3 and 8 reset after a failure,
                // 5 resolves the name, 6 validates it, 9 starts the asynchronous copy, 11 handles
                // the copy result, 10 ends and -1 returns.
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        Common.LogImpl("266322434", "SuccessFile: " + BA.ObjectToString(_success), 0);
                        continue;
                    case 1:
                        state = 10;
                        // A cancelled or failed chooser goes to state 3, which clears the flag and
                        // the selection before the machine ends.
                        if (Common.Not(_success)) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        {
                            state = 10;
                            actuplodemp4._pickingmusic = false;
                            actuplodemp4._resetselection();
                            continue;
                        }
                    case 5:
                        {
                            state = 6;
                            _folder = File.getDirInternal();
                            // The target file name comes from the content provider's _display_name
                            // column of the chosen URI.
                            _newfilename = actuplodemp4._getdisplayname(_filename);
                            continue;
                        }
                    case 6:
                        state = 9;
                        // The name is rejected when the query failed or when it would not land
                        // directly in the internal folder, for example a name containing "../".
                        if (_newfilename.equals("error") || !actuplodemp4._isinsidefolder(_folder, _newfilename)) {
                            state = 8;
                        }
                        continue;
                    case 8:
                        {
                            state = 9;
                            actuplodemp4._pickingmusic = false;
                            actuplodemp4._resetselection();
                            // Returns at once after resetting; the machine is never resumed from
                            // this point.
                            return;
                        }
                    case 9:
                        {
                            state = 10;
                            (_list_dirs = new List()).Initialize();
                            (_list_names = new List()).Initialize();
                            _out = new File.OutputStreamWrapper();
                            _input = new File.InputStreamWrapper();
                            // Reads from the chosen content and overwrites any file of the same
                            // name in the internal folder (the append flag is false).
                            _input = File.OpenInput(_dir, _filename);
                            _out = File.OpenOutput(_folder, _newfilename, false);
                            // Waits for the copy's complete event; when it fires, the runtime
                            // calls resume again with result[0] as the copy's success flag.
                            Common.WaitFor("complete", actuplodemp4.processBA, this,
                                    File.Copy2Async(actuplodemp4.processBA, _input.getObject(), _out.getObject()));
                            // Set after WaitFor, so the next resume continues in state 11.
                            state = 11;
                            return;
                        }
                    case 10:
                        state = -1;
                        continue;
                    case 11:
                        {
                            state = 10;
                            // result[0] is the Boolean success value delivered with the complete
                            // event.
                            _success = (Boolean) result[0];
                            _out.Close();
                            if (!_success) {
                                actuplodemp4._pickingmusic = false;
                                actuplodemp4._resetselection();
                                continue;
                            }
                            // The stored lists hold exactly one entry, the full path and the
                            // display name of the copy, so each pick replaces the earlier
                            // selection.
                            _list_dirs.Add(_folder + "/" + _newfilename);
                            _list_names.Add(_newfilename);
                            File.WriteList(File.getDirInternal(), "dir_sm", _list_dirs);
                            File.WriteList(File.getDirInternal(), "name_sm", _list_names);
                            // _pickingmusic is cleared on this path and on each failure branch.
                            // While it is true, _aksmusic_result leaves the lists and label alone.
                            actuplodemp4._pickingmusic = false;
                            // Reloads the lists, updates the label and schedules _ref, so the list
                            // shows the new file.
                            actuplodemp4._aksmusic_result();
                            continue;
                        }
                    default:
                        continue;
                }
            }
        }
    }
}
