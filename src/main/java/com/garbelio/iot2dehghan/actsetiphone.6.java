package com.garbelio.iot2dehghan;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;

/**
 * The selections are kept in static fields, and the static click handlers reach the views through
 * mostCurrent.
 */
public class actsetiphone extends Activity implements B4AActivity{
public static int _channel;
public static int _flag5;
public static int _connectmode;
public static int _state3;
public static int _state2;
	public static actsetiphone mostCurrent;
	BA activityBA;
public LabelWrapper _label6 = null;
public LabelWrapper _label1 = null;
public func _func = null;

public static String  _labmine_click() throws Exception{
// Channel moves by one per tap with no bound in these handlers, so it can reach zero or go
// negative.
_channel = (int) (_channel-1);
mostCurrent._labelchannel.setText(BA.ObjectToCharSequence(_channel));
return "";
}
public static String  _labminer_click() throws Exception{
// lower limit of the value is 1
if (_state2!=1) { 
// The test is equality, so the lower limit holds only while state2 starts at 1 or above.
_state2 = (int) (_state2-1);
 };
// The label is refreshed even when the limit blocks the step, so it always shows the stored value.
mostCurrent._labelstate2.setText(BA.ObjectToCharSequence(_state2));
return "";
}
public static String  _labplus_click() throws Exception{
_channel = (int) (_channel+1);
mostCurrent._labelchannel.setText(BA.ObjectToCharSequence(_channel));
return "";
}
public static String  _labplusr_click() throws Exception{
// upper limit of the value is 59
if (_state2!=59) { 
_state2 = (int) (_state2+1);
 };
mostCurrent._labelstate2.setText(BA.ObjectToCharSequence(_state2));
return "";
}
public static String  _lblimstype_click() throws Exception{
// State3 codes are 0 for label2, 1 for label3 and 3 for label5. The chosen label gets the filled
// background, and the other two get the shared unselected border back, so exactly one looks
// selected.
_state3 = (int) (3);
mostCurrent._label5.setBackground(_roundborderwithbg2(Common.DipToCurrent((int) (10))).getObject());
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._label3.getObject()),-1708047,Common.DipToCurrent((int) (10)));
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._label2.getObject()),-1708047,Common.DipToCurrent((int) (10)));
return "";
}
public static String  _lblkdttype_click() throws Exception{
_state3 = (int) (1);
mostCurrent._label3.setBackground(_roundborderwithbg2(Common.DipToCurrent((int) (10))).getObject());
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._label2.getObject()),-1708047,Common.DipToCurrent((int) (10)));
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._label5.getObject()),-1708047,Common.DipToCurrent((int) (10)));
return "";
}
public static String  _lblrtsptype_click() throws Exception{
_state3 = (int) (0);
mostCurrent._label2.setBackground(_roundborderwithbg2(Common.DipToCurrent((int) (10))).getObject());
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._label3.getObject()),-1708047,Common.DipToCurrent((int) (10)));
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._label5.getObject()),-1708047,Common.DipToCurrent((int) (10)));
return "";
}
public static String  _lbmain_click() throws Exception{
// Flag5 is 1 for label6 and 0 for label1, and the other label gets the unselected border.
_flag5 = (int) (1);
mostCurrent._label6.setBackground(_roundborderwithbg2(Common.DipToCurrent((int) (10))).getObject());
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._label1.getObject()),-1708047,Common.DipToCurrent((int) (10)));
return "";
}
public static String  _lbsubmain_click() throws Exception{
_flag5 = (int) (0);
mostCurrent._label1.setBackground(_roundborderwithbg2(Common.DipToCurrent((int) (10))).getObject());
func._color_border(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._label6.getObject()),-1708047,Common.DipToCurrent((int) (10)));
return "";
}
public static String  _popup1_itemclicked(ACMenuItemWrapper _item) throws Exception{
mostCurrent._label7.setText(BA.ObjectToCharSequence(_item.getTitle()+" Connect"));
// Only item id 1 gives mode 1 and enables the controls. Every other id gives mode 2 and disables
// them.
if (_item.getId()==1) { 
_connectmode = (int) (1);
_setenabledstate(anywheresoftware.b4a.keywords.Common.True);
 }else {
_connectmode = (int) (2);
_setenabledstate(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
}
