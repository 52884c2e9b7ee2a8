/*
 * Runs the app's home screen as an Android activity on the B4A runtime. The lifecycle callbacks at
 * the top pass each Android event (create, resume, pause, keys, menu, permissions) to the
 * process-wide BA object, which raises the matching lowercase sub further down. Creation waits
 * until the root layout has a width, then builds the activity's BA, runs the globals and raises
 * activity_create, which adds the title, the mode line and a scroll panel. Each resume rebuilds
 * the room and page entries from the database and updates the mode line from serco. Static
 * mostCurrent is the instance the static subs read, and a real pause sets it to null.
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
import anywheresoftware.b4a.sql.SQL;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class menu extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set, so code that
	 * can run while paused, such as _setsuc1, must check it for null.
	 */
	public static menu mostCurrent;
	/**
	 * Reset in every onCreate, so a re-created instance waits for its own layout again;
	 * WaitForLayout sets it once the root has a size.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until activity_create has run once in this process; it is passed as that sub's
	 * firsttime argument and gates the one-time SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built only by the first onCreate in the process and reused by later instances; it holds the
	 * loaded subs and raises their events.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both flags are read in onCreate: the window gets no title bar and is set to fullscreen.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when this instance is not finishing, so a later onCreate can finish it if it
     * still exists.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached on the first key event, so subExists is asked only once; null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance creates processBA and sets the device scale; later instances
		// instead finish the older instance recorded by onPause.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.menu");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (menu).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout clears this.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must come before setContentView below, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the link to the old activity's BA until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // View sizes are known only after the first layout pass, so WaitForLayout polls every 5
        // ms; it is posted here only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have been created while this one waited; only the current one
        // builds the screen.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.menu");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in the runtime's shell mode: SHELL is raised on the first create, and CREATE hands
        // over the objects the activity was built with.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.iot2dehghan.menu", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals first, then the activity globals (_globals, which needs mostCurrent),
        // and only then activity_create, which uses those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (menu) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create runs app code; if another instance became current
		// meanwhile, resume is not raised from here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menu) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called by reflection, so the menu is
        // rebuilt with any items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	public void addMenuItem(B4AMenuItem item) {
		// Items collected here become Android menu items in onCreateOptionsMenu; the list is
		// created on the first add.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The Home button is enabled only when activity_actionbarhomeclick exists; a
            // reflection failure is only logged.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            // A hook that returns true replaces the default menu building.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		// With no items added, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items flagged addToBar are asked to show in the action bar.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises <name>_click in the
			// lowercase form that sub names take.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Home in the action bar raises activity_actionbarhomeclick. Other items go to the default
    // handling, because their clicks already reach B4AMenuItemsClickListener.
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
			// The item's title is passed as the event's sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return menu.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {           
        // A hook that returns true consumes the key before activity_keypress is asked.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From API 18, Back is always consumed here and handled later in a posted runnable. If
            // activity_keypress then returns false, the runnable finishes the activity.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
            		Build.VERSION.SDK_INT >= 18) {
            	HandleKeyDelayed hkd = new HandleKeyDelayed();
            	hkd.kc = keyCode;
            	BA.handler.post(hkd);
            	return true;
            }
            else {
				// Other keys are handled at once; they are consumed only when runDirectly returns
				// true.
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
            // A result of null or true consumes the key; false on Back finishes the activity, and
            // false on any other key passes it to Android. _activity_keypress returns true exactly
            // for Back, so every other key reaches Android.
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
			// Same rule as for key presses: null or true consumes the key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stored so that later getIntent calls return the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout, so a pause before the screen was built raises
        // nothing.
        if (_activity == null)
            return;
        // An instance that is no longer current raises no pause.
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        // With dontPause the pause event is still raised, but the activity stays marked active and
        // mostCurrent is kept.
        if (!dontPause) 
            BA.LogInfo("** Activity (menu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (menu) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause that is not finishing leaves this instance in previousOne, so that a re-created
        // instance finishes it.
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
        	// Resume is posted instead of raised here. ResumeMessage holds the activity weakly and
        	// drops the event if another instance has become current by the time it runs.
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
            menu current = mostCurrent;
			// Skipped if the activity was paused or replaced before the message ran.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (menu) Resume **");
		    if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result goes to the BA first; the hook then gets only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission raises its own activity_permissionresult; a grant result of 0
        // (PERMISSION_GRANTED) becomes true.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // The main class owns the process globals; it is found by package name and called by
            // reflection, and any failure is rethrown as unchecked.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops once the layout was handled, or when no instance is current.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means the root is not laid out yet, so the check runs again in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the measured size into the layout params before the screen is built on it.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

public Common __c = null;
/**
 * True between activity_resume and activity_pause.
 */
public static boolean _infront = false;
public LabelWrapper _lblmode = null;
public PanelWrapper _panitems = null;
public PanelWrapper _panlog = null;
// the pars of the rooms listed, in their order
public anywheresoftware.b4a.objects.collections.List _rooms = null;
// voice control (speech): its commands name any room, scenario or alarm, so it lives on the home screen
public speech _speech = null;

public static String  _process_globals() throws Exception{
_infront = false;
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers for the current instance. _panlog stays uninitialized until _showlog first needs
// it, and _activity_keypress relies on this through IsInitialized.
mostCurrent._lblmode = new LabelWrapper();
mostCurrent._panitems = new PanelWrapper();
mostCurrent._panlog = new PanelWrapper();
mostCurrent._rooms = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._rooms.Initialize();
mostCurrent._speech = new speech();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(Colors.White);
// Two title labels: the fixed "Home", and below it an empty one moved to 50 dip and 20 dip high,
// which _setsuc1 fills with the link mode.
_addtitle("Home");
mostCurrent._lblmode = _addtitle("");
mostCurrent._lblmode.setTop(Common.DipToCurrent(50));
mostCurrent._lblmode.setHeight(Common.DipToCurrent(20));
func._settextsize(mostCurrent.activityBA,mostCurrent._lblmode,12);
mostCurrent._panitems = _addscroll();
// The speech helper gets the activity's root view, wrapped as a panel.
mostCurrent._speech._initialize(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(android.view.ViewGroup) mostCurrent._activity.getObject()));
// voice control listens once each time the home screen opens, in the phone's language (fa-IR takes the Persian phrases)
mostCurrent._speech._applylanguage(java.util.Locale.getDefault().toLanguageTag());
return "";
}
// The rooms of the shown user that have devices, then the other screens.
public static String  _refresh() throws Exception{
// Rebuilt on each resume: one entry per room, each 50 dip below the last starting at 5 dip, then
// six page entries; the panel height is the final top. Example: 3 rooms sit at 5, 55 and 105, the
// pages at 155 to 405, and the height is 455 dip.
PanelWrapper _p = mostCurrent._panitems;
_p.RemoveAllViews();
int _top = Common.DipToCurrent(5);
SQL _sql = new SQL();
func._opendatabase(mostCurrent.activityBA,_sql);
// Only rooms whose pars appear in control.room are listed, in position order.
SQL.ResultSetWrapper _cur = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sql.ExecQuery("SELECT pars,name FROM rooms_sel WHERE pars IN (SELECT room FROM control) order by position asc"));
// _rooms keeps the shown order, so index 0 is the first room listed; the music page falls back to
// it.
mostCurrent._rooms.Clear();
for (int _i = 0; _i < _cur.getRowCount(); _i++) {
_cur.setPosition(_i);
mostCurrent._rooms.Add((Object)(_cur.GetString("pars")));
// The tag holds the room's pars, which _labroom_click hands to actcontrol.
_additem(_p,"labroom",_cur.GetString("name"),_top).setTag(_cur.GetString("pars"));
_top = _top+Common.DipToCurrent(50);
}
_cur.Close();
_sql.Close();
// voice control names the same rooms and devices: its lists follow the database (a gateway configuration replaces it)
func._opendatabase(mostCurrent.activityBA,mostCurrent._speech.mainDatabase);
mostCurrent._speech.dbHelper._opendatabase();
mostCurrent._speech._refreshlists();
// A page entry's tag is its index here, and _labpage_click switches on it. Index 3 (Settings) has
// no case of its own and falls to the default.
String[] _names = new String[]{"Scenarios","Cameras","Door Phone Log","Settings","Gateway Settings","Music"};
for (int _i = 0; _i < _names.length; _i++) {
_additem(_p,"labpage",_names[_i],_top).setTag(_i);
_top = _top+Common.DipToCurrent(50);
}
_p.setHeight(_top);
return "";
}
public static String  _labroom_click() throws Exception{
LabelWrapper _l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(mostCurrent.activityBA));
// The room is stored in actcontrol's static field before that screen is started.
actcontrol._unitcode = BA.ObjectToString(_l.getTag());
Common.StartActivity(processBA,actcontrol.getObject());
return "";
}
public static String  _labpage_click() throws Exception{
LabelWrapper _l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(mostCurrent.activityBA));
switch ((int) BA.ObjectToNumber(_l.getTag())) {
case 0: Common.StartActivity(processBA,actscenario.getObject()); break;
case 1: Common.StartActivity(processBA,actcamera.getObject()); break;
case 2: _showlog(); break;
case 4: Common.StartActivity(processBA,setting2.getObject()); break;
// the music page has no tile: actcontrol opens it straight away for the room chosen last, else the first listed
case 5: if (mostCurrent._rooms.IndexOf(actcontrol._unitcode) == -1 && mostCurrent._rooms.getSize() > 0) actcontrol._unitcode = BA.ObjectToString(mostCurrent._rooms.Get(0));
// By this point _unitcode names a listed room, unless the list is empty, in which case it keeps
// its old value; IndexOf returning -1 means the last room is no longer listed.
actcontrol._fragindex = (short) (7); Common.StartActivity(processBA,actcontrol.getObject()); break;
default: Common.StartActivity(processBA,setting.getObject()); break;
}
return "";
}
// actlogiphone shows the log of the door phone named by senTA, titled senNA.
public static String  _showlog() throws Exception{
// The overlay is created once, full-screen over the activity, and then reused. Each call empties
// it, brings it to the front and hides the room list.
PanelWrapper _p = mostCurrent._panlog;
if (!_p.IsInitialized()) {
_p.Initialize(mostCurrent.activityBA,"panlog");
mostCurrent._activity.AddView((View)(_p.getObject()),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerYToCurrent(100f,mostCurrent.activityBA));
_p.setColor(Colors.White);
}
_p.RemoveAllViews();
_p.setVisible(true);
_p.BringToFront();
mostCurrent._panitems.setVisible(false);
int _top = Common.DipToCurrent(10);
SQL _sql = new SQL();
// Door phones come from camera.db in the internal folder, which is created if missing, filtered on
// show=1 and on the current whichUser setting.
_sql.Initialize(Common.File.getDirInternal(),"camera.db",true);
SQL.ResultSetWrapper _cur = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sql.ExecQuery2("SELECT name,nam2e FROM iphone where show=1 and karbar = ?",new String[]{func._readsetting(mostCurrent.activityBA,"whichUser")}));
for (int _i = 0; _i < _cur.getRowCount(); _i++) {
_cur.setPosition(_i);
// nam2e is shown when it is not null, else name; the tag always keeps name.
String _shown = _cur.GetString("nam2e") == null ? _cur.GetString("name") : _cur.GetString("nam2e");
_additem(_p,"labphone",_shown,_top).setTag(_cur.GetString("name"));
_top = _top+Common.DipToCurrent(50);
}
_cur.Close();
_sql.Close();
// An unchanged _top means no rows were found, so a placeholder entry with no event name is shown.
if (_top == Common.DipToCurrent(10)) {
_additem(_p,"","No Door Phone",_top);
}
return "";
}
public static String  _labphone_click() throws Exception{
LabelWrapper _l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(mostCurrent.activityBA));
// The tag is the phone's name column, and the text is the label as shown.
func._putsetting(mostCurrent.activityBA,"senTA",BA.ObjectToString(_l.getTag()));
func._putsetting(mostCurrent.activityBA,"senNA",_l.getText());
// The overlay is closed first, so the room list is visible again on return.
_closelog();
Common.StartActivity(processBA,actlogiphone.getObject());
return "";
}
public static String  _closelog() throws Exception{
mostCurrent._panlog.setVisible(false);
mostCurrent._panitems.setVisible(true);
return "";
}
public static boolean  _panlog_touch(int _action,float _x,float _y) throws Exception{
// Returning true consumes touches on the overlay.
return true;
}
// Back closes the door-phone list, else leaves the app.
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) {
if (mostCurrent._panlog.IsInitialized() && mostCurrent._panlog.getVisible()) {
_closelog();
}else {
mostCurrent._activity.Finish();
}
}
// True only for Back, so the runtime consumes Back and passes every other key on to Android.
return _keycode==KeyCodes.KEYCODE_BACK;
}
// Raised by the starter each minute while the menu is shown: refreshes the connection line.
public static String  _setsuc1() throws Exception{
// The starter can call this while the screen is paused, when mostCurrent is null.
if (mostCurrent == null) {
return "";
}
// serco's mode connects if no link is up, then sets _linkmode, which is shown next.
Common.CallSubNew(processBA,serco.getObject(),"mode");
mostCurrent._lblmode.setText(BA.ObjectToCharSequence(serco._linkmode));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Cleared together with main._mainready, and both are set again in _activity_resume.
_infront = false;
main._mainready = false;
return "";
}
public static String  _activity_resume() throws Exception{
// Not started through main (the app lock) in this run: go there.
if (func._readsetting(mostCurrent.activityBA,"startService2").equals(BA.NumberToString(-1))) {
// This screen closes and main takes over; nothing else in resume runs.
Common.StartActivity(processBA,main.getObject());
mostCurrent._activity.Finish();
return "";
}
// Order matters: rebuild the list, then update the mode line, then mark the screen as in front.
_refresh();
_setsuc1();
_infront = true;
main._mainready = true;
return "";
}
// The screen's title line.
public static LabelWrapper  _addtitle(String _text) throws Exception{
LabelWrapper _l = new LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
// Each call adds a new label at 5% from the left, 10 dip down, 90% wide and 50 dip high; callers
// move it afterwards as needed.
mostCurrent._activity.AddView((View)(_l.getObject()),Common.PerXToCurrent(5f,mostCurrent.activityBA),Common.DipToCurrent(10),Common.PerXToCurrent(90f,mostCurrent.activityBA),Common.DipToCurrent(50));
// The bold form of main's app typeface, also used by _additem.
_l.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),TypefaceWrapper.STYLE_BOLD));
_l.setText(BA.ObjectToCharSequence(_text));
_l.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_l.setTextColor(Colors.Black);
func._settextsize(mostCurrent.activityBA,_l,17);
return _l;
}
// A scroll view below the title; entries go on its panel.
public static PanelWrapper  _addscroll() throws Exception{
ScrollViewWrapper _sv = new ScrollViewWrapper();
_sv.Initialize(mostCurrent.activityBA,Common.DipToCurrent(10));
// Starts at 70 dip, just below the mode line (50 + 20), and fills the rest of the screen height.
mostCurrent._activity.AddView((View)(_sv.getObject()),0,Common.DipToCurrent(70),Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerYToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(70));
return _sv.getPanel();
}
// An entry: a rounded label raising <event>_click.
public static LabelWrapper  _additem(PanelWrapper _parent,String _event,String _text,int _top) throws Exception{
LabelWrapper _l = new LabelWrapper();
// _event is the prefix of the click sub: "labroom" raises _labroom_click, and the empty string
// used for the placeholder names no sub.
_l.Initialize(mostCurrent.activityBA,_event);
// 45 dip high, while callers step by 50 dip, leaving a 5 dip gap between entries.
_parent.AddView((View)(_l.getObject()),Common.PerXToCurrent(5f,mostCurrent.activityBA),_top,Common.PerXToCurrent(90f,mostCurrent.activityBA),Common.DipToCurrent(45));
_l.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),TypefaceWrapper.STYLE_BOLD));
_l.setText(BA.ObjectToCharSequence(_text));
_l.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_l.setTextColor(Colors.Black);
func._settextsize(mostCurrent.activityBA,_l,15);
func._color_pressed(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _l.getObject()),-1708047,-855310,Common.DipToCurrent(5));
return _l;
}
}
