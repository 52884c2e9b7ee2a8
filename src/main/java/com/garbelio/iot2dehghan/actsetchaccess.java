/*
 * A screen for changing a device's access point. The user enters a new access point name, a new
 * password with its confirmation, and a stored access point password. A valid form is sent as a
 * "changeAP;name;password" command through serco. A one-second timer then hides the progress
 * dialog, reports success and exits the app. The lifecycle methods build one process-wide BA, poll
 * until the root layout has a size, then raise globals, activity_create and activity_resume in
 * that order. The static event subs reach the live instance through the shared mostCurrent field.
 */
package com.garbelio.iot2dehghan;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;

import de.amberhome.objects.appcompat.ACEditTextWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Most state here is static because the generated event subs are static methods. They get to views
 * and wrappers through mostCurrent, so they assume an instance is alive and current when they run.
 */
public class actsetchaccess extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause only when dontPause is false. Every
	 * static sub below dereferences it without a null check.
	 */
	public static actsetchaccess mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a non-zero width. It stops afterFirstLayout from
	 * running twice for the same creation, and onCreate resets it.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. Its value is passed as
	 * the FirstTime argument and also decides whether the SHELL event is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process, on the first onCreate that finds it null. It outlives single
	 * activity instances, and every event raised by this class goes through it.
	 */
	public static BA processBA;
	/**
	 * Built per instance in afterFirstLayout, so it stays null while creation waits for layout;
	 * onResume relies on that null to skip its own resume message.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem and read in order by onCreateOptionsMenu; it stays null when
     * no item is ever added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both flags are read in onCreate before setContentView, because window features must be
	 * requested before content is set.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark
     * processBA paused.
     */
    public static boolean dontPause;
    /**
     * Created in _process_globals and set up in _activity_create with a 1000 ms interval and the
     * event prefix timerSucssec. It is enabled only after a command is sent, and its tick handler
     * disables it again.
     */
    public static Timer _successtimer;
    /**
     * Null until the first key press, then caches whether an activity_keypress sub exists, so the
     * lookup runs once per instance; onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first creation in the process builds processBA, using the application context
		// so the shared object does not hold this activity. The device scale is set once at the
		// same time.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.actsetchaccess");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actsetchaccess).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises the resume event for this instance.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature throws if content is already set, which is why these window calls come
		// before the layout is created.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        // Drops the previous instance's activity BA until afterFirstLayout stores a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout below runs afterFirstLayout for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is handed to the starter helper. Only when the call returns true is it
        // posted here after 5 ms; otherwise it is not posted from this method.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a measured width, then runs afterFirstLayout
	 * once. For example, a first run that sees width 0 reposts itself, and a later run that sees
	 * 1080 proceeds.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops quietly if layout work already ran or the activity paused and cleared
			// mostCurrent in the meantime.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the measured size into the layout params so later percentage-based placement
			// uses these fixed values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The order matters. The activity BA and wrapper are created first, then process globals and
	 * _globals, and only then activity_create, which calls Initialize on the wrappers that
	 * _globals allocates.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while layout was pending; the stale one does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.actsetchaccess");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views that activity_create adds.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode raises SHELL and CREATE events and then rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.iot2dehghan.actsetchaccess", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Without _globals, the panel and edit-text fields used by _activity_create would still be
        // null when it calls Initialize on them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actsetchaccess) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared right after the create event, so later creations in the same process pass
		// FirstTime false.
		isFirst = false;
		// activity_create may have let another instance become current; in that case this one
		// skips the resume event.
		if (this != mostCurrent)
			return;
        // Resume is raised here because the earlier onResume ran while activityBA was null and did
        // not post a resume message.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actsetchaccess) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection on API 11 and above so that menu items added during create are
        // rebuilt into the options menu.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items keep insertion order, which is the order onCreateOptionsMenu adds them to the menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled through reflection, and only when an
            // activity_actionbarhomeclick sub exists to handle it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);   
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true takes over menu creation, and the item list is then skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items flagged addToBar are asked to appear on the action bar.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, and a click raises "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Selecting the item with this id raises activity_actionbarhomeclick and consumes the
        // selection; every other item goes to the default handling.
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
    // The hook's result is ignored, and true is always returned so the menu is shown.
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
       // Raised only when a handler exists, so focus changes cost nothing without one.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself; _sendchangeaccesspoint passes this value to serco as the caller.
     */
    public static Class<?> getObject() {
		return actsetchaccess.class;
	}
    @Override 
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Order of handling: a consuming hook first, then the cached sub check, then the
        // framework's default.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
             // On API 18 and above, back is consumed at once and the sub runs later from the
             // handler queue. If the sub returns false, runDirectly finishes the activity, so back
             // never reaches the default handling while a keypress sub exists.
             if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys, or back on older APIs, run the sub synchronously; a false result
                // falls through to super.onKeyDown.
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
         * A null or true result counts as handled. A false result finishes the activity for back
         * and leaves other keys unhandled. Here _activity_keypress returns true for back, so
         * finish in this method is not what closes the screen.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
        }
		
    }
     @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // Same result rule as activity_keypress: null or true consumes the key up.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has no wrapper and no activity BA, so there is nothing
        // to raise.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (actsetchaccess) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actsetchaccess) Pause event (activity is not paused). **");
        // UserClosed is isFinishing(). Here the activity_pause sub only clears main's ready flag.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause clears mostCurrent. Static subs that run afterwards, such as a timer
        // tick, would then find it null.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is paused but not finishing is remembered so the next onCreate can
        // finish it.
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
        // The instance that resumes becomes current again, which makes any pending ResumeMessage
        // for it valid.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised directly; ResumeMessage checks again that this
        	// instance is still current when it runs.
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
		public void run() {
            // Dropped if the activity paused again or another instance became current before the
            // message ran.
            if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actsetchaccess) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA receives the full result, including data; the hook gets only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" sub, _globals below, which allocates this instance's view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, with granted meaning the
        // result equals 0, PackageManager.PERMISSION_GRANTED. For example, two requested
        // permissions produce two events. grantResults is read at the same index as permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Process globals are started by calling initializeProcessGlobals on the package's
            // main class through reflection. Any failure is rethrown unchecked, which aborts
            // afterFirstLayout.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Card panel holding the form. It is allocated in _globals and initialized and placed in
 * _activity_create.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pan_payin = null;
/**
 * The four form fields. username takes the new access point name, password1 and password2 take the
 * new password and its confirmation, and password3 holds the stored roomPass value.
 */
public ACEditTextWrapper _ed_password1 = null;
public ACEditTextWrapper _ed_password2 = null;
public ACEditTextWrapper _ed_password3 = null;
public ACEditTextWrapper _ed_username = null;
public com.garbelio.iot2dehghan.main _main = null;
public com.garbelio.iot2dehghan.func _functions = null;
public com.garbelio.iot2dehghan.actsetcameraset _actsetcameraset = null;
public com.garbelio.iot2dehghan.actiphone _actiphone = null;
public com.garbelio.iot2dehghan.serco _serco = null;
public com.garbelio.iot2dehghan.menu _menu = null;
public com.garbelio.iot2dehghan.actcontrol _actcontrol = null;
public com.garbelio.iot2dehghan.actcamera _actcamera = null;
public com.garbelio.iot2dehghan.actlogiphone _actlogiphone = null;
public com.garbelio.iot2dehghan.actscan _actscan = null;
public com.garbelio.iot2dehghan.actscenario _actscenario = null;
public com.garbelio.iot2dehghan.actsecuritynoti _actsecuritynoti = null;
public com.garbelio.iot2dehghan.actsetapppassword _actsetapppassword = null;
public com.garbelio.iot2dehghan.actsetcamera _actsetcamera = null;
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

/**
 * Builds the whole screen in code: a background image, a translucent header, a white card with a
 * title, four fields and a pill-shaped Confirm button. Sizes come from percentages of the screen
 * via PerXToCurrent and PerYToCurrent.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
anywheresoftware.b4a.objects.B4XViewWrapper _xlab = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _xbmp = null;
anywheresoftware.b4a.objects.PanelWrapper _pan_header = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.LabelWrapper _lab_title = null;
anywheresoftware.b4a.objects.PanelWrapper _lab2_234 = null;
anywheresoftware.b4a.objects.LabelWrapper _lab_toz_up_sh = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd_addbutton = null;
int[] _grad = null;
// Re-initialized on every create, bound to the event prefix timerSucssec, which maps to
// _timersucssec_tick. It stays disabled until a command is sent.
_successtimer.Initialize(processBA,"timerSucssec",(long)(1000));
_successtimer.setEnabled(Common.False);
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.Initialize(mostCurrent.activityBA,"");
// The background label starts 2% of the height above the top and is 37% tall. On a 2000 px tall
// screen that gives top -40 and height 740.
mostCurrent._activity.AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (0-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (37),mostCurrent.activityBA));
_lab.setGravity(Common.Gravity.FILL);
_xlab = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xlab = (anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _lab.getObject());
_xbmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
// The bitmap is loaded at the label's width and height as AddView just set them.
_xbmp = mostCurrent._xui.LoadBitmapResize(Common.File.getDirAssets(),"back.jpg",_lab.getWidth(),_lab.getHeight(),Common.False);
// The corner radius is 6% of the screen width and the border width is 0, so the image is only
// clipped to a rounded rectangle.
_xlab.SetBitmap((android.graphics.Bitmap)(_roundbitmap(_xbmp,Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.DipToCurrent((int) (0)),(int) (0xffebe7ab)).getObject()));
_pan_header = new anywheresoftware.b4a.objects.PanelWrapper();
_pan_header.Initialize(mostCurrent.activityBA,"");
// The header covers the top 35% of the screen. The first four radii passed to _setcornerradii are
// 0 and the other four are 6% of the width.
mostCurrent._activity.AddView((android.view.View)(_pan_header.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (35),mostCurrent.activityBA));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize((int) (0xaa6a5ef0),(int) (0));
_pan_header.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._functions._setcornerradii(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pan_header.getObject()))),(float) (0),(float) (0),(float) (0),(float) (0),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._activity.setColor(Common.Colors.White);
mostCurrent._pan_payin.Initialize(mostCurrent.activityBA,"pan_payin");
// The card is 94% wide at left 3%, with height 100% − 1.5% − 2% = 96.5% of the screen. On a 2000
// px tall screen that is top 30 and height 1930.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pan_payin.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (94),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize((int) (0xfff9f9f9),(int) (0));
mostCurrent._pan_payin.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._functions._setcornerradii(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pan_payin.getObject()))),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// 5 dip of elevation gives the card a shadow above the header.
mostCurrent._pan_payin.setElevation((float) (Common.DipToCurrent((int) (5))));
_lab_title = new anywheresoftware.b4a.objects.LabelWrapper();
_lab_title.Initialize(mostCurrent.activityBA,"");
// The 10% height given here is replaced below by the measured text height plus 5 dip.
mostCurrent._pan_payin.AddView((android.view.View)(_lab_title.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (84),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_lab_title.setTypeface(Common.Typeface.CreateNew(mostCurrent._main._apptypeface.getObject(),Common.Typeface.STYLE_BOLD));
_lab_title.setText(BA.ObjectToCharSequence("Change Access point"));
_lab_title.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_lab_title.setTextColor(Common.Colors.Black);
_lab_title.setTextSize((float) (15));
_lab_title.setHeight((int) (new StringUtils().MeasureMultilineTextHeight(_lab_title.getObject(),BA.ObjectToCharSequence(_lab_title.getText()))+Common.DipToCurrent((int) (5))));
mostCurrent._ed_username.Initialize(mostCurrent.activityBA,"ed_username");
// Fields stack downward from the title. The first sits 5% of the height below the title's bottom,
// the next two 1% below the field above, and password3 4% below the confirmation field. Each is
// 74% wide and 6% tall.
mostCurrent._pan_payin.AddView((android.view.View)(mostCurrent._ed_username.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_lab_title.getTop()+_lab_title.getHeight()+Common.PerYToCurrent((float) (5),mostCurrent.activityBA)),Common.PerXToCurrent((float) (74),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._ed_username.setTypeface(Common.Typeface.CreateNew(mostCurrent._main._apptypeface.getObject(),Common.Typeface.STYLE_BOLD));
mostCurrent._ed_username.setGravity(Common.Bit.Or(Common.Gravity.LEFT,Common.Gravity.CENTER));
mostCurrent._ed_username.setHint("New Name Of AP");
mostCurrent._ed_username.setHintColor((int) (0xff7c8336));
mostCurrent._ed_username.setPadding(new int[]{Common.DipToCurrent((int) (10)),(int) (0),Common.DipToCurrent((int) (10)),(int) (0)});
mostCurrent._ed_username.setWrap(Common.False);
mostCurrent._ed_username.setSingleLine(Common.True);
mostCurrent._ed_username.setForceDoneButton(Common.True);
mostCurrent._ed_username.setTextColor(Common.Colors.Black);
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(Common.Colors.White,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0xff9a34fc));
mostCurrent._ed_username.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._ed_username.setTextSize((float) (14));
mostCurrent._ed_password1.Initialize(mostCurrent.activityBA,"ed_password1");
mostCurrent._pan_payin.AddView((android.view.View)(mostCurrent._ed_password1.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._ed_username.getTop()+mostCurrent._ed_username.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),Common.PerXToCurrent((float) (74),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._ed_password1.setTypeface(Common.Typeface.CreateNew(mostCurrent._main._apptypeface.getObject(),Common.Typeface.STYLE_BOLD));
mostCurrent._ed_password1.setGravity(Common.Bit.Or(Common.Gravity.LEFT,Common.Gravity.CENTER));
mostCurrent._ed_password1.setHint("New Password");
mostCurrent._ed_password1.setHintColor((int) (0xff7c8336));
mostCurrent._ed_password1.setPadding(new int[]{Common.DipToCurrent((int) (10)),(int) (0),Common.DipToCurrent((int) (10)),(int) (0)});
mostCurrent._ed_password1.setWrap(Common.False);
mostCurrent._ed_password1.setSingleLine(Common.True);
mostCurrent._ed_password1.setForceDoneButton(Common.False);
mostCurrent._ed_password1.setTextColor(Common.Colors.Black);
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(Common.Colors.White,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0xff9a34fc));
mostCurrent._ed_password1.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._ed_password1.setTextSize((float) (14));
mostCurrent._ed_password2.Initialize(mostCurrent.activityBA,"ed_password2");
mostCurrent._pan_payin.AddView((android.view.View)(mostCurrent._ed_password2.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._ed_password1.getTop()+mostCurrent._ed_password1.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),Common.PerXToCurrent((float) (74),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._ed_password2.setTypeface(Common.Typeface.CreateNew(mostCurrent._main._apptypeface.getObject(),Common.Typeface.STYLE_BOLD));
mostCurrent._ed_password2.setGravity(Common.Bit.Or(Common.Gravity.LEFT,Common.Gravity.CENTER));
mostCurrent._ed_password2.setHint("Comfirm New Password");
mostCurrent._ed_password2.setHintColor((int) (0xff7c8336));
mostCurrent._ed_password2.setPadding(new int[]{Common.DipToCurrent((int) (10)),(int) (0),Common.DipToCurrent((int) (10)),(int) (0)});
mostCurrent._ed_password2.setWrap(Common.False);
mostCurrent._ed_password2.setSingleLine(Common.True);
mostCurrent._ed_password2.setForceDoneButton(Common.True);
mostCurrent._ed_password2.setTextColor(Common.Colors.Black);
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(Common.Colors.White,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0xff9a34fc));
mostCurrent._ed_password2.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._ed_password2.setTextSize((float) (14));
mostCurrent._ed_password3.Initialize(mostCurrent.activityBA,"ed_password3");
mostCurrent._pan_payin.AddView((android.view.View)(mostCurrent._ed_password3.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._ed_password2.getTop()+mostCurrent._ed_password2.getHeight()+Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),Common.PerXToCurrent((float) (74),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._ed_password3.setTypeface(Common.Typeface.CreateNew(mostCurrent._main._apptypeface.getObject(),Common.Typeface.STYLE_BOLD));
mostCurrent._ed_password3.setGravity(Common.Bit.Or(Common.Gravity.LEFT,Common.Gravity.CENTER));
mostCurrent._ed_password3.setHint("New Password of Access point");
mostCurrent._ed_password3.setHintColor((int) (0xff7c8336));
mostCurrent._ed_password3.setPadding(new int[]{Common.DipToCurrent((int) (10)),(int) (0),Common.DipToCurrent((int) (10)),(int) (0)});
mostCurrent._ed_password3.setWrap(Common.False);
mostCurrent._ed_password3.setSingleLine(Common.True);
mostCurrent._ed_password3.setForceDoneButton(Common.True);
mostCurrent._ed_password3.setTextColor(Common.Colors.Black);
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(Common.Colors.White,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0xff9a34fc));
mostCurrent._ed_password3.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._ed_password3.setTextSize((float) (14));
// Prefilled from the saved roomPass setting; _sendchangeaccesspoint writes the field back to that
// setting.
mostCurrent._ed_password3.setText(BA.ObjectToCharSequence(mostCurrent._functions._getsetting(mostCurrent.activityBA,"roomPass")));
_lab2_234 = new anywheresoftware.b4a.objects.PanelWrapper();
_lab_toz_up_sh = new anywheresoftware.b4a.objects.LabelWrapper();
// The panel and the label inside it share the event name lab_toz_up_sh, so a click on the label
// raises _lab_toz_up_sh_click.
_lab2_234.Initialize(mostCurrent.activityBA,"lab_toz_up_sh");
// The left edge 29.5% plus half of the 35% width puts the button's center at 47% of the screen,
// the middle of the 94% card. It sits 50 dip above the card's bottom and is 38 dip tall.
mostCurrent._pan_payin.AddView((android.view.View)(_lab2_234.getObject()),Common.PerXToCurrent((float) (29.5),mostCurrent.activityBA),(int) (mostCurrent._pan_payin.getHeight()-Common.DipToCurrent((int) (50))),Common.PerXToCurrent((float) (35),mostCurrent.activityBA),Common.DipToCurrent((int) (38)));
_gd_addbutton = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_grad = new int[]{(int) (0xffffd740),(int) (0xffffc400),(int) (0xffffab00)};
_gd_addbutton.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),_grad);
// A 1000 dip radius is larger than the 38 dip height, so both ends round fully into a pill.
_gd_addbutton.setCornerRadius((float) (Common.DipToCurrent((int) (1000))));
_lab2_234.setBackground((android.graphics.drawable.Drawable)(_gd_addbutton.getObject()));
_lab_toz_up_sh.Initialize(mostCurrent.activityBA,"lab_toz_up_sh");
_lab2_234.AddView((android.view.View)(_lab_toz_up_sh.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (35),mostCurrent.activityBA),Common.DipToCurrent((int) (38)));
_lab_toz_up_sh.setTypeface(Common.Typeface.CreateNew(mostCurrent._main._apptypeface.getObject(),Common.Typeface.STYLE_BOLD));
_lab_toz_up_sh.setText(BA.ObjectToCharSequence("Confirm"));
_lab_toz_up_sh.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_lab_toz_up_sh.setTextColor(Common.Colors.White);
_lab_toz_up_sh.setTextSize((float) (14));
mostCurrent._functions._setripple_app(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lab_toz_up_sh.getObject()))));
return "";
}
/**
 * Reached through HandleKeyDelayed.runDirectly, which treats the true result for back as handled
 * and skips its own finish.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back leaves this screen for setting2. True is returned for back only, so the framework never
// finishes the activity itself and other keys are passed on.
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(mostCurrent._setting2.getObject()));
 };
if (_keycode==Common.KeyCodes.KEYCODE_BACK) return Common.True;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Clears main's ready flag while this screen is paused; _activity_resume sets it again.
mostCurrent._main._mainready = Common.False;
return "";
}
public static String  _activity_resume() throws Exception{
// When the startService2 setting equals "-1", the menu activity is started. The method still goes
// on to mark main ready.
if ((mostCurrent._functions._readsetting(mostCurrent.activityBA,"startService2")).equals(BA.NumberToString(-1))) { 
Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
 };
mostCurrent._main._mainready = Common.True;
return "";
}
/**
 * Shows Success, saves menu as the start page, finishes this screen, calls the starter's
 * _dicconection and then ends the whole application.
 */
public static String  _exitaftersuccess() throws Exception{
try {
mostCurrent._functions._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"Success");
mostCurrent._functions._setstartpage(mostCurrent.activityBA,"menu");
mostCurrent._activity.Finish();
// These steps must come before ExitApplication, because it ends the process.
mostCurrent._starter._dicconection();
Common.ExitApplication();
 } 
       catch (Exception e) {
			// A failure anywhere in the sequence is stored and logged, not rethrown, so the timer
			// tick that called this method still returns normally.
			processBA.setLastException(e);
Common.LogImpl("247972365",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
// Draws the source bitmap clipped to a rounded rectangle, inside a border of the given width and color.
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _roundbitmap(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _source,float _cornerradius,int _borderwidth,int _bordercolor) throws Exception{
anywheresoftware.b4a.objects.B4XCanvas _canvas = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XViewWrapper _img = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _path = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _result = null;
_canvas = new anywheresoftware.b4a.objects.B4XCanvas();
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
// The canvas draws onto a panel sized exactly to the source bitmap.
_p = mostCurrent._xui.CreatePanel(processBA,"");
_img = new anywheresoftware.b4a.objects.B4XViewWrapper();
_img = _p;
_img.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_source.getWidth()),(int) (_source.getHeight()));
_canvas.Initialize(_p);
_path = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
// First the whole rounded area is filled with the border color. Then the source is drawn into an
// inner rectangle inset by the border width, with radius reduced by 0.7 × border. For example,
// radius 60 and border 10 give a 10 px inset and radius 53. With border 0, as _activity_create
// passes, the inner area equals the full one and the fill is fully covered.
_path.InitializeRoundedRect(_canvas.getTargetRect(),_cornerradius);
_canvas.ClipPath(_path);
_canvas.DrawRect(_canvas.getTargetRect(),_bordercolor,Common.True,(float) (_borderwidth));
_canvas.RemoveClip();
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_r.Initialize((float) (_borderwidth),(float) (_borderwidth),(float) (_canvas.getTargetRect().getWidth()-_borderwidth),(float) (_canvas.getTargetRect().getHeight()-_borderwidth));
_path.InitializeRoundedRect(_r,(float) (_cornerradius-_borderwidth*0.7));
_canvas.ClipPath(_path);
// The source is scaled into the inner rectangle under the inner clip.
_canvas.DrawBitmap((android.graphics.Bitmap)(_source.getObject()),_r);
_canvas.RemoveClip();
_canvas.Invalidate();
_result = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
// The bitmap is taken before Release, so the result stays valid after the canvas is freed.
_result = _canvas.CreateBitmap();
_canvas.Release();
if (true) return _result;
return null;
}
public static String  _globals() throws Exception{
// Each instance gets fresh wrappers, which _activity_create then initializes and adds to its
// views.
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._pan_payin = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ed_password1 = new ACEditTextWrapper();
mostCurrent._ed_password2 = new ACEditTextWrapper();
mostCurrent._ed_password3 = new ACEditTextWrapper();
mostCurrent._ed_username = new ACEditTextWrapper();
return "";
}
public static String  _lab_toz_up_sh_click() throws Exception{
// Checks run in order and stop at the first failure: any empty field, then password1 shorter than
// 8, then a match sends the command, else a mismatch message. For example, "abc" and "abc" get the
// length message; "abcdefgh" and "abcdefgx" get "Passwords don't match".
if ((mostCurrent._ed_username.getText()).equals("") || (mostCurrent._ed_password1.getText()).equals("") || (mostCurrent._ed_password2.getText()).equals("") || (mostCurrent._ed_password3.getText()).equals("")) { 
mostCurrent._functions._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"Fill all the items");
 }else if(mostCurrent._ed_password1.getText().length()<8) { 
mostCurrent._functions._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"The minimum password length is 8 characters");
 }else if(mostCurrent._ed_password1.getText().equals(mostCurrent._ed_password2.getText())) { 
_sendchangeaccesspoint();
 }else {
mostCurrent._functions._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"Passwords don't match");
 };
return "";
}
public static String  _p_tar_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
// One timer object per process; each _activity_create re-initializes this same object.
_successtimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _sendchangeaccesspoint() throws Exception{
String _mycity = "";
String _mode = "";
// Name and password are trimmed and joined with ";". For example, "Home AP " and "12345678" give
// "changeAP;Home AP;12345678".
_mycity = "changeAP"+";"+mostCurrent._ed_username.getText().trim()+";"+mostCurrent._ed_password1.getText().trim();
// CallSubNew runs serco's "mode" sub before the next line reads _linkmode.
Common.CallSubNew(processBA,(Object)(mostCurrent._serco.getObject()),"mode");
// The mode is read from serco's _linkmode right after the "mode" sub is called on serco.
_mode = mostCurrent._serco._linkmode;
// roomPass is saved before the mode check, so it is stored even when the result is "Connection
// Fail".
mostCurrent._functions._putsetting(mostCurrent.activityBA,"roomPass",mostCurrent._ed_password3.getText());
// Only these two mode strings send the command. serco's sendWifiGprs receives the text and this
// activity's class. The progress dialog cannot be cancelled, and the timer closes it one second
// later.
if ((_mode).equals("Wifi Mode") || (_mode).equals("Access Point Mode")) { 
Common.CallSubNew3(processBA,(Object)(mostCurrent._serco.getObject()),"sendWifiGprs",(Object)(_mycity),(Object)(getObject()));
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading"),Common.False);
_successtimer.setEnabled(Common.True);
 }else {
mostCurrent._functions._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"Connection Fail");
 };
return "";
}
public static String  _timersucssec_tick() throws Exception{
// The timer is disabled at once, so each sent command leads to a single tick and a single call to
// _exitaftersuccess.
Common.ProgressDialogHide();
_successtimer.setEnabled(Common.False);
_exitaftersuccess();
return "";
}
}
