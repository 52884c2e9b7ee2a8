/*
 * Runs a camera-picker screen: a title bar, a top panel with a background image and an info strip,
 * a swipeable pager of three-by-three camera cells, and a bottom label showing a mode text.
 * onCreate sets up the process-wide BA once, installs a BALayout, and polls with WaitForLayout
 * until the layout has a width. afterFirstLayout then builds the per-activity BA and raises the
 * globals, activity_create and activity_resume events, which reach the underscored static methods
 * below. Those static methods share state through mostCurrent and processBA, so they only work
 * while an instance is current. Tapping a cell turns its tag into a camera id and hands it to
 * cameraclass.
 */
package com.garbelio.iot2dehghan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * Only one instance is meant to be live: onCreate finishes an older unfinished instance held in
 * previousOne, and mostCurrent tracks whichever instance was last created or resumed.
 */
public class actcamera extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; every static
	 * event method dereferences it, so they fail with a null pointer if they run while no instance
	 * is current.
	 */
	public static actcamera mostCurrent;
	/**
	 * Guards WaitForLayout so the one-time setup in afterFirstLayout runs once per creation;
	 * onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to that
	 * event as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only when null, so it survives activity recreation within the process; onCreate
	 * loads this class's subs into it.
	 */
	public static BA processBA;
    /**
     * Null from onCreate until afterFirstLayout builds it; onResume uses that null to tell a
     * resume during creation from a later one.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; while it is null onCreateOptionsMenu returns false and shows
     * no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both flags are read in onCreate before setContentView, because Android only accepts
	 * requestFeature before content is set.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it if
     * it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and the process
     * not marked paused.
     */
    public static boolean dontPause;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Device string read from the database under "camera"; a value starting with "1;;" admits every
 * camera, otherwise a camera is admitted when its id appears between '#' marks.
 */
public static String _adsstring = "";
public de.amberhome.viewpager.AHViewPager _vp = null;
public de.amberhome.viewpager.AHPageContainer _apager = null;
/**
 * Both heights are computed in _activity_create from the space below the top panel and reset to
 * zero by _globals; fillPage and addCameraCell read them.
 */
public static float _cellheight = 0f;
public static float _pageheight = 0f;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmode = null;
public anywheresoftware.b4a.objects.PanelWrapper _pantop = null;
public anywheresoftware.b4a.objects.PanelWrapper _page1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _page2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _page3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _page4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _page5 = null;
public anywheresoftware.b4a.objects.PanelWrapper _page6 = null;
public anywheresoftware.b4a.phone.Phone _phone = null;
/**
 * Parallel to _cameranames: the same index gives a camera's id here and its display name there,
 * and cell tags are indexes into both.
 */
public anywheresoftware.b4a.objects.collections.List _cameralist = null;
public anywheresoftware.b4a.objects.collections.List _cameranames = null;
public com.garbelio.iot2dehghan.cameraclass _camera = null;
public com.garbelio.iot2dehghan.dbclass _db = null;
public com.garbelio.iot2dehghan.main _main = null;
public com.garbelio.iot2dehghan.func _func = null;
public com.garbelio.iot2dehghan.actsetcameraset _actsetcameraset = null;
public com.garbelio.iot2dehghan.actiphone _actiphone = null;
public com.garbelio.iot2dehghan.serco _serco = null;
public com.garbelio.iot2dehghan.menu _menu = null;
public com.garbelio.iot2dehghan.actcontrol _actcontrol = null;
public com.garbelio.iot2dehghan.actlogiphone _actlogiphone = null;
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
        // Order matters: the process BA must exist before the hooks run, the window features must
        // be requested before setContentView, and layout polling starts only after the content
        // view is set.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // First creation in this process: build the process BA, load the subs of this class and
        // record the screen density for BALayout scaling.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.actcamera");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// A recreated activity can start while the old one is still alive; finishing it keeps
			// only one instance live.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actcamera).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout marks it resumed, so nothing treats the activity as
        // running before its views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the old activity BA reference so nothing reaches the previous instance's BA until
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is handed to the starter helper as well; it is only posted here, after 5 ms, when
        // startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then pins the layout params to the
	 * measured width and height and runs afterFirstLayout once; it stops quietly if setup already
	 * ran or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth()==0) {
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
	 * Builds the per-activity BA and ActivityWrapper, runs the process and activity globals,
	 * raises activity_create and then activity_resume; it returns early when a newer instance has
	 * become current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.actcamera");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering at 0 for the views this activity is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised first and the activity wrapper is
        // re-initialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.iot2dehghan.actcamera", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must run before activity_create: the globals event assigns the fresh wrappers
        // (see _globals) that _activity_create then initializes, and without them those calls
        // would hit null fields.
        initializeProcessGlobals();		
        initializeGlobals();
		
        BA.LogInfo("** Activity (actcamera) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity or been replaced; only the
		// still-current instance goes on to resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actcamera) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection and only on API 11 and above; any
        // failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
    }
	/**
	 * Collects menu items before the menu is built; onCreateOptionsMenu turns each into a real
	 * menu entry.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A hook returning true takes over menu creation; otherwise each collected item gets its
	 * title, optional icon and a click listener raising the item's lowercased event name plus
	 * "_click".
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                // The action bar home button is enabled through reflection, and only when an
                // activity_actionbarhomeclick sub exists to receive it.
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are shown on the action bar through a reflective
                    // setShowAsAction call, on API 11 and above.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This item id is routed to activity_actionbarhomeclick and consumed; every other item goes to
    // the default handling.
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
    // Gives a hook the chance to change the menu, then returns true so the menu is always shown.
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
       // The focus event is raised only when a matching sub exists, so the lookup avoids a raise
       // with no receiver.
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Raises eventName + "_click" with the item title as sender and reports the click as handled.
     */
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class handle passed to cameraclass and used by other screens to start this activity.
     */
    public static Class<?> getObject() {
		return actcamera.class;
	}
	/**
	 * Caches whether the key subs exist; null means not looked up yet, so the lookup happens once
	 * per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    /**
     * With an activity_keypress sub, Back on API 18 and above is posted to run after this call
     * returns and is consumed at once; other keys run the sub directly and fall back to the
     * default handling only when it answers false.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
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
	 * runDirectly treats a null or true answer as consumed; a false answer to Back finishes the
	 * activity. Since _activity_keypress returns true on every path, Back is finished inside that
	 * method, not here.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	/**
	 * Mirrors onKeyDown for key-up, without delayed handling: a null or true answer from
	 * activity_keyup consumes the key.
	 */
	@Override 
 	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
		// Stores the new intent so later getIntent calls return it and not the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skips pausing when creation never finished or when this is no longer the current instance,
     * so a replaced instance cannot pause the newer one.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event so they do not outlive this
		// window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actcamera) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actcamera) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // mostCurrent is cleared only on a real pause; the static handlers must not run against a
        // paused instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An unfinished paused instance is remembered so that the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // The resume event is posted, not raised here, so it runs after onResume returns and only
        // if this instance is still current then.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a queued message does not keep it alive; run drops the resume
     * when another instance, or none, is current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            actcamera current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actcamera) Resume **");
		    if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to the process BA first, then to any onactivityresult hook, which gets the
		// request and result codes but not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which resets this activity's fields (see _globals).
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Raises one activity_permissionresult per permission, with a granted flag that is true
		// when Android reports the grant value 0.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
		
	}
    /**
     * Looks up the main class of the package by name and runs its process globals; any failure is
     * rethrown unchecked and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Builds the screen from top to bottom: title, top panel, pager, bottom mode label. The database
 * is opened first because the camera filter below reads it.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._db._initialize(processBA);
mostCurrent._db._opendatabase();
mostCurrent._activity.setColor(Colors.White);
mostCurrent._lbltitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._lbltitle.getObject(),Common.PerXToCurrent(0f,mostCurrent.activityBA),Common.PerYToCurrent(0f,mostCurrent.activityBA),Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.DipToCurrent(56));
mostCurrent._lbltitle.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),TypefaceWrapper.STYLE_BOLD));
mostCurrent._lbltitle.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lbltitle.setTextColor(Colors.Black);
mostCurrent._lbltitle.setColor(-2500135);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("Camera"));
func._settextsize(mostCurrent.activityBA,mostCurrent._lbltitle,20);
mostCurrent._pantop.Initialize(mostCurrent.activityBA,"");
// The top panel starts 1%y below the title and is 60%x + 45dip tall, so its height follows the
// screen width; cameraclass later gets the same rectangle.
mostCurrent._activity.AddView(mostCurrent._pantop.getObject(),0,mostCurrent._lbltitle.getTop()+mostCurrent._lbltitle.getHeight()+Common.PerYToCurrent(1f,mostCurrent.activityBA),Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerXToCurrent(60f,mostCurrent.activityBA)+Common.DipToCurrent(45));
BitmapDrawable background = new BitmapDrawable();
background.Initialize(Common.LoadBitmap(File.getDirAssets(),"cameraAct.png").getObject());
background.setGravity(Gravity.FILL);
mostCurrent._pantop.setBackground(background.getObject());
LabelWrapper lblinfo = new LabelWrapper();
lblinfo.Initialize(mostCurrent.activityBA,"");
// The info label fills the bottom 45dip of the top panel, using the panel height just set by
// AddView.
mostCurrent._pantop.AddView(lblinfo.getObject(),Common.PerXToCurrent(0f,mostCurrent.activityBA),mostCurrent._pantop.getHeight()-Common.DipToCurrent(45),Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.DipToCurrent(45));
lblinfo.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),TypefaceWrapper.STYLE_BOLD));
lblinfo.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
lblinfo.setTextColor(Colors.Black);
lblinfo.setColor(-6908266);
lblinfo.setText(BA.ObjectToCharSequence(""));
func._settextsize(mostCurrent.activityBA,lblinfo,20);
// space left between the header panel and the bottom label
_pageheight = Common.PerYToCurrent(100f,mostCurrent.activityBA)-(mostCurrent._pantop.getHeight()+mostCurrent._pantop.getTop())-Common.DipToCurrent(56)-Common.PerYToCurrent(2f,mostCurrent.activityBA);
// each page shows three rows of cells
_cellheight = (float) ((double) (Common.PerYToCurrent(100f,mostCurrent.activityBA)-(mostCurrent._pantop.getHeight()+mostCurrent._pantop.getTop())-Common.DipToCurrent(56)-Common.PerYToCurrent(2f,mostCurrent.activityBA)-Common.DipToCurrent(8))/3.0);
// Example at 1000x500 px and density 1: title 56, top panel top 66 and height 345, page height
// 1000-411-56-20 = 513, cell height (513-8)/3 = 171.67; the pager is 513+20 = 533 tall.
mostCurrent._vp.Initialize(mostCurrent.activityBA,"vp");
mostCurrent._activity.AddView(mostCurrent._vp.getObject(),Common.PerXToCurrent(0f,mostCurrent.activityBA),mostCurrent._pantop.getHeight()+mostCurrent._pantop.getTop(),Common.PerXToCurrent(100f,mostCurrent.activityBA),(int) (_pageheight+Common.PerYToCurrent(2f,mostCurrent.activityBA)));
mostCurrent._apager.Initialize(mostCurrent.activityBA);
// Pages are added to the container below and the pager shows them in that order.
mostCurrent._vp.setPageContainer(mostCurrent._apager);
mostCurrent._page1.Initialize(mostCurrent.activityBA,"");
mostCurrent._page2.Initialize(mostCurrent.activityBA,"");
mostCurrent._page3.Initialize(mostCurrent.activityBA,"");
mostCurrent._page4.Initialize(mostCurrent.activityBA,"");
mostCurrent._page5.Initialize(mostCurrent.activityBA,"");
mostCurrent._page6.Initialize(mostCurrent.activityBA,"");
// The camera view is given the activity's root panel and the same top, width and height as the top
// panel.
mostCurrent._camera._initialize(mostCurrent.activityBA,getObject(),(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) mostCurrent._activity.getObject()),mostCurrent._lbltitle.getTop()+mostCurrent._lbltitle.getHeight()+Common.PerYToCurrent(1f,mostCurrent.activityBA),Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerXToCurrent(60f,mostCurrent.activityBA)+Common.DipToCurrent(45));
mostCurrent._cameralist.Initialize();
mostCurrent._cameranames.Initialize();
List listname1 = new List();
listname1.Initialize();
// The initialized list is replaced by the list returned from cameraclass, and its entries are
// expected as "id;name".
listname1 = mostCurrent._camera._getcameralist();
Common.LogImpl("226869822","listname1: "+BA.ObjectToString(listname1),0);
_adsstring = mostCurrent._db._getdevice("camera");
Common.LogImpl("226869825","strADSCS: "+_adsstring,0);
String[] parts = new String[0];
Arrays.fill(parts,"");
// Example: entry "7;Gate" with device string "#3#7#" splits into "7" and "Gate"; "#7#" is found,
// so id 7 and name "Gate" are added. The '#' marks keep id 7 from matching inside "#17#".
final int last = listname1.getSize()-1;
for (int i = 0; i <= last; i++) {
parts = Regex.Split(";",BA.ObjectToString(listname1.Get(i)));
if (_adsstring.startsWith("1;;")) {
mostCurrent._cameralist.Add(parts[0]);
mostCurrent._cameranames.Add(parts[1]);
}else if(_adsstring.indexOf("#"+parts[0]+"#")!=-1) {
mostCurrent._cameralist.Add(parts[0]);
mostCurrent._cameranames.Add(parts[1]);
}
}
// one page per nine cameras
if (mostCurrent._cameranames.getSize()>=0 && mostCurrent._cameranames.getSize()<=9) {
// Example: 12 admitted cameras take the second branch: two pages, page 1 shows indexes 0-8 and
// page 2 shows 9-11 with six covered cells.
mostCurrent._apager.AddPage(mostCurrent._page1.getObject(),"");
fillPage(mostCurrent._page1,1);
}else if(mostCurrent._cameranames.getSize()>9 && mostCurrent._cameranames.getSize()<=18) {
mostCurrent._apager.AddPage(mostCurrent._page1.getObject(),"");
mostCurrent._apager.AddPage(mostCurrent._page2.getObject(),"");
fillPage(mostCurrent._page1,1);
fillPage(mostCurrent._page2,2);
}else if(mostCurrent._cameranames.getSize()>18 && mostCurrent._cameranames.getSize()<=27) {
mostCurrent._apager.AddPage(mostCurrent._page1.getObject(),"");
mostCurrent._apager.AddPage(mostCurrent._page2.getObject(),"");
mostCurrent._apager.AddPage(mostCurrent._page3.getObject(),"");
fillPage(mostCurrent._page1,1);
fillPage(mostCurrent._page2,2);
fillPage(mostCurrent._page3,3);
}else if(mostCurrent._cameranames.getSize()>27 && mostCurrent._cameranames.getSize()<=36) {
mostCurrent._apager.AddPage(mostCurrent._page1.getObject(),"");
mostCurrent._apager.AddPage(mostCurrent._page2.getObject(),"");
mostCurrent._apager.AddPage(mostCurrent._page3.getObject(),"");
mostCurrent._apager.AddPage(mostCurrent._page4.getObject(),"");
fillPage(mostCurrent._page1,1);
fillPage(mostCurrent._page2,2);
fillPage(mostCurrent._page3,3);
fillPage(mostCurrent._page4,4);
}else if(mostCurrent._cameranames.getSize()>36 && mostCurrent._cameranames.getSize()<=45) {
mostCurrent._apager.AddPage(mostCurrent._page1.getObject(),"");
mostCurrent._apager.AddPage(mostCurrent._page2.getObject(),"");
mostCurrent._apager.AddPage(mostCurrent._page3.getObject(),"");
mostCurrent._apager.AddPage(mostCurrent._page4.getObject(),"");
mostCurrent._apager.AddPage(mostCurrent._page5.getObject(),"");
fillPage(mostCurrent._page1,1);
fillPage(mostCurrent._page2,2);
fillPage(mostCurrent._page3,3);
fillPage(mostCurrent._page4,4);
fillPage(mostCurrent._page5,5);
}else if(mostCurrent._cameranames.getSize()>45 && mostCurrent._cameranames.getSize()<=54) {
mostCurrent._apager.AddPage(mostCurrent._page1.getObject(),"");
mostCurrent._apager.AddPage(mostCurrent._page2.getObject(),"");
mostCurrent._apager.AddPage(mostCurrent._page3.getObject(),"");
mostCurrent._apager.AddPage(mostCurrent._page4.getObject(),"");
mostCurrent._apager.AddPage(mostCurrent._page5.getObject(),"");
mostCurrent._apager.AddPage(mostCurrent._page6.getObject(),"");
fillPage(mostCurrent._page1,1);
fillPage(mostCurrent._page2,2);
fillPage(mostCurrent._page3,3);
fillPage(mostCurrent._page4,4);
fillPage(mostCurrent._page5,5);
fillPage(mostCurrent._page6,6);
}
mostCurrent._lblmode.Initialize(mostCurrent.activityBA,"");
// The mode label fills the bottom 56dip, the strip left out of the page height.
mostCurrent._activity.AddView(mostCurrent._lblmode.getObject(),Common.PerXToCurrent(0f,mostCurrent.activityBA),Common.PerYToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(56),Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.DipToCurrent(56));
mostCurrent._lblmode.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),TypefaceWrapper.STYLE_BOLD));
mostCurrent._lblmode.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lblmode.setTextColor(-15291137);
mostCurrent._lblmode.setColor(-2500135);
// The mode sub in serco is called before _linkmode is read for the label.
Common.CallSubNew(processBA,serco.getObject(),"mode");
// The label shows serco's link mode as set by the call above.
mostCurrent._lblmode.setText(BA.ObjectToCharSequence(serco._linkmode));
func._settextsize(mostCurrent.activityBA,mostCurrent._lblmode,20);
return "";
}
/**
 * Back stops any shown camera, finishes this activity and opens the menu screen; the volume keys
 * move stream 3 one step with the system volume UI shown. It returns true on every path, so every
 * key is treated as consumed.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) {
if (mostCurrent._camera.IsInitialized()) {
mostCurrent._camera._stopcurrentifshown();
}
mostCurrent._activity.Finish();
Common.StartActivity(processBA,menu.getObject());
}else if(_keycode==KeyCodes.KEYCODE_VOLUME_DOWN) {
// stream 3 is the music stream
Phone.SetVolume(3,Phone.GetVolume(3)-1,true);
}else if(_keycode==KeyCodes.KEYCODE_VOLUME_UP) {
Phone.SetVolume(3,Phone.GetVolume(3)+1,true);
}
return true;
}
public static String _activity_pause(boolean _userclosed) throws Exception{
// Clears the shared ready flag on pause; _activity_resume sets it again.
main._mainready = false;
if (mostCurrent._camera.IsInitialized()) {
mostCurrent._camera._stopcurrentifshown();
}
// The top panel is made visible again after the camera is stopped, so it shows on return.
mostCurrent._pantop.setVisible(true);
return "";
}
/**
 * When the saved setting startService2 is "-1", the menu screen is started; the ready flag is set
 * either way.
 */
public static String _activity_resume() throws Exception{
if (func._readsetting(mostCurrent.activityBA,"startService2").equals(BA.NumberToString(-1))) {
Common.StartActivity(processBA,menu.getObject());
}
main._mainready = true;
return "";
}
/**
 * Assigns new, uninitialized wrappers and zeroes the heights and device string on each creation,
 * so _activity_create always starts from empty views and lists.
 */
public static String _globals() throws Exception{
mostCurrent._lbltitle = new LabelWrapper();
mostCurrent._lblmode = new LabelWrapper();
mostCurrent._page1 = new PanelWrapper();
mostCurrent._page2 = new PanelWrapper();
mostCurrent._page3 = new PanelWrapper();
mostCurrent._page4 = new PanelWrapper();
mostCurrent._page5 = new PanelWrapper();
mostCurrent._page6 = new PanelWrapper();
mostCurrent._vp = new AHViewPager();
mostCurrent._apager = new AHPageContainer();
_pageheight = 0f;
_cellheight = 0f;
mostCurrent._pantop = new PanelWrapper();
mostCurrent._phone = new Phone();
mostCurrent._cameranames = new List();
mostCurrent._cameralist = new List();
mostCurrent._camera = new cameraclass();
mostCurrent._db = new dbclass();
_adsstring = "";
return "";
}
/**
 * The sender is the tapped cell; its tag is the camera index that addCameraCell set, looked up in
 * _cameralist and passed on as an int id. Example: the third cell on page 2 has tag 11 and loads
 * _cameralist entry 11.
 */
public static String _pancamera_click() throws Exception{
PanelWrapper pan = new PanelWrapper();
pan = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) Common.Sender(mostCurrent.activityBA));
Common.LogImpl("227131907",BA.ObjectToString(pan.getTag()),0);
int index = (int) BA.ObjectToNumber(pan.getTag());
mostCurrent._camera._loadcamerabyid((int) BA.ObjectToNumber(mostCurrent._cameralist.Get(index)));
return "";
}
/**
 * Cover panels use this empty handler; a cover lies on top of its cell, so taps on cells without a
 * camera end here and never reach _pancamera_click.
 */
public static String _pancover_click() throws Exception{
return "";
}
/**
 * Adds a bordered frame and nine cells in three rows of three. Each cell's position is read from
 * the one added before it, so the cells must be added in this order.
 */
public static String fillPage(PanelWrapper _page,int _pagenumber) throws Exception{
PanelWrapper cell1 = new PanelWrapper();
PanelWrapper cell2 = new PanelWrapper();
PanelWrapper cell3 = new PanelWrapper();
PanelWrapper cell4 = new PanelWrapper();
PanelWrapper cell5 = new PanelWrapper();
PanelWrapper cell6 = new PanelWrapper();
PanelWrapper cell7 = new PanelWrapper();
PanelWrapper cell8 = new PanelWrapper();
PanelWrapper cell9 = new PanelWrapper();
PanelWrapper frame = new PanelWrapper();
frame.Initialize(mostCurrent.activityBA,"");
// The frame is inset 2%x and 1%y in the page, 96%x wide and one page height tall.
_page.AddView(frame.getObject(),Common.PerXToCurrent(2f,mostCurrent.activityBA),Common.PerYToCurrent(1f,mostCurrent.activityBA),Common.PerXToCurrent(96f,mostCurrent.activityBA),(int) _pageheight);
ColorDrawable border = new ColorDrawable();
// Transparent fill with 5dip rounded corners and a 1dip black border.
border.Initialize2(Colors.Transparent,Common.DipToCurrent(5),Common.DipToCurrent(1),Colors.Black);
frame.setBackground(border.getObject());
// index of the first camera shown on this page
int firstIndex;
// Pages 2 to 6 start at 9 times (page - 1); any other page number starts at 0.
switch (_pagenumber) {
case 2:
firstIndex = 9;
break;
case 3:
firstIndex = 18;
break;
case 4:
firstIndex = 27;
break;
case 5:
firstIndex = 36;
break;
case 6:
firstIndex = 45;
break;
default:
firstIndex = 0;
break;
}
// The first cell sits 2dip inside the frame's top-left corner; the next cells in a row start 2dip
// after the previous cell's right edge.
addCameraCell(_page,cell1,firstIndex,Common.DipToCurrent(2)+Common.PerXToCurrent(2f,mostCurrent.activityBA),Common.DipToCurrent(2)+Common.PerYToCurrent(1f,mostCurrent.activityBA),_cellheight);
addCameraCell(_page,cell2,firstIndex+1,cell1.getLeft()+cell1.getWidth()+Common.DipToCurrent(2),Common.DipToCurrent(2)+Common.PerYToCurrent(1f,mostCurrent.activityBA),_cellheight);
addCameraCell(_page,cell3,firstIndex+2,cell2.getLeft()+cell2.getWidth()+Common.DipToCurrent(2),Common.DipToCurrent(2)+Common.PerYToCurrent(1f,mostCurrent.activityBA),_cellheight);
// Each new row starts at the left margin, 2dip below the bottom of the last cell of the row above.
addCameraCell(_page,cell4,firstIndex+3,Common.DipToCurrent(2)+Common.PerXToCurrent(2f,mostCurrent.activityBA),cell3.getTop()+cell3.getHeight()+Common.DipToCurrent(2),_cellheight);
addCameraCell(_page,cell5,firstIndex+4,cell4.getLeft()+cell4.getWidth()+Common.DipToCurrent(2),cell3.getTop()+cell3.getHeight()+Common.DipToCurrent(2),_cellheight);
addCameraCell(_page,cell6,firstIndex+5,cell5.getLeft()+cell5.getWidth()+Common.DipToCurrent(2),cell3.getTop()+cell3.getHeight()+Common.DipToCurrent(2),_cellheight);
addCameraCell(_page,cell7,firstIndex+6,Common.DipToCurrent(2)+Common.PerXToCurrent(2f,mostCurrent.activityBA),cell6.getTop()+cell6.getHeight()+Common.DipToCurrent(2),_cellheight);
addCameraCell(_page,cell8,firstIndex+7,cell7.getLeft()+cell7.getWidth()+Common.DipToCurrent(2),cell6.getTop()+cell6.getHeight()+Common.DipToCurrent(2),_cellheight);
addCameraCell(_page,cell9,firstIndex+8,cell8.getLeft()+cell8.getWidth()+Common.DipToCurrent(2),cell6.getTop()+cell6.getHeight()+Common.DipToCurrent(2),_cellheight);
return "";
}
/**
 * Adds one cell 32%x - 3dip wide with icon and name, then lays a cover panel of the same size over
 * it. Example at 500 px: width 157, lefts 12, 171 and 330, so the last cell ends at 487, inside
 * the frame's right edge at 490.
 */
public static String addCameraCell(PanelWrapper _pan,PanelWrapper _cell,int _cellid,float _l,float _t,float _h) throws Exception{
PanelWrapper _panctrl = new PanelWrapper();
_panctrl.Initialize(mostCurrent.activityBA,"panCover");
_cell.Initialize(mostCurrent.activityBA,"PanCamera");
int left = (int) _l;
int top = (int) _t;
int height = (int) _h;
_pan.AddView(_cell.getObject(),left,top,Common.PerXToCurrent(32f,mostCurrent.activityBA)-Common.DipToCurrent(3),height);
// Sets the normal border and the pressed-state border of the cell.
func._color_border1(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _cell.getObject()),-526345,Common.DipToCurrent(5),Common.DipToCurrent(1),Colors.Black);
func._color_border_pressed(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _cell.getObject()),Colors.Transparent,-1997607186,Common.DipToCurrent(5),Common.DipToCurrent(1),Colors.Black);
// The tag is the camera index that _pancamera_click reads.
_cell.setTag(_cellid);
ImageViewWrapper _iconimg = new ImageViewWrapper();
_iconimg.Initialize(mostCurrent.activityBA,"");
double h = _h;
// The icon is h/2 wide and centered on 16%x, half the cell width. Example: h = 168 at 500 px gives
// width 84, left 80-42 = 38 and height 56.
_cell.AddView(_iconimg.getObject(),(int) (Common.PerXToCurrent(16f,mostCurrent.activityBA)-h/4.0),Common.PerYToCurrent(2f,mostCurrent.activityBA),(int) (h/2.0),(int) (h/3.0));
_iconimg.setBitmap(Common.LoadBitmap(File.getDirAssets(),"camera1.png").getObject());
_iconimg.setGravity(Gravity.FILL);
LabelWrapper _labelname = new LabelWrapper();
_labelname.Initialize(mostCurrent.activityBA,"");
// The name label starts 2%y below the icon and fills the rest of the cell height minus 1dip.
_cell.AddView(_labelname.getObject(),Common.PerXToCurrent(2f,mostCurrent.activityBA),Common.PerYToCurrent(2f,mostCurrent.activityBA)+_iconimg.getTop()+_iconimg.getHeight(),Common.PerXToCurrent(28f,mostCurrent.activityBA),(int) (_h-(_iconimg.getTop()+_iconimg.getHeight()+Common.PerYToCurrent(2f,mostCurrent.activityBA))-Common.DipToCurrent(1)));
_labelname.setTypeface(TypefaceWrapper.CreateNew(main._apptypeface.getObject(),TypefaceWrapper.STYLE_BOLD));
_labelname.setGravity(Bit.Or(Gravity.CENTER,Gravity.TOP));
_labelname.setTextColor(Colors.Black);
// the cover sits over cells that have no camera
_pan.AddView(_panctrl.getObject(),left,top,Common.PerXToCurrent(32f,mostCurrent.activityBA)-Common.DipToCurrent(3),height);
// The cover's fill and border are set here; its visibility is decided below.
func._color_border1(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _panctrl.getObject()),-1428958510,Common.DipToCurrent(5),Common.DipToCurrent(1),Colors.Black);
// Indexes within the name list get a visible cell with the camera name; the rest keep the cover
// and the placeholder text "Camera".
if (_cellid<mostCurrent._cameranames.getSize()) {
_panctrl.setVisible(false);
_labelname.setText(BA.ObjectToCharSequence(mostCurrent._cameranames.Get(_cellid)));
}else {
_panctrl.setVisible(true);
_labelname.setText(BA.ObjectToCharSequence("Camera"));
}
// Text size is applied after the text is set on each path.
func._settextsize(mostCurrent.activityBA,_labelname,15);
return "";
}
public static String _process_globals() throws Exception{
return "";
}
}
