/*
 * Builds and runs an Android screen that sets or clears an application password and switches a
 * fingerprint lock on or off. Android lifecycle callbacks on the activity forward to a
 * process-wide BA object, which raises named events such as "activity_create", "activity_resume"
 * and click events. Those events land on the static underscore methods below, which reach the live
 * instance through the static mostCurrent field. onCreate polls with WaitForLayout until the root
 * layout has a nonzero width; afterFirstLayout then builds the activity BA, runs _globals to
 * create the view wrappers, and raises activity_create, which lays out every view in code. Choices
 * are stored through func settings under "apppassword" and "AsarIot"; saving, disabling and the
 * back key each finish this screen and start the setting activity.
 */
package com.garbelio.iot2dehghan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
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
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;

import de.amberhome.objects.appcompat.ACCheckBoxWrapper;
import de.amberhome.objects.appcompat.ACEditTextWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actsetapppassword extends Activity implements B4AActivity{
	/**
	 * The live instance that the static event handlers dereference. It is set in onCreate and
	 * onResume and cleared in onPause unless dontPause is set, so handlers run only while an
	 * instance is current.
	 */
	public static actsetapppassword mostCurrent;
	/**
	 * Guards WaitForLayout so the post-layout setup runs once per onCreate; onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed on as the
	 * firsttime flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created by the first onCreate in the process and shared by
	 * every later instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
/**
 * Cached lookup of the activity_keypress handler; null means it has not been looked up yet.
 * onKeyUpSubExist does the same for activity_keyup.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
public Common __c = null;
public B4XViewWrapper.XUI _xui = null;
/**
 * The view wrappers from here to _ime are created fresh in _globals and then initialized and
 * placed in _activity_create.
 */
public PanelWrapper _pan_payin = null;
public ACEditTextWrapper _ed_password1 = null;
public ACEditTextWrapper _ed_password2 = null;
public PanelWrapper _pan_ang = null;
public LabelWrapper _lab_ang = null;
public ACCheckBoxWrapper _ch_ang = null;
public biometricmanager _biometric = null;
public IME _ime = null;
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
public actuplodemp4 _actuplodemp4 = null;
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
        // Only the first instance in the process creates processBA, loads the event subs of this
        // class by reflection and records the display density.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.actsetapppassword");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
		else if (previousOne != null) {
			// A later instance finishes the earlier one it replaces, so two copies of this screen
			// are not kept alive together.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actsetapppassword).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout has raised the create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android needs window features requested before setContentView, so this must come before
		// the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Cleared so nothing uses an activity BA from an earlier instance until afterFirstLayout
        // stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout wait is polled after 5 ms; otherwise
        // this method does not post it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // Another instance may have become current while this one waited for its first layout; the
        // stale one then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.actsetapppassword");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter before this screen creates its views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.iot2dehghan.actsetapppassword", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before instance globals, and both before activity_create, so the
        // wrappers made in _globals exist when the layout code uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actsetapppassword) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can lead to a pause that clears mostCurrent; in that case resume is not
		// raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actsetapppassword) Resume **");
        // Resume is raised here directly because onResume ran before activityBA existed and
        // therefore posted no ResumeMessage.
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Reflection is used so the menu is rebuilt after creation, letting items added
				// during activity_create appear.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first item, so a screen that never adds items keeps it null
		// and onCreateOptionsMenu returns false.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists;
            // a failing reflective call is logged and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over the menu completely and the registered items are not
        // added.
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
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged
				        // addToBar go to the action bar when there is space.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased, and a click raises that name plus "_click".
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
       // The focus event is raised only when a handler exists, so nothing is dispatched otherwise.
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
		return actsetapppassword.class;
	}
    /**
     * Returns true when the key is consumed. A runHook result of true wins first; otherwise
     * activity_keypress decides, if it exists.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is posted to run later and reported as consumed at
			// once, so the handler's result cannot change this return value.
			if (keyCode == Common.KeyCodes.KEYCODE_BACK &&
				Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the handler synchronously and fall through to default handling
				// only when it does not consume them.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return false;
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result counts as consumed. A false result for the back key still
			// finishes the screen. In this file _activity_keypress returns true only for back, so
			// back is consumed and every other key returns false here.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == Common.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeyDownHandler(keyCode, event))
            return true;
        else
		    return super.onKeyDown(keyCode, event);
    }
	 @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        // Same lazy lookup and result rule as key down, but a false result simply falls through to
        // the default handling.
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
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout, so a pause before the first layout raises
        // nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actsetapppassword) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actsetapppassword) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Without dontPause the process is marked paused and mostCurrent cleared, which stops
        // static handlers from reaching this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is paused but not finishing is remembered so the next onCreate can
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
        	// Posting defers activity_resume until after onResume returns; ResumeMessage skips it
        	// if another instance has become current by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	 protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
         // The result goes to processBA first, then the hook receives only the request and result
         // codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals to create this instance's view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so each permission raises one
        // activity_permissionresult event carrying its name and true when granted.
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
            
}

public static void initializeProcessGlobals() {
    try {
        // Calls initializeProcessGlobals on the package's main class by reflection; any failure is
        // rethrown unchecked, which aborts the screen setup.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public static String  _activity_create(boolean _firsttime) throws Exception{
// All layout is built in code. Sizes come from percentages of the screen, and each view below the
// title is stacked at the previous view's top plus height plus a gap.
mostCurrent._ime.Initialize("");
LabelWrapper _lab_toz = new LabelWrapper();
_lab_toz.Initialize(mostCurrent.activityBA,"");
// Background label starting 2% of the height above the top and 37% tall, so it shows behind the
// 35% header panel.
mostCurrent._activity.AddView((View)(_lab_toz.getObject()),(int) (0),(int) (-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (37),mostCurrent.activityBA));
_lab_toz.setGravity(Common.Gravity.FILL);
B4XViewWrapper _sclb = new B4XViewWrapper();
_sclb = (B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),(View)(_lab_toz.getObject())));
B4XViewWrapper.B4XBitmapWrapper _bmp = new B4XViewWrapper.B4XBitmapWrapper();
_bmp = B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(),"back.jpg",_lab_toz.getWidth(),_lab_toz.getHeight(),false);
// Radius is 6% of the width with stroke 0, so the image is only rounded; on a 1080 px wide screen
// that is a 64.8 px radius.
_sclb.SetBitmap((_roundbitmap(_bmp,Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.DipToCurrent((int) (0)),(int) (0xffebe7ab)).getObject()));
PanelWrapper _pan = new PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(_pan.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (35),mostCurrent.activityBA));
ColorDrawable _cdpan = new ColorDrawable();
_cdpan.Initialize((int) (0xaa6a5ef0),(int) (0));
_pan.setBackground(_cdpan.getObject());
func._setcornerradii(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(_pan.getObject()))),(float) (0),(float) (0),(float) (0),(float) (0),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._activity.setColor(Common.Colors.White);
mostCurrent._pan_payin.Initialize(mostCurrent.activityBA,"pan_payin");
// Main card spans 94% of the width from 3% in, and 100 - 1.5 - 2 = 96.5% of the height; on a 2000
// px tall screen that is 1930 px.
mostCurrent._activity.AddView((View)(mostCurrent._pan_payin.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (94),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
ColorDrawable _cdpayin = new ColorDrawable();
_cdpayin.Initialize((int) (0xfff9f9f9),(int) (0));
mostCurrent._pan_payin.setBackground(_cdpayin.getObject());
func._setcornerradii(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(mostCurrent._pan_payin.getObject()))),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._pan_payin.setElevation((float) (Common.DipToCurrent((int) (5))));
LabelWrapper _lab_ad_san = new LabelWrapper();
_lab_ad_san.Initialize(mostCurrent.activityBA,"");
mostCurrent._pan_payin.AddView((View)(_lab_ad_san.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (84),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_lab_ad_san.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),Typeface.BOLD));
_lab_ad_san.setText(BA.ObjectToCharSequence("Change Application Password"));
_lab_ad_san.setGravity(Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_lab_ad_san.setTextColor(Common.Colors.Black);
_lab_ad_san.setTextSize((float) (15));
// Height is measured from the actual text plus 5 dip, so the views stacked below follow the real
// title height.
_lab_ad_san.setHeight(new StringUtils().MeasureMultilineTextHeight((TextView)(_lab_ad_san.getObject()),BA.ObjectToCharSequence(_lab_ad_san.getText()))+Common.DipToCurrent((int) (5)));
LabelWrapper _labpan_sc = new LabelWrapper();
_labpan_sc.Initialize(mostCurrent.activityBA,"");
mostCurrent._pan_payin.AddView((View)(_labpan_sc.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_lab_ad_san.getTop()+_lab_ad_san.getHeight()+Common.PerYToCurrent((float) (5),mostCurrent.activityBA)),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_labpan_sc.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),Typeface.BOLD));
// The stored value "-1" means no password is set; the label then stays empty, otherwise it shows
// the stored value after "Old Password: ".
if ((func._getsetting(mostCurrent.activityBA,"apppassword").equals(BA.NumberToString(-1))) == false) { 
_labpan_sc.setText(BA.ObjectToCharSequence("Old Password: "+func._getsetting(mostCurrent.activityBA,"apppassword")));
 }else {
_labpan_sc.setText(BA.ObjectToCharSequence(""));
 };
_labpan_sc.setGravity(Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_labpan_sc.setTextColor(Common.Colors.Black);
_labpan_sc.setTextSize((float) (15));
_labpan_sc.setHeight(new StringUtils().MeasureMultilineTextHeight((TextView)(_labpan_sc.getObject()),BA.ObjectToCharSequence(_labpan_sc.getText()))+Common.DipToCurrent((int) (5)));
mostCurrent._ed_password1.Initialize(mostCurrent.activityBA,"ed_password1");
mostCurrent._pan_payin.AddView((View)(mostCurrent._ed_password1.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_labpan_sc.getTop()+_labpan_sc.getHeight()+Common.PerYToCurrent((float) (5),mostCurrent.activityBA)),Common.PerXToCurrent((float) (74),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._ed_password1.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),Typeface.BOLD));
mostCurrent._ed_password1.setGravity(Bit.Or(Common.Gravity.LEFT,Common.Gravity.CENTER));
mostCurrent._ed_password1.setHint("New Password");
mostCurrent._ed_password1.setHintColor((int) (0xff7c8336));
mostCurrent._ed_password1.setPadding(new int[]{Common.DipToCurrent((int) (10)),(int) (0),Common.DipToCurrent((int) (10)),(int) (0)});
mostCurrent._ed_password1.setWrap(false);
mostCurrent._ed_password1.setSingleLine(true);
// Only the second field forces a Done key, so the first field keeps the default action key.
mostCurrent._ed_password1.setForceDoneButton(false);
mostCurrent._ed_password1.setTextColor(Common.Colors.Black);
ColorDrawable _cd = new ColorDrawable();
_cd.Initialize2(Common.Colors.White,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0xff9a34fc));
mostCurrent._ed_password1.setBackground(_cd.getObject());
mostCurrent._ed_password1.setTextSize((float) (16));
func._settextsize(mostCurrent.activityBA,(LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView)(mostCurrent._ed_password1.getObject()))),(int) (15));
mostCurrent._ed_password2.Initialize(mostCurrent.activityBA,"ed_password2");
mostCurrent._pan_payin.AddView((View)(mostCurrent._ed_password2.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._ed_password1.getTop()+mostCurrent._ed_password1.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),Common.PerXToCurrent((float) (74),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._ed_password2.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),Typeface.BOLD));
mostCurrent._ed_password2.setGravity(Bit.Or(Common.Gravity.LEFT,Common.Gravity.CENTER));
mostCurrent._ed_password2.setHint("Comfirm New Password");
mostCurrent._ed_password2.setHintColor((int) (0xff7c8336));
mostCurrent._ed_password2.setPadding(new int[]{Common.DipToCurrent((int) (10)),(int) (0),Common.DipToCurrent((int) (10)),(int) (0)});
mostCurrent._ed_password2.setWrap(false);
mostCurrent._ed_password2.setSingleLine(true);
mostCurrent._ed_password2.setForceDoneButton(true);
mostCurrent._ed_password2.setTextColor(Common.Colors.Black);
ColorDrawable _cd12 = new ColorDrawable();
_cd12.Initialize2(Common.Colors.White,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),(int) (0xff9a34fc));
mostCurrent._ed_password2.setBackground(_cd12.getObject());
mostCurrent._ed_password2.setTextSize((float) (16));
func._settextsize(mostCurrent.activityBA,(LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView)(mostCurrent._ed_password2.getObject()))),(int) (15));
PanelWrapper _pan_toz_up_sh = new PanelWrapper();
LabelWrapper _lab_toz_up_sh = new LabelWrapper();
_pan_toz_up_sh.Initialize(mostCurrent.activityBA,"lab_toz_up_sh");
// Two equal buttons sit side by side, at 4.67% and 49.33% of the width, each 40% wide and 45 dip
// tall. Panel and label share the event name, so tapping the label runs _lab_toz_up_sh_click.
mostCurrent._pan_payin.AddView((View)(_pan_toz_up_sh.getObject()),Common.PerXToCurrent((float) (4.67),mostCurrent.activityBA),(int) (mostCurrent._ed_password2.getHeight()+mostCurrent._ed_password2.getTop()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
GradientDrawable _gd = new GradientDrawable();
int[] _grcl_ = new int[]{(int) (0xffffd740),(int) (0xffffc400),(int) (0xffffab00)};
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),_grcl_);
// A 1000 dip radius is far larger than the 45 dip height, which gives fully rounded ends.
_gd.setCornerRadius((float) (Common.DipToCurrent((int) (1000))));
_pan_toz_up_sh.setBackground(_gd.getObject());
_lab_toz_up_sh.Initialize(mostCurrent.activityBA,"lab_toz_up_sh");
_pan_toz_up_sh.AddView((View)(_lab_toz_up_sh.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
_lab_toz_up_sh.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),Typeface.BOLD));
_lab_toz_up_sh.setText(BA.ObjectToCharSequence("Confirm"));
_lab_toz_up_sh.setGravity(Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_lab_toz_up_sh.setTextColor(Common.Colors.White);
_lab_toz_up_sh.setTextSize((float) (14));
func._setripple_app(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(_lab_toz_up_sh.getObject()))));
PanelWrapper _pan_toz_disable = new PanelWrapper();
LabelWrapper _lab_toz_disable = new LabelWrapper();
// Event name "labDisable" is handled by _labdisable_click.
_pan_toz_disable.Initialize(mostCurrent.activityBA,"labDisable");
mostCurrent._pan_payin.AddView((View)(_pan_toz_disable.getObject()),Common.PerXToCurrent((float) (49.33),mostCurrent.activityBA),(int) (mostCurrent._ed_password2.getHeight()+mostCurrent._ed_password2.getTop()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
GradientDrawable _gd2 = new GradientDrawable();
int[] _grcl2_ = new int[]{(int) (0xffffd740),(int) (0xffffc400),(int) (0xffffab00)};
_gd2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),_grcl2_);
_gd2.setCornerRadius((float) (Common.DipToCurrent((int) (1000))));
_pan_toz_disable.setBackground(_gd2.getObject());
_lab_toz_disable.Initialize(mostCurrent.activityBA,"labDisable");
_pan_toz_disable.AddView((View)(_lab_toz_disable.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
_lab_toz_disable.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),Typeface.BOLD));
_lab_toz_disable.setText(BA.ObjectToCharSequence("Disable"));
_lab_toz_disable.setGravity(Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_lab_toz_disable.setTextColor(Common.Colors.White);
_lab_toz_disable.setTextSize((float) (14));
func._setripple_app(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(_lab_toz_disable.getObject()))));
// Registers this class with the biometric manager under the "Authenticate" event name before any
// authenticate call in the click handlers.
mostCurrent._biometric._initialize(processBA,getObject(),"Authenticate");
mostCurrent._pan_ang.Initialize(mostCurrent.activityBA,"");
// Fingerprint row sits 4% of the height below the button row and is 85% of the width wide.
mostCurrent._pan_payin.AddView((View)(mostCurrent._pan_ang.getObject()),Common.PerXToCurrent((float) (4.50),mostCurrent.activityBA),(int) (_pan_toz_disable.getTop()+_pan_toz_disable.getHeight()+Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),Common.PerXToCurrent((float) (85),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(mostCurrent._pan_ang.getObject()))),(int) (0xffe5eff1),Common.DipToCurrent((int) (5)));
mostCurrent._lab_ang.Initialize(mostCurrent.activityBA,"lab_ang");
// The label starts 50 dip in, leaving room for the 35 dip checkbox at 5 dip; its 50 dip right
// padding keeps the centered text balanced inside the row.
mostCurrent._pan_ang.AddView((View)(mostCurrent._lab_ang.getObject()),Common.DipToCurrent((int) (50)),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (85),mostCurrent.activityBA)-Common.DipToCurrent((int) (50))),Common.DipToCurrent((int) (40)));
mostCurrent._lab_ang.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),Typeface.BOLD));
mostCurrent._lab_ang.setText(BA.ObjectToCharSequence("Fingerprint Lock"));
mostCurrent._lab_ang.setPadding(new int[]{(int) (0),(int) (0),Common.DipToCurrent((int) (50)),(int) (0)});
mostCurrent._lab_ang.setGravity(Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
mostCurrent._lab_ang.setTextColor(Common.Colors.Black);
func._settextsize(mostCurrent.activityBA,mostCurrent._lab_ang,(int) (15));
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(mostCurrent._lab_ang.getObject()))),(int) (0xffe5eff1),Common.DipToCurrent((int) (5)));
// Event name "ch" routes state changes to _ch_checkedchange. If "AsarIot" is unset, the checkbox
// keeps its default state.
mostCurrent._ch_ang.Initialize(mostCurrent.activityBA,"ch");
mostCurrent._pan_ang.AddView((View)(mostCurrent._ch_ang.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (35)));
mostCurrent._ch_ang.setGravity(Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
mostCurrent._ch_ang.SetCheckBoxColors(Common.Colors.Gray,(int) (0xffffab00),Common.Colors.White);
// "AsarIot" holds the fingerprint lock state: "1" on, "2" off
if ((func._getsetting(mostCurrent.activityBA,"AsarIot").equals(BA.NumberToString(-1))) == false) { 
if ((func._getsetting(mostCurrent.activityBA,"AsarIot").equals("1"))) { 
mostCurrent._ch_ang.setChecked(true);
 }else {
mostCurrent._ch_ang.setChecked(false);
 };
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back finishes this screen and opens the setting activity. The return is true only for back,
// which tells HandleKeyDelayed the key was consumed.
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(mostCurrent._setting.getObject()));
 };
return _keycode==Common.KeyCodes.KEYCODE_BACK;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// main._mainready is cleared while this screen is paused and set again in _activity_resume.
mostCurrent._main._mainready = false;
return "";
}
public static String  _activity_resume() throws Exception{
// When "startService2" reads as "-1", the menu activity is started on every resume of this screen.
if ((func._readsetting(mostCurrent.activityBA,"startService2").equals(BA.NumberToString(-1)))) { 
Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
 };
mostCurrent._main._mainready = true;
return "";
}
public static String  _ch_checkedchange(boolean _checked) throws Exception{
// Every change of the checkbox asks for biometric authentication first; only the result "SUCCESS"
// stores the new state, as "1" when checked and "2" when not.
String _err = "";
_err = mostCurrent._biometric.authenticate();
if (_err.equals("SUCCESS")) { 
mostCurrent._ch_ang.setEnabled(true);
if (_checked) { 
func._putsetting(mostCurrent.activityBA,"AsarIot","1");
Common.LogImpl("245416456","check",0);
 }else {
func._putsetting(mostCurrent.activityBA,"AsarIot","2");
Common.LogImpl("245416459","no check",0);
 };
 }else {
// On failure the checkbox is disabled and the error text is shown; nothing is written to settings.
mostCurrent._ch_ang.setEnabled(false);
func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(mostCurrent._activity.getObject()))),"Can't authenticate: "+_err);
 };
return "";
}
public static String  _savepassword() throws Exception{
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
// The first field is trimmed and encoded before storing. The match test in _lab_toz_up_sh_click
// compares untrimmed text, so "1234 " and "1234" are reported as different.
func._putsetting(mostCurrent.activityBA,"apppassword",func.encodePassword(mostCurrent.activityBA,mostCurrent._ed_password1.getText().trim()));
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(mostCurrent._setting.getObject()));
return "";
}
// Returns the bitmap clipped to a rounded rectangle, framed by a border of the given stroke width and color.
public static B4XViewWrapper.B4XBitmapWrapper  _roundbitmap(B4XViewWrapper.B4XBitmapWrapper _bmp,float _radius,int _stroke,int _color) throws Exception{
B4XCanvas _c = null;
B4XViewWrapper.B4XBitmapWrapper _b = null;
B4XViewWrapper _xview = null;
B4XCanvas.B4XPath _p = null;
B4XCanvas.B4XRect _r = null;
_c = new B4XCanvas();
_xview = new B4XViewWrapper();
_xview = B4XViewWrapper.XUI.CreatePanel(processBA,"");
// The drawing panel takes the bitmap's size, so the canvas target rectangle equals the image
// bounds.
_xview.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_bmp.getWidth()),(int) (_bmp.getHeight()));
_c.Initialize(_xview);
_p = new B4XCanvas.B4XPath();
// First pass fills the whole rounded rectangle with the border color; the image drawn next leaves
// that color visible only in the stroke margin.
_p.InitializeRoundedRect(_c.getTargetRect(),_radius);
_c.ClipPath(_p);
_c.DrawRect(_c.getTargetRect(),_color,true,(float) (_stroke));
_c.RemoveClip();
_r = new B4XCanvas.B4XRect();
// Inner rectangle is inset by the stroke on every side, e.g. stroke 10 on a 200 by 100 bitmap
// gives 10, 10, 190, 90.
_r.Initialize((float) (_stroke),(float) (_stroke),(float) (_c.getTargetRect().getWidth()-_stroke),(float) (_c.getTargetRect().getHeight()-_stroke));
// The inner radius shrinks by 0.7 times the stroke so the inner corner follows the outer curve;
// with radius 64.8 and stroke 10 it becomes 57.8, and with stroke 0 it stays 64.8.
_p.InitializeRoundedRect(_r,(float) (_radius-_stroke*0.7));
_c.ClipPath(_p);
_c.DrawBitmap((android.graphics.Bitmap)(_bmp.getObject()),_r);
_c.RemoveClip();
_c.Invalidate();
_b = new B4XViewWrapper.B4XBitmapWrapper();
// The canvas is rendered to a new bitmap before Release frees the canvas.
_b = _c.CreateBitmap();
_c.Release();
return _b;
}
public static String  _globals() throws Exception{
// Fresh wrappers for each created instance, so views from an earlier instance are never reused.
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._pan_payin = new PanelWrapper();
mostCurrent._ed_password1 = new ACEditTextWrapper();
mostCurrent._ed_password2 = new ACEditTextWrapper();
mostCurrent._pan_ang = new PanelWrapper();
mostCurrent._lab_ang = new LabelWrapper();
mostCurrent._ch_ang = new ACCheckBoxWrapper();
mostCurrent._biometric = new biometricmanager();
mostCurrent._ime = new IME();
return "";
}
public static String  _lab_ang_click() throws Exception{
String _err = "";
// Tapping the label authenticates, then flips the checkbox against the stored state: stored "1"
// unchecks it, any other stored value checks it, and an unset value ("-1") leaves it unchanged.
_err = mostCurrent._biometric.authenticate();
if (_err.equals("SUCCESS")) { 
mostCurrent._ch_ang.setEnabled(true);
if ((func._getsetting(mostCurrent.activityBA,"AsarIot").equals(BA.NumberToString(-1))) == false) { 
if ((func._getsetting(mostCurrent.activityBA,"AsarIot").equals("1"))) { 
mostCurrent._ch_ang.setChecked(false);
 }else {
mostCurrent._ch_ang.setChecked(true);
 };
 };
 }else {
mostCurrent._ch_ang.setEnabled(false);
func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(mostCurrent._activity.getObject()))),"Can't authenticate: "+_err);
 };
return "";
}
public static String  _lab_toz_up_sh_click() throws Exception{
// Either field empty after trimming shows "Fill all the items"; only two equal, nonempty entries
// reach _savepassword.
if ((mostCurrent._ed_password1.getText().trim().equals("")) || (mostCurrent._ed_password2.getText().trim().equals(""))) { 
func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(mostCurrent._activity.getObject()))),"Fill all the items");
 }else {
if ((mostCurrent._ed_password1.getText().equals(mostCurrent._ed_password2.getText()))) { 
_savepassword();
 }else {
func._showmessage(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(mostCurrent._activity.getObject()))),"Passwords don't match");
 };
 };
return "";
}
public static String  _labdisable_click() throws Exception{
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
// Stores the "-1" value that _activity_create reads as no password, so the old-password label
// stays empty the next time.
func._putsetting(mostCurrent.activityBA,"apppassword",BA.NumberToString(-1));
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(mostCurrent._setting.getObject()));
return "";
}
public static String  _p_tar_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}

static class WaitForLayout implements Runnable {
	@Override
	public void run() {
		// Stops when setup already ran for this instance or no instance is current.
		if (afterFirstLayout || mostCurrent == null)
			return;
		// A zero width means the layout has not been measured yet, so it checks again after 5 ms.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Fixes the layout params to the first measured size before the views are added.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}

private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	@Override
	public void run() {
		actsetapppassword mc = mostCurrent;
		// Skips resume when no instance is current or a different instance has become current
		// since this message was posted.
		if (mc == null || mc != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actsetapppassword) Resume **");
        if (mc != mostCurrent)
            return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
	}
}
}
