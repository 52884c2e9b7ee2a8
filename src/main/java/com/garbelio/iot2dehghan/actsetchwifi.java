/*
 * An Android screen for changing a device's Wi-Fi name and password, with an optional client
 * section for an IP or chip id, whose request is handed to the serco module. The lifecycle methods
 * at the top drive the BA runtime: onCreate builds a BALayout, WaitForLayout polls until the
 * layout has a size, and afterFirstLayout then raises the globals, activity_create and
 * activity_resume events that run the underscore methods below. Static mostCurrent, processBA and
 * the view fields are shared by both halves. Confirm validates the inputs, sends the request,
 * shows a progress dialog and starts _successtimer, whose tick saves the name, finishes the screen
 * and exits the application.
 */
package com.garbelio.iot2dehghan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actsetchwifi extends Activity implements B4AActivity{
	/**
	 * The instance whose events are currently handled; the static handlers below reach views and
	 * modules through it, so it must point at the live activity whenever they run.
	 */
	public static actsetchwifi mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a non-zero size; afterwards the poll stops
	 * rescheduling itself, and onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag and cleared right after it, so only the
	 * first creation in a process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * With includeTitle false, onCreate removes the title bar and sets the fullscreen window flag
	 * before setContentView.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;

    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    public actsetchwifi() {
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is created once per process; a later onCreate reuses it and instead finishes
		// the instance saved in previousOne when it is a different activity, so two copies of this
		// screen never stay open together.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.actsetchwifi");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actsetchwifi).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Clears the old activity context so nothing reaches views of a previous instance before
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout reports a non-zero width, then fixes the current
	 * width and height into the layout params and continues once through afterFirstLayout; it
	 * returns at once when that has already happened or no activity is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs only for the current instance: it builds the activity-level BA, raises globals and then
	 * activity_create, and raises activity_resume only if the create handler did not switch
	 * mostCurrent to another instance.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.actsetchwifi");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter so views added by this instance get ids from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.iot2dehghan.actsetchwifi", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up before globals and create, because _activity_create
        // initializes _successtimer, which _process_globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actsetchwifi) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actsetchwifi) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the code still loads on API levels
        // below 11, where the method is absent; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items until onCreateOptionsMenu turns them into platform items; the list is
	 * created lazily on the first add.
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
            // Enables the action bar home button by reflection, and only when a handler for the
            // home click exists; errors are printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the menu completely; with no collected items, false
		// is returned so no menu is shown.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // setShowAsAction is invoked through reflection with 1 for items flagged
				        // addToBar, so they appear on the action bar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime's culture because handler names are
			// looked up in lower case; a click then raises "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Selecting the item with this fixed id raises activity_actionbarhomeclick and consumes the
    // selection; any other item goes to the default handling.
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
	 * Raises the item's click event through raiseEventFromUI with the item title as sender, and
	 * always reports the click as handled.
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
		return actsetchwifi.class;
	}
	/**
	 * Cached result of the keypress handler lookup; null means not checked yet, so subExists runs
	 * once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and up, back is posted to the handler and consumed at once, so the keypress
		// handler runs after onKeyDown has returned; other keys run synchronously and fall through
		// to the default handling when not consumed.
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the keypress handler: a null or true result consumes the key, and a false result for
	 * back finishes the activity. With _activity_keypress below, back returns true, so this finish
	 * is not reached and that handler's own Finish closes the screen instead.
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
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Mirrors onKeyDown for key release: a hook first, then activity_keyup when present, where
		// a null or true result consumes the key.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it instead of the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // Returns before create has run, when _activity is still null, and for an instance that is
        // no longer current, so pause is raised only once and only for the live screen.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actsetchwifi) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actsetchwifi) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the pause event is still raised but the activity stays marked
        // running and mostCurrent is kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered weakly so the next onCreate can
        // finish it; a finishing one is not kept.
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
        // While the first create is still waiting for layout, activityBA is null and
        // afterFirstLayout raises resume itself, so no ResumeMessage is posted then.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Resume is raised from a posted message; the weak reference lets it check that the activity
      * it was posted for is still the current one, and it does nothing otherwise.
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
            BA.LogInfo("** Activity (actsetchwifi) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to the runtime first; the hook gets only the request and result codes,
		// not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and creates the view wrappers that
	 * _activity_create then initializes.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, with true when its grant
        // result is 0, Android's granted value, and false for any other value; grantResults is
        // read at the same index as permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true,  o);
        }
        
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan_payin = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ed_password1 = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ed_username = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ed_client = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ed_pasclient = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ed_chipid = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan_chipid = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan_lab_taeed2 = null;
public de.amberhome.objects.appcompat.ACCheckBoxWrapper _ch_ang = null;
/**
 * Fields for other modules of the app; the code here uses _main, _func, _serco, _menu, _setting2,
 * _starter and _actscan.
 */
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
public com.garbelio.iot2dehghan.actsecuritynoti _actsecuritynoti = null;
public com.garbelio.iot2dehghan.actsetapppassword _actsetapppassword = null;
public com.garbelio.iot2dehghan.actsetcamera _actsetcamera = null;
public com.garbelio.iot2dehghan.actsetchaccess _actsetchaccess = null;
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
 * Process-wide timer created in _process_globals; _activity_create gives it a 1500 ms interval and
 * leaves it disabled until _sendwifichange starts it.
 */
public static anywheresoftware.b4a.objects.Timer _successtimer = null;

/**
 * Delegates to main.initializeProcessGlobals, looked up by reflection from the package name; any
 * failure there is rethrown as a RuntimeException and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Builds the whole screen in code: a header image and panel, then pan_payin holding the title and
 * a vertical stack of fields, each placed below the previous one by adding its top, its height and
 * a gap. The client section starts hidden, the checkbox is enabled only in the two link modes, and
 * the Confirm button is pinned to the bottom of pan_payin.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
LabelWrapper _title = null;
LabelWrapper _lab_back = null;
B4XViewWrapper _v = null;
PanelWrapper _hederhedar = null;
ColorDrawable _g = null;
LabelWrapper _lab_taeed2 = null;
LabelWrapper _lab_toz_up = null;
PanelWrapper _lab_toz_up_sh = null;
GradientDrawable _gd = null;
// The tick event name "timerSucssec" is the one that reaches _timersucssec_tick.
_successtimer.Initialize(processBA,"timerSucssec",(long) (1500));
_successtimer.setEnabled(Common.False);
// Resets the global chip id value to -1, the value that elsewhere in this file means nothing set.
mostCurrent._func._putglobal(mostCurrent.activityBA,"faceChipId",BA.NumberToString(-1));
// header background image
_lab_back = new LabelWrapper();
_lab_back.Initialize(mostCurrent.activityBA,"");
// The background label starts 2%y above the top edge and is 37%y tall, so it runs 2%y below the
// 35%y header panel added over it.
mostCurrent._activity.AddView((View)(_lab_back.getObject()),(int) (0),(int) (-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (37),mostCurrent.activityBA));
_lab_back.setGravity(Common.Gravity.FILL);
_v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lab_back.getObject());
// The image is loaded at the label's size and rounded with a 6%x radius and border 0; with no
// border the rounded bitmap fills the whole label.
_v.SetBitmap((android.graphics.Bitmap)(_roundbitmap(mostCurrent._xui.LoadBitmapResize(Common.File.getDirAssets(),"back.jpg",_lab_back.getWidth(),_lab_back.getHeight(),Common.False),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.DipToCurrent((int) (0)),-1316949).getObject()));
_hederhedar = new PanelWrapper();
_hederhedar.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(_hederhedar.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (35),mostCurrent.activityBA));
_g = new ColorDrawable();
_g.Initialize(-1435869456,(int) (0));
_hederhedar.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
// Only the last four radii are non-zero, so the header keeps square top corners and rounds its
// lower ones.
mostCurrent._func._setcornerradii(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_hederhedar.getObject())),(float) (0),(float) (0),(float) (0),(float) (0),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._activity.setColor(Common.Colors.White);
mostCurrent._pan_payin.Initialize(mostCurrent.activityBA,"pan_payin");
// pan_payin leaves 3%x on each side and its height is 100%y minus 1.5%y top minus 2%y bottom; on a
// 1000 px tall screen that gives top 15 px and height 965 px, ending 20 px above the bottom.
mostCurrent._activity.AddView((View)(mostCurrent._pan_payin.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (94),mostCurrent.activityBA),(int) ((Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA))-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
_g = new ColorDrawable();
_g.Initialize(((int)(0xfff9f9f9)),(int) (0));
mostCurrent._pan_payin.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
mostCurrent._func._setcornerradii(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pan_payin.getObject())),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._pan_payin.setElevation((float) (Common.DipToCurrent((int) (5))));
_title = new LabelWrapper();
_title.Initialize(mostCurrent.activityBA,"");
mostCurrent._pan_payin.AddView((View)(_title.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (4.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (84),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_title.setTypeface(Common.Typeface.CreateNew(mostCurrent._main._apptypeface.getObject(),Common.Typeface.STYLE_BOLD));
_title.setText(BA.ObjectToCharSequence("Change Wifi"));
_title.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_title.setTextColor(Common.Colors.Black);
_title.setTextSize((float) (15));
// The title height is the measured text height plus 5 dip, so the fields below, which use the
// title's top plus height, follow the real text size.
_title.setHeight((int) (new StringUtils().MeasureMultilineTextHeight((TextView)(_title.getObject()),BA.ObjectToCharSequence(_title.getText()))+Common.DipToCurrent((int) (5))));
mostCurrent._ed_username.Initialize(mostCurrent.activityBA,"ed_username");
mostCurrent._pan_payin.AddView((View)(mostCurrent._ed_username.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_title.getTop()+_title.getHeight()+Common.PerYToCurrent((float) (3),mostCurrent.activityBA)),Common.PerXToCurrent((float) (74),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._ed_username.setTypeface(Common.Typeface.CreateNew(mostCurrent._main._apptypeface.getObject(),Common.Typeface.STYLE_BOLD));
mostCurrent._ed_username.setGravity(Common.Bit.Or(Common.Gravity.LEFT,Common.Gravity.CENTER));
mostCurrent._ed_username.setHint("New Name Of WIFI");
// A stored "lastwifi" other than "-1" prefills the name field; "-1" means no earlier name and
// leaves the field empty.
if ((mostCurrent._func._getsetting(mostCurrent.activityBA,"lastwifi")).equals(BA.NumberToString(-1)) == false) { 
mostCurrent._ed_username.setText(BA.ObjectToCharSequence(mostCurrent._func._getsetting(mostCurrent.activityBA,"lastwifi")));
 }else {
mostCurrent._ed_username.setText(BA.ObjectToCharSequence(""));
 };
mostCurrent._ed_username.setHintColor(-8617162);
mostCurrent._ed_username.setPadding(new int[]{Common.DipToCurrent((int) (10)),(int) (0),Common.DipToCurrent((int) (10)),(int) (0)});
mostCurrent._ed_username.setWrap(Common.False);
mostCurrent._ed_username.setSingleLine(Common.True);
mostCurrent._ed_username.setForceDoneButton(Common.False);
mostCurrent._ed_username.setTextColor(Common.Colors.Black);
_g = new ColorDrawable();
_g.Initialize2(Common.Colors.White,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),-6671108);
mostCurrent._ed_username.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
mostCurrent._ed_username.setTextSize((float) (16));
// The name is limited to 15 characters; the password below gets the same limit, while the client,
// client password and chip id fields get none.
mostCurrent._func._setmaxlength(mostCurrent.activityBA,(LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(mostCurrent._ed_username.getObject())),(int) (15));
mostCurrent._ed_password1.Initialize(mostCurrent.activityBA,"ed_password1");
mostCurrent._pan_payin.AddView((View)(mostCurrent._ed_password1.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._ed_username.getTop()+mostCurrent._ed_username.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),Common.PerXToCurrent((float) (74),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._ed_password1.setTypeface(Common.Typeface.CreateNew(mostCurrent._main._apptypeface.getObject(),Common.Typeface.STYLE_BOLD));
mostCurrent._ed_password1.setGravity(Common.Bit.Or(Common.Gravity.LEFT,Common.Gravity.CENTER));
mostCurrent._ed_password1.setHint("New Password");
mostCurrent._ed_password1.setHintColor(-8617162);
mostCurrent._ed_password1.setPadding(new int[]{Common.DipToCurrent((int) (10)),(int) (0),Common.DipToCurrent((int) (10)),(int) (0)});
mostCurrent._ed_password1.setWrap(Common.False);
mostCurrent._ed_password1.setSingleLine(Common.True);
// Only the password field forces the keyboard Done button.
mostCurrent._ed_password1.setForceDoneButton(Common.True);
mostCurrent._ed_password1.setTextColor(Common.Colors.Black);
_g = new ColorDrawable();
_g.Initialize2(Common.Colors.White,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),-6671108);
mostCurrent._ed_password1.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
mostCurrent._ed_password1.setTextSize((float) (16));
mostCurrent._func._setmaxlength(mostCurrent.activityBA,(LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(mostCurrent._ed_password1.getObject())),(int) (15));
mostCurrent._ch_ang.Initialize(mostCurrent.activityBA,"ch_ang");
mostCurrent._pan_payin.AddView((View)(mostCurrent._ch_ang.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._ed_password1.getTop()+mostCurrent._ed_password1.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),Common.PerXToCurrent((float) (74),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._ch_ang.getObject())),-1708047,Common.DipToCurrent((int) (5)));
mostCurrent._ch_ang.setTypeface(Common.Typeface.CreateNew(mostCurrent._main._apptypeface.getObject(),Common.Typeface.STYLE_BOLD));
mostCurrent._ch_ang.setText(BA.ObjectToCharSequence("Client"));
mostCurrent._ch_ang.setTextColor(Common.Colors.Black);
mostCurrent._ch_ang.setTextSize((float) (14));
mostCurrent._ch_ang.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
// The checkbox switches the client fields on; its CheckedChange event is handled by
// _ch_ang_checkedchange.
mostCurrent._ch_ang.SetCheckBoxColors(Common.Colors.Gray,((int)(0xffffab00)),Common.Colors.White);
mostCurrent._ed_client.Initialize(mostCurrent.activityBA,"ed_Client");
mostCurrent._pan_payin.AddView((View)(mostCurrent._ed_client.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._ch_ang.getTop()+mostCurrent._ch_ang.getHeight()+Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)),Common.PerXToCurrent((float) (74),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._ed_client.setTypeface(Common.Typeface.CreateNew(mostCurrent._main._apptypeface.getObject(),Common.Typeface.STYLE_BOLD));
mostCurrent._ed_client.setGravity(Common.Bit.Or(Common.Gravity.LEFT,Common.Gravity.CENTER));
mostCurrent._ed_client.setHint("New IP or ChipID");
mostCurrent._ed_client.setHintColor(-8617162);
mostCurrent._ed_client.setPadding(new int[]{Common.DipToCurrent((int) (10)),(int) (0),Common.DipToCurrent((int) (10)),(int) (0)});
mostCurrent._ed_client.setWrap(Common.False);
mostCurrent._ed_client.setSingleLine(Common.True);
mostCurrent._ed_client.setForceDoneButton(Common.False);
mostCurrent._ed_client.setTextColor(Common.Colors.Black);
_g = new ColorDrawable();
_g.Initialize2(Common.Colors.White,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),-6671108);
mostCurrent._ed_client.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
mostCurrent._ed_client.setTextSize((float) (16));
mostCurrent._ed_pasclient.Initialize(mostCurrent.activityBA,"ed_pasClient");
mostCurrent._pan_payin.AddView((View)(mostCurrent._ed_pasclient.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._ed_client.getTop()+mostCurrent._ed_client.getHeight()+Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)),Common.PerXToCurrent((float) (74),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._ed_pasclient.setTypeface(Common.Typeface.CreateNew(mostCurrent._main._apptypeface.getObject(),Common.Typeface.STYLE_BOLD));
mostCurrent._ed_pasclient.setGravity(Common.Bit.Or(Common.Gravity.LEFT,Common.Gravity.CENTER));
mostCurrent._ed_pasclient.setHint("New Client Password");
mostCurrent._ed_pasclient.setHintColor(-8617162);
mostCurrent._ed_pasclient.setPadding(new int[]{Common.DipToCurrent((int) (10)),(int) (0),Common.DipToCurrent((int) (10)),(int) (0)});
mostCurrent._ed_pasclient.setWrap(Common.False);
mostCurrent._ed_pasclient.setSingleLine(Common.True);
mostCurrent._ed_pasclient.setForceDoneButton(Common.False);
mostCurrent._ed_pasclient.setTextColor(Common.Colors.Black);
mostCurrent._func._color_border1(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._ed_pasclient.getObject())),Common.Colors.White,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),-6671108);
mostCurrent._ed_pasclient.setTextSize((float) (16));
mostCurrent._ed_chipid.Initialize(mostCurrent.activityBA,"ed_ChipId");
mostCurrent._pan_payin.AddView((View)(mostCurrent._ed_chipid.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._ed_pasclient.getTop()+mostCurrent._ed_pasclient.getHeight()+Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)),Common.PerXToCurrent((float) (74),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._ed_chipid.setTypeface(Common.Typeface.CreateNew(mostCurrent._main._apptypeface.getObject(),Common.Typeface.STYLE_BOLD));
mostCurrent._ed_chipid.setGravity(Common.Bit.Or(Common.Gravity.LEFT,Common.Gravity.CENTER));
mostCurrent._ed_chipid.setHint("New ChipID");
mostCurrent._ed_chipid.setHintColor(-8617162);
mostCurrent._ed_chipid.setPadding(new int[]{Common.DipToCurrent((int) (10)),(int) (0),Common.DipToCurrent((int) (10)),(int) (0)});
mostCurrent._ed_chipid.setWrap(Common.False);
mostCurrent._ed_chipid.setSingleLine(Common.True);
mostCurrent._ed_chipid.setForceDoneButton(Common.False);
mostCurrent._ed_chipid.setTextColor(Common.Colors.Black);
mostCurrent._func._color_border1(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._ed_chipid.getObject())),Common.Colors.White,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),-6671108);
mostCurrent._ed_chipid.setTextSize((float) (16));
// overlay placed over ed_chipid while the chip id field is disabled
mostCurrent._pan_chipid.Initialize(mostCurrent.activityBA,"pan_ChipId");
// The overlay uses the same top formula as ed_chipid and is added after it, so it covers exactly
// that field.
mostCurrent._pan_payin.AddView((View)(mostCurrent._pan_chipid.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._ed_pasclient.getTop()+mostCurrent._ed_pasclient.getHeight()+Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)),Common.PerXToCurrent((float) (74),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._pan_chipid.setColor(-1427181842);
_lab_taeed2 = new LabelWrapper();
// The panel is initialized with event name "lab_taeed2", so taps on the scan button reach
// _lab_taeed2_click.
mostCurrent._pan_lab_taeed2.Initialize(mostCurrent.activityBA,"lab_taeed2");
mostCurrent._pan_payin.AddView((View)(mostCurrent._pan_lab_taeed2.getObject()),Common.PerXToCurrent((float) (29.5),mostCurrent.activityBA),(int) (mostCurrent._ed_chipid.getTop()+mostCurrent._ed_chipid.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerXToCurrent((float) (35),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
_lab_taeed2.Initialize(mostCurrent.activityBA,"");
mostCurrent._pan_lab_taeed2.AddView((View)(_lab_taeed2.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (35),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
mostCurrent._pan_lab_taeed2.setBackground((android.graphics.drawable.Drawable)(mostCurrent._func._roundeddrawable(mostCurrent.activityBA,(float) (100)).getObject()));
_lab_taeed2.setTypeface(Common.Typeface.CreateNew(mostCurrent._main._apptypeface.getObject(),Common.Typeface.STYLE_BOLD));
_lab_taeed2.setText(BA.ObjectToCharSequence("scan"));
_lab_taeed2.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_lab_taeed2.setTextColor(Common.Colors.White);
_lab_taeed2.setTextSize((float) (14));
mostCurrent._func._setripple_app(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lab_taeed2.getObject())));
_lab_toz_up_sh = new PanelWrapper();
_lab_toz_up = new LabelWrapper();
// The client section starts unchecked, hidden and empty, so an earlier value never reaches the
// send message.
mostCurrent._ch_ang.setChecked(Common.False);
mostCurrent._ed_client.setVisible(Common.False);
mostCurrent._ed_client.setText(BA.ObjectToCharSequence(""));
mostCurrent._ed_pasclient.setVisible(Common.False);
mostCurrent._ed_pasclient.setText(BA.ObjectToCharSequence(""));
mostCurrent._pan_lab_taeed2.setVisible(Common.False);
mostCurrent._pan_chipid.setVisible(Common.False);
mostCurrent._ed_chipid.setVisible(Common.False);
mostCurrent._ed_chipid.setText(BA.ObjectToCharSequence(""));
// mode is called before _linkmode is read. The checkbox is usable only for the two exact
// mode strings below.
Common.CallSubNew(processBA,(Object)(mostCurrent._serco.getObject()),"mode");
// When the checkbox is disabled the client fields cannot be shown, so _sendwifichange builds the
// short message in that case.
if ((mostCurrent._serco._linkmode).equals("Wifi Mode") || (mostCurrent._serco._linkmode).equals("Access Point Mode")) { 
mostCurrent._ch_ang.setEnabled(Common.True);
 }else {
mostCurrent._ch_ang.setEnabled(Common.False);
 };
_lab_toz_up_sh.Initialize(mostCurrent.activityBA,"lab_toz_up_sh");
// The button's top is pan_payin's height minus 50 dip and it is 45 dip tall, leaving 5 dip under
// it; this relies on pan_payin already having its height from AddView.
mostCurrent._pan_payin.AddView((View)(_lab_toz_up_sh.getObject()),Common.PerXToCurrent((float) (29.5),mostCurrent.activityBA),(int) (mostCurrent._pan_payin.getHeight()-Common.DipToCurrent((int) (50))),Common.PerXToCurrent((float) (35),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
_gd = new GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),new int[]{-10432,-15360,-21760});
_gd.setCornerRadius(Common.DipToCurrent((int) (1000)));
_lab_toz_up_sh.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
// The label shares the panel's event name "lab_toz_up_sh", so a tap on either reaches
// _lab_toz_up_sh_click.
_lab_toz_up.Initialize(mostCurrent.activityBA,"lab_toz_up_sh");
_lab_toz_up_sh.AddView((View)(_lab_toz_up.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (35),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
_lab_toz_up.setTypeface(Common.Typeface.CreateNew(mostCurrent._main._apptypeface.getObject(),Common.Typeface.STYLE_BOLD));
_lab_toz_up.setText(BA.ObjectToCharSequence("Confirm"));
_lab_toz_up.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_lab_toz_up.setTextColor(Common.Colors.White);
_lab_toz_up.setTextSize((float) (14));
mostCurrent._func._setripple_app(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lab_toz_up.getObject())));
return "";
}
/**
 * Back finishes this screen and opens setting2. true is returned for back, so back is consumed
 * and the posted back handling does not finish again; other keys are passed on.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(mostCurrent._setting2.getObject()));
 };
return _keycode==Common.KeyCodes.KEYCODE_BACK;
}
/**
 * Clears main._mainready; _activity_resume sets it again.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._main._mainready = Common.False;
return "";
}
/**
 * If the "startService2" setting is "-1", the menu activity is started first; the stored
 * "faceChipId" then replaces the client field text whenever it holds any value other than "-1".
 */
public static String  _activity_resume() throws Exception{
if ((mostCurrent._func._readsetting(mostCurrent.activityBA,"startService2")).equals(BA.NumberToString(-1))) { 
Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
 };
mostCurrent._main._mainready = Common.True;
if ((mostCurrent._func._readsetting(mostCurrent.activityBA,"faceChipId")).equals(BA.NumberToString(-1)) == false) { 
mostCurrent._ed_client.setText(BA.ObjectToCharSequence(mostCurrent._func._readsetting(mostCurrent.activityBA,"faceChipId")));
 };
return "";
}
/**
 * Shows or hides all five client views together with a 500 ms animation, so the chip id field and
 * its overlay appear and disappear with the client fields.
 */
public static String  _ch_ang_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._ed_client.SetVisibleAnimated((int) (500),Common.True);
mostCurrent._ed_pasclient.SetVisibleAnimated((int) (500),Common.True);
mostCurrent._ed_chipid.SetVisibleAnimated((int) (500),Common.True);
mostCurrent._pan_lab_taeed2.SetVisibleAnimated((int) (500),Common.True);
mostCurrent._pan_chipid.SetVisibleAnimated((int) (500),Common.True);
 }else {
mostCurrent._ed_client.SetVisibleAnimated((int) (500),Common.False);
mostCurrent._ed_pasclient.SetVisibleAnimated((int) (500),Common.False);
mostCurrent._ed_chipid.SetVisibleAnimated((int) (500),Common.False);
mostCurrent._pan_lab_taeed2.SetVisibleAnimated((int) (500),Common.False);
mostCurrent._pan_chipid.SetVisibleAnimated((int) (500),Common.False);
 };
return "";
}
/**
 * Runs on the timer tick once a request has been sent: it stores the entered name under
 * "lastwifi", the key _activity_create looks up, shows Success, sets menu as the start page,
 * finishes the screen, calls the starter's dicconection and exits the application. An exception in
 * any step is logged and the later steps are skipped.
 */
public static String  _finishwifichange() throws Exception{
try {
mostCurrent._func._putsetting(mostCurrent.activityBA,"lastwifi",mostCurrent._ed_username.getText());
mostCurrent._func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._activity.getObject())),"Success");
mostCurrent._func._setstartpage(mostCurrent.activityBA,"menu");
mostCurrent._activity.Finish();
mostCurrent._starter._dicconection();
Common.ExitApplication();
 } 
       catch (Exception e32) {
			processBA.setLastException(e32);Common.LogImpl("250855950",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Builds a semicolon-separated request. Unchecked, name "Home" with password "1234" gives
 * "changeWifi;Home;1234"; checked, the client, client password and chip id are appended, and an
 * empty chip id leaves a trailing ";". The mode is read again so a link lost since create reports
 * Connection Fail instead of sending.
 */
public static String  _sendwifichange() throws Exception{
String _data;
if (mostCurrent._ch_ang.getChecked()) { 
// In the client section only the client field is required; the client password and chip id may be
// empty.
if ((mostCurrent._ed_client.getText()).equals("")) { 
mostCurrent._func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._activity.getObject())),"Fill all the items");
return "";
}
_data = "changeWifi;"+mostCurrent._ed_username.getText()+";"+mostCurrent._ed_password1.getText()+";"+mostCurrent._ed_client.getText()+";"+mostCurrent._ed_pasclient.getText()+";"+mostCurrent._ed_chipid.getText();
 }else {
_data = "changeWifi;"+mostCurrent._ed_username.getText()+";"+mostCurrent._ed_password1.getText();
 };
Common.CallSubNew(processBA,(Object)(mostCurrent._serco.getObject()),"mode");
if ((mostCurrent._serco._linkmode).equals("Wifi Mode") || (mostCurrent._serco._linkmode).equals("Access Point Mode")) { 
// Finishing does not wait for a reply: the timer hides the dialog and calls _finishwifichange
// after 1500 ms.
Common.CallSubNew3(processBA,(Object)(mostCurrent._serco.getObject()),"sendWifiGprs",(Object)(_data),(Object)(actsetchwifi.getObject()));
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading"),Common.False);
_successtimer.setEnabled(Common.True);
 }else {
mostCurrent._func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._activity.getObject())),"Connection Fail");
 };
return "";
}
/**
 * Creates fresh, uninitialized wrappers for each view field; it must run before _activity_create,
 * which calls Initialize on them.
 */
public static String  _globals() throws Exception{
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._pan_payin = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ed_password1 = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._ed_username = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._ed_client = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._ed_pasclient = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._ed_chipid = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._pan_chipid = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pan_lab_taeed2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ch_ang = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
return "";
}
public static String  _lab_taeed2_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._actscan.getObject()));
return "";
}
/**
 * Both the new name and the new password must be non-empty before anything is sent.
 */
public static String  _lab_toz_up_sh_click() throws Exception{
if (mostCurrent._ed_username.getText().equals("") == false && mostCurrent._ed_password1.getText().equals("") == false) { 
_sendwifichange();
 }else {
mostCurrent._func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._activity.getObject())),"Fill all the items");
 };
return "";
}
/**
 * Returns a copy of the bitmap with rounded corners. A panel of the bitmap's size serves as
 * canvas: the rounded rectangle is filled with the color, then the bitmap is drawn into a
 * rectangle inset by border and clipped with radius minus 0.7 times border. For a 200 by 100
 * bitmap with border 10 and radius 30, the image fills 10,10 to 190,90 with radius 23.
 */
public static B4XViewWrapper.B4XBitmapWrapper  _roundbitmap(B4XViewWrapper.B4XBitmapWrapper _bmp,float _radius,int _border,int _color) throws Exception{
B4XViewWrapper.B4XBitmapWrapper _result = null;
B4XCanvas _c = null;
B4XViewWrapper _p = null;
B4XCanvas.B4XPath _path = null;
B4XCanvas.B4XRect _r = null;
_c = new B4XCanvas();
_p = mostCurrent._xui.CreatePanel(processBA,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_bmp.getWidth()),(int) (_bmp.getHeight()));
_c.Initialize(_p);
_path = new B4XCanvas.B4XPath();
_path.InitializeRoundedRect(_c.getTargetRect(),_radius);
_c.ClipPath(_path);
_c.DrawRect(_c.getTargetRect(),_color,Common.True,(float) (_border));
_c.RemoveClip();
_r = new B4XCanvas.B4XRect();
_r.Initialize(_border,_border,_c.getTargetRect().getWidth()-_border,_c.getTargetRect().getHeight()-_border);
_path.InitializeRoundedRect(_r,(float) (_radius-_border*0.7));
_c.ClipPath(_path);
_c.DrawBitmap((android.graphics.Bitmap)(_bmp.getObject()),_r);
_c.RemoveClip();
_c.Invalidate();
_result = _c.CreateBitmap();
// The canvas is released after CreateBitmap, so the returned bitmap is the only result kept.
_c.Release();
return _result;
}
/**
 * Shows the overlay, clears the chip id and disables the field, so a chip id is never sent
 * alongside a client value without a dot.
 */
public static String  _showchipiddisabled() throws Exception{
mostCurrent._pan_chipid.setVisible(Common.True);
mostCurrent._ed_chipid.setText(BA.ObjectToCharSequence(""));
mostCurrent._ed_chipid.setEnabled(Common.False);
return "";
}
public static String  _hidechipidenabled() throws Exception{
mostCurrent._pan_chipid.setVisible(Common.False);
mostCurrent._ed_chipid.setEnabled(Common.True);
return "";
}
public static String  _ed_client_textchanged(String _old,String _new) throws Exception{
if (_new.length()>0) { 
if (_new.contains(".")) { 
_hidechipidenabled();
 }else {
_showchipiddisabled();
 };
 }else {
_showchipiddisabled();
 };
return "";
}
/**
 * Empty handler for touches on the overlay above the chip id field.
 */
public static String  _pan_chipid_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _p_tar_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Runs once per process through initializeProcessGlobals, so the timer object outlives individual
 * instances of this screen.
 */
public static String  _process_globals() throws Exception{
_successtimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * The timer is disabled before _finishwifichange so the tick runs only once per request.
 */
public static String  _timersucssec_tick() throws Exception{
Common.ProgressDialogHide();
_successtimer.setEnabled(Common.False);
_finishwifichange();
return "";
}
}
