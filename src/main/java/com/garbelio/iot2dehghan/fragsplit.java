/*
 * Runs one paged screen of split-unit controls inside the app's control activity, with one
 * horizontal recycler page per item name that dbclass returns for the current unit code.
 * _initialize must come first and _setuppage(panel) second, because every later step uses the
 * panel, the database helper, the item list and the two reading maps that those calls set up. A
 * tap on a setting label stores a one-character code in _selection, and _buildcommand sends it for
 * the current _pagenumber through serco's "sendWifiGprs". A page change or a dialog choice moves
 * _pagenumber and sends an "rwc" request for that page. Replies reach _connection_abcd because
 * this instance registers itself as serco._eventtarget; they fill _tempmap or _humidmap, and a
 * delayed ref2 re-binds the page.
 */
package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.sylavio.rv.Amir_RecyclerView;

/**
 * Implements SubDelegator so subs named in CallSubDelayed or CallSubDelayed2 calls (ref, ref2,
 * sendPanSMS, smooth) are dispatched through callSub by name and not by reflection.
 */
public class fragsplit extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method cache shared by all instances; the first instance to initialize fills it
     * from this class, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only when none exists, but runs class_globals on every call, so calling
     * _initialize again keeps the same BA while resetting every field to its default.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garbelio.iot2dehghan.fragsplit");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell (debug) mode the globals sub is invoked reflectively with a null argument;
        // otherwise it is raised as an event on the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.garbelio.iot2dehghan.fragsplit.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 

    public Common __c = null;
/**
 * One-character code that _buildcommand appends to the command; label taps set it, and _setuppage
 * clears it to "".
 */
public String _selection = "";
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
/**
 * Pixel height of each of the ten side labels; _setuppage derives it from the panel height, and
 * oncreateviewholder needs it already set.
 */
public int _rowcount = 0;
/**
 * Pixel height of each view in the middle column, derived from _rowcount in _setuppage.
 */
public int _itemheight = 0;
/**
 * 1-based number of the page being shown; it feeds both the "rwc" request and the address part of
 * the label commands.
 */
public int _pagenumber = 0;
public com.garbelio.iot2dehghan.dbclass _db = null;
/**
 * Page names, one per recycler page, so its size is the page count and its index is the 0-based
 * page position.
 */
public anywheresoftware.b4a.objects.collections.List _items = null;
/**
 * Panel given to _setuppage; ref, ref2 and smooth search its view tree for the recycler, so they
 * do nothing useful before _setuppage runs.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pagepanel = null;
/**
 * Temperature text per page, keyed by func._indextoaddress of the 1-based page number; loaditems
 * seeds it and _connection_abcd overwrites entries.
 */
public anywheresoftware.b4a.objects.collections.Map _tempmap = null;
/**
 * Humidity text per page, keyed and filled like _tempmap.
 */
public anywheresoftware.b4a.objects.collections.Map _humidmap = null;
public com.garbelio.iot2dehghan.main _mainform = null;
public com.garbelio.iot2dehghan.func _functions = null;
public com.garbelio.iot2dehghan.actsetcameraset _camerasetscreen = null;
public com.garbelio.iot2dehghan.actiphone _iphonescreen = null;
public com.garbelio.iot2dehghan.serco _service = null;
public com.garbelio.iot2dehghan.menu _menuscreen = null;
public com.garbelio.iot2dehghan.actcontrol _controlscreen = null;
public com.garbelio.iot2dehghan.actcamera _camerascreen = null;
public com.garbelio.iot2dehghan.actlogiphone _logiphonescreen = null;
public com.garbelio.iot2dehghan.actscan _scanscreen = null;
public com.garbelio.iot2dehghan.actscenario _scenarioscreen = null;
public com.garbelio.iot2dehghan.actsecuritynoti _securitynotiscreen = null;
public com.garbelio.iot2dehghan.actsetapppassword _setapppasswordscreen = null;
public com.garbelio.iot2dehghan.actsetcamera _setcamerascreen = null;
public com.garbelio.iot2dehghan.actsetchaccess _setchaccessscreen = null;
public com.garbelio.iot2dehghan.actsetchwifi _setchwifiscreen = null;
public com.garbelio.iot2dehghan.actsetconnect _setconnectscreen = null;
public com.garbelio.iot2dehghan.actsetiphone _setiphonescreen = null;
public com.garbelio.iot2dehghan.actsetiphoneset _setiphonesetscreen = null;
public com.garbelio.iot2dehghan.actsetmedia _setmediascreen = null;
public com.garbelio.iot2dehghan.actsetnotific _setnotificscreen = null;
public com.garbelio.iot2dehghan.actsetsound _setsoundscreen = null;
public com.garbelio.iot2dehghan.actuplodemp _uploadscreen1 = null;
public com.garbelio.iot2dehghan.actuplodemp4 _uploadscreen4 = null;
public com.garbelio.iot2dehghan.actusers _usersscreen = null;
public com.garbelio.iot2dehghan.firebasemessaging _firebasemessaging = null;
public com.garbelio.iot2dehghan.playclick _playclick = null;
public com.garbelio.iot2dehghan.serrisivesms _serrisivesms = null;
public com.garbelio.iot2dehghan.service_upload _service_upload = null;
public com.garbelio.iot2dehghan.setting _setting = null;
public com.garbelio.iot2dehghan.setting2 _setting2 = null;
public com.garbelio.iot2dehghan.starter _starter = null;
public com.garbelio.iot2dehghan.urls _urls = null;

/**
 * Only creates wrappers here; the List and both Maps stay uninitialized until _setuppage calls
 * Initialize on them, and _pagenumber starts at 1.
 */
public String  _class_globals() throws Exception{
_selection = "";
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_rowcount = (int) (0);
_itemheight = (int) (0);
_pagenumber = (int) (1);
_db = new com.garbelio.iot2dehghan.dbclass();
_items = new anywheresoftware.b4a.objects.collections.List();
_pagepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_tempmap = new anywheresoftware.b4a.objects.collections.Map();
_humidmap = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Sends the command built from the current _pagenumber and _selection to serco's sendWifiGprs,
 * passing this instance as the second argument.
 */
public String  _sendgprs() throws Exception{
Common.CallSubNew3(ba,(Object)(serco.getObject()),"sendWifiGprs",(Object)(_buildcommand()),(Object)(this));
return "";
}
/**
 * Parses one device message into a per-page reading. Example with unit code "U7": "$CFU73T24.5#"
 * loses every "#", then "$CFU7", leaving "3T24.5", so val1 is "3", val2 is "T", val3 is "24.5",
 * and _tempmap gets "3" -> "24.5". A message under two characters after stripping throws from
 * substring, and the catch below logs it.
 */
public String  _connection_abcd(String _message,String _ip) throws Exception{
String _val1 = "";
String _val2 = "";
String _val3 = "";
try {
anywheresoftware.b4a.keywords.Common.LogImpl("291553796",_message,anywheresoftware.b4a.keywords.Common.Colors.Blue);
// Each replace removes every occurrence, not just a leading prefix; both the "$CF" and "@CF" forms
// are stripped for the current actcontrol._unitcode.
_message = _message.replace("#","").replace("$CF"+actcontrol._unitcode,"").replace("@CF"+actcontrol._unitcode,"");
// Messages ending in "R" are dropped after stripping and before any parsing, so they change no map
// and schedule no refresh.
if (_message.endsWith("R")) { 
return "";
 }
 // key, type (T = temperature, H = humidity) and value
_val1 = _message.substring((int) (0),(int) (1));
_val2 = _message.substring((int) (1),(int) (2));
// The value is everything after the type character, stored as text without any numeric check.
_val3 = _message.substring((int) (2));
anywheresoftware.b4a.keywords.Common.LogImpl("291553808","val1: "+_val1,0);
anywheresoftware.b4a.keywords.Common.LogImpl("291553809","val2: "+_val2,0);
anywheresoftware.b4a.keywords.Common.LogImpl("291553810","val3: "+_val3,0);
// A type other than "T" or "H" updates neither map, yet ref2 is still scheduled below.
if (_val2.equals("T")) { 
_tempmap.Put((Object)(_val1),(Object)(_val3));
 }else if(_val2.equals("H")) { 
_humidmap.Put((Object)(_val1),(Object)(_val3));
 }
// Deferred so the re-bind runs after this event returns; ref2 does not scroll, so the user stays
// on the current page while its readouts refresh.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,this,"ref2");
 } 
       catch (Exception e15) {
			// The failure is recorded as the BA's last exception and logged, and the method still
			// returns "" so the caller sees no error.
			ba.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("291553821",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
return "";
}
/**
 * Defers the confirmation dialog through CallSubDelayed, which reaches _sendpansms through the
 * "SENDPANSMS" branch of callSub.
 */
public String  _connection_callsms() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,this,"sendPanSMS");
return "";
}
/**
 * Passes the code unchanged to actcontrol's ColorLab sub.
 */
public String  _connection_colorlab(int _code) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(actcontrol.getObject()),"ColorLab",(Object)(_code));
return "";
}
/**
 * _which is the 0-based index of the chosen name, so the third name (_which 2) scrolls to position
 * 2 and sets _pagenumber to 3. The scroll is deferred, so the "rwc" request below goes out before
 * the recycler moves.
 */
public String  _dialog_lab_off_itemselected(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,int _which,String _text) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,this,"smooth",_which);
_pagenumber = (int) (_which+1);
_sendrwc();
return "";
}
/**
 * The dialog is dismissed on any button; only the positive action asks serco to run send2SMS.
 */
public String  _dilsms_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
_dialog.Dismiss();
if (_action.equals(de.amberhome.materialdialogs.MaterialDialogWrapper.ACTION_POSITIVE)) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(serco.getObject()),"send2SMS");
 }
return "";
}

/**
 * Sub names are matched in upper case, and SMOOTH reads args[0] as a Number. Any name not listed
 * returns SubNotFound, so a new sub called by name through CallSubDelayed has to be added here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "REF"))
	return _ref();
if (BA.fastSubCompare(sub, "REF2"))
	return _ref2();
if (BA.fastSubCompare(sub, "SENDPANSMS"))
	return _sendpansms();
if (BA.fastSubCompare(sub, "SMOOTH"))
	return _smooth(((Number)args[0]).intValue());
return BA.SubDelegator.SubNotFound;
}
/**
 * Must run before any other method, since every call below uses ba.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Each label click stores its one-character code in _selection and sends the command at once.
 * The code is the one whose name the label shows (dbclass._getnameremote: 6 is 34°C, 7-9 and A are 26-32°C).
 */
public String  _lab18_click() throws Exception{
_selection = "2";
_sendgprs();
return "";
}
public String  _lab20_click() throws Exception{
_selection = "3";
_sendgprs();
return "";
}
public String  _lab22_click() throws Exception{
_selection = "4";
_sendgprs();
return "";
}
public String  _lab24_click() throws Exception{
_selection = "5";
_sendgprs();
return "";
}
public String  _lab26_click() throws Exception{
_selection = "7";
_sendgprs();
return "";
}
public String  _lab28_click() throws Exception{
_selection = "8";
_sendgprs();
return "";
}
public String  _lab30_click() throws Exception{
_selection = "9";
_sendgprs();
return "";
}
public String  _lab32_click() throws Exception{
_selection = "A";
_sendgprs();
return "";
}
/**
 * Builds a list dialog of the page names in _items; the "Dialog_lab_off" event prefix routes the
 * chosen item to _dialog_lab_off_itemselected, which jumps to that page.
 */
public String  _labnum_click() throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialog_lab_off = null;
_dialog_lab_off = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_dialog_lab_off.Initialize(ba,"Dialog_lab_off");
_dialog_lab_off.PositiveText(BA.ObjectToCharSequence("")).Title(BA.ObjectToCharSequence("Select Thermostat")).TitleGravity(de.amberhome.materialdialogs.MaterialDialogBuilderWrapper.GRAVITY_CENTER).ItemsColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dialog_lab_off.Items((CharSequence[]) func._listtoarray(ba,_items));
_dialog_lab_off.Typeface((android.graphics.Typeface)(main._apptypeface.getObject()),(android.graphics.Typeface)(main._apptypeface.getObject()));
_dialog_lab_off.ItemsCallback();
_dialog_lab_off.ItemsGravity(de.amberhome.materialdialogs.MaterialDialogBuilderWrapper.GRAVITY_START);
_dialog_lab_off.Show();
return "";
}
/**
 * Like the other label handlers, this sends at once for whatever _pagenumber was last set by a
 * page change, a dialog choice or loaditems.
 */
public String  _laboff_click() throws Exception{
_selection = "0";
_sendgprs();
return "";
}
/**
 * Code "1" belongs to the first child label, which onbindviewholder binds to the stored name with
 * key suffix "1".
 */
public String  _labonc_click() throws Exception{
_selection = "1";
_sendgprs();
return "";
}
/**
 * Code "6" belongs to the tenth child label, at the bottom of the right column, which
 * onbindviewholder binds to the name with key suffix "6".
 */
public String  _labonh_click() throws Exception{
_selection = "6";
_sendgprs();
return "";
}
/**
 * Order matters here: the database is opened and the collections initialized before loaditems
 * reads and clears them, and _rowcount and _itemheight are computed before the recycler is built
 * and starts creating view holders that use them.
 */
public String  _setuppage(anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
Amir_RecyclerView _rv = null;
_pagepanel = _panel;
_db._initialize(ba);
_db._opendatabase();
_items.Initialize();
// Registers this instance as the receiver of serco's callbacks, so device replies arrive at
// _connection_abcd.
serco._eventtarget = this;
actcontrol._viewmode = (int) (8);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(actcontrol.getObject()),"showRecyclerView");
_panel.setTop((int) (0));
_panel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_panel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba));
_selection = "";
// Splits the panel height, less 40dip, into 5.5 shares for the five labels in each side column.
// Example at density 1 with a 700 px panel: (700 - 40) / 5.5 = 120.
_rowcount = (int) ((_panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)))/(double)5.5);
// Sizes the six middle-column views to fit beside five side labels: 120 * 5 / 6 - 1 = 99. Six
// views of 99 px with five 5 px gaps take 619 px, against 620 px for the five side labels and four
// gaps.
_itemheight = (int) ((_rowcount*5)/(double)6-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The maps must be initialized here because loaditems calls Clear on them; the list is
// re-initialized, but loaditems replaces _items with the list that dbclass returns.
_items.Initialize();
_tempmap.Initialize();
_humidmap.Initialize();
_rv = new Amir_RecyclerView();
// The "RecyclerViewPager" event prefix is what wires the getitemcount, oncreateviewholder,
// onbindviewholder and onpagechanging handlers below to this horizontal, snapping pager.
_rv.Initializer(ba,"RecyclerViewPager").ViewPager().SmoothScrollbarEnabled(anywheresoftware.b4a.keywords.Common.True).StackFromEnd(anywheresoftware.b4a.keywords.Common.False).SnapMode((int) (3)).Horizontal().Build();
// The pager fills the panel's full width and its full current height.
_panel.AddView((android.view.View)(_rv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_panel.getHeight());
_rv.DefaultAdapter();
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(serco.getObject()),"mode");
// Sets the activity title, passing serco._linkmode along with it.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(actcontrol.getObject()),"TextTitle","Split Control",(Object)(serco._linkmode));
// Loads the page names, seeds the readings, requests page 1 and schedules a refresh.
_loaditems();
anywheresoftware.b4a.keywords.Common.LogImpl("291160614",BA.ObjectToString(_tempmap),(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("291160615",BA.ObjectToString(_humidmap),(int) (0));
return "";
}
/**
 * Takes back the serco callbacks when the screen is shown again, then reloads, which also returns
 * the view to page 1.
 */
public String  _onhiddenchanged() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("291029506","FragSplit_onHiddenChanged",0);
serco._eventtarget = this;
_loaditems();
return "";
}
/**
 * Only the back key is handled; it asks actcontrol to run show_hide_frag with argument 1, and
 * other keys are ignored.
 */
public String  _handlekey(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(actcontrol.getObject()),"show_hide_frag",(Object)(1));
 }
return "";
}
/**
 * Gives a setting label its centered bold style and its rounded borders. The text set here lasts
 * only until onbindviewholder replaces it with the stored name right after styling.
 */
public String  _stylelabel(anywheresoftware.b4a.objects.LabelWrapper _label,String _text) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvw = null;
_label.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_label.setText(BA.ObjectToCharSequence(_text));
_label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(main._apptypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_label.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))});
_label.setTextSize((float) (14));
// A fresh view wrapper is made for each func call; the first call draws the normal rounded border,
// and the second sets the pressed-state look.
_cvw = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_label.getObject()));
func._color_border1(ba,_cvw,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (1),(int) (0xff292c31));
_cvw = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_label.getObject()));
func._color_border_pressed(ba,_cvw,anywheresoftware.b4a.keywords.Common.Colors.White,(int) (0x99afafaf),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (1),(int) (0xff292c31));
return "";
}
/**
 * The page count is the size of _items, so a unit with no stored names shows no pages.
 */
public int  _recyclerviewpager_getitemcount() throws Exception{
return _items.getSize();
}
/**
 * Fills one page from the 0-based position: the ten setting labels get stored names, the middle
 * column gets the readings from _tempmap and _humidmap, and the name label gets _items at the
 * position. It then resizes the base panel and the holder to fit the label stack.
 */
public String  _recyclerviewpager_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _vh,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.LabelWrapper _n16 = null;
anywheresoftware.b4a.objects.LabelWrapper _n18 = null;
anywheresoftware.b4a.objects.LabelWrapper _n20 = null;
anywheresoftware.b4a.objects.LabelWrapper _n22 = null;
anywheresoftware.b4a.objects.LabelWrapper _n24 = null;
anywheresoftware.b4a.objects.LabelWrapper _n26 = null;
anywheresoftware.b4a.objects.LabelWrapper _n28 = null;
anywheresoftware.b4a.objects.LabelWrapper _n30 = null;
anywheresoftware.b4a.objects.LabelWrapper _n32 = null;
anywheresoftware.b4a.objects.LabelWrapper _n34 = null;
anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
anywheresoftware.b4a.objects.LabelWrapper _temp = null;
anywheresoftware.b4a.objects.LabelWrapper _tempop = null;
anywheresoftware.b4a.objects.LabelWrapper _humidity = null;
anywheresoftware.b4a.objects.LabelWrapper _humidityop = null;
anywheresoftware.b4a.objects.LabelWrapper _lab_off = null;
anywheresoftware.b4a.objects.LabelWrapper _labnum = null;
// Children are fetched by index in the order oncreateviewholder added them, so the local names
// here follow child position, not the names used there. For example, child 2 is created as _n20
// with the Lab18 handler (code "2") and bound here as _n18 with key suffix "2", and child 10 is
// created as _n18 with LabOnh (code "6") and bound here as _n34 with suffix "6".
_panel = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_vh.GetView((int) (0)).getObject())));
_n16 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_vh.GetView((int) (1)).getObject())));
_n18 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_vh.GetView((int) (2)).getObject())));
_n20 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_vh.GetView((int) (3)).getObject())));
_n22 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_vh.GetView((int) (4)).getObject())));
_n24 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_vh.GetView((int) (5)).getObject())));
_n26 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_vh.GetView((int) (6)).getObject())));
_n28 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_vh.GetView((int) (7)).getObject())));
_n30 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_vh.GetView((int) (8)).getObject())));
_n32 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_vh.GetView((int) (9)).getObject())));
_n34 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_vh.GetView((int) (10)).getObject())));
_panel2 = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_vh.GetView((int) (11)).getObject())));
_temp = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_vh.GetView((int) (12)).getObject())));
_tempop = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_vh.GetView((int) (13)).getObject())));
_humidity = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_vh.GetView((int) (14)).getObject())));
_humidityop = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_vh.GetView((int) (15)).getObject())));
_lab_off = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_vh.GetView((int) (16)).getObject())));
_labnum = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_vh.GetView((int) (17)).getObject())));
// These temperature captions are overwritten by the stored-name setText calls that follow.
_stylelabel(_n16,"16\u00b0C");
_stylelabel(_n18,"18\u00b0C");
_stylelabel(_n20,"20\u00b0C");
_stylelabel(_n22,"22\u00b0C");
_stylelabel(_n24,"24\u00b0C");
_stylelabel(_n26,"26\u00b0C");
_stylelabel(_n28,"28\u00b0C");
_stylelabel(_n30,"30\u00b0C");
_stylelabel(_n32,"32\u00b0C");
_stylelabel(_n34,"34\u00b0C");
// Stored labels are keyed by actcontrol._unitcode, the 1-based page number and one code character.
// Example: position 2 with code "5" loads address + "35".
_n18.setText(BA.ObjectToCharSequence(_db._getnameremote(actcontrol._unitcode+BA.NumberToString((_position+1))+"2")));
_n20.setText(BA.ObjectToCharSequence(_db._getnameremote(actcontrol._unitcode+BA.NumberToString((_position+1))+"3")));
_n22.setText(BA.ObjectToCharSequence(_db._getnameremote(actcontrol._unitcode+BA.NumberToString((_position+1))+"4")));
_n24.setText(BA.ObjectToCharSequence(_db._getnameremote(actcontrol._unitcode+BA.NumberToString((_position+1))+"5")));
_n16.setText(BA.ObjectToCharSequence(_db._getnameremote(actcontrol._unitcode+BA.NumberToString((_position+1))+"1")));
_n34.setText(BA.ObjectToCharSequence(_db._getnameremote(actcontrol._unitcode+BA.NumberToString((_position+1))+"6")));
_n26.setText(BA.ObjectToCharSequence(_db._getnameremote(actcontrol._unitcode+BA.NumberToString((_position+1))+"7")));
_n28.setText(BA.ObjectToCharSequence(_db._getnameremote(actcontrol._unitcode+BA.NumberToString((_position+1))+"8")));
_n30.setText(BA.ObjectToCharSequence(_db._getnameremote(actcontrol._unitcode+BA.NumberToString((_position+1))+"9")));
_n32.setText(BA.ObjectToCharSequence(_db._getnameremote(actcontrol._unitcode+BA.NumberToString((_position+1))+"A")));
_temp.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_temp.setText(BA.ObjectToCharSequence("Temp"));
_temp.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_temp.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(main._apptypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_temp.setTextSize((float) (17));
_humidity.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_humidity.setText(BA.ObjectToCharSequence("Humidity"));
_humidity.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_humidity.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(main._apptypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_humidity.setTextSize((float) (17));
_tempop.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
// The lookup key is the address of the 1-based page, while _connection_abcd stores under the first
// character of a message, so a device reading shows here only when that character equals this
// address.
_tempop.setText(BA.ObjectToCharSequence(BA.ObjectToString(_tempmap.Get((Object)(func._indextoaddress(ba,BA.NumberToString((_position+1))))))+"\u00b0C"));
_tempop.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_tempop.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(main._apptypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_tempop.setTextSize((float) (18));
_humidityop.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
// Humidity is shown as stored, with no unit appended.
_humidityop.setText(BA.ObjectToCharSequence(_humidmap.Get((Object)(func._indextoaddress(ba,BA.NumberToString((_position+1)))))));
_humidityop.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_humidityop.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(main._apptypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_humidityop.setTextSize((float) (18));
_lab_off.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lab_off.setText(BA.ObjectToCharSequence("Off"));
_lab_off.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lab_off.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(main._apptypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_lab_off.setTextSize((float) (17));
// The Off label gets only a pressed-state highlight, with no border.
func._color_pressed(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lab_off.getObject())),anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0x99afafaf),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_labnum.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
// The bottom label shows this page's name, the same text listed in the LabNum dialog.
_labnum.setText(BA.ObjectToCharSequence(_items.Get(_position)));
_labnum.setPadding(new int[]{(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))});
_labnum.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labnum.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(main._apptypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_labnum.setTextSize((float) (18));
func._color_border1(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panel.getObject())),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)),(int) (2),anywheresoftware.b4a.keywords.Common.Colors.Black);
func._color_border1(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panel2.getObject())),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)),(int) (1),anywheresoftware.b4a.keywords.Common.Colors.Black);
// The base panel is stretched to 10dip past the bottom of child 10, the last right-column label.
// Example with _rowcount 120 at density 1: right-column tops are 14, 139, 264, 389 and 514, so the
// bottom is 634 and the base height is 644.
_panel.setHeight(_n34.getTop()+_n34.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// The middle frame ends 10dip above that bottom; in the same example its height is 624.
_panel2.setHeight(_n34.getTop()+_n34.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_vh.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
// The holder height becomes the base top (4dip) plus its height, 648 in the example, so the page
// fits the drawn frame.
_vh.setHeight(_panel.getTop()+_panel.getHeight());
return "";
}
/**
 * Builds one page's view tree. The add order below fixes the child indices that onbindviewholder
 * reads, and the event names given to Initialize decide which code each label sends. It reads
 * _rowcount and _itemheight, so it relies on _setuppage having computed them.
 */
public String  _recyclerviewpager_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _vh, int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _base = null;
anywheresoftware.b4a.objects.LabelWrapper _n16 = null;
anywheresoftware.b4a.objects.LabelWrapper _n18 = null;
anywheresoftware.b4a.objects.LabelWrapper _n20 = null;
anywheresoftware.b4a.objects.LabelWrapper _n22 = null;
anywheresoftware.b4a.objects.LabelWrapper _n24 = null;
anywheresoftware.b4a.objects.LabelWrapper _n26 = null;
anywheresoftware.b4a.objects.LabelWrapper _n28 = null;
anywheresoftware.b4a.objects.LabelWrapper _n30 = null;
anywheresoftware.b4a.objects.LabelWrapper _n32 = null;
anywheresoftware.b4a.objects.LabelWrapper _n34 = null;
anywheresoftware.b4a.objects.LabelWrapper _labon = null;
anywheresoftware.b4a.objects.LabelWrapper _humidity = null;
anywheresoftware.b4a.objects.LabelWrapper _tempop = null;
anywheresoftware.b4a.objects.LabelWrapper _humidityop = null;
anywheresoftware.b4a.objects.PanelWrapper _pan2 = null;
anywheresoftware.b4a.objects.LabelWrapper _laboff = null;
anywheresoftware.b4a.objects.LabelWrapper _labnum = null;
_base = new anywheresoftware.b4a.objects.PanelWrapper();
_n16 = new anywheresoftware.b4a.objects.LabelWrapper();
_n18 = new anywheresoftware.b4a.objects.LabelWrapper();
_n20 = new anywheresoftware.b4a.objects.LabelWrapper();
_n22 = new anywheresoftware.b4a.objects.LabelWrapper();
_n24 = new anywheresoftware.b4a.objects.LabelWrapper();
_n26 = new anywheresoftware.b4a.objects.LabelWrapper();
_n28 = new anywheresoftware.b4a.objects.LabelWrapper();
_n30 = new anywheresoftware.b4a.objects.LabelWrapper();
_n32 = new anywheresoftware.b4a.objects.LabelWrapper();
_n34 = new anywheresoftware.b4a.objects.LabelWrapper();
_labon = new anywheresoftware.b4a.objects.LabelWrapper();
_humidity = new anywheresoftware.b4a.objects.LabelWrapper();
_tempop = new anywheresoftware.b4a.objects.LabelWrapper();
_humidityop = new anywheresoftware.b4a.objects.LabelWrapper();
_pan2 = new anywheresoftware.b4a.objects.PanelWrapper();
_laboff = new anywheresoftware.b4a.objects.LabelWrapper();
_labnum = new anywheresoftware.b4a.objects.LabelWrapper();
_base.Initialize(ba,"");
_n16.Initialize(ba,"LabOnc");
_n18.Initialize(ba,"LabOnh");
_n20.Initialize(ba,"Lab18");
_n22.Initialize(ba,"Lab20");
_n24.Initialize(ba,"Lab22");
_n26.Initialize(ba,"Lab24");
_n28.Initialize(ba,"Lab26");
_n30.Initialize(ba,"Lab28");
_n32.Initialize(ba,"Lab30");
_n34.Initialize(ba,"Lab32");
_labon.Initialize(ba,"");
_tempop.Initialize(ba,"");
_humidity.Initialize(ba,"");
_humidityop.Initialize(ba,"");
_pan2.Initialize(ba,"");
_laboff.Initialize(ba,"LabOff");
_labnum.Initialize(ba,"LabNum");
// The 50dip height is only a starting size; onbindviewholder resizes this base panel to the label
// stack.
_vh.AddView((android.view.View)(_base.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
 // left column
_vh.AddView((android.view.View)(_n16.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),_rowcount);
_vh.AddView((android.view.View)(_n20.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba),_n16.getTop()+_n16.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),_rowcount);
_vh.AddView((android.view.View)(_n22.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba),_n20.getTop()+_n20.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),_rowcount);
_vh.AddView((android.view.View)(_n24.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba),_n22.getTop()+_n22.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),_rowcount);
_vh.AddView((android.view.View)(_n26.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba),_n24.getTop()+_n24.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),_rowcount);
 // right column
_vh.AddView((android.view.View)(_n28.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),_rowcount);
_vh.AddView((android.view.View)(_n30.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),ba),_n28.getTop()+_n28.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),_rowcount);
_vh.AddView((android.view.View)(_n32.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),ba),_n30.getTop()+_n30.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),_rowcount);
_vh.AddView((android.view.View)(_n34.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),ba),_n32.getTop()+_n32.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),_rowcount);
_vh.AddView((android.view.View)(_n18.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),ba),_n34.getTop()+_n34.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),ba),_rowcount);
 // middle column
_vh.AddView((android.view.View)(_pan2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),ba),_itemheight);
_vh.AddView((android.view.View)(_labon.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),ba),_itemheight);
_vh.AddView((android.view.View)(_tempop.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),ba),_labon.getTop()+_labon.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),ba),_itemheight);
_vh.AddView((android.view.View)(_humidity.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),ba),_tempop.getTop()+_tempop.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),ba),_itemheight);
_vh.AddView((android.view.View)(_humidityop.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),ba),_humidity.getTop()+_humidity.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),ba),_itemheight);
_vh.AddView((android.view.View)(_laboff.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),ba),_humidityop.getTop()+_humidityop.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),ba),_itemheight);
// The page-name label sits last, below Off, and its tap handler opens the page-choice dialog.
_vh.AddView((android.view.View)(_labnum.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),ba),_laboff.getTop()+_laboff.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),ba),_itemheight);
return "";
}
/**
 * Clamps an out-of-range target before using it: -1 becomes 0, and a target equal to the item
 * count becomes the last index. With three pages, a target of 3 becomes 2, so _pagenumber is 3 and
 * the "rwc" request asks for page 3.
 */
public String  _recyclerviewpager_onpagechanging(int _from,int _to) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("291488258",BA.NumberToString(_to),0);
if ((_to==-1)) { 
_to = (int) (0);
 }else if((_to==_items.getSize())) { 
_to = (int) (_items.getSize()-1);
 }
_pagenumber = (int) (_to+1);
_sendrwc();
return "";
}
/**
 * Used after loaditems, which resets to page 1, so it also returns the pager to position 0; only
 * the first recycler found under _pagepanel is touched.
 */
public String  _ref() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
Amir_RecyclerView _rv = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
 // refresh the first recycler view found in the page and scroll it back to the start
group1 = _pagepanel.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_cv.setObject((android.view.View)(group1.Get(index1)));
index1++;
if (_cv.getObjectOrNull() instanceof androidx.recyclerview.widget.RecyclerView) { 
_rv = (Amir_RecyclerView) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Amir_RecyclerView(), (androidx.recyclerview.widget.RecyclerView)(_cv.getObject()));
_rv.getAdapter2().NotifyDataSetChanged();
_rv.getAdapter2().NotifyItemRemoved((int) (0));
_rv.ScrollToPosition((int) (0));
break;
 }
 }
return "";
}
/**
 * Same search and adapter notification as ref without the scroll, so a reading update re-binds the
 * visible page without moving away from it.
 */
public String  _ref2() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
Amir_RecyclerView _rv = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group1 = _pagepanel.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_cv.setObject((android.view.View)(group1.Get(index1)));
index1++;
if (_cv.getObjectOrNull() instanceof androidx.recyclerview.widget.RecyclerView) { 
_rv = (Amir_RecyclerView) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Amir_RecyclerView(), (androidx.recyclerview.widget.RecyclerView)(_cv.getObject()));
_rv.getAdapter2().NotifyDataSetChanged();
_rv.getAdapter2().NotifyItemRemoved((int) (0));
break;
 }
 }
return "";
}
/**
 * Asks the device for the current page's state. With command prefix p, unit code u and page 2, the
 * string is "rwc" + p + u + "##2##1#".
 */
public String  _sendrwc() throws Exception{
String _strg = "";
_strg = "rwc"+actcontrol._commandprefix+actcontrol._unitcode+"##"+BA.NumberToString(_pagenumber)+"##1#";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(serco.getObject()),"sendWifiGprs",(Object)(_strg),(Object)(this));
return "";
}
/**
 * Combines the unit code, the address of the 1-based page, the command prefix and the selected
 * code. The leading "$CF" plus unit code is the same prefix that _connection_abcd strips from
 * replies. With an empty _selection the command ends in the prefix followed by "#".
 */
public String  _buildcommand() throws Exception{
String _dialstring = "";
_dialstring = "$CF"+actcontrol._unitcode+func._indextoaddress(ba,BA.NumberToString(_pagenumber))+actcontrol._commandprefix+_selection+"#";
anywheresoftware.b4a.keywords.Common.LogImpl("293061125",_dialstring,0);
return _dialstring;
}
/**
 * The "dilSMS" event prefix routes the Yes or No press to _dilsms_buttonpressed, which acts only
 * on Yes.
 */
public String  _sendpansms() throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dilsms = null;
_dilsms = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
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
_dilsms.ContentGravity(de.amberhome.materialdialogs.MaterialDialogBuilderWrapper.GRAVITY_START);
_dilsms.TitleGravity(de.amberhome.materialdialogs.MaterialDialogBuilderWrapper.GRAVITY_START);
_dilsms.ButtonsGravity(de.amberhome.materialdialogs.MaterialDialogBuilderWrapper.GRAVITY_START);
_dilsms.Show();
return "";
}
/**
 * Reached through callSub from the deferred call in the dialog handler; it moves the first
 * recycler under _pagepanel to the 0-based position and stops searching.
 */
public String  _smooth(int _position) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
Amir_RecyclerView _rv = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group2 = _pagepanel.GetAllViewsRecursive();
index2 = 0;
groupLen2 = group2.getSize();
while (index2 < groupLen2) {
_cv.setObject((android.view.View)(group2.Get(index2)));
index2++;
if (_cv.getObjectOrNull() instanceof androidx.recyclerview.widget.RecyclerView) { 
_rv = (Amir_RecyclerView) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Amir_RecyclerView(), (androidx.recyclerview.widget.RecyclerView)(_cv.getObject()));
_rv.ScrollToPosition(_position);
break;
 }
 }
return "";
}
/**
 * Reloads the page names for the unit and, because the step is fixed at 1, seeds each 1-based page
 * address with 24 and 35. Example with three names: the addresses for "1", "2" and "3" get both
 * values; with no names the loop does not run. It then resets to page 1, requests that page and
 * schedules ref.
 */
public String  _loaditems() throws Exception{
int _i = 0;
// Re-registered here so that replies to the request sent below reach this instance.
serco._eventtarget = this;
_items = _db._getcontrolitemnames(BA.NumberToString(5),actcontrol._unitcode,"Splite");
_tempmap.Clear();
_humidmap.Clear();
 // placeholder readings until the device reports
{
final int step3 = 1;
final int limit3 = _items.getSize();
_i = (int) (1) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3)) ) {
_tempmap.Put((Object)(func._indextoaddress(ba,BA.NumberToString(_i))),(Object)(24));
_humidmap.Put((Object)(func._indextoaddress(ba,BA.NumberToString(_i))),(Object)(35));
 }
}
_pagenumber = (int) (1);
_sendrwc();
// Deferred so the adapter is re-notified after this call chain returns, once the new _items and
// seeded maps are in place.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,this,"ref");
return "";
}
}
