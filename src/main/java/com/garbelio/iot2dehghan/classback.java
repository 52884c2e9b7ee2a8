/*
 * Receives command strings from the gateway, works out which stored user each one belongs to,
 * opens that user's own SQLite database, and dispatches the command to handlers for security
 * modes, alarms, door and iPhone video tags, scenarios, NFC and password events, SIP calls and
 * database downloads. _processincoming is the entry point: it splits the response on ";;", sets
 * _lastcommand and _currentuser, and calls _opendatabase, which refills the room, scenario and
 * key-letter lists, before _processcommand. The handlers share _database and one _cursor field,
 * which each query overwrites. They check per-user settings and columns of this device's row, read
 * through _readdevicevalue. A matching event posts a notification, and video or alarm events also
 * switch the active user and start an activity. _initialize must run first, because it creates the
 * globals and initializes the lists and the SIP timer.
 */
package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

public class classback extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Static method table shared by every instance; the first instance to initialize fills it
	 * through loadHtSubs, and later instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// The sender is stored for the runtime, but no sub name is resolved here, so every call
		// reports SubNotFound.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
	/**
	 * Builds the BA context only once per instance and then runs _class_globals, so the wrapper
	 * fields exist before _initialize calls Initialize on them.
	 */
	private void innerInitialize(BA _ba) throws Exception{
		if (this.ba == null) {
		this.ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.garbelio.iot2dehghan.classback");
		if (htSubs == null) {
			this.ba.loadHtSubs(this.getClass());
			htSubs = this.ba.htSubs;
		}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", com.garbelio.iot2dehghan.classback.class).invoke(this, new Object[] {null});
		} else
			this.ba.raiseEvent2(null, true, "class_globals", false);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * First ";;"-separated field of the latest response; _handletagcommand reads it, and the door and
 * alarm paths copy it into starter._serverhost.
 */
public String _lastcommand = "";
/**
 * Ticks every 1000 ms under the event name "timersips". _handlesip enables it, and the first tick
 * disables it again, so it acts as a one-shot delay of about one second.
 */
public anywheresoftware.b4a.objects.Timer _timersips = null;
/**
 * _roomnames and _roompars are parallel: the entry at index i of one belongs to the entry at index
 * i of the other.
 */
public anywheresoftware.b4a.objects.collections.List _roomnames = null;
public anywheresoftware.b4a.objects.collections.List _roompars = null;
public anywheresoftware.b4a.sql.SQL _database = null;
/**
 * Single result set shared by every query in the class; each query replaces it, so a method must
 * finish reading before it calls another method that queries.
 */
public anywheresoftware.b4a.sql.SQL.ResultSetWrapper _cursor = null;
/**
 * _scenarionames and _keyletters are parallel 24-entry lists. For example, key letter "U" sits at
 * index 19, which is "After Sleep".
 */
public anywheresoftware.b4a.objects.collections.List _scenarionames = null;
public anywheresoftware.b4a.objects.collections.List _keyletters = null;
/**
 * User id taken from the "##"-separated allUser setting, not a position in that list; it is 0 when
 * a chip id matches no user.
 */
public int _currentuser = 0;
/**
 * Position of _currentuser inside allUser; _getusername uses it to pick the same position from
 * nameAllUser.
 */
public int _userindex = 0;
public com.garbelio.iot2dehghan.main _main = null;
public com.garbelio.iot2dehghan.func _functions = null;
public com.garbelio.iot2dehghan.actsetcameraset _camerasettingsactivity = null;
public com.garbelio.iot2dehghan.actiphone _iphoneactivity = null;
public com.garbelio.iot2dehghan.serco _sercomodule = null;
public com.garbelio.iot2dehghan.menu _menuactivity = null;
public com.garbelio.iot2dehghan.actcontrol _controlactivity = null;
public com.garbelio.iot2dehghan.actcamera _cameraactivity = null;
public com.garbelio.iot2dehghan.actlogiphone _logiphoneactivity = null;
public com.garbelio.iot2dehghan.actscan _scanactivity = null;
public com.garbelio.iot2dehghan.actscenario _scenarioactivity = null;
public com.garbelio.iot2dehghan.actsecuritynoti _securitynotiactivity = null;
public com.garbelio.iot2dehghan.actsetapppassword _setapppasswordactivity = null;
public com.garbelio.iot2dehghan.actsetcamera _setcameraactivity = null;
public com.garbelio.iot2dehghan.actsetchaccess _setchaccessactivity = null;
public com.garbelio.iot2dehghan.actsetchwifi _setchwifiactivity = null;
public com.garbelio.iot2dehghan.actsetconnect _setconnectactivity = null;
public com.garbelio.iot2dehghan.actsetiphone _setiphoneactivity = null;
public com.garbelio.iot2dehghan.actsetiphoneset _setiphonesetactivity = null;
public com.garbelio.iot2dehghan.actsetmedia _setmediaactivity = null;
public com.garbelio.iot2dehghan.actsetnotific _setnotificactivity = null;
public com.garbelio.iot2dehghan.actsetsound _setsoundactivity = null;
public com.garbelio.iot2dehghan.actuplodemp _uploadactivity = null;
public com.garbelio.iot2dehghan.actuplodemp4 _uploadmp4activity = null;
public com.garbelio.iot2dehghan.actusers _usersactivity = null;
public com.garbelio.iot2dehghan.firebasemessaging _firebasemessagingmodule = null;
public com.garbelio.iot2dehghan.playclick _playclickmodule = null;
public com.garbelio.iot2dehghan.serrisivesms _smsservice = null;
public com.garbelio.iot2dehghan.service_upload _service_upload = null;
public com.garbelio.iot2dehghan.setting _settingactivity = null;
public com.garbelio.iot2dehghan.setting2 _setting2module = null;
public com.garbelio.iot2dehghan.starter _starterservice = null;
public com.garbelio.iot2dehghan.urls _urlsmodule = null;

/**
 * Does nothing unless the checkbAuth setting (default 1) equals 1. The response is trimmed, CRLFs
 * are removed, and it is split on ";;". For example, "$SIP-12#;;CHIP7" gives _lastcommand
 * "$SIP-12#", and "CHIP7" is used to find the user. The method always returns "", and any
 * exception is logged rather than thrown.
 */
public String  _processincoming(String _response,boolean _force) throws Exception{
int _checkbauth = 0;
String[] _cmads = null;
int _whichuser = 0;
try {
// Settings are parsed through Double, so a value such as "1.0" still counts as 1; a non-numeric
// value throws and ends in the catch block.
_checkbauth = (int)(Double.parseDouble(func._getsettingordefault(getActivityBA(),"checkbAuth",BA.NumberToString(1))));
Common.LogImpl("278774278",_response+" || "+BA.NumberToString(_checkbauth)+" || "+BA.ObjectToString(main._mainready)+" || "+BA.ObjectToString(_force),Colors.Red);
if (_checkbauth==1) {
_response = _response.trim().replace(Common.CRLF,"");
_cmads = Regex.Split(";;",_response);
_lastcommand = _cmads[(int) (0)];
_currentuser = _finduserindex(_cmads);
_whichuser = (int)(Double.parseDouble(func._readsetting(getActivityBA(),"whichUser")));
Common.LogImpl("278774294","GO || "+BA.NumberToString(_currentuser)+" || "+BA.NumberToString(_whichuser),Colors.Red);
// Same user already shown and the main screen is ready: nothing to do
if (_currentuser==_whichuser && main._mainready && _force) {
// The skip only happens when _force is true; with _force false, the database is reopened and the
// command runs even for the same user.
return "";
}
Common.LogImpl("278774298","GO || ",Colors.Red);
// The user id is published before the database opens, so code reading current3Users already sees
// the new user.
func._putglobal(getActivityBA(),"current3Users",BA.NumberToString(_currentuser));
// Must come before _processcommand, because the handlers query _database and rely on the scenario
// lists that _loadrooms fills.
_opendatabase(_currentuser);
_processcommand(_cmads[(int) (0)]);
}
}
       catch (Exception e32) {
			ba.setLastException(e32);
Common.LogImpl("278774326",BA.ObjectToString(Common.LastException(getActivityBA())),0);
}
return "";
}
/**
 * With exactly two fields, the second field is compared against each user's IdChipId. The first
 * match returns that user id and sets _userindex; no match returns 0 and leaves _userindex
 * unchanged. Any other field count falls back to the stored whichUser. For example, allUser "3##7"
 * with chip "CHIP7" belonging to user 7 returns 7, with _userindex 1.
 */
public int  _finduserindex(String[] _cmads) throws Exception{
String[] _allusers = null;
int _i = 0;
int _u = 0;
_allusers = Regex.Split("##",func._readsetting(getActivityBA(),"allUser"));
if ((_cmads.length==2)) {
for (_i = 0; _i <= _allusers.length-1; _i++) {
if ((func._readusersetting(getActivityBA(),"IdChipId",_allusers[_i])).equals(_cmads[(int) (1)])) {
_u = (int)(Double.parseDouble(_allusers[_i]));
_userindex = _i;
return _u;
}
}
return 0;
}
// The whichUser fallback is returned even when it is absent from allUser; in that case _userindex
// keeps its previous value.
_u = (int)(Double.parseDouble(func._readsetting(getActivityBA(),"whichUser")));
for (_i = 0; _i <= _allusers.length-1; _i++) {
if (_u==Double.parseDouble(_allusers[_i])) {
_userindex = _i;
return _u;
}
}
return _u;
}
public boolean  _isfeatureenabled(String _key) throws Exception{
// A device column counts as disabled only when its value starts with "0;;". A missing device row
// reads as "1;;", so the feature is enabled.
return !_readdevicevalue(_key).startsWith("0;;");
}
public String  _switchuser() throws Exception{
// The values are compared as strings; the serco service is stopped only when the stored user
// differs from the one just matched.
if ((func._readsetting(getActivityBA(),"whichUser")).equals(BA.NumberToString(_currentuser)) == false) {
Common.StopService(ba,(Object)(serco.getObject()));
}
func._putglobal(getActivityBA(),"whichUser",BA.NumberToString(_currentuser));
return "";
}
/**
 * Creates fresh wrapper objects; the lists and the timer still need the Initialize calls in
 * _initialize before use.
 */
public String  _class_globals() throws Exception{
_lastcommand = "";
_timersips = new anywheresoftware.b4a.objects.Timer();
_roomnames = new anywheresoftware.b4a.objects.collections.List();
_roompars = new anywheresoftware.b4a.objects.collections.List();
_database = new anywheresoftware.b4a.sql.SQL();
_cursor = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_scenarionames = new anywheresoftware.b4a.objects.collections.List();
_keyletters = new anywheresoftware.b4a.objects.collections.List();
_currentuser = 0;
_userindex = 0;
return "";
}
/**
 * Type 1 opens actiphone when tapped; any other type opens actsecuritynoti. Both use the "LOW"
 * channel setting and notification id 1, whereas _notifymain uses id 2.
 */
public String  _notifyalarm(String _text,int _type) throws Exception{
com.garbelio.iot2dehghan.nb6 _builder = null;
CanvasWrapper.BitmapWrapper _icon = null;
_icon = new CanvasWrapper.BitmapWrapper();
// The app icon in the assets folder, scaled to 24x24 dip, serves as the small icon.
_icon = Common.LoadBitmapResize(File.getDirAssets(),"icon.png",Common.DipToCurrent(24),Common.DipToCurrent(24),false);
_builder = new com.garbelio.iot2dehghan.nb6();
_builder._initialize(ba,"default",B4AApplication.getLabelName(),"LOW")._smallicon(_icon);
_builder._setdefaults(false,false,false);
if (_type==1) {
_builder._build(_text,"User: "+_getusername(),"tag",actiphone.getObject()).Notify((int) (1));
}else {
_builder._build(_text,"User: "+_getusername(),"tag",actsecuritynoti.getObject()).Notify((int) (1));
}
return "";
}
/**
 * Builds a notification that opens main, with the "DEFAULT" setting, tag "mtag" and id 2, so
 * main-screen notices use an id separate from alarms.
 */
public String  _notifymain(String _text) throws Exception{
com.garbelio.iot2dehghan.nb6 _builder = null;
CanvasWrapper.BitmapWrapper _icon = null;
_icon = new CanvasWrapper.BitmapWrapper();
_icon = Common.LoadBitmapResize(File.getDirAssets(),"icon.png",Common.DipToCurrent(24),Common.DipToCurrent(24),false);
_builder = new com.garbelio.iot2dehghan.nb6();
_builder._initialize(ba,"default",B4AApplication.getLabelName(),"DEFAULT")._smallicon(_icon);
_builder._setdefaults(false,false,false);
_builder._build(_text,"User: "+_getusername(),"mtag",main.getObject()).Notify((int) (2));
return "";
}
/**
 * All four lists are cleared first, so repeated calls rebuild them instead of appending. Rooms
 * come from rooms_sel ordered by position. An empty table falls back to 26 default names paired
 * with the letters A to Z. The scenario and key-letter lists are always refilled with the same 24
 * entries.
 */
public String  _loadrooms() throws Exception{
String[] _letters = null;
_roomnames.Clear();
_roompars.Clear();
_scenarionames.Clear();
_keyletters.Clear();
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _database.ExecQuery("SELECT pars,name FROM rooms_sel order by position asc"));
if (_cursor.getRowCount()>0) {
for (int i = 0; i <= _cursor.getRowCount()-1; i++) {
// Each row adds a name and its pars at the same index, which keeps the two room lists aligned.
_cursor.setPosition(i);
_roomnames.Add((Object)(_cursor.GetString("name")));
_roompars.Add((Object)(_cursor.GetString("pars")));
}
}else {
// Default rooms when the database has none
_letters = new String[]{"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
_roomnames.AddAll(Common.ArrayToList(new String[]{"Living room","Diningroom","Bedroom1","Bedroom2","Bedroom3","Bedroom4","Kitchen","Bathroom1","Bathroom2","Toilet1","Toilet2","Toilet3","Balcony1","Balcony2","Parking1","Parking2","Roofgarden","Corridor","Frontyard","Backyard","Bar","Stayway","Patio","Freeplace","Lobby","Tvroom"}));
_roompars.AddAll(Common.ArrayToList(_letters));
}
_scenarionames.AddAll(Common.ArrayToList(new String[]{"My Favorite","Exit","Enter","Prepare","Travel","Sleep","Wake up","Guest","Cinema","Eat","Party","Relaxation","Game","Study","Educate","Kid","Music","Television","Sport","After Sleep","Pre Enter","House Work","Holiday","Security & Exit"}));
_keyletters.AddAll(Common.ArrayToList(new String[]{"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","U","V","a","b","W"}));
_cursor.Close();
return "";
}
/**
 * innerInitialize has to run first, because it calls _class_globals, which creates the objects
 * initialized below.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_roomnames.Initialize();
_roompars.Initialize();
_scenarionames.Initialize();
_keyletters.Initialize();
_timersips.Initialize(this.ba,"timersips",1000L);
// The timer starts disabled; only a matching SIP command turns it on.
_timersips.setEnabled(false);
return "";
}
public String  _extractvalue(String _command1) throws Exception{
String _clean = _command1.trim().replace("#","").replace(Common.CRLF,"");
return Regex.Split(":",_clean)[1];
}
public String  _processcommand(String _command1) throws Exception{
// Each handler checks its own prefix, so all of them run for every command.
_handlesecurity(_command1);
// Takes no argument because it reads _lastcommand, which _processincoming set from the same first
// field.
_handletagcommand();
_handlesip(_command1);
// "finishDbs##<name>.db": the gateway put a database on its FTP; readserco downloads and imports it
if (_command1.startsWith("finishDbs##")) {
readserco _reader = new readserco();
_reader._initialize(ba);
// substring(11) drops the 11-character "finishDbs##" prefix and passes only the database name on.
_reader._download(_command1.substring(11));
}
return "";
}
/**
 * Opens camera.db in the internal folder, creating it if needed, and looks for a row with show=1
 * for the current user whose name equals the given tag. Both the cursor and the connection are
 * closed before either return.
 */
public boolean  _hasiphone(String _s) throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
_sql = new anywheresoftware.b4a.sql.SQL();
if (!_sql.IsInitialized()) {
_sql.Initialize(File.getDirInternal(),"camera.db",true);
}
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sql.ExecQuery2("SELECT id FROM iphone where karbar = ? and show=1 and name = ?",new String[]{BA.NumberToString(_currentuser),_s}));
if (_cursor.getRowCount()>0) {
_cursor.Close();
_sql.Close();
return true;
}
_cursor.Close();
_sql.Close();
return false;
}
/**
 * Returns the nam2e column of the first matching camera.db row, or "nothing" when no row matches;
 * callers treat "nothing" as no result.
 */
public String  _getiphonename(String _s) throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
_sql = new anywheresoftware.b4a.sql.SQL();
if (!_sql.IsInitialized()) {
_sql.Initialize(File.getDirInternal(),"camera.db",true);
}
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sql.ExecQuery2("SELECT nam2e FROM iphone where karbar = ? and show=1 and name = ?",new String[]{BA.NumberToString(_currentuser),_s}));
if (_cursor.getRowCount()>0) {
_cursor.setPosition((int) (0));
_s = _cursor.GetString("nam2e");
}else {
_s = "nothing";
}
_cursor.Close();
_sql.Close();
return _s;
}
/**
 * Does nothing when the user's checkPassNfc setting is -1 or the device's coding column starts
 * with "0;;". _isnfc selects the prefix-table parser or the positional parser, and a "nothing"
 * result posts no notification.
 */
public String  _handlenfc(String _command1,boolean _isnfc) throws Exception{
String _result = "";
if (func._readusersetting(getActivityBA(),"checkPassNfc",BA.NumberToString(_currentuser)).equals(BA.NumberToString(-1))) {
return "";
}
if (Common.Not(_isfeatureenabled("coding"))) {
return "";
}
if (_isnfc) {
_result = _parsenfc(_command1);
}else {
_result = _parsenfc2(_command1);
}
if (_result.equals("nothing")) {
return "";
}
_notifymain(_result);
return "";
}
public String  _parsenfc(String _command1) throws Exception{
anywheresoftware.b4a.objects.collections.List _iphonespass = null;
anywheresoftware.b4a.objects.collections.List _pass2 = null;
anywheresoftware.b4a.objects.collections.List _iphonletter = null;
int _i = 0;
String _result = "";
String _i2 = "";
String _i3 = "";
String _ew = "";
String _i4 = "";
String _i5 = "";
Common.LogImpl("280084993","NFcPasC: "+_command1,Colors.Red);
_iphonespass = new anywheresoftware.b4a.objects.collections.List();
_pass2 = new anywheresoftware.b4a.objects.collections.List();
_iphonletter = new anywheresoftware.b4a.objects.collections.List();
_iphonespass.Initialize();
_pass2.Initialize();
_iphonletter.Initialize();
_iphonespass.Add((Object)("NFCC"));
_iphonespass.Add((Object)("NFCS"));
_iphonespass.Add((Object)("NFCD"));
_iphonespass.Add((Object)("NFCE"));
_iphonespass.Add((Object)("NFCN"));
_iphonespass.Add((Object)("NFCM"));
_iphonespass.Add((Object)("NFCO"));
_iphonespass.Add((Object)("NFCP"));
_iphonespass.Add((Object)("NFCQ"));
_iphonespass.Add((Object)("NFCR"));
_pass2.Add((Object)("PASC"));
_pass2.Add((Object)("PASS"));
_pass2.Add((Object)("PASD"));
_pass2.Add((Object)("PASE"));
_pass2.Add((Object)("PASN"));
_pass2.Add((Object)("PASM"));
_pass2.Add((Object)("PASO"));
_pass2.Add((Object)("PASP"));
_pass2.Add((Object)("PASQ"));
_pass2.Add((Object)("PASR"));
_iphonletter.Add((Object)("C"));
_iphonletter.Add((Object)("S"));
_iphonletter.Add((Object)("D"));
_iphonletter.Add((Object)("E"));
_iphonletter.Add((Object)("N"));
_iphonletter.Add((Object)("M"));
_iphonletter.Add((Object)("O"));
_iphonletter.Add((Object)("P"));
_iphonletter.Add((Object)("Q"));
_iphonletter.Add((Object)("R"));
// Stays "nothing" unless one of the prefixes matches
_result = "";
_ew = "nothing";
for (_i = 0; _i <= _iphonespass.getSize()-1; _i++) {
_i2 = "@"+BA.ObjectToString(_iphonespass.Get(_i));
_i3 = "$"+BA.ObjectToString(_iphonespass.Get(_i));
if (((_command1.startsWith(_i2)) || (_command1.startsWith(_i3)))) {
_ew = _type_fip(BA.ObjectToString(_iphonletter.Get(_i)));
_result = "NFC- "+_ew+": "+_lookupnfcpass(_extractvalue(_command1));
break;
}
}
// This loop runs even after an NFC match, but no string can start with both an NFC prefix and a
// PAS prefix, so at most one loop sets the result.
for (_i = 0; _i <= _pass2.getSize()-1; _i++) {
_i4 = "@"+BA.ObjectToString(_pass2.Get(_i));
_i5 = "$"+BA.ObjectToString(_pass2.Get(_i));
if (((_command1.startsWith(_i4)) || (_command1.startsWith(_i5)))) {
_ew = _type_fip(BA.ObjectToString(_iphonletter.Get(_i)));
_result = "Password- "+_ew+": "+_lookupnfcpass(_extractvalue(_command1));
break;
}
}
// _ew is "nothing" either when no prefix matched or when _type_fip rejected the tag; both cases
// return "nothing".
if ((_ew).equals("nothing")) {
return _ew;
}
return _result;
}
public String  _parsenfc2(String _command1) throws Exception{
String _z = "";
String _i2 = "";
String _i3 = "";
String _ew = "";
String _result2 = "";
Common.LogImpl("280150530","NFcPasC2: "+_command1,Colors.Red);
_z = _command1.replace("$R","").replace("@R","");
Common.LogImpl("280150535",_z,0);
_i2 = _z.substring((int) (0),(int) (1));
_i3 = _z.substring((int) (1),(int) (4));
Common.LogImpl("280150540",_i2,0);
Common.LogImpl("280150541",_i3,0);
Common.LogImpl("280150542",_extractvalue(_command1),0);
_ew = _type_fip(_i3);
_result2 = _i2.equals("P") ? "Password- "+_ew+": "+_lookupnfcpass(_extractvalue(_command1)) : "NFC- "+_ew+": "+_lookupnfcpass(_extractvalue(_command1));
if ((_ew.equals("nothing"))) {
return _ew;
}
return _result2;
}
public String  _showfisheyetag(String _tagcode) throws Exception{
String _code = "";
String _tagasli = "";
String _s2 = "";
_code = _tagcode.replace("$OO","").replace("@OO","").replace("#","");
Common.LogImpl("279298567",_tagcode,Colors.Red);
Common.LogImpl("279298568",_code,Colors.Red);
// The suffix filter runs first, so a code such as "DC31" is dropped before any mapping.
if (_code.endsWith("61") || _code.endsWith("31") || _code.endsWith("30") || _code.endsWith("32") || _code.endsWith("11") || _code.endsWith("21") || _code.endsWith("20") || _code.endsWith("12") || _code.endsWith("13")) {
return "";
}
if (_code.equals("DC41") || _code.equals("DRC8")) {
_tagasli = "Fish Eye 1";
}else if (_code.equals("DH41")) {
_tagasli = "Fish Eye 2";
}else if (_code.equals("DI41")) {
_tagasli = "Fish Eye 3";
}else if (_code.equals("DL41")) {
_tagasli = "Fish Eye 4";
}else if (_code.startsWith("F") && _code.endsWith("41")) {
_s2 = _code.substring((int) (1),(int) (3));
_tagasli = "Fish Eye "+(_s2.equals("01")||_s2.equals("02")||_s2.equals("03")||_s2.equals("04") ? _s2.substring((int) (1)) : _s2);
}else {
_tagasli = "";
}
Common.LogImpl("279298597","tagAsli "+_tagasli,0);
_handlevideodoor(_tagasli);
return "";
}
/**
 * _fix3 is the unit name and _fix6 the four-digit unit number built by _handletagcommand. Sixteen
 * candidates pair a "D?4"+_fix3 form with a "D?5"+_fix6 form for each device. For example, with
 * _fix6 "0012", "DB50012" hits case 3 and gives "Video Iphone 2".
 */
public String  _showiphonetag(String _iphonecode,String _fix3,String _fix6) throws Exception{
String _code = "";
String _s4 = "";
String _s5 = "";
String _s44 = "";
String _s55 = "";
String _s444 = "";
String _s555 = "";
String _s4444 = "";
String _s5555 = "";
String _s44444 = "";
String _s55555 = "";
String _s444444 = "";
String _s555555 = "";
String _s4444444 = "";
String _s5555555 = "";
String _s44444444 = "";
String _s55555555 = "";
String _tagasli = "";
String _s2 = "";
_code = _iphonecode.replace("$OO","").replace("@OO","").replace("#","");
// The empty branch means codes with these suffixes do nothing at all.
if ((_code.endsWith("61") || _code.endsWith("31") || _code.endsWith("30") || _code.endsWith("32") || _code.endsWith("11") || _code.endsWith("21") || _code.endsWith("20") || _code.endsWith("12") || _code.endsWith("13"))) {
 }else {
Common.LogImpl("279364106",_iphonecode,Colors.Red);
Common.LogImpl("279364107",_code,Colors.Red);
_s4 = "DA4"+_fix3;
_s5 = "DA5"+_fix6;
_s44 = "DB4"+_fix3;
_s55 = "DB5"+_fix6;
_s444 = "DG4"+_fix3;
_s555 = "DG5"+_fix6;
_s4444 = "DK4"+_fix3;
_s5555 = "DK5"+_fix6;
_s44444 = "DN4"+_fix3;
_s55555 = "DN5"+_fix6;
_s444444 = "DO4"+_fix3;
_s555555 = "DO5"+_fix6;
_s4444444 = "DP4"+_fix3;
_s5555555 = "DP5"+_fix6;
_s44444444 = "DQ4"+_fix3;
_s55555555 = "DQ5"+_fix6;
// switchObjectToInt returns the index of the first equal candidate, or -1 for no match, which
// lands in the "mm" default.
switch (BA.switchObjectToInt(_code,_s4,_s5,_s44,_s55,_s444,_s555,_s4444,_s5555,_s44444,_s55555,_s444444,_s555555,_s4444444,_s5555555,_s44444444,_s55555555)) {
case 0:
case 1: {
_tagasli = "Video Iphone 1";
 break; }
case 2:
case 3: {
_tagasli = "Video Iphone 2";
 break; }
case 4:
case 5: {
_tagasli = "Video Iphone 3";
 break; }
case 6:
case 7: {
_tagasli = "Video Iphone 4";
 break; }
case 8:
case 9: {
_tagasli = "Elevator Iphone 1";
 break; }
case 10:
case 11: {
_tagasli = "Elevator Iphone 2";
 break; }
case 12:
case 13: {
_tagasli = "Elevator Iphone 3";
 break; }
case 14:
case 15: {
_tagasli = "Elevator Iphone 4";
 break; }
default: {
_tagasli = "mm";
 break; }
}
;
// The fallback runs only when no fixed code matched. A code starting with "I" or "E" that ends in
// the unit suffix takes its number from characters 1 and 2. For example, "I0750012" gives "Video
// Iphone 07". A code that still fails reaches _handlevideodoor as "mm".
if ((_tagasli.equals("mm") && _code.startsWith("I") && (_code.endsWith("4"+_fix3) || _code.endsWith("5"+_fix6)))) {
_s2 = _code.substring((int) (1),(int) (3));
_tagasli = "Video Iphone "+(_s2.equals("01")||_s2.equals("02")||_s2.equals("03")||_s2.equals("04") ? _s2.substring((int) (1)) : _s2);
 }else if((_tagasli.equals("mm") && _code.startsWith("E") && (_code.endsWith("4"+_fix3) || _code.endsWith("5"+_fix6)))) {
_s2 = _code.substring((int) (1),(int) (3));
_tagasli = "Elevator Iphone "+(_s2.equals("01")||_s2.equals("02")||_s2.equals("03")||_s2.equals("04") ? _s2.substring((int) (1)) : _s2);
 };
Common.LogImpl("279364175","tagAsli "+_tagasli,0);
_handlevideodoor(_tagasli);
 };
return "";
}
public String  _handletagcommand() throws Exception{
String _rom = "";
String _sroom = "";
String _suser = "";
String _s = "";
String _prk = "";
String _prk2 = "";
// Door tags try the unit-specific iPhone mapping only when securityChecked is -1 and a unit number
// is set; "$OODN41#" goes straight to Video Iphone 1 when securityChecked is not -1. The fish-eye
// check runs in both cases.
if ((_lastcommand.startsWith("$OO") || _lastcommand.startsWith("@OO"))) {
if (func._readusersetting(getActivityBA(),"securityChecked",BA.NumberToString(_currentuser)).equals(BA.NumberToString(-1))) {
_suser = func._readusersetting(getActivityBA(),"unitNumber",BA.NumberToString(_currentuser));
if ((_suser).equals(BA.NumberToString(-1)) == false) {
_sroom = func._unitname(getActivityBA(),(int)(Double.parseDouble(_suser)));
// Formats with at least four integer digits and no decimals, then removes grouping commas. For
// example, "12" becomes "0012" and 12345 becomes "12345".
_rom = Common.NumberFormat(Double.parseDouble(_suser),(int) (4),(int) (0)).replace(",","");
_showiphonetag(_lastcommand,_sroom,_rom);
}
}else if ((_lastcommand).equals("$OODN41#")) {
_handlevideodoor("Video Iphone 1");
}
_showfisheyetag(_lastcommand);
}else if ((_lastcommand.startsWith("$ENAR") || _lastcommand.startsWith("@ENAR"))) {
starter._serverhost = _lastcommand;
// The first six characters choose the alarm. The T, Z, W, X and Y variants set
// firebasemessaging._count to 1 to 5 and raise the matching alarm text.
_s = _lastcommand.substring((int) (0),(int) (6));
Common.LogImpl("279233055",_s,0);
switch (BA.switchObjectToInt(_s,"$ENART","@ENART","$ENARZ","@ENARZ","$ENARW","@ENARW","$ENARX","@ENARX","$ENARY","@ENARY")) {
case 0:
case 1: {
firebasemessaging._count = (int) (1);
_handlesecurityalarm("Ring Gas Alarm");
 break; }
case 2:
case 3: {
firebasemessaging._count = (int) (2);
_handlesecurityalarm("Ring Fire Alarm");
 break; }
case 4:
case 5: {
firebasemessaging._count = (int) (3);
_handlesecurityalarm("Ring Low Security");
 break; }
case 6:
case 7: {
firebasemessaging._count = (int) (4);
_handlesecurityalarm("Ring Medium Security");
 break; }
case 8:
case 9: {
firebasemessaging._count = (int) (5);
_handlesecurityalarm("Ring High Security");
 break; }
default: {
if ((func._readusersetting(getActivityBA(),"checkScenario",BA.NumberToString(_currentuser)).equals(BA.NumberToString(-1)))) {
return "";
}
// Removing "@", "$", "ENAR" and "1#" leaves the key letter. For example, "$ENARU1#" gives "U",
// which is index 19, and the notice reads "After Sleep Scenario".
_prk = _lastcommand.replace("@","").replace("$","").replace("ENAR","").replace("1#","");
_prk2 = _readdevicevalue("scenario");
if (_prk2.startsWith("0;;")) {
return "";
}
// The scenario column allows all scenarios when it starts with "1;;", or only the letters listed
// between '#' marks.
if (((_prk2.startsWith("1;;")) || _prk2.contains("#"+_prk+"#"))) {
try {
// A letter missing from _keyletters gives IndexOf -1, so Get throws; the catch logs it and no
// notice is posted.
_notifymain(BA.ObjectToString(_scenarionames.Get(_keyletters.IndexOf((Object)(_prk))))+" Scenario");
 }
       catch (Exception e138) {
			ba.setLastException(e138);
Common.LogImpl("279233096",BA.ObjectToString(Common.LastException(getActivityBA())),0);
 };
 };
 break; }
}
;
}else if ((_lastcommand.startsWith("$NF") || _lastcommand.startsWith("$PA") || _lastcommand.startsWith("@NF") || _lastcommand.startsWith("@PA"))) {
// "$NF", "$PA", "@NF" and "@PA" use the prefix-table parser; the "R" forms below use the
// positional parser.
_handlenfc(_lastcommand,true);
}else if ((_lastcommand.startsWith("$RP") || _lastcommand.startsWith("$RN") || _lastcommand.startsWith("@RP") || _lastcommand.startsWith("@RN"))) {
_handlenfc(_lastcommand,false);
}
return "";
}
/**
 * Only "$SIP-" commands count. After '#' is stripped, the number must equal the device's sip
 * column; a missing device row reads "1;;" and so never matches a real number.
 */
public String  _handlesip(String _sip) throws Exception{
String _sipnum = "";
if (_sip.startsWith("$SIP-")) {
_sipnum = _sip.replace("$SIP-","").replace("#","");
Common.LogImpl("278970887",_sipnum,0);
if ((_sipnum).equals(_readdevicevalue("sip"))) {
_timersips.setEnabled(true);
}
}
return "";
}
public String  _handlesecurity(String _command1) throws Exception{
String _securitymode = "";
String _trimmed = "";
String _code = "";
if (func._readusersetting(getActivityBA(),"checkSecurity",BA.NumberToString(_currentuser)).equals(BA.NumberToString(1))) {
return "";
}
_securitymode = _readdevicevalue("security");
if (_securitymode.startsWith("1;;") || _securitymode.startsWith("2;;")) {
_trimmed = _command1.trim().replace(Common.CRLF,"");
// replace removes every "$S" and "@S", not only a leading one, so the code prefixes are tested on
// what remains.
_code = _trimmed.replace("$S","").replace("@S","");
if (_code.startsWith("LECU") || _code.startsWith("MECU") || _code.startsWith("HECU")) {
// Only one of the low / medium / high levels is active at a time
func.putUserString(getActivityBA(),"lowSecurity","DeActive",BA.NumberToString(_currentuser));
func.putUserString(getActivityBA(),"medSecurity","DeActive",BA.NumberToString(_currentuser));
func.putUserString(getActivityBA(),"highSecurity","DeActive",BA.NumberToString(_currentuser));
if (_code.startsWith("LECU1")) {
func.putUserString(getActivityBA(),"lowSecurity","Active",BA.NumberToString(_currentuser));
}else if (_code.startsWith("MECU1")) {
func.putUserString(getActivityBA(),"medSecurity","Active",BA.NumberToString(_currentuser));
}else if (_code.startsWith("HECU1")) {
func.putUserString(getActivityBA(),"highSecurity","Active",BA.NumberToString(_currentuser));
}
if (_code.startsWith("LECU0")) {
_notifymain("DeActivate Low Security");
}else if (_code.startsWith("LECU1")) {
_notifymain("Active Low Security");
}else if (_code.startsWith("MECU0")) {
_notifymain("DeActivate Medium Security");
}else if (_code.startsWith("MECU1")) {
_notifymain("Active Medium Security");
}else if (_code.startsWith("HECU0")) {
_notifymain("DeActivate High Security");
}else if (_code.startsWith("HECU1")) {
_notifymain("Active High Security");
}
}else if (_code.startsWith("FECU")) {
if (_code.startsWith("FECU0")) {
_notifymain("DeActivate Fire Security");
func.putUserString(getActivityBA(),"fireAlarm","DeActive",BA.NumberToString(_currentuser));
}else if (_code.startsWith("FECU1")) {
_notifymain("Active Fire Security");
func.putUserString(getActivityBA(),"fireAlarm","Active",BA.NumberToString(_currentuser));
}
}else if (_code.startsWith("GECU")) {
if (_code.startsWith("GECU0")) {
_notifymain("DeActivate Gas Security");
func.putUserString(getActivityBA(),"gasAlarm","DeActive",BA.NumberToString(_currentuser));
}else if (_code.startsWith("GECU1")) {
_notifymain("Active Gas Security");
func.putUserString(getActivityBA(),"gasAlarm","Active",BA.NumberToString(_currentuser));
}
}else if (_trimmed.equals("@SLABA1#")) {
if (func._readusersetting(getActivityBA(),"lowSecurity",BA.NumberToString(_currentuser)).equals("Active") && func._readusersetting(getActivityBA(),"lowSecurityLoss",BA.NumberToString(_currentuser)).equals(BA.NumberToString(1))) {
_notifymain("Loss Of Power-Low");
}
}else if (_trimmed.equals("@SMABA1#")) {
if (func._readusersetting(getActivityBA(),"medSecurity",BA.NumberToString(_currentuser)).equals("Active") && func._readusersetting(getActivityBA(),"mediumSecurityLoss",BA.NumberToString(_currentuser)).equals(BA.NumberToString(1))) {
_notifymain("Loss Of Power-Medium");
}
}else if (_trimmed.equals("@SHABA1#")) {
if (func._readusersetting(getActivityBA(),"highSecurity",BA.NumberToString(_currentuser)).equals("Active") && func._readusersetting(getActivityBA(),"highSecurityLoss",BA.NumberToString(_currentuser)).equals(BA.NumberToString(1))) {
_notifymain("Loss Of Power-High");
}
}else if (_trimmed.equals("@SGABA1#")) {
if (func._readusersetting(getActivityBA(),"gasAlarm",BA.NumberToString(_currentuser)).equals("Active") && func._readusersetting(getActivityBA(),"gasAlarmLoss",BA.NumberToString(_currentuser)).equals(BA.NumberToString(1))) {
_notifymain("Loss Of Power-Gas");
}
}else if (_trimmed.equals("@SFABA1#") && func._readusersetting(getActivityBA(),"fireAlarm",BA.NumberToString(_currentuser)).equals("Active") && func._readusersetting(getActivityBA(),"fieAlarmLoss",BA.NumberToString(_currentuser)).equals(BA.NumberToString(1))) {
_notifymain("Loss Of Power-Fire");
}
}
return "";
}
/**
 * Finds the savepass row whose cnii equals the value and rebuilds a key from its nfcpass: a prefix
 * plus everything from index 6 on. The "$W" form picks the prefix from the character at index 3
 * (I, F or P); the "$SP" form groups the sixth character into N/M/O, C/D/E or P/Q/R. For example,
 * "$SPCHD1234" becomes "$SPCHC1234". Each failure returns its own "not match" text.
 */
public String  _lookupnfcpass(String _value) throws Exception{
String _prefix = "";
String _result = "";
String _nfcpass = "";
String _rest = "";
String _kind = "";
try {
// _found and _cursor refer to the same result set when this line runs.
SQL.ResultSetWrapper _found = _cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _database.ExecQuery2("SELECT * FROM savepass where cnii = ?",new String[]{_value}));
if (_found.getRowCount()>0) {
_cursor.setPosition((int) (0));
_nfcpass = _cursor.GetString("nfcpass");
if (_nfcpass.startsWith("$W")) {
// An unrecognized kind letter leaves the prefix empty, so the lookup key is just the remainder.
_rest = _nfcpass.substring((int) (6));
_kind = _nfcpass.substring((int) (3),(int) (4));
if (_kind.equals("I")) {
_prefix = "$SPCHN";
}else if (_kind.equals("F")) {
_prefix = "$SPCHC";
}else if (_kind.equals("P")) {
_prefix = "$SPCHP";
}
_result = _lookupnfcname(_prefix+_rest);
}else if (_nfcpass.startsWith("$SP")) {
_rest = _nfcpass.substring((int) (6));
_kind = _nfcpass.substring((int) (0),(int) (6));
if (_kind.endsWith("N") || _kind.endsWith("M") || _kind.endsWith("O")) {
_prefix = "$SPCHN";
}else if (_kind.endsWith("C") || _kind.endsWith("D") || _kind.endsWith("E")) {
_prefix = "$SPCHC";
}else if (_kind.endsWith("P") || _kind.endsWith("Q") || _kind.endsWith("R")) {
_prefix = "$SPCHP";
}
_result = _lookupnfcname(_prefix+_rest);
}else {
_result = "not match4";
}
}else {
_result = "not match";
}
_found.Close();
return _result;
}
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("280347198",BA.ObjectToString(Common.LastException(getActivityBA())),0);
return "not match2";
}
}
/**
 * Returns the name stored for an exact nfcpass key, or "not match3" when no row has that key.
 */
public String  _lookupnfcname(String _pass) throws Exception{
String _result2 = "";
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _database.ExecQuery2("SELECT name FROM savepass where nfcpass = ?",new String[]{_pass}));
if (_cursor.getRowCount()>0) {
_cursor.setPosition((int) (0));
_result2 = _cursor.GetString("name");
}else {
_result2 = "not match3";
}
_cursor.Close();
return _result2;
}
/**
 * Reads one column of this device's row, keyed by its Android id. A missing row or any exception
 * gives "1;;", which callers treat as enabled for everything. Other values are "0;;" for disabled
 * or a list whose names are wrapped in '#'.
 */
public String  _readdevicevalue(String _column) throws Exception{
String _value = "";
try {
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _database.ExecQuery("SELECT * FROM device where device_id = '"+func._android_id(getActivityBA())+"'"));
if (_cursor.getRowCount()>0) {
_cursor.setPosition((int) (0));
_value = _cursor.GetString(_column);
}else {
_value = "1;;";
}
_cursor.Close();
return _value;
}
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("279101970",BA.ObjectToString(Common.LastException(getActivityBA())),0);
return "1;;";
}
}
public String  _getusername() throws Exception{
try {
// Picks the name at the same position as the user in allUser; a position out of range is caught
// and gives "".
return Regex.Split("##",func._readsetting(getActivityBA(),"nameAllUser"))[_userindex];
}
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("279888388",BA.ObjectToString(Common.LastException(getActivityBA())),0);
return "";
}
}
/**
 * Keeps a version file named "vi<user>rDB", written as 1 when it is missing and rewritten as 999
 * when unreadable. For example, user 3 at version 1 uses "al3lkol1.db", which is copied from the
 * bundled allkol.db only when that file does not yet exist.
 */
public String  _opendatabase(int _user) throws Exception{
int _version = 0;
String _dbname = "";
Common.LogImpl("278708738","sqlin: "+BA.NumberToString(_user),0);
if (!File.Exists(File.getDirInternal(),"vi"+BA.NumberToString(_user)+"rDB")) {
File.WriteString(File.getDirInternal(),"vi"+BA.NumberToString(_user)+"rDB",BA.NumberToString(1));
}
try {
_version = (int)(Double.parseDouble(File.ReadString(File.getDirInternal(),"vi"+BA.NumberToString(_user)+"rDB")));
}
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("278708748",BA.ObjectToString(Common.LastException(getActivityBA())),0);
File.WriteString(File.getDirInternal(),"vi"+BA.NumberToString(_user)+"rDB",BA.NumberToString(999));
_version = 999;
}
// Each user gets its own copy of the bundled database
_dbname = "al"+BA.NumberToString(_user)+"lkol"+BA.NumberToString(_version)+".db";
if (!File.Exists(File.getDirInternal(),_dbname)) {
File.Copy(File.getDirAssets(),"allkol.db",File.getDirInternal(),_dbname);
}
// The database name chosen is stored per user under nameMainDB.
func.putUserString(getActivityBA(),"nameMainDB",_dbname,BA.NumberToString(_user));
// Any previous user's connection is closed before the new file is opened, so one connection exists
// at a time.
if (_database.IsInitialized()) {
_database.Close();
}
_database.Initialize(File.getDirInternal(),_dbname,true);
_loadrooms();
return "";
}
/**
 * Skips the tag when checkVideoDoor is 1, when camera.db has no visible row for it, or when the
 * device iphone column starts with "0;;". A tag passes when that column starts with "1;;" or lists
 * it between '#' marks.
 */
public String  _handlevideodoor(String _tag) throws Exception{
String _kk = "";
if (func._readusersetting(getActivityBA(),"checkVideoDoor",BA.NumberToString(_currentuser)).equals(BA.NumberToString(1))) {
return "";
}
if (Common.Not(_hasiphone(_tag))) {
return "";
}
_kk = _readdevicevalue("iphone");
Common.LogImpl("279429639","kk: "+_kk,0);
Common.LogImpl("279429640","s2: "+_tag,0);
if (_kk.startsWith("0;;")) {
return "";
}
if (_kk.startsWith("1;;") || _kk.contains("#"+_tag+"#")) {
starter._serverhost = _lastcommand;
// The active user is switched, and the device name is set, before the notification and the
// activity start.
_switchuser();
actiphone._devicename = _tag;
_notifyalarm(_tag,(int) (1));
Common.StartActivity(ba,(Object)(actiphone.getObject()));
}
return "";
}
/**
 * Uses the same gates as _handlesecurity. When they pass, it switches the user, posts a type-2
 * alarm notice and starts the security notification screen.
 */
public String  _handlesecurityalarm(String _text) throws Exception{
String _securitymode = "";
if (func._readusersetting(getActivityBA(),"checkSecurity",BA.NumberToString(_currentuser)).equals(BA.NumberToString(1))) {
return "";
}
_securitymode = _readdevicevalue("security");
if (_securitymode.startsWith("1;;") || _securitymode.startsWith("2;;")) {
_switchuser();
_notifyalarm(_text,(int) (2));
Common.StartActivity(ba,(Object)(actsecuritynoti.getObject()));
}
return "";
}
public String  _timersips_tick() throws Exception{
// Disables itself on the first tick, so each SIP match enables the timer for a single interval.
_timersips.setEnabled(false);
return "";
}
/**
 * A one-letter code maps through a fixed table, in which C and S both mean Fish Eye 1. A longer
 * code is a kind letter (I, F or P) plus two digits, and "01" to "04" drop the leading zero. For
 * example, "P03" gives "Parking 3" and "F12" gives "Fish Eye 12". The camera.db row and the device
 * iphone column then decide whether the stored name or "nothing" is returned.
 */
public String  _type_fip(String _s) throws Exception{
String _tagasli = "";
String _i3 = "";
String _s2 = "";
_tagasli = "nothing";
if (_s.length()==1) {
switch (BA.switchObjectToInt(_s,"C","S","D","E","N","M","O","P","Q","R")) {
case 0:
case 1: {
_tagasli = "Fish Eye 1";
 break; }
case 2: {
_tagasli = "Fish Eye 2";
 break; }
case 3: {
_tagasli = "Fish Eye 3";
 break; }
case 4: {
_tagasli = "Video Iphone 1";
 break; }
case 5: {
_tagasli = "Video Iphone 2";
 break; }
case 6: {
_tagasli = "Video Iphone 3";
 break; }
case 7: {
_tagasli = "Parking 1";
 break; }
case 8: {
_tagasli = "Parking 2";
 break; }
case 9: {
_tagasli = "Parking 3";
 break; }
}
;
 }else {
_i3 = _s.substring((int) (0),(int) (1));
_s2 = _s.substring((int) (1),(int) (3));
// An unknown kind letter adds no label, so only the number remains.
_tagasli = (_i3.equals("I") ? "Video Iphone " : _i3.equals("F") ? "Fish Eye " : _i3.equals("P") ? "Parking " : "")+(_s2.equals("01")||_s2.equals("02")||_s2.equals("03")||_s2.equals("04") ? _s2.substring((int) (1),(int) (2)) : _s2);
 };
if (Common.Not(_hasiphone(_tagasli))) {
return "nothing";
}
String _kk = _readdevicevalue("iphone");
if ((_kk.startsWith("0;;"))) {
return "nothing";
}
if ((_kk.startsWith("1;;") || _kk.contains("#"+_tagasli+"#"))) {
return _getiphonename(_tagasli);
}
return "nothing";
}
}
