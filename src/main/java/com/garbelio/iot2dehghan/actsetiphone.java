package com.garbelio.iot2dehghan;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import de.amberhome.objects.appcompat.ACEditTextWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actsetiphone extends Activity implements B4AActivity {
    public static int globalState0;
    public static int globalState1;
    static boolean afterFirstLayout;
    public static boolean dontPause;
    static boolean isFirst = true;
    public static actsetiphone mostCurrent;
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops once the first layout has been handled or no instance is current, so
            // afterFirstLayout runs at most once per creation.
            if (actsetiphone.afterFirstLayout || actsetiphone.mostCurrent == null) {
                return;
            }
            // The width is 0 until the layout has been measured, so this check is retried every 5
            // ms until a size exists.
            if (actsetiphone.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The measured size is written into the layout params, so the layout keeps this size
            // from now on.
            actsetiphone.mostCurrent.layout.getLayoutParams().height = actsetiphone.mostCurrent.layout.getHeight();
            actsetiphone.mostCurrent.layout.getLayoutParams().width = actsetiphone.mostCurrent.layout.getWidth();
            actsetiphone.afterFirstLayout = true;
            actsetiphone.mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            actsetiphone.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int i) {
            // Only an explicit false lets the key through; for the back key that finishes the
            // activity, and null or true consume the key.
            Boolean b = (Boolean) actsetiphone.processBA.raiseEvent2(actsetiphone.this._activity, false,
                    "activity_keypress", false, i);
            if (b != null && !b) {
                if (i == 4) {
                    actsetiphone.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            actsetiphone mostCurrent = actsetiphone.mostCurrent;
            // The message is dropped if another instance became current after it was posted, or if
            // this one has been collected.
            if (mostCurrent != null && mostCurrent == activity.get()) {
                actsetiphone.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (actsetiphone) Resume **");
                if (mostCurrent == actsetiphone.mostCurrent) {
                    actsetiphone.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // The process-wide BA is built only on the first creation; later creations reuse it and
        // finish any leftover earlier instance so only one stays alive.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.garbelio.iot2dehghan",
                    "com.garbelio.iot2dehghan.actsetiphone")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = actsetiphone.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (actsetiphone).");
                    activity.finish();
                }
            }
        }
        // Stays paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        // The stale activity BA is cleared until afterFirstLayout builds a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        // Reset so that WaitForLayout runs again for this instance.
        afterFirstLayout = false;
        WaitForLayout layout = new WaitForLayout();
        // The runnable is handed to the starter helper and is posted here only when that call
        // returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, layout, false)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; in that case
        // nothing is set up.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, actsetiphone.processBA, "com.garbelio.iot2dehghan",
                    "com.garbelio.iot2dehghan.actsetiphone");
            actsetiphone.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(actsetiphone.processBA)) {
                if (isFirst) {
                    actsetiphone.processBA.raiseEvent2(null, true, "SHELL", false);
                }
                BA processBA = actsetiphone.processBA;
                processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.iot2dehghan.actsetiphone", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals come before activity globals, and both before activity_create, so
            // the create handler sees initialized values.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo(new StringBuilder("** Activity (actsetiphone) Create ").append(isFirst ? "(first time)" : "")
                    .append(" **").toString());
            actsetiphone.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // isFirst is static, so only the first create in the process gets true.
            isFirst = false;
            if (this == mostCurrent) {
                actsetiphone.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (actsetiphone) Resume **");
                actsetiphone.processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu is called through reflection because it exists only from
                // API 11; it rebuilds the menu with the items added during create.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu", null).invoke(this, null);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        super.onCreateOptionsMenu(menu1);
        try {
            // The home button is enabled only when a handler for it exists; a reflection failure
            // is logged and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar", null).invoke(this, null), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the whole menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu1})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem item1 = menu1.add(item.title);
            if (item.drawable != null) {
                item1.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(item1, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with BA.cul before "_click" is appended.
            item1.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu1) {
        super.onPrepareOptionsMenu(menu1);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu1});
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
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, z);
        }
    }

    public static Class<?> getObject() {
        return actsetiphone.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        // Whether the sub exists is looked up once per instance and then cached.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // The back key is handled later on the handler thread
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys are raised synchronously, so the handler's result decides whether the
            // framework also gets the key.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return true;
            }
        }
        return super.onKeyDown(kc, event);
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{i, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean b = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, i);
            // A null result consumes the key the same way true does.
            if (b == null || b) {
                return true;
            }
        }
        return super.onKeyUp(i, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls return the newest intent.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the current instance that has finished create handles pause; any other instance
        // just returns.
        if (_activity == null || this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        // With dontPause set, the pause event is still raised, but the activity stays marked
        // active and current.
        if (!dontPause) {
            BA.LogInfo("** Activity (actsetiphone) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (actsetiphone) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A non-finishing instance is remembered so that the next onCreate can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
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
        // Resume is raised here only after create has built activityBA; on a first start
        // afterFirstLayout raises it itself.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int i, int i1, Intent intent) {
        processBA.onActivityResult(i, i1, intent);
        processBA.runHook("onactivityresult", this, new Object[]{i, i1});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] ss, int[] is) {
        // One event is raised per permission; a result of 0 means granted.
        for (int i1 = 0; i1 < ss.length; i1++) {
            Object[] os = {ss[i1], is[i1] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, os);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Any failure to find or run the main module's initializer becomes an unchecked
            // exception and ends create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", null)
                    .invoke(null, null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Applies the common look of the single-line edit fields and sets their text
    public static String _styleedittext(ACEditTextWrapper wrapper, String text) throws Exception {
        MainModule module = mostCurrent.mainModule;
        wrapper.setTypeface(MainModule.appTypeface.getObject());
        Bit bit = Common.Bit;
        Gravity gravity = Common.Gravity;
        Gravity gravity1 = Common.Gravity;
        wrapper.setGravity(Bit.Or(3, 17));
        wrapper.setText(BA.ObjectToCharSequence(text));
        wrapper.setHintColor(-8617162);
        // Padding values are converted from dip to pixels for the current density.
        wrapper.setPadding(new int[]{Common.DipToCurrent(10), 0, Common.DipToCurrent(5), 0});
        wrapper.setWrap(false);
        wrapper.setSingleLine(true);
        Colors colors = Common.Colors;
        wrapper.setTextColor(-16777216);
        ColorDrawable drawable = new ColorDrawable();
        // The background gets rounded corners of 15 dip and no border.
        int i = Common.DipToCurrent(15);
        int i1 = Common.DipToCurrent(0);
        Colors colors1 = Common.Colors;
        drawable.Initialize2(-1708047, i, i1, -1);
        wrapper.setBackground(drawable.getObject());
        wrapper.setTextSize(14.0F);
        return "";
    }

    public static String _aciphso_valuechanged(int _selectedindex, boolean _isuser) throws Exception {
        mostCurrent.scrollView.setText(BA.ObjectToCharSequence(Integer.valueOf(_selectedindex)));
        // The selected index is shown as text and also kept in a static field, where it outlives
        // this instance.
        globalState0 = _selectedindex;
        return "";
    }

    public static String _acnoticso_valuechanged(int _selectedindex, boolean _isuser) throws Exception {
        mostCurrent.noticeView.setText(BA.ObjectToCharSequence(Integer.valueOf(_selectedindex)));
        globalState1 = _selectedindex;
        return "";
    }
}
