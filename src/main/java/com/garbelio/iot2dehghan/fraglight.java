/*
 * Drives a light-control panel that lists one row per light name read from dbclass, each with Off
 * and On buttons and an icon whose look depends on the light's type and on whether it is currently
 * selected (on). Off and On taps build a "$C" command from actcontrol's prefix and unit code and
 * send it through serco, and a long press on the icon sends a "$R…LED" command. State reports
 * arriving at _connection_abcd update the shared selection (_selectedids and its text form
 * _selectedtext), redraw the list through _ref and store the state in the database. _initpanel
 * must run first: it opens the database, initializes the lists, builds the recycler view that _ref
 * searches for and then loads names, states and types in _updateclass.
 */
package com.garbelio.iot2dehghan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.sylavio.rv.Amir_RecyclerView;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class fraglight extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance; it is filled once by reflection in innerInitialize and reused for
     * later instances.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Suffix of the last command built by a tap: the light address plus "00"/"01", "S0"/"S1" or
     * "LED".
     */
    public String _lightcode = "";
    public PanelWrapper _mainpanel = null;
    public ActivityWrapper _hostactivity = null;
    /**
     * Index strings of lights reported on; kept free of duplicates by _setlightselected.
     */
    public List _selectedids = null;
    /**
     * Each id in _selectedids wrapped as ";id;", so "2" and "5" give ";2;;5;"; the surrounding
     * semicolons stop ";1;" from matching inside ";11;".
     */
    public String _selectedtext = "";
    /**
     * Row labels; its size is the item count, and row n shows element n.
     */
    public List _lightnames = null;
    public List _list_drn = null;
    /**
     * All type rows from _list_drn joined into one string, searched in _rv_onbindviewholder for
     * "#Type;address#" patterns.
     */
    public String _s_drn = "";
    public dbclass _db = null;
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
    public actsetapppassword _actsetapppassword = null;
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
	
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only on the first call, so calling _initialize again keeps it but
        // still reruns _class_globals below and resets every field.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garbelio.iot2dehghan.fraglight");
            // Method lookup by reflection is done once per class and then cached in the static
            // map.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection; otherwise it is raised as the
        // "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fraglight.class).invoke(this, new Object[] {null});
        else
		    ba.raiseEvent2(null, true, "class_globals", false);
    }

public String  _class_globals() throws Exception{
// Resets state to empty values; the new dbclass is not usable until _initpanel calls its
// _initialize and _opendatabase, and the lists are created here but initialized there.
_lightcode = "";
_mainpanel = new PanelWrapper();
_hostactivity = new ActivityWrapper();
_selectedids = new List();
_selectedtext = "";
_lightnames = new List();
_list_drn = new List();
_s_drn = "";
_db = new dbclass();
return "";
}
// Handles a light state report "@C<prefix><room><code>?<state>#" and stores the new state.
public String  _connection_abcd(String _data,String _mip) throws Exception{
try {
// Logs every incoming message, including ones that are not light reports.
anywheresoftware.b4a.keywords.Common.LogImpl("287949316",_data,0);
// Messages that do not start with "@C" plus this unit's prefix and code, or that lack the trailing
// "#", are ignored.
if (_data.endsWith("#") && _data.startsWith("@C"+actcontrol._commandprefix+actcontrol._unitcode)) { 
// Strips the header wherever it occurs; for a remainder such as "3?1#" the index 0 character ("3")
// is used as the light address and the index 2 character ("1") as the state, while index 1 is
// skipped.
_data = _data.replace("@C"+actcontrol._commandprefix+actcontrol._unitcode,"");
String _vlightcode = _data.substring((int) (0),(int) (1));
String _vlightidx = _data.substring((int) (2),(int) (3));
// The state is passed first and the address second, matching _setlightselected's (text, address)
// order; with the example above this adds light 3 to the selection.
_setlightselected(_vlightidx,_vlightcode);
// Redraws the list so the new selection colour shows at once.
_ref();
// The state is saved under prefix + unit + address; _updateclass reads these rows back by the same
// prefix when the sendCheck setting is "-1".
_db._saveroomiot(actcontrol._commandprefix+actcontrol._unitcode+_vlightcode,_vlightidx);
 };
 } 
       catch (Exception e) {
			// A remainder shorter than three characters makes substring throw; it lands here, is
			// logged and the method still returns "".
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("287949336",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _connection_callsms() throws Exception{
// Delayed so the confirmation dialog opens after the current event has finished, through the
// SENDPANSMS branch of callSub.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,this,"sendPanSMS");
return "";
}
public String  _connection_colorlab(int _vcolor) throws Exception{
// Forwards the colour value unchanged to actcontrol's ColorLab sub.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(actcontrol.getObject()),"ColorLab",(Object)(_vcolor));
return "";
}
public String  _dilsms_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
// The dialog is closed for every button; only the positive one goes on to send.
_dialog.Dismiss();
if ((_action).equals(MaterialDialogWrapper.ACTION_POSITIVE)) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(serco.getObject()),"send2SMS");
 };
return "";
}
// Adds ("1") or removes ("0") the light from the selection and rebuilds the ";id;" text.
public String  _setlightselected(String _text,String _vlightidx) throws Exception{
// The address is converted through func._addresstoindex so the stored value can be compared with
// the 1-based position tags used when binding rows.
String _code = func._addresstoindex(ba,_vlightidx);
// "0" removes the id if present and "1" adds it if absent; any other text changes nothing but the
// text form is still rebuilt.
if ((_text).equals("0")) { 
if (_selectedids.IndexOf((Object)(_code))!=-1) { 
_selectedids.RemoveAt(_selectedids.IndexOf((Object)(_code)));};
 }else if((_text).equals("1")) { 
if (_selectedids.IndexOf((Object)(_code))==-1) { 
_selectedids.Add((Object)(_code));};
 };
// With an empty list the limit is -1, the loop does not run and _selectedtext becomes "".
final int _limit = (int) (_selectedids.getSize()-1);
String _tmp = "";
for (int _lc = 0; _lc <= _limit; _lc++) {
_tmp = _tmp+";"+BA.ObjectToString(_selectedids.Get(_lc))+";";
}
_selectedtext = _tmp;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
return "";
}
public String  _loff_click() throws Exception{
LabelWrapper _lx = new anywheresoftware.b4a.objects.LabelWrapper();
// The Sender is the Off label whose tag was set to "Off" plus the 1-based row number in
// _rv_onbindviewholder.
_lx.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
String _vtag = BA.ObjectToString(_lx.getTag());
// "Off3" becomes "3"; a tag that is not numeric makes parseDouble below throw, and nothing here
// catches it.
_vtag = _vtag.replace("Off","");
playclick._playsound(ba);
// Looks up the light's type row by its address; the first ";" field is the type name.
String _drn = _db._selectalllight_drn(actcontrol._unitcode,func._indextoaddress(ba,(int) (Double.parseDouble(_vtag))));
String _pdrn = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_drn)[(int) (0)];
// A "Toilet" light uses the "S0" suffix, all others "00", so with address A the command is "$C" +
// prefix + unit + "A00#".
if ((_pdrn).equals("Toilet")) { 
_lightcode = func._indextoaddress(ba,_vtag)+"S0";
 }else {
_lightcode = func._indextoaddress(ba,_vtag)+"00";
 };
String _scln = "$C"+actcontrol._commandprefix+actcontrol._unitcode+_lightcode+"#";
anywheresoftware.b4a.keywords.Common.LogImpl("287818260",_scln,0);
// The command goes to serco's sendWifiGprs with this instance passed as the second argument.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(serco.getObject()),"sendWifiGprs",(Object)(_scln),(Object)(this));
return "";
}
public String  _lon_click() throws Exception{
LabelWrapper _lx = new anywheresoftware.b4a.objects.LabelWrapper();
_lx.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
String _vtag = BA.ObjectToString(_lx.getTag());
// Same path as _loff_click with the "On" tag prefix and the suffixes "S1" or "01".
_vtag = _vtag.replace("On","");
playclick._playsound(ba);
String _drn = _db._selectalllight_drn(actcontrol._unitcode,func._indextoaddress(ba,(int) (Double.parseDouble(_vtag))));
String _pdrn = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_drn)[(int) (0)];
if ((_pdrn).equals("Toilet")) { 
_lightcode = func._indextoaddress(ba,_vtag)+"S1";
 }else {
_lightcode = func._indextoaddress(ba,_vtag)+"01";
 };
String _scln = "$C"+actcontrol._commandprefix+actcontrol._unitcode+_lightcode+"#";
anywheresoftware.b4a.keywords.Common.LogImpl("287752723",_scln,0);
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(serco.getObject()),"sendWifiGprs",(Object)(_scln),(Object)(this));
return "";
}
public String  _lpic_longclick() throws Exception{
LabelWrapper _lx = new anywheresoftware.b4a.objects.LabelWrapper();
_lx.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// The icon's tag is the integer position + 1, turned into its string form here.
String _vlightidx = BA.ObjectToString(_lx.getTag());
_lightcode = func._indextoaddress(ba,_vlightidx)+"LED";
// Uses "$R" rather than "$C" and the "LED" suffix, and skips the type lookup and click sound.
String _scln = "$R"+actcontrol._commandprefix+actcontrol._unitcode+_lightcode+"#";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(serco.getObject()),"sendWifiGprs",(Object)(_scln),(Object)(this));
return "";
}
public String  _initpanel(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
// The database must be open before _updateclass queries it at the end of this method.
_db._initialize(ba);
_db._opendatabase();
// Lists are initialized here because _class_globals only creates them.
_lightnames.Initialize();
_selectedids.Initialize();
_selectedtext = "";
// Sets actcontrol's view mode to 2 before asking it to show its recycler view.
actcontrol._viewmode = (int) (2);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(actcontrol.getObject()),"showRecyclerView");
_p.setTop((int) (0));
_p.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_p.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba));
_mainpanel = _p;
_lightcode = "";
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
com.sylavio.rv.Amir_RecyclerView _rv = new com.sylavio.rv.Amir_RecyclerView();
// The event name "RV" links the recycler view's callbacks to the _rv_ methods of this class.
_rv.Initializer(ba,"RV").ListView().Build();
// The list fills the panel width and takes the panel's current height, so the panel should already
// be sized by the caller.
_p.AddView((android.view.View)(_rv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_p.getHeight());
_rv.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_rv.DefaultAdapter().getObject()));
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(serco.getObject()),"mode");
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(actcontrol.getObject()),"TextTitle",(Object)("Light"),(Object)(serco._linkmode));
// serco's event target is pointed at this instance before _updateclass may send a request through
// serco.
serco._eventtarget = this;
// The selection starts empty; _updateclass then rebuilds it from stored rows or asks the device.
_selectedids.Clear();
_updateclass();
return "";
}
public String  _refreshlights() throws Exception{
// Clears the selection and reloads, as _initpanel does, without rebuilding the panel or the
// database connection.
_selectedtext = "";
_selectedids.Clear();
serco._eventtarget = this;
_updateclass();
return "";
}
public String  _onbackkey(int _keycode) throws Exception{
// Only the back key asks actcontrol to run show_hide_frag with 1; other keys do nothing.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(actcontrol.getObject()),"show_hide_frag",(Object)(1));
 };
return "";
}
// Refreshes the first RecyclerView found inside the main panel.
public String  _ref() throws Exception{
// Searches every nested view of the panel set in _initpanel; if none is a RecyclerView, nothing is
// refreshed.
final anywheresoftware.b4a.BA.IterableList _views = _mainpanel.GetAllViewsRecursive();
final int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++){
ConcreteViewWrapper _xv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_xv.setObject((android.view.View)(_views.Get(_index)));
if (_xv.getObjectOrNull() instanceof androidx.recyclerview.widget.RecyclerView) { 
Amir_RecyclerView _x = new com.sylavio.rv.Amir_RecyclerView();
_x.setObject((androidx.recyclerview.widget.RecyclerView)(_xv.getObject()));
// A full data change notice rebinds every row, picking up new names, types and selection colours;
// the loop stops at the first match.
_x.getAdapter2().NotifyDataSetChanged();
_x.getAdapter2().NotifyItemRemoved((int) (0));
break;
 };
 }
return "";
}
public int  _rv_getitemcount() throws Exception{
// Row count follows _lightnames, which _rv_onbindviewholder indexes by position.
return _lightnames.getSize();
}
public String  _rv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _vh,int _position) throws Exception{
PanelWrapper _item = new anywheresoftware.b4a.objects.PanelWrapper();
// The holder's first child is the item panel, whose children follow the order set in
// _rv_oncreateviewholder.
_item.setObject((android.view.ViewGroup)(_vh.GetView((int) (0)).getObject()));
LabelWrapper _lx = new anywheresoftware.b4a.objects.LabelWrapper();
_lx.setObject((android.widget.TextView)(_item.GetView((int) (0)).getObject()));
LabelWrapper _ltxt = new anywheresoftware.b4a.objects.LabelWrapper();
_ltxt.setObject((android.widget.TextView)(_item.GetView((int) (1)).getObject()));
LabelWrapper _loff = new anywheresoftware.b4a.objects.LabelWrapper();
_loff.setObject((android.widget.TextView)(_item.GetView((int) (2)).getObject()));
LabelWrapper _lon = new anywheresoftware.b4a.objects.LabelWrapper();
_lon.setObject((android.widget.TextView)(_item.GetView((int) (3)).getObject()));
// Draws the row card: light grey fill, 5 dip corner radius and 1 dip black border.
func._color_border1(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _item.getObject()),(int) (0xfff7f7f7),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xff000000));
// Tags carry the 1-based row number, so row 0 gets "Off1", "On1" and the integer 1 that the click
// handlers read back.
_loff.setTag((Object)("Off"+BA.NumberToString((_position+1))));
_lon.setTag((Object)("On"+BA.NumberToString((_position+1))));
_lx.setTag((Object)(_position+1));
_lx.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("hanta.ttf"));
// Character code 65 ('A') in the hanta.ttf font is used as the light glyph.
_lx.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (65))));
_lx.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lx.setTextSize((float) (32));
_lx.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The type is found by searching _s_drn for "#Normal;", "#RGB;" or "#Dimmer;" plus the address; a
// light with none of these uses the same glyph style as Normal.
if (_s_drn.contains("#Normal;"+func._indextoaddress(ba,BA.ObjectToString(_lx.getTag()))+"#")) { 
_lx.setBackground((android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
_lx.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (65))));
// Selected lights show the glyph in yellow (0xffd7d717), others in black.
if (_selectedtext.contains(";"+BA.ObjectToString(_lx.getTag())+";")) { 
_lx.setTextColor((int) (0xffd7d717));
 }else {
_lx.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
 }else if(_s_drn.contains("#RGB;"+func._indextoaddress(ba,BA.ObjectToString(_lx.getTag()))+"#")) { 
// RGB lights show a bitmap instead of text: rgb_y.png when selected, rgb_w.png otherwise.
_lx.setText(BA.ObjectToCharSequence(""));
anywheresoftware.b4a.objects.drawable.BitmapDrawable _d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
if (_selectedtext.contains(";"+BA.ObjectToString(_lx.getTag())+";")) { 
_d.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rgb_y.png").getObject());
 }else {
_d.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rgb_w.png").getObject());
 };
_d.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_lx.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
 }else if(_s_drn.contains("#Dimmer;"+func._indextoaddress(ba,BA.ObjectToString(_lx.getTag()))+"#")) { 
// Dimmer lights likewise use dimmer_y.png or dimmer_w.png as a stretched background.
_lx.setText(BA.ObjectToCharSequence(""));
anywheresoftware.b4a.objects.drawable.BitmapDrawable _d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
if (_selectedtext.contains(";"+BA.ObjectToString(_lx.getTag())+";")) { 
_d.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dimmer_y.png").getObject());
 }else {
_d.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dimmer_w.png").getObject());
 };
_d.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_lx.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
 }else {
// Clears any bitmap a recycled row may still hold from an RGB or Dimmer light.
_lx.setBackground((android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
_lx.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (65))));
if (_selectedtext.contains(";"+BA.ObjectToString(_lx.getTag())+";")) { 
_lx.setTextColor((int) (0xffd7d717));
 }else {
_lx.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
 };
_ltxt.setTypeface(main._apptypeface.getObject());
_ltxt.setText(BA.ObjectToCharSequence(_lightnames.Get(_position)));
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
// Both buttons get a pressed-state colour of translucent grey with 5 as the last argument.
func._color_pressed(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _loff.getObject()),(int) (0),(int) (0x88b3b2b2),(float) (5));
func._color_pressed(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _lon.getObject()),(int) (0),(int) (0x88b3b2b2),(float) (5));
// Holder height is the item's top plus its height plus 3 dip: 10 + 68 + 3 = 81 dip with the sizes
// set at creation.
_vh.setHeight((int) (_item.getTop()+_item.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
return "";
}
// Item layout: child 0 = picture label, 1 = name, 2 = Off button, 3 = On button.
public String  _rv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _parent,int _viewtype) throws Exception{
PanelWrapper _item = new anywheresoftware.b4a.objects.PanelWrapper();
LabelWrapper _loff = new anywheresoftware.b4a.objects.LabelWrapper();
LabelWrapper _lon = new anywheresoftware.b4a.objects.LabelWrapper();
LabelWrapper _ltxt = new anywheresoftware.b4a.objects.LabelWrapper();
LabelWrapper _pic = new anywheresoftware.b4a.objects.LabelWrapper();
// Children must be added in the order icon, name, Off, On so that _rv_onbindviewholder finds them
// at indexes 0 to 3.
_item.Initialize(ba,"");
// The event names lOff, lOn and lPic route taps to _loff_click, _lon_click and _lpic_longclick.
_loff.Initialize(ba,"lOff");
_lon.Initialize(ba,"lOn");
_pic.Initialize(ba,"lPic");
_ltxt.Initialize(ba,"lTxt");
// The card spans 90% of the width, starting at 5%, and is 68 dip high with a 10 dip top margin.
_parent.AddView((android.view.View)(_item.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68)));
// The 25 dip icon starts 12 dip left of 45% of the screen width, which places it near the middle
// of the card.
_item.AddView((android.view.View)(_pic.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
_item.AddView((android.view.View)(_ltxt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27)));
_item.AddView((android.view.View)(_loff.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// The On button mirrors the Off button: 60 dip wide, 25 dip from the card's right edge.
_item.AddView((android.view.View)(_lon.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
public String  _sendpansms() throws Exception{
MaterialDialogBuilderWrapper _dilsms = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
// The event name "dilSMS" sends the button result to _dilsms_buttonpressed.
_dilsms.Initialize(ba,"dilSMS");
_dilsms.Title(BA.ObjectToCharSequence("Send SMS"));
_dilsms.Content(BA.ObjectToCharSequence("Are you sure to send SMS?"));
_dilsms.PositiveText(BA.ObjectToCharSequence("Yes")).NegativeText(BA.ObjectToCharSequence("No"));
_dilsms.Typeface((android.graphics.Typeface)(main._apptypeface.getObject()),(android.graphics.Typeface)(main._apptypeface.getObject()));
_dilsms.BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_dilsms.ItemsColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dilsms.NegativeColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_dilsms.NeutralColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_dilsms.PositiveColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_dilsms.ButtonRippleColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dilsms.TitleColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dilsms.ContentColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dilsms.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_dilsms.TitleGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_dilsms.ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_dilsms.Show();
return "";
}
public String  _updateclass() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("287097346","UpdateClass",0);
// Reloads light names for the unit from the database every time this runs.
_lightnames = _db._getcontrolitemnames(BA.NumberToString(1),actcontrol._unitcode,"Light");
// When sendCheck is "-1" the selection is rebuilt from saved rows; otherwise the device is asked
// for its states.
if ((func._getsetting(ba,"sendCheck")).equals(BA.NumberToString(-1))) { 
List _cln = _db._selectroomiotbyprefix(actcontrol._commandprefix+actcontrol._unitcode);
final int _limit = (int) (_cln.getSize()-1);
for (int _x = 0; _x <= _limit; _x++) {
// Each saved row is split on ";" into its key and state; the prefix and unit are removed from the
// key to leave the address.
String[] _ssx = anywheresoftware.b4a.keywords.Common.Regex.Split(";",BA.ObjectToString(_cln.Get(_x)));
String _lx = _ssx[(int) (0)].replace(actcontrol._commandprefix+actcontrol._unitcode,"");
_setlightselected(_ssx[(int) (1)],_lx);
 }
 }else {
// With four names the request is "rwc" + prefix + unit + "##4##1#".
String _scln = "rwc"+actcontrol._commandprefix+actcontrol._unitcode+"##"+BA.NumberToString(_lightnames.getSize())+"##1#";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(serco.getObject()),"sendWifiGprs",(Object)(_scln),(Object)(this));
 };
// Types are rebuilt from scratch so stale entries from an earlier load cannot match.
_s_drn = "";
_list_drn = _db._selectnumberlight_drn(actcontrol._unitcode);
final int _drnlimit = (int) (_list_drn.getSize()-1);
for (int _x = 0; _x <= _drnlimit; _x++) {
_s_drn = _s_drn+BA.ObjectToString(_list_drn.Get(_x));
 }
// Rows are redrawn only after names, selection and types are all reloaded.
_ref();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so Sender(ba) inside the called sub returns it.
BA.senderHolder.set(sender);
// Only REF and SENDPANSMS are dispatched directly here.
if (BA.fastSubCompare(sub, "REF")) {
return _ref();
}
if (BA.fastSubCompare(sub, "SENDPANSMS")) {
return _sendpansms();
}
// Any other name returns SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
