/*
 * Runs an irrigation control list inside a panel handed to initRecycler: it loads row names from
 * the local database, builds a recycler view with one row per name, and gets each row's on/off
 * state either from the database or by asking the device through serco. Device replies arrive in
 * connection_abcd, which parses them, updates the selection through updateSelected, redraws the
 * list with ref and stores the state. The On, Off and picture labels of each row build "$C…" or
 * "$R…" command strings and hand them to serco's sendWifiGprs. The shared state is _itemlist (row
 * names and row count) and _selecteditems with its text mirror _selecteditemstext (rows whose
 * state is "1"). initialize and then initRecycler must run before any other sub, because they
 * create ba, initialize the lists, open the database and set _panel.
 */
package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class fragirrigation extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of sub name to Method, shared by all instances; the first instance fills it
     * with loadHtSubs and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, then runs class_globals to reset the fields, by
     * reflection in shell mode or as an event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garbelio.iot2dehghan.fragirrigation");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fragirrigation.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
/**
 * Scratch string that each click handler overwrites with the address part of its command;
 * initRecycler clears it.
 */
public String _commandprefix = "";
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
/**
 * Address indexes whose last known state is "1", with no duplicates; it is empty until
 * updateSelected adds to it.
 */
public anywheresoftware.b4a.objects.collections.List _selecteditems = null;
/**
 * Mirror of _selecteditems as ";a;;b;" text, which rv_OnBindViewHolder uses to choose each
 * picture's color.
 */
public String _selecteditemstext = "";
public com.garbelio.iot2dehghan.dbclass _dbhelper = null;
/**
 * Row names from the database; its size is the recycler's item count.
 */
public anywheresoftware.b4a.objects.collections.List _itemlist = null;
public com.garbelio.iot2dehghan.main _mainpage = null;
public com.garbelio.iot2dehghan.func _borderhelper = null;
public com.garbelio.iot2dehghan.actsetcameraset _actsetcameraset = null;
public com.garbelio.iot2dehghan.actiphone _actiphone = null;
public com.garbelio.iot2dehghan.serco _sendserco = null;
public com.garbelio.iot2dehghan.menu _menu = null;
public com.garbelio.iot2dehghan.actcontrol _actcontrol = null;
public com.garbelio.iot2dehghan.actcamera _actcamera = null;
public com.garbelio.iot2dehghan.actlogiphone _actlogiphone = null;
public com.garbelio.iot2dehghan.actscan _scan = null;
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
 * Replaces every field with a new wrapper; the lists are not usable until initRecycler calls
 * Initialize on them.
 */
public String  _class_globals() throws Exception{
 _panel = new anywheresoftware.b4a.objects.PanelWrapper();
 _commandprefix = "";
 _activity = new anywheresoftware.b4a.objects.ActivityWrapper();
 _selecteditems = new anywheresoftware.b4a.objects.collections.List();
 _selecteditemstext = "";
 _dbhelper = new com.garbelio.iot2dehghan.dbclass();
 _itemlist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Raised by the dialog that sendPanSMS builds with the "dilSMS" prefix; any button closes the
 * dialog, and only the positive one asks serco to send the SMS.
 */
public String  _dilsms_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _actiontag) throws Exception{
 _dialog.Dismiss();
 if (_actiontag.equals(de.amberhome.materialdialogs.MaterialDialogWrapper.ACTION_POSITIVE)) {
     anywheresoftware.b4a.keywords.Common.CallSubNew(ba,serco.getObject(),"send2SMS");
 }
 return "";
}
/**
 * Sets one address's state: "0" removes its index, "1" adds it, and any other value leaves the
 * list alone but still rebuilds the text.
 */
public String  _updateselected(String _st,String _dtadr) throws Exception{
String _dt = "";
String _text = "";
 // The address is turned into the same index form used for the row tags, so the highlight check in
 // rv_OnBindViewHolder can match it.
 _dt = func._addresstoindex(ba,_dtadr);
 if (_st.equals("0")) {
     if (_selecteditems.IndexOf(_dt)!=-1) {
         _selecteditems.RemoveAt(_selecteditems.IndexOf(_dt));
     }
 }
 else if (_st.equals("1")) {
     // Checking first keeps each index only once, so a repeated "1" reply adds nothing.
     if (_selecteditems.IndexOf(_dt)==-1) {
         _selecteditems.Add(_dt);
     }
 }
 // selected items are joined as ";item;" so a single item can be looked up with contains
 int limit1 = _selecteditems.getSize()-1;;
 int step1 = 1;
 // Walks the list from 0 to size-1; on an empty list the limit is -1, nothing runs and the text
 // stays "". For ["1","3"] the text becomes ";1;;3;".
 for (int i = 0;(step1 > 0 && i <= limit1) || (step1 < 0 && i >= limit1);i = ((int)(0 + i + step1))) {
     _text = _text+";"+BA.ObjectToString(_selecteditems.Get(i))+";";
 }
 // The field is set only after the whole string is built, so a bind that reads it never sees half
 // of the list.
 _selecteditemstext = _text;
 anywheresoftware.b4a.keywords.Common.LogImpl("286769686",_text,0);
 return "";
}
/**
 * Public entry point; it must be called before any other sub because they all use ba.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Turns the Off label's tag into a command; tag "Off3" gives "3", which becomes the address from
 * func._indextoaddress followed by "00", wrapped as "$C" + actcontrol prefix + unit code + address
 * + "#".
 */
public String  _loff_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lm = null;
String _kk = "";
String _commandline = "";
 _lm = new anywheresoftware.b4a.objects.LabelWrapper();
 _lm.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
 _kk = "";
 _kk = BA.ObjectToString(_lm.getTag());
 // Strips every "Off" in the tag, leaving only the row number that rv_OnBindViewHolder stored
 // there.
 _kk = _kk.replace("Off","");
 playclick._playsound(ba);
 _commandprefix = _kk;
 _commandprefix = func._indextoaddress(ba,_commandprefix)+"00";
 _commandline = "";
 _commandline = "$"+"C"+actcontrol._commandprefix+actcontrol._unitcode+_commandprefix+"#";
 // serco gets the command and this instance as arguments; replies come back through
 // connection_abcd.
 anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,serco.getObject(),"sendWifiGprs",_commandline,this);
return "";
}
/**
 * Same as lOff_Click, but with the "On" tag prefix and "01" in place of "00".
 */
public String  _lon_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lm = null;
String _kk = "";
String _commandline = "";
 _lm = new anywheresoftware.b4a.objects.LabelWrapper();
 _lm.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
 _kk = "";
 _kk = BA.ObjectToString(_lm.getTag());
 _kk = _kk.replace("On","");
 playclick._playsound(ba);
 _commandprefix = _kk;
 _commandprefix = func._indextoaddress(ba,_commandprefix)+"01";
 _commandline = "";
 _commandline = "$"+"C"+actcontrol._commandprefix+actcontrol._unitcode+_commandprefix+"#";
 anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,serco.getObject(),"sendWifiGprs",_commandline,this);
return "";
}
/**
 * A long press on the picture sends "$R" + prefix + unit code + address + "LED" + "#". Unlike the
 * On and Off handlers, it plays no click sound.
 */
public String  _lpic_longclick() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lm = null;
String _kk = "";
 _lm = new anywheresoftware.b4a.objects.LabelWrapper();
 _lm.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
 _kk = "";
 // The picture tag holds an Integer row number, so it is turned into a string before the address
 // lookup.
 _kk = BA.ObjectToString(_lm.getTag());
 _commandprefix = _kk;
 _commandprefix = func._indextoaddress(ba,_commandprefix)+"LED";
 anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,serco.getObject(),"sendWifiGprs","$R"+actcontrol._commandprefix+actcontrol._unitcode+_commandprefix+"#",this);
return "";
}
/**
 * Builds the list inside _lmylist, and the order of steps matters. The lists and database must be
 * ready before reloadItems reads them, and _panel must be set before ref searches it for the
 * recycler.
 */
public String  _initrecycler(anywheresoftware.b4a.objects.PanelWrapper _lmylist) throws Exception{
com.sylavio.rv.Amir_RecyclerView _rv = null;
 _itemlist.Initialize();
 _dbhelper._initialize(ba);
 _dbhelper._opendatabase();
 _selecteditems.Initialize();
 _selecteditemstext = "";
 // View mode 6 is set before showRecyclerView is called, so actcontrol shows the right layout for
 // this list.
 actcontrol._viewmode = (int) (6);
 anywheresoftware.b4a.keywords.Common.CallSubNew(ba,actcontrol.getObject(),"showRecyclerView");
 _lmylist.setTop((int) (0));
 _lmylist.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
 _lmylist.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba));
 _panel = _lmylist;
 _rv = new com.sylavio.rv.Amir_RecyclerView();
 // Event prefix "RV" sends the adapter callbacks to rv_GetItemCount, rv_OnCreateViewHolder and
 // rv_OnBindViewHolder.
 _rv.Initializer(ba,"RV").ListView().Build();
 // The recycler fills the panel's full width and its current height.
 _lmylist.AddView((android.view.View)(_rv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_lmylist.getHeight());
 _rv.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_rv.DefaultAdapter().getObject()));
 _commandprefix = "";
 _panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 anywheresoftware.b4a.keywords.Common.CallSubNew(ba,serco.getObject(),"mode");
 // Sets the screen title to "Irrigation" together with serco's current link mode, after serco's
 // "mode" sub has run.
 anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,actcontrol.getObject(),"TextTitle","Irrigation",serco._linkmode);
 serco._eventtarget = this;
 _reloaditems();
return "";
}
/**
 * Clears the selection before asking again, so stale states are not shown while new ones load.
 */
public String  _reloaditems() throws Exception{
 _selecteditemstext = "";
 _selecteditems.Clear();
 // Set before the request goes out, so serco._eventtarget points at this instance when replies come
 // back.
 serco._eventtarget = this;
 _sendselected();
return "";
}
/**
 * Handles only the back key, asking actcontrol to hide this view with argument 1; other keys are
 * ignored.
 */
public String  _handlekey(int _keycode) throws Exception{
 if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
     anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,actcontrol.getObject(),"show_hide_frag",(Object)(1));
 };
return "";
}
public String  _ref() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _wv = null;
com.sylavio.rv.Amir_RecyclerView _rv = null;
anywheresoftware.b4a.BA.IterableList _views;
int _index;
int _count;
 // refresh the first RecyclerView found under the panel
 _wv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
 // Walks every descendant of _panel, not just its direct children, because the recycler may be
 // nested.
 _views = _panel.GetAllViewsRecursive();
 _index = 0;
 _count = _views.getSize();
for (;_index < _count;_index++){
 _wv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(_index)));
 if (_wv.getObjectOrNull() instanceof androidx.recyclerview.widget.RecyclerView) { 
     _rv = new com.sylavio.rv.Amir_RecyclerView();
     _rv = (com.sylavio.rv.Amir_RecyclerView) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new com.sylavio.rv.Amir_RecyclerView(), (androidx.recyclerview.widget.RecyclerView)(_wv.getObject()));
     // Both notifications go to the same adapter, which makes it re-read the count and rebind
     // every row.
     _rv.getAdapter2().NotifyDataSetChanged();
     _rv.getAdapter2().NotifyItemRemoved((int) (0));
     // Stops at the first recycler found; if there is none, nothing is refreshed.
     break;
 };
 }
;
return "";
}
/**
 * Because this returns _itemlist's size, the row count follows sendSelected's reload the next time
 * ref runs.
 */
public int  _rv_getitemcount() throws Exception{
 return _itemlist.getSize();
}
/**
 * Fills a row built by rv_OnCreateViewHolder and relies on its layout: child 0 of the item is the
 * panel, whose children 0 to 3 are picture, text, Off and On.
 */
public String  _rv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _item,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lpic = null;
anywheresoftware.b4a.objects.LabelWrapper _ltxt = null;
anywheresoftware.b4a.objects.LabelWrapper _loff = null;
anywheresoftware.b4a.objects.LabelWrapper _lon = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _lboff = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _lbon = null;
int _number = 0;
 _p = new anywheresoftware.b4a.objects.PanelWrapper();
 _p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_item.GetView((int) (0)).getObject()));
 _lpic = new anywheresoftware.b4a.objects.LabelWrapper();
 _lpic = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (0)).getObject()));
 _ltxt = new anywheresoftware.b4a.objects.LabelWrapper();
 _ltxt = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (1)).getObject()));
 _loff = new anywheresoftware.b4a.objects.LabelWrapper();
 _loff = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (2)).getObject()));
 _lon = new anywheresoftware.b4a.objects.LabelWrapper();
 _lon = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (3)).getObject()));
 // _lboff first wraps the row panel to give it a border, and is reused later for the Off label.
 _lboff = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p.getObject()));
 func._color_border1(ba,_lboff,(int)(0xfff7f7f7),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
 // tags carry the 1-based item number for the click handlers
 _number = (int) (_position+1);
 _loff.setTag((Object)("Off"+BA.NumberToString(_number)));
 _lon.setTag((Object)("On"+BA.NumberToString(_number)));
 // The picture tag is the bare number, used by lPic_LongClick and by the highlight check below;
 // position 2 gives tags "Off3", "On3" and 3.
 _lpic.setTag((Object)(_number));
 _lpic.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("hanta.ttf"));
 // The glyph is a character from the hanta.ttf asset font, not plain text.
 _lpic.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (70))));
 _lpic.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 _lpic.setTextSize((float) (30));
 _lpic.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
 // For row 3 with text ";1;;3;", ";3;" is found and the picture turns yellow. The delimiters stop
 // ";1;" from matching inside ";11;". This only works if func._addresstoindex gives the same
 // 1-based numbering as the rows.
 if (_selecteditemstext.contains(";"+BA.ObjectToString(_lpic.getTag())+";")) { 
     _lpic.setTextColor((int) (0xffd7d717));
 }
 else {
     _lpic.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
 _ltxt.setTypeface(main._apptypeface.getObject());
 // The row name comes from _itemlist at the same position that rv_GetItemCount counts.
 _ltxt.setText(BA.ObjectToCharSequence(_itemlist.Get(_position)));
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
 _lboff = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
 _lboff = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_loff.getObject()));
 // Gives the Off and On labels a pressed-state color with a transparent normal state.
 func._color_pressed(ba,_lboff,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int)(0x88b3b2b2),(float) (5));
 _lbon = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
 _lbon = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lon.getObject()));
 func._color_pressed(ba,_lbon,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int)(0x88b3b2b2),(float) (5));
 // Row height is the panel's top plus its height plus 3dip; with the sizes from
 // rv_OnCreateViewHolder that is 10 + 68 + 3 = 81dip.
 _item.setHeight((int) (_p.getTop()+_p.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
return "";
}
/**
 * Builds the views of one row. The event names "lOff", "lOn" and "lPic" send clicks to lOff_Click,
 * lOn_Click and lPic_LongClick.
 */
public String  _rv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _item,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lpic = null;
anywheresoftware.b4a.objects.LabelWrapper _ltxt = null;
anywheresoftware.b4a.objects.LabelWrapper _loff = null;
anywheresoftware.b4a.objects.LabelWrapper _lon = null;
 _p = new anywheresoftware.b4a.objects.PanelWrapper();
 _loff = new anywheresoftware.b4a.objects.LabelWrapper();
 _lon = new anywheresoftware.b4a.objects.LabelWrapper();
 _ltxt = new anywheresoftware.b4a.objects.LabelWrapper();
 _lpic = new anywheresoftware.b4a.objects.LabelWrapper();
 _p.Initialize(ba,"");
 _loff.Initialize(ba,"lOff");
 _lon.Initialize(ba,"lOn");
 _lpic.Initialize(ba,"lPic");
 _ltxt.Initialize(ba,"lTxt");
 // child order (picture, text, off, on) is relied on by rv_OnBindViewHolder
 _item.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68)));
 // The panel is 90% of the screen wide, so 45% is its center; taking away 17dip, about half of the
 // 35dip width, centers the picture.
 _p.AddView((android.view.View)(_lpic.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (17)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
 _p.AddView((android.view.View)(_ltxt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27)));
 _p.AddView((android.view.View)(_loff.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
 // The On label sits 25dip plus its 60dip width in from the panel's right edge, mirroring Off at
 // 25dip from the left.
 _p.AddView((android.view.View)(_lon.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Only asks for confirmation; nothing is sent until the "dilSMS" dialog reports the positive
 * button.
 */
public String  _sendpansms() throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _g = null;
 _g = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
 _g.Initialize(ba,"dilSMS");
 _g.Title(BA.ObjectToCharSequence("Send SMS"));
 _g.Content(BA.ObjectToCharSequence("Are you sure to send SMS?"));
 _g.PositiveText(BA.ObjectToCharSequence("Yes")).NegativeText(BA.ObjectToCharSequence("No"));
 _g.Typeface(main._apptypeface.getObject(),main._apptypeface.getObject());
 _g.BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 _g.ItemsColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 _g.NegativeColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 _g.NeutralColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 _g.PositiveColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 _g.ButtonRippleColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 _g.TitleColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 _g.ContentColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 _g.ContentGravity(de.amberhome.materialdialogs.MaterialDialogBuilderWrapper.GRAVITY_START);
 _g.TitleGravity(de.amberhome.materialdialogs.MaterialDialogBuilderWrapper.GRAVITY_START);
 _g.ButtonsGravity(de.amberhome.materialdialogs.MaterialDialogBuilderWrapper.GRAVITY_START);
 _g.Show();
return "";
}
public String  _sendselected() throws Exception{
anywheresoftware.b4a.objects.collections.List _lxx = null;
String _commandline = "";
int _i = 0;
 // Reloads the row names on every call, so rows added to the database show up after a reload.
 _itemlist = _dbhelper._getcontrolitemnames("4",actcontrol._unitcode,"Irrigation");
 // "-1" means states are read from the local database instead of asking the device
 if ((func._getsetting(ba,"sendCheck")).equals(BA.NumberToString(-1))) {
     _lxx = new anywheresoftware.b4a.objects.collections.List();
     _lxx = _dbhelper._selectroomiotbyprefix(actcontrol._commandprefix+actcontrol._unitcode);
     String[] _st = null;
     {
         final int step7 = 1;
         final int limit7 = (int) (_lxx.getSize()-1);
         _i = (int) (0) ;
         for (;_i <= limit7 ;_i = _i + step7 ) {
             // Each database row is split on ";" into address and state; a row without ";" throws
             // here because index 1 is missing.
             _st = anywheresoftware.b4a.keywords.Common.Regex.Split(";",BA.ObjectToString(_lxx.Get(_i)));
             // Strips the prefix and unit code that connection_abcd adds when it saves, leaving
             // the bare address; "<prefix><unit>5;1" becomes updateSelected("1","5").
             _st[(int) (0)] = _st[(int) (0)].replace(actcontrol._commandprefix+actcontrol._unitcode,"");
             _updateselected(_st[(int) (1)],_st[(int) (0)]);
         }
    	}
     ;
 }
 else {
     _commandline = "";
     // Asks the device for the states of all rows; with 4 names the string ends in "##4##1#".
     // Replies arrive later, one per call, in connection_abcd.
     _commandline = "rwc"+actcontrol._commandprefix+actcontrol._unitcode+"##"+BA.NumberToString(_itemlist.getSize())+"##1#";
     anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,serco.getObject(),"sendWifiGprs",_commandline,this);
 };
 // Redraws right away in both branches. In the device branch no row is highlighted until the
 // replies arrive, because reloadItems has just emptied the selection.
 _ref();
return "";
}
public String  _connection_abcd(String _data,String _keyid) throws Exception{
String _kk = "";
String _kkp = "";
String _kkp2 = "";
try {
 anywheresoftware.b4a.keywords.Common.LogImpl("286704132",_data,0);
 // reply after the prefix: item at position 0, its state at position 2
 if (_data.endsWith("#") && _data.startsWith("@C"+actcontrol._commandprefix+actcontrol._unitcode)) { 
     // Since replace removes the prefix everywhere, "…3,1#" after the prefix leaves "3,1#": the
     // item is "3", the state is "1", and the character between them is ignored.
     _kk = _data.replace("@C"+actcontrol._commandprefix+actcontrol._unitcode,"");
     // Only single-character item and state values are read; a reply too short for substring
     // throws into the catch below.
     _kkp = _kk.substring((int) (0),(int) (1));
     _kkp2 = _kk.substring((int) (2),(int) (3));
     _updateselected(_kkp2,_kkp);
     _ref();
     // The key is saved as prefix + unit code + item, the form that sendSelected strips off again
     // when it reads from the database.
     _dbhelper._saveroomiot(actcontrol._commandprefix+actcontrol._unitcode+_kkp,_kkp2);
 };
 } 
       catch (Exception e) {
			// Any failure is stored and logged but not rethrown, so one bad reply does not stop
			// later ones.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("286704152",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _connection_callsms() throws Exception{
// CallSubDelayed shows the dialog only after the current event finishes, through callSub's
// "SENDPANSMS" case.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,this,"sendPanSMS");
return "";
}
public String  _connection_colorlab(int _kk) throws Exception{
// Passes the value straight to actcontrol's ColorLab sub.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,actcontrol.getObject(),"ColorLab",(Object)(_kk));
return "";
}
/**
 * Runs subs called by name. The sender is recorded first so that Sender(ba) works inside them;
 * only REF and SENDPANSMS are handled here, and any other name returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "REF"))
	return _ref();
if (BA.fastSubCompare(sub, "SENDPANSMS"))
	return _sendpansms();
		return BA.SubDelegator.SubNotFound;
	}
}
