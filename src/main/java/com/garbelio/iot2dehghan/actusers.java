/*
 * Runs a full-screen screen that lists the users stored in a local SQLite database, adds, renames,
 * edits and deletes them, and marks one of them as the active user. Android lifecycle callbacks
 * are turned into named events ("activity_create", "activity_resume", "rv_onbindviewholder",
 * "lab_taeed_click" and so on) that the BA runtime dispatches to the static underscore methods
 * further down. Those methods share state through the single live instance in mostCurrent: the
 * parallel id and name lists, the selected row index and the view wrappers. Per-user settings are
 * kept in key/value stores reached through the helper in _borderhelper. _globals must run before
 * _activity_create, and the edit panel is built lazily the first time a row is edited.
 */
package com.garbelio.iot2dehghan;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

/**
 * The Activity side does not keep business state of its own. It hosts the BALayout root view,
 * holds the activity-level BA and forwards lifecycle, key, menu and permission callbacks to the
 * event dispatcher in processBA.
 */
public class actusers extends Activity implements B4AActivity{
	/**
	 * Points at the instance that currently owns the screen. Every static event method reaches
	 * views and lists through this field, so it is null between onPause (when not dontPause) and
	 * the next onCreate or onResume.
	 */
	public static actusers mostCurrent;
	/**
	 * Set once WaitForLayout has measured a non-zero root size and called afterFirstLayout. It is
	 * reset in each onCreate, so a pending runnable from an earlier instance returns early instead
	 * of building the UI twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first "activity_create" event of the process has been raised. It is passed to
	 * _activity_create as its first-time flag and is also what decides whether the shell-mode
	 * "SHELL" event is raised.
	 */
	static boolean isFirst = true;
    /**
     * Declared but not read or written by any of the lifecycle methods here; process globals are
     * set up through initializeProcessGlobals instead.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process. It is created in the first onCreate, holds the sub
	 * table loaded from this class, and is the dispatcher every event and hook goes through.
	 */
	public static BA processBA;
	/**
	 * Bound to this instance's root layout. It stays null until afterFirstLayout runs, and onPause
	 * and onResume use that null state to tell that creation has not finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it, so two copies of the screen never stay alive together, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static, so this branch runs once per process. It builds the dispatcher and
		// records the screen density used by later dip conversions; later instances skip it and
		// reuse the same dispatcher.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.actusers");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The check against this keeps a recreated instance from finishing itself when the
			// weak reference still points at the same object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actusers).");
				p.finish();
			}
		}
        // The activity is marked paused until afterFirstLayout has raised "activity_create", so
        // events that arrive during creation are treated as arriving for a paused screen.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android only accepts requestFeature before content is added, which is why this runs
        // ahead of setContentView.
        if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Clears the shared reference to the previous instance's activity BA. Until
        // afterFirstLayout installs the new one, nothing can reach views that belong to an older
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset here so the WaitForLayout posted below does its work for this instance, even if an
		// earlier instance had already set the flag.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is only posted here when the starter helper returns true. wl is also passed
        // to the helper, so layout waiting and starter startup share the same runnable.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls on the main handler every 5 ms until the root layout has a width. It then pins the
     * layout params to the measured size, so later percentage-based positioning sees fixed
     * dimensions.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout || mostCurrent == null)
                return;
            // A width of zero means Android has not laid the view out yet. The runnable reposts
            // itself rather than reading sizes that are still zero.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            // Set before afterFirstLayout is called, so a second queued copy of this runnable
            // returns at the first check.
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Second half of creation, run once the root size is known. Order matters: the activity BA and
     * wrapper are built first, then process globals, then "globals" (which creates the view
     * wrappers), then "activity_create", then the first resume.
     */
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the runnable was waiting. In that case
        // this instance does nothing, so it never installs its BA over the newer one.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.actusers");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so the views created in "activity_create" get ids starting
        // again from zero for this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.iot2dehghan.actusers", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the per-activity globals so that "globals" and
        // "activity_create" can use process-wide objects such as the SQL handles created in
        // _process_globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actusers) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Repeated because the "activity_create" handler can start or finish activities. If
		// another instance has taken over by now, this one must not mark itself resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actusers) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 or later. Any failure
        // is printed and ignored, so the menu may just stay as it was built.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				java.lang.reflect.Method m = Activity.class.getMethod("invalidateOptionsMenu");
				m.invoke(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects items in call order, duplicates included. The list is created on first use and read
	 * only when the options menu is built.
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
            // The action bar home button is only enabled when an "activity_actionbarhomeclick" sub
            // exists. Reflection failures, for example when there is no action bar, are printed
            // and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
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
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
				        java.lang.reflect.Method m = android.view.MenuItem.class.getMethod("setShowAsAction", int.class);
				        // Items flagged addToBar are passed to setShowAsAction with the value 1.
				        // The reflective call only runs on API 11 and later, and errors are
				        // printed.
				        m.invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul so it matches the lowercase sub names the
			// dispatcher looks up. For example, an eventName of "Mnu" raises "mnu_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this item id is turned into "activity_actionbarhomeclick". Every other item goes to the
    // default handling, because stored menu items use their own click listeners.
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
    // The hook's result is ignored, so this always returns true and the menu is always shown.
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
       // The event is raised only when a handler sub exists, which avoids a dispatch on every
       // focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Consumes the click and raises "<eventName>_click" with the item's title as the sender, so
	 * one handler can tell its items apart by title.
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
    /**
     * Returns the class object that CallSubDelayed and CallSubNew3 use as a target, so calls reach
     * this screen's static subs without holding an instance.
     */
    public static Class<?> getObject() {
		return actusers.class;
	}
	/**
	 * Boolean rather than boolean so that null means "not checked yet". subExists is then asked
	 * only once per instance, on the first key press.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true takes the key press before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, back is handled from a posted runnable and reported as consumed
			// at once. The decision about finishing is made later in runDirectly, so the system
			// default back behaviour never runs while "activity_keypress" exists.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				// Other keys are handled at once. When runDirectly returns false, the key falls
				// through to super.onKeyDown. With _activity_keypress in this file, a volume key
				// returns false here and keeps its normal behaviour.
				if (hk.runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Carries the key code for the delayed path. runDirectly is shared by both the delayed and the
	 * direct path so they decide in the same way.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result, from a handler that returned nothing, counts as consumed, and so does
			// true. Only an explicit false lets back finish the activity or lets another key reach
			// the default handler.
			if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Mirrors onKeyDown without a delayed path. "activity_keyup" is raised synchronously, and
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
        // _activity is null until afterFirstLayout has run. A pause that happens during creation
        // therefore skips the pause event entirely.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed so it does not outlive the paused screen.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // dontPause lets the "activity_pause" event run while the screen is kept marked as
        // running, with mostCurrent left in place.
        if (!dontPause)
            BA.LogInfo("** Activity (actusers) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actusers) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish it
        // if the system keeps it alive.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    /**
     * When true, onPause raises "activity_pause" but neither marks the process paused nor clears
     * mostCurrent.
     */
    public static boolean dontPause;

    @Override public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is restored on every resume, because onPause may have cleared it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises "activity_resume" from the message queue, not inside onResume. It holds only a weak
     * reference, and it stops if the activity it was made for is no longer the current one when it
     * runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            actusers mc = mostCurrent;
			// Skips the resume when another instance has become current or this one was collected,
			// so "activity_resume" never runs against the wrong views.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actusers) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The runtime gets the result first, then the "onactivityresult" hook is run with only the
        // request and result codes; the intent data is not passed to the hook.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises "globals", which _globals handles by creating fresh wrappers for all per-activity
		// fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One "activity_permissionresult" event is raised for each permission, carrying its name
        // and whether its grant result equals zero. The two arrays are read index by index, so an
        // empty array raises nothing.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls the static initializeProcessGlobals of the package's "main" class by
            // reflection. Any failure is rethrown unchecked, so a missing or failing method stops
            // activity creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process-wide handles to the users and camera databases. They are created in _process_globals and
 * opened lazily in _activity_create, so they keep their connection across activity instances.
 */
public static SQL _usersdb = null;
public static SQL _cameradb = null;
public anywheresoftware.b4a.objects.LabelWrapper _labplus = null;
public com.sylavio.rv.Amir_RecyclerView _recyclerview = null;
/**
 * One cursor field shared by _activity_create, _refrec, _insertuser and the camera inserts. Each
 * of them replaces and closes it in turn, so none of these may nest inside another while a result
 * set is still being read.
 */
public anywheresoftware.b4a.sql.SQL.ResultSetWrapper _usercursor = null;
/**
 * _idlist and _namelist are parallel. Index i in both describes the same all_user row and equals
 * the recycler row position, so a position read from a view tag turns into a database id through
 * _idlist.
 */
public anywheresoftware.b4a.objects.collections.List _idlist = null;
public anywheresoftware.b4a.objects.collections.List _namelist = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ed_nameasli = null;
public anywheresoftware.b4a.objects.IME _ime = null;
/**
 * A row position in _idlist and _namelist, not a database id. It is set by the edit and long-click
 * handlers and read by _showeditpanel and _lab_taeed_click.
 */
public static int _selectedindex = 0;
public anywheresoftware.b4a.objects.PanelWrapper _panedit = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ed_id = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ed_passid = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ed_ip = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ed_passip = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ed_username = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ed_name = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan_lab_taeed = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_taeed = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan_lab_taeed1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_taeed1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan_lab_taeed2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_taeed2 = null;
public sylavio.retrofit.Retrofit _retrofit = null;
/**
 * Taken from _retrofit after the builder is configured. The back key uses it to cancel outstanding
 * requests before leaving the screen.
 */
public sylavio.retrofit.Amir_RetrofitManager _manager_add = null;
public sylavio.retrofit.Builder _builder_add = null;
public main _mainpage = null;
public com.garbelio.iot2dehghan.func _borderhelper = null;
public com.garbelio.iot2dehghan.actsetcameraset _actsetcameraset = null;
public com.garbelio.iot2dehghan.actiphone _actiphone = null;
public com.garbelio.iot2dehghan.serco _sendserco = null;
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
public com.garbelio.iot2dehghan.actsetchwifi _actsetchwifi = null;
public com.garbelio.iot2dehghan.actsetconnect _actsetconnect = null;
public com.garbelio.iot2dehghan.actsetiphone _actsetiphone = null;
public com.garbelio.iot2dehghan.actsetiphoneset _actsetiphoneset = null;
public com.garbelio.iot2dehghan.actsetmedia _actsetmedia = null;
public com.garbelio.iot2dehghan.actsetnotific _actsetnotific = null;
public com.garbelio.iot2dehghan.actsetsound _actsetsound = null;
public com.garbelio.iot2dehghan.actuplodemp _actuplodemp = null;
public com.garbelio.iot2dehghan.actuplodemp4 _actuplodemp4 = null;
public com.garbelio.iot2dehghan.firebasemessaging _firebasemessaging = null;
public com.garbelio.iot2dehghan.playclick _clickhelper = null;
public com.garbelio.iot2dehghan.serrisivesms _serrisivesms = null;
public com.garbelio.iot2dehghan.service_upload _service_upload = null;
public com.garbelio.iot2dehghan.setting _setting = null;
public com.garbelio.iot2dehghan.setting2 _setting2 = null;
public com.garbelio.iot2dehghan.starter _starter = null;
public com.garbelio.iot2dehghan.urls _urls = null;
/**
 * Opens the databases, loads the user list, publishes it as settings and builds the header, name
 * field, plus button, list and HTTP client. The edit panel is not built here; it is created on
 * first use in _showeditpanel.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
String _addallid = "";
String _addallname = "";
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
// The IME wrapper gets the "ime2" event prefix. _refrec uses it later to hide the keyboard after a
// change.
mostCurrent._ime.Initialize("ime2");
if (Common.Not(_usersdb.IsInitialized())){ 
// Opened only if not already open, because the SQL objects are process-wide and survive earlier
// activity instances. The last argument asks for the file to be created when it is missing.
_usersdb.Initialize(Common.File.getDirInternal(),"users.db",Common.True);
 };
if (Common.Not(_cameradb.IsInitialized())){ 
_cameradb.Initialize(Common.File.getDirInternal(),"camera.db",Common.True);
 };
mostCurrent._idlist.Initialize();
mostCurrent._namelist.Initialize();
mostCurrent._usercursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _usersdb.ExecQuery("SELECT name,id FROM all_user"));
_i = 0;
_addallid = "";
_addallname = "";
{
final int step190 = 1;
// The limit is rowCount − 1, so an empty table gives a limit of −1 and the loop body never runs.
// Both lists and both strings then stay empty.
final int limit190 = (int) (mostCurrent._usercursor.getRowCount()-1);
for (_i = (int) (0); (step190 > 0 && _i <= limit190) || (step190 < 0 && _i >= limit190); _i = ((int)(0 + _i + step190))) {
mostCurrent._usercursor.setPosition(_i);
mostCurrent._idlist.Add((Object)(mostCurrent._usercursor.GetInt("id")));
mostCurrent._namelist.Add((Object)(mostCurrent._usercursor.GetString("name")));
// Each id and name is followed by "##". For rows (1, "user1") and (4, "user2"), allUser becomes
// "1##4##" and nameAllUser becomes "user1##user2##".
_addallid = _addallid+BA.NumberToString(mostCurrent._usercursor.GetInt("id"))+"##";
_addallname = _addallname+mostCurrent._usercursor.GetString("name")+"##";
 }
};
mostCurrent._usercursor.Close();
mostCurrent._borderhelper._putglobal(mostCurrent.activityBA,"allUser",_addallid);
mostCurrent._borderhelper._putglobal(mostCurrent.activityBA,"nameAllUser",_addallname);
// "-1" marks that no chip id is waiting. _activity_resume copies faceChipId into the edit panel
// only when it differs from "-1".
mostCurrent._borderhelper._putglobal(mostCurrent.activityBA,"faceChipId",BA.NumberToString(-1));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.Initialize(mostCurrent.activityBA,"");
// The title spans 90% of the width from 5% in, with a fixed 40 dip height. Its bottom edge is the
// anchor for the name field and the plus button below.
mostCurrent._activity.AddView((android.view.View)(_lab.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lab.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(mostCurrent._mainpage._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_lab.setText(BA.ObjectToCharSequence("Users"));
_lab.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lab.setTextSize((float) (15));
mostCurrent._ed_nameasli.Initialize(mostCurrent.activityBA,"ed_nameAsli");
// The field starts 30 dip left of 16% of the width. On a 1000 px wide screen at density 2, that is
// 160 − 60 = 100 px, and the field is 650 px wide.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ed_nameasli.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (_lab.getTop()+_lab.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._ed_nameasli.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(mostCurrent._mainpage._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
mostCurrent._ed_nameasli.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._ed_nameasli.setTextSize((float) (14));
mostCurrent._ed_nameasli.setHint("Name");
// The 30 dip left padding matches the 30 dip the field was shifted left, so the text starts at the
// 16% line.
mostCurrent._ed_nameasli.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0)});
mostCurrent._ed_nameasli.setWrap(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ed_nameasli.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ed_nameasli.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ed_nameasli.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._borderhelper._color_border(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ed_nameasli.getObject())),(int) (-1708047),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._ed_nameasli.setHintColor((int) (-8617162));
mostCurrent._labplus.Initialize(mostCurrent.activityBA,"labPlus");
// The plus button sits 2% of the width to the right of the field, at the same top. In the example
// above it starts at 100 + 650 + 20 = 770 px and is a 60 dip square.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._labplus.getObject()),(int) (mostCurrent._ed_nameasli.getLeft()+mostCurrent._ed_nameasli.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_lab.getTop()+_lab.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._labplus.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf067))));
mostCurrent._labplus.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
mostCurrent._labplus.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._borderhelper._settextsize(mostCurrent.activityBA,mostCurrent._labplus,(int) (19));
mostCurrent._labplus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// A very large corner radius on both drawables turns the 60 dip square button into a circle in
// both normal and pressed state.
mostCurrent._borderhelper._setpressedstate(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._labplus.getObject())),mostCurrent._borderhelper._roundeddrawable(mostCurrent.activityBA,(float) (1000)),mostCurrent._borderhelper._presseddrawable(mostCurrent.activityBA,1000f));
// The "RV" prefix ties the adapter callbacks to _rv_getitemcount, _rv_oncreateviewholder and
// _rv_onbindviewholder.
mostCurrent._recyclerview.Initializer(mostCurrent.activityBA,"RV").ListView().Build();
// The list starts 1% of the height below the name field and gets the activity height minus that
// field's bottom and 2%, so it ends 1% above the bottom. With a 1000 px height and the field
// bottom at 200 px, top is 210 px and height is 780 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._recyclerview.getObject()),(int) (0),(int) (mostCurrent._ed_nameasli.getTop()+mostCurrent._ed_nameasli.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (mostCurrent._activity.getHeight()-(mostCurrent._ed_nameasli.getTop()+mostCurrent._ed_nameasli.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA))));
mostCurrent._recyclerview.setAdapter((RecyclerView.Adapter)(mostCurrent._recyclerview.DefaultAdapter().getObject()));
mostCurrent._builder_add.Initialize(processBA);
mostCurrent._builder_add.baseUrl(mostCurrent._urls._serverurla).WithManager();
mostCurrent._builder_add.addGsonConverterFactory();
// Every request carries a JSON content type, matching the Gson converter added above and the JSON
// body built in _sendtoken.
mostCurrent._builder_add.addHeader((Map)(Common.createMap(new Object[]{"Content-Type","application/json"}).getObject()));
// Connect, read and write timeouts are each 10000 ms, that is 10 seconds.
mostCurrent._builder_add.connectTimeout((int) (10000));
mostCurrent._builder_add.readTimeout((int) (10000));
mostCurrent._builder_add.writeTimeout((int) (10000));
mostCurrent._retrofit.Initialize(processBA,mostCurrent._builder_add);
mostCurrent._manager_add = mostCurrent._retrofit.getUtils().GetRetrofitManager(mostCurrent._retrofit);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
// back closes the edit panel first, otherwise leaves to the settings screen
if (mostCurrent._panedit.IsInitialized() && mostCurrent._panedit.getVisible()) { 
mostCurrent._panedit.setVisible(Common.False);
 }else {
// All requests held by the manager are cancelled before the screen finishes, including a delete
// notification from _sendtoken that is still in flight.
mostCurrent._manager_add.CancelAll((Object)(processBA));
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(mostCurrent._setting.getObject()));
 };
 };
// Returning True for back means runDirectly never finishes the activity; leaving the screen is
// handled above. Other keys are passed on.
return _keycode==Common.KeyCodes.KEYCODE_BACK;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Clearing _eventtarget means the link service no longer has this screen as its target while it is
// paused.
mostCurrent._mainpage._mainready = Common.False;
mostCurrent._sendserco._eventtarget = Common.Null;
// A "-1" active user only appears after the active user was deleted in _ldelete_click. It falls
// back to "1", the row that _ldelete_click never deletes.
if (mostCurrent._borderhelper._readsetting(mostCurrent.activityBA,"whichUser").equals(BA.NumberToString(-1))) { 
mostCurrent._borderhelper._putglobal(mostCurrent.activityBA,"whichUser",BA.NumberToString(1));
 };
return "";
}
public static String  _activity_resume() throws Exception{
// A startService2 setting of "-1" sends the app to the menu screen. This screen stays underneath,
// and the rest of this handler still runs.
if (mostCurrent._borderhelper._readsetting(mostCurrent.activityBA,"startService2").equals(BA.NumberToString(-1))) { 
Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
 };
// A chip id or server ip left in the settings by another screen is copied into the edit fields
// only if the edit panel exists. Before the panel is built, ed_id and ed_ip are not initialized
// and cannot be set.
if (mostCurrent._borderhelper._readsetting(mostCurrent.activityBA,"faceChipId").equals(BA.NumberToString(-1)) == false && mostCurrent._panedit.IsInitialized()) { 
mostCurrent._ed_id.setText(BA.ObjectToCharSequence(mostCurrent._borderhelper._readsetting(mostCurrent.activityBA,"faceChipId")));
 };
if (mostCurrent._borderhelper._readsetting(mostCurrent.activityBA,"fakeServerIp").equals(BA.NumberToString(-1)) == false && mostCurrent._panedit.IsInitialized()) { 
mostCurrent._ed_ip.setText(BA.ObjectToCharSequence(mostCurrent._borderhelper._readsetting(mostCurrent.activityBA,"fakeServerIp")));
 };
mostCurrent._mainpage._mainready = Common.True;
return "";
}
/**
 * Handles a reply only when its url starts with "$RECHIPID#". Other replies return without any
 * change.
 */
public static String  _connection_abcd(String _data,String _url) throws Exception{
if (_url.startsWith("$RECHIPID#")) { 
try { Common.LogImpl("270385669",_data,0);
String[] _number = null;
// The chip id is the second ":"-separated part with every "#" removed, so a reply of "id:12345#"
// puts "12345" into the field.
_number = Regex.Split(":",_data);
String _k = _number[(int) (1)];
_k = _k.replace("#","");
mostCurrent._ed_id.setText(BA.ObjectToCharSequence(_k));
 } 
       catch (Exception e691) {
			// A reply without a ":" fails on index 1. The exception is recorded and logged, and
			// the field keeps its old text.
			processBA.setLastException(e691); Common.LogImpl("270385678",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
// Resets the link service's tag and clears its target even if parsing failed, so later replies are
// no longer routed here.
mostCurrent._sendserco._eventtag = "alexData";
mostCurrent._sendserco._eventtarget = Common.Null;
 };
return "";
}
/**
 * Runs on every activity creation, before _activity_create. It gives each field a fresh,
 * uninitialized wrapper; the edit panel's IsInitialized check relies on this to rebuild the panel
 * for a new instance.
 */
public static String  _globals() throws Exception{
mostCurrent._labplus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._recyclerview = new com.sylavio.rv.Amir_RecyclerView();
mostCurrent._usercursor = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
mostCurrent._idlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._namelist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ed_nameasli = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
// The selected row index is reset with the wrappers, so a new instance starts at row 0.
_selectedindex = (int) (0);
mostCurrent._panedit = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ed_id = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._ed_passid = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._ed_ip = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._ed_passip = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._ed_username = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._ed_name = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._pan_lab_taeed = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pan_lab_taeed1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pan_lab_taeed2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lab_taeed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_taeed1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_taeed2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._retrofit = new sylavio.retrofit.Retrofit();
mostCurrent._manager_add = new sylavio.retrofit.Amir_RetrofitManager();
mostCurrent._builder_add = new sylavio.retrofit.Builder();
return "";
}
/**
 * Inserts a row for the typed name and reads back the highest id, taken to be the new row's id.
 * That id then keys fixed default connection settings and four default entries in the camera
 * database.
 */
public static String  _insertuser() throws Exception{
String _name = "";
int _useredit = 0;
_name = mostCurrent._ed_nameasli.getText();
_usersdb.ExecNonQuery2("INSERT INTO all_user (name) VALUES (?) ",Common.ArrayToList(new Object[]{(Object)(_name)}));
// Sorting by id descending with limit 1 returns the largest id. This is the new row as long as ids
// are handed out in rising order.
mostCurrent._usercursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _usersdb.ExecQuery("SELECT id FROM all_user order by id DESC limit 1"));
mostCurrent._usercursor.setPosition((int) (0));
_useredit = mostCurrent._usercursor.GetInt("id");
mostCurrent._usercursor.Close();
// default connection settings for the new user
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"changeips","192.168.1.201",BA.NumberToString(_useredit));
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"changeIphone","192.168.1.200",BA.NumberToString(_useredit));
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"brokerPass","123456789",BA.NumberToString(_useredit));
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"ipPass","123456789",BA.NumberToString(_useredit));
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"roomPass","123456789",BA.NumberToString(_useredit));
// _addiphone and _addiphonepair skip a name that already exists for this user id, so running this
// twice for the same id adds no duplicate camera rows.
_addiphone("Video Iphone 1","192.168.1.150",_useredit);
_addiphonepair("Fish Eye 1","Door Bell 1","192.168.1.160",_useredit);
_addiphone("Elevator Iphone 1","192.168.1.170",_useredit);
_addiphone("Parking 1","192.168.1.140",_useredit);
mostCurrent._usercursor.Close();
return "";
}
public static String  _lab_detectesp_sh_click() throws Exception{
return "";
}
/**
 * Validates and saves the edit panel for the row at _selectedindex. The name is required, the chip
 * password is required, and an IP needs its own password; empty optional fields are saved as "-1"
 * or "".
 */
public static String  _lab_taeed_click() throws Exception{
// The name is tested without trimming, so a name of only spaces passes; the other fields below are
// tested after trimming.
if (mostCurrent._ed_name.getText().equals("")) { 
mostCurrent._borderhelper._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject())),"Enter Name");
 }else {
if (mostCurrent._ed_id.getText().trim().equals("")==Common.False) { 
// A blank chip id is stored as an empty string, not "-1"; _showeditpanel shows both as an empty
// field.
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"IdChipId",mostCurrent._ed_id.getText(),BA.ObjectToString(mostCurrent._idlist.Get(_selectedindex)));
 }else {
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"IdChipId","",BA.ObjectToString(mostCurrent._idlist.Get(_selectedindex)));
 };
if (mostCurrent._ed_passid.getText().trim().equals("")==Common.False) { 
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"roomPass",mostCurrent._ed_passid.getText(),BA.ObjectToString(mostCurrent._idlist.Get(_selectedindex)));
 }else {
// IdChipId has already been written when this check returns, while the IP, phone and name below
// are left unchanged.
mostCurrent._borderhelper._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject())),"Enter ChipID Password");
if (true) return "";
 };
if (mostCurrent._ed_ip.getText().trim().equals("")==Common.False) { 
if (mostCurrent._ed_passip.getText().trim().equals("")==Common.True) { 
mostCurrent._borderhelper._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject())),"Enter IP Password");
if (true) return "";
 };
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"serverIp",mostCurrent._ed_ip.getText(),BA.ObjectToString(mostCurrent._idlist.Get(_selectedindex)));
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"ipPass",mostCurrent._ed_passip.getText(),BA.ObjectToString(mostCurrent._idlist.Get(_selectedindex)));
 }else {
// An empty IP stores "-1" for serverIp and leaves the stored ipPass as it was.
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"serverIp",BA.NumberToString(-1),BA.ObjectToString(mostCurrent._idlist.Get(_selectedindex)));
 };
if (mostCurrent._ed_username.getText().trim().equals("")==Common.False) { 
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"PhoneSet",mostCurrent._ed_username.getText(),BA.ObjectToString(mostCurrent._idlist.Get(_selectedindex)));
 }else {
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"PhoneSet",BA.NumberToString(-1),BA.ObjectToString(mostCurrent._idlist.Get(_selectedindex)));
 };
// The row is chosen by the database id at _selectedindex and the new name is bound as a parameter.
// _refrec then rebuilds the lists so the row shows the new name.
mostCurrent._usersdb.ExecNonQuery2("UPDATE all_user SET name = ?  WHERE id = "+BA.ObjectToString(mostCurrent._idlist.Get(_selectedindex)),Common.ArrayToList(new Object[]{(Object)(mostCurrent._ed_name.getText())}));
_refrec();
mostCurrent._panedit.setVisible(Common.False);
 };
return "";
}
public static String  _lab_taeed1_click() throws Exception{
mostCurrent._panedit.setVisible(Common.False);
return "";
}
/**
 * With the link in either listed mode, the "$RECHIPID#" request is sent through the link service
 * and answered in _connection_abcd. In any other mode the scan screen is opened instead.
 */
public static String  _lab_taeed2_click() throws Exception{
// "mode" runs first so that _linkmode is current when it is compared.
Common.CallSubNew(processBA,(Object)(mostCurrent._sendserco.getObject()),"mode");
if (mostCurrent._sendserco._linkmode.equals("Wifi Mode") || mostCurrent._sendserco._linkmode.equals("Access Point Mode")) { 
Common.CallSubNew3(processBA,(Object)(mostCurrent._sendserco.getObject()),"sendWifiGprs","$RECHIPID#",actusers.getObject());
 }else {
Common.StartActivity(processBA,(Object)(mostCurrent._actscan.getObject()));
 };
return "";
}
public static String  _labplus_click() throws Exception{
// Only an exactly empty name is refused; whitespace is inserted as typed. After a successful
// insert, _refrec clears the field and scrolls to the new last row.
if (mostCurrent._ed_nameasli.getText().equals("")==Common.False) { 
_insertuser();
_refrec();
 }else {
mostCurrent._borderhelper._showmessage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject())),"Please Fill Name");
 };
return "";
}
/**
 * The sender's tag is its row position, set in _rv_onbindviewholder, and _idlist turns it into the
 * database id. For example, a tag of 2 with _idlist [1, 4, 7] deletes id 7.
 */
public static String  _ldelete_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _sen = null;
int _idforgiri = 0;
_sen = new anywheresoftware.b4a.objects.LabelWrapper();
_sen.setObject((android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
_idforgiri = 0;
_idforgiri = (int) (BA.ObjectToNumber(mostCurrent._idlist.Get((int) (BA.ObjectToNumber(_sen.getTag())))));
// the first user is never deleted, only renamed back to its default
if (_idforgiri==1) { 
_usersdb.ExecNonQuery("UPDATE all_user SET name = 'user1'  WHERE id = 1");
 }else {
// When the deleted user was the active one, whichUser becomes "-1". _activity_pause later turns
// that into "1".
if (mostCurrent._borderhelper._readsetting(mostCurrent.activityBA,"whichUser").equals(BA.NumberToString(_idforgiri))) { 
mostCurrent._borderhelper._putglobal(mostCurrent.activityBA,"whichUser",BA.NumberToString(-1));
 };
_usersdb.ExecNonQuery("DELETE from all_user WHERE id = '"+BA.NumberToString(_idforgiri)+"'");
 };

// The user's settings are reset even for id 1, which is only renamed. ipPass and roomPass are
// written twice, and the second write wins, so they end with the fixed default values, not "-1".
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"IdChipId",BA.NumberToString(-1),BA.NumberToString(_idforgiri));
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"roomPass",BA.NumberToString(-1),BA.NumberToString(_idforgiri));
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"serverIp",BA.NumberToString(-1),BA.NumberToString(_idforgiri));
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"ipPass",BA.NumberToString(-1),BA.NumberToString(_idforgiri));
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"changeips","192.168.1.201",BA.NumberToString(_idforgiri));
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"changeIphone","192.168.1.200",BA.NumberToString(_idforgiri));
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"brokerPass","123456789",BA.NumberToString(_idforgiri));
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"ipPass","123456789",BA.NumberToString(_idforgiri));
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"roomPass","123456789",BA.NumberToString(_idforgiri));
mostCurrent._borderhelper.putUserString(mostCurrent.activityBA,"PhoneSet",BA.NumberToString(-1),BA.NumberToString(_idforgiri));
// The server is told which user id was removed. The reply goes to _send_onnext or _send_onerror.
_sendtoken(_idforgiri);
_refrec();
return "";
}
public static String  _ledit_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.setObject((android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
// The tag holds the row position, not the id. _showeditpanel maps it to an id through _idlist.
_selectedindex = (int) (BA.ObjectToNumber(_lab.getTag()));
_showeditpanel();
return "";
}
public static String  _pan_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
int _id = 0;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.setObject((android.view.ViewGroup)(Common.Sender(mostCurrent.activityBA)));
// A tap makes the row's user the active one. _refrec redraws the list so _rv_onbindviewholder
// moves the highlight.
_id = (int) (BA.ObjectToNumber(mostCurrent._idlist.Get((int) (BA.ObjectToNumber(_panel.getTag())))));
mostCurrent._borderhelper._putglobal(mostCurrent.activityBA,"whichUser",BA.NumberToString(_id));
_refrec();
return "";
}
public static String  _pan_longclick() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.setObject((android.view.ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_selectedindex = (int) (BA.ObjectToNumber(_panel.getTag()));
_showeditpanel();
return "";
}
/**
 * Reads the selected row's name and stored settings, builds the full-screen edit panel the first
 * time, then animates it in and fills the fields. Values stored as "-1", "null" in any case, or
 * null all show as empty text.
 */
public static String  _showeditpanel() throws Exception{
String _name = "";
String _idchip = "";
String _roompass = "";
String _serverip = "";
String _ippass = "";
String _phone = "";
_name = BA.ObjectToString(mostCurrent._namelist.Get(_selectedindex));
_idchip = mostCurrent._borderhelper._readusersetting(mostCurrent.activityBA,"IdChipId",BA.ObjectToString(mostCurrent._idlist.Get(_selectedindex)));
_roompass = mostCurrent._borderhelper._readusersetting(mostCurrent.activityBA,"roomPass",BA.ObjectToString(mostCurrent._idlist.Get(_selectedindex)));
_serverip = mostCurrent._borderhelper._readusersetting(mostCurrent.activityBA,"serverIp",BA.ObjectToString(mostCurrent._idlist.Get(_selectedindex)));
_ippass = mostCurrent._borderhelper._readusersetting(mostCurrent.activityBA,"ipPass",BA.ObjectToString(mostCurrent._idlist.Get(_selectedindex)));
_phone = mostCurrent._borderhelper._readusersetting(mostCurrent.activityBA,"PhoneSet",BA.ObjectToString(mostCurrent._idlist.Get(_selectedindex)));
// "-1" and "null" mark unset values and are shown as empty fields
if (_name== null || _name.toLowerCase(Common.stringLocale).equals("null") || _name.equals(BA.NumberToString(-1))) { 
_name = "";
 };
if (_idchip== null || _idchip.toLowerCase(Common.stringLocale).equals("null") || _idchip.equals(BA.NumberToString(-1))) { 
_idchip = "";
 };
if (_roompass== null || _roompass.toLowerCase(Common.stringLocale).equals("null") || _roompass.equals(BA.NumberToString(-1))) { 
_roompass = "";
 };
if (_serverip== null || _serverip.toLowerCase(Common.stringLocale).equals("null") || _serverip.equals(BA.NumberToString(-1))) { 
_serverip = "";
 };
if (_ippass== null || _ippass.toLowerCase(Common.stringLocale).equals("null") || _ippass.equals(BA.NumberToString(-1))) { 
_ippass = "";
 };
if (_phone== null || _phone.toLowerCase(Common.stringLocale).equals("null") || _phone.equals(BA.NumberToString(-1))) { 
_phone = "";
 };
// The panel is built once per activity instance. _globals gives each new instance a fresh wrapper,
// so the panel is rebuilt after recreation and otherwise reused.
if (Common.Not(mostCurrent._panedit.IsInitialized())) { 
mostCurrent._panedit.Initialize(mostCurrent.activityBA,"panEdit");
// The panel covers the whole screen, hiding the list while it is open, and is added hidden so that
// SetVisibleAnimated can fade it in.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panedit.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panedit.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._panedit.setVisible(Common.False);
mostCurrent._ed_name.Initialize(mostCurrent.activityBA,"ed_name");
mostCurrent._panedit.AddView((android.view.View)(mostCurrent._ed_name.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._ed_id.Initialize(mostCurrent.activityBA,"ed_id");
mostCurrent._ed_passid.Initialize(mostCurrent.activityBA,"ed_passId");
mostCurrent._ed_ip.Initialize(mostCurrent.activityBA,"ed_Ip");
mostCurrent._ed_passip.Initialize(mostCurrent.activityBA,"ed_passIP");
mostCurrent._ed_username.Initialize(mostCurrent.activityBA,"ed_username");
// Each row's top is the previous view's top plus height plus a gap, so views must be added in this
// order. At 1000 px height and density 2: name top 70, chip id 70 + 100 + 40 = 210, scan 330, IP
// 460, phone 600, buttons 740.
mostCurrent._panedit.AddView((android.view.View)(mostCurrent._ed_id.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._ed_name.getTop()+mostCurrent._ed_name.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The paired fields sit at 5% and 51% with 44% width each, leaving a 2% gap in the middle and a 5%
// margin on both sides.
mostCurrent._panedit.AddView((android.view.View)(mostCurrent._ed_passid.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (51),mostCurrent.activityBA),(int) (mostCurrent._ed_name.getTop()+mostCurrent._ed_name.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The panels carry the click event names lab_taeed2, lab_taeed and lab_taeed1; the labels placed
// inside them are created with an empty event name.
mostCurrent._pan_lab_taeed2.Initialize(mostCurrent.activityBA,"lab_taeed2");
mostCurrent._panedit.AddView((android.view.View)(mostCurrent._pan_lab_taeed2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (mostCurrent._ed_id.getTop()+mostCurrent._ed_id.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._panedit.AddView((android.view.View)(mostCurrent._ed_ip.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._pan_lab_taeed2.getTop()+mostCurrent._pan_lab_taeed2.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._panedit.AddView((android.view.View)(mostCurrent._ed_passip.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (51),mostCurrent.activityBA),(int) (mostCurrent._pan_lab_taeed2.getTop()+mostCurrent._pan_lab_taeed2.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._panedit.AddView((android.view.View)(mostCurrent._ed_username.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),(int) (mostCurrent._ed_passip.getTop()+mostCurrent._ed_passip.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lab_taeed2.Initialize(mostCurrent.activityBA,"");
mostCurrent._pan_lab_taeed2.AddView((android.view.View)(mostCurrent._lab_taeed2.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._pan_lab_taeed.Initialize(mostCurrent.activityBA,"lab_taeed");
// Confirm and close sit at 7.5% and 52.5% with 40% width each, leaving a 5% gap and a 7.5% margin
// on both sides.
mostCurrent._panedit.AddView((android.view.View)(mostCurrent._pan_lab_taeed.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.5),mostCurrent.activityBA),(int) (mostCurrent._ed_username.getTop()+mostCurrent._ed_username.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._lab_taeed.Initialize(mostCurrent.activityBA,"");
mostCurrent._pan_lab_taeed.AddView((android.view.View)(mostCurrent._lab_taeed.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._pan_lab_taeed1.Initialize(mostCurrent.activityBA,"lab_taeed1");
mostCurrent._panedit.AddView((android.view.View)(mostCurrent._pan_lab_taeed1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52.5),mostCurrent.activityBA),(int) (mostCurrent._ed_username.getTop()+mostCurrent._ed_username.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._lab_taeed1.Initialize(mostCurrent.activityBA,"");
mostCurrent._pan_lab_taeed1.AddView((android.view.View)(mostCurrent._lab_taeed1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._ed_name.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(mostCurrent._mainpage._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
mostCurrent._ed_name.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._ed_name.setTextSize((float) (14));
mostCurrent._ed_name.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0)});
mostCurrent._ed_name.setWrap(Common.False);
mostCurrent._ed_name.setSingleLine(Common.True);
mostCurrent._ed_name.setForceDoneButton(Common.False);
mostCurrent._ed_name.setTextColor((int) (-8617162));
mostCurrent._borderhelper._color_border(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ed_name.getObject())),(int) (-1708047),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._ed_name.setHint("name");
mostCurrent._ed_id.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(mostCurrent._mainpage._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
mostCurrent._ed_id.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._ed_id.setTextSize((float) (14));
mostCurrent._ed_id.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0)});
mostCurrent._ed_id.setWrap(Common.False);
mostCurrent._ed_id.setSingleLine(Common.True);
mostCurrent._ed_id.setForceDoneButton(Common.False);
mostCurrent._ed_id.setHint("ChipID");
mostCurrent._ed_id.setTextColor((int) (-8617162));
mostCurrent._borderhelper._color_border(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ed_id.getObject())),(int) (-1708047),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._ed_passid.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(mostCurrent._mainpage._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
mostCurrent._ed_passid.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._ed_passid.setTextSize((float) (14));
mostCurrent._ed_passid.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0)});
mostCurrent._ed_passid.setWrap(Common.False);
mostCurrent._ed_passid.setSingleLine(Common.True);
mostCurrent._ed_passid.setForceDoneButton(Common.False);
mostCurrent._ed_passid.setHint("Password");
mostCurrent._ed_passid.setTextColor((int) (-8617162));
mostCurrent._borderhelper._color_border(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ed_passid.getObject())),(int) (-1708047),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._ed_ip.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(mostCurrent._mainpage._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
mostCurrent._ed_ip.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._ed_ip.setTextSize((float) (14));
mostCurrent._ed_ip.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0)});
mostCurrent._ed_ip.setWrap(Common.False);
mostCurrent._ed_ip.setSingleLine(Common.True);
mostCurrent._ed_ip.setForceDoneButton(Common.False);
mostCurrent._ed_ip.setHint("IP");
mostCurrent._ed_ip.setTextColor((int) (-8617162));
mostCurrent._borderhelper._color_border(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ed_ip.getObject())),(int) (-1708047),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._ed_passip.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(mostCurrent._mainpage._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
mostCurrent._ed_passip.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._ed_passip.setTextSize((float) (14));
mostCurrent._ed_passip.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0)});
mostCurrent._ed_passip.setWrap(Common.False);
mostCurrent._ed_passip.setSingleLine(Common.True);
mostCurrent._ed_passip.setForceDoneButton(Common.False);
mostCurrent._ed_passip.setHint("Password");
mostCurrent._ed_passip.setTextColor((int) (-8617162));
mostCurrent._borderhelper._color_border(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ed_passip.getObject())),(int) (-1708047),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._ed_username.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(mostCurrent._mainpage._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
mostCurrent._ed_username.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._ed_username.setHint("New SMS Number");
mostCurrent._ed_username.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0)});
mostCurrent._ed_username.setWrap(Common.False);
mostCurrent._ed_username.setSingleLine(Common.True);
mostCurrent._ed_username.setForceDoneButton(Common.False);
mostCurrent._ed_username.setTextColor((int) (-8617162));
mostCurrent._ed_username.setTextSize((float) (14));
// The phone field gets input type 3, while every other field here keeps the default input type.
mostCurrent._ed_username.setInputType((int) (3));
mostCurrent._borderhelper._color_border(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ed_username.getObject())),(int) (-1708047),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._pan_lab_taeed.setBackground(mostCurrent._borderhelper._roundeddrawable(mostCurrent.activityBA,(float) (100)).getObject());
mostCurrent._lab_taeed.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(mostCurrent._mainpage._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
mostCurrent._lab_taeed.setText(BA.ObjectToCharSequence("confirm"));
mostCurrent._lab_taeed.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lab_taeed.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lab_taeed.setTextSize((float) (14));
mostCurrent._borderhelper._setripple_app(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lab_taeed.getObject())));
mostCurrent._pan_lab_taeed1.setBackground(mostCurrent._borderhelper._roundeddrawable(mostCurrent.activityBA,(float) (100)).getObject());
mostCurrent._lab_taeed1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(mostCurrent._mainpage._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
mostCurrent._lab_taeed1.setText(BA.ObjectToCharSequence("close"));
mostCurrent._lab_taeed1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lab_taeed1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lab_taeed1.setTextSize((float) (14));
mostCurrent._borderhelper._setripple_app(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lab_taeed1.getObject())));
mostCurrent._pan_lab_taeed2.setBackground(mostCurrent._borderhelper._roundeddrawable(mostCurrent.activityBA,(float) (100)).getObject());
mostCurrent._lab_taeed2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(mostCurrent._mainpage._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
mostCurrent._lab_taeed2.setText(BA.ObjectToCharSequence("scan"));
mostCurrent._lab_taeed2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lab_taeed2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lab_taeed2.setTextSize((float) (14));
mostCurrent._borderhelper._setripple_app(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lab_taeed2.getObject())));
 };
// The animation runs on every call. The field texts are set after it starts, so a reopened panel
// shows the newly selected row's values, not the previous ones.
mostCurrent._panedit.SetVisibleAnimated((int) (500),Common.True);
mostCurrent._ed_name.setText(BA.ObjectToCharSequence(_name));
mostCurrent._ed_id.setText(BA.ObjectToCharSequence(_idchip));
mostCurrent._ed_passid.setText(BA.ObjectToCharSequence(_roompass));
mostCurrent._ed_ip.setText(BA.ObjectToCharSequence(_serverip));
mostCurrent._ed_passip.setText(BA.ObjectToCharSequence(_ippass));
mostCurrent._ed_username.setText(BA.ObjectToCharSequence(_phone));
return "";
}
/**
 * Creates the process-wide SQL handles once per process without opening them. _activity_create
 * opens them on first use.
 */
public static String  _process_globals() throws Exception{
_usersdb = new SQL();
_cameradb = new SQL();
return "";
}
/**
 * Runs through CallSubDelayed from _refrec, after the lists have been rebuilt, and tells the
 * adapter that the data changed and that row 0 was removed.
 */
public static String  _ref() throws Exception{
mostCurrent._recyclerview.getAdapter2().NotifyDataSetChanged();
mostCurrent._recyclerview.getAdapter2().NotifyItemRemoved((int) (0));
return "";
}
/**
 * Reloads both lists and the "##" settings strings exactly as _activity_create does, queues the
 * adapter refresh, hides the keyboard, clears the new-name field and scrolls to the last row.
 */
public static String  _refrec() throws Exception{
int _i = 0;
String _addallid = "";
String _addallname = "";
// Both lists are cleared before the query, so a removed row leaves no stale entry and indexes stay
// aligned with recycler positions.
mostCurrent._idlist.Clear();
mostCurrent._namelist.Clear();
mostCurrent._usercursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _usersdb.ExecQuery("SELECT name,id FROM all_user"));
_i = 0;
_addallid = "";
_addallname = "";
{
final int step508 = 1;
final int limit508 = (int) (mostCurrent._usercursor.getRowCount()-1);
for (_i = (int) (0); (step508 > 0 && _i <= limit508) || (step508 < 0 && _i >= limit508); _i = ((int)(0 + _i + step508))) {
mostCurrent._usercursor.setPosition(_i);
mostCurrent._idlist.Add((Object)(mostCurrent._usercursor.GetInt("id")));
mostCurrent._namelist.Add((Object)(mostCurrent._usercursor.GetString("name")));
_addallid = _addallid+BA.NumberToString(mostCurrent._usercursor.GetInt("id"))+"##";
_addallname = _addallname+mostCurrent._usercursor.GetString("name")+"##";
 }
};
mostCurrent._usercursor.Close();
mostCurrent._borderhelper._putglobal(mostCurrent.activityBA,"allUser",_addallid);
mostCurrent._borderhelper._putglobal(mostCurrent.activityBA,"nameAllUser",_addallname);
// The adapter is notified later through the message queue instead of directly, so the refresh
// happens after this handler returns.
Common.CallSubDelayed(processBA,actusers.getObject(),"ref");
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._ed_nameasli.setText(BA.ObjectToCharSequence(""));
// The target is size − 1, so after an insert this shows the new row. With an empty list the
// position passed is −1.
mostCurrent._recyclerview.ScrollToPosition(mostCurrent._idlist.getSize()-1);
return "";
}
/**
 * The row count is taken from _idlist, which _refrec keeps the same length as _namelist.
 */
public static int  _rv_getitemcount() throws Exception{
return mostCurrent._idlist.getSize();
}
/**
 * Binds one row by child index. The holder's children are 0 for the row panel, 1 for delete and 2
 * for edit, and the panel's child 0 is the name label, all in the order _rv_oncreateviewholder
 * adds them.
 */
public static String  _rv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panholder = null;
anywheresoftware.b4a.objects.LabelWrapper _lnametuser = null;
anywheresoftware.b4a.objects.LabelWrapper _ldelete = null;
anywheresoftware.b4a.objects.LabelWrapper _ledit = null;
_panholder = new anywheresoftware.b4a.objects.PanelWrapper();
_panholder.setObject((android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
_lnametuser = new anywheresoftware.b4a.objects.LabelWrapper();
_lnametuser.setObject((android.widget.TextView)(_panholder.GetView((int) (0)).getObject()));
_ldelete = new anywheresoftware.b4a.objects.LabelWrapper();
_ldelete.setObject((android.widget.TextView)(_holder.GetView((int) (1)).getObject()));
_ledit = new anywheresoftware.b4a.objects.LabelWrapper();
_ledit.setObject((android.widget.TextView)(_holder.GetView((int) (2)).getObject()));
// The panel and both buttons carry the row position as their tag. _pan_click, _pan_longclick,
// _ldelete_click and _ledit_click read it back to find the row.
_panholder.setTag((Object)(_position));
_panholder.setElevation((float) (Common.DipToCurrent((int) (4))));
// the active user is highlighted
if (mostCurrent._borderhelper._readsetting(mostCurrent.activityBA,"whichUser").equals(BA.ObjectToString(mostCurrent._idlist.Get(_position)))) { 
mostCurrent._borderhelper._color_pressed(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panholder.getObject())),(int) (-7946044),(int) (-1712394514),(float) (25));
 }else {
mostCurrent._borderhelper._color_pressed(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panholder.getObject())),Common.Colors.White,(int) (-1712394514),(float) (25));
 };
_lnametuser.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(mostCurrent._mainpage._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_lnametuser.setText(BA.ObjectToCharSequence(mostCurrent._namelist.Get(_position)));
_lnametuser.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lnametuser.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lnametuser.setTextSize((float) (14));
_ldelete.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe872))));
mostCurrent._borderhelper._setpressedstate(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_ldelete.getObject())),mostCurrent._borderhelper._roundeddrawable(mostCurrent.activityBA,(float) (15)),mostCurrent._borderhelper._presseddrawable(mostCurrent.activityBA,(float) (15)));
_ldelete.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_ldelete.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ldelete.setTextSize((float) (25));
_ldelete.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_ldelete.setTag((Object)(_position));
_ledit.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe3c9))));
mostCurrent._borderhelper._setpressedstate(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_ledit.getObject())),mostCurrent._borderhelper._roundeddrawable(mostCurrent.activityBA,(float) (15)),mostCurrent._borderhelper._presseddrawable(mostCurrent.activityBA,(float) (15)));
_ledit.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_ledit.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ledit.setTextSize((float) (25));
_ledit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_ledit.setTag((Object)(_position));
_panholder.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// The holder is made 10 dip taller than the panel's bottom. With the panel at 5 dip and 60 dip
// tall, each row is 75 dip high.
_holder.setHeight(_panholder.getTop()+_panholder.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
return "";
}
/**
 * Creates the views for one row without data. Delete sits at the left edge, the named panel in the
 * middle, and edit at the right; the panel's event prefix "pan" routes its clicks to _pan_click
 * and _pan_longclick.
 */
public static String  _rv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _parent,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.LabelWrapper _lnametuser = null;
anywheresoftware.b4a.objects.LabelWrapper _ldelete = null;
anywheresoftware.b4a.objects.LabelWrapper _ledit = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"pan");
// The panel starts 55 dip right of the 3% line (45 dip button plus 10 dip gap) and is 110 dip
// narrower than 94%. At 1000 px width and density 2, it spans 140 to 860 px and the edit button
// starts at 880.
_parent.AddView((android.view.View)(_pan.getObject()),(int) (Common.PerXToCurrent((float) (3),mostCurrent.activityBA)+Common.DipToCurrent((int) (55))),Common.DipToCurrent((int) (5)),(int) (Common.PerXToCurrent((float) (94),mostCurrent.activityBA)-Common.DipToCurrent((int) (110))),Common.DipToCurrent((int) (60)));
_lnametuser = new anywheresoftware.b4a.objects.LabelWrapper();
_lnametuser.Initialize(mostCurrent.activityBA,"");
// The label takes the width already given to the panel by AddView, so it fills the panel.
_pan.AddView((android.view.View)(_lnametuser.getObject()),(int) (0),(int) (0),_pan.getWidth(),Common.DipToCurrent((int) (60)));
_ldelete = new anywheresoftware.b4a.objects.LabelWrapper();
_ldelete.Initialize(mostCurrent.activityBA,"lDelete");
_parent.AddView((android.view.View)(_ldelete.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (45)),Common.DipToCurrent((int) (45)));
_ledit = new anywheresoftware.b4a.objects.LabelWrapper();
_ledit.Initialize(mostCurrent.activityBA,"ledit");
_parent.AddView((android.view.View)(_ledit.getObject()),(int) (Common.PerXToCurrent((float) (97),mostCurrent.activityBA)-Common.DipToCurrent((int) (45))),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (45)),Common.DipToCurrent((int) (45)));
return "";
}
/**
 * Adds a default camera row for user id only when no row with that name and that karbar value
 * exists. Name and ip are put into the SQL text directly, and the name is written to both name and
 * nam2e.
 */
public static String  _addiphone(String _name,String _ip,int _id) throws Exception{
mostCurrent._usercursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _cameradb.ExecQuery("SELECT id FROM iphone where name = '"+_name+"' and karbar = '"+BA.NumberToString(_id)+"' "));
if (mostCurrent._usercursor.getRowCount()<=0) { 
_cameradb.ExecNonQuery("INSERT INTO iphone (name,user,pass,ip,ip2,port,channel,mainstreem,port2,kdt,timei,timen,num_ring,link1,link2,whichIpLink1,whichIpLink2,show,nam2e,karbar) VALUES ('"+_name+"' , 'admin' ,'admin123456' , '"+_ip+"' ,'' , '60002' ,'"+BA.NumberToString(1)+"' , '"+BA.NumberToString(1)+"' , '' , '"+BA.NumberToString(1)+"', '"+BA.NumberToString(5)+"', '"+BA.NumberToString(2)+"', '"+BA.NumberToString(1)+"' , '', '', '"+BA.NumberToString(1)+"', '"+BA.NumberToString(1)+"' , '"+BA.NumberToString(1)+"'  , '"+_name+"', '"+BA.NumberToString(_id)+"' ) ");
 };
mostCurrent._usercursor.Close();
return "";
}
/**
 * Same as _addiphone except that nam2e gets the second name, so one row carries two display names.
 */
public static String  _addiphonepair(String _name,String _name2,String _ip,int _id) throws Exception{
mostCurrent._usercursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _cameradb.ExecQuery("SELECT id FROM iphone where name = '"+_name+"' and karbar = '"+BA.NumberToString(_id)+"' "));
if (mostCurrent._usercursor.getRowCount()<=0) { 
_cameradb.ExecNonQuery("INSERT INTO iphone (name,user,pass,ip,ip2,port,channel,mainstreem,port2,kdt,timei,timen,num_ring,link1,link2,whichIpLink1,whichIpLink2,show,nam2e,karbar) VALUES ('"+_name+"' , 'admin' ,'admin123456' , '"+_ip+"' ,'' , '60002' ,'"+BA.NumberToString(1)+"' , '"+BA.NumberToString(1)+"' , '' , '"+BA.NumberToString(1)+"', '"+BA.NumberToString(5)+"', '"+BA.NumberToString(2)+"', '"+BA.NumberToString(1)+"' , '', '', '"+BA.NumberToString(1)+"', '"+BA.NumberToString(1)+"' , '"+BA.NumberToString(1)+"'  , '"+_name2+"', '"+BA.NumberToString(_id)+"' ) ");
 };
mostCurrent._usercursor.Close();
return "";
}
/**
 * Receives failures of the request tagged "send" in _sendtoken and only logs them in red; the user
 * is not told.
 */
public static String  _send_onerror(String _e) throws Exception{
Common.LogImpl("270647809",_e,Common.Colors.Red);
return "";
}
/**
 * Receives the reply to the "send" request. The reply body is ignored, because the local deletion
 * has already happened.
 */
public static String  _send_onnext(sylavio.retrofit.Amir_ResponseBody _res) throws Exception{
return "";
}
/**
 * Posts {"request_params": {"android_id": device id, "users": id}} as JSON to the delete-user URL
 * under the tag "send". That tag matches the prefix of _send_onnext and _send_onerror.
 */
public static String  _sendtoken(int _id) throws Exception{
anywheresoftware.b4a.objects.collections.Map _send = null;
anywheresoftware.b4a.objects.collections.Map _params = null;
_send = new anywheresoftware.b4a.objects.collections.Map();
_params = new anywheresoftware.b4a.objects.collections.Map();
_send.Initialize();
_params.Initialize();
_send.Put((Object)("android_id"),(Object)(mostCurrent._borderhelper._android_id(mostCurrent.activityBA)));
_send.Put((Object)("users"),(Object)(_id));
_params.Put((Object)("request_params"),(Object)(_send.getObject()));
mostCurrent._retrofit.Json("send",mostCurrent._urls._del_user,mostCurrent._retrofit.toJson((Object)(_params.getObject())));
return "";
}
}
