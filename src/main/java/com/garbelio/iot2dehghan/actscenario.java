/*
 * Android screen that shows a two-page swipeable set of scenario tiles and sends a text command
 * for the tapped scenario through serco's sendWifiGprs sub. The Activity lifecycle methods at the
 * top create a process-wide BA, wait for the first layout, then raise globals and activity_create.
 * Those build the pager, caption each tile from dbclass and hide tiles whose marker appears in
 * stored device strings. A tap runs _runscenario, which frames the tile and sends "$ENAR<code>1#";
 * a long tap opens an overlay whose button sends "$ENAR<code>S#". The security tile opens a
 * Low/Medium/High chooser that sends the exit code B and, when the 300 ms _exittimer fires once, a
 * "$S<level>ECU1#" command, with static fields carrying the chosen codes and level between these
 * handlers.
 */
package com.garbelio.iot2dehghan;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the BA runtime can add menu items here and raise the lowercase event
 * names that reach the static underscore-prefixed subs further down.
 */
public class actscenario extends Activity implements B4AActivity{
	/**
	 * The instance now in the foreground. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set. Most static subs below read their views through it, so they
	 * only work while an instance is current.
	 */
	public static actscenario mostCurrent;
	/**
	 * Reset by each onCreate and set by WaitForLayout once the root layout has a nonzero width; it
	 * stops a repeated poll from running afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; it is passed to
	 * activity_create as the first-time flag and shown in the create log line.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created by the first onCreate and kept across instances; every event in this
	 * class is raised through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause only when the activity is not finishing, so that the next onCreate can finish
     * that older instance; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process as paused.
     */
    public static boolean dontPause;
    public Common __c = null;
/**
 * Single timer shared by all instances. It is created in _process_globals and initialized in
 * _activity_create with a 300 ms interval and the timerexit event. Only the three security-level
 * clicks enable it, and _timerexit_tick disables it again on its first tick.
 */
public static Timer _exittimer;
/**
 * Scenario code last chosen; _buildscenariocommand reads it, so it must be set before
 * _sendscenario runs.
 */
public static String _selectedscenario = "";
/**
 * H, M or L after a security-level click; inserted into the command sent by _timerexit_tick.
 */
public static String _securitylevel = "";
/**
 * Code of the tile last long-tapped, set by _showassigndialog and read by _lab_load_longclick to
 * build the save command.
 */
public static String _vassign = "";
/**
 * Single inset view that marks the active tile; _markselected moves it from tile to tile and
 * _connection_colorlab tints or hides it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _selectionframe = null;
/**
 * Tile panel last long-tapped; _lab_load_longclick draws the selection frame on it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _vassignpnl = null;
public com.garbelio.iot2dehghan.dbclass _db = null;
/**
 * The _p_v panels are only shown or hidden by _show_picture from stored marker strings, while the
 * _p_ panels without v are the tiles whose click handlers run scenarios and which host the
 * selection frame.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p_vsleep = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_veat = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_vstudy = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_veducate = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_vtravel = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_vmusic = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_vhousework = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_vguest = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_vfavorite = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_vcinama = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_vwakeup = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_vtv = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_venter = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_vexit = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_vparty = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_vrelax = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_vholiday = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_vsenex = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_vkid = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_vgame = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_vsport = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_vprepare = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_sleep = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_eat = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_study = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_educate = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_travel = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_music = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_housework = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_guest = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_favorite = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_cinama = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_wakeup = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_tv = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_enter = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_exit = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_party = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_relax = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_holiday = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_senex = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_kid = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_game = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_sport = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_prepare = null;
/**
 * Tile captions set in _activity_create from dbclass, one per scenario code handled by the switch
 * there.
 */
public anywheresoftware.b4a.objects.LabelWrapper _l_sleep = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_eat = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_study = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_educate = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_music = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_housework = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_guest = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_favorite = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_cinama = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_tv = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_wakeup = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_enter1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_exit = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_party = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_relax = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_holiday = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_senex = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_kid = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_game = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_sport = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_prepare = null;
/**
 * The two pager pages; _bottompanel is added first, so it is the first page, and each loads its
 * own layout file.
 */
public anywheresoftware.b4a.objects.PanelWrapper _bottompanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _toppanel = null;
/**
 * Pager view covering the whole activity; _pagecontainer supplies its two pages.
 */
public de.amberhome.viewpager.AHViewPager _pageadapter = null;
public de.amberhome.viewpager.AHPageContainer _pagecontainer = null;
/**
 * Full-screen level chooser built on the first tap on the security tile; it stays uninitialized
 * until then, which _activity_keypress checks before reading its visibility.
 */
public anywheresoftware.b4a.objects.PanelWrapper _securitypanel = null;
/**
 * Parallel lists filled in _activity_create: position i of _scenarionames is the display name for
 * code i of _scenariocodes, e.g. position 8 pairs Cinema with I.
 */
public anywheresoftware.b4a.objects.collections.List _scenarionames = null;
public anywheresoftware.b4a.objects.collections.List _scenariocodes = null;
/**
 * Hidden full-screen layer with event prefix pTar5 that hosts the long-tap dialog; any touch on it
 * hides it again.
 */
public anywheresoftware.b4a.objects.PanelWrapper _overlaypanel = null;
public com.garbelio.iot2dehghan.main _mainpage = null;
public com.garbelio.iot2dehghan.func _funcmodule = null;
public com.garbelio.iot2dehghan.actsetcameraset _camerasetscreen = null;
public com.garbelio.iot2dehghan.actiphone _iphonescreen = null;
public com.garbelio.iot2dehghan.serco _sercomodule = null;
public com.garbelio.iot2dehghan.menu _menuscreen = null;
public com.garbelio.iot2dehghan.actcontrol _controlscreen = null;
public com.garbelio.iot2dehghan.actcamera _camerascreen = null;
public com.garbelio.iot2dehghan.actlogiphone _logiphonescreen = null;
public com.garbelio.iot2dehghan.actscan _scanscreen = null;
public com.garbelio.iot2dehghan.actsecuritynoti _securitynotiscreen = null;
public com.garbelio.iot2dehghan.actsetapppassword _setapppasswordscreen = null;
public com.garbelio.iot2dehghan.actsetcamera _setcamerascreen = null;
public com.garbelio.iot2dehghan.actsetchaccess _setchaccessscreen = null;
public com.garbelio.iot2dehghan.actsetchwifi _setchwifiscreen = null;
public com.garbelio.iot2dehghan.actsetconnect _setconnectscreen = null;
public com.garbelio.iot2dehghan.actsetiphone _setiphonescreen = null;
public com.garbelio.iot2dehghan.actsetiphoneset _setiphonesetscreen = null;
public com.garbelio.iot2dehghan.actsetmedia _setmediascreen = null;
public com.garbelio.iot2dehghan.actsetnotific _setnotificscreen = null;
public com.garbelio.iot2dehghan.actsetsound _setsoundscreen = null;
public com.garbelio.iot2dehghan.actuplodemp _uploadmp1screen = null;
public com.garbelio.iot2dehghan.actuplodemp4 _uploadmp4screen = null;
public com.garbelio.iot2dehghan.actusers _usersscreen = null;
public com.garbelio.iot2dehghan.firebasemessaging _firebasemessagingservice = null;
public com.garbelio.iot2dehghan.playclick _playclickmodule = null;
public com.garbelio.iot2dehghan.serrisivesms _serrisivesmsmodule = null;
public com.garbelio.iot2dehghan.service_upload _service_upload = null;
public com.garbelio.iot2dehghan.setting _settingmodule = null;
public com.garbelio.iot2dehghan.setting2 _setting2module = null;
public com.garbelio.iot2dehghan.starter _starter = null;
public com.garbelio.iot2dehghan.urls _urls = null;

/**
 * Whether the keypress and keyup subs exist, looked up on the first key event and reused
 * afterwards.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
 @Override
        public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the checks below, which compare older instances against this one.
        mostCurrent = this;
		// Only the first instance in the process creates processBA and sets the device scale;
		// later instances reuse it and instead finish an older instance still recorded in
		// previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.actscenario");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actscenario).");
				p.finish();
			}
		}
        // Events stay marked paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, so the no-title request and the
		// fullscreen flag both come first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // Drops the old activity BA reference; afterFirstLayout stores a weak reference to the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted only when startFromActivity returns true; WaitForLayout.run
        // returns at once if the layout step already ran, so a second run has no further effect.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the root layout every 5 ms until it has a measured width, then pins the layout
	 * parameters to the measured size and runs afterFirstLayout on the current instance. It stops
	 * early if that step already ran or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout parameters before activity_create adds any
			// views.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and its wrapper, then raises globals, activity_create with the
	 * first-time flag, and activity_resume in that order. Globals must come first because _globals
	 * allocates the wrappers that _activity_create initializes.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.actscenario");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the shell is told about creation and the activity wrapper is rebuilt for
        // it before the normal events run.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.iot2dehghan.actscenario", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actscenario) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create led to this instance no longer being current, for instance through
		// onPause clearing mostCurrent, resume is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actscenario) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on SDK 11 or later; any failure
        // is printed and ignored.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items added through the BA runtime; they become real menu entries only in
	 * onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick sub exists; failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
            		getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items collected, false is returned so no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    // Items flagged addToBar are placed in the action bar, again by reflection on
                    // SDK 11 or later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises <eventName>_click with its event name lowercased.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This item id is routed to the activity_actionbarhomeclick event instead of the default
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
    /**
     * The focus event is raised only when a matching sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event from the UI thread with the item title as sender.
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
    public static Class<?> getObject() {
		return actscenario.class;
	}
	/**
	 * A hook that returns true consumes the key. Otherwise, when activity_keypress exists, back on
	 * SDK 18 or later is consumed at once and handled on the next handler pass, while other keys
	 * are handled inline and reach the default only if the sub returns false.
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
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Treats a null or true result from activity_keypress as consumed; only a false result for
     * back makes it finish the activity itself.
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
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same pattern as onKeyDown with activity_keyup, but without any deferred handling of
        // back.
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
		// setIntent makes getIntent return the new intent for later code.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Does nothing before afterFirstLayout has built _activity, or for an instance that is no
        // longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actscenario) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actscenario) Pause event (activity is not paused). **");
        // activity_pause receives whether the activity is finishing as its UserClosed argument.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance kept alive in the background is remembered, so the next onCreate can
        // finish it.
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
        	// Resume is posted rather than raised inline so it runs after the current lifecycle
        	// call; ResumeMessage drops it if another instance became current meanwhile.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance through a weak reference; run does nothing unless that instance is still
     * mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actscenario) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
					}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // Results go to processBA first; the hook then receives only the request and result codes,
        // not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises globals, handled by _globals, which resets the per-instance fields; afterFirstLayout
	 * calls it before activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission, with true when its grant result equals
     * PackageManager.PERMISSION_GRANTED (0). The arrays are read at the same index, so they are
     * expected to be of equal length.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Calls initializeProcessGlobals on the package's main class by reflection; any failure, including
 * a missing class or method, is rethrown as a RuntimeException and stops activity creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }

/**
 * Builds the screen: opens the database, adds the pager with two pages loaded from layout files,
 * adds the hidden overlay, prepares the exit timer, fills the name and code lists, captions the
 * tiles and hides tiles from the stored device strings. It relies on _globals having allocated
 * every wrapper and on _process_globals having created _exittimer.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
// Stores this activity class as serco's event target.
serco._eventtarget = getObject();
mostCurrent._activity.setColor(Colors.White);
// The database must be initialized and opened before the caption and device lookups below.
mostCurrent._db._initialize(processBA);
mostCurrent._db._opendatabase();
mostCurrent._pageadapter.Initialize(mostCurrent.activityBA,"vp");
// The pager spans 0 to 100%x across and 100%y down from the top edge.
mostCurrent._activity.AddView((View)(mostCurrent._pageadapter.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pagecontainer.Initialize(mostCurrent.activityBA);
mostCurrent._pageadapter.setPageContainer(mostCurrent._pagecontainer);
mostCurrent._bottompanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._toppanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._pagecontainer.AddPage(mostCurrent._bottompanel.getObject(),"");
mostCurrent._pagecontainer.AddPage(mostCurrent._toppanel.getObject(),"");
// Layouts are loaded after their pages are added. No code here initializes the _p_ panels or _l_
// labels, so loading these layouts is what attaches views to those fields.
mostCurrent._bottompanel.LoadLayout("senariolayout",mostCurrent.activityBA);
mostCurrent._toppanel.LoadLayout("senariolayout1",mostCurrent.activityBA);
// Touches on the overlay raise pTar5 events, handled by _ptar5_touch; the 20 dip elevation draws
// it over the pager.
mostCurrent._overlaypanel.Initialize(mostCurrent.activityBA,"pTar5");
mostCurrent._activity.AddView((View)(mostCurrent._overlaypanel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._overlaypanel.getObject()))),-1728053248,Common.DipToCurrent((int) (10)));
mostCurrent._overlaypanel.setElevation((float) (Common.DipToCurrent((int) (20))));
mostCurrent._overlaypanel.setVisible(false);
// Disabled right after setup; only a security-level click enables it.
_exittimer.Initialize(processBA,"timerexit",(long) (300));
_exittimer.setEnabled(false);
mostCurrent._scenarionames.Initialize();
mostCurrent._scenariocodes.Initialize();
// Both lists hold 24 entries and must keep the same order, since positions pair each name with its
// code.
mostCurrent._scenarionames.AddAll(Common.ArrayToList(new String[]{"My Favorite","Exit","Enter","Prepare","Travel","Sleep","Wake up","Guest","Cinema","Eat","Party","Relaxation","Game","Study","Educate","Kid","Music","Television","Sport","After Sleep","Pre Enter","House Work","Holiday","Security & Exit"}));
mostCurrent._scenariocodes.AddAll(Common.ArrayToList(new String[]{"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","U","V","a","b","W"}));
// label each scenario tile with its stored name
{
final int step5 = 1;
// Runs over positions 0 to size-1, here 0 to 23.
final int limit5 = (int) (mostCurrent._scenarionames.getSize()-1);
for (int _i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i += step5) {
String _code = BA.ObjectToString(mostCurrent._scenariocodes.Get(_i));
switch (BA.switchObjectToInt(_code,"b","L","K","B","C","R","G","I","A","H","a","Q","O","N","J","F","W","D","S","M","P")) {
case 0: {
mostCurrent._l_holiday.setText(BA.ObjectToCharSequence(mostCurrent._db._selectscenario_ns(_code,BA.ObjectToString(mostCurrent._scenarionames.Get(_i)))));
 break; }
case 1: {
mostCurrent._l_relax.setText(BA.ObjectToCharSequence(mostCurrent._db._selectscenario_ns(_code,BA.ObjectToString(mostCurrent._scenarionames.Get(_i)))));
 break; }
case 2: {
mostCurrent._l_party.setText(BA.ObjectToCharSequence(mostCurrent._db._selectscenario_ns(_code,BA.ObjectToString(mostCurrent._scenarionames.Get(_i)))));
 break; }
case 3: {
mostCurrent._l_exit.setText(BA.ObjectToCharSequence(mostCurrent._db._selectscenario_ns(_code,BA.ObjectToString(mostCurrent._scenarionames.Get(_i)))));
 break; }
case 4: {
mostCurrent._l_enter1.setText(BA.ObjectToCharSequence(mostCurrent._db._selectscenario_ns(_code,BA.ObjectToString(mostCurrent._scenarionames.Get(_i)))));
 break; }
case 5: {
mostCurrent._l_tv.setText(BA.ObjectToCharSequence(mostCurrent._db._selectscenario_ns(_code,BA.ObjectToString(mostCurrent._scenarionames.Get(_i)))));
 break; }
case 6: {
mostCurrent._l_wakeup.setText(BA.ObjectToCharSequence(mostCurrent._db._selectscenario_ns(_code,BA.ObjectToString(mostCurrent._scenarionames.Get(_i)))));
 break; }
case 7: {
mostCurrent._l_cinama.setText(BA.ObjectToCharSequence(mostCurrent._db._selectscenario_ns(_code,BA.ObjectToString(mostCurrent._scenarionames.Get(_i)))));
 break; }
case 8: {
mostCurrent._l_favorite.setText(BA.ObjectToCharSequence(mostCurrent._db._selectscenario_ns(_code,BA.ObjectToString(mostCurrent._scenarionames.Get(_i)))));
 break; }
case 9: {
mostCurrent._l_guest.setText(BA.ObjectToCharSequence(mostCurrent._db._selectscenario_ns(_code,BA.ObjectToString(mostCurrent._scenarionames.Get(_i)))));
 break; }
case 10: {
mostCurrent._l_housework.setText(BA.ObjectToCharSequence(mostCurrent._db._selectscenario_ns(_code,BA.ObjectToString(mostCurrent._scenarionames.Get(_i)))));
 break; }
case 11: {
mostCurrent._l_music.setText(BA.ObjectToCharSequence(mostCurrent._db._selectscenario_ns(_code,BA.ObjectToString(mostCurrent._scenarionames.Get(_i)))));
 break; }
case 12: {
mostCurrent._l_educate.setText(BA.ObjectToCharSequence(mostCurrent._db._selectscenario_ns(_code,BA.ObjectToString(mostCurrent._scenarionames.Get(_i)))));
 break; }
case 13: {
mostCurrent._l_study.setText(BA.ObjectToCharSequence(mostCurrent._db._selectscenario_ns(_code,BA.ObjectToString(mostCurrent._scenarionames.Get(_i)))));
 break; }
case 14: {
mostCurrent._l_eat.setText(BA.ObjectToCharSequence(mostCurrent._db._selectscenario_ns(_code,BA.ObjectToString(mostCurrent._scenarionames.Get(_i)))));
 break; }
case 15: {
mostCurrent._l_sleep.setText(BA.ObjectToCharSequence(mostCurrent._db._selectscenario_ns(_code,BA.ObjectToString(mostCurrent._scenarionames.Get(_i)))));
 break; }
case 16: {
mostCurrent._l_senex.setText(BA.ObjectToCharSequence(mostCurrent._db._selectscenario_ns(_code,BA.ObjectToString(mostCurrent._scenarionames.Get(_i)))));
 break; }
case 17: {
mostCurrent._l_prepare.setText(BA.ObjectToCharSequence(mostCurrent._db._selectscenario_ns(_code,BA.ObjectToString(mostCurrent._scenarionames.Get(_i)))));
 break; }
case 18: {
mostCurrent._l_sport.setText(BA.ObjectToCharSequence(mostCurrent._db._selectscenario_ns(_code,BA.ObjectToString(mostCurrent._scenarionames.Get(_i)))));
 break; }
case 19: {
mostCurrent._l_game.setText(BA.ObjectToCharSequence(mostCurrent._db._selectscenario_ns(_code,BA.ObjectToString(mostCurrent._scenarionames.Get(_i)))));
 break; }
case 20: {
mostCurrent._l_kid.setText(BA.ObjectToCharSequence(mostCurrent._db._selectscenario_ns(_code,BA.ObjectToString(mostCurrent._scenarionames.Get(_i)))));
 break; }
default: {
Common.LogImpl("236503654","Larger than 9",0);
 break; }
}
;
 }
};
// The security string affects only the security tile: a value starting 1;; or 2;; leaves the tile
// as the layout set it, and any other value shows it unless it contains #W#.
String _security = mostCurrent._db._getdevice("security");
Common.LogImpl("236503659",_security,0);
if (_security.startsWith("1;;") || _security.startsWith("2;;")) {
 }else {
_show_picture(mostCurrent._p_vsenex,_security,"#W#");
 };
String _strads = mostCurrent._db._getdevice("scenario");
Common.LogImpl("236503667","strADSCS: "+_strads,0);
// A scenario string starting 1;; skips every tile update below, leaving the layout's visibility as
// it was.
if (_strads.startsWith("1;;")) { 
if (true) return "";
 };
// a tile is shown only when its marker is absent from the stored scenario string
_show_picture(mostCurrent._p_vtravel,_strads,"#E#");
// With a stored string such as #E##b#, this call and the travel call before it hide their tiles,
// and every other call below shows its tile.
_show_picture(mostCurrent._p_vholiday,_strads,"#b#");
_show_picture(mostCurrent._p_vrelax,_strads,"#L#");
_show_picture(mostCurrent._p_vparty,_strads,"#K#");
_show_picture(mostCurrent._p_vexit,_strads,"#B#");
_show_picture(mostCurrent._p_venter,_strads,"#C#");
_show_picture(mostCurrent._p_vtv,_strads,"#R#");
_show_picture(mostCurrent._p_vwakeup,_strads,"#G#");
_show_picture(mostCurrent._p_vcinama,_strads,"#I#");
_show_picture(mostCurrent._p_vfavorite,_strads,"#A#");
_show_picture(mostCurrent._p_vguest,_strads,"#H#");
_show_picture(mostCurrent._p_vhousework,_strads,"#a#");
_show_picture(mostCurrent._p_vmusic,_strads,"#Q#");
_show_picture(mostCurrent._p_veducate,_strads,"#O#");
_show_picture(mostCurrent._p_vstudy,_strads,"#N#");
_show_picture(mostCurrent._p_veat,_strads,"#J#");
_show_picture(mostCurrent._p_vsleep,_strads,"#F#");
_show_picture(mostCurrent._p_vprepare,_strads,"#D#");
_show_picture(mostCurrent._p_vsport,_strads,"#S#");
_show_picture(mostCurrent._p_vgame,_strads,"#M#");
_show_picture(mostCurrent._p_vkid,_strads,"#P#");
return "";
}
/**
 * Returns true for back, so back is reported as consumed while this sub exists, and runDirectly
 * never finishes the screen itself; other keys are passed on. Back first closes a visible
 * security panel; otherwise it closes this screen and opens the menu.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
// The security panel stays uninitialized until the security tile is first tapped, so IsInitialized
// guards the visibility check.
if (mostCurrent._securitypanel.IsInitialized() && mostCurrent._securitypanel.getVisible()) { 
mostCurrent._securitypanel.setVisible(false);
 }else {
mostCurrent._activity.Finish();
// Back from this screen therefore always lands on the menu screen unless the chooser was open.
Common.StartActivity(processBA,menu.getObject());
 };
 };
return _keycode==KeyCodes.KEYCODE_BACK;
}
/**
 * Clears the shared foreground flag in main whenever this screen pauses.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
main._mainready = false;
return "";
}
public static String  _activity_resume() throws Exception{
// When the stored startService2 setting reads -1 the menu screen is started; this screen stays
// open and _mainready is set either way.
if ((func._readsetting(mostCurrent.activityBA,"startService2")).equals(BA.NumberToString(-1))) { 
Common.StartActivity(processBA,menu.getObject());};
main._mainready = true;
return "";
}
/**
 * Shows the panel when _text does not occur in _devicename and hides it otherwise; e.g. with
 * #E##F#, the marker #F# hides and #A# shows. The # delimiters stop one code matching inside
 * another, and indexOf is case-sensitive, so #a# and #A# stay distinct.
 */
public static String  _show_picture(PanelWrapper _pannel,String _devicename,String _text) throws Exception{
if (_devicename.indexOf(_text)==-1) { 
_pannel.setVisible(true);
 }else {
_pannel.setVisible(false);
 };
return "";
}
public static String  _sendscenario() throws Exception{
// Hands the command built by _buildscenariocommand to serco's sendWifiGprs, passing this activity
// class as the last argument.
Common.CallSubNew3(processBA,serco.getObject(),"sendWifiGprs",_buildscenariocommand(),getObject());
return "";
}
public static String  _connection_callsms() throws Exception{
// Defers to _sendpansms through CallSubDelayed, which runs it on this activity once the activity
// can handle events.
Common.CallSubDelayed(processBA,getObject(),"sendPanSMS");
return "";
}
public static String  _connection_colorlab(int _clr) throws Exception{
// Any exception is stored as the last exception and logged, so a failed tint never propagates to
// the caller.
try {
// Nothing happens until a tile has been marked. The value compared first hides the frame; red and
// green show it with their own tint colors, and any other value shows it with its existing color.
if (mostCurrent._selectionframe.IsInitialized()) { 
if (_clr==-2500135) { 
mostCurrent._selectionframe.setVisible(false);
 }else {
mostCurrent._selectionframe.setVisible(true);
if (_clr==Colors.Red) { 
mostCurrent._selectionframe.setColor(-1711341568);
 }else if(_clr==Colors.Green) { 
mostCurrent._selectionframe.setColor(-1727987968);
 };
 };
 };
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
Common.LogImpl("238993937",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _dilsms_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
// The dialog is dismissed for every button; only the positive one triggers serco's send2SMS.
_dialog.Dismiss();
if (_action.equals(MaterialDialogWrapper.ACTION_POSITIVE)) { 
Common.CallSubNew(processBA,serco.getObject(),"send2SMS");
 };
return "";
}
/**
 * Gives each new instance fresh wrappers and clears the selected code, assign code and security
 * level; _exittimer is not touched here. Runs before _activity_create on every creation.
 */
public static String  _globals() throws Exception{
_selectedscenario = "";
_vassign = "";
mostCurrent._selectionframe = new PanelWrapper();
mostCurrent._vassignpnl = new PanelWrapper();
mostCurrent._db = new dbclass();
mostCurrent._p_vsleep = new PanelWrapper();
mostCurrent._p_veat = new PanelWrapper();
mostCurrent._p_vstudy = new PanelWrapper();
mostCurrent._p_veducate = new PanelWrapper();
mostCurrent._p_vtravel = new PanelWrapper();
mostCurrent._p_vmusic = new PanelWrapper();
mostCurrent._p_vhousework = new PanelWrapper();
mostCurrent._p_vguest = new PanelWrapper();
mostCurrent._p_vfavorite = new PanelWrapper();
mostCurrent._p_vcinama = new PanelWrapper();
mostCurrent._p_vwakeup = new PanelWrapper();
mostCurrent._p_vtv = new PanelWrapper();
mostCurrent._p_venter = new PanelWrapper();
mostCurrent._p_vexit = new PanelWrapper();
mostCurrent._p_vparty = new PanelWrapper();
mostCurrent._p_vrelax = new PanelWrapper();
mostCurrent._p_vholiday = new PanelWrapper();
mostCurrent._p_vsenex = new PanelWrapper();
mostCurrent._p_vkid = new PanelWrapper();
mostCurrent._p_vgame = new PanelWrapper();
mostCurrent._p_vsport = new PanelWrapper();
mostCurrent._p_vprepare = new PanelWrapper();
mostCurrent._p_sleep = new PanelWrapper();
mostCurrent._p_eat = new PanelWrapper();
mostCurrent._p_study = new PanelWrapper();
mostCurrent._p_educate = new PanelWrapper();
mostCurrent._p_travel = new PanelWrapper();
mostCurrent._p_music = new PanelWrapper();
mostCurrent._p_housework = new PanelWrapper();
mostCurrent._p_guest = new PanelWrapper();
mostCurrent._p_favorite = new PanelWrapper();
mostCurrent._p_cinama = new PanelWrapper();
mostCurrent._p_wakeup = new PanelWrapper();
mostCurrent._p_tv = new PanelWrapper();
mostCurrent._p_enter = new PanelWrapper();
mostCurrent._p_exit = new PanelWrapper();
mostCurrent._p_party = new PanelWrapper();
mostCurrent._p_relax = new PanelWrapper();
mostCurrent._p_holiday = new PanelWrapper();
mostCurrent._p_senex = new PanelWrapper();
mostCurrent._p_kid = new PanelWrapper();
mostCurrent._p_game = new PanelWrapper();
mostCurrent._p_sport = new PanelWrapper();
mostCurrent._p_prepare = new PanelWrapper();
mostCurrent._l_sleep = new LabelWrapper();
mostCurrent._l_eat = new LabelWrapper();
mostCurrent._l_study = new LabelWrapper();
mostCurrent._l_educate = new LabelWrapper();
mostCurrent._l_music = new LabelWrapper();
mostCurrent._l_housework = new LabelWrapper();
mostCurrent._l_guest = new LabelWrapper();
mostCurrent._l_favorite = new LabelWrapper();
mostCurrent._l_cinama = new LabelWrapper();
mostCurrent._l_tv = new LabelWrapper();
mostCurrent._l_wakeup = new LabelWrapper();
mostCurrent._l_enter1 = new LabelWrapper();
mostCurrent._l_exit = new LabelWrapper();
mostCurrent._l_party = new LabelWrapper();
mostCurrent._l_relax = new LabelWrapper();
mostCurrent._l_holiday = new LabelWrapper();
mostCurrent._l_senex = new LabelWrapper();
mostCurrent._l_kid = new LabelWrapper();
mostCurrent._l_game = new LabelWrapper();
mostCurrent._l_sport = new LabelWrapper();
mostCurrent._l_prepare = new LabelWrapper();
mostCurrent._bottompanel = new PanelWrapper();
mostCurrent._toppanel = new PanelWrapper();
mostCurrent._pageadapter = new AHViewPager();
mostCurrent._pagecontainer = new AHPageContainer();
mostCurrent._securitypanel = new PanelWrapper();
mostCurrent._scenarionames = new List();
mostCurrent._scenariocodes = new List();
mostCurrent._overlaypanel = new PanelWrapper();
_securitylevel = "";
return "";
}
/**
 * Moves the one selection frame: removes it from the previous tile, reinitializes it and adds it
 * inset by 3%x on every side. On a 1080 px wide screen 3%x is about 32 px and 6%x about 65 px, so
 * a 300 px tile gets a frame about 235 px across. It stays transparent until _connection_colorlab
 * tints it.
 */
public static String  _markselected(PanelWrapper _panel) throws Exception{
if (mostCurrent._selectionframe.IsInitialized()) { 
mostCurrent._selectionframe.RemoveView();};
mostCurrent._selectionframe.Initialize(mostCurrent.activityBA,"");
_panel.AddView((View)(mostCurrent._selectionframe.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_panel.getWidth()-Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),(int) (_panel.getHeight()-Common.PerXToCurrent((float) (6),mostCurrent.activityBA)));
mostCurrent._selectionframe.setColor(Colors.Transparent);
return "";
}
/**
 * The code must be stored before _sendscenario runs, because _buildscenariocommand reads
 * _selectedscenario.
 */
public static String  _runscenario(PanelWrapper _pannel,String _scenario) throws Exception{
_markselected(_pannel);
_selectedscenario = _scenario;
_sendscenario();
return "";
}
/**
 * Adds a rounded panel 50%x wide and 45 dip tall holding a centered bold white label; the panel's
 * events use the _eventname prefix. Top comes before left in the parameters, while AddView takes
 * left first.
 */
public static String  _addbutton(String _eventname,String _text,int _top,int _left,PanelWrapper _pannel) throws Exception{
PanelWrapper _panlebtn = null;
LabelWrapper _textlabel = null;
_panlebtn = new PanelWrapper();
_textlabel = new LabelWrapper();
_panlebtn.Initialize(mostCurrent.activityBA,_eventname);
_textlabel.Initialize(mostCurrent.activityBA,"");
_pannel.AddView((View)(_panlebtn.getObject()),_left,_top,Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
_panlebtn.AddView((View)(_textlabel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
_panlebtn.setBackground(func._roundeddrawable(mostCurrent.activityBA,(float) (100)).getObject());
_textlabel.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),TypefaceWrapper.STYLE_BOLD));
_textlabel.setText(BA.ObjectToCharSequence(_text));
_textlabel.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_textlabel.setTextColor(Colors.White);
func._settextsize(mostCurrent.activityBA,_textlabel,(int) (14));
func._setripple_app(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_textlabel.getObject()))));
return "";
}
/**
 * Handles the Load & Save button added by _showassigndialog: hides the overlay, marks the
 * long-tapped tile and sends $ENAR + code + S#, e.g. $ENARJS# after a long tap on the eat tile.
 */
public static String  _lab_load_longclick() throws Exception{
String _strsend = "";
mostCurrent._overlaypanel.setVisible(false);
_markselected(mostCurrent._vassignpnl);
_strsend = "$ENAR"+_vassign+"S#";
Common.CallSubNew3(processBA,serco.getObject(),"sendWifiGprs",_strsend,getObject());
return "";
}
/**
 * Each level stores its letter, marks the security tile and sends the exit code B as $ENARB1#; 300
 * ms later the timer tick sends the level, here $SHECU1#.
 */
public static String  _labhig_click() throws Exception{
_securitylevel = "H";
_markselected(mostCurrent._p_senex);
_exittimer.setEnabled(true);
_selectedscenario = "B";
_sendscenario();
mostCurrent._securitypanel.setVisible(false);
return "";
}
/**
 * Same as High with L, so the delayed command is $SLECU1#.
 */
public static String  _lablow_click() throws Exception{
_securitylevel = "L";
_markselected(mostCurrent._p_senex);
_exittimer.setEnabled(true);
_selectedscenario = "B";
_sendscenario();
mostCurrent._securitypanel.setVisible(false);
return "";
}
/**
 * Same as the other levels with M, giving $SMECU1#; the timer is enabled after sending rather than
 * before, but both steps happen within this one handler.
 */
public static String  _labmed_click() throws Exception{
_securitylevel = "M";
_markselected(mostCurrent._p_senex);
_selectedscenario = "B";
_sendscenario();
_exittimer.setEnabled(true);
mostCurrent._securitypanel.setVisible(false);
return "";
}
/**
 * Records the code and tile, clears any previous dialog from the overlay and builds a white box
 * with the scenario name and a Load & Save button. The name is looked up by the code's position in
 * _scenariocodes, e.g. F at position 5 gives Sleep; every code passed by the long-tap handlers is
 * in that list.
 */
public static String  _showassigndialog(PanelWrapper _pannel,String _itemid) throws Exception{
PanelWrapper _pan_taeed = null;
ColorDrawable _cd = null;
LabelWrapper _lab_text = null;
_vassign = _itemid;
mostCurrent._vassignpnl = _pannel;
mostCurrent._overlaypanel.RemoveAllViews();
mostCurrent._overlaypanel.setVisible(true);
_pan_taeed = new PanelWrapper();
_pan_taeed.Initialize(mostCurrent.activityBA,"pan_taeed");
// centered vertically inside the overlay
double _halfheight = mostCurrent._overlaypanel.getHeight() / 2.0;
// Example: an 800 px overlay at density 1 gives a top of 400 - 75 = 325 and, with the 120 dip
// height, a bottom at 445.
double _offset = Common.DipToCurrent((int) (75));
mostCurrent._overlaypanel.AddView((View)(_pan_taeed.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_halfheight-_offset),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (120)));
_cd = new ColorDrawable();
// White fill, 6 dip corners and a zero-width border.
_cd.Initialize2(Colors.White,Common.DipToCurrent((int) (6)),Common.DipToCurrent((int) (0)),-12627531);
_pan_taeed.setBackground(_cd.getObject());
_lab_text = new LabelWrapper();
_lab_text.Initialize(mostCurrent.activityBA,"");
_pan_taeed.AddView((View)(_lab_text.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.DipToCurrent((int) (10)),Common.PerXToCurrent((float) (60),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
_lab_text.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),TypefaceWrapper.STYLE_BOLD));
_lab_text.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_lab_text.setTextColor(Colors.Black);
_lab_text.setText(BA.ObjectToCharSequence(mostCurrent._scenarionames.Get(mostCurrent._scenariocodes.IndexOf(_itemid))));
_lab_text.setTextSize((float) (15));
_addbutton("lab_Load","Load & Save",Common.DipToCurrent((int) (65)),Common.PerXToCurrent((float) (15),mostCurrent.activityBA),_pan_taeed);
return "";
}
/**
 * Each tile below follows one pattern: a tap runs the tile's scenario code and a long tap opens
 * the save dialog for the same code, so changing a tile's code means changing both handlers.
 */
public static String  _p_cinama_click() throws Exception{
_runscenario(mostCurrent._p_cinama,"I");
return "";
}
public static String  _p_cinama_longclick() throws Exception{
_showassigndialog(mostCurrent._p_cinama,"I");
return "";
}
public static String  _p_eat_click() throws Exception{
_runscenario(mostCurrent._p_eat,"J");
return "";
}
public static String  _p_eat_longclick() throws Exception{
_showassigndialog(mostCurrent._p_eat,"J");
return "";
}
public static String  _p_educate_click() throws Exception{
_runscenario(mostCurrent._p_educate,"O");
return "";
}
public static String  _p_educate_longclick() throws Exception{
_showassigndialog(mostCurrent._p_educate,"O");
return "";
}
public static String  _p_enter_click() throws Exception{
_runscenario(mostCurrent._p_enter,"C");
return "";
}
public static String  _p_enter_longclick() throws Exception{
_showassigndialog(mostCurrent._p_enter,"C");
return "";
}
/**
 * The exit tile sends B, the same code the three security levels send.
 */
public static String  _p_exit_click() throws Exception{
_runscenario(mostCurrent._p_exit,"B");
return "";
}
public static String  _p_exit_longclick() throws Exception{
_showassigndialog(mostCurrent._p_exit,"B");
return "";
}
public static String  _p_favorite_click() throws Exception{
_runscenario(mostCurrent._p_favorite,"A");
return "";
}
public static String  _p_favorite_longclick() throws Exception{
_showassigndialog(mostCurrent._p_favorite,"A");
return "";
}
public static String  _p_game_click() throws Exception{
_runscenario(mostCurrent._p_game,"M");
return "";
}
public static String  _p_game_longclick() throws Exception{
_showassigndialog(mostCurrent._p_game,"M");
return "";
}
public static String  _p_guest_click() throws Exception{
_runscenario(mostCurrent._p_guest,"H");
return "";
}
public static String  _p_guest_longclick() throws Exception{
_showassigndialog(mostCurrent._p_guest,"H");
return "";
}
/**
 * Holiday and house work use lowercase b and a, kept apart from exit B and favorite A because
 * every comparison here is case-sensitive.
 */
public static String  _p_holiday_click() throws Exception{
_runscenario(mostCurrent._p_holiday,"b");
return "";
}
public static String  _p_holiday_longclick() throws Exception{
_showassigndialog(mostCurrent._p_holiday,"b");
return "";
}
public static String  _p_housework_click() throws Exception{
_runscenario(mostCurrent._p_housework,"a");
return "";
}
public static String  _p_housework_longclick() throws Exception{
_showassigndialog(mostCurrent._p_housework,"a");
return "";
}
public static String  _p_kid_click() throws Exception{
_runscenario(mostCurrent._p_kid,"P");
return "";
}
public static String  _p_kid_longclick() throws Exception{
_showassigndialog(mostCurrent._p_kid,"P");
return "";
}
public static String  _p_music_click() throws Exception{
_runscenario(mostCurrent._p_music,"Q");
return "";
}
public static String  _p_music_longclick() throws Exception{
_showassigndialog(mostCurrent._p_music,"Q");
return "";
}
public static String  _p_party_click() throws Exception{
_runscenario(mostCurrent._p_party,"K");
return "";
}
public static String  _p_party_longclick() throws Exception{
_showassigndialog(mostCurrent._p_party,"K");
return "";
}
public static String  _p_prepare_click() throws Exception{
_runscenario(mostCurrent._p_prepare,"D");
return "";
}
public static String  _p_prepare_longclick() throws Exception{
_showassigndialog(mostCurrent._p_prepare,"D");
return "";
}
public static String  _p_relax_click() throws Exception{
_runscenario(mostCurrent._p_relax,"L");
return "";
}
public static String  _p_relax_longclick() throws Exception{
_showassigndialog(mostCurrent._p_relax,"L");
return "";
}
/**
 * The security tile has no scenario code and no long-tap handler of its own; a tap opens the level
 * chooser instead.
 */
public static String  _p_senex_click() throws Exception{
_showsecuritychoice();
return "";
}
public static String  _p_sleep_click() throws Exception{
_runscenario(mostCurrent._p_sleep,"F");
return "";
}
public static String  _p_sleep_longclick() throws Exception{
_showassigndialog(mostCurrent._p_sleep,"F");
return "";
}
public static String  _p_sport_click() throws Exception{
_runscenario(mostCurrent._p_sport,"S");
return "";
}
public static String  _p_sport_longclick() throws Exception{
_showassigndialog(mostCurrent._p_sport,"S");
return "";
}
public static String  _p_study_click() throws Exception{
_runscenario(mostCurrent._p_study,"N");
return "";
}
public static String  _p_study_longclick() throws Exception{
_showassigndialog(mostCurrent._p_study,"N");
return "";
}
public static String  _p_travel_click() throws Exception{
_runscenario(mostCurrent._p_travel,"E");
return "";
}
public static String  _p_travel_longclick() throws Exception{
_showassigndialog(mostCurrent._p_travel,"E");
return "";
}
public static String  _p_tv_click() throws Exception{
_runscenario(mostCurrent._p_tv,"R");
return "";
}
public static String  _p_tv_longclick() throws Exception{
_showassigndialog(mostCurrent._p_tv,"R");
return "";
}
public static String  _p_wakeup_click() throws Exception{
_runscenario(mostCurrent._p_wakeup,"G");
return "";
}
public static String  _p_wakeup_longclick() throws Exception{
_showassigndialog(mostCurrent._p_wakeup,"G");
return "";
}
/**
 * Touch handler for the dialog box built in _showassigndialog; it takes no action.
 */
public static String  _pan_taeed_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _panas_click() throws Exception{
// Shows a Not Access message over the activity view.
func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._activity.getObject()))),"Not Access");
return "";
}
public static String  _pancho_click() throws Exception{
// Tapping the chooser background (prefix panCho) hides it without choosing a level.
mostCurrent._securitypanel.setVisible(false);
return "";
}
public static String  _process_globals() throws Exception{
// Creates the shared timer; _activity_create initializes it, so this must have run before
// activity_create.
_exittimer = new Timer();
return "";
}
public static String  _ptar5_touch(int _action,float _x,float _y) throws Exception{
// Any touch action on the overlay hides it, which closes the save dialog without sending anything.
mostCurrent._overlaypanel.setVisible(false);
return "";
}
/**
 * Builds $ENAR + code + 1#, e.g. $ENARI1# for the cinema tile, and logs it.
 */
public static String  _buildscenariocommand() throws Exception{
String _strsend = "";
_strsend = "$ENAR"+_selectedscenario+"1#";
Common.LogImpl("238928388",_strsend,0);
return _strsend;
}
/**
 * Builds and shows a Yes/No dialog whose button events use the dilSMS prefix and reach
 * _dilsms_buttonpressed.
 */
public static String  _sendpansms() throws Exception{
MaterialDialogBuilderWrapper _builder = new MaterialDialogBuilderWrapper();
_builder.Initialize(mostCurrent.activityBA,"dilSMS");
_builder.Title(BA.ObjectToCharSequence("Send SMS"));
_builder.Content(BA.ObjectToCharSequence("Are you sure to send SMS?"));
_builder.PositiveText(BA.ObjectToCharSequence("Yes")).NegativeText(BA.ObjectToCharSequence("No"));
_builder.Typeface(main._apptypeface.getObject(),main._apptypeface.getObject());
_builder.BackgroundColor(Colors.White);
_builder.ItemsColor(Colors.Black);
_builder.NegativeColor(Colors.Red);
_builder.NeutralColor(Colors.Red);
_builder.PositiveColor(Colors.Red);
_builder.ButtonRippleColor(Colors.Black);
_builder.TitleColor(Colors.Black);
_builder.ContentColor(Colors.Black);
_builder.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_builder.TitleGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_builder.ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_builder.Show();
return "";
}
public static String  _showsecuritychoice() throws Exception{
// The first call creates the chooser over the whole activity and leaves it visible; later calls
// only make it visible again. Each label's event prefix (labLow, labMed, labHig) routes its clicks
// to the matching handler above.
if (!mostCurrent._securitypanel.IsInitialized()) { 
mostCurrent._securitypanel.Initialize(mostCurrent.activityBA,"panCho");
mostCurrent._activity.AddView((View)(mostCurrent._securitypanel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._securitypanel.getObject()))),1726934766,Common.DipToCurrent((int) (10)));
PanelWrapper _panmusic = new PanelWrapper();
_panmusic.Initialize(mostCurrent.activityBA,"panMusic");
// The box is 165 dip tall with its top at 50%y minus 82 dip; on an 800 px screen at density 1 it
// spans 318 to 483 px.
mostCurrent._securitypanel.AddView((View)(_panmusic.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-Common.DipToCurrent((int) (82))),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (165)));
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_panmusic.getObject()))),Colors.White,Common.DipToCurrent((int) (10)));
LabelWrapper _lablow = new LabelWrapper();
LabelWrapper _labmed = new LabelWrapper();
LabelWrapper _labhig = new LabelWrapper();
_lablow.Initialize(mostCurrent.activityBA,"labLow");
_labmed.Initialize(mostCurrent.activityBA,"labMed");
_labhig.Initialize(mostCurrent.activityBA,"labHig");
// Labels sit at 10, 60 and 110 dip, each 45 dip tall, leaving 5 dip gaps inside the 165 dip box.
_panmusic.AddView((View)(_lablow.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.DipToCurrent((int) (10)),Common.PerXToCurrent((float) (60),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
_panmusic.AddView((View)(_labmed.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.DipToCurrent((int) (60)),Common.PerXToCurrent((float) (60),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
_panmusic.AddView((View)(_labhig.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.DipToCurrent((int) (110)),Common.PerXToCurrent((float) (60),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
_lablow.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),TypefaceWrapper.STYLE_BOLD));
_lablow.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_lablow.setTextColor(Colors.White);
_lablow.setText(BA.ObjectToCharSequence("Low Security"));
_lablow.setTextSize((float) (14));
_labmed.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),TypefaceWrapper.STYLE_BOLD));
_labmed.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_labmed.setTextColor(Colors.White);
_labmed.setText(BA.ObjectToCharSequence("Medium Security"));
_labmed.setTextSize((float) (14));
_labhig.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),TypefaceWrapper.STYLE_BOLD));
_labhig.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_labhig.setTextColor(Colors.White);
_labhig.setText(BA.ObjectToCharSequence("High Security"));
_labhig.setTextSize((float) (14));
// All three labels get the same normal and pressed colors with 10 dip corners.
func._color_pressed(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lablow.getObject()))),-16111297,-16167811,Common.DipToCurrent((int) (10)));
func._color_pressed(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_labmed.getObject()))),-16111297,-16167811,Common.DipToCurrent((int) (10)));
func._color_pressed(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_labhig.getObject()))),-16111297,-16167811,Common.DipToCurrent((int) (10)));
 }else {
mostCurrent._securitypanel.setVisible(true);
 };
return "";
}
public static String  _timerexit_tick() throws Exception{
String _strsend = "";
// Disabling the timer first makes each level choice produce one tick, which sends $S + level +
// ECU1#.
_exittimer.setEnabled(false);
_strsend = "$S"+_securitylevel+"ECU1#";
Common.CallSubNew3(processBA,serco.getObject(),"sendWifiGprs",_strsend,getObject());
return "";
}
}
