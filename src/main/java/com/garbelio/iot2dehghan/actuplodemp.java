/*
 * Runs a full-screen Android screen on the B4A runtime that lets the user pick one audio file,
 * copies it into internal storage, lists it, plays it and uploads the listed files by calling
 * UploadFileFtpu on _service_upload. The Activity lifecycle methods forward to processBA, which
 * raises named events handled by the underscore-prefixed static subs; every sub reaches the live
 * screen through the static mostCurrent. The picked file's path and name are kept in the parallel
 * files dir_sm and name_sm, which _aksmusic_result reloads into _dirlist and _namelist for the
 * list view. On create, _checkconnection starts two chained timers that decide, after 2.5 s and
 * another 1.5 s, whether the upload service is ready or a retry card must be shown. Uploads walk
 * _dirlist by _musicindex, and completion callbacks advance to the next entry.
 */
package com.garbelio.iot2dehghan;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;

import ariagp.amin.shahedi.progressdialog.AriaProgressDialog;

import com.sylavio.rv.Amir_RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Serves as both the Activity and the B4AActivity host; instance fields hold the views of the live
 * screen, while static fields keep state that outlives a recreated instance within the process.
 */
public class actuplodemp extends Activity implements B4AActivity{
    /**
     * The instance currently in front, or null between onPause (when dontPause is false) and the
     * next onCreate or onResume; every static sub reaches views and helpers through it.
     */
    public static actuplodemp mostCurrent;
    /**
     * Set once WaitForLayout has measured the layout, which stops further polling; each onCreate
     * clears it again.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create has been raised in this process, and passed to that
     * event as its first-time flag.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun;
    BALayout layout;
    /**
     * Built by the first onCreate in the process and reused by later instances, so event subs and
     * timers stay bound to one BA across recreations.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the instance is not finishing; the next onCreate that finds processBA
     * already built finishes that older instance if it is still alive and is not itself.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the runtime marked active and
     * leaves mostCurrent in place.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists, so the lookup runs only on the first key
     * press; null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same cache for the activity_keyup sub, used by onKeyUp.
     */
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
/**
 * Connection-check timers: _tartimer fires timerTar after 2500 ms and then enables _tartimer2,
 * which fires timerTar2 1500 ms later; both are created in _process_globals and start disabled.
 */
public static Timer _tartimer;
public static Timer _tartimer2;
public MediaPlayerWrapper _player = null;
public Phone _phoneinfo = null;
public IME _ime = null;
public AriaProgressDialog _p_aria = null;
/**
 * Last path segment of the file being uploaded; it names the remote file, follows music## in the
 * message sent after an upload, and is what the Cancel button asks the service to delete.
 */
public static String _musicdata = "";
/**
 * True only while _aksmusic_result found dir_sm; _uploadcurrentmusic refuses to upload while it is
 * false.
 */
public static boolean _hassavedmusic;
public LabelWrapper _statuslabel = null;
public Amir_RecyclerView _recyclerview = null;
/**
 * _namelist and _dirlist are parallel: entry i of _namelist is the display name and entry i of
 * _dirlist the full internal path of the same file, and the list view indexes both by row
 * position.
 */
public List _namelist = null;
public List _dirlist = null;
/**
 * Index into _dirlist of the file being uploaded; _lab_send_click resets it to 0 and _uploadnext
 * advances it.
 */
public static int _musicindex;
/**
 * Full-screen overlay that covers the screen while the connection is checked and hosts the not
 * Connection card.
 */
public PanelWrapper _listpanel = null;
public Phone.ContentChooser _chooser = null;
/**
 * True from the moment the chooser is shown until the chooser result is handled either way; while
 * it is true, _aksmusic_result skips reloading, so the resume that follows the chooser leaves the
 * lists alone.
 */
public static boolean _pickingfile;
/**
 * File size divided by 1024 and truncated, set per upload in _uploadcurrentmusic and used as the
 * divisor for progress.
 */
public static long _filesizekb;
/**
 * Other modules of the app; this class reads mainPage._apptypeface and _mainready, calls display
 * helpers on borderHelper, and passes sendSerco, _service_upload and menuPage to CallSubNew and
 * StartActivity.
 */
public main mainPage = null;
public func borderHelper = null;
public actsetcameraset setCameraSetPage = null;
public actiphone iphonePage = null;
public serco sendSerco = null;
public menu menuPage = null;
public actcontrol controlPage = null;
public actcamera cameraPage = null;
public actlogiphone logIphonePage = null;
public actscan scanPage = null;
public actscenario scenarioPage = null;
public actsecuritynoti securityNotiPage = null;
public actsetapppassword setAppPasswordPage = null;
public actsetcamera setCameraPage = null;
public actsetchaccess setChAccessPage = null;
public actsetchwifi setChWifiPage = null;
public actsetconnect setConnectPage = null;
public actsetiphone setIphonePage = null;
public actsetiphoneset setIphoneSetPage = null;
public actsetmedia setMediaPage = null;
public actsetnotific setNotificPage = null;
public actsetsound setSoundPage = null;
public actuplodemp4 uploadMp4Page = null;
public actusers usersPage = null;
public firebasemessaging firebaseMessaging = null;
public playclick playClick = null;
public serrisivesms serrisiveSms = null;
public service_upload _service_upload = null;
public setting settingPage = null;
public setting2 setting2Page = null;
public starter starterPage = null;
public urls urlsPage = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Claims mostCurrent first so the layout poll and later callbacks target this instance.
        mostCurrent = this;
        // Only the first instance in the process builds processBA and loads the event subs of this
        // class; later instances instead finish a lingering earlier instance recorded in
        // previousOne.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.garbelio.iot2dehghan",
                    "com.garbelio.iot2dehghan.actuplodemp");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previous = previousOne;
            if (previous != null) {
                Activity activity = previous.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (actuplodemp).");
                    activity.finish();
                }
            }
        }
        // Marks the runtime paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Feature 1 is Window.FEATURE_NO_TITLE and flag 1024 is
        // WindowManager.LayoutParams.FLAG_FULLSCREEN, matching includeTitle false and fullScreen
        // true; requestFeature has to run before setContentView.
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        // Drops the link to any earlier instance's activity BA; afterFirstLayout publishes the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so WaitForLayout runs for this new instance even if an earlier one had already
        // completed its layout.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The 5 ms poll is posted here only when startFromActivity returns true; otherwise this
        // method schedules nothing more after handing waitForLayout to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one while layout was pending; only the current
        // one builds its BA.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.actuplodemp");
        // Published through a weak reference, so the shared process BA can reach this screen
        // without keeping it alive once it is gone.
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Restarts view id numbering for the views this screen creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised first and the activity wrapper is
        // rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.iot2dehghan.actuplodemp", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        // Globals are raised before activity_create because that sub calls Initialize on _chooser,
        // _ime, _recyclerview and the other objects _globals creates.
        initializeGlobals();
        BA.LogInfo("** Activity (actuplodemp) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared before the check below, so any later create in this process reports first time
        // as false.
        isFirst = false;
        // If another instance became current during activity_create, resume is skipped here and
        // left to that instance.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actuplodemp) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is invalidated by reflection so onCreateOptionsMenu
        // runs again with items added during create; any failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created lazily; with no items, onCreateOptionsMenu returns false and no menu
        // is shown.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists, so
            // onOptionsItemSelected has a handler to raise.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items flagged addToBar.
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lower-cased with the runtime culture to match lower-case sub names
            // such as lab_send_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar home button, reported as activity_actionbarhomeclick
        // and consumed.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
     * The returned class is what other modules receive as this screen's object; _activity_resume
     * registers it as the callback target of the upload service and of sendSerco.
     */
    public static Class<?> getObject() {
        return actuplodemp.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // On API 18 and above Back is queued to the handler and reported handled at once; the
            // keypress sub then runs on a later turn of the message loop.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys run the keypress sub synchronously and fall to default handling only when
            // runDirectly returns false; since _activity_keypress returns True for every key, keys
            // that reach it are never passed on.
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
            // A null result counts as handled, the same as true.
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls see the newest intent rather than the one that started
        // the screen.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause before afterFirstLayout has run, or of an instance that is no longer current,
        // raises nothing.
        if (_activity == null || this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (actuplodemp) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (actuplodemp) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // The event receives isFinishing as its UserClosed flag, for example true after
            // _lab_profile_click called Finish.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // With dontPause false the runtime is marked paused and mostCurrent is cleared, so no
        // screen is current until the next resume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Remembers the instance only when it stays alive, so the next onCreate can finish it.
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
        // Releases the media player only if a sub initialized it; _pauseplayer and _play_sound1
        // initialize it lazily.
        if (_player != null && _player.IsInitialized()) {
            _player.Release();
        }
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null until the first layout completes; that first resume is raised by
        // afterFirstLayout instead of by a posted ResumeMessage.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to processBA before the onactivityresult hook; the hook receives only
        // the two codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals event, handled by _globals, which recreates the per-instance objects.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each permission is raised as a separate activity_permissionresult event; a grant result
        // of 0 is PackageManager.PERMISSION_GRANTED.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[]{permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Process globals are set up by a static initializeProcessGlobals on the main class, found by
     * reflection from the package name; any failure, including a missing class or method, is
     * rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Handles the chooser result as a state machine: each call to resume runs from the saved state
 * until it returns. A good pick goes 0 log, 1 branch, 5 name lookup, 6 check, 9 open streams and
 * start the copy, then 11 stores the lists and 10 ends; failures end at 3, 8 or inside 11, each
 * clearing _pickingfile and calling _selectfailed.
 */
public static class ResumableSub_CC_Result extends BA.ResumableSub {
public ResumableSub_CC_Result(com.garbelio.iot2dehghan.actuplodemp parent,boolean _success,String _dir,String _filename) {
this.parent = parent;
this._success = _success;
this._dir = _dir;
this._filename = _filename;
}
com.garbelio.iot2dehghan.actuplodemp parent;
boolean _success;
String _dir;
String _filename;
/**
 * Locals are fields because state 9 returns and state 11 runs in a fresh call to resume.
 */
String _folder = "";
String _newfilename = "";
anywheresoftware.b4a.objects.collections.List _list_dirs = null;
anywheresoftware.b4a.objects.collections.List _list_names = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _input = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Setting state and breaking moves to the next case within the same call; only a return
    // leaves, at -1, at a failure or at the wait.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("260293122","SuccessFile: "+BA.ObjectToString(_success),0);
if (true) break;

case 1:
this.state = 10;
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 10;
_pickingfile = anywheresoftware.b4a.keywords.Common.False;
_selectfailed();
 if (true) break;

case 5:
this.state = 6;
// The copy goes into the app's internal directory, named from the display name column of _filename
// rather than from _filename itself.
_folder = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_newfilename = _getdisplayname(_filename);
if (true) break;

case 6:
this.state = 9;
// _getdisplayname returns the string error when its query throws, so that exact value marks the
// lookup as failed.
if (_newfilename.equals("error")) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_pickingfile = anywheresoftware.b4a.keywords.Common.False;
_selectfailed();
return;

case 9:
this.state = 10;
// The lists start new and empty, so the files written in state 11 hold only this one file and
// replace any earlier pick.
_list_dirs = new anywheresoftware.b4a.objects.collections.List();
_list_dirs.Initialize();
_list_names = new anywheresoftware.b4a.objects.collections.List();
_list_names.Initialize();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_input = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_input = anywheresoftware.b4a.keywords.Common.File.OpenInput(_dir,_filename);
// Output is opened with append false, so an existing file of the same name is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_folder,_newfilename,anywheresoftware.b4a.keywords.Common.False);
// continues in state 11 once the copy has finished
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, anywheresoftware.b4a.keywords.Common.File.Copy2Async(processBA,_input.getObject(),_out.getObject()));
this.state = 11;
return;

case 10:
this.state = -1;
if (true) break;

case 11:
this.state = 10;
// result[0] carries the flag from the awaited Copy2Async. A failed copy routes to _selectfailed.
_success = (Boolean) result[0];
_out.Close();
if (anywheresoftware.b4a.keywords.Common.Not(_success)) {
_pickingfile = anywheresoftware.b4a.keywords.Common.False;
_selectfailed();
return;
}
// The stored path is folder, slash and name, for example getDirInternal()/song.mp3, the full-path
// form that _play_sound1 and _uploadcurrentmusic take.
_list_dirs.Add((Object)(_folder+"/"+_newfilename));
_list_names.Add((Object)(_newfilename));
// dir_sm and name_sm are written in the same order, keeping the entries at the same index paired
// for _aksmusic_result.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir_sm",_list_dirs);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name_sm",_list_names);
// Cleared before _aksmusic_result, which would skip its reload while the flag is still true.
_pickingfile = anywheresoftware.b4a.keywords.Common.False;
_aksmusic_result();
 if (true) break;

default:
 if (true) break;
            }
        }
    }
}
/**
 * Builds the whole screen in code from top to bottom, placing each view below the previous one's
 * bottom edge, then starts the connection check.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _icon = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.LabelWrapper _lchoose = null;
anywheresoftware.b4a.objects.LabelWrapper _labsrel3 = null;
anywheresoftware.b4a.objects.PanelWrapper _listholder = null;
// Event prefix CC routes chooser results to _cc_result.
mostCurrent._chooser.Initialize("CC");
mostCurrent._ime.Initialize("");
_hassavedmusic = anywheresoftware.b4a.keywords.Common.False;
_tartimer.Initialize(processBA,"timerTar",(long)(2500));
_tartimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tartimer2.Initialize(processBA,"timerTar2",(long)(1500));
_tartimer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Any saved selection from an earlier run is deleted on every create, so the list always starts
// empty.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir_sm");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name_sm");
mostCurrent._activity.setColor((int) (-591877));
_icon = new anywheresoftware.b4a.objects.LabelWrapper();
_icon.Initialize(mostCurrent.activityBA,"lab_profile");
// The icon is a 45dip square whose left edge is 65dip in from the right (100%x minus 65dip); its
// event name lab_profile routes clicks to _lab_profile_click, which closes the screen.
mostCurrent._activity.AddView((android.view.View)(_icon.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_icon.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_icon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (58133))));
_icon.setTextColor((int) (-8617162));
_icon.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_icon.setTextSize((float) (29));
mostCurrent.borderHelper._color_pressed(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_icon.getObject()))),(int) (-1708047),(int) (-571149068),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.Initialize(mostCurrent.activityBA,"");
// The title spans 80%x starting at 10%x; the divider below starts 1.5%y under its bottom edge.
mostCurrent._activity.AddView((android.view.View)(_title.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_title.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(mostCurrent.mainPage._apptypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_title.setText(BA.ObjectToCharSequence("Music"));
_title.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_title.setTextColor((int) (-6448466));
_title.setTextSize((float) (18));
_lchoose = new anywheresoftware.b4a.objects.LabelWrapper();
_lchoose.Initialize(mostCurrent.activityBA,"");
// A label 1dip tall and 86%x wide, used as a divider line.
mostCurrent._activity.AddView((android.view.View)(_lchoose.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA)),(int) (_title.getTop()+_title.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent.borderHelper._setlinebackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lchoose.getObject()))));
_labsrel3 = new anywheresoftware.b4a.objects.LabelWrapper();
// Event name LabSRel3 routes clicks to _labsrel3_click, which opens the audio chooser; at 40%x
// wide starting from 30%x, the label is centred.
_labsrel3.Initialize(mostCurrent.activityBA,"LabSRel3");
_labsrel3.setText(BA.ObjectToCharSequence("Search in Phone"));
mostCurrent._activity.AddView((android.view.View)(_labsrel3.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),(int) (_lchoose.getTop()+_lchoose.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_labsrel3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(mostCurrent.mainPage._apptypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_labsrel3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_labsrel3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labsrel3.setTextSize((float) (13));
mostCurrent.borderHelper._color_pressed(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_labsrel3.getObject()))),(int) (580754094),(int) (-9277061),(float) (10));
mostCurrent._statuslabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._statuslabel.setText(BA.ObjectToCharSequence("No select music"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._statuslabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA)),(int) (_labsrel3.getTop()+_labsrel3.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._statuslabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(mostCurrent.mainPage._apptypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
mostCurrent._statuslabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._statuslabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._statuslabel.setTextSize((float) (13));
_listholder = new anywheresoftware.b4a.objects.PanelWrapper();
_listholder.Initialize(mostCurrent.activityBA,"");
// The holder runs from 1%y below the status label to 55dip above 97%y. On a 1000px tall screen at
// density 1 with the status label ending at 290px: top 300, height 970 - 55 - 300 = 615, ending at
// 915, so the Send button placed at 925 leaves a 10px gap.
mostCurrent._activity.AddView((android.view.View)(_listholder.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (mostCurrent._statuslabel.getTop()+mostCurrent._statuslabel.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (97),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))-(mostCurrent._statuslabel.getTop()+mostCurrent._statuslabel.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA))));
mostCurrent.borderHelper._color_border(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_listholder.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_listholder.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._namelist.Initialize();
mostCurrent._dirlist.Initialize();
mostCurrent._recyclerview.SetRecyclerViewStyle(mostCurrent.activityBA,"VerticalScrollbarRecyclerView");
// Event prefix RV routes item count, create and bind requests to _rv_getitemcount,
// _rv_oncreateviewholder and _rv_onbindviewholder.
mostCurrent._recyclerview.Initializer(mostCurrent.activityBA,"RV").ListView().Build();
// The recycler view leaves a 1%y margin above and below inside the holder.
_listholder.AddView((android.view.View)(mostCurrent._recyclerview.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)),(int) (_listholder.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._recyclerview.getScrollSettings().setScrollBarSize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._recyclerview.getScrollSettings().setVerticalFadingEdgeEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._recyclerview.DividerHorizontal().Color(((int)0xffc6c6c6)).Margin2(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)), anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))).Build();
mostCurrent._recyclerview.setAdapter((RecyclerView.Adapter)(mostCurrent._recyclerview.DefaultAdapter().getObject()));
// The Send button is 50%x wide starting at 25%x, so it is centred, with its top at 97%y minus
// 45dip; id lab_Send routes clicks to _lab_send_click.
_addbutton("lab_Send","send",(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (97),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))));
// Upload progress dialog running from 0 to 100, which cannot be dismissed by touch or back; its
// only way out is the Cancel button, which raises _p_aria_buttonclick.
mostCurrent._p_aria.initialize(mostCurrent.activityBA,"p_aria");
mostCurrent._p_aria.setPositiveButton("Cancel");
mostCurrent._p_aria.setTitle("Uploading");
mostCurrent._p_aria.STYLE_Horizontal();
mostCurrent._p_aria.setCanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._p_aria.setCancelable(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._p_aria.setMax((int) (100));
mostCurrent._p_aria.setIndeterminate(anywheresoftware.b4a.keywords.Common.False);
// The full-screen overlay sits above the list holder through its 20dip elevation against the
// holder's 2dip, covering the screen while _checkconnection runs.
mostCurrent._listpanel.Initialize(mostCurrent.activityBA,"pTar5");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._listpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent.borderHelper._color_border(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._listpanel.getObject()))),(int) (-1728053248),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._listpanel.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_checkconnection();
return "";
}
/**
 * Detaches this screen from sendSerco and the upload service, which _activity_resume reattaches,
 * and pauses playback.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent.mainPage._mainready = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.sendSerco._eventtarget = anywheresoftware.b4a.keywords.Common.Null;
mostCurrent._service_upload._callbackobject = anywheresoftware.b4a.keywords.Common.Null;
_pauseplayer();
return "";
}
public static String  _activity_resume() throws Exception{
// When the startService2 setting reads -1 the menu screen is started; the rest of resume still
// runs.
if ((mostCurrent.borderHelper._readsetting(mostCurrent.activityBA,"startService2")).equals(BA.NumberToString(-1))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent.menuPage.getObject()));
 };
// Reloads the saved list, unless the chooser is still open.
_aksmusic_result();
mostCurrent._service_upload._callbackobject = getObject();
mostCurrent.sendSerco._eventtarget = getObject();
mostCurrent.mainPage._mainready = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back finishes the screen; the volume keys step the music stream volume by one with the volume UI
// shown.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_lab_profile_click();
 }else 
{ if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_DOWN) { 
mostCurrent._phoneinfo.SetVolume(mostCurrent._phoneinfo.VOLUME_MUSIC,(int) (mostCurrent._phoneinfo.GetVolume(mostCurrent._phoneinfo.VOLUME_MUSIC)-1),anywheresoftware.b4a.keywords.Common.True);
 }else 
{ if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_UP) { 
mostCurrent._phoneinfo.SetVolume(mostCurrent._phoneinfo.VOLUME_MUSIC,(int) (mostCurrent._phoneinfo.GetVolume(mostCurrent._phoneinfo.VOLUME_MUSIC)+1),anywheresoftware.b4a.keywords.Common.True);
 }}
}
// Returning True reports every key as handled.
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Reloads list state from dir_sm and name_sm, then schedules _ref to redraw the list once the
 * current event has finished.
 */
public static String  _aksmusic_result() throws Exception{
_pauseplayer();
// While the chooser is open the lists are left alone; the chooser state machine calls this sub
// again after clearing the flag.
if (_pickingfile==anywheresoftware.b4a.keywords.Common.True) { 
return "";}
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir_sm")==anywheresoftware.b4a.keywords.Common.True) { 
_hassavedmusic = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._dirlist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir_sm");
mostCurrent._namelist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name_sm");
// The status label shows the count, for example 1 Music after one pick.
mostCurrent._statuslabel.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._namelist.getSize())+" Music"));
 }else {
mostCurrent._dirlist.Clear();
mostCurrent._namelist.Clear();
_hassavedmusic = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._statuslabel.setText(BA.ObjectToCharSequence("No select music"));
 };
// CallSubDelayed runs ref from the message queue after this sub returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,getObject(),"ref");
return "";
}
public static void  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
// Starting the resumable sub runs it until it waits on the copy or finishes.
ResumableSub_CC_Result rsub = new ResumableSub_CC_Result(null,_success,_dir,_filename);
rsub.resume(processBA, null);
}
public static String  _checkconnection() throws Exception{
// The wait dialog stays up until timertar2_tick hides it, 2.5 s plus 1.5 s later.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait"));
// onlineSocket is reset to -1, so timertar_tick starts initFtpu only if the value it reads back
// under that key has become 1 in the meantime.
mostCurrent.borderHelper._putsetting(mostCurrent.activityBA,"onlineSocket",BA.NumberToString(-1));
// sendSerco is asked to check only when serverConnect reads 1; the timer starts either way.
if ((mostCurrent.borderHelper._getsetting(mostCurrent.activityBA,"serverConnect")).equals(BA.NumberToString(1))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent.sendSerco.getObject()),"emitCheckFTPs");
 };
_tartimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Handles result strings: Recive shows a success message, delete_completed moves on to the next
 * file, fail shows a failure message; any other value only hides the dialog.
 */
public static String  _connection_sendimage(String _result) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_result).equals("Recive")) { 
mostCurrent.borderHelper._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"Successfully Send");
 }else if((_result).equals("delete_completed")) { 
_uploadnext();
 }else if((_result).equals("fail")) { 
mostCurrent.borderHelper._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"fail Send");
 };
return "";
}
/**
 * A completed upload shows success and continues with the next file; a failure logs the last
 * exception, shows a message and does not advance _musicindex.
 */
public static String  _conupload_uploadcompleted(boolean _success) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("261079554","Success="+BA.ObjectToString(_success),0);
anywheresoftware.b4a.keywords.Common.LogImpl("261079555","Completed",0);
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("261079559",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
mostCurrent.borderHelper._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"upload Fail");
 }else {
mostCurrent.borderHelper._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"upload Success");
_uploadnext();
 };
return "";
}
/**
 * On success, notifies sendSerco with music## followed by the uploaded name, for example
 * music##song.mp3; the wait dialog shown here is hidden on failure here, and also by
 * _connection_sendimage, which hides it first thing.
 */
public static String  _conupload_uploadcompletedu(boolean _success) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("261145089","Success="+BA.ObjectToString(_success),0);
anywheresoftware.b4a.keywords.Common.LogImpl("261145090","Completed",0);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait"),anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("261145097",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
mostCurrent.borderHelper._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"upload Fail");
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent.sendSerco.getObject()),"sendImages",(Object)("music##"+_musicdata));
 };
return "";
}
/**
 * Percentage is sent count over _filesizekb times 100, truncated: 2441 against 4882 gives 50. If
 * _filesizekb is 0 the double division gives Infinity, which the int cast turns into
 * Integer.MAX_VALUE, or NaN and so 0 when the sent count is also 0.
 */
public static String  _conupload_uploadprogress(long _bytessent) throws Exception{
mostCurrent._p_aria.setProgress((int) ((_bytessent/(double)_filesizekb)*100));
return "";
}
/**
 * Resets to an empty selection and schedules _ref so the list view empties too.
 */
public static String  _selectfailed() throws Exception{
mostCurrent._dirlist.Clear();
mostCurrent._namelist.Clear();
_hassavedmusic = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._statuslabel.setText(BA.ObjectToCharSequence("No select music"));
mostCurrent.borderHelper._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"Fail to select Music");
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,getObject(),"ref");
return "";
}
/**
 * Returns the value of the named column in the first row the content resolver returns for _data,
 * or an empty string when there is no row or no such column.
 */
public static String  _queryColumn(String _column,String _data) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
int _index = 0;
String _value = "";
String _id = "";
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_cr = new anywheresoftware.b4a.objects.ContentResolverWrapper();
_cr.Initialize("");
if (_data.startsWith("content://media/")) { 
// media URIs are looked up by the id at the end of the path
_id = _data.substring((int) (_data.lastIndexOf("/")+1));
_uri.Parse(_data);
_cursor = _cr.Query(_uri,(String[])(anywheresoftware.b4a.keywords.Common.Null),"_id = ?",new String[]{_id},BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
// Position 0 selects the first row; column names are compared exactly, including case.
_cursor.setPosition((int) (0));
if (_cursor.getRowCount()!=0) { 
{
final int step57 = 1;
final int limit57 = (int) (_cursor.getColumnCount()-1);
for (_index = (int) (0) ; (step57 > 0 && _index <= limit57) || (step57 < 0 && _index >= limit57); _index = ((int)(0 + _index + step57)) ) {
if (_cursor.GetColumnName(_index)!= null && (_cursor.GetColumnName(_index)).equals(_column)) { 
_value = _cursor.GetString2(_index);
break;
 };
 }
};
 };
 }else {
// Other URIs are queried whole, with no selection, and only the first row is read.
_uri.Parse(_data);
_cursor = _cr.Query(_uri,(String[])(anywheresoftware.b4a.keywords.Common.Null),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_cursor.setPosition((int) (0));
if (_cursor.getRowCount()!=0) { 
{
final int step68 = 1;
final int limit68 = (int) (_cursor.getColumnCount()-1);
for (_index = (int) (0) ; (step68 > 0 && _index <= limit68) || (step68 < 0 && _index >= limit68); _index = ((int)(0 + _index + step68)) ) {
if (_cursor.GetColumnName(_index)!= null && (_cursor.GetColumnName(_index)).equals(_column)) { 
_value = _cursor.GetString2(_index);
break;
 };
 }
};
 };
 };
_cursor.Close();
return _value;
}
/**
 * Recreates the per-instance objects and resets the static flags; raised as the globals event
 * before activity_create on each new instance.
 */
public static String  _globals() throws Exception{
mostCurrent._player = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._phoneinfo = new anywheresoftware.b4a.phone.Phone();
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
_filesizekb = 0L;
_hassavedmusic = false;
mostCurrent._p_aria = new ariagp.amin.shahedi.progressdialog.AriaProgressDialog();
_musicdata = "";
mostCurrent._statuslabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._recyclerview = new com.sylavio.rv.Amir_RecyclerView();
mostCurrent._namelist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._dirlist = new anywheresoftware.b4a.objects.collections.List();
_musicindex = 0;
mostCurrent._listpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._chooser = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_pickingfile = false;
return "";
}
/**
 * Adds a pill-shaped button: a panel named _id, so clicks raise _id_click, 50%x wide and 45dip
 * tall, holding a white centred label of the same size. Callers pass a left of 25%x on the screen
 * to centre it.
 */
public static String  _addbutton(String _id,String _txt,int _top,int _left,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p2 = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_p2 = new anywheresoftware.b4a.objects.PanelWrapper();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_p2.Initialize(mostCurrent.activityBA,_id);
_l.Initialize(mostCurrent.activityBA,"");
_panel.AddView((android.view.View)(_p2.getObject()),_left,_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_p2.AddView((android.view.View)(_l.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_p2.setBackground(mostCurrent.borderHelper._roundeddrawable(mostCurrent.activityBA,(float) (100)).getObject());
_l.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(mostCurrent.mainPage._apptypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_l.setText(BA.ObjectToCharSequence(_txt));
_l.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent.borderHelper._settextsize(mostCurrent.activityBA,_l,(int) (14));
mostCurrent.borderHelper._setripple_app(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l.getObject()))));
return "";
}
/**
 * Closing the screen is the only action; Back does the same through _activity_keypress.
 */
public static String  _lab_profile_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _lab_retry_click() throws Exception{
// Clears the not Connection card and shows the overlay again while a new check runs.
mostCurrent._listpanel.RemoveAllViews();
mostCurrent._listpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_checkconnection();
return "";
}
public static String  _lab_send_click() throws Exception{
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
// Upload always restarts from the first entry.
_musicindex = (int) (0);
_uploadcurrentmusic();
return "";
}
public static String  _labsrel3_click() throws Exception{
// Set before the chooser opens so the resume when it closes does not reload the lists; the chooser
// state machine clears it.
_pickingfile = anywheresoftware.b4a.keywords.Common.True;
// Accepts any audio MIME type; the result arrives through the CC event prefix.
mostCurrent._chooser.Show(processBA,"audio/*","Choose file");
return "";
}
public static String  _lplay_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _l1 = null;
_l1 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// The sender is the play label of a row; its tag holds the row position set in
// _rv_onbindviewholder, used as the index into _dirlist.
_l1.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
try { _play_sound1(BA.ObjectToString(mostCurrent._dirlist.Get((int)(BA.ObjectToNumber(_l1.getTag())))));
 } 
       catch (Exception e7) {
			// On any failure the path is logged, a toast is shown and the exception is logged;
			// nothing is rethrown.
			processBA.setLastException(e7); anywheresoftware.b4a.keywords.Common.LogImpl("260096518",BA.ObjectToString(mostCurrent._dirlist.Get((int)(BA.ObjectToNumber(_l1.getTag())))),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("پخش انجام نشد"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("260096520",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Cancel closes the dialog and asks the upload service to delete the current file by its remote
 * name _musicdata.
 */
public static String  _p_aria_buttonclick(int _which) throws Exception{
mostCurrent._p_aria.dismiss();
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._service_upload.getObject()),"DeleteFileFtpu",(Object)(_musicdata));
return "";
}
public static String  _pauseplayer() throws Exception{
// The player is initialized lazily with event name mediapayerIn, so IsPlaying is never called on
// an uninitialized player.
if (mostCurrent._player.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._player.Initialize2(processBA,"mediapayerIn");};
if (mostCurrent._player.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._player.Pause();};
return "";
}
public static String  _play_sound1(String _dir) throws Exception{
if (mostCurrent._player.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._player.Initialize2(processBA,"mediapayerIn");};
if (mostCurrent._player.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._player.Pause();};
// An empty directory with the full path in _dir loads the file by its absolute path.
mostCurrent._player.Load("",_dir);
mostCurrent._player.Play();
return "";
}
/**
 * Creates the timers once per process; _activity_create initializes them with their intervals.
 */
public static String  _process_globals() throws Exception{
_tartimer = new anywheresoftware.b4a.objects.Timer();
_tartimer2 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _showuploadprogress() throws Exception{
// Example: _musicindex 0 with 3 files shows uploading 1 from 3 music.
mostCurrent._p_aria.setMessage("uploading "+BA.NumberToString(_musicindex+1)+" from "+BA.NumberToString(mostCurrent._dirlist.getSize())+" music");
mostCurrent._p_aria.Show();
return "";
}
/**
 * Touch sub for the pTar5 overlay; it returns without doing anything.
 */
public static String  _ptar5_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _ref() throws Exception{
// A full refresh, followed by a removal notice for position 0.
mostCurrent._recyclerview.getAdapter2().NotifyDataSetChanged();
mostCurrent._recyclerview.getAdapter2().NotifyItemRemoved((int) (0));
return "";
}
/**
 * The count follows _namelist; both lists are always loaded or cleared together, so they keep the
 * same length.
 */
public static int  _rv_getitemcount() throws Exception{
return mostCurrent._namelist.getSize();
}
/**
 * Relies on the view order set by _rv_oncreateviewholder: holder child 0 is the row panel, whose
 * child 0 is the name label, and holder child 1 is the play label.
 */
public static String  _rv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
anywheresoftware.b4a.objects.LabelWrapper _l2 = null;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_holder.GetView((int) (0)).getObject())));
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
_l2 = new anywheresoftware.b4a.objects.LabelWrapper();
_l1.setObject((android.widget.TextView)(_panel.GetView((int) (0)).getObject()));
_l2.setObject((android.widget.TextView)(_holder.GetView((int) (1)).getObject()));
// Position tags on the row panel and the play label let click subs map a view back to its list
// index.
_panel.setTag((Object)(_position));
mostCurrent.borderHelper._color_pressed(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panel.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (-1427181842),(float) (5));
_l1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(mostCurrent.mainPage._apptypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_l1.setText(BA.ObjectToCharSequence(mostCurrent._namelist.Get(_position)));
_l1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_l1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_l1.setTextSize((float) (13));
_l2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_l2.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (57399))));
_l2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_l2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_l2.setTextSize((float) (25));
_l2.setTag((Object)(_position));
mostCurrent.borderHelper._color_pressed(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l2.getObject()))),(int) (-1708047),(int) (-571149068),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// The row panel is 61dip tall; the holder becomes panel top 10dip plus 61dip plus 5dip, 76dip in
// all.
_panel.setHeight((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_holder.setHeight((int) (_panel.getTop()+_panel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
return "";
}
/**
 * Builds one row: a 60dip panel starting 10dip down with the name label inside, and beside it the
 * lplay label, whose clicks go to _lplay_click.
 */
public static String  _rv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
anywheresoftware.b4a.objects.LabelWrapper _l2 = null;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
// Panel width of 90%x minus 80dip ends 10dip before the 50dip play label placed at 90%x minus
// 70dip.
_holder.AddView((android.view.View)(_panel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
_l2 = new anywheresoftware.b4a.objects.LabelWrapper();
_l1.Initialize(mostCurrent.activityBA,"");
// The name label starts 10dip in and is 10dip narrower than the panel, so it fills the panel after
// that inset.
_panel.AddView((android.view.View)(_l1.getObject()),(int) (0+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_l2.Initialize(mostCurrent.activityBA,"lplay");
_holder.AddView((android.view.View)(_l2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
return "";
}
/**
 * Any exception from the query is recorded as the last exception and turned into the string error.
 */
public static String  _getdisplayname(String _filename) throws Exception{
try { return _queryColumn("_display_name",_filename);
 } 
       catch (Exception e4) {
			processBA.setLastException(e4); return "error";
 }
}
/**
 * Uploads the file at _musicindex; it shows a message instead when nothing is selected or when the
 * service's _ftpinitialized flag is false.
 */
public static String  _uploadcurrentmusic() throws Exception{
String _music = "";
String[] _parts = null;
if (_hassavedmusic==anywheresoftware.b4a.keywords.Common.True) { 
_music = BA.ObjectToString(mostCurrent._dirlist.Get(_musicindex));
if (mostCurrent._service_upload._ftpinitialized==anywheresoftware.b4a.keywords.Common.True) { 
// Example: 5,000,000 bytes / 1024 = 4882.8, stored as 4882.
_filesizekb = (long) ((anywheresoftware.b4a.keywords.Common.File.Size("",_music)/(double)1024));
// Takes the last segment of the path: /data/files/song.mp3 gives song.mp3, which is uploaded as
// /song.mp3.
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_music);
_musicdata = _parts[_parts.length-1];
_showuploadprogress();
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._service_upload.getObject()),"UploadFileFtpu",(Object)(_music),(Object)("/"+_musicdata));
 }else {
mostCurrent.borderHelper._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"connection Fail");
 };
}else {
mostCurrent.borderHelper._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"No select music");
 };
return "";
}
public static String  _uploadnext() throws Exception{
// Advances while entries remain, otherwise closes the progress dialog: with 3 files, indexes 0 and
// 1 move on and index 2 dismisses.
if (_musicindex<mostCurrent._dirlist.getSize()-1) { 
_musicindex = (int) (_musicindex+1);
_uploadcurrentmusic();
 }else {
mostCurrent._p_aria.dismiss();
 };
return "";
}
/**
 * First stage of the check, 2.5 s after _checkconnection: marks the service uninitialized, starts
 * initFtpu only when onlineSocket reads 1, and starts the second timer.
 */
public static String  _timertar_tick() throws Exception{
String _s1 = "";
// Disabled first so the tick runs once per check.
_tartimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_s1 = mostCurrent.borderHelper._getsetting(mostCurrent.activityBA,"onlineSocket");
// Cleared here so the second stage sees true only if the flag is set again during the following
// 1.5 s.
mostCurrent._service_upload._ftpinitialized = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("259572232","s2: "+_s1,0);
if (_s1.equals(BA.NumberToString(1))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._service_upload.getObject()),"initFtpu");};
_tartimer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Second stage: hides the wait dialog and either hides the overlay when the service is ready or
 * fills it with a not Connection card and a Retry button.
 */
public static String  _timertar2_tick() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.keywords.Common.LogImpl("259703298","boolSocket: "+BA.ObjectToString(mostCurrent._service_upload._ftpinitialized),anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_tartimer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._service_upload._ftpinitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._listpanel.RemoveAllViews();
mostCurrent._listpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
// The card is 80%x wide and 120dip tall, with its top at half the overlay height minus 75dip: on a
// 1000px overlay at density 1 that is 500 - 75 = 425.
mostCurrent._listpanel.AddView((android.view.View)(_p.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (mostCurrent._listpanel.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// White fill with a 6dip corner radius and a 0dip border.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (-12627531));
_p.setBackground(_cd.getObject());
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_p.AddView((android.view.View)(_l.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_l.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(mostCurrent.mainPage._apptypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_l.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_l.setText(BA.ObjectToCharSequence("not Connection"));
_l.setTextSize((float) (14));
// Retry sits 65dip down and 15%x in on the card; lab_Retry routes clicks to _lab_retry_click.
_addbutton("lab_Retry","Retry",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),_p);
 }else {
mostCurrent._listpanel.RemoveAllViews();
mostCurrent._listpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Empty sub carrying the name of the event awaited in state 9 of ResumableSub_CC_Result; the
 * resumable sub receives that event through WaitFor.
 */
public static void  _complete(boolean _success) throws Exception{
}

    /**
     * Polls every 5 ms until the layout has a nonzero width, fixes the measured size into the
     * layout params, then runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops when the layout is already done or no instance is current.
            if (afterFirstLayout || mostCurrent == null) {
                return;
            }
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Raises eventName_click with the item's title as the sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Raises activity_keypress either at once through runDirectly or later as a posted Runnable,
     * as onKeyDown does for Back.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A true or null result consumes the key; an unhandled Back finishes the screen
            // itself.
            if (handled == null || handled) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    /**
     * Holds the activity weakly so a pending message does not keep a closed screen alive, and
     * raises resume only if that activity is still current.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            actuplodemp current = mostCurrent;
            if (current == null || current != activity.get()) {
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actuplodemp) Resume **");
            // Checked again after the log, so resume is raised only for the instance that is still
            // current.
            if (current != mostCurrent) {
                return;
            }
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }
}
