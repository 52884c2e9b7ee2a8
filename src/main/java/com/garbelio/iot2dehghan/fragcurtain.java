/*
 * Runs a curtain control list. _initrecycler loads curtain names from the local database into
 * _items, builds a RecyclerView under the given panel, makes this object serco's event target,
 * then calls _sendcurtaincmd to load or request curtain states. Row click handlers put an address
 * and action code into the shared _cmd field, which _buildcurtaincode wraps into a frame sent
 * through serco's sendWifiGprs. Incoming frames and stored rows go through _updateselected, which
 * keeps _selected and _selectedtext; _rv_onbindviewholder reads these to highlight icons.
 * _initialize must run first, then _initrecycler, because it initializes the lists and the
 * database helper.
 */
package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class fragcurtain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table, static so it is shared by every instance; the first instance to initialize
     * fills it, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only once per instance, so calling _initialize again does not
        // replace ba.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garbelio.iot2dehghan.fragcurtain");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection; otherwise it is raised as the
        // class_globals event. Either way the fields below get their starting values.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fragcurtain.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
/**
 * Pending command body (address plus action code). The click handlers set it and _buildcurtaincode
 * reads it, so it must be assigned right before each send.
 */
public String _cmd = "";
/**
 * Indexes of curtains reported as "1". _updateselected prevents duplicates. It must be initialized
 * by _initrecycler before any add, remove or clear.
 */
public anywheresoftware.b4a.objects.collections.List _selected = null;
/**
 * Flattened copy of _selected, each index wrapped in semicolons, e.g. [2,5] becomes ";2;;5;".
 */
public String _selectedtext = "";
public com.garbelio.iot2dehghan.dbclass _dbhelper = null;
/**
 * Curtain names shown by the list, one per row. _sendcurtaincmd replaces this with the database
 * result.
 */
public anywheresoftware.b4a.objects.collections.List _items = null;
public com.garbelio.iot2dehghan.main _mainpage = null;
public com.garbelio.iot2dehghan.func _borderhelper = null;
public com.garbelio.iot2dehghan.actsetcameraset _actsetcameraset = null;
public com.garbelio.iot2dehghan.actiphone _actiphone = null;
public com.garbelio.iot2dehghan.serco _sendserco = null;
public com.garbelio.iot2dehghan.menu _menuact = null;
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
public com.garbelio.iot2dehghan.playclick _clickhelper = null;
public com.garbelio.iot2dehghan.serrisivesms _serrisivesms = null;
public com.garbelio.iot2dehghan.service_upload _service_upload = null;
public com.garbelio.iot2dehghan.setting _settingact = null;
public com.garbelio.iot2dehghan.setting2 _setting2act = null;
public com.garbelio.iot2dehghan.starter _starteract = null;
public com.garbelio.iot2dehghan.urls _urlsact = null;
public String  _class_globals() throws Exception{
// The lists created here are not yet initialized; _initrecycler calls Initialize on _items and
// _selected.
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_cmd = "";
_selected = new anywheresoftware.b4a.objects.collections.List();
_selectedtext = "";
_dbhelper = new com.garbelio.iot2dehghan.dbclass();
_items = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _connection_abcd(String _data,String _ip) throws Exception{
String _cmd1 = "";
String _st = "";
try {
anywheresoftware.b4a.keywords.Common.LogImpl("285458948",_data,0);
// Frames that lack the "#" end or the "@C"+prefix+unit start are logged and otherwise ignored.
if (_data.endsWith("#") && _data.startsWith("@C"+actcontrol._commandprefix+actcontrol._unitcode)) { 
_cmd1 = _data.replace("@C"+actcontrol._commandprefix+actcontrol._unitcode,"");
// first char names the device, third char is its state ("0" or "1")
_st = _cmd1.substring((int) (0),(int) (1));
// A frame such as "@CA7#" leaves cmd1 "#", so substring(2,3) throws; the catch below logs it, and
// neither the selection nor the list changes.
_updateselected(_cmd1.substring((int) (2),(int) (3)),_st);
// The refresh is queued instead of called directly, so _ref runs after the current event returns;
// it dispatches through callSub as "REF".
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,this,"ref");
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("285458967",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _connection_callsms() throws Exception{
// Deferred so the confirmation dialog opens after the current event finishes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,this,"sendPanSMS");
return "";
}
/**
 * Forwards the colour value unchanged to actcontrol's ColorLab sub.
 */
public String  _connection_colorlab(int _c) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(actcontrol.getObject()),"ColorLab",(Object)(_c));
return "";
}
/**
 * Handles buttons for the dialog built in _sendpansms (event prefix "dilSMS"). The dialog is
 * dismissed on every button, and only the positive button calls serco's send2SMS.
 */
public String  _dilsms_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
_dialog.Dismiss();
if ((_action).equals(_dialog.ACTION_POSITIVE)) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(serco.getObject()),"send2SMS");
 };
return "";
}
/**
 * _cmd1 is the state code and _res is the device address. "0" removes the address's index and "1"
 * adds it once; any other code leaves _selected unchanged, but the string is still rebuilt.
 */
public String  _updateselected(String _cmd1,String _res) throws Exception{
String _name = "";
int _i = 0;
String _result = "";
// Comparisons use the index string returned for the address, so the same index is never stored
// twice.
_name = func._addresstoindex(ba,_res);
if ((_cmd1).equals("0")) { 
if (_selected.IndexOf((Object)(_name))!=-1) { 
_selected.RemoveAt(_selected.IndexOf((Object)(_name)));
 };
 }else if((_cmd1).equals("1")) { 
if (_selected.IndexOf((Object)(_name))==-1) { 
_selected.Add((Object)(_name));
 };
 };
_i = 0;
_result = "";
{
final int step = 1;
final int limit = (int) (_selected.getSize()-1);
// Rebuilds _selectedtext from scratch. An empty _selected gives "". Wrapping each index in
// semicolons stops ";1;" from matching inside ";12;".
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_result = _result+";"+BA.ObjectToString(_selected.Get(_i))+";";
 }
};
_selectedtext = _result;
anywheresoftware.b4a.keywords.Common.LogImpl("285524502",_result,0);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Close button. The tag "OffN" becomes N, then N's address plus "00" is sent.
 */
public String  _loff_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _pic = null;
String _tag = "";
_pic = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender must be a TextView, which holds for the labels created in _rv_oncreateviewholder.
_pic = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_tag = BA.ObjectToString(_pic.getTag());
_tag = _tag.replace("Off","");
// _cmd must be set before _buildcurtaincode is called on the next lines, because that method reads
// the field.
_cmd = func._indextoaddress(ba,_tag)+"00";
playclick._playsound(ba);
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(serco.getObject()),"sendWifiGprs",(Object)(_buildcurtaincode()),(Object)(this));
return "";
}
/**
 * Open button. The tag "OnN" becomes N, and the action code is "01".
 */
public String  _lon_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _pic = null;
String _tag = "";
_pic = new anywheresoftware.b4a.objects.LabelWrapper();
_pic = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_tag = BA.ObjectToString(_pic.getTag());
_tag = _tag.replace("On","");
_cmd = func._indextoaddress(ba,_tag)+"01";
playclick._playsound(ba);
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(serco.getObject()),"sendWifiGprs",(Object)(_buildcurtaincode()),(Object)(this));
return "";
}
/**
 * Icon tap. The tag is already the bare 1-based index, and the action code is "02".
 */
public String  _lpic_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _pic = null;
String _tag = "";
_pic = new anywheresoftware.b4a.objects.LabelWrapper();
_pic = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_tag = BA.ObjectToString(_pic.getTag());
_cmd = func._indextoaddress(ba,_tag)+"02";
playclick._playsound(ba);
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(serco.getObject()),"sendWifiGprs",(Object)(_buildcurtaincode()),(Object)(this));
return "";
}
/**
 * Long press on the icon builds its own "$R" frame ending in "LED" instead of using
 * _buildcurtaincode; _cmd is still overwritten.
 */
public String  _lpic_longclick() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _pic = null;
String _tag = "";
String _command = "";
_pic = new anywheresoftware.b4a.objects.LabelWrapper();
_pic = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_tag = BA.ObjectToString(_pic.getTag());
_cmd = func._indextoaddress(ba,_tag)+"LED";
_command = "$R"+actcontrol._commandprefix+actcontrol._unitcode+_cmd+"#";
playclick._playsound(ba);
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(serco.getObject()),"sendWifiGprs",(Object)(_command),(Object)(this));
return "";
}
/**
 * Setup entry point. Lists and the database helper are initialized before anything reads them, and
 * _selected is initialized before _sendcurtaincmd can call _updateselected.
 */
public String  _initrecycler(anywheresoftware.b4a.objects.PanelWrapper _panel1) throws Exception{
com.sylavio.rv.Amir_RecyclerView _rv = null;
_items.Initialize();
_dbhelper._initialize(ba);
_dbhelper._opendatabase();
_selected.Initialize();
_selectedtext = "";
// Switches actcontrol to view mode 4 before asking it to show the recycler view.
actcontrol._viewmode = 4;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(actcontrol.getObject()),"showRecyclerView");
_panel1.setTop((int) (0));
_panel1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_panel1.setLeft((int) (0));
// Stored so _ref can later search this panel for the RecyclerView.
_panel = _panel1;
_panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_rv = new com.sylavio.rv.Amir_RecyclerView();
// The event prefix "RV" ties the adapter callbacks to the _rv_getitemcount, _rv_oncreateviewholder
// and _rv_onbindviewholder subs.
_rv.Initializer(ba,"RV").ListView().Build();
// The list takes the panel's height as it is at this moment; later size changes are not applied.
_panel1.AddView((android.view.View)(_rv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_panel1.getHeight());
_rv.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_rv.DefaultAdapter().getObject()));
_rv.setTag((Object)("Recycler"));
_cmd = "";
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(serco.getObject()),"mode");
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(actcontrol.getObject()),"TextTitle",(Object)("Curtain"),(Object)((serco._linkmode)));
// Set before the request in _sendcurtaincmd, so this object is registered as serco's event target
// when that request goes out.
serco._eventtarget = this;
_selected.Clear();
_sendcurtaincmd();
return "";
}
/**
 * Clears the selection and runs the state load again. It assumes _initrecycler has already
 * initialized _selected and _dbhelper.
 */
public String  _reloadlist() throws Exception{
serco._eventtarget = this;
_selectedtext = "";
_selected.Clear();
_sendcurtaincmd();
return "";
}
public String  _handlebackkey(int _keycode) throws Exception{
// Only the back key hides the fragment (show_hide_frag with 1); other keys do nothing.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(actcontrol.getObject()),"show_hide_frag",(Object)(1));
 };
return "";
}
public String  _ref() throws Exception{
com.sylavio.rv.Amir_RecyclerView _rv = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _mm = null;
_mm = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// refreshes the first RecyclerView found under the panel
{
final BA.IterableList group = _panel.GetAllViewsRecursive();
final int groupLen = group.getSize();
for (int index = 0; index < groupLen; index++) {
_mm = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group.Get(index)));
if (_mm.getObjectOrNull() instanceof androidx.recyclerview.widget.RecyclerView) { 
_rv = new com.sylavio.rv.Amir_RecyclerView();
_rv = (com.sylavio.rv.Amir_RecyclerView) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new com.sylavio.rv.Amir_RecyclerView(), (androidx.recyclerview.widget.RecyclerView)(_mm.getObject()));
// Rebinds every row so highlights follow _selectedtext, then also signals that row 0 was removed.
_rv.getAdapter2().NotifyDataSetChanged();
_rv.getAdapter2().NotifyItemRemoved((int) (0));
// Stops at the first match. If the panel holds no RecyclerView, nothing is refreshed.
break;
 };
 }
};
return "";
}
public int  _rv_getitemcount() throws Exception{
// Row count comes from _items alone, so _items must be replaced before _ref refreshes the list.
return _items.getSize();
}
public String  _rv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _item = null;
anywheresoftware.b4a.objects.LabelWrapper _lpic = null;
anywheresoftware.b4a.objects.LabelWrapper _ltxt = null;
anywheresoftware.b4a.objects.LabelWrapper _loff = null;
anywheresoftware.b4a.objects.LabelWrapper _lon = null;
_item = new anywheresoftware.b4a.objects.PanelWrapper();
// Child indexes follow the AddView order in _rv_oncreateviewholder: row panel, then icon 0, text
// 1, Close 2, Open 3. Reordering either method breaks the casts.
_item = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
_lpic = new anywheresoftware.b4a.objects.LabelWrapper();
_lpic = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_item.GetView((int) (0)).getObject()));
_ltxt = new anywheresoftware.b4a.objects.LabelWrapper();
_ltxt = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_item.GetView((int) (1)).getObject()));
_loff = new anywheresoftware.b4a.objects.LabelWrapper();
_loff = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_item.GetView((int) (2)).getObject()));
_lon = new anywheresoftware.b4a.objects.LabelWrapper();
_lon = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_item.GetView((int) (3)).getObject()));
func._color_border1(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_item.getObject())),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (247),(int) (247),(int) (247)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
// Tags are 1-based: position 0 gets "Off1", "On1" and the number 1, which the click handlers strip
// back to "1".
_loff.setTag((Object)("Off"+BA.NumberToString((_position+1))));
_lon.setTag((Object)("On"+BA.NumberToString((_position+1))));
_lpic.setTag((Object)(_position+1));
_lpic.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("hanta.ttf"));
_lpic.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (66))));
_lpic.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lpic.setTextSize((float) (30));
_lpic.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// selected devices are highlighted
if (_selectedtext.contains(";"+BA.ObjectToString(_lpic.getTag())+";")) { 
_lpic.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (215),(int) (215),(int) (23)));
 }else {
_lpic.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
_ltxt.setTypeface((android.graphics.Typeface)(main._apptypeface.getObject()));
_ltxt.setText(BA.ObjectToCharSequence(_items.Get(_position)));
_ltxt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_ltxt.setTextSize((float) (14));
_ltxt.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_loff.setTypeface((android.graphics.Typeface)(main._apptypeface.getObject()));
_loff.setText(BA.ObjectToCharSequence("Close"));
_loff.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_loff.setTextSize((float) (14));
_loff.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lon.setTypeface((android.graphics.Typeface)(main._apptypeface.getObject()));
_lon.setText(BA.ObjectToCharSequence("Open"));
_lon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lon.setTextSize((float) (14));
_lon.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
func._color_pressed(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_loff.getObject())),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (136),(int) (179),(int) (178),(int) (178)),(float) (5));
func._color_pressed(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lon.getObject())),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (136),(int) (179),(int) (178),(int) (178)),(float) (5));
// Row height is the inner panel's top plus its height plus 3dip: 10 + 68 + 3 = 81dip.
_holder.setHeight((int) (_item.getTop()+_item.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
return "";
}
/**
 * Builds one row. The label event names lOff, lOn and lPic route taps to _loff_click, _lon_click,
 * _lpic_click and _lpic_longclick.
 */
public String  _rv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _panel1,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _lpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _loff = null;
anywheresoftware.b4a.objects.LabelWrapper _lon = null;
anywheresoftware.b4a.objects.LabelWrapper _lpic = null;
anywheresoftware.b4a.objects.LabelWrapper _ltxt = null;
_lpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_loff = new anywheresoftware.b4a.objects.LabelWrapper();
_lon = new anywheresoftware.b4a.objects.LabelWrapper();
_lpic = new anywheresoftware.b4a.objects.LabelWrapper();
_ltxt = new anywheresoftware.b4a.objects.LabelWrapper();
_lpanel.Initialize(ba,"");
_loff.Initialize(ba,"lOff");
_lon.Initialize(ba,"lOn");
_lpic.Initialize(ba,"lPic");
_ltxt.Initialize(ba,"lTxt");
_panel1.AddView((android.view.View)(_lpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68)));
// 45%x minus half the 35dip icon width centres the icon in the 90%x row panel.
_lpanel.AddView((android.view.View)(_lpic.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (17))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_lpanel.AddView((android.view.View)(_ltxt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27)));
_lpanel.AddView((android.view.View)(_loff.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// 90%x - 25dip - 60dip mirrors the Close label: both sit 25dip in from opposite edges.
_lpanel.AddView((android.view.View)(_lon.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Builds "$C"+prefix+unit+_cmd+"#". If the address for index 2 were "X", an Open tap would send
 * "$C"+prefix+unit+"X01#".
 */
public String  _buildcurtaincode() throws Exception{
String _myc = "";
_myc = "$C"+actcontrol._commandprefix+actcontrol._unitcode+_cmd+"#";
anywheresoftware.b4a.keywords.Common.LogImpl("285327876",_myc,0);
return _myc;
}
public String  _sendpansms() throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _mb = null;
_mb = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
// The "dilSMS" prefix routes button presses to _dilsms_buttonpressed.
_mb.Initialize(ba,"dilSMS");
_mb.Title(BA.ObjectToCharSequence("Send SMS"));
_mb.Content(BA.ObjectToCharSequence("Are you sure to send SMS?"));
_mb.PositiveText("Yes").NegativeText("No");
_mb.Typeface((android.graphics.Typeface)(main._apptypeface.getObject()),(android.graphics.Typeface)(main._apptypeface.getObject()));
_mb.BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_mb.ItemsColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_mb.NegativeColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_mb.NeutralColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_mb.PositiveColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_mb.ButtonRippleColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_mb.TitleColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_mb.ContentColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_mb.ContentGravity(_mb.GRAVITY_START);
_mb.TitleGravity(_mb.GRAVITY_START);
_mb.ButtonsGravity(_mb.GRAVITY_START);
_mb.Show();
return "";
}
public String  _sendcurtaincmd() throws Exception{
anywheresoftware.b4a.objects.collections.List _vars = null;
int _i = 0;
String[] _regs = null;
String _da = "";
String _cmd2 = "";
// Reloads the curtain names for unit code actcontrol._unitcode with the fixed arguments "3" and
// "curtain", replacing the previous list.
_items = _dbhelper._getcontrolitemnames(BA.NumberToString(3),actcontrol._unitcode,"curtain");
// with the "sendCheck" setting at -1 the states come from the local database, else they are requested
if (func._getsetting(ba,"sendCheck").equals(BA.NumberToString(-1))) {
_vars = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
_vars = _dbhelper._selectroomiotbyprefix(actcontrol._commandprefix+actcontrol._unitcode);
{
final int step = 1;
final int limit = (int) (_vars.getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_da = "";
// Each stored row must hold "prefixedAddress;state". The prefix is removed from part 0 to get the
// address, and part 1 is the state code passed to _updateselected.
_regs = anywheresoftware.b4a.keywords.Common.Regex.Split(";",BA.ObjectToString(_vars.Get(_i)));
_da = _regs[0].replace(actcontrol._commandprefix+actcontrol._unitcode,"");
_updateselected(_regs[1],_da);
 }
};
 }else {
// Requests states from the unit with the item count, e.g. 4 curtains give
// "rwc"+prefix+unit+"##4##1#". In the shown code, replies change _selected only through
// _connection_abcd.
_cmd2 = "rwc"+actcontrol._commandprefix+actcontrol._unitcode+"##"+BA.NumberToString(_items.getSize())+"##1#";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(serco.getObject()),"sendWifiGprs",(Object)(_cmd2),(Object)(this));
 };
// Queued on both paths, so the list shows the new _items even before any reply arrives.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,this,"ref");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so Common.Sender works inside the called sub.
BA.senderHolder.set(sender);
// Handles the names this class queues with CallSubDelayed, ref and sendPanSMS. Any other name
// returns SubNotFound.
if (BA.fastSubCompare(sub, "REF"))
	return _ref();
if (BA.fastSubCompare(sub, "SENDPANSMS"))
	return _sendpansms();
return BA.SubDelegator.SubNotFound;
}
}
