/*
 * Shows the log times recorded for one sender, read from a local SQLite table, and lets the user
 * open a stored picture for any entry. onCreate builds the shared processBA and polls with
 * WaitForLayout until the layout has a size. afterFirstLayout then raises the globals,
 * activity_create and activity_resume events, which reach the static underscore methods below; all
 * of them share state through static fields and the mostCurrent instance. On create, a request is
 * sent through serco; a "finishIphoenL" reply imports the log and fills the list through
 * _loadlogtimes. Tapping a row's button shows a cached picture, or runs _checkconnection, the two
 * timers and _requestpicture until a download reaches _conupload_downloadcompleted.
 */
package com.garbelio.iot2dehghan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actlogiphone extends Activity implements B4AActivity{
	/**
	 * Instance that owns the UI right now; every static event method reaches views through it.
	 * onResume sets it, and onPause clears it unless dontPause is set, so it can be null between
	 * pause and resume.
	 */
	public static actlogiphone mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout once the layout has a size,
	 * so afterFirstLayout runs only once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed on as the
	 * FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in onCreate and reused by every later instance, so process-wide
	 * event state survives when the activity is recreated.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both window flags are applied in onCreate before setContentView, because Android rejects
	 * requestFeature after content has been added.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to a paused instance that was not finishing. The next onCreate finishes it so
     * two copies never stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves processBA
     * unpaused.
     */
    public static boolean dontPause;
    public static SQL _database;
    /**
     * Cached results of subExists. They stay null until the first key event, and after that the
     * lookup is skipped.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * One-shot 2.5 s timer started by _checkconnection. Its tick reads the online flag and starts
     * FTP setup.
     */
    public static Timer _tartimer;
    /**
     * Value of the "senTA" setting. It filters the types column in _loadlogtimes and is appended
     * to picture requests.
     */
    public static String _sendertag = "";
    /**
     * Value of the "IdChipId" setting. It is also the prefix of cached picture files, named
     * chipid_picname in the internal "screen" folder.
     */
    public static String _chipid = "";
    /**
     * Time string of the row whose button was last tapped, taken from _timeitems by the button's
     * tag.
     */
    public static String _picname = "";
    /**
     * One-shot 1.5 s timer started by the first timer's tick. It decides whether to show the retry
     * card or request the picture.
     */
    public static Timer _tartimer2;
    /**
     * Lets _conupload_downloadcompleted handle only the first completion after each
     * _requestpicture, which resets it to false.
     */
    public static boolean _downloadbusy = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public com.sylavio.rv.Amir_RecyclerView _recseclist = null;
/**
 * Time strings, newest first; the backing data of the list. A row's position is also the index
 * stored in its download button's tag.
 */
public anywheresoftware.b4a.objects.collections.List _timeitems = null;
/**
 * Full-screen overlay that holds the retry card built by _timertar2_tick.
 */
public anywheresoftware.b4a.objects.PanelWrapper _ptarpanel = null;
/**
 * Full-screen overlay that holds _picview; it is shown once a picture is loaded.
 */
public anywheresoftware.b4a.objects.PanelWrapper _ptar2panel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_load = null;
public anywheresoftware.b4a.sql.SQL.ResultSetWrapper _logcursor = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _picview = null;
public com.garbelio.iot2dehghan.main _main = null;
public com.garbelio.iot2dehghan.func _func = null;
public com.garbelio.iot2dehghan.actsetcameraset _actsetcameraset = null;
public com.garbelio.iot2dehghan.actiphone _actiphone = null;
public com.garbelio.iot2dehghan.serco _serco = null;
public com.garbelio.iot2dehghan.menu _menu = null;
public com.garbelio.iot2dehghan.actcontrol _actcontrol = null;
public com.garbelio.iot2dehghan.actcamera _actcamera = null;
public com.garbelio.iot2dehghan.actscan _actscan = null;
public com.garbelio.iot2dehghan.actscenario _actscenario = null;
public com.garbelio.iot2dehghan.actsecuritynoti _actsecuritynoti = null;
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
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {		
		    processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.actlogiphone");
		    // Registers this class with the shared processBA; this happens only on the first
		    // creation in the process.
		    processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}		
		else if (previousOne != null) {
			// A previous instance still alive after a recreation is finished here, unless it is
			// this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actlogiphone).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout has raised activity_create and clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		// Drops the old instance's activity BA; afterFirstLayout installs a new weak reference to
		// the fresh one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Posted after 5 ms only when startFromActivity returns true; otherwise this method does
		// not post the layout wait.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout reports a width. For example, a first run that sees
	 * width 0 reposts itself, and a later run that sees 1080 pins the size and continues. It quits
	 * if creation has already finished or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, so the percent-based sizes used in
			// activity_create refer to a fixed frame.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout wait was pending; the stale
        // one then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.actlogiphone");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this activity's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.iot2dehghan.actlogiphone", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then this activity's globals. _globals builds the wrappers
        // that _activity_create fills, so it must run before activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actlogiphone) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can hand the UI to another instance; resume is then skipped for this
		// one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actlogiphone) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is rebuilt through reflection so that items added during activity_create
        // appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily, so an activity that adds no items keeps it null and
		// onCreateOptionsMenu returns false.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for activity_actionbarhomeclick
            // exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true has handled the menu itself, so the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false tells Android not to show a menu when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items flagged addToBar are asked to show on the action bar.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" in lower
			// case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This fixed item id goes to activity_actionbarhomeclick; every other id gets the default
    // handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Forwards a menu click to its event, passing the item title as the sender, and always reports
	 * the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return actlogiphone.class;
	}
    /**
     * Raises activity_keypress. A null or true result consumes the key. A false result on back
     * finishes the activity, and a false result on any other key returns false so Android applies
     * its default.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
    		if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
            }
            return false;
		}
		
    }
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // A hook returning true consumes the key before the keypress sub is consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From SDK 18, back is consumed at once and the sub runs later from the handler. The
			// sub's result then cannot reach Android and only decides whether finish() is called.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run synchronously, so a false result falls through to the default
				// handling below.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event)  {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Key-up follows the same rule: null or true consumes it, and false lets Android
			// handle it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later calls to getIntent return it instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is paused if creation never finished or if another instance is current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Dialogs are dismissed before the pause event so none outlives the paused window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actlogiphone) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actlogiphone) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an activity that is not finishing is remembered, so onCreate can finish it if the
        // system builds a new instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume the activity BA does not exist yet; afterFirstLayout raises
        // activity_resume itself in that case.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Runs the resume event later from the handler. It checks twice that the instance it was
     * created for is still mostCurrent, so a newer or paused instance is never resumed by a stale
     * message.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			actlogiphone mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actlogiphone) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// processBA receives the full result. The hook gets only the two codes, not the data
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one event per permission. Each event carries the permission and whether its
        // result equals PERMISSION_GRANTED (0). For example, two permissions with results {0, -1}
        // give events (p1, true) and (p2, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }
    public static void initializeProcessGlobals() {
        try {
            // Loads the package's main class by reflection and runs its process initializer. Any
            // failure becomes a RuntimeException, which aborts creation.
            Class<?> t = Class.forName(BA.applicationContext.getPackageName() + ".main");
                   t.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
        } catch (Exception e) {
            throw new RuntimeException(e);
		}
    }

/**
 * Builds the screen and starts loading the log. From the top it adds a title label, the list below
 * it, and two hidden full-screen overlays, with a progress dialog shown while the request is
 * pending.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _labname = null;
// Both timers start disabled. The event names timerTar and timerTar2 route their ticks to
// _timertar_tick and _timertar2_tick.
_tartimer.Initialize(processBA,"timerTar",(long) (2500));
_tartimer.setEnabled(Common.False);
_tartimer2.Initialize(processBA,"timerTar2",(long) (1500));
_tartimer2.setEnabled(Common.False);
// Clearing the FTP flag makes the first picture tap go through _checkconnection instead of
// _requestpicture.
mostCurrent._service_upload._ftpinitialized = Common.False;
mostCurrent._activity.setColor(Common.Colors.White);
_sendertag = mostCurrent._func._getsetting(mostCurrent.activityBA,"senTA");
Common.LogImpl("228835853",_sendertag,0);
_labname = new anywheresoftware.b4a.objects.LabelWrapper();
_labname.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_labname.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
_labname.setTypeface(Common.Typeface.CreateNew(mostCurrent._main._apptypeface.getObject(),Common.Typeface.STYLE_BOLD));
_labname.setText(BA.ObjectToCharSequence(mostCurrent._func._getsetting(mostCurrent.activityBA,"senNA")));
_labname.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_labname.setTextColor(Common.Colors.Black);
_labname.setTextSize((float) (15));
mostCurrent._timeitems.Initialize();
// Creates the cache folder for downloaded pictures if it is missing.
if (Common.File.Exists(Common.File.getDirInternal(),"screen")==Common.False) { 
Common.File.MakeDir(Common.File.getDirInternal(),"screen");
 };
mostCurrent._recseclist.Initializer(mostCurrent.activityBA,"recSec").ListView().Build();
// The list fills the rest of the screen below the label, leaving 10dip at the bottom. On a
// 2000px-tall screen at density 2: the label top is 60, its height is 100 and 1%y is 20, so the
// list top is 180 and its height is 2000-180-20 = 1800.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._recseclist.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_labname.getTop()+_labname.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(_labname.getTop()+_labname.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA))-Common.DipToCurrent((int) (10)));
mostCurrent._recseclist.setAdapter((RecyclerView.Adapter)(mostCurrent._recseclist.DefaultAdapter().getObject()));
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait"),Common.False);
// the log request is only sent for a stored chip id; with none the dialog closes
_chipid = mostCurrent._func._getsetting(mostCurrent.activityBA,"IdChipId");
if (!(_chipid).equals(BA.NumberToString(-1))) { 
// A stored id shorter than 15 characters also closes the dialog without sending a request.
if (_chipid.length()<15) { 
Common.ProgressDialogHide();
 }else {
// The reply wait is set to 4 before sending. The command string depends on whether serco's retry
// count is exactly 2, and getObject names this class as the receiver of the reply.
mostCurrent._serco._replyseconds = (int) (4);
if (mostCurrent._serco._retrycount==2) { 
Common.CallSubNew3(processBA,(Object)(mostCurrent._serco.getObject()),"sendWifiGprs","new2User4Dl##iph",(Object)(getObject()));
 }else {
Common.CallSubNew3(processBA,(Object)(mostCurrent._serco.getObject()),"sendWifiGprs","new2User5Dl##iph",(Object)(getObject()));
 };
 };
 }else {
Common.ProgressDialogHide();
 };
mostCurrent._ptarpanel.Initialize(mostCurrent.activityBA,"pTar");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ptarpanel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._func._color_border(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ptarpanel.getObject()))),(int) (0x99000000),Common.DipToCurrent((int) (10)));
// The 20dip elevation keeps each overlay drawn above the list while it is visible.
mostCurrent._ptarpanel.setElevation((float) (Common.DipToCurrent((int) (20))));
mostCurrent._ptarpanel.setVisible(Common.False);
mostCurrent._ptar2panel.Initialize(mostCurrent.activityBA,"pTar2");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ptar2panel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._func._color_border(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ptar2panel.getObject()))),(int) (0xdd000000),Common.DipToCurrent((int) (10)));
mostCurrent._ptar2panel.setElevation((float) (Common.DipToCurrent((int) (20))));
mostCurrent._ptar2panel.setVisible(Common.False);
mostCurrent._picview.Initialize(mostCurrent.activityBA,"");
// The picture starts 20% down the overlay. Its height is recomputed from the bitmap's aspect ratio
// each time a picture is shown.
mostCurrent._ptar2panel.AddView((android.view.View)(mostCurrent._picview.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (20),mostCurrent.activityBA),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Back closes the picture overlay first and finishes only when it is hidden. The result is true
 * for back, so HandleKeyDelayed never finishes the activity itself; other keys are passed on.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._ptar2panel.getVisible()) { 
mostCurrent._ptar2panel.setVisible(Common.False);
 }else {
mostCurrent._activity.Finish();
 };
 };
if (_keycode==Common.KeyCodes.KEYCODE_BACK) return Common.True;
return false;
}
/**
 * Clears the callback targets so serco and service_upload stop addressing this activity while it
 * is paused.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._main._mainready = Common.False;
mostCurrent._serco._eventtarget = (Object)(Common.Null);
mostCurrent._service_upload._callbackobject = (Object)(Common.Null);
return "";
}
public static String  _activity_resume() throws Exception{
// When the "startService2" setting holds "-1", the menu activity is started instead of staying
// here.
if (mostCurrent._func._readsetting(mostCurrent.activityBA,"startService2").equals(BA.NumberToString(-1))) { 
Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
 };
// Restores the upload callback that _activity_pause cleared.
mostCurrent._service_upload._callbackobject = (Object)(getObject());
mostCurrent._main._mainready = Common.True;
return "";
}
public static String  _checkconnection() throws Exception{
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait"),Common.False);
// The online flag is set to "-1" first, so when the first timer ticks 2.5 s later it reads "1"
// only if it was set again in the meantime.
mostCurrent._func._putsetting(mostCurrent.activityBA,"onlineSocket",BA.NumberToString(-1));
if (mostCurrent._func._getsetting(mostCurrent.activityBA,"serverConnect").equals(BA.NumberToString(1))) { 
// The FTP check is emitted only when "serverConnect" is "1"; the timer starts in either case.
Common.CallSubNew(processBA,(Object)(mostCurrent._serco.getObject()),"emitCheckFTPs");
 };
_tartimer.setEnabled(Common.True);
return "";
}
/**
 * Handles replies from serco by type. Each handled type clears serco's event target after it is
 * processed, and unknown types are ignored.
 */
public static String  _connection_abcd(String _type,String _data) throws Exception{
Common.LogImpl("229425666","ABCD: "+_type,0);
if ((_type).equals("finishIphoenL")) { 
Common.ProgressDialogHide();
// the gateway's log is ready on its FTP as sd6a.db: readserco downloads it and replaces iphone_log, then it is listed
readserco _logimport = new readserco();
_logimport._initialize(processBA);
_logimport._download("sd6a.db");
_loadlogtimes();
mostCurrent._serco._eventtarget = (Object)(Common.Null);
 }else if ((_type).equals("failZipPicIph") || (_type).equals("$failZipPicIph#")) { 
Common.ProgressDialogHide();
mostCurrent._func._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"Picture Not Exist");
mostCurrent._serco._eventtarget = (Object)(Common.Null);
 }else if ((_type).equals("finishZipPicIph")) { 
// The picture is ready on the server: it is downloaded into the cache folder under the name
// chipid_picname, the same name _labdw_click looks for.
Common.CallSubNew3(processBA,(Object)(mostCurrent._service_upload.getObject()),"downloadFileFtpu",Common.File.getDirInternal()+"/screen",_chipid+"_"+_picname);
mostCurrent._serco._eventtarget = (Object)(Common.Null);
 };
return "";
}
public static String  _connection_colorlab(int _color) throws Exception{
// Only red closes the dialog and lists whatever the local table already holds; other colors are
// ignored.
if (_color==Common.Colors.Red) { 
Common.ProgressDialogHide();
_loadlogtimes();
 };
return "";
}
/**
 * Hides the dialog on every call, but acts only on the first completion after a request. On
 * success it displays the file: for a 1280x720 bitmap the ratio is 720/1280 = 0.5625, so a
 * 972px-wide view becomes 546px tall.
 */
public static String  _conupload_downloadcompleted(boolean _completed) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
Common.ProgressDialogHide();
if (Common.Not(_downloadbusy)) { 
_downloadbusy = Common.True;
Common.LogImpl("229884424","ftpu_DownloadCompleted: "+BA.ObjectToString(_completed),0);
if (_completed) { 
if (mostCurrent._service_upload._ftpinitialized) { 
// When FTP is ready, the sender is notified of the download before the picture is shown.
Common.CallSubNew3(processBA,(Object)(mostCurrent._serco.getObject()),"sendWifiGprs","dlPicDlIph",(Object)(getObject()));
 };
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bm = Common.LoadBitmap(Common.File.getDirInternal()+"/screen",_chipid+"_"+_picname);
float _ratio = (float)(_bm.getHeight()/(double)_bm.getWidth());
mostCurrent._picview.setHeight((int) (mostCurrent._picview.getWidth()*_ratio));
mostCurrent._picview.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirInternal()+"/screen",_chipid+"_"+_picname).getObject()));
mostCurrent._picview.setGravity(Common.Gravity.FILL);
mostCurrent._ptar2panel.setVisible(Common.True);
mostCurrent._ptarpanel.setVisible(Common.False);
 }else {
// On failure the dim overlay is hidden and the user is told to retry.
mostCurrent._ptarpanel.setVisible(Common.False);
mostCurrent._func._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"Fail, Please Retry");
 };
 };
return "";
}
public static String  _requestpicture() throws Exception{
// Re-arms the completion guard so the next download result is processed.
_downloadbusy = Common.False;
if (mostCurrent._service_upload._ftpinitialized) { 
// The request carries the picture name and the sender tag, separated by "--". It is sent only once
// FTP has been initialized.
Common.CallSubNew3(processBA,(Object)(mostCurrent._serco.getObject()),"sendWifiGprs","newPicDlIph--"+_picname+"--"+_sendertag,(Object)(getObject()));
 };
return "";
}
public static String  _globals() throws Exception{
// Creates fresh wrappers and clears the per-activity strings for each new instance, before
// _activity_create initializes them.
mostCurrent._recseclist = new com.sylavio.rv.Amir_RecyclerView();
mostCurrent._timeitems = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ptarpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ptar2panel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lab_load = new anywheresoftware.b4a.objects.LabelWrapper();
_downloadbusy = false;
mostCurrent._logcursor = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_picname = "";
_sendertag = "";
_chipid = "";
mostCurrent._picview = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Adds a rounded button at the given left and top inside pan, 50%x wide and 45dip tall. The
 * panel's event name is the tag, so a tag of "lab_Retry" routes clicks to _lab_retry_click.
 */
public static String  _addbutton(String _tag,String _lab,int _top,int _left,anywheresoftware.b4a.objects.PanelWrapper _pan) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pbut = null;
anywheresoftware.b4a.objects.LabelWrapper _labbut = null;
_pbut = new anywheresoftware.b4a.objects.PanelWrapper();
_labbut = new anywheresoftware.b4a.objects.LabelWrapper();
_pbut.Initialize(mostCurrent.activityBA,_tag);
_labbut.Initialize(mostCurrent.activityBA,"");
_pan.AddView((android.view.View)(_pbut.getObject()),_left,_top,Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
_pbut.AddView((android.view.View)(_labbut.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
_pbut.setBackground((android.graphics.drawable.Drawable)(mostCurrent._func._roundeddrawable(mostCurrent.activityBA,(float) (100)).getObject()));
_labbut.setTypeface(Common.Typeface.CreateNew(mostCurrent._main._apptypeface.getObject(),Common.Typeface.STYLE_BOLD));
_labbut.setText(BA.ObjectToCharSequence(_lab));
_labbut.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_labbut.setTextColor(Common.Colors.White);
mostCurrent._func._settextsize(mostCurrent.activityBA,_labbut,(int) (14));
mostCurrent._func._setripple_app(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_labbut.getObject()))));
return "";
}
public static String  _lab_retry_click() throws Exception{
// The old card is removed before the overlay is shown again, and _checkconnection starts the whole
// timer sequence over.
mostCurrent._ptarpanel.RemoveAllViews();
mostCurrent._ptarpanel.setVisible(Common.True);
_checkconnection();
return "";
}
public static String  _labdw_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _btn = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_btn = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(),(android.widget.TextView)(Common.Sender(mostCurrent.activityBA))));
// The button's tag is the row position set in _recsec_onbindviewholder, so it indexes _timeitems.
_picname = BA.ObjectToString(mostCurrent._timeitems.Get((int) (BA.ObjectToNumber(_btn.getTag()))));
// A cached file is shown at once without any network traffic.
if (Common.File.Exists(Common.File.getDirInternal()+"/screen",_chipid+"_"+_picname)) { 
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bm = Common.LoadBitmap(Common.File.getDirInternal()+"/screen",_chipid+"_"+_picname);
float _ratio = (float)(_bm.getHeight()/(double)_bm.getWidth());
mostCurrent._picview.setHeight((int) (mostCurrent._picview.getWidth()*_ratio));
mostCurrent._picview.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirInternal()+"/screen",_chipid+"_"+_picname).getObject()));
mostCurrent._picview.setGravity(Common.Gravity.FILL);
mostCurrent._ptar2panel.setVisible(Common.True);
mostCurrent._ptarpanel.setVisible(Common.False);
 }else {
// Without a cached file, the picture is requested directly if FTP is ready; otherwise the
// connection check runs first.
if (mostCurrent._service_upload._ftpinitialized) { 
_requestpicture();
 }else {
_checkconnection();
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
_database = new anywheresoftware.b4a.sql.SQL();
_tartimer = new anywheresoftware.b4a.objects.Timer();
_tartimer2 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _ptar_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _ptar2_touch(int _action,float _x,float _y) throws Exception{
// Tapping the picture overlay hides it, the same as the back key.
mostCurrent._ptar2panel.setVisible(Common.False);
return "";
}
public static int  _recsec_getitemcount() throws Exception{
if (true) return mostCurrent._timeitems.getSize();
return 0;
}
public static String  _recsec_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnc = null;
anywheresoftware.b4a.objects.LabelWrapper _txt = null;
anywheresoftware.b4a.objects.LabelWrapper _labdw = null;
String _itm = "";
_pnc = new anywheresoftware.b4a.objects.PanelWrapper();
// Children are fetched by index (panel 0, then labels 0 and 1), matching the order in which
// _recsec_oncreateviewholder added them.
_pnc = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_holder.GetView((int) (0)).getObject())));
_txt = new anywheresoftware.b4a.objects.LabelWrapper();
_labdw = new anywheresoftware.b4a.objects.LabelWrapper();
_txt = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnc.GetView((int) (0)).getObject())));
_labdw = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnc.GetView((int) (1)).getObject())));
_itm = BA.ObjectToString(mostCurrent._timeitems.Get(_position));
_txt.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_txt.setTypeface((android.graphics.Typeface)(mostCurrent._main._apptypeface.getObject()));
_txt.setTextColor(Common.Colors.Black);
// "##" in a stored time shows as a space.
_txt.setText(BA.ObjectToCharSequence(_itm.replace("##"," ")));
_txt.setTextSize((float) (15));
mostCurrent._func._color_border(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_txt.getObject()))),(int) (0xffe5eff1),(int) (5));
// The download button's face is character 0xe5c8 drawn in the Material Icons typeface set below.
_labdw.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe5c8))));
mostCurrent._func._setpressedstate(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_labdw.getObject()))),mostCurrent._func._roundeddrawable(mostCurrent.activityBA,(float) (15)),mostCurrent._func._presseddrawable(mostCurrent.activityBA,(float) (15)));
_labdw.setTypeface(Common.Typeface.getMATERIALICONS());
_labdw.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_labdw.setTextSize((float) (25));
_labdw.setTextColor(Common.Colors.White);
// The position tag is what _labdw_click uses to find the tapped entry.
_labdw.setTag((Object)(_position));
// The row height follows the text label. With the label at top 0 and 50dip tall, the panel becomes
// 50dip and the holder becomes 5 + 50 + 10 = 65dip.
_pnc.setHeight(_txt.getTop()+_txt.getHeight());
_holder.setHeight(_pnc.getTop()+_pnc.getHeight()+Common.DipToCurrent((int) (10)));
return "";
}
/**
 * Builds a row: an inner panel holding a text label and a 45dip square button on its right. On a
 * 1000px screen at density 2 the text spans 20 to 750 and the button spans 770 to 860.
 */
public static String  _recsec_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnc = null;
anywheresoftware.b4a.objects.LabelWrapper _txt = null;
anywheresoftware.b4a.objects.LabelWrapper _labdw = null;
_pnc = new anywheresoftware.b4a.objects.PanelWrapper();
_pnc.Initialize(mostCurrent.activityBA,"");
_holder.AddView((android.view.View)(_pnc.getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.DipToCurrent((int) (5)),Common.PerXToCurrent((float) (88),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
_txt = new anywheresoftware.b4a.objects.LabelWrapper();
_labdw = new anywheresoftware.b4a.objects.LabelWrapper();
_txt.Initialize(mostCurrent.activityBA,"");
_pnc.AddView((android.view.View)(_txt.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (82),mostCurrent.activityBA)-Common.DipToCurrent((int) (45)),Common.DipToCurrent((int) (50)));
// The button's event name labDW routes its clicks to _labdw_click.
_labdw.Initialize(mostCurrent.activityBA,"labDW");
_pnc.AddView((android.view.View)(_labdw.getObject()),Common.PerXToCurrent((float) (86),mostCurrent.activityBA)-Common.DipToCurrent((int) (45)),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (45)),Common.DipToCurrent((int) (45)));
return "";
}
public static String  _ref() throws Exception{
// Runs from CallSubDelayed after _loadlogtimes, so the list redraws from the rebuilt _timeitems.
mostCurrent._recseclist.getAdapter2().NotifyDataSetChanged();
mostCurrent._recseclist.getAdapter2().NotifyItemRemoved((int) (0));
return "";
}
/**
 * Rebuilds _timeitems from iphone_log rows whose types match _sendertag, ordered by time
 * descending. An empty result gives a limit of -1, so the loop does not run and the list ends up
 * empty.
 */
public static String  _loadlogtimes() throws Exception{
int _k = 0;
mostCurrent._func._opendatabase(mostCurrent.activityBA,_database);
mostCurrent._timeitems.Clear();
mostCurrent._logcursor = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _database.ExecQuery2("SELECT time FROM iphone_log  where types = ? order by time desc",new String[]{_sendertag})));
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._logcursor.getRowCount()-1);
_k = (int) (0) ;
for (;_k <= limit4 ;_k = _k + step4 ) {
mostCurrent._logcursor.setPosition(_k);
mostCurrent._timeitems.Add((Object)(mostCurrent._logcursor.GetString("time")));
 }
};
mostCurrent._logcursor.Close();
// The refresh is queued instead of called directly, so it runs after the current event returns.
Common.CallSubDelayed(processBA,(Object)(getObject()),"ref");
return "";
}
public static String  _timertar_tick() throws Exception{
String _s = "";
// The timer is one-shot: it disables itself on the first tick.
_tartimer.setEnabled(Common.False);
_s = mostCurrent._func._getsetting(mostCurrent.activityBA,"onlineSocket");
// The FTP flag is cleared before setup is attempted, so the second timer sees true only if
// initFtpu sets it again.
mostCurrent._service_upload._ftpinitialized = Common.False;
Common.LogImpl("229556744","s2: "+_s,0);
if ((_s).equals(BA.NumberToString(1))) { 
Common.CallSubNew(processBA,(Object)(mostCurrent._service_upload.getObject()),"initFtpu");
 };
// The second timer checks the result 1.5 s later, whether or not setup was started.
_tartimer2.setEnabled(Common.True);
return "";
}
public static String  _timertar2_tick() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pretry = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_tartimer2.setEnabled(Common.False);
Common.LogImpl("229753348","boolSocket: "+BA.ObjectToString(mostCurrent._service_upload._ftpinitialized),Common.Colors.Red);
// When FTP is still not initialized, a retry card is shown; otherwise the picture is requested.
if (mostCurrent._service_upload._ftpinitialized==Common.False) { 
Common.ProgressDialogHide();
mostCurrent._ptarpanel.RemoveAllViews();
mostCurrent._ptarpanel.setVisible(Common.True);
_pretry = new anywheresoftware.b4a.objects.PanelWrapper();
_pretry.Initialize(mostCurrent.activityBA,"");
// The card is centered by offset: on a 2000px overlay at density 2 its top is 1000 - 150 = 850 and
// its height is 240px.
mostCurrent._ptarpanel.AddView((android.view.View)(_pretry.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._ptarpanel.getHeight()/(double)2-Common.DipToCurrent((int) (75))),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (120)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The card is white with a 6dip corner radius and a border width of 0.
_cd.Initialize2(Common.Colors.White,Common.DipToCurrent((int) (6)),Common.DipToCurrent((int) (0)),(int) (0xff3f51b5));
_pretry.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._lab_load.Initialize(mostCurrent.activityBA,"");
_pretry.AddView((android.view.View)(mostCurrent._lab_load.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.DipToCurrent((int) (10)),Common.PerXToCurrent((float) (60),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
mostCurrent._lab_load.setTypeface(Common.Typeface.CreateNew(mostCurrent._main._apptypeface.getObject(),Common.Typeface.STYLE_BOLD));
mostCurrent._lab_load.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
mostCurrent._lab_load.setTextColor(Common.Colors.Black);
mostCurrent._lab_load.setText(BA.ObjectToCharSequence("not Connection"));
mostCurrent._lab_load.setTextSize((float) (14));
_addbutton("lab_Retry","Retry",Common.DipToCurrent((int) (65)),Common.PerXToCurrent((float) (15),mostCurrent.activityBA),_pretry);
 }else {
_requestpicture();
 };
return "";
}
}
