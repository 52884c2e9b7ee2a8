/*
 * Holds the state and event handlers for a horizontal pager of thermostat cards, one card per name
 * loaded from the database. Per-card state lives in parallel lists indexed by a 0-based page
 * index, while the matching page number is that index plus one. Incoming status text, from
 * connection events or from stored rows, goes through _processcommand and _processstatus into
 * those lists, and _ref2 then makes the pager rebind its cards. Clicks set _commandcode, and
 * _sendcommand passes the frame from _buildcommand to serco's sendWifiGprs. _initpanel must run
 * first, because it opens the database, initializes the lists and builds the pager that the other
 * methods look up.
 */
package com.garbelio.iot2dehghan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.sylavio.rv.Amir_RecyclerView;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Keeps one set of per-card lists shared by every handler, and exposes three subs (ref2,
 * sendPanSMS, smooth) by name through callSub so that delayed and cross-module calls can reach
 * them.
 */
public class fragthermostat1 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Static, so the name-to-method table is built once by the first instance and then reused by
	 * every later instance.
	 */
	private static HashMap<String, Method> htSubs;
	/**
	 * Creates the BA context only on the first call, so calling this again keeps the existing
	 * context. In shell mode it runs _class_globals through reflection and returns early;
	 * otherwise it raises the class_globals event through the BA.
	 */
	private void innerInitialize(BA _ba) throws Exception {
	    if (ba == null) {
		    ba = new BA(_ba, this, htSubs, "com.garbelio.iot2dehghan.fragthermostat1");
		    // Only the first instance of the class finds htSubs null, so it alone pays for the
		    // reflection scan.
		    if (htSubs == null) {
			    ba.loadHtSubs(this.getClass());
			    htSubs = ba.htSubs;
			}
		}
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", fragthermostat1.class).invoke(this, new Object[] {null});
            return;
        }
	    ba.raiseEvent2(null, true, "class_globals", false);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mainpanel = null;
/**
 * Action suffix for the next outgoing frame. Click handlers set it to a digit, "TR", "P<n>" or
 * "E0"/"E1", and _buildcommand decides from it whether a cool/heat letter is added.
 */
public String _commandcode = "";
public anywheresoftware.b4a.objects.PanelWrapper _recyclerpanel = null;
/**
 * Page number is 1-based and is passed to the database as a string. _pageindex below is always set
 * to one less wherever the two are set together.
 */
public int _pagenumber = 0;
public int _pageindex = 0;
/**
 * Page used only by _buildcommand. _recvp_onpagechanging and _refreshall set it, but
 * _processcommand does not, so an incoming status for another room does not change where outgoing
 * commands are addressed.
 */
public int _lastpagenumber = 0;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
public String _statustext = "";
/**
 * Card names from the database. Its size, not the fixed 24 used for the other lists, sets how many
 * cards the pager shows.
 */
public anywheresoftware.b4a.objects.collections.List _pageitems = null;
/**
 * Each of these lists holds one entry per card position (24 after _resetlists). The boolean ones
 * choose the highlighted or plain border of one view in _recvp_onbindviewholder.
 */
public anywheresoftware.b4a.objects.collections.List _list_laboff = null;
public anywheresoftware.b4a.objects.collections.List _list_labon = null;
public anywheresoftware.b4a.objects.collections.List _list_labdown = null;
public anywheresoftware.b4a.objects.collections.List _list_labup = null;
public anywheresoftware.b4a.objects.collections.List _list_panlow = null;
public anywheresoftware.b4a.objects.collections.List _list_panmed = null;
public anywheresoftware.b4a.objects.collections.List _list_panhigh = null;
public anywheresoftware.b4a.objects.collections.List _list_labauto = null;
public anywheresoftware.b4a.objects.collections.List _list_labmanu = null;
public anywheresoftware.b4a.objects.collections.List _list_labcool = null;
public anywheresoftware.b4a.objects.collections.List _list_labhot = null;
public anywheresoftware.b4a.objects.collections.List _list_pance = null;
/**
 * Current temperature shown on each card. It starts at 24 and is replaced by the value of a "T"
 * status.
 */
public anywheresoftware.b4a.objects.collections.List _list_labce11 = null;
/**
 * Set point of each card. It starts at 15, a "P" status only accepts 15 or more, and the up and
 * down buttons keep it within 15 to 40.
 */
public anywheresoftware.b4a.objects.collections.List _list_labce21 = null;
/**
 * Enables or disables the three fan-speed panels of a card. It is true for off and manual states
 * and false for auto states.
 */
public anywheresoftware.b4a.objects.collections.List _enabledflags = null;
public anywheresoftware.b4a.objects.collections.List _labelshown = null;
public anywheresoftware.b4a.objects.collections.List _labelvisible = null;
/**
 * When true, the first two fan panels of the card are relabelled as pump controls during binding.
 */
public anywheresoftware.b4a.objects.collections.List _pumpflags = null;
/**
 * Created in _class_globals but opened only in _initpanel, so database calls before _initpanel
 * cannot rely on an open database.
 */
public com.garbelio.iot2dehghan.dbclass _dbhelper = null;
public com.garbelio.iot2dehghan.main _mainpage = null;
public com.garbelio.iot2dehghan.func _borderhelper = null;
public com.garbelio.iot2dehghan.actsetcameraset _setcameraset = null;
public com.garbelio.iot2dehghan.actiphone _iphonepage = null;
public com.garbelio.iot2dehghan.serco _sendserco = null;
public com.garbelio.iot2dehghan.menu _menupage = null;
public com.garbelio.iot2dehghan.actcontrol _controlpage = null;
public com.garbelio.iot2dehghan.actcamera _camerapage = null;
public com.garbelio.iot2dehghan.actlogiphone _logiphonepage = null;
public com.garbelio.iot2dehghan.actscan _scanpage = null;
public com.garbelio.iot2dehghan.actscenario _scenariopage = null;
public com.garbelio.iot2dehghan.actsecuritynoti _securitynotipage = null;
public com.garbelio.iot2dehghan.actsetapppassword _setapppasswordpage = null;
public com.garbelio.iot2dehghan.actsetcamera _setcamerapage = null;
public com.garbelio.iot2dehghan.actsetchaccess _setchaccesspage = null;
public com.garbelio.iot2dehghan.actsetchwifi _setchwifipage = null;
public com.garbelio.iot2dehghan.actsetconnect _setconnectpage = null;
public com.garbelio.iot2dehghan.actsetiphone _setiphonepage = null;
public com.garbelio.iot2dehghan.actsetiphoneset _setiphonesetpage = null;
public com.garbelio.iot2dehghan.actsetmedia _setmediapage = null;
public com.garbelio.iot2dehghan.actsetnotific _setnotificpage = null;
public com.garbelio.iot2dehghan.actsetsound _setsoundpage = null;
public com.garbelio.iot2dehghan.actuplodemp _uploademppage = null;
public com.garbelio.iot2dehghan.actuplodemp4 _uploademp4page = null;
public com.garbelio.iot2dehghan.actusers _userspage = null;
public com.garbelio.iot2dehghan.firebasemessaging _firebasemessaging = null;
public com.garbelio.iot2dehghan.playclick _playclick = null;
public com.garbelio.iot2dehghan.serrisivesms _serrisivesms = null;
public com.garbelio.iot2dehghan.service_upload _service_upload = null;
public com.garbelio.iot2dehghan.setting _settingpage = null;
public com.garbelio.iot2dehghan.setting2 _settingpage2 = null;
public com.garbelio.iot2dehghan.starter _starterpage = null;
public com.garbelio.iot2dehghan.urls _urlspage = null;

/**
 * Expects the command prefix and unit code, then a one-character room address, then a status. For
 * example, a remainder "2P22" gives room "2" and status "P22". Strings without that leading prefix
 * are ignored, but the pager is still refreshed.
 */
public String  _processcommand(String _cmd) throws Exception{
String _roomnumber = "";
String _tempstatus = "";
if (_cmd.startsWith(actcontrol._commandprefix + actcontrol._unitcode)) { 
_cmd = _cmd.replace(actcontrol._commandprefix + actcontrol._unitcode, "");
// The address is exactly one character. An empty remainder makes substring throw, which reaches
// the caller.
_roomnumber = _cmd.substring(0, 1);
_tempstatus = _cmd.substring(1);
// func._addresstoindex must return numeric text, or parseDouble throws. The fraction is truncated
// by the int cast.
_pagenumber = (int) (Double.parseDouble(func._addresstoindex(ba, _roomnumber)));
_pageindex = _pagenumber - 1;
// The status is applied to the card this room maps to, because _pageindex was just moved there.
_processstatus(_tempstatus);
 };
// Runs on both paths, so every call rebinds the visible cards.
_ref2();
return "";
}
// Shows or hides the extra labels and the pump mode from the stored thermostat settings of the current page
public String  _applysettings() throws Exception{
String _settings = _dbhelper._selectallsetting_th2(actcontrol._unitcode, BA.NumberToString(_pagenumber));
String[] _parts = Regex.Split(";", _settings);
if (_parts[0].equals("11111")) { 
_labelshown.Set(_pageindex, false);
_labelvisible.Set(_pageindex, false);
_pumpflags.Set(_pageindex, false);
 } else {
// Decimal text is accepted and truncated. For example, "2.0" becomes 2.
int _coolsetting = (int) Double.parseDouble(_parts[1]);
int _heatsetting = (int) Double.parseDouble(_parts[2]);
// The stored mode is -1 for cool and 5 for heat, as written by _processstatus. Any other stored
// value takes the heat branch.
if (_dbhelper._getstatesthch(BA.NumberToString(_pagenumber), actcontrol._unitcode) == -1) { 
// Cool setting 1 shows both extra labels, 2 switches the card to pump labels, and 0, 3 or 4 clears
// everything. Any other number leaves the card's previous flags in place.
if (_coolsetting == 1) { 
_labelshown.Set(_pageindex, true);
_labelvisible.Set(_pageindex, true);
_pumpflags.Set(_pageindex, false);
 } else if (_coolsetting == 2) { 
_labelshown.Set(_pageindex, false);
_labelvisible.Set(_pageindex, false);
_pumpflags.Set(_pageindex, true);
 } else if (_coolsetting == 0 || _coolsetting == 3 || _coolsetting == 4) { 
_labelshown.Set(_pageindex, false);
_labelvisible.Set(_pageindex, false);
_pumpflags.Set(_pageindex, false);
 };
 } else {
// In heat mode the pump labels are always turned off. Only heat setting 1 shows the extra labels,
// 0, 2 or 3 hide them, and other numbers leave them unchanged.
_pumpflags.Set(_pageindex, false);
if (_heatsetting == 1) { 
_labelshown.Set(_pageindex, true);
_labelvisible.Set(_pageindex, true);
 } else if (_heatsetting == 0 || _heatsetting == 2 || _heatsetting == 3) { 
_labelshown.Set(_pageindex, false);
_labelvisible.Set(_pageindex, false);
 };
 };
 };
// Rebinds the cards so that the new flags appear at once, including when this runs inside
// _processstatus, which ends in another _ref2 via _processcommand.
_ref2();
return "";
}
/**
 * Creates fresh wrappers for every field. The lists get Initialize only in _initpanel, so list
 * operations have to wait until that has run.
 */
public String  _class_globals() throws Exception{
_mainpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_commandcode = "";
_recyclerpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_pagenumber = 0;
_pageindex = 0;
_lastpagenumber = 0;
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_statustext = "";
_pageitems = new anywheresoftware.b4a.objects.collections.List();
_list_laboff = new anywheresoftware.b4a.objects.collections.List();
_list_labon = new anywheresoftware.b4a.objects.collections.List();
_list_labdown = new anywheresoftware.b4a.objects.collections.List();
_list_labup = new anywheresoftware.b4a.objects.collections.List();
_list_panlow = new anywheresoftware.b4a.objects.collections.List();
_list_panmed = new anywheresoftware.b4a.objects.collections.List();
_list_panhigh = new anywheresoftware.b4a.objects.collections.List();
_list_labauto = new anywheresoftware.b4a.objects.collections.List();
_list_labmanu = new anywheresoftware.b4a.objects.collections.List();
_list_labcool = new anywheresoftware.b4a.objects.collections.List();
_list_labhot = new anywheresoftware.b4a.objects.collections.List();
_list_pance = new anywheresoftware.b4a.objects.collections.List();
_list_labce11 = new anywheresoftware.b4a.objects.collections.List();
_list_labce21 = new anywheresoftware.b4a.objects.collections.List();
_enabledflags = new anywheresoftware.b4a.objects.collections.List();
_labelshown = new anywheresoftware.b4a.objects.collections.List();
_labelvisible = new anywheresoftware.b4a.objects.collections.List();
_pumpflags = new anywheresoftware.b4a.objects.collections.List();
_dbhelper = new com.garbelio.iot2dehghan.dbclass();
return "";
}
/**
 * Every caller in this class passes true, so each command is sent with the click sound. The frame
 * is built at call time from the current _commandcode and _lastpagenumber.
 */
public String  _sendcommand(boolean _movedown) throws Exception{
if (_movedown) { 
playclick._playsound(ba);
 };
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,serco.getObject(),"sendWifiGprs",_buildcommand(),this);
return "";
}
public String  _connection_abcd(String _event,String _msg) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.LogImpl("295354884",_event,0);
_event = _event.replace("@C","").replace("$C","").replace("#","");
final String _roomnumber = _event.substring(0,4);
final String _status = _event.substring(4);
// Statuses ending in "R" are dropped here, before anything is stored or displayed.
if (_status.endsWith("R")) { 
return "";
 };
// The status is stored before the display is updated, so later _refreshall replays in stored-row
// mode can see it.
_dbhelper._processotpart(_roomnumber,_status);
// Room and status are joined again. _processcommand acts only if this text begins with the command
// prefix plus unit code.
_processcommand(_roomnumber+_status);
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("295354901",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _connection_callsms() throws Exception{
// Deferred through the message queue. sendPanSMS only opens a confirmation dialog, and the SMS
// goes out from _dilsms_buttonpressed.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,this,"sendPanSMS");
return "";
}
public String  _connection_colorlab(int _color) throws Exception{
// Passes the colour value on to actcontrol's ColorLab sub unchanged.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,actcontrol.getObject(),"ColorLab",_color);
return "";
}
/**
 * The scroll is queued through CallSubDelayed2, while the page state, read request and title
 * update run at once by calling _recvp_onpagechanging with a previous page of 0.
 */
public String  _dialog_lab_off_itemselected(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,int _index,String _itemvalue) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,this,"smooth",(Object)(_index));
_recvp_onpagechanging((int) (0),_index);
return "";
}
public String  _dilsms_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _which) throws Exception{
// The dialog is dismissed for every button. Only the positive button asks serco to send the SMS.
_dialog.Dismiss();
if ((_which).equals(MaterialDialogWrapper.ACTION_POSITIVE)) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,serco.getObject(),"send2SMS");
 };
return "";
}
/**
 * Dispatches on the first letter of the status. "T" carries the current temperature, "P" the set
 * point, "E" the cool/heat choice, and anything else an optional C/H mode letter followed by a
 * state code. A value of "R" after the letter is skipped without changes.
 */
public String  _processstatus(String _status) throws Exception{
if (_status.startsWith("T")) { 
// replace removes every "T", not only the first one. The remaining text is stored as-is for
// display.
String _value = _status.replace("T", "");
if (_value.equals("R")) { 
return "";
 };
_list_labce11.Set(_pageindex, _value);
 } else if (_status.startsWith("P")) { 
String _value = _status.replace("P", "");
if (_value.equals("R")) { 
return "";
 };
// For example, "P22" stores 22. "P12" shows the minimum-temperature message and keeps the previous
// set point. Non-numeric text makes parseDouble throw.
int _setpoint = (int) Double.parseDouble(_value);
if (_setpoint >= 15) { 
_list_labce21.Set(_pageindex, _setpoint);
 } else {
func._showmessage(ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _mainpanel.getObject()),
        "The minimum temperature is 15 degrees");
 };
 } else if (_status.startsWith("E")) { 
// Only the exact status "E0" selects heat, stored as 5. Every other "E" status, for example "E1",
// selects cool, stored as -1.
if (_status.equals("E0")) { 
_dbhelper._refreshstatesthch2(BA.NumberToString(_pagenumber), actcontrol._unitcode, 5);
_list_labcool.Set(_pageindex, false);
_list_labhot.Set(_pageindex, true);
_applysettings();
 } else {
_dbhelper._refreshstatesthch2(BA.NumberToString(_pagenumber), actcontrol._unitcode, -1);
_list_labcool.Set(_pageindex, true);
_list_labhot.Set(_pageindex, false);
_applysettings();
 };
 } else {
// A leading "C" or "H" first stores cool (-1) or heat (5) and then re-reads the settings. Other
// first letters skip the mode change but still reach the state code below.
if (_status.startsWith("C")) { 
_dbhelper._refreshstatesthch2(BA.NumberToString(_pagenumber), actcontrol._unitcode, -1);
_list_labcool.Set(_pageindex, true);
_list_labhot.Set(_pageindex, false);
_applysettings();
 } else if (_status.startsWith("H")) { 
_dbhelper._refreshstatesthch2(BA.NumberToString(_pagenumber), actcontrol._unitcode, 5);
_list_labcool.Set(_pageindex, false);
_list_labhot.Set(_pageindex, true);
_applysettings();
 };
// Every C and H is removed. For example, "H5" selects heat mode, leaving "5", which is auto with
// low speed highlighted.
String _value = _status.replace("C", "").replace("H", "");
if (_value.equals("R")) { 
return "";
 };
// switchObjectToInt returns the position of the match among the options, so "0" to "7" map to 0 to
// 7 and "F" maps to 8. Unlisted text matches nothing and falls to the default, leaving the lists
// unchanged.
switch (BA.switchObjectToInt(_value, "0", "1", "2", "3", "4", "5", "6", "7", "F")) {
// Off clears every highlight, including the up, down and temperature-panel borders that the other
// cases leave untouched, and re-enables the fan panels.
case 0: {
_list_laboff.Set(_pageindex, true);
_list_labon.Set(_pageindex, false);
_list_labauto.Set(_pageindex, false);
_list_labmanu.Set(_pageindex, false);
_list_labdown.Set(_pageindex, false);
_list_labup.Set(_pageindex, false);
_list_pance.Set(_pageindex, false);
_list_panlow.Set(_pageindex, false);
_list_panmed.Set(_pageindex, false);
_list_panhigh.Set(_pageindex, false);
_enabledflags.Set(_pageindex, true);
 break; }
// Codes 1 to 3 mean on in manual mode, with low, medium or high speed highlighted and the fan
// panels enabled.
case 1: {
_enabledflags.Set(_pageindex, true);
_list_laboff.Set(_pageindex, false);
_list_labon.Set(_pageindex, true);
_list_labauto.Set(_pageindex, false);
_list_labmanu.Set(_pageindex, true);
_list_panlow.Set(_pageindex, true);
_list_panmed.Set(_pageindex, false);
_list_panhigh.Set(_pageindex, false);
 break; }
case 2: {
_list_laboff.Set(_pageindex, false);
_list_labon.Set(_pageindex, true);
_list_labauto.Set(_pageindex, false);
_list_labmanu.Set(_pageindex, true);
_enabledflags.Set(_pageindex, true);
_list_panlow.Set(_pageindex, false);
_list_panmed.Set(_pageindex, true);
_list_panhigh.Set(_pageindex, false);
 break; }
case 3: {
_list_laboff.Set(_pageindex, false);
_list_labon.Set(_pageindex, true);
_list_labauto.Set(_pageindex, false);
_list_labmanu.Set(_pageindex, true);
_enabledflags.Set(_pageindex, true);
_list_panlow.Set(_pageindex, false);
_list_panmed.Set(_pageindex, false);
_list_panhigh.Set(_pageindex, true);
 break; }
// Codes 4 to 7 mean on in auto mode with the fan panels disabled. Code 4 highlights no speed,
// while 5, 6 and 7 highlight low, medium and high.
case 4: {
_list_laboff.Set(_pageindex, false);
_list_labon.Set(_pageindex, true);
_list_labauto.Set(_pageindex, true);
_list_labmanu.Set(_pageindex, false);
_enabledflags.Set(_pageindex, false);
_list_panlow.Set(_pageindex, false);
_list_panmed.Set(_pageindex, false);
_list_panhigh.Set(_pageindex, false);
 break; }
case 5: {
_list_laboff.Set(_pageindex, false);
_list_labon.Set(_pageindex, true);
_list_labauto.Set(_pageindex, true);
_list_labmanu.Set(_pageindex, false);
_enabledflags.Set(_pageindex, false);
_list_panlow.Set(_pageindex, true);
_list_panmed.Set(_pageindex, false);
_list_panhigh.Set(_pageindex, false);
 break; }
case 6: {
_list_laboff.Set(_pageindex, false);
_list_labon.Set(_pageindex, true);
_list_labauto.Set(_pageindex, true);
_list_labmanu.Set(_pageindex, false);
_enabledflags.Set(_pageindex, false);
_list_panlow.Set(_pageindex, false);
_list_panmed.Set(_pageindex, true);
_list_panhigh.Set(_pageindex, false);
 break; }
case 7: {
_list_laboff.Set(_pageindex, false);
_list_labon.Set(_pageindex, true);
_list_labauto.Set(_pageindex, true);
_list_labmanu.Set(_pageindex, false);
_enabledflags.Set(_pageindex, false);
_list_panlow.Set(_pageindex, false);
_list_panmed.Set(_pageindex, false);
_list_panhigh.Set(_pageindex, true);
 break; }
case 8: {
// Toggles between cool mode (-1) and heat mode (5)
if (_dbhelper._getstatesthch(BA.NumberToString(_pagenumber), actcontrol._unitcode) == 5) { 
// Only a stored value of exactly 5 switches to cool and leaves early. Any other value, including
// -1, falls through to the heat branch below.
_dbhelper._refreshstatesthch2(BA.NumberToString(_pagenumber), actcontrol._unitcode, -1);
_list_labcool.Set(_pageindex, true);
_list_labhot.Set(_pageindex, false);
_applysettings();
 break;
 };
_dbhelper._refreshstatesthch2(BA.NumberToString(_pagenumber), actcontrol._unitcode, 5);
_list_labcool.Set(_pageindex, false);
_list_labhot.Set(_pageindex, true);
_applysettings();
 break; }
default:
 break;
}
 };
return "";
}
/**
 * Rebuilds every list with 24 defaults: off highlighted, fan panels enabled, temperature 24, set
 * point 15, and all other flags false. The cool/heat flags are taken from the database for
 * thermostats 1 to 24, and then the card names are reloaded.
 */
public String  _resetlists() throws Exception{
boolean[] _boolnu = null;
boolean[] _booltrue = null;
int[] _pce1 = null;
int[] _pce2 = null;
int _d = 0;
_list_laboff.Clear();
_list_labon.Clear();
_list_labdown.Clear();
_list_labup.Clear();
_list_panlow.Clear();
_list_panmed.Clear();
_list_panhigh.Clear();
_list_labauto.Clear();
_list_labmanu.Clear();
_list_labcool.Clear();
_list_labhot.Clear();
_list_pance.Clear();
_list_labce11.Clear();
_list_labce21.Clear();
_enabledflags.Clear();
_labelshown.Clear();
_labelvisible.Clear();
_pumpflags.Clear();
_pageitems.Clear();
// A new Java boolean array is all false, so this provides 24 false defaults.
_boolnu = new boolean[(int) (24)];
_booltrue = new boolean[]{true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true};
_pce1 = new int[]{24,24,24,24,24,24,24,24,24,24,24,24,24,24,24,24,24,24,24,24,24,24,24,24};
_pce2 = new int[]{15,15,15,15,15,15,15,15,15,15,15,15,15,15,15,15,15,15,15,15,15,15,15,15};
_list_laboff.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_booltrue));
_list_labon.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_boolnu));
_list_labdown.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_boolnu));
_list_labup.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_boolnu));
_list_panlow.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_boolnu));
_list_panmed.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_boolnu));
_list_panhigh.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_boolnu));
_list_labauto.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_boolnu));
_list_labmanu.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_boolnu));
_list_pance.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_boolnu));
_list_labce11.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_pce1));
_list_labce21.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_pce2));
_enabledflags.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_booltrue));
_labelshown.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_boolnu));
_labelvisible.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_boolnu));
_pumpflags.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_boolnu));
// Page numbers 1 to 24 are looked up, so the cool/heat list ends with 24 entries in page order. -1
// means cool; any other stored value shows heat.
for (_d = 1; _d <= 24; _d++) {
if (_dbhelper._getstatesthch(BA.NumberToString(_d),actcontrol._unitcode)==-1) { 
_list_labcool.Add(true);
_list_labhot.Add(false);
 }else {
_list_labcool.Add(false);
_list_labhot.Add(true);
 };
 }
// The returned list replaces the one cleared above. If it has more than 24 names, binding would
// index past the per-card lists.
_pageitems = _dbhelper._getcontrolitemnames(BA.NumberToString(6),actcontrol._unitcode,"Termostat");
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _l_rhigh_click() throws Exception{
return "";
}
public String  _l_rmedium_click() throws Exception{
return "";
}
/**
 * Disables the fan panels locally before sending code 4, which _processstatus treats as auto with
 * no speed highlighted.
 */
public String  _labauto_click() throws Exception{
_enabledflags.Set(_pageindex,(Object)(anywheresoftware.b4a.keywords.Common.False));
_commandcode = "4";
_sendcommand(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * "TR" is sent without a cool/heat letter, because _buildcommand leaves that letter out for codes
 * starting with "T" or "P".
 */
public String  _labce1_click() throws Exception{
_commandcode = "TR";
_sendcommand(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The settings are applied from the stored mode before "E1" is sent. The stored mode itself
 * changes only when an "E" status is later processed.
 */
public String  _labcool_longclick() throws Exception{
_commandcode = "E1";
_applysettings();
_sendcommand(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Lowers the set point only while it is above 15, so 16 becomes 15 and sends "P15". At 15 the same
 * "P15" is sent again without a change.
 */
public String  _labdown_click() throws Exception{
if (BA.ObjectToNumber(_list_labce21.Get(_pageindex))>15) { 
_list_labce21.Set(_pageindex,(Object)(((int)(BA.ObjectToNumber(_list_labce21.Get(_pageindex)))-1)));
 };
_commandcode = "P"+BA.ObjectToString(_list_labce21.Get(_pageindex));
_sendcommand(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _labhot_longclick() throws Exception{
_commandcode = "E0";
_applysettings();
_sendcommand(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Sends the same code "1" as _labon_click, which _processstatus treats as manual mode with low
 * speed.
 */
public String  _labmanu_click() throws Exception{
_commandcode = "1";
_enabledflags.Set(_pageindex,(Object)(anywheresoftware.b4a.keywords.Common.True));
_sendcommand(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The dialog's event prefix "Dialog_lab_off" routes the chosen item to
 * _dialog_lab_off_itemselected, and the items are the current card names.
 */
public String  _labnum_click() throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dgx = null;
_dgx = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_dgx.Initialize(ba,"Dialog_lab_off");
_dgx.PositiveText(BA.ObjectToCharSequence("")).Title(BA.ObjectToCharSequence("Select Thermostat")).TitleGravity(MaterialDialogBuilderWrapper.GRAVITY_CENTER).ItemsColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dgx.Items((CharSequence[])(func._listtoarray(ba,_pageitems)));
_dgx.Typeface((android.graphics.Typeface)(main._apptypeface.getObject()),(android.graphics.Typeface)(main._apptypeface.getObject()));
_dgx.ItemsCallback();
_dgx.ItemsGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_dgx.Show();
return "";
}
/**
 * Code "0" is the off state in _processstatus. It goes out with the cool/heat letter of the
 * current page.
 */
public String  _laboff_click() throws Exception{
_commandcode = "0";
_sendcommand(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _labon_click() throws Exception{
_commandcode = "1";
_enabledflags.Set(_pageindex,(Object)(anywheresoftware.b4a.keywords.Common.True));
_sendcommand(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Raises the set point only while it is below 40. For example, 39 becomes 40, and further presses
 * resend "P40".
 */
public String  _labup_click() throws Exception{
if (BA.ObjectToNumber(_list_labce21.Get(_pageindex))<40) { 
_list_labce21.Set(_pageindex,(Object)(((int)(BA.ObjectToNumber(_list_labce21.Get(_pageindex)))+1)));
 };
_commandcode = "P"+BA.ObjectToString(_list_labce21.Get(_pageindex));
_sendcommand(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Must run before the other handlers. It opens the database, initializes every list, builds a
 * horizontal ViewPager-style recycler inside _recyclerpanel, registers this instance with serco,
 * and finally calls _refreshall, which needs the lists initialized so it can clear them.
 */
public String  _initpanel(anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
Amir_RecyclerView _recvp = null;
actcontrol._viewmode = 5;
_dbhelper._initialize(ba);
_dbhelper._opendatabase();
_pageitems.Initialize();
_list_laboff.Initialize();
_list_labon.Initialize();
_list_labdown.Initialize();
_list_labup.Initialize();
_list_panlow.Initialize();
_list_panmed.Initialize();
_list_panhigh.Initialize();
_list_labauto.Initialize();
_list_labmanu.Initialize();
_list_labcool.Initialize();
_list_labhot.Initialize();
_list_pance.Initialize();
_list_labce11.Initialize();
_list_labce21.Initialize();
_enabledflags.Initialize();
_labelshown.Initialize();
_labelvisible.Initialize();
_pumpflags.Initialize();
// Called before any sizing below, so actcontrol can show its recycler area first.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,actcontrol.getObject(),"showRecyclerView");
_panel.setTop((int) (0));
_panel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_panel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba));
_mainpanel = _panel;
_mainpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_recyclerpanel.Initialize(ba,"");
// The recycler panel takes the panel's current height, so the caller must size _panel before this
// runs.
_panel.AddView((android.view.View)(_recyclerpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_panel.getHeight());
_recvp = new Amir_RecyclerView();
// The "recVp" event prefix routes item count, view creation, binding and page changes to the
// _recvp_ methods of this class.
_recvp.Initializer(ba,"recVp").ViewPager().Horizontal().Build();
_recyclerpanel.AddView((android.view.View)(_recvp.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_recyclerpanel.getHeight());
_recvp.setAdapter((RecyclerView.Adapter)(_recvp.DefaultAdapter().getObject()));
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,serco.getObject(),"mode");
// serco keeps this instance as its event target. _activate stores it again when the fragment comes
// back.
serco._eventtarget = this;
_pagenumber = (int) (1);
_lastpagenumber = (int) (1);
_commandcode = "0";
_refreshall();
return "";
}
/**
 * Re-registers this instance with serco and rebuilds all card state from scratch, which resets the
 * view to page 1.
 */
public String  _activate() throws Exception{
serco._eventtarget = this;
_refreshall();
return "";
}
public String  _onkeypressed(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// The back key asks actcontrol's show_hide_frag to run with argument 1. Other keys are ignored.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,actcontrol.getObject(),"show_hide_frag",(Object)(1));
 };
return "";
}
/**
 * Speed codes 1 to 3 match the manual low/medium/high cases of _processstatus. Each goes out with
 * the cool/heat letter.
 */
public String  _panhigh_click() throws Exception{
_commandcode = "3";
_sendcommand(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _panlow_click() throws Exception{
_commandcode = "1";
_sendcommand(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _panmed_click() throws Exception{
_commandcode = "2";
_sendcommand(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The card count follows the names list, so an empty list shows no cards.
 */
public int  _recvp_getitemcount() throws Exception{
return _pageitems.getSize();
}
/**
 * Finds each child of a card by its fixed position in the layout, so reordering the layout's views
 * changes which flag styles which view. It then applies the per-card borders, texts, enabled
 * states, visibility and pump icons for this index.
 */
public String  _recvp_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemholder,int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _page = null;
anywheresoftware.b4a.objects.LabelWrapper _llocation = null;
anywheresoftware.b4a.objects.LabelWrapper _loff = null;
anywheresoftware.b4a.objects.LabelWrapper _llow = null;
anywheresoftware.b4a.objects.LabelWrapper _lhigh = null;
anywheresoftware.b4a.objects.LabelWrapper _lupg = null;
anywheresoftware.b4a.objects.PanelWrapper _pann11 = null;
anywheresoftware.b4a.objects.LabelWrapper _epan1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img1low = null;
anywheresoftware.b4a.objects.PanelWrapper _pann12 = null;
anywheresoftware.b4a.objects.LabelWrapper _epan2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img2med = null;
anywheresoftware.b4a.objects.PanelWrapper _pann13 = null;
anywheresoftware.b4a.objects.LabelWrapper _lpang = null;
anywheresoftware.b4a.objects.LabelWrapper _lman = null;
anywheresoftware.b4a.objects.LabelWrapper _ldbe = null;
anywheresoftware.b4a.objects.LabelWrapper _ldbs = null;
anywheresoftware.b4a.objects.PanelWrapper _panct = null;
anywheresoftware.b4a.objects.LabelWrapper _lct = null;
anywheresoftware.b4a.objects.LabelWrapper _ltemp = null;
anywheresoftware.b4a.objects.LabelWrapper _lshown = null;
anywheresoftware.b4a.objects.LabelWrapper _lvisible = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_page = new anywheresoftware.b4a.objects.PanelWrapper();
_llocation = new anywheresoftware.b4a.objects.LabelWrapper();
_loff = new anywheresoftware.b4a.objects.LabelWrapper();
_llow = new anywheresoftware.b4a.objects.LabelWrapper();
_lhigh = new anywheresoftware.b4a.objects.LabelWrapper();
_lupg = new anywheresoftware.b4a.objects.LabelWrapper();
_pann11 = new anywheresoftware.b4a.objects.PanelWrapper();
_pann12 = new anywheresoftware.b4a.objects.PanelWrapper();
_pann13 = new anywheresoftware.b4a.objects.PanelWrapper();
_epan1 = new anywheresoftware.b4a.objects.LabelWrapper();
_epan2 = new anywheresoftware.b4a.objects.LabelWrapper();
_img1low = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img2med = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lpang = new anywheresoftware.b4a.objects.LabelWrapper();
_lman = new anywheresoftware.b4a.objects.LabelWrapper();
_ldbe = new anywheresoftware.b4a.objects.LabelWrapper();
_ldbs = new anywheresoftware.b4a.objects.LabelWrapper();
_panct = new anywheresoftware.b4a.objects.PanelWrapper();
_lct = new anywheresoftware.b4a.objects.LabelWrapper();
_ltemp = new anywheresoftware.b4a.objects.LabelWrapper();
_lshown = new anywheresoftware.b4a.objects.LabelWrapper();
_lvisible = new anywheresoftware.b4a.objects.LabelWrapper();
// The positions 0 to 15 used below must match the child order of the loaded card layout.
_p.setObject((ViewGroup)(_itemholder.GetView((int) (0)).getObject()));
_page.setObject((ViewGroup)(_p.GetView((int) (0)).getObject()));
_loff.setObject((TextView)(_p.GetView((int) (1)).getObject()));
_llocation.setObject((TextView)(_p.GetView((int) (2)).getObject()));
_lhigh.setObject((TextView)(_p.GetView((int) (3)).getObject()));
_llow.setObject((TextView)(_p.GetView((int) (4)).getObject()));
_lupg.setObject((TextView)(_p.GetView((int) (5)).getObject()));
_pann11.setObject((ViewGroup)(_p.GetView((int) (6)).getObject()));
_epan1.setObject((TextView)(_pann11.GetView((int) (0)).getObject()));
_img1low.setObject((ImageView)(_pann11.GetView((int) (1)).getObject()));
_pann12.setObject((ViewGroup)(_p.GetView((int) (7)).getObject()));
_epan2.setObject((TextView)(_pann12.GetView((int) (0)).getObject()));
_img2med.setObject((ImageView)(_pann12.GetView((int) (1)).getObject()));
_pann13.setObject((ViewGroup)(_p.GetView((int) (8)).getObject()));
_lpang.setObject((TextView)(_p.GetView((int) (9)).getObject()));
_lman.setObject((TextView)(_p.GetView((int) (10)).getObject()));
_ldbs.setObject((TextView)(_p.GetView((int) (11)).getObject()));
_ldbe.setObject((TextView)(_p.GetView((int) (12)).getObject()));
_panct.setObject((ViewGroup)(_p.GetView((int) (13)).getObject()));
_lct.setObject((TextView)(_panct.GetView((int) (0)).getObject()));
_ltemp.setObject((TextView)(_panct.GetView((int) (1)).getObject()));
_lshown.setObject((TextView)(_p.GetView((int) (14)).getObject()));
_lvisible.setObject((TextView)(_p.GetView((int) (15)).getObject()));
func._color_border1(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _page.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Black);
// Shows a 1-based card number, while the tag keeps the 0-based index.
_llocation.setText(BA.ObjectToCharSequence(_index+1));
_llocation.setTag((Object)(_index));
_setborder(_list_laboff.Get(_index),(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _loff.getObject()));
// The view/flag pairing follows the code, not the names: the "on" flag borders the view held in
// _lhigh, "down" borders _llow, and "up" borders _lupg.
_setborder(_list_labon.Get(_index),(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _lhigh.getObject()));
_setborder(_list_labdown.Get(_index),(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _llow.getObject()));
_setborder(_list_labup.Get(_index),(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _lupg.getObject()));
_setborder(_list_panlow.Get(_index),(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _pann11.getObject()));
_setborder(_list_panmed.Get(_index),(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _pann12.getObject()));
_setborder(_list_panhigh.Get(_index),(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _pann13.getObject()));
_setborder(_list_labauto.Get(_index),(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _lpang.getObject()));
_setborder(_list_labmanu.Get(_index),(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _lman.getObject()));
_setborder(_list_labcool.Get(_index),(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _ldbe.getObject()));
_setborder(_list_labhot.Get(_index),(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _ldbs.getObject()));
_setborder(_list_pance.Get(_index),(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _panct.getObject()));
_lct.setText(BA.ObjectToCharSequence(BA.ObjectToString(_list_labce11.Get(_index))+"\u00b0"));
_ltemp.setText(BA.ObjectToCharSequence("Set Point: "+BA.ObjectToString(_list_labce21.Get(_index))+"\u00b0"));
// All three fan panels follow the same flag, so they are enabled or disabled together.
_pann11.setEnabled(BA.ObjectToBoolean(_enabledflags.Get(_index)));
_pann12.setEnabled(BA.ObjectToBoolean(_enabledflags.Get(_index)));
_pann13.setEnabled(BA.ObjectToBoolean(_enabledflags.Get(_index)));
_lshown.setVisible(BA.ObjectToBoolean(_labelshown.Get(_index)));
_lvisible.setVisible(BA.ObjectToBoolean(_labelvisible.Get(_index)));
// When the pump flag is on, the first two fan panels show pump and low labels and icons; otherwise
// they show the usual low and medium.
if (BA.ObjectToBoolean(_pumpflags.Get(_index))) { 
_epan1.setText(BA.ObjectToCharSequence("Pomp"));
_epan2.setText(BA.ObjectToCharSequence("Low"));
_img1low.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Irrigation1.png").getObject()));
_img2med.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"low.png").getObject()));
 }else {
_epan1.setText(BA.ObjectToCharSequence("Low"));
_epan2.setText(BA.ObjectToCharSequence("Medium"));
_img1low.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"low.png").getObject()));
_img2med.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"med.png").getObject()));
 };
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Card height is the bottom of _lman plus 5dip minus 7dip, i.e. 2dip above that bottom. For
// example, with a top of 300 and a height of 40 at density 1, the card becomes 338 pixels tall.
_page.setHeight(_lman.getTop()+_lman.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)));
// The holder is resized on every bind to 80% of the screen width and 75% of its height, overriding
// the size given at creation.
_itemholder.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba));
_itemholder.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75),ba));
return "";
}
/**
 * Each holder starts at full width and the recycler panel's height. An inner panel (2% left, 13dip
 * top, 96% wide, 50dip tall) is added before termostatlayout1 is loaded into the holder.
 */
public String  _recvp_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _parent,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _itemholder = null;
anywheresoftware.b4a.objects.PanelWrapper _page = null;
_itemholder = new anywheresoftware.b4a.objects.PanelWrapper();
_itemholder.Initialize(ba,"");
_parent.AddView((android.view.View)(_itemholder.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_recyclerpanel.getHeight());
_page = new anywheresoftware.b4a.objects.PanelWrapper();
_page.Initialize(ba,"");
_itemholder.AddView((android.view.View)(_page.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_itemholder.LoadLayout("termostatlayout1",ba);
return "";
}
/**
 * Clamps -1 to the first card and a position equal to the item count to the last. For example,
 * with 3 cards a position of 3 becomes index 2 and page 3. It then requests that page's status,
 * re-reads the settings and updates the title with the stored mode.
 */
public String  _recvp_onpagechanging(int _prevpage,int _curpage) throws Exception{
if (_curpage ==-1) { 
_curpage = (int) (0);
 } else if (_curpage == _pageitems.getSize()) { 
_curpage = (int) (_pageitems.getSize()-1);
 };
_pageindex = _curpage;
_pagenumber = (int) (_curpage+1);
_lastpagenumber = (int) (_curpage+1);
// When the sendCheck setting is "-1", no read request is sent; in that mode _refreshall replays
// stored rows instead.
if (func._getsetting(ba,"sendCheck").equals(BA.NumberToString(-1)) == false) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,serco.getObject(),"sendWifiGprs","rwc"+actcontrol._commandprefix+actcontrol._unitcode+"##"+BA.NumberToString(_pagenumber)+"##1#",this);
 };
_applysettings();
if (_dbhelper._getstatesthch(BA.NumberToString(_pagenumber),actcontrol._unitcode)==-1) { 
_statustext = "Thermostat In Cool Mode";
 }else {
_statustext = "Thermostat In Heat Mode";
 };
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,actcontrol.getObject(),"TextTitle",_statustext,serco._linkmode);
return "";
}
/**
 * Searches every descendant of _recyclerpanel and notifies only the first RecyclerView found.
 * Before _initpanel has added one, the loop finds none and nothing happens.
 */
public String  _ref2() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cc = null;
anywheresoftware.b4a.BA.IterableList group22;
int index22;
int groupLen22;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v22 = null;
Amir_RecyclerView _myrc = null;
_cc = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v22 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group22 = _recyclerpanel.GetAllViewsRecursive();
index22 = 0;
groupLen22 = group22.getSize();
for (;index22 < groupLen22;index22++){
_v22.setObject((android.view.View)(group22.Get(index22)));
if (_v22.getObjectOrNull() instanceof RecyclerView) { 
_myrc = new Amir_RecyclerView();
_myrc.setObject((RecyclerView)(_v22.getObject()));
_myrc.getAdapter2().NotifyDataSetChanged();
_myrc.getAdapter2().NotifyItemRemoved((int) (0));
break;
 };
 }
return "";
}
/**
 * The frame is "$C", prefix, unit code, the address of _lastpagenumber, the cool/heat letter, the
 * code, then "#". For example, code "2" in cool mode ends "C2#", while "P22" ends "P22#" with no
 * letter. The mode is read from the database at send time.
 */
public String  _buildcommand() throws Exception{
String _mode = _dbhelper._getstatesthch(BA.NumberToString(_lastpagenumber),actcontrol._unitcode)==-1 ? "C" : "H";
String _command;
// Set point, temperature and mode-switch commands carry no cool/heat letter
if (!_commandcode.equals("TR") && !_commandcode.equals("PR") && !_commandcode.startsWith("P") && !_commandcode.startsWith("E")) { 
_command = "$C"+actcontrol._commandprefix+actcontrol._unitcode+func._indextoaddress(ba,BA.NumberToString(_lastpagenumber))+_mode+_commandcode+"#";
 }else {
_command = "$C"+actcontrol._commandprefix+actcontrol._unitcode+func._indextoaddress(ba,BA.NumberToString(_lastpagenumber))+_commandcode+"#";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("295682578",_command,0);
return _command;
}
/**
 * The "dilSMS" event prefix routes the Yes/No buttons to _dilsms_buttonpressed, and only Yes
 * sends.
 */
public String  _sendpansms() throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _sms = null;
_sms = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_sms.Initialize(ba,"dilSMS");
_sms.Title(BA.ObjectToCharSequence("Send SMS"));
_sms.Content(BA.ObjectToCharSequence("Are you sure to send SMS?"));
_sms.PositiveText(BA.ObjectToCharSequence("Yes")).NegativeText(BA.ObjectToCharSequence("No"));
_sms.Typeface((android.graphics.Typeface)(main._apptypeface.getObject()),(android.graphics.Typeface)(main._apptypeface.getObject()));
_sms.BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).ItemsColor(anywheresoftware.b4a.keywords.Common.Colors.Black).NegativeColor(anywheresoftware.b4a.keywords.Common.Colors.Red).NeutralColor(anywheresoftware.b4a.keywords.Common.Colors.Red).PositiveColor(anywheresoftware.b4a.keywords.Common.Colors.Red).ButtonRippleColor(anywheresoftware.b4a.keywords.Common.Colors.Black).TitleColor(anywheresoftware.b4a.keywords.Common.Colors.Black).ContentColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_sms.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_START).TitleGravity(MaterialDialogBuilderWrapper.GRAVITY_START).ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_sms.Show();
return "";
}
/**
 * Only a value equal to Boolean true gets the grey (150,150,150) colour argument. False or any
 * other value gets transparent, with the other border arguments the same.
 */
public String  _setborder(Object _audio,anywheresoftware.b4a.objects.ConcreteViewWrapper _obj) throws Exception{
if (_audio.equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
func._color_border1(ba,_obj,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (150),(int) (150),(int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
func._color_border1(ba,_obj,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
return "";
}
/**
 * Scrolls the first RecyclerView found under _recyclerpanel to the given position. It reaches this
 * method only by name through callSub, from CallSubDelayed2 calls.
 */
public String  _smooth(int _index) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cc = null;
anywheresoftware.b4a.BA.IterableList group32;
int index32;
int groupLen32;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v32 = null;
Amir_RecyclerView _myrc = null;
_cc = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v32 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group32 = _recyclerpanel.GetAllViewsRecursive();
index32 = 0;
groupLen32 = group32.getSize();
for (;index32 < groupLen32;index32++){
_v32.setObject((android.view.View)(group32.Get(index32)));
if (_v32.getObjectOrNull() instanceof RecyclerView) { 
_myrc = new Amir_RecyclerView();
_myrc.setObject((RecyclerView)(_v32.getObject()));
_myrc.ScrollToPosition(_index);
break;
 };
 }
return "";
}
/**
 * Resets the lists and moves to page 1. In stored-row mode it replays each stored row through
 * _processcommand; otherwise it requests page 1's status over serco. It then updates the title,
 * queues a scroll to the first card and finally re-applies page 1's settings. Exceptions inside
 * the block are logged, and the page reset and settings step after it still run.
 */
public String  _refreshall() throws Exception{
anywheresoftware.b4a.objects.collections.List _rcv = null;
int _r1;
String[] _commands = null;
_resetlists();
try {
_pagenumber = (int) (1);
_pageindex = (int) (0);
_lastpagenumber = (int) (1);
if (func._getsetting(ba,"sendCheck").equals(BA.NumberToString(-1))) { 
_rcv = _dbhelper._selectroomiotbyprefix(actcontrol._commandprefix+actcontrol._unitcode);
final int limit19 = (int) (_rcv.getSize()-1);
for (_r1 = 0; _r1 <= limit19; _r1++) {
_commands = Regex.Split(";",BA.ObjectToString(_rcv.Get(_r1)));
// Rows with fewer than two fields are skipped. Otherwise the first two fields are joined, so a row
// "A;B;C" is replayed as "AB" and later fields are ignored.
if (_commands.length>=2) { 
_processcommand(_commands[0]+_commands[1]);
 };
 }
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,serco.getObject(),"sendWifiGprs","rwc"+actcontrol._commandprefix+actcontrol._unitcode+"##"+BA.NumberToString(_pagenumber)+"##1#",this);
 };
if (_dbhelper._getstatesthch(BA.NumberToString(_pagenumber),actcontrol._unitcode)==-1) { 
_statustext = "Thermostat In Cool Mode";
 }else {
_statustext = "Thermostat In Heat Mode";
 };
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,actcontrol.getObject(),"TextTitle",_statustext,serco._linkmode);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,this,"smooth",(Object)(0));
 } 
       catch (Exception e52) {
			ba.setLastException(e52);
anywheresoftware.b4a.keywords.Common.LogImpl("293454376",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Set again because each replayed row moves _pagenumber and _pageindex to its own room, and an
// exception may have left them anywhere.
_pagenumber = (int) (1);
_pageindex = (int) (0);
_lastpagenumber = (int) (1);
_applysettings();
return "";
}
/**
 * Stores the sender and then matches the name against the three subs called by name from this
 * class. Any other name returns SubNotFound, leaving the lookup to the caller.
 */
@Override
public Object callSub(String _method, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_method, "REF2")) {
return _ref2();
}
if (BA.fastSubCompare(_method, "SENDPANSMS")) {
return _sendpansms();
}
if (BA.fastSubCompare(_method, "SMOOTH")) {
return _smooth(((Number) _args[0]).intValue());
}
return BA.SubDelegator.SubNotFound;
}
}
