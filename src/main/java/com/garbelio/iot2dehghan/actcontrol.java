/*
 * Runs a room's control screen on the BA runtime. The Android lifecycle callbacks at the top turn
 * into BA events (activity_create, activity_resume, activity_keypress, activity_pause), and the
 * static underscore methods below answer those events. Process-wide state lives in static fields:
 * the page in front, the tile index, the command prefix and the database. Views and page objects
 * belong to each instance, and _globals rebuilds them for every new instance. The pages are panels
 * stacked on one body panel. _show_hide_frag, _showrecyclerview and _hiderecyclerview switch which
 * panel is visible, _goto builds a page, and key and resume events go to whichever page _viewmode
 * names.
 */
package com.garbelio.iot2dehghan;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Room screen: a title bar over a body that holds fragcontrol's six tiles (page 1) and the device
 * pages, each in its own panel numbered as show_hide_frag numbers them: 2 light, 3 socket,
 * 4 curtain, 5 thermostat, 6 irrigation, 7 music, 8 split. The menu sets _unitcode (the room
 * letter, rooms_sel.pars) before it starts this activity.
 */
public class actcontrol extends Activity implements B4AActivity{
	/**
	 * The instance that events act on. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. The posted runnables compare against it so that a stale instance never
	 * handles an event.
	 */
	public static actcontrol mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout, so that later polls for the same creation
	 * stop. onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the process has raised its first activity_create; it is passed on as that event's
	 * first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object. The first onCreate builds it and later instances keep it, and
	 * every event of this screen goes through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes it, so
     * only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the process marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached answers to whether the activity_keypress and activity_keyup subs exist. Null means
     * the question has not been asked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds the process BA and loads its subs. Any later
		// creation instead finishes an older instance that is still alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.actcontrol");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actcontrol).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout has raised create and resume, so no event
        // reaches an activity that has no views yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The window feature must be requested before setContentView below, because Android
		// rejects feature requests once content is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Clears the old activity BA here; afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // activity_create places views by percentages of the screen, so creation waits for the
        // first layout pass. When startFromActivity returns true, polling starts here after 5 ms;
        // when it returns false, the runnable is not posted here.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one during the layout wait; only the current
        // instance may continue.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.actcontrol");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the new view tree.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.iot2dehghan.actcontrol", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The process globals of main run first. _globals then builds fresh per-instance views,
        // which activity_create needs to exist before it can use them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actcontrol) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished or replaced this instance; in that case no resume is
		// raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actcontrol) Resume **");
        // Resume is raised here directly, because onResume posted nothing while activityBA was
        // still null.
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu only exists from API 11, so it is called by reflection. This
        // rebuilds the menu with any items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items during activity_create; onCreateOptionsMenu later turns them into real
	 * MenuItems.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for its click exists. Reflection
            // keeps platforms without ActionBar working, and any failure is only logged.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            // A hook that returns true takes over the whole menu.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		// With no items collected, false is returned and no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item in
				        // the action bar when there is space.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased to match the sub names. For example, an item with event
			// name Save raises save_click.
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
		return actcontrol.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {           
        // A hook can take the key before any event sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18+, Back is posted and reported as consumed at once; the posted run later
            // decides whether to finish. Other keys are handled synchronously so their result can
            // be returned here.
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
            // A null or true result consumes the key. False on Back finishes the activity, and
            // false on any other key lets Android handle it.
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Keeps getIntent() in step with the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // There is no pause work before afterFirstLayout has created _activity, and none for an
        // instance that is no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (actcontrol) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actcontrol) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            // Only a real pause marks the process paused and drops mostCurrent; a dontPause pause
            // leaves both as they are.
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered so that the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that a later creation does not try to finish an instance that is already
		// destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised, so it runs after the current lifecycle call has
        	// returned.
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
            actcontrol current = mostCurrent;
			// Skips the resume if another instance became current, or this one was collected,
			// before the post ran.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actcontrol) Resume **");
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
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED. One
            // activity_permissionresult event is raised per permission, in array order.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls <package>.main by reflection. Any failure becomes a RuntimeException and stops
            // the creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means no layout pass has happened yet, so this polls again in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the root layout to its measured size, so later changes to its children do not
            // resize it.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }


public Common __c = null;
// first part of a device address: the type letter of the open page (A light, B socket, C curtain,
// D thermostat, E irrigation, S split), copied from _tabcode when a page opens
public static String _commandprefix = "";
// room letter chosen in the menu: second part of the address and the room key of the room DB
public static String _unitcode = "";
// page in front, numbered as show_hide_frag numbers the pages
public static int _viewmode = 0;
/**
 * Type letter of the tile pressed last; _goto copies it into _commandprefix.
 */
public static String _tabcode = "";
/**
 * Tile index that _goto uses to choose a page. Its numbering is not the page numbering (see
 * _goto).
 */
public static short _fragindex = (short) (0);
/**
 * Tile height in pixels, set in activity_create.
 */
public static int _rowheight = 0;
/**
 * The room database. It is opened again in each activity_create.
 */
public static dbclass _datastore = null;
public static boolean _usbflashrequested = false;
public LabelWrapper _labtitle = null;
public LabelWrapper _labsub = null;
public PanelWrapper _panbody = null;
/**
 * Page panels indexed by page number, so _pans[_viewmode] is the panel of the page in front.
 */
public PanelWrapper[] _pans = null;
public fragcontrol _fragcontrol = null;
public fraglight _fraglight = null;
public fragsocket _fragsocket = null;
public fragcurtain _fragcurtain = null;
public fragirrigation _fragirrigation = null;
public fragsplit _fragsplit = null;
public fragthermostat1 _fragthermostat1 = null;
public fragmusic _fragmusic = null;

/**
 * Resets the process-wide fields; a new dbclass replaces any earlier one.
 */
public static String  _process_globals() throws Exception{
_commandprefix = "";
_unitcode = "";
_viewmode = 0;
_tabcode = "";
_fragindex = (short) (0);
_rowheight = 0;
_datastore = new dbclass();
_usbflashrequested = false;
return "";
}
/**
 * Runs for each new instance before activity_create. Every instance gets its own views and page
 * objects, while the static state carries over.
 */
public static String  _globals() throws Exception{
mostCurrent._labtitle = new LabelWrapper();
mostCurrent._labsub = new LabelWrapper();
mostCurrent._panbody = new PanelWrapper();
mostCurrent._pans = new PanelWrapper[9];
for (int _i = 0; _i <= 8; _i++) {
mostCurrent._pans[_i] = new PanelWrapper();
}
mostCurrent._fragcontrol = new fragcontrol();
mostCurrent._fraglight = new fraglight();
mostCurrent._fragsocket = new fragsocket();
mostCurrent._fragcurtain = new fragcurtain();
mostCurrent._fragirrigation = new fragirrigation();
mostCurrent._fragsplit = new fragsplit();
mostCurrent._fragthermostat1 = new fragthermostat1();
mostCurrent._fragmusic = new fragmusic();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
BA _ba = mostCurrent.activityBA;
mostCurrent._activity.setColor(Colors.White);
// a tile is square: a third of the width less the gaps
_rowheight = Common.PerXToCurrent((float) (32),_ba);
mostCurrent._labtitle.Initialize(_ba,"");
// The title fills the top 6% of the height, the subtitle the next 4%, and the body the remaining
// 90% starting 10% down. For example, on a screen 2000 px tall the body starts at 200 px and is
// 1800 px tall.
mostCurrent._activity.AddView(mostCurrent._labtitle.getObject(),0,0,Common.PerXToCurrent((float) (100),_ba),Common.PerYToCurrent((float) (6),_ba));
mostCurrent._labtitle.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),TypefaceWrapper.STYLE_BOLD));
mostCurrent._labtitle.setTextSize((float) (18));
mostCurrent._labsub.Initialize(_ba,"");
mostCurrent._activity.AddView(mostCurrent._labsub.getObject(),0,Common.PerYToCurrent((float) (6),_ba),Common.PerXToCurrent((float) (100),_ba),Common.PerYToCurrent((float) (4),_ba));
mostCurrent._labsub.setTextSize((float) (13));
for (LabelWrapper _l : new LabelWrapper[] {mostCurrent._labtitle,mostCurrent._labsub}) {
_l.setGravity(Gravity.CENTER);
_l.setTextColor(Colors.Black);
}
mostCurrent._panbody.Initialize(_ba,"");
mostCurrent._activity.AddView(mostCurrent._panbody.getObject(),0,Common.PerYToCurrent((float) (10),_ba),Common.PerXToCurrent((float) (100),_ba),Common.PerYToCurrent((float) (90),_ba));
// All eight page panels sit at the body's origin with the body's full size, so only their
// visibility decides which one shows.
for (int _i = 1; _i <= 8; _i++) {
mostCurrent._pans[_i].Initialize(_ba,"");
mostCurrent._panbody.AddView(mostCurrent._pans[_i].getObject(),0,0,Common.PerXToCurrent((float) (100),_ba),Common.PerYToCurrent((float) (90),_ba));
}
// The database is opened before any page is shown below.
_datastore._initialize(processBA);
_datastore._opendatabase();
mostCurrent._fragcontrol._initialize(_ba);
// the music page has no tile: a caller opens it directly with _fragindex 7
if (_fragindex==7) {
_show_hide_frag((int) (7));
_goto();
}else {
_show_hide_frag((int) (1));
};
return "";
}
// The key goes to the page in front; each page answers back by show_hide_frag(1), the tiles by ActFini.
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (_viewmode) {
case 2: mostCurrent._fraglight._onbackkey(_keycode); break;
case 3: mostCurrent._fragsocket._handlekey(_keycode); break;
case 4: mostCurrent._fragcurtain._handlebackkey(_keycode); break;
case 5: mostCurrent._fragthermostat1._onkeypressed(_keycode); break;
case 6: mostCurrent._fragirrigation._handlekey(_keycode); break;
case 7: mostCurrent._fragmusic._onbackkey(_keycode); break;
case 8: mostCurrent._fragsplit._handlekey(_keycode); break;
default: mostCurrent._fragcontrol._onkeydown(_keycode);
}
// Back returns true, which stops the key wrapper from calling finish(), so the pages handle Back
// themselves. Any other key returns false and Android receives it.
return _keycode==KeyCodes.KEYCODE_BACK;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
// Another screen may have taken serco's event target: the page in front takes it back and reloads.
public static String  _activity_resume() throws Exception{
// When the startService2 setting reads as the text of -1, the menu activity is started. The page
// refresh below still runs afterwards.
if (func._readsetting(mostCurrent.activityBA,"startService2").equals(BA.NumberToString(-1))) {
Common.StartActivity(processBA,menu.getObject());
};
// Each page reloads its own content. _viewmode 0, the value before any page has set it, matches no
// case.
switch (_viewmode) {
case 1: mostCurrent._fragcontrol._refresh(); break;
case 2: mostCurrent._fraglight._refreshlights(); break;
case 3: mostCurrent._fragsocket._resetlist(); break;
case 4: mostCurrent._fragcurtain._reloadlist(); break;
case 5: mostCurrent._fragthermostat1._activate(); break;
case 6: mostCurrent._fragirrigation._reloaditems(); break;
case 8: mostCurrent._fragsplit._onhiddenchanged(); break;
}
return "";
}
// Page 1 (tiles) is rebuilt each time it is shown; any other page is built by goTo.
public static String  _show_hide_frag(int _page) throws Exception{
// Hides the tile panel for any page other than 1. A device panel is shown separately by
// _showrecyclerview, and _viewmode is left for the callers to set.
mostCurrent._pans[1].setVisible(_page==1);
if (_page==1) {
// The panel is emptied first, so opening the tiles again does not stack a second set of views.
mostCurrent._pans[1].RemoveAllViews();
mostCurrent._fragcontrol._opencontrol(mostCurrent._pans[1]);
};
return "";
}
// Opens the page of the tile just pressed (_fragindex) in a fresh state.
public static String  _goto() throws Exception{
BA _ba = mostCurrent.activityBA;
// The prefix is taken on every open, so a page always uses the type letter of the tile chosen
// last.
_commandprefix = _tabcode;
// Tile index and page number differ. _fragindex 4 builds irrigation into _pans[6], 5 builds split
// into _pans[8], and 6 builds the thermostat into _pans[5]. An index outside 1..7 builds nothing.
switch (_fragindex) {
case 1: mostCurrent._fraglight._initialize(_ba); mostCurrent._fraglight._initpanel(mostCurrent._pans[2]); break;
case 2: mostCurrent._fragsocket._initialize(_ba); mostCurrent._fragsocket._buildview(mostCurrent._pans[3]); break;
case 3: mostCurrent._fragcurtain._initialize(_ba); mostCurrent._fragcurtain._initrecycler(mostCurrent._pans[4]); break;
case 4: mostCurrent._fragirrigation._initialize(_ba); mostCurrent._fragirrigation._initrecycler(mostCurrent._pans[6]); break;
case 5: mostCurrent._fragsplit._initialize(_ba); mostCurrent._fragsplit._setuppage(mostCurrent._pans[8]); break;
case 6: mostCurrent._fragthermostat1._initialize(_ba); mostCurrent._fragthermostat1._initpanel(mostCurrent._pans[5]); break;
case 7: mostCurrent._fragmusic._initialize(_ba); mostCurrent._fragmusic._buildlayout(mostCurrent._pans[7]); break;
}
return "";
}
// The tiles are in front: the device pages are hidden and emptied.
public static String  _hiderecyclerview() throws Exception{
_viewmode = 1;
// RemoveAllViews drops each page's views, so _goto must rebuild a page before it can be shown
// again.
for (int _i = 2; _i <= 8; _i++) {
mostCurrent._pans[_i].RemoveAllViews();
mostCurrent._pans[_i].setVisible(false);
}
return "";
}
// A page has set _viewmode to its own number: only its panel is shown.
public static String  _showrecyclerview() throws Exception{
for (int _i = 2; _i <= 8; _i++) {
// With _viewmode at 1, every device panel ends up hidden.
mostCurrent._pans[_i].setVisible(_i==_viewmode);
}
return "";
}
public static String  _texttitle(String _title,String _subtitle) throws Exception{
mostCurrent._labtitle.setText(BA.ObjectToCharSequence(_title));
mostCurrent._labsub.setText(BA.ObjectToCharSequence(_subtitle));
return "";
}
// connection state colour (serco's connection_ColorLab, forwarded by the page)
public static String  _colorlab(int _color) throws Exception{
mostCurrent._labsub.setTextColor(_color);
return "";
}
public static String  _actfini() throws Exception{
// The menu is started after this screen finishes, so leaving the tiles returns to the menu.
mostCurrent._activity.Finish();
Common.StartActivity(processBA,menu.getObject());
return "";
}
}
