/*
 * Lock screen and launch activity of the app, built on the B4A runtime. Android lifecycle
 * callbacks are turned into B4A events on the process-wide BA. onCreate installs a BALayout and
 * polls through WaitForLayout until it has a size. afterFirstLayout then builds the activity's BA,
 * runs the process and per-activity globals, and raises activity_create followed by
 * activity_resume. activity_create shows a password field and/or a fingerprint entry, or goes
 * straight to _startapp. _startapp prepares the databases and settings, starts two services, opens
 * the menu and finishes this screen. Static event handlers reach the live instance only through
 * mostCurrent, which each callback checks so that events from a stale instance are ignored.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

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
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import de.amberhome.objects.appcompat.ACEditTextWrapper;
import anywheresoftware.b4a.sql.SQL;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance on screen. It is set in onCreate and onResume and cleared in onPause unless
	 * dontPause is set; the static _-prefixed subs use it for all their views.
	 */
	public static main mostCurrent;
	/**
	 * Set once the first non-zero layout is seen, so WaitForLayout stops re-posting itself.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag; true only until the first create event of
	 * the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * A weakly held instance that paused without finishing; the next onCreate finishes it so only
     * one copy of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Lazily cached result of subExists so the lookup runs once per instance; null means not
     * checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA and device scale are made only on the first create in a process; later
		// creates reuse them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Window features must be requested before setContentView, which comes a few lines
        	// below.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Cleared so process code cannot reach an older instance's BA until afterFirstLayout
        // publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When this returns true, the layout poll starts 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have been created while the poll waited; this one then does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.iot2dehghan.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run first, because activity_create uses _apptypeface from them and
        // _ed_pass and _biometric from _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create runs app code that may have let another instance
		// become current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Called through reflection; asks Android to rebuild the options menu so items
				// added during create show up.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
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
            // A hook that returns true has built the menu itself, so the B4A items are skipped.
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
				        // 1 is SHOW_AS_ACTION_IF_ROOM, placing the item in the action bar when it
				        // fits.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul so they match B4A sub names, which are stored
			// lowercased.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {           
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above, Back is consumed at once and the keypress event runs later from
            // the handler; any decision to finish is made there.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
            		Build.VERSION.SDK_INT >= 18) {
            	HandleKeyDelayed hkd = new HandleKeyDelayed();
            	hkd.kc = keyCode;
            	BA.handler.post(hkd);
            	return true;
            }
            else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result (the sub returned nothing) or true consumes the key. For false, Back
            // finishes the activity; other keys go to the system.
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
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// Same rule as activity_keypress: null or true consumes the key.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout raises no event, because no activity BA
        // exists yet.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        // With dontPause the pause event is still raised, but the instance stays current and
        // unpaused.
        if (!dontPause) 
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a pause that is not a finish remembers this instance, so the next create can close
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here so the event runs after onResume returns,
        	// and only if this instance is still current then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            main current = mostCurrent;
			// Drops the resume if another instance took over or this one paused before the message
			// ran.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A result code of 0 is PackageManager.PERMISSION_GRANTED; each permission raises its
            // own event with a granted flag.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    // Runs _process_globals of every module once per process (the starter and every activity call it on create).
    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
            // The flag is set before the calls, so a failing module is not retried on a later
            // create.
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                func._process_globals();
                actsetcameraset._process_globals();
                actiphone._process_globals();
                serco._process_globals();
                menu._process_globals();
                actcontrol._process_globals();
                actcamera._process_globals();
                actlogiphone._process_globals();
                actscan._process_globals();
                actscenario._process_globals();
                actsecuritynoti._process_globals();
                actsetapppassword._process_globals();
                actsetcamera._process_globals();
                actsetchaccess._process_globals();
                actsetchwifi._process_globals();
                actsetconnect._process_globals();
                actsetiphone._process_globals();
                actsetiphoneset._process_globals();
                actsetmedia._process_globals();
                actsetnotific._process_globals();
                actsetsound._process_globals();
                actuplodemp._process_globals();
                actuplodemp4._process_globals();
                actusers._process_globals();
                firebasemessaging._process_globals();
                playclick._process_globals();
                serrisivesms._process_globals();
                service_upload._process_globals();
                setting._process_globals();
                setting2._process_globals();
                starter._process_globals();
                urls._process_globals();
            } catch (Exception e) {
                // Wrapped because the module calls declare checked exceptions while this method
                // declares none.
                throw new RuntimeException(e);
            }
        }
    }
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // Width 0 means the layout has not been measured yet, so the check repeats every 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the layout params to the first measured size before activity_create adds views.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

public Common __c = null;
public static TypefaceWrapper _apptypeface = null;
public static boolean _mainready = false;
public ACEditTextWrapper _ed_pass = null;
public biometricmanager _biometric = null;

public static String  _process_globals() throws Exception{
// Loaded once per process from the assets; the title, the entries and the password field all use
// it.
_apptypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("hanta.ttf"));
// True only between activity_resume and activity_pause of this screen.
_mainready = false;
return "";
}
public static String  _globals() throws Exception{
// Made on every activity create, because these views belong to a single instance.
mostCurrent._ed_pass = new ACEditTextWrapper();
mostCurrent._biometric = new biometricmanager();
return "";
}
// urls keeps its addresses hidden as byte arrays; this copy decodes nothing.
public static String decodeString(byte[] _data, int _key) {
return "";
}
// The app lock: a stored apppassword asks for it, AsarIot "1" offers the fingerprint; else the app starts.
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(Colors.White);
// Marks startup as unfinished; _startapp writes "1" only after the databases are ready and just
// before starting the services.
func._putglobal(mostCurrent.activityBA,"startService2",BA.NumberToString(-1));
// Both checks use per-user keys, so the lock depends on which user was last shown.
boolean _haspass = func._getsetting(mostCurrent.activityBA,"apppassword").equals(BA.NumberToString(-1)) == false;
boolean _hasfinger = func._getsetting(mostCurrent.activityBA,"AsarIot").equals("1");
if (!_haspass && !_hasfinger) {
_startapp();
return "";
}
_addtitle("Enter Password");
PanelWrapper _p = mostCurrent._activity;
// With both options, the field is at 80 dip, OK at 80 + 60 = 140 dip and Fingerprint at 80 + 115 =
// 195 dip. With only the fingerprint, its entry sits at 80 dip.
int _top = Common.DipToCurrent(80);
if (_haspass) {
mostCurrent._ed_pass.Initialize(mostCurrent.activityBA,"");
_p.AddView((View)(mostCurrent._ed_pass.getObject()),Common.PerXToCurrent(10f,mostCurrent.activityBA),_top,Common.PerXToCurrent(80f,mostCurrent.activityBA),Common.DipToCurrent(50));
mostCurrent._ed_pass.setTypeface(main._apptypeface.getObject());
mostCurrent._ed_pass.setHint("Password");
mostCurrent._ed_pass.setSingleLine(true);
// 1 | 128 is TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD, which masks the typed characters.
mostCurrent._ed_pass.setInputType(Bit.Or(1,128));
mostCurrent._ed_pass.setTextColor(Colors.Black);
_additem(_p,"lab_ok","OK",_top+Common.DipToCurrent(60));
_top = _top+Common.DipToCurrent(115);
}
if (_hasfinger) {
mostCurrent._biometric._initialize(processBA,getObject(),"Authenticate");
_additem(_p,"lab_finger","Fingerprint",_top);
}
return "";
}
public static String  _lab_ok_click() throws Exception{
// The typed text is trimmed, hashed with the same SHA-256 helper used for storing it, and compared
// with the current user's stored hex.
if (func.encodePassword(mostCurrent.activityBA,mostCurrent._ed_pass.getText().trim()).equals(func._getsetting(mostCurrent.activityBA,"apppassword"))) {
_startapp();
}else {
// A wrong entry empties the field before the message appears.
mostCurrent._ed_pass.setText(BA.ObjectToCharSequence(""));
_msg("Wrong Password");
}
return "";
}
public static String  _lab_finger_click() throws Exception{
// Anything other than the exact string "SUCCESS" is shown to the user as the failure reason.
String _err = mostCurrent._biometric.authenticate();
if (_err.equals("SUCCESS")) {
_startapp();
}else {
_msg("Can't authenticate: "+_err);
}
return "";
}
// Databases ready, serco started, then the menu.
public static String  _startapp() throws Exception{
for (String _db : new String[]{"camera.db","users.db","speech.db"}) {
// Copied only when absent, so existing data in these databases survives every start.
if (!Common.File.Exists(Common.File.getDirInternal(),_db)) {
Common.File.Copy(Common.File.getDirAssets(),_db,Common.File.getDirInternal(),_db);
}
}
// The users the notices name, as actusers keeps them ("1##", "user1##").
SQL _usersdb = new SQL();
_usersdb.Initialize(Common.File.getDirInternal(),"users.db",Common.True);
SQL.ResultSetWrapper _cur = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _usersdb.ExecQuery("SELECT name,id FROM all_user"));
String _addallid = "";
String _addallname = "";
for (int _i = 0; _i < _cur.getRowCount(); _i++) {
_cur.setPosition(_i);
// Every row adds a trailing "##", so an empty table stores an empty string for both lists.
_addallid = _addallid+BA.NumberToString(_cur.GetInt("id"))+"##";
_addallname = _addallname+_cur.GetString("name")+"##";
}
_cur.Close();
_usersdb.getObject().close();
func._putglobal(mostCurrent.activityBA,"allUser",_addallid);
func._putglobal(mostCurrent.activityBA,"nameAllUser",_addallname);
classadddb _adddb = new classadddb();
_adddb._initialize(processBA);
_adddb._setupiphonetable();
// Only the table setup is needed here; its connection is closed straight away.
_adddb._database.getObject().close();
SQL _sql = new SQL();
// Opening the main database creates it when missing; the connection is closed at once, since only
// its existence matters here.
func._opendatabase(mostCurrent.activityBA,_sql);
_sql.getObject().close();
func._putglobal(mostCurrent.activityBA,"startService2","1");
// Both services start before the menu opens, and only after "startService2" has been set to "1".
Common.StartService(processBA,serco.getObject());
Common.StartService(processBA,service_upload.getObject());
Common.StartActivity(processBA,menu.getObject());
// Finishing here means Back from the menu does not return to the lock screen.
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
_mainready = false;
return "";
}
public static String  _activity_resume() throws Exception{
_mainready = true;
return "";
}
// The screen's title line.
public static LabelWrapper  _addtitle(String _text) throws Exception{
LabelWrapper _l = new LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(_l.getObject()),Common.PerXToCurrent(5f,mostCurrent.activityBA),Common.DipToCurrent(10),Common.PerXToCurrent(90f,mostCurrent.activityBA),Common.DipToCurrent(50));
_l.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),TypefaceWrapper.STYLE_BOLD));
_l.setText(BA.ObjectToCharSequence(_text));
// Centred both horizontally and vertically.
_l.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_l.setTextColor(Colors.Black);
// 17 units through func._settextsize, which does not follow the system font scale.
func._settextsize(mostCurrent.activityBA,_l,17);
return _l;
}
// An entry: a rounded label raising <event>_click.
public static LabelWrapper  _additem(PanelWrapper _parent,String _event,String _text,int _top) throws Exception{
LabelWrapper _l = new LabelWrapper();
_l.Initialize(mostCurrent.activityBA,_event);
_parent.AddView((View)(_l.getObject()),Common.PerXToCurrent(5f,mostCurrent.activityBA),_top,Common.PerXToCurrent(90f,mostCurrent.activityBA),Common.DipToCurrent(45));
_l.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),TypefaceWrapper.STYLE_BOLD));
_l.setText(BA.ObjectToCharSequence(_text));
_l.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_l.setTextColor(Colors.Black);
func._settextsize(mostCurrent.activityBA,_l,15);
// A rounded 5 dip background whose colour changes while the entry is pressed.
func._color_pressed(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _l.getObject()),-1708047,-855310,Common.DipToCurrent(5));
return _l;
}
public static String  _msg(String _text) throws Exception{
// The activity's panel is passed, so the message appears as a label over it when it is a ViewGroup
// and as a toast otherwise.
func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._activity.getObject()),_text);
return "";
}
}
