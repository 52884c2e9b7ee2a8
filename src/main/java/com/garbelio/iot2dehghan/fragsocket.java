/*
 * Shows the socket switches of the current control unit as rows in a RecyclerView placed on a
 * panel, and sends on/off and LED commands for them through serco's sendWifiGprs. The caller runs
 * _initialize and then _buildview, which opens the database, makes this object serco's event
 * target and loads the rows through _reloaditems. _reloaditems either restores on/off states from
 * the database or sends a read request. Messages passed to _connection_abcd update the same
 * selection state through _updateselection, save it and redraw via _ref. _rv_onbindviewholder
 * reads _selectedtext to colour each row and tags the labels whose clicks build the outgoing
 * commands.
 */
package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class fragsocket extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance fills it from this class's methods, and later
     * instances pass it to their BA so the methods are not scanned again.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, so calling _initialize again only re-runs
        // _class_globals and resets the fields below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garbelio.iot2dehghan.fragsocket");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals method is called by reflection; otherwise it is raised as the
        // class_globals event. Both paths reset the same fields.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", fragsocket.class).invoke(this, new Object[] {null});
		} else {
			ba.raiseEvent2(null, true, "class_globals", false);
		}
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds the address plus suffix last built by a click handler; _buildview clears it.
 */
public String _pagecode = "";
public anywheresoftware.b4a.objects.PanelWrapper _listpanel = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
/**
 * Holds the index strings, as returned by _addresstoindex, of the sockets whose state is "1". No
 * index is stored twice.
 */
public anywheresoftware.b4a.objects.collections.List _selectedlist = null;
/**
 * The text form of _selectedlist built by _updateselection. _rv_onbindviewholder searches it to
 * decide each row's colour.
 */
public String _selectedtext = "";
public com.garbelio.iot2dehghan.dbclass _dbhelper = null;
/**
 * The row names, one per socket. _reloaditems replaces this list with the database result, and its
 * size is the RecyclerView's item count.
 */
public anywheresoftware.b4a.objects.collections.List _rvitems = null;
public com.garbelio.iot2dehghan.main _mainpage = null;
public com.garbelio.iot2dehghan.func _funchelper = null;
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
 * Only these seven fields are reset here. The module reference fields below keep their null
 * values.
 */
public String  _class_globals() throws Exception{
_pagecode = "";
_listpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_selectedlist = new anywheresoftware.b4a.objects.collections.List();
_selectedtext = "";
_dbhelper = new com.garbelio.iot2dehghan.dbclass();
_rvitems = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * The whole body sits in a try block, so a malformed message is logged instead of thrown. For
 * example, a body of just "#" makes substring(2,3) fail and only the log entry results. Text that
 * does not end with "#" or lacks the expected start is ignored.
 */
public String  _connection_abcd(String _text,String _addresspc) throws Exception{
try { anywheresoftware.b4a.keywords.Common.LogImpl("290701828",_text,0);
// expected message: "@C" + prefix + suffix + socket code + separator + state + "#"
if (_text.endsWith("#") && _text.startsWith("@C"+_actcontrol._commandprefix+_actcontrol._unitcode)) { 
final String _body = _text.replace("@C"+_actcontrol._commandprefix+_actcontrol._unitcode /*String*/ ,"");
// The socket code is a single character and the state is the character two places later. For
// example, a body of "4,1#" gives code "4" and state "1". Codes longer than one character cannot
// be read this way.
final String _cod = _body.substring((int) (0),(int) (1));
final String _sta = _body.substring((int) (2),(int) (3));
_updateselection(_sta,_cod);
// The selection is updated before _ref so the redrawn rows already use the new _selectedtext.
_ref();
// The state is stored under the key prefix+unit+code. _reloaditems later strips prefix+unit from
// the same kind of key to get the code back.
_dbhelper._saveroomiot(_actcontrol._commandprefix+_actcontrol._unitcode /*String*/ +_cod,_sta);
 };
 } 
       catch (Exception e19) {
			ba.setLastException(e19); anywheresoftware.b4a.keywords.Common.LogImpl("290701848",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _connection_callsms() throws Exception{
// The call is delayed, so the dialog opens after the current event returns. The name resolves
// through callSub's SENDPANSMS branch.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,fragsocket.this,"sendPanSMS");
return "";
}
public String  _connection_colorlab(int _color) throws Exception{
// Passes the colour straight to actcontrol's ColorLab without using it here.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_actcontrol.getObject(),"ColorLab",_color);
return "";
}
public String  _dilsms_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _action,String _tag) throws Exception{
// The dialog is dismissed for every button. Only the positive button goes on to ask serco to send
// the SMS.
_action.Dismiss();
if ((_tag).equals(de.amberhome.materialdialogs.MaterialDialogWrapper.ACTION_POSITIVE)) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_serco.getObject(),"send2SMS");
 };
return "";
}
public String  _updateselection(String _sta,String _cod) throws Exception{
String _sitem = "";
String _output = "";
int _i = 0;
// The code is turned into the row index that the labels use as tags, so list entries can be
// matched against those tags.
_sitem = _funchelper._addresstoindex(ba,_cod);
// A state of "0" removes the entry and "1" adds it only if it is absent, so repeated messages
// leave a single entry. Any other state leaves the list unchanged, but _selectedtext is still
// rebuilt.
if ((_sta).equals("0")) { 
if (_selectedlist.IndexOf((Object)(_sitem))!=-1) { 
_selectedlist.RemoveAt(_selectedlist.IndexOf((Object)(_sitem)));};
 }else if((_sta).equals("1")) { 
if (_selectedlist.IndexOf((Object)(_sitem))==-1) { 
_selectedlist.Add((Object)(_sitem));
 };
 };
// selected items joined as ";item;" so they can be matched with Contains
_output = "";
{
final int step9 = 1;
final int limit9 = (int) (_selectedlist.getSize()-1);
// Each entry is wrapped in its own pair of semicolons. For example, entries "2" and "5" give
// ";2;;5;", so searching for ";5;" cannot falsely match "15". An empty list gives "".
for (_i = (int) (0); (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9))) {
_output = _output+";"+BA.ObjectToString(_selectedlist.Get(_i))+";";
 }
};
_selectedtext = _output;
anywheresoftware.b4a.keywords.Common.LogImpl("290767382",_output,0);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _loff_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _pic = null;
String _val = "";
String _data = "";
_pic = new anywheresoftware.b4a.objects.LabelWrapper();
// The tapped label is the event sender, and its tag has the form "Off" followed by a 1-based row
// number.
_pic = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_pic, (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_val = BA.ObjectToString(_pic.getTag());
_val = _val.replace("Off","");
_playclick._playsound(ba);
// The row number is turned back into an address. Appending "00" marks the off command, while
// _lon_click appends "01".
_pagecode = _funchelper._indextoaddress(ba,_val);
_pagecode = _pagecode+"00";
// For example, with tag "Off3" the command is "$C" + prefix + unit + address of row 3 + "00" +
// "#". This object is passed along with the data as the second argument to sendWifiGprs.
_data = "$C"+_actcontrol._commandprefix+_actcontrol._unitcode /*String*/ +_pagecode+"#";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_serco.getObject(),"sendWifiGprs",(Object)(_data),(Object)(this));
return "";
}
public String  _lon_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _pic = null;
String _val = "";
String _data = "";
_pic = new anywheresoftware.b4a.objects.LabelWrapper();
_pic = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_pic, (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_val = BA.ObjectToString(_pic.getTag());
_val = _val.replace("On","");
_playclick._playsound(ba);
_pagecode = _funchelper._indextoaddress(ba,_val);
_pagecode = _pagecode+"01";
_data = "$C"+_actcontrol._commandprefix+_actcontrol._unitcode /*String*/ +_pagecode+"#";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_serco.getObject(),"sendWifiGprs",(Object)(_data),(Object)(this));
return "";
}
public String  _lpic_longclick() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _pic = null;
String _val = "";
String _data = "";
_pic = new anywheresoftware.b4a.objects.LabelWrapper();
_pic = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_pic, (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// This tag holds only the row number (index+1), with no "On"/"Off" prefix, so no text is stripped
// here.
_val = BA.ObjectToString(_pic.getTag());
_pagecode = _funchelper._indextoaddress(ba,_val);
_pagecode = _pagecode+"LED";
// The long click sends an "$R" command ending in address+"LED"+"#", instead of the "$C" on/off
// form.
_data = "$R"+_actcontrol._commandprefix+_actcontrol._unitcode /*String*/ +_pagecode+"#";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_serco.getObject(),"sendWifiGprs",(Object)(_data),(Object)(this));
return "";
}
public String  _buildview(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
com.sylavio.rv.Amir_RecyclerView _rv = null;
// The item list, database and selection are set up before any step below that reads them.
// _reloaditems needs the open database, and _ref needs _listpanel to be set.
_rvitems.Initialize();
_dbhelper._initialize(ba);
_dbhelper._opendatabase();
_selectedlist.Initialize();
_selectedtext = "";
_actcontrol._viewmode = (int) (3);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_actcontrol.getObject(),"showRecyclerView");
_p.setTop((int) (0));
_p.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_p.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba));
_listpanel = _p;
_rv = new com.sylavio.rv.Amir_RecyclerView();
// The event prefix "RV" is what routes the adapter callbacks to _rv_getitemcount,
// _rv_oncreateviewholder and _rv_onbindviewholder.
_rv.Initializer(ba,"RV").ListView().Build();
// The list fills the whole panel width and uses the panel's current height. The panel is first
// stretched to 100% width and moved to the top.
_p.AddView((android.view.View)(_rv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_p.getHeight());
_rv.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_rv.DefaultAdapter().getObject()));
_pagecode = "";
_listpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// "mode" runs before the title is set because the title reads _linkmode.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_serco.getObject(),"mode");
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_actcontrol.getObject(),"TextTitle","Socket",_serco._linkmode /*String*/ );
// incoming connection events are raised on this fragment
_serco._eventtarget /*Object*/  = this;
// The selection is cleared here as well as by Initialize above, just before the reload fills it
// again.
_selectedlist.Clear();
_reloaditems();
return "";
}
/**
 * Repeats the tail of _buildview without rebuilding the views. It takes back the event target,
 * clears the selection and reloads. The RecyclerView from _buildview must already exist for the
 * refresh at the end to reach it.
 */
public String  _resetlist() throws Exception{
_selectedtext = "";
_selectedlist.Clear();
_serco._eventtarget /*Object*/  = this;
_reloaditems();
return "";
}
public String  _handlekey(int _keycode) throws Exception{
// Only the back key has an effect: it asks actcontrol to run show_hide_frag with 1. Other key
// codes are ignored.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_actcontrol.getObject(),"show_hide_frag",(int) (1));};
return "";
}
public String  _ref() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList _views = null;
com.sylavio.rv.Amir_RecyclerView _rv = null;
int _count = 0;
int _i = 0;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// The panel is searched recursively, because the RecyclerView may sit inside nested views. If none
// is found, nothing is refreshed.
_views = _listpanel.GetAllViewsRecursive();
_count = _views.getSize();
// notify the first RecyclerView found in the panel
for (_i = (int) (0); _i < _count; _i++) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(_i)));
if (_v.getObjectOrNull() instanceof androidx.recyclerview.widget.RecyclerView) { 
_rv = new com.sylavio.rv.Amir_RecyclerView();
_rv = (com.sylavio.rv.Amir_RecyclerView) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rv, (androidx.recyclerview.widget.RecyclerView)(_v.getObject()));
_rv.getAdapter2().NotifyDataSetChanged();
_rv.getAdapter2().NotifyItemRemoved((int) (0));
break;
 };
 }
return "";
}
/**
 * The adapter reads the count from _rvitems each time, so a new list from _reloaditems is shown
 * after _ref notifies the adapter.
 */
public int  _rv_getitemcount() throws Exception{
return _rvitems.getSize();
}
public String  _rv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _mylayout = null;
anywheresoftware.b4a.objects.LabelWrapper _lpic = null;
anywheresoftware.b4a.objects.LabelWrapper _ltxt = null;
anywheresoftware.b4a.objects.LabelWrapper _loff = null;
anywheresoftware.b4a.objects.LabelWrapper _lon = null;
_mylayout = new anywheresoftware.b4a.objects.PanelWrapper();
// The row's children are fetched by position in the order _rv_oncreateviewholder added them: 0
// picture, 1 name, 2 Off, 3 On. Changing that order breaks these casts and the click tags.
_mylayout = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_mylayout, (android.view.ViewGroup)(_itemview.GetView((int) (0)).getObject()));
_lpic = new anywheresoftware.b4a.objects.LabelWrapper();
_lpic = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lpic, (android.widget.TextView)(_mylayout.GetView((int) (0)).getObject()));
_ltxt = new anywheresoftware.b4a.objects.LabelWrapper();
_ltxt = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_ltxt, (android.widget.TextView)(_mylayout.GetView((int) (1)).getObject()));
_loff = new anywheresoftware.b4a.objects.LabelWrapper();
_loff = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_loff, (android.widget.TextView)(_mylayout.GetView((int) (2)).getObject()));
_lon = new anywheresoftware.b4a.objects.LabelWrapper();
_lon = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lon, (android.widget.TextView)(_mylayout.GetView((int) (3)).getObject()));
_funchelper._color_border1(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_mylayout.getObject()))),(int) (0xfff7f7f7),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
// Tags are 1-based. For example, row index 0 gets "Off1", "On1" and the number 1, and the click
// handlers strip the prefix to recover "1".
_loff.setTag((Object)("Off"+BA.NumberToString((_index+1))));
_lon.setTag((Object)("On"+BA.NumberToString((_index+1))));
_lpic.setTag((Object)((_index+1)));
_lpic.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("hanta.ttf"));
_lpic.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (67))));
_lpic.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lpic.setTextSize((float) (30));
_lpic.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// highlight sockets that are currently switched on
if (_selectedtext.contains(";"+BA.ObjectToString(_lpic.getTag())+";")) { 
_lpic.setTextColor((int) (0xffd7d717));}
else {
_lpic.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
_ltxt.setTypeface(main._apptypeface.getObject());
_ltxt.setText(BA.ObjectToCharSequence(_rvitems.Get(_index)));
_ltxt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_ltxt.setTextSize((float) (14));
_ltxt.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_loff.setTypeface(main._apptypeface.getObject());
_loff.setText(BA.ObjectToCharSequence("Off"));
_loff.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_loff.setTextSize((float) (14));
_loff.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lon.setTypeface(main._apptypeface.getObject());
_lon.setText(BA.ObjectToCharSequence("On"));
_lon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lon.setTextSize((float) (14));
_lon.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_funchelper._color_pressed(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_loff.getObject()))),(int) (0),(int) (0x88b3b2b2),(float) (5));
_funchelper._color_pressed(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lon.getObject()))),(int) (0),(int) (0x88b3b2b2),(float) (5));
// The row height follows the inner layout: 10 dip top offset plus 68 dip height plus a 3 dip gap
// gives 81 dip.
_itemview.setHeight(_mylayout.getTop()+_mylayout.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
return "";
}
public String  _rv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _mylayout = null;
anywheresoftware.b4a.objects.LabelWrapper _loff = null;
anywheresoftware.b4a.objects.LabelWrapper _lon = null;
anywheresoftware.b4a.objects.LabelWrapper _ltxt = null;
anywheresoftware.b4a.objects.LabelWrapper _lpic = null;
_mylayout = new anywheresoftware.b4a.objects.PanelWrapper();
_loff = new anywheresoftware.b4a.objects.LabelWrapper();
_lon = new anywheresoftware.b4a.objects.LabelWrapper();
_ltxt = new anywheresoftware.b4a.objects.LabelWrapper();
_lpic = new anywheresoftware.b4a.objects.LabelWrapper();
// The event names given to the labels route their clicks to _loff_click and _lon_click and the
// picture's long click to _lpic_longclick. The layout itself gets an empty name.
_mylayout.Initialize(ba,"");
_loff.Initialize(ba,"lOff");
_lon.Initialize(ba,"lOn");
_lpic.Initialize(ba,"lPic");
_ltxt.Initialize(ba,"lTxt");
// child order (lPic, lTxt, lOff, lOn) is relied on by rv_OnBindViewHolder
_itemview.AddView((android.view.View)(_mylayout.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68)));
// All percentages are of the screen width. The inner layout is 90% wide, so its centre is at 45%.
// Subtracting half of the 35 dip width (17 dip) roughly centres the picture, and the name label at
// 30% with 30% width is centred the same way.
_mylayout.AddView((android.view.View)(_lpic.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (17)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_mylayout.AddView((android.view.View)(_ltxt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27)));
_mylayout.AddView((android.view.View)(_loff.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// The On label sits 25 dip in from the right edge of the 90%-wide layout, mirroring the Off label,
// which sits 25 dip in from the left.
_mylayout.AddView((android.view.View)(_lon.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
public String  _sendpansms() throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dilsms = null;
_dilsms = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
// The event name "dilSMS" routes the button result to _dilsms_buttonpressed.
_dilsms.Initialize(ba,"dilSMS");
_dilsms.Title(BA.ObjectToCharSequence("Send SMS"));
_dilsms.Content(BA.ObjectToCharSequence("Are you sure to send SMS?"));
_dilsms.PositiveText(BA.ObjectToCharSequence("Yes")).NegativeText(BA.ObjectToCharSequence("No"));
_dilsms.Typeface(main._apptypeface.getObject(),main._apptypeface.getObject());
_dilsms.BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_dilsms.ItemsColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dilsms.NegativeColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_dilsms.NeutralColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_dilsms.PositiveColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_dilsms.ButtonRippleColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dilsms.TitleColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dilsms.ContentColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dilsms.ContentGravity(de.amberhome.materialdialogs.MaterialDialogBuilderWrapper.GRAVITY_START);
_dilsms.TitleGravity(de.amberhome.materialdialogs.MaterialDialogBuilderWrapper.GRAVITY_START);
_dilsms.ButtonsGravity(de.amberhome.materialdialogs.MaterialDialogBuilderWrapper.GRAVITY_START);
_dilsms.Show();
return "";
}
public String  _reloaditems() throws Exception{
anywheresoftware.b4a.objects.collections.List _datas = null;
int _i = 0;
anywheresoftware.b4a.keywords.Regex _r = null;
String[] _lst = null;
String _cod = "";
String _data = "";
// The row names come from the database for this unit with type "Socket". The first argument is the
// fixed value "2".
_rvitems = _dbhelper._getcontrolitemnames(BA.NumberToString(2),_actcontrol._unitcode /*String*/ ,"Socket");
// with "sendCheck" at -1 the states come from the database, otherwise they are requested from the device
if ((_funchelper._getsetting(ba,"sendCheck")).equals(BA.NumberToString(-1))) { 
_datas = new anywheresoftware.b4a.objects.collections.List();
// Each row must hold "key;state" with a ';'. Otherwise reading the second element of the split
// fails.
_datas = _dbhelper._selectroomiotbyprefix(_actcontrol._commandprefix+_actcontrol._unitcode /*String*/ );
{
final int step6 = 1;
final int limit6 = (int) (_datas.getSize()-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
_r = new anywheresoftware.b4a.keywords.Regex();
_lst = new String[(int) (0)];
java.util.Arrays.fill(_lst,"");
_cod = "";
_data = "";
_lst = _r.Split(";",BA.ObjectToString(_datas.Get(_i)));
_cod = _lst[(int) (0)].replace(_actcontrol._commandprefix+_actcontrol._unitcode /*String*/ ,"");
_data = _lst[(int) (1)];
_updateselection(_data,_cod);
 }
};
 }else {
// For example, with four rows the request is "rwc" + prefix + unit + "##4##1#". The states then
// arrive later through _connection_abcd, which updates the selection and refreshes the list on its
// own.
_data = "rwc"+_actcontrol._commandprefix+_actcontrol._unitcode /*String*/ +"##"+BA.NumberToString(_rvitems.getSize())+"##1#";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_serco.getObject(),"sendWifiGprs",(Object)(_data),(Object)(this));
 };
// The list is refreshed in both branches. In the request branch the rows are first drawn with the
// cleared selection, before any reply arrives.
_ref();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored first so calls to Sender inside the dispatched method see the caller.
BA.senderHolder.set(sender);
// Only REF and SENDPANSMS can be called by name here. Any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "REF"))
	return _ref();
if (BA.fastSubCompare(sub, "SENDPANSMS"))
	return _sendpansms();
return BA.SubDelegator.SubNotFound;
}
}
