/*
 * Runs a settings screen that lists entries, all but the update entry finishing this screen and
 * opening another one, and drives an in-app update flow. The Android callbacks forward to a
 * process-wide BA object that raises the static underscore handlers below by event name. Every
 * handler reaches its views through the static mostCurrent instance, so it works only while an
 * instance is current and after _globals has built its fields. _checkupdate posts a JSON request,
 * and _sendupdate_onnext parses the reply and may open a dialog whose Yes button starts a streamed
 * APK download into an internal folder, shown on a full-screen overlay and reported through the
 * _eventdl_ handlers. On success, ButtoClick1 waits for the install checks and then hands the file
 * to the system installer.
 */
package com.garbelio.iot2dehghan;

import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Amir_RetrofitManager;
import sylavio.retrofit.Amir_RetrofitRequest;
import sylavio.retrofit.Builder;
import sylavio.retrofit.DownloadOptions;
import sylavio.retrofit.Retrofit;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import ehsan.narmani.progressnumberview.EN_ProgressNumberView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity shell that owns one BALayout and passes every lifecycle, key, menu and permission
 * callback to processBA, which dispatches to the static handlers further down by lower-case event
 * name.
 */
public class setting extends Activity implements B4AActivity{
	/**
	 * The instance the handlers act on; it is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set, so a handler that runs while the screen is paused finds it null.
	 */
	public static setting mostCurrent;
	/**
	 * Shared with WaitForLayout so the first-layout work runs once per onCreate; onCreate resets
	 * it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised in this process; it is passed to
	 * that handler as the first-time flag.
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
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it so
     * two copies do not stay alive, and the weak link lets it be collected in the meantime.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Null means not yet looked up; the first key press caches whether an activity_keypress
     * handler exists, so the lookup happens once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static, so it is built once per process; later onCreate calls reuse it and
		// retire the older instance instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.setting");
			processBA.loadHtSubs(this.getClass());
	        // The density is stored globally so later dip conversions scale to this screen.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps a recreated instance from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (setting).");
				p.finish();
			}
		}
        // The screen is marked paused until afterFirstLayout raises the resume event, so events
        // that arrive during setup are held back.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before setContentView, which is why
		// this and the full-screen flags come before the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Cleared so nothing uses the BA of a former instance until afterFirstLayout installs the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // View sizes are unknown until the layout is measured, so activity_create is deferred to
        // WaitForLayout; wl is also handed to the starter helper, and the first poll is posted
        // here only when that helper returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have taken over while this one waited for layout; in that case this
        // one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.setting");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so views created for this instance are numbered from the
        // start again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.iot2dehghan.setting", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then _globals builds this instance's wrapper fields;
        // activity_create uses those fields right away, so this order must stay.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (setting) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish this screen and start another, which clears or replaces
		// mostCurrent; in that case the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The call goes through reflection and asks Android to rebuild the options menu now that
        // activity_create may have added items.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Items collect here until onCreateOptionsMenu turns them into real menu entries; the list is
	 * created on first use.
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
            // The action-bar home button is enabled only when a handler for its click exists, so
            // the event raised in onOptionsItemSelected has a receiver.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            // A hook that returns true takes over menu building entirely.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		// Returning false tells Android to show no menu when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each entry raises its lower-cased event name plus _click, with the item title as the
			// sender.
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
       // The focus event is raised only when a handler for it exists.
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
    /**
     * Returns the class that other code passes as a target, as CallSubDelayed does in
     * _eventdl_onsucess.
     */
    public static Class<?> getObject() {
		return setting.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {           
        // The hook is tried first, then the activity_keypress handler, then Android's default
        // handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the back key is handled on a later pass of the message loop and
            // is reported as consumed at once; the handler's answer then decides whether the
            // screen finishes.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
            		Build.VERSION.SDK_INT >= 18) {
            	HandleKeyDelayed hkd = new HandleKeyDelayed();
            	hkd.kc = keyCode;
            	BA.handler.post(hkd);
            	return true;
            }
            else {
				// Other keys are handled at once; a false result falls through to Android's own
				// handling.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs the activity_keypress handler, either posted with the key held in kc or called directly
     * through runDirectly.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result means the handler consumed the key. A false result finishes
            // the screen for the back key and returns false for any other key, so default handling
            // runs.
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
		// setIntent makes getIntent return the newest intent rather than the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // _activity is still null before the first layout, so a pause that early raises nothing.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        // With dontPause set, the pause event is still raised, but the screen stays marked active
        // and mostCurrent is kept.
        if (!dontPause) 
            BA.LogInfo("** Activity (setting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (setting) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A screen that pauses without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Any remembered instance is forgotten once this one is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted by onResume; it holds the instance only weakly and raises activity_resume only if
     * that same instance is still mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            setting current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (setting) Resume **");
		    if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result goes to processBA first so whatever waits on it resumes; the hook then sees
		// the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals and rebuilds the per-instance wrapper
	 * fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, carrying its name and true
        // when its grant result is 0; both arrays are read at the same index, so they must have
        // the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Looks up the main class of the app package by name and runs its initializer; any
            // failure there is rethrown unchecked, which ends the activity setup.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Polls every 5 ms until the layout has a nonzero width, then writes the measured size into
     * the layout params and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            // mostCurrent is null after a pause, which stops the poll.
            if (mostCurrent == null)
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

public Common __c = null;
/**
 * Update mode of the latest request: 0 comes from the Application Update entry and 1 or 2 from the
 * test codes; _sendupdate_onnext skips the version comparison when it is 1 or 2.
 */
public static int _test_notest = 0;
public B4XViewWrapper.XUI _xui = null;
/**
 * Download link from the most recent update reply; _startupdatedownload fetches it, and it stays
 * empty until a reply sets it.
 */
public static String _latestlink = "";
public PanelWrapper _pan_payin = null;
public Retrofit _retrofitmain = null;
/**
 * Taken from _retrofitmain in activity_create; the back key calls CancelAll on it to drop pending
 * requests.
 */
public Amir_RetrofitManager _manager_add = null;
public Builder _builder_add = null;
/**
 * Used only for TestInterntConnection before each network action.
 */
public ARIAlib _test_conn = null;
/**
 * Full-screen overlay that hosts the download progress panel; it stays hidden until a download
 * starts.
 */
public PanelWrapper _p_tar1 = null;
public Retrofit _retrofitdownload = null;
/**
 * Handle of the running download; calling Unsubscribe on it stops the transfer when the user
 * cancels or presses back.
 */
public Amir_RetrofitRequest _retrofitrequest = null;
public EN_ProgressNumberView _progressview = null;
public PanelWrapper _pan_taeed = null;
public LabelWrapper _lab_load = null;
public LabelWrapper _labcancel = null;
public Phone _phonehelper = null;
public ScrollViewWrapper _scrollview = null;
public com.garbelio.iot2dehghan.main _mainmodule = null;
public com.garbelio.iot2dehghan.func _funcmodule = null;
public com.garbelio.iot2dehghan.actsetcameraset _camerasettingsactivity = null;
public com.garbelio.iot2dehghan.actiphone _iphoneactivity = null;
public com.garbelio.iot2dehghan.serco _sercomodule = null;
public com.garbelio.iot2dehghan.menu _menuactivity = null;
public com.garbelio.iot2dehghan.actcontrol _controlactivity = null;
public com.garbelio.iot2dehghan.actcamera _cameraactivity = null;
public com.garbelio.iot2dehghan.actlogiphone _logiphoneactivity = null;
public com.garbelio.iot2dehghan.actscan _scanactivity = null;
public com.garbelio.iot2dehghan.actscenario _scenarioactivity = null;
public com.garbelio.iot2dehghan.actsecuritynoti _securitynotiactivity = null;
public com.garbelio.iot2dehghan.actsetapppassword _setapppasswordactivity = null;
public com.garbelio.iot2dehghan.actsetcamera _setcameraactivity = null;
public com.garbelio.iot2dehghan.actsetchaccess _setchaccessactivity = null;
public com.garbelio.iot2dehghan.actsetchwifi _setchwifiactivity = null;
public com.garbelio.iot2dehghan.actsetconnect _setconnectactivity = null;
public com.garbelio.iot2dehghan.actsetiphone _setiphoneactivity = null;
public com.garbelio.iot2dehghan.actsetiphoneset _setiphonesetactivity = null;
public com.garbelio.iot2dehghan.actsetmedia _setmediaactivity = null;
public com.garbelio.iot2dehghan.actsetnotific _setnotificactivity = null;
public com.garbelio.iot2dehghan.actsetsound _setsoundactivity = null;
public com.garbelio.iot2dehghan.actuplodemp _uploadmp1activity = null;
public com.garbelio.iot2dehghan.actuplodemp4 _uploadmp4activity = null;
public com.garbelio.iot2dehghan.actusers _usersactivity = null;
public com.garbelio.iot2dehghan.firebasemessaging _firebasemessagingmodule = null;
public com.garbelio.iot2dehghan.playclick _playclickmodule = null;
public com.garbelio.iot2dehghan.serrisivesms _serialsmsmodule = null;
public com.garbelio.iot2dehghan.service_upload _service_upload = null;
public com.garbelio.iot2dehghan.setting2 _setting2module = null;
public com.garbelio.iot2dehghan.starter _starter = null;
public com.garbelio.iot2dehghan.urls _urls = null;

/**
 * Builds the whole screen in code from fractions of the screen size (%x, %y) and from dips, so
 * sizes follow the device; it needs the fields made by _globals and ends by preparing the download
 * target.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
LabelWrapper _labtitle = new LabelWrapper();
_labtitle.Initialize(mostCurrent.activityBA,"");
// The title label starts 2%y above the top edge and is 37%y tall, so its visible part ends near
// the bottom of the 35%y panel added next.
mostCurrent._activity.AddView(_labtitle.getObject(),0,-Common.PerYToCurrent(2.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(37.0F,mostCurrent.activityBA));
_labtitle.setGravity(Gravity.FILL);
B4XViewWrapper _imgback = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _labtitle.getObject());
// The background bitmap is loaded at the label's own size and rounded with a 6%x corner radius and
// a border width of 0, so the image fills the whole label.
_imgback.SetBitmap(_roundbitmap(B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(),"back.jpg",_labtitle.getWidth(),_labtitle.getHeight(),false),Common.PerXToCurrent(6.0F,mostCurrent.activityBA),Common.DipToCurrent(0),-1316949).getObject());
PanelWrapper _pan_back = new PanelWrapper();
_pan_back.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(_pan_back.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(35.0F,mostCurrent.activityBA));
ColorDrawable _backdrawable = new ColorDrawable();
_backdrawable.Initialize(-1435869456,0);
_pan_back.setBackground(_backdrawable.getObject());
// Only the last four radius arguments are 6%x and the first four stay 0, so only some corners of
// this panel are rounded.
func._setcornerradii(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _pan_back.getObject()),0.0F,0.0F,0.0F,0.0F,Common.PerXToCurrent(6.0F,mostCurrent.activityBA),Common.PerXToCurrent(6.0F,mostCurrent.activityBA),Common.PerXToCurrent(6.0F,mostCurrent.activityBA),Common.PerXToCurrent(6.0F,mostCurrent.activityBA));
mostCurrent._activity.setColor(Colors.White);
mostCurrent._pan_payin.Initialize(mostCurrent.activityBA,"pan_payin");
// The height is 100%y minus a 1.5%y top gap and a 2%y bottom gap; on a 1000 px tall screen that is
// 1000 - 15 - 20 = 965 px.
mostCurrent._activity.AddView(mostCurrent._pan_payin.getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),Common.PerYToCurrent(1.5F,mostCurrent.activityBA),Common.PerXToCurrent(94.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-Common.PerYToCurrent(1.5F,mostCurrent.activityBA)-Common.PerYToCurrent(2.0F,mostCurrent.activityBA));
ColorDrawable _payindrawable = new ColorDrawable();
_payindrawable.Initialize(-394759,0);
mostCurrent._pan_payin.setBackground(_payindrawable.getObject());
func._setcornerradii(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._pan_payin.getObject()),Common.PerXToCurrent(6.0F,mostCurrent.activityBA),Common.PerXToCurrent(6.0F,mostCurrent.activityBA),Common.PerXToCurrent(6.0F,mostCurrent.activityBA),Common.PerXToCurrent(6.0F,mostCurrent.activityBA),Common.PerXToCurrent(6.0F,mostCurrent.activityBA),Common.PerXToCurrent(6.0F,mostCurrent.activityBA),Common.PerXToCurrent(6.0F,mostCurrent.activityBA),Common.PerXToCurrent(6.0F,mostCurrent.activityBA));
mostCurrent._pan_payin.setElevation(Common.DipToCurrent(5));
LabelWrapper _lab_matn = new LabelWrapper();
_lab_matn.Initialize(mostCurrent.activityBA,"lab_matn");
mostCurrent._pan_payin.AddView(_lab_matn.getObject(),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerYToCurrent(3.0F,mostCurrent.activityBA),Common.PerXToCurrent(84.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
_lab_matn.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),TypefaceWrapper.STYLE_BOLD));
_lab_matn.setText(BA.ObjectToCharSequence("General Settings"));
_lab_matn.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_lab_matn.setTextColor(Colors.Black);
_lab_matn.setTextSize(15.0F);
// The height is measured from the rendered text plus 5 dip so the heading is not clipped; the
// scroll view below is placed from this measured height.
_lab_matn.setHeight(new StringUtils().MeasureMultilineTextHeight(_lab_matn.getObject(),BA.ObjectToCharSequence(_lab_matn.getText()))+Common.DipToCurrent(5));
// The inner panel starts 10000 dip tall and is shrunk to fit the entries further down.
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,Common.DipToCurrent(10000));
// The scroll view begins 3%y under the heading and ends 40 dip before 96.5%y, which leaves room
// for the version label near the bottom of the panel.
mostCurrent._pan_payin.AddView(mostCurrent._scrollview.getObject(),Common.PerXToCurrent(0.0F,mostCurrent.activityBA),_lab_matn.getHeight()+_lab_matn.getTop()+Common.PerYToCurrent(3.0F,mostCurrent.activityBA),Common.PerXToCurrent(94.0F,mostCurrent.activityBA),Common.PerYToCurrent(96.5F,mostCurrent.activityBA)-(_lab_matn.getHeight()+_lab_matn.getTop()+Common.PerYToCurrent(3.0F,mostCurrent.activityBA))-Common.DipToCurrent(40));
Reflection _r = new Reflection();
_r.Target = mostCurrent._scrollview.getObject();
// The scroll bar and overscroll mode are set through reflection by method name and argument type.
_r.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(false),"java.lang.boolean");
_r.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
LabelWrapper _lab_pass = new LabelWrapper();
_lab_pass.Initialize(mostCurrent.activityBA,"lab_pass");
// Entries stack 2%y apart, each placed under the bottom of the previous one; with 40 dip labels at
// density 2 (80 px) and 1%y = 10 px, the tops run 10, 110, 210 and so on.
_addsettinglabel(_lab_pass,Common.PerYToCurrent(1.0F,mostCurrent.activityBA),"Change Application Password");
LabelWrapper _lab_users = new LabelWrapper();
_lab_users.Initialize(mostCurrent.activityBA,"lab_users");
_addsettinglabel(_lab_users,_lab_pass.getTop()+_lab_pass.getHeight()+Common.PerYToCurrent(2.0F,mostCurrent.activityBA),"Users Setting");
LabelWrapper _lab_pass8 = new LabelWrapper();
_lab_pass8.Initialize(mostCurrent.activityBA,"lab_pass8");
_addsettinglabel(_lab_pass8,_lab_users.getTop()+_lab_users.getHeight()+Common.PerYToCurrent(2.0F,mostCurrent.activityBA),"Application Update");
LabelWrapper _lab_server = new LabelWrapper();
_lab_server.Initialize(mostCurrent.activityBA,"lab_server");
_addsettinglabel(_lab_server,_lab_pass8.getTop()+_lab_pass8.getHeight()+Common.PerYToCurrent(2.0F,mostCurrent.activityBA),"Change type of connection");
LabelWrapper _lab_pass10 = new LabelWrapper();
_lab_pass10.Initialize(mostCurrent.activityBA,"lab_pass10");
_addsettinglabel(_lab_pass10,_lab_server.getTop()+_lab_server.getHeight()+Common.PerYToCurrent(2.0F,mostCurrent.activityBA),"Notifications Setting");
LabelWrapper _lab_pass11 = new LabelWrapper();
_lab_pass11.Initialize(mostCurrent.activityBA,"lab_pass11");
_addsettinglabel(_lab_pass11,_lab_pass10.getTop()+_lab_pass10.getHeight()+Common.PerYToCurrent(2.0F,mostCurrent.activityBA),"Media Setting");
LabelWrapper _lab_pass12 = new LabelWrapper();
_lab_pass12.Initialize(mostCurrent.activityBA,"lab_pass12");
_addsettinglabel(_lab_pass12,_lab_pass11.getTop()+_lab_pass11.getHeight()+Common.PerYToCurrent(2.0F,mostCurrent.activityBA),"Sound Setting");
// The scroll content ends 10 dip below the last entry, so the list scrolls exactly to its end.
mostCurrent._scrollview.getPanel().setHeight(_lab_pass12.getTop()+_lab_pass12.getHeight()+Common.DipToCurrent(10));
LabelWrapper _labver = new LabelWrapper();
_labver.Initialize(mostCurrent.activityBA,"LabVer");
// Sits 35 dip above the bottom of pan_payin and is 30 dip tall, inside the space left under the
// scroll view; a long press on it opens the test-code dialog.
mostCurrent._pan_payin.AddView(_labver.getObject(),Common.PerXToCurrent(2.0F,mostCurrent.activityBA),mostCurrent._pan_payin.getHeight()-Common.DipToCurrent(35),Common.PerXToCurrent(90.0F,mostCurrent.activityBA),Common.DipToCurrent(30));
_labver.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),TypefaceWrapper.STYLE_BOLD));
String _deviceid = func._android_id(mostCurrent.activityBA);
_labver.setText(BA.ObjectToCharSequence("Device Id: "+_deviceid+" -_- Version: "+B4AApplication.getVersionName()));
_labver.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_labver.setTextColor(Colors.Black);
func._settextsize(mostCurrent.activityBA,_labver,14);
mostCurrent._p_tar1.Initialize(mostCurrent.activityBA,"p_tar1");
// Added last and raised to elevation 10, so when visible it covers every other view; it starts
// hidden.
mostCurrent._activity.AddView(mostCurrent._p_tar1.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._p_tar1.setColor(-1427181842);
mostCurrent._p_tar1.setElevation(Common.DipToCurrent(10));
mostCurrent._p_tar1.setVisible(false);
// The builder must be configured before _retrofitmain is initialized with it, and the manager can
// be taken only after that; these timeouts apply to every request _checkupdate sends.
mostCurrent._builder_add.Initialize(processBA);
// Requests are built on urls._serverurla, while _checkupdate passes urls._serverurlc to each Json
// call.
mostCurrent._builder_add.baseUrl(urls._serverurla).WithManager();
mostCurrent._builder_add.connectTimeout(10000);
mostCurrent._builder_add.readTimeout(10000);
mostCurrent._builder_add.writeTimeout(10000);
mostCurrent._retrofitmain.Initialize(processBA,mostCurrent._builder_add);
mostCurrent._manager_add = mostCurrent._retrofitmain.getUtils().GetRetrofitManager(mostCurrent._retrofitmain);
// Clears any old update file and sets up the download target before the user can start a download.
_preparedownloadfolders();
return "";
}
/**
 * The back key always returns true and is consumed; other keys return false, so Android handles
 * them.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
// While a download is on screen, back also stops it and deletes the partly written APK before
// leaving.
if (mostCurrent._p_tar1.getVisible()) { 
mostCurrent._retrofitrequest.Unsubscribe();
mostCurrent._p_tar1.setVisible(false);
if (File.Exists(File.getDirInternal(),"Download/hanta/update_app/hanta.apk")) { 
func._deletefile(mostCurrent.activityBA,File.getDirInternal()+"/Download/hanta/update_app/hanta.apk");};};
// After that, every pending request is cancelled and the menu screen replaces this one.
mostCurrent._manager_add.CancelAll(processBA);
_openmenuandfinish();
 };
return _keycode==KeyCodes.KEYCODE_BACK;
}
/**
 * main._mainready stays false while this screen is paused and is set true again by
 * _activity_resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
main._mainready = false;
return "";
}
public static String  _activity_resume() throws Exception{
// A stored startService2 value of -1 sends the user to the menu screen on every resume.
if (func._readsetting(mostCurrent.activityBA,"startService2").equals(BA.NumberToString(-1))) { 
Common.StartActivity(processBA,menu.getObject());
 };
serco._eventtarget = Common.Null;
main._mainready = true;
return "";
}
/**
 * Builds the update prompt; its event prefix Dialog routes the buttons to _dialog_buttonpressed.
 */
public static String  _showupdatedialog() throws Exception{
MaterialDialogBuilderWrapper _dialog = new MaterialDialogBuilderWrapper();
_dialog.Initialize(mostCurrent.activityBA,"Dialog");
_dialog.Title(BA.ObjectToCharSequence("New Update"));
_dialog.Content(BA.ObjectToCharSequence("Download New Application Update"));
_dialog.PositiveText(BA.ObjectToCharSequence("Yes")).NegativeText(BA.ObjectToCharSequence("No"));
_dialog.Typeface(main._apptypeface.getObject(),main._apptypeface.getObject());
_dialog.BackgroundColor(Colors.White);
_dialog.ItemsColor(Colors.Black);
_dialog.NegativeColor(Colors.Red);
_dialog.NeutralColor(Colors.Red);
_dialog.PositiveColor(Colors.Red);
_dialog.ButtonRippleColor(Colors.Black);
_dialog.TitleColor(Colors.Black);
_dialog.ContentColor(Colors.Black);
_dialog.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_dialog.TitleGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_dialog.ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_dialog.Show();
return "";
}
/**
 * Queued from _eventdl_onsucess after a finished download; it waits for the requirement check and
 * installs only when the check reports true.
 */
public static void  _buttoclick1() throws Exception{
ResumableSub_ButtoClick1 rsub = new ResumableSub_ButtoClick1(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ButtoClick1 extends BA.ResumableSub {
public ResumableSub_ButtoClick1(com.garbelio.iot2dehghan.setting parent) {
this.parent = parent;
}
com.garbelio.iot2dehghan.setting parent;
boolean _result = false;

/**
 * State machine: state 0 starts the check and parks in state 5; when the check completes, state 5
 * stores its Boolean and moves to state 1. State 1 goes to state 3 and installs on true, otherwise
 * it goes straight to state 4, which ends at -1.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                this.state = 1;
                Common.WaitFor("complete", processBA, this, _checkinstallationrequirements());
                this.state = 5;
                return;
            case 1:
                this.state = 4;
                if (_result) {
                    this.state = 3;
                }
                break;
            case 3:
                this.state = 4;
                _installupdate();
                break;
            case 4:
                this.state = -1;
                break;
            case 5:
                this.state = 1;
                _result = (Boolean) result[0];
                break;
        }
    }
}
}
/**
 * Asks PackageManager through JavaObject reflection; canRequestPackageInstalls exists only from
 * API 26, so both callers reach it only on API 26 or later.
 */
public static boolean  _canrequestpackageinstalls() throws Exception{
JavaObject _context = new JavaObject();
_context.InitializeContext(processBA);
JavaObject _packagemanager = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _context.RunMethod("getPackageManager",(Object[]) Common.Null));
return BA.ObjectToBoolean(_packagemanager.RunMethod("canRequestPackageInstalls",(Object[]) Common.Null));
}
// 44444 and 55555 request an update check in the two test modes
public static String  _handletestcode(String _searchkey) throws Exception{
// The raw key is logged on every call.
Common.LogImpl("2100925441",_searchkey,0);
if (_searchkey.trim().length()==0) { 
return "";
 };
int _tempkey = 0;
try {
_tempkey = (int) (Double.parseDouble(_searchkey));
 } catch (NumberFormatException e) {
return "";
 };
if (_tempkey==44444) { 
_checkupdate(1);
 }else if(_tempkey==55555) { 
_checkupdate(2);
 }else {
func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._activity.getObject()),"Nothing");
 };
return "";
}
/**
 * Starts the check at once and returns a wrapper that ButtoClick1 waits on through the complete
 * event.
 */
public static Common.ResumableSubWrapper  _checkinstallationrequirements() throws Exception{
ResumableSub_CheckInstallationRequirements rsub = new ResumableSub_CheckInstallationRequirements(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CheckInstallationRequirements extends BA.ResumableSub {
public ResumableSub_CheckInstallationRequirements(com.garbelio.iot2dehghan.setting parent) {
this.parent = parent;
}
com.garbelio.iot2dehghan.setting parent;
int _result = 0;
IntentWrapper _in = null;

/**
 * State 1 picks one branch. States 3 and 7 show a message and return false, and state 9 returns
 * true. State 5 asks the user, opens the system page for this package, waits for this screen to
 * resume, and then returns the permission as read again in state 12.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                this.state = 1;
                break;
            case 1:
                this.state = 10;
                // Order matters: storage is checked first, then the per-app install permission on
                // API 26 and later, and only then the older global unknown-sources setting.
                if (!File.getExternalWritable()) {
                    this.state = 3;
                } else if (Phone.getSdkVersion() >= 26 && !_canrequestpackageinstalls()) {
                    this.state = 5;
                } else if (!_isunknownsourcesallowed()) {
                    this.state = 7;
                } else {
                    this.state = 9;
                }
                break;
            case 3:
                this.state = 10;
                Common.MsgboxAsync(BA.ObjectToCharSequence("Storage card not available. Make sure that your device is not connected in USB storage mode."),BA.ObjectToCharSequence(""),processBA);
                Common.ReturnFromResumableSub(this, false);
                return;
            case 5:
                this.state = 10;
                Common.MsgboxAsync(BA.ObjectToCharSequence("Please allow me to install applications."),BA.ObjectToCharSequence(""),processBA);
                Common.WaitFor("msgbox_result", processBA, this, null);
                this.state = 11;
                return;
            case 7:
                this.state = 10;
                Common.MsgboxAsync(BA.ObjectToCharSequence("Please enable installation of non-market applications.\nUnder Settings - Security - Unknown sources\nOr Settings - Applications - Unknown sources"),BA.ObjectToCharSequence(""),processBA);
                Common.ReturnFromResumableSub(this, false);
                return;
            case 9:
                this.state = 10;
                Common.ReturnFromResumableSub(this, true);
                return;
            case 10:
                this.state = -1;
                break;
            case 11:
                this.state = 10;
                // The message box result is read from the event and stored.
                _result = (Integer) result[0];
                _in = new IntentWrapper();
                // Opens the system screen that lets the user allow installs from this package.
                _in.Initialize("android.settings.MANAGE_UNKNOWN_APP_SOURCES","package:"+B4AApplication.getPackageName());
                Common.StartActivity(processBA,_in.getObject());
                // Resumes when the user comes back from that screen, so the answer reflects what
                // was chosen there.
                Common.WaitFor("activity_resume", processBA, this, null);
                this.state = 12;
                return;
            case 12:
                this.state = 10;
                // Reports true only if the user granted the permission on that screen.
                Common.ReturnFromResumableSub(this, _canrequestpackageinstalls());
                return;
        }
    }
}
}
/**
 * On API 26 and later this check always passes, because the per-app permission is tested
 * separately; on older versions only a setting value of "1" counts as allowed.
 */
public static boolean  _isunknownsourcesallowed() throws Exception{
if (Phone.getSdkVersion()>=26) { 
return true;};
// API 17 to 20 read install_non_market_apps from Settings.Global through reflection; below 17 and
// from 21 to 25, Phone.GetSettings reads it. For example, API 19 takes the Global path and API 23
// the Phone path.
if (Phone.getSdkVersion()>=17 && Phone.getSdkVersion()<21) { 
JavaObject _context = new JavaObject();
_context.InitializeContext(processBA);
JavaObject _resolver = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _context.RunMethod("getContentResolver",(Object[]) Common.Null));
JavaObject _jo = new JavaObject();
_jo.InitializeStatic("android.provider.Settings.Global");
return _jo.RunMethod("getString",new Object[]{_resolver.getObject(),"install_non_market_apps"}).equals("1");
 };
return Phone.GetSettings("install_non_market_apps").equals("1");
}
/**
 * Draws on a canvas the size of the bitmap: it first fills a rounded rectangle with the border
 * color, then clips an inner rounded rectangle inset by the border width and draws the bitmap into
 * it.
 */
public static B4XViewWrapper.B4XBitmapWrapper  _roundbitmap(B4XViewWrapper.B4XBitmapWrapper _b4xbmp,float _cornerradius,int _borderwidth,int _bordercolor) throws Exception{
B4XCanvas _cvs = new B4XCanvas();
B4XViewWrapper _p = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_p.SetLayoutAnimated(0,0,0,(int) (_b4xbmp.getWidth()),(int) (_b4xbmp.getHeight()));
_cvs.Initialize(_p);
B4XCanvas.B4XPath _path = new B4XCanvas.B4XPath();
_path.InitializeRoundedRect(_cvs.getTargetRect(),_cornerradius);
_cvs.ClipPath(_path);
_cvs.DrawRect(_cvs.getTargetRect(),_bordercolor,true,(float) (_borderwidth));
_cvs.RemoveClip();
B4XCanvas.B4XRect _r = new B4XCanvas.B4XRect();
// With a border width of 0, as activity_create passes, the inner rectangle equals the full one and
// the radius is unchanged; with a 4 px border and a 20 px radius, the inner rectangle is inset 4
// px and its radius is 20 - 2.8 = 17.2.
_r.Initialize((float) (_borderwidth),(float) (_borderwidth),_cvs.getTargetRect().getWidth()-_borderwidth,_cvs.getTargetRect().getHeight()-_borderwidth);
_path.InitializeRoundedRect(_r,(float) (_cornerradius-_borderwidth*0.7));
_cvs.ClipPath(_path);
_cvs.DrawBitmap(_b4xbmp.getObject(),_r);
_cvs.RemoveClip();
_cvs.Invalidate();
B4XViewWrapper.B4XBitmapWrapper _outbitmap = _cvs.CreateBitmap();
// The canvas is released only after the bitmap has been taken from it.
_cvs.Release();
return _outbitmap;
}
public static String  _dialog_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
_dialog.Dismiss();
// switchObjectToInt gives 0 for the positive action, so only Yes starts the download; No and any
// other action just close the dialog.
if (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE,MaterialDialogWrapper.ACTION_NEGATIVE)==0) { 
_startupdatedownload();
 };
return "";
}
public static String  _dialog2_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
_dialog.Dismiss();
// Yes tells the user the update was sent and calls serco's sendLinks with the constant text
// update##test.
if (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE,MaterialDialogWrapper.ACTION_NEGATIVE)==0) { 
func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._activity.getObject()),"Send Update to touchPanel Successfuly");
Common.CallSubNew2(processBA,serco.getObject(),"sendLinks","update##test");
 };
return "";
}
public static String  _dialogchecklock_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
// Only the Confirm button closes this dialog; the test codes act while the user types, through
// _dialogchecklock_inputchanged.
if (_action.equals(MaterialDialogWrapper.ACTION_POSITIVE)) { 
_dialog.Dismiss();
 };
return "";
}
public static String  _dialogchecklock_inputchanged(MaterialDialogWrapper _dialog,String _text) throws Exception{
// Runs on every change of the input, so typing 44444 one digit at a time shows Nothing four times
// before the fifth digit starts a mode 1 update check.
_handletestcode(_text);
return "";
}
/**
 * Cleans up a failed download by deleting any partial APK, resetting the progress and hiding the
 * overlay; a failure during cleanup is only logged, and the error message is shown either way.
 */
public static String  _eventdl_onerror(String _errorresult,int _errorcode) throws Exception{
Common.LogImpl("2102236161","Logs : Error\nError Message : "+_errorresult+"\nError Code : "+BA.NumberToString(_errorcode),0);
try {
if (File.Exists(File.getDirInternal(),"Download/hanta/update_app/hanta.apk")) { 
func._deletefile(mostCurrent.activityBA,File.getDirInternal()+"/Download/hanta/update_app/hanta.apk");};
mostCurrent._progressview.SetProgress(0);
mostCurrent._p_tar1.setVisible(false);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("2102236174",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._activity.getObject()),"Error to Loading");
return "";
}
public static String  _eventdl_onprogress(String _id,int _progress,long _downloaded,long _totalsize) throws Exception{
// Passes the reported progress straight to the bar.
mostCurrent._progressview.SetProgress(_progress);
return "";
}
public static String  _eventdl_onsucess(String _id,String _path,String _filename,long _filelenth) throws Exception{
Common.LogImpl("2102170625","Logs : Sucess\nPath Address : "+_path+"\nFile Name : "+_filename+"\nFile Size : "+BA.NumberToString(_filelenth),0);
mostCurrent._progressview.SetProgress(0);
mostCurrent._p_tar1.setVisible(false);
// The install chain is queued rather than called, so it starts after this download event has
// returned.
Common.CallSubDelayed(processBA,getObject(),"ButtoClick1");
return "";
}
public static String  _openmenuandfinish() throws Exception{
// The three connection settings are reset to -1 before leaving for the menu.
func._putsetting(mostCurrent.activityBA,"serverConnect","-1");
func._putsetting(mostCurrent.activityBA,"gatewayConnect1","-1");
func._putsetting(mostCurrent.activityBA,"gatewayConnect2","-1");
mostCurrent._activity.Finish();
Common.StartActivity(processBA,menu.getObject());
return "";
}
/**
 * Runs through the globals event on each activity creation; it replaces every wrapper field with a
 * new object and resets the update mode and the latest link, so these start fresh for each
 * instance.
 */
public static String  _globals() throws Exception{
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._pan_payin = new PanelWrapper();
mostCurrent._retrofitmain = new Retrofit();
mostCurrent._manager_add = new Amir_RetrofitManager();
mostCurrent._builder_add = new Builder();
_latestlink = "";
mostCurrent._test_conn = new ARIAlib();
mostCurrent._p_tar1 = new PanelWrapper();
mostCurrent._retrofitdownload = new Retrofit();
mostCurrent._retrofitrequest = new Amir_RetrofitRequest();
mostCurrent._progressview = new EN_ProgressNumberView();
mostCurrent._pan_taeed = new PanelWrapper();
mostCurrent._lab_load = new LabelWrapper();
mostCurrent._labcancel = new LabelWrapper();
mostCurrent._phonehelper = new Phone();
mostCurrent._scrollview = new ScrollViewWrapper();
_test_notest = 0;
return "";
}
/**
 * Deletes a leftover APK, creates each folder level in turn when it is absent, then points the
 * download client at the server base URL for a streamed download into that folder under a constant
 * file name.
 */
public static String  _preparedownloadfolders() throws Exception{
if (File.Exists(File.getDirInternal(),"Download/hanta/update_app/hanta.apk")) { 
func._deletefile(mostCurrent.activityBA,File.getDirInternal()+"/Download/hanta/update_app/hanta.apk");};
if (!File.Exists(File.getDirInternal(),"Download")) { 
File.MakeDir(File.getDirInternal(),"Download");};
if (!File.Exists(File.getDirInternal(),"Download/hanta")) { 
File.MakeDir(File.getDirInternal(),"Download/hanta");};
if (!File.Exists(File.getDirInternal(),"Download/hanta/update_app")) { 
File.MakeDir(File.getDirInternal(),"Download/hanta/update_app");};
mostCurrent._retrofitdownload.Initialize2(processBA,urls._serverurla);
DownloadOptions _options = mostCurrent._retrofitdownload.SetDownloadOptions();
_options.WithPath(File.getDirInternal()+"/Download/hanta/update_app/").WithName("hanta.apk").Streaming(true).Build();
return "";
}
/**
 * Without internet only a message is shown; otherwise the overlay appears and the download of
 * _latestlink starts, reporting to the _eventdl_ handlers named after the eventDl prefix.
 */
public static String  _startupdatedownload() throws Exception{
if (!mostCurrent._test_conn.TestInterntConnection()) { 
func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._activity.getObject()),"Error to connect");
 }else {
_showdownloadpanel();
mostCurrent._retrofitrequest = mostCurrent._retrofitdownload.Download("eventDl",_latestlink);
 };
return "";
}
// Adds one entry of the settings list to the scroll panel and styles it
public static String  _addsettinglabel(LabelWrapper _label,int _top,String _text) throws Exception{
// Each entry spans 85%x, starts 3.5%x from the left and is 40 dip tall; callers place the next
// entry from this label's top and height.
mostCurrent._scrollview.getPanel().AddView(_label.getObject(),Common.PerXToCurrent(3.5F,mostCurrent.activityBA),_top,Common.PerXToCurrent(85.0F,mostCurrent.activityBA),Common.DipToCurrent(40));
_label.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),TypefaceWrapper.STYLE_BOLD));
_label.setText(BA.ObjectToCharSequence(_text));
_label.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_label.setTextColor(Colors.Black);
func._settextsize(mostCurrent.activityBA,_label,15);
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _label.getObject()),-1708047,Common.DipToCurrent(5));
func._color_pressed(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _label.getObject()),-1708047,-855310,Common.DipToCurrent(5));
return "";
}
/**
 * Each entry handler of this kind finishes this screen and then starts its target screen.
 */
public static String  _lab_pass_click() throws Exception{
mostCurrent._activity.Finish();
Common.StartActivity(processBA,actsetapppassword.getObject());
return "";
}
public static String  _lab_pass10_click() throws Exception{
mostCurrent._activity.Finish();
Common.StartActivity(processBA,actsetnotific.getObject());
return "";
}
public static String  _lab_pass11_click() throws Exception{
// A stored checkAM value of -1 blocks the media settings with a Not Access message and keeps this
// screen open.
if (func._getsetting(mostCurrent.activityBA,"checkAM").equals(BA.NumberToString(-1))) { 
func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._activity.getObject()),"Not Access");
return "";
 };
mostCurrent._activity.Finish();
Common.StartActivity(processBA,actsetmedia.getObject());
return "";
}
public static String  _lab_pass12_click() throws Exception{
mostCurrent._activity.Finish();
Common.StartActivity(processBA,actsetsound.getObject());
return "";
}
/**
 * A click checks for a regular update in mode 0; a long click instead offers to send the update to
 * the touch panel.
 */
public static String  _lab_pass8_click() throws Exception{
if (!mostCurrent._test_conn.TestInterntConnection()) { 
func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._activity.getObject()),"Error to connect Internet");
 }else {
// This progress dialog is hidden by _sendupdate_onnext or _sendupdate_onerror.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading"),true);
_checkupdate(0);
 };
return "";
}
public static String  _lab_pass8_longclick() throws Exception{
if (!mostCurrent._test_conn.TestInterntConnection()) { 
func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._activity.getObject()),"Error to connect Internet");
 }else {
MaterialDialogBuilderWrapper _dialog2 = new MaterialDialogBuilderWrapper();
_dialog2.Initialize(mostCurrent.activityBA,"Dialog2");
_dialog2.Title(BA.ObjectToCharSequence("New Update Touch Panel"));
_dialog2.Content(BA.ObjectToCharSequence("Send Update to Touch Panel"));
_dialog2.PositiveText(BA.ObjectToCharSequence("Yes")).NegativeText(BA.ObjectToCharSequence("No"));
_dialog2.Typeface(main._apptypeface.getObject(),main._apptypeface.getObject());
_dialog2.BackgroundColor(Colors.White);
_dialog2.ItemsColor(Colors.Black);
_dialog2.NegativeColor(Colors.Red);
_dialog2.NeutralColor(Colors.Red);
_dialog2.PositiveColor(Colors.Red);
_dialog2.ButtonRippleColor(Colors.Black);
_dialog2.TitleColor(Colors.Black);
_dialog2.ContentColor(Colors.Black);
_dialog2.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_dialog2.TitleGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_dialog2.ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_dialog2.Show();
 };
return "";
}
public static String  _lab_server_click() throws Exception{
mostCurrent._activity.Finish();
Common.StartActivity(processBA,actsetconnect.getObject());
return "";
}
public static String  _lab_users_click() throws Exception{
mostCurrent._activity.Finish();
Common.StartActivity(processBA,actusers.getObject());
return "";
}
public static String  _labcancel_click() throws Exception{
// Stops the transfer, hides the overlay and deletes the partial APK, the same steps the back key
// takes during a download.
mostCurrent._retrofitrequest.Unsubscribe();
mostCurrent._p_tar1.setVisible(false);
if (File.Exists(File.getDirInternal(),"Download/hanta/update_app/hanta.apk")) { 
func._deletefile(mostCurrent.activityBA,File.getDirInternal()+"/Download/hanta/update_app/hanta.apk");};
return "";
}
public static String  _labver_longclick() throws Exception{
// Opens a one-button input dialog whose text is checked as a test code while the user types.
MaterialDialogBuilderWrapper _dialogchecklock = new MaterialDialogBuilderWrapper();
_dialogchecklock.Initialize(mostCurrent.activityBA,"DialogcheckLock");
_dialogchecklock.Title(BA.ObjectToCharSequence("How can I help you?"));
_dialogchecklock.Content(BA.ObjectToCharSequence("Please Enter Password"));
_dialogchecklock.InputType(Bit.Or(2,8192));
_dialogchecklock.PositiveText(BA.ObjectToCharSequence("Confirm"));
_dialogchecklock.Typeface(main._apptypeface.getObject(),main._apptypeface.getObject());
_dialogchecklock.Input(BA.ObjectToCharSequence("password"),BA.ObjectToCharSequence(""));
_dialogchecklock.BackgroundColor(Colors.White);
_dialogchecklock.ContentColor(Colors.Black);
_dialogchecklock.ItemsColor(Colors.Black);
_dialogchecklock.NegativeColor(Colors.Red);
_dialogchecklock.NeutralColor(Colors.Red);
_dialogchecklock.PositiveColor(Colors.Red);
_dialogchecklock.ButtonRippleColor(Colors.Black);
_dialogchecklock.TitleColor(Colors.Black);
_dialogchecklock.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_dialogchecklock.TitleGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_dialogchecklock.ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_dialogchecklock.Show();
return "";
}
/**
 * The inner views are built only on the first call, guarded by IsInitialized, so later downloads
 * reuse them; colors, texts and sizes are applied again on every call.
 */
public static String  _showdownloadpanel() throws Exception{
mostCurrent._p_tar1.setVisible(true);
if (!mostCurrent._pan_taeed.IsInitialized()) { 
mostCurrent._pan_taeed.Initialize(mostCurrent.activityBA,"");
// The panel is centered vertically: its top is half the overlay height minus 75 dip, and it is 150
// dip tall, so on a 1000 px overlay at density 2 it spans 350 to 650 px.
mostCurrent._p_tar1.AddView(mostCurrent._pan_taeed.getObject(),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),(int) (mostCurrent._p_tar1.getHeight()/2.0-Common.DipToCurrent(75)),Common.PerXToCurrent(90.0F,mostCurrent.activityBA),Common.DipToCurrent(150));
mostCurrent._lab_load.Initialize(mostCurrent.activityBA,"");
mostCurrent._pan_taeed.AddView(mostCurrent._lab_load.getObject(),Common.PerXToCurrent(20.0F,mostCurrent.activityBA),Common.DipToCurrent(10),Common.PerXToCurrent(50.0F,mostCurrent.activityBA),Common.DipToCurrent(35));
mostCurrent._progressview.Initialize(mostCurrent.activityBA,"");
// The progress view sits 5 dip below the Downloading label.
mostCurrent._pan_taeed.AddView(mostCurrent._progressview.getObject(),Common.PerXToCurrent(15.0F,mostCurrent.activityBA),Common.DipToCurrent(5)+mostCurrent._lab_load.getTop()+mostCurrent._lab_load.getHeight(),Common.PerXToCurrent(60.0F,mostCurrent.activityBA),Common.DipToCurrent(40));
mostCurrent._labcancel.Initialize(mostCurrent.activityBA,"labCancel");
mostCurrent._pan_taeed.AddView(mostCurrent._labcancel.getObject(),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.DipToCurrent(100),Common.PerXToCurrent(30.0F,mostCurrent.activityBA),Common.DipToCurrent(40));
 };
ColorDrawable _cd = new ColorDrawable();
_cd.Initialize2(Colors.White,Common.DipToCurrent(6),Common.DipToCurrent(0),-12627531);
mostCurrent._pan_taeed.setBackground(_cd.getObject());
mostCurrent._lab_load.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),TypefaceWrapper.STYLE_BOLD));
mostCurrent._lab_load.setText(BA.ObjectToCharSequence("Downloading"));
mostCurrent._lab_load.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lab_load.setTextColor(Colors.Black);
mostCurrent._lab_load.setTextSize(14.0F);
mostCurrent._progressview.SetProgressColor(-9806096);
mostCurrent._progressview.SetProgressTextColor(Colors.Black);
mostCurrent._progressview.SetProgressTextSize(40);
mostCurrent._progressview.SetUnreachedBarColor(Colors.RGB(223,223,223));
mostCurrent._labcancel.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),TypefaceWrapper.STYLE_BOLD));
mostCurrent._labcancel.setText(BA.ObjectToCharSequence("Cancel"));
mostCurrent._labcancel.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._labcancel.setTextColor(Colors.White);
func._settextsize(mostCurrent.activityBA,mostCurrent._labcancel,14);
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._labcancel.getObject()),-9806096,Common.DipToCurrent(5));
func._color_pressed(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._labcancel.getObject()),-9806096,-1721082128,Common.DipToCurrent(5));
return "";
}
public static String  _p_tar1_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Copies the downloaded APK into the file provider's shared folder and starts the system installer
 * on it.
 */
public static String  _installupdate() throws Exception{
String _dir = File.getDirInternal()+"/Download/hanta/update_app";
Common.LogImpl("2102760452",_dir,0);
File.Copy(_dir,"hanta.apk",starter._fileprovider._sharedpath,"hanta.apk");
IntentWrapper _intent = new IntentWrapper();
if (Phone.getSdkVersion()>=24) { 
_intent.Initialize("android.intent.action.INSTALL_PACKAGE",BA.ObjectToString(starter._fileprovider._getfileuri("hanta.apk")));
_intent.setFlags(Bit.Or(_intent.getFlags(),1));
 }else {
_intent.Initialize("android.intent.action.VIEW","file://"+File.Combine(starter._fileprovider._sharedpath,"hanta.apk"));
_intent.SetType("application/vnd.android.package-archive");
 };
Common.StartActivity(processBA,_intent.getObject());
return "";
}
/**
 * A failed update request shows a message and hides the progress dialog.
 */
public static String  _sendupdate_onerror(String _errorresult) throws Exception{
Common.LogImpl("2101122049",_errorresult,Colors.Red);
func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._activity.getObject()),"Error to connect");
Common.ProgressDialogHide();
return "";
}
/**
 * Expects JSON with response.code and response.message, where message is a list of objects that
 * each have a link and a version.
 */
public static String  _sendupdate_onnext(Amir_ResponseBody _body) throws Exception{
Common.ProgressDialogHide();
try {
JSONParser _parser = new JSONParser();
_parser.Initialize(_body.getString());
Map _root = _parser.NextObject();
Map _msg1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _root.Get("response"));
// The check uses contains, so any code text that includes 200 counts as success.
if (BA.ObjectToString(_msg1.Get("code")).contains("200")) { 
List _list1 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _msg1.Get("message"));
int _size = _list1.getSize();
String _link = "";
String _version = "";
// Each list entry overwrites link and version, so the last entry wins; an empty list leaves both
// empty.
for (int _i = 0; _i < _size; _i++) {
Map _map1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _list1.Get(_i));
_link = BA.ObjectToString(_map1.Get("link"));
_version = BA.ObjectToString(_map1.Get("version"));
}
Common.LogImpl("2101056533",_link,0);
Common.LogImpl("2101056534",_version,0);
_latestlink = _link;
// Modes 1 and 2 always offer the update, while mode 0 offers it only when the versions differ. The
// current version name loses its dots, both values go through func._versiontoint, and any
// difference, higher or lower, opens the dialog.
if (_test_notest!=1 && _test_notest!=2) { 
String _currentversion = B4AApplication.getVersionName().replace(".","");
if (func._versiontoint(mostCurrent.activityBA,_version)!=func._versiontoint(mostCurrent.activityBA,_currentversion)) { 
_showupdatedialog();
 }else {
func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._activity.getObject()),"Your application is update");
 };
 }else {
_showupdatedialog();
 };
 }else {
func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._activity.getObject()),"Error to connect");
 };
 } 
       catch (Exception e) {
			// A parse failure or a missing key lands here and is shown as a connection error.
			processBA.setLastException(e);
func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._activity.getObject()),"Error to connect");
Common.LogImpl("2101056560",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Stores the mode first so the reply handler can read it, then posts
 * {"request_params":{"app_10inch":1,"test_notest":mode}} to urls._serverurlc; the reply arrives in
 * _sendupdate_onnext or _sendupdate_onerror through the sendupdate event name.
 */
public static String  _checkupdate(int _testnotest) throws Exception{
_test_notest = _testnotest;
if (!mostCurrent._test_conn.TestInterntConnection()) { 
func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._activity.getObject()),"Error To Connect");
 }else {
// The Checking progress dialog stays up until one of the reply handlers hides it.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Checking"),true);
Map _map = new Map();
Map _outermap = new Map();
_map.Initialize();
_outermap.Initialize();
_map.Put("app_10inch",1);
_map.Put("test_notest",_testnotest);
_outermap.Put("request_params",_map.getObject());
mostCurrent._retrofitmain.Json("sendupdate",urls._serverurlc,mostCurrent._retrofitmain.toJson(_outermap.getObject()));
 };
return "";
}
public static void  _complete(boolean _success) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
}
