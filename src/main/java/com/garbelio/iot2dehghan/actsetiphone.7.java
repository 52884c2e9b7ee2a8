package com.garbelio.iot2dehghan;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;

import java.lang.ref.WeakReference;

public class actsetiphone extends Activity implements B4AActivity{
	public static SQL _sql;
	public static int _flagone;
	public static actsetiphone mostCurrent;
	static boolean afterFirstLayout;
	ActivityWrapper _activity;
	BALayout layout;
	public static BA processBA;
    
public static String _popup2_itemclicked(ACMenuItemWrapper _item) throws Exception{
// The field shows the chosen item's title plus " Connect", so a title "X" gives "X Connect".
mostCurrent.editTextSix.setText(BA.ObjectToCharSequence(_item.getTitle() +" Connect"));
// Item 3 selects the second link type, every other item the first one
if (_item.getId()==3) { 
_flagone = (int) (1);
_setlinktwovisibility(anywheresoftware.b4a.keywords.Common.True);
 }else {
_flagone = (int) (2);
_setlinktwovisibility(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}

public static String  _process_globals() throws Exception{
// Created once per process and shared by every instance of this activity.
_sql = new SQL();
return "";
}

public static String  _typeiplink1_click() throws Exception{
mostCurrent.checkBoxOne.Show();
return "";
}

public static String  _typeiplink2_click() throws Exception{
mostCurrent.popupMenuTwo.Show();
return "";
}

// Toggles the first link's controls and the labels tagged Link1, Ip and Port
public static String  _setlinkonevisibility(boolean _b) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cw = null;
anywheresoftware.b4a.objects.LabelWrapper _lw = null;
if (_b==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent.popupMenuTwo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent.panelHolder.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.editTextSix.setVisible(anywheresoftware.b4a.keywords.Common.True);
_cw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
anywheresoftware.b4a.BA.IterableList group6 = mostCurrent.panelHolder.getPanel().GetAllViewsRecursive();
int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_cw = (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.objects.ViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group6.Get(index6))));
// Only TextViews are handled, and getObjectOrNull lets an empty wrapper fail this test instead of
// throwing.
if (_cw.getObjectOrNull() instanceof android.widget.TextView) { 
_lw = new anywheresoftware.b4a.objects.LabelWrapper();
_lw = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_cw.getObject()));
// Labels without a tag are skipped.
if (_lw.getTag()!= null) { 
// Case numbers follow the argument order, so here "Link1" is hidden while "Ip" and "Port" are
// shown; labels with any other tag match no case and keep their visibility.
switch (BA.switchObjectToInt(BA.ObjectToString(_lw.getTag()),((Object)("Link1")),((Object)("Ip")),((Object)("Port")))) {
case 0: 
_lw.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 1: 
case 2: 
_lw.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
}
;
 };
 };
 }
};
 }else {
mostCurrent.popupMenuTwo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.panelHolder.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent.editTextSix.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
anywheresoftware.b4a.BA.IterableList group41 = mostCurrent.panelHolder.getPanel().GetAllViewsRecursive();
int groupLen41 = group41.getSize()
;int index41 = 0;
;
for (; index41 < groupLen41;index41++){
_cw = (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.objects.ViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group41.Get(index41))));
if (_cw.getObjectOrNull() instanceof android.widget.TextView) { 
_lw = new anywheresoftware.b4a.objects.LabelWrapper();
_lw = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_cw.getObject()));
if (_lw.getTag()!= null) { 
// The order is reversed here, so "Ip" and "Port" are hidden and "Link1" is shown.
switch (BA.switchObjectToInt(BA.ObjectToString(_lw.getTag()),((Object)("Ip")),((Object)("Port")),((Object)("Link1")))) {
case 0: 
case 1: 
_lw.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 2: 
_lw.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
}
;
 };
 };
 }
};
 };
return "";
}

// Toggles the second link's controls and the labels tagged Link2, Ip2 and Port2
public static String  _setlinktwovisibility(boolean _b) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cw = null;
anywheresoftware.b4a.objects.LabelWrapper _lw = null;
if (_b==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent.optionThree.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent.port2Input.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.checkBoxOne.setVisible(anywheresoftware.b4a.keywords.Common.True);
_cw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
// Walks the same panelHolder views as the first link, but matches only the "2" tags.
anywheresoftware.b4a.BA.IterableList group6 = mostCurrent.panelHolder.getPanel().GetAllViewsRecursive();
int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_cw = (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.objects.ViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group6.Get(index6))));
if (_cw.getObjectOrNull() instanceof android.widget.TextView) { 
_lw = new anywheresoftware.b4a.objects.LabelWrapper();
_lw = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_cw.getObject()));
if (_lw.getTag()!= null) { 
switch (BA.switchObjectToInt(BA.ObjectToString(_lw.getTag()),((Object)("Link2")),((Object)("Ip2")),((Object)("Port2")))) {
case 0: 
_lw.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 1: 
case 2: 
_lw.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
}
;
 };
 };
 }
};
 }else {
mostCurrent.optionThree.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.port2Input.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent.checkBoxOne.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
anywheresoftware.b4a.BA.IterableList group41 = mostCurrent.panelHolder.getPanel().GetAllViewsRecursive();
int groupLen41 = group41.getSize()
;int index41 = 0;
;
for (; index41 < groupLen41;index41++){
_cw = (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.objects.ViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group41.Get(index41))));
if (_cw.getObjectOrNull() instanceof android.widget.TextView) { 
_lw = new anywheresoftware.b4a.objects.LabelWrapper();
_lw = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_cw.getObject()));
if (_lw.getTag()!= null) { 
switch (BA.switchObjectToInt(BA.ObjectToString(_lw.getTag()),((Object)("Ip2")),((Object)("Port2")),((Object)("Link2")))) {
case 0: 
case 1: 
_lw.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 2: 
_lw.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
}
;
 };
 };
 }
};
 };
return "";
}
public void changecolorseek (android.widget.SeekBar s,int colorprogress, int colorback){
		// SRC_IN tints the track with colorprogress and the thumb with colorback, and the
		// drawables keep their own shapes.
		s.getProgressDrawable().setColorFilter(colorprogress, android.graphics.PorterDuff.Mode.SRC_IN);
		s.getThumb().setColorFilter(colorback, android.graphics.PorterDuff.Mode.SRC_IN);

}
    /**
     * Polls until the activity's root layout has a size, then runs the first-layout step exactly
     * once per process.
     */
    static class WaitForLayout implements Runnable {
	@Override
	public void run() {
        // Once set, the flag stops every later run, including reposts already queued.
        if (afterFirstLayout)
			return;
        if (mostCurrent == null)
			return;
		// A width of 0 means the layout has not been measured yet, so this retries every 5 ms
		// until it has.
		if (mostCurrent.layout.getWidth()==0) {
			BA.handler.postDelayed(this, 5);
			return ;
            }
		// Copies the measured size into the layout params, so the layout keeps that size (for
		// example 1080 x 1920) from here on.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		// The flag is set before the callback, so a pending repost returns at once.
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}

}

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
     		private final String eventName;

     		public B4AMenuItemsClickListener(String eventName) {
     			this.eventName = eventName;
     		}
     		@Override
     		public boolean onMenuItemClick(MenuItem item) {
     			// The item title is the event sender, and the event name gets "_click" appended,
     			// so "mnu" raises "mnu_click".
     			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
     			// Returning true marks the click as consumed.
     			return true;
     		}
     	}
	private static class ResumeMessage implements Runnable {
		/**
		 * A weak reference, so a queued resume message does not keep a finished activity alive.
		 */
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		@Override
		public void run() {
			// The message is dropped if its activity was collected or another instance has become
			// current.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (actsetiphone) Resume **");
		    
	        // Checked again before raising activity_resume, in case mostCurrent changed while the
	        // activity was being marked resumed.
	        if (mostCurrent == null || mostCurrent != activity.get())
				return;
	        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the key was consumed; only a false result lets Back
			// close the activity, and other keys return false to the system.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
}
