/*
 * Wraps two SQLite databases: _dbrooms, opened through func, holds the device, rooms_sel, control,
 * remote, light_drn, setting_th2 and scenario_ns tables, while _dbsaves, opened from internal
 * storage with an asset copy as fallback, holds the roomIot key/state rows and the status_thch
 * values. Callers run _initialize, which creates the wrappers, and then _opendatabase before any
 * query. Each method that reads rows keeps its result set in the single shared _cursor field and
 * normally closes it before returning, so a method must finish one query before it calls another
 * reading method. Read methods turn rows into semicolon- or hash-delimited strings or lists and
 * fall back to fixed defaults when no row matches, and most write methods bind their arguments as
 * text through queryArgs.
 */
package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

public class dbclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first innerInitialize fills it from this class's methods, and
     * later instances pass it to their BA so the lookup is not rebuilt.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public Common __c = null;
public SQL _dbrooms = null;
public SQL _dbsaves = null;
/**
 * The one result set shared by every reading method; calling another reading method while a loop
 * still walks it would replace it, because the callee assigns and closes this field.
 */
public SQL.ResultSetWrapper _cursor = null;
public com.garbelio.iot2dehghan.main _mainactivity = null;
public com.garbelio.iot2dehghan.func _funcmodule = null;
public com.garbelio.iot2dehghan.actsetcameraset _setcamerasetactivity = null;
public com.garbelio.iot2dehghan.actiphone _iphoneactivity = null;
public com.garbelio.iot2dehghan.serco _sercoservice = null;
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
public com.garbelio.iot2dehghan.actuplodemp4 _uploadmp3activity4 = null;
public com.garbelio.iot2dehghan.actusers _usersactivity = null;
public com.garbelio.iot2dehghan.firebasemessaging _firebasemessaging = null;
public com.garbelio.iot2dehghan.playclick _playclick = null;
public com.garbelio.iot2dehghan.serrisivesms _serrisivesms = null;
public com.garbelio.iot2dehghan.service_upload _service_upload = null;
public com.garbelio.iot2dehghan.setting _settingactivity = null;
public com.garbelio.iot2dehghan.setting2 _setting2activity = null;
public com.garbelio.iot2dehghan.starter _starterservice = null;
public com.garbelio.iot2dehghan.urls _urlshelper = null;

	/**
	 * The BA is created only on the first call for this instance, so calling _initialize again
	 * just reruns class_globals, which replaces the database and cursor wrappers. In shell mode
	 * _class_globals is invoked by reflection; otherwise the class_globals event is raised through
	 * the BA.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garbelio.iot2dehghan.dbclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.garbelio.iot2dehghan.dbclass.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

// Bound query arguments as text; null becomes "null" as it would in a concatenated statement
private static String[] queryArgs(Object... values) {
// One output slot per value, in the same order as the ? placeholders; for example queryArgs("1",
// 5) gives {"1", "5"}.
String[] _args = new String[values.length];
for (int _i = 0; _i < values.length; _i++) {
_args[_i] = String.valueOf(values[_i]);
}
return _args;
}
// Closes the shared cursor and hands back the next one to store in it
private SQL.ResultSetWrapper closeCursorFor(SQL.ResultSetWrapper _next) {
// The new query has already run when this is called, since the argument is evaluated first; only
// then is the previous cursor closed, so each failed check in _roomiot_deleteval does not leave
// its result set open.
_cursor.Close();
return _next;
}
/**
 * Numbers run from 1 to _count inclusive, so a count of 0 or less gives an empty list. Example:
 * (3, "Light") gives "Light 1", "Light 2", "Light 3".
 */
public anywheresoftware.b4a.objects.collections.List  _makenumberedlist(int _count,String _prefix) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
int _i = 0;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
{
final int step2 = 1;
final int limit2 = _count;
_i = (int) (1) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_result.Add((Object)(_prefix+" "+BA.NumberToString(_i)));
 }
};
if (true) return _result;
return null;
}
/**
 * Appends rather than replaces, so _list must already be initialized and keeps any items it had;
 * each element of the top-level JSON array is added as its string form, and the return value is
 * always empty.
 */
public String  _parsejsonarrayinto(String _json,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_p.Initialize(_json);
_l = new anywheresoftware.b4a.objects.collections.List();
_l = _p.NextArray();
{
final int step3 = 1;
final int limit3 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_list.Add((Object)(BA.ObjectToString(_l.Get(_i))));
 }
};
if (true) return "";
return "";
}
public String  _nonemptyorzero(String _val) throws Exception{
// The match is case-sensitive: only null, "", "null" and "Null" become "0", while "NULL" or a
// string of spaces comes back unchanged.
if (_val== null || _val.equals("null") || _val.equals("Null") || _val.equals("") || _val.length()==0) { 
if (true) return BA.NumberToString(0);
 };
if (true) return _val;
return "";
}
public String  _class_globals() throws Exception{
// Only new wrappers are created here; nothing is opened until _opendatabase runs.
_dbrooms = new anywheresoftware.b4a.sql.SQL();
_dbsaves = new anywheresoftware.b4a.sql.SQL();
_cursor = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
return "";
}
public String  _cleartheunusedrooms() throws Exception{
int _i = 0;
String _strads = "";
// The device lookup runs first because _getdevice assigns and closes the shared cursor; calling it
// once the rooms_sel query is open would replace the cursor that the loop walks.
_strads = _getdevice("control");
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbrooms.ExecQuery("SELECT pars FROM rooms_sel"));
anywheresoftware.b4a.keywords.Common.LogImpl("280805893","strADSCS: "+_strads,0);
{
final int step5 = 1;
final int limit5 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_cursor.setPosition(_i);
// Rooms not listed in the device's allowed set are removed, unless all rooms are allowed
if (_strads.startsWith("1;;")==anywheresoftware.b4a.keywords.Common.False && _strads.indexOf("#"+_cursor.GetString("pars")+"#")==-1) { 
// Example: with _strads "0;;#2##5#", a room whose pars is "2" stays and one whose pars is "3" is
// deleted; when no device row exists _strads is "1;;" and nothing is deleted.
_dbrooms.ExecNonQuery2("DELETE FROM rooms_sel where pars = ?",Common.ArrayToList(queryArgs(_cursor.GetString("pars"))));
 };
 }
};
_cursor.Close();
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbrooms.ExecQuery("SELECT pars FROM rooms_sel"));
{
final int step10 = 1;
final int limit10 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
_cursor.setPosition(_i);
 }
};
_cursor.Close();
return "";
}
public String  _refreshstatesthch(int _va) throws Exception{
// Has no WHERE clause, so every row of status_thch gets the new value; _updatestatesthch changes
// one room and number only.
_dbsaves.ExecNonQuery("UPDATE status_thch SET valuees = '"+BA.NumberToString(_va)+"' ");
return "";
}
public anywheresoftware.b4a.objects.collections.List  _selectallshowcontrol() throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
int _i = 0;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
// Only rows with show_control = 1 are listed, and each entry is "name;;type", for example
// "Hall;;1".
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbrooms.ExecQuery("SELECT name_control,type FROM control where show_control = 1"));
{
final int step3 = 1;
final int limit3 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_cursor.setPosition(_i);
_result.Add((Object)(_cursor.GetString("name_control")+";;"+_cursor.GetString("type")));
 }
};
_cursor.Close();
if (true) return _result;
return null;
}
/**
 * The rooms database is opened through func. The saves database is first opened without create
 * allowed. The asset copy and reopen happen only if that open throws and the file is absent. If
 * the file exists, _dbsaves stays unopened after the logged error.
 */
public String  _opendatabase() throws Exception{
func._opendatabase(getActivityBA(),_dbrooms);
// Closing an open saves connection first lets _opendatabase run more than once without leaving the
// old handle open.
if (_dbsaves.IsInitialized()) { 
_dbsaves.getObject().close();};
// The false flag forbids creating the file, so a missing database throws and lands in the catch
// instead of opening an empty one.
try { _dbsaves.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),starter._db_name,false);
 } 
       catch (Exception e6) {
			ba.setLastException(e6);Common.LogImpl("280674823",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
// Missing database: copy the bundled one and open it again
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),starter._db_name)==anywheresoftware.b4a.keywords.Common.False) { 
// The bundled asset is copied under the name held in starter._db_name, which is also the name
// opened on both attempts.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"saves_rti.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),starter._db_name);
try { _dbsaves.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),starter._db_name,false);
 } 
       catch (Exception e11) {
			// If the second open also fails, the error is only logged and _dbsaves is left
			// unopened.
			ba.setLastException(e11);Common.LogImpl("280674829",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
 };
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Must be called before any other method, since it builds the BA and the database and cursor
// wrappers.
innerInitialize(_ba);
return "";
}
public String  _insertroomiot(String _sstring,String _onoff) throws Exception{
// Adds a row even if this key already has one; _saveroomiot checks for an existing row first when
// a single row per key is wanted.
_dbsaves.ExecNonQuery2("INSERT INTO roomIot (sstring , onoff) VALUES (? , ? ) ",Common.ArrayToList(queryArgs(_sstring,_onoff)));
return "";
}
public String  _insertstatesthch(String _ss,String _sss,int _va) throws Exception{
// _va is stored as its decimal text, so -1 is bound as "-1".
_dbsaves.ExecNonQuery2("INSERT INTO status_thch (room,number,valuees) VALUES (? , ? , ? ) ",Common.ArrayToList(queryArgs(_ss,_sss,BA.NumberToString(_va))));
return "";
}
public String  _saveroomiot(String _sstring,String _onoff) throws Exception{
// An upsert in two statements: an existing key has its onoff replaced, otherwise a new row is
// added.
if (_roomiot_val_existe(_sstring)==anywheresoftware.b4a.keywords.Common.True) { 
_updateroomiot(_sstring,_onoff);
 }else {
_insertroomiot(_sstring,_onoff);
 };
return "";
}
public String  _processotpart(String _stvl,String _val) throws Exception{
String _room = "";
String _number = "";
// Branch order matters: a value ending in "R" is ignored whatever _stvl holds, and only after that
// is the last character of _stvl checked.
if (_val.endsWith("R")) { 
 }else if(_stvl.endsWith("E")) { 
// Characters 1 and 2 of _stvl are the room and number, so this branch needs at least three
// characters. Example: _stvl "X12E" with _val "0" gives room "1" and number "2", and stores 5
// under the index func._addresstoindex returns for "2"; any other _val stores -1.
_room = _stvl.substring((int) (1),(int) (2));
_number = _stvl.substring((int) (2),(int) (3));
if (_val.equals(BA.NumberToString(0))) { 
_refreshstatesthch2(func._addresstoindex(getActivityBA(),_number),_room,(int) (5));
 }else {
_refreshstatesthch2(func._addresstoindex(getActivityBA(),_number),_room,(int) (-1));
 };
 }else if(_stvl.endsWith("C") || _stvl.endsWith("H")) { 
// _roomiot_deleteval removes the rows of one matching H or C key for the same three-character
// prefix, and the new value is then inserted under _stvl itself.
_roomiot_deleteval(_stvl);
_insertroomiot(_stvl,_val);
 }else {
// Logs the existence check, then repeats the same check to choose update or insert, as
// _saveroomiot does.
anywheresoftware.b4a.keywords.Common.LogImpl("281920024",BA.ObjectToString(_roomiot_val_existe(_stvl)),anywheresoftware.b4a.keywords.Common.Colors.Cyan);
if (_roomiot_val_existe(_stvl)==anywheresoftware.b4a.keywords.Common.True) { 
_updateroomiot(_stvl,_val);
 }else {
_insertroomiot(_stvl,_val);
 };
 };
return "";
}
public String  _refreshstatesthch2(String _num,String _ss,int _va) throws Exception{
if (_status_thch_existe(_ss,_num)==anywheresoftware.b4a.keywords.Common.True) { 
_updatestatesthch(_ss,_num,_va);
 }else {
_insertstatesthch(_ss,_num,_va);
 };
// With -1 the key "D"+room+number+"H" is renamed to its "C" form; with any other value "C" becomes
// "H". Example: room "1", number "7" and _va 5 rename "D17C" to "D17H".
if (_va==-1) { 
_dbsaves.ExecNonQuery2("UPDATE roomIot SET sstring = ? where sstring = ? ",Common.ArrayToList(queryArgs("D"+_ss+_num+"C","D"+_ss+_num+"H")));
 }else {
_dbsaves.ExecNonQuery2("UPDATE roomIot SET sstring = ? where sstring = ? ",Common.ArrayToList(queryArgs("D"+_ss+_num+"H","D"+_ss+_num+"C")));
 };
return "";
}
public String  _getdevice(String _vl) throws Exception{
String _strads = "";
// Default returned when no device row matches; _cleartheunusedrooms treats a "1;;" prefix as all
// rooms allowed.
_strads = BA.NumberToString(1)+";;";
String _device_id = func._android_id(getActivityBA());
// Looks up the row for this device by func._android_id and returns the column named by _vl from
// the first match, so _vl must name a column of device.
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbrooms.ExecQuery2("SELECT * FROM device where device_id = ?",queryArgs(_device_id)));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
_strads = _cursor.GetString(_vl);
anywheresoftware.b4a.keywords.Common.LogImpl("280740363","123as45",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("280740365","8789asf",0);
 };
_cursor.Close();
if (true) return _strads;
return "";
}
public anywheresoftware.b4a.objects.collections.List  _getlistcontroltype(String _room) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
// Entries are added in type order 1, 2, 3, 6, 4, 5, and each is "type##flag##name" as
// _getdefaultcontrolname builds it.
_result.Add((Object)(_getdefaultcontrolname(BA.NumberToString(1),"Light Control",_room)));
_result.Add((Object)(_getdefaultcontrolname(BA.NumberToString(2),"Socket Control",_room)));
_result.Add((Object)(_getdefaultcontrolname(BA.NumberToString(3),"Curtain Control",_room)));
_result.Add((Object)(_getdefaultcontrolname(BA.NumberToString(6),"Thermostat Control",_room)));
_result.Add((Object)(_getdefaultcontrolname(BA.NumberToString(4),"Irrigation Control",_room)));
_result.Add((Object)(_getdefaultcontrolname(BA.NumberToString(5),"Split Control",_room)));
if (true) return _result;
return null;
}
public String  _selectallremote(anywheresoftware.b4a.objects.collections.List _typeids,anywheresoftware.b4a.objects.collections.List _names) throws Exception{
int _i = 0;
String _value = "";
// SELECT * makes GetString2(3) read the fourth column of remote in table order, so changing the
// column layout of remote changes which value is checked.
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbrooms.ExecQuery("SELECT * FROM remote "));
{
final int step2 = 1;
final int limit2 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_cursor.setPosition(_i);
// A failure on one row is logged and the loop goes on with the next row; _typeids and _names are
// filled in parallel so one index refers to the same remote in both.
try { _value = _cursor.GetString2((int) (3));
// Only remotes whose fourth column is empty are listed
if (_value== null || _value.trim().length()==0 || _value.trim().toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale).equals("null")) { 
// Empty here means null, blank after trimming, or "null" in any letter case.
_typeids.Add((Object)(_cursor.GetString("typeid")));
_names.Add((Object)(_cursor.GetString("name")));
 };
 } 
       catch (Exception e9) {
			ba.setLastException(e9);Common.LogImpl("281592336",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
 }
};
_cursor.Close();
return "";
}
public anywheresoftware.b4a.objects.collections.List  _selectroomiotbyprefix(String _prefix) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
int _i = 0;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
// The prefix goes into a LIKE pattern, so "%" or "_" inside it act as wildcards; each entry is
// "sstring;onoff", for example "D12H;1".
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbsaves.ExecQuery2("SELECT * FROM roomIot where sstring like ?",queryArgs(_prefix+"%")));
{
final int step3 = 1;
final int limit3 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_cursor.setPosition(_i);
_result.Add((Object)(_cursor.GetString("sstring")+";"+_cursor.GetString("onoff")));
 }
};
_cursor.Close();
if (true) return _result;
return null;
}
public String  _selectalllight_drn(String _room,String _number) throws Exception{
String _result = "";
// Only the first matching row is read. Null or "null" fields become "0", so drn null and vvalues
// "3" give "0;3", and no row gives "Normal;1".
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbrooms.ExecQuery2("SELECT drn,vvalues FROM light_drn where room = ? and number = ? ",queryArgs(_room,_number)));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
String _drn = _cursor.GetString("drn");
String _vvalues = _cursor.GetString("vvalues");
_result = _nonemptyorzero(_drn)+";"+_nonemptyorzero(_vvalues);
 }else {
_result = "Normal;1";
 };
_cursor.Close();
if (true) return _result;
return "";
}
public anywheresoftware.b4a.objects.collections.List  _getcontrolitemnames(String _type,String _room,String _defaultname) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
int _count = 0;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
// When a row exists, its name column must hold a JSON array, whose items become the list; only the
// first row is used.
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbrooms.ExecQuery2("SELECT name FROM control where type = ? and room = ?",queryArgs(_type,_room)));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
_parsejsonarrayinto(_cursor.GetString("name"),_result);
 }else {
// No saved names: number the default name as many times as the control type has channels
switch (BA.switchObjectToInt(_defaultname,"Light","Socket","Splite","Termostat","curtain","Irrigation")) {
case 0: 
case 1: 
case 2: 
case 3: {
_count = (int) (24);
 break; }
case 4: 
case 5: {
_count = (int) (13);
 break; }
}
;
_result = _makenumberedlist(_count,_defaultname);
 };
_cursor.Close();
if (true) return _result;
return null;
}
public String  _selectallsetting_th2(String _room,String _number) throws Exception{
String _result = "";
// The four ssend values are normalized by _nonemptyorzero and joined with ";"; with no row the
// fixed default "11111;11111;0;0" is returned.
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbrooms.ExecQuery2("SELECT ssend1, ssend2 , ssend3 , ssend4 FROM setting_th2 where room = ? and number = ?  ",queryArgs(_room,_number)));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
String _ssend1 = _cursor.GetString("ssend1");
String _ssend2 = _cursor.GetString("ssend2");
String _ssend3 = _cursor.GetString("ssend3");
String _ssend4 = _cursor.GetString("ssend4");
_result = _nonemptyorzero(_ssend1)+";"+_nonemptyorzero(_ssend2)+";"+_nonemptyorzero(_ssend3)+";"+_nonemptyorzero(_ssend4);
 }else {
_result = "11111;11111;0;0";
 };
_cursor.Close();
if (true) return _result;
return "";
}
/**
 * Takes number before room, the reverse of the query's bind order. A result of -1 means no row,
 * but _processotpart can also store -1, so a caller sees the two cases the same way.
 */
public int  _getstatesthch(String _number,String _room) throws Exception{
int _result = 0;
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbsaves.ExecQuery2("SELECT valuees FROM status_thch where room = ? and number = ?  ",queryArgs(_room,_number)));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
_result = _cursor.GetInt("valuees");
 }else {
_result = (int) (-1);
 };
_cursor.Close();
if (true) return _result;
return 0;
}
public String  _roomiot_deleteval(String _sstring) throws Exception{
String _sss = "";
// Only the first three characters of _sstring count, so "D12H" and "D12C" both give the prefix
// "D12"; a shorter string throws StringIndexOutOfBoundsException.
_sss = _sstring.substring((int) (0),(int) (3));
// Deletes the first stored "H" or "C" state row of this key, trying onoff values 0 to 7
if ((_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbsaves.ExecQuery2("SELECT id FROM roomIot where sstring = ? and onoff = 0 ",queryArgs(_sss+"H")))).getRowCount()>0) { 
// The DELETE removes every row with this key and onoff, not just one, and the method returns
// "true" after the first onoff value that has rows.
_dbsaves.ExecNonQuery2("DELETE FROM roomIot where sstring = ? and onoff = 0 ",Common.ArrayToList(queryArgs(_sss+"H")));
_cursor.Close();
if (true) return "true";
 }else if((_cursor = closeCursorFor((SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbsaves.ExecQuery2("SELECT id FROM roomIot where sstring = ? and onoff = 1 ",queryArgs(_sss+"H"))))).getRowCount()>0) { 
_dbsaves.ExecNonQuery2("DELETE FROM roomIot where sstring = ? and onoff = 1 ",Common.ArrayToList(queryArgs(_sss+"H")));
_cursor.Close();
if (true) return "true";
 }else if((_cursor = closeCursorFor((SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbsaves.ExecQuery2("SELECT id FROM roomIot where sstring = ? and onoff = 2 ",queryArgs(_sss+"H"))))).getRowCount()>0) { 
_dbsaves.ExecNonQuery2("DELETE FROM roomIot where sstring = ? and onoff = 2 ",Common.ArrayToList(queryArgs(_sss+"H")));
_cursor.Close();
if (true) return "true";
 }else if((_cursor = closeCursorFor((SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbsaves.ExecQuery2("SELECT id FROM roomIot where sstring = ? and onoff = 3 ",queryArgs(_sss+"H"))))).getRowCount()>0) { 
_dbsaves.ExecNonQuery2("DELETE FROM roomIot where sstring = ? and onoff = 3 ",Common.ArrayToList(queryArgs(_sss+"H")));
_cursor.Close();
if (true) return "true";
 }else if((_cursor = closeCursorFor((SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbsaves.ExecQuery2("SELECT id FROM roomIot where sstring = ? and onoff = 4 ",queryArgs(_sss+"H"))))).getRowCount()>0) { 
_dbsaves.ExecNonQuery2("DELETE FROM roomIot where sstring = ? and onoff = 4 ",Common.ArrayToList(queryArgs(_sss+"H")));
_cursor.Close();
if (true) return "true";
 }else if((_cursor = closeCursorFor((SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbsaves.ExecQuery2("SELECT id FROM roomIot where sstring = ? and onoff = 5 ",queryArgs(_sss+"H"))))).getRowCount()>0) { 
_dbsaves.ExecNonQuery2("DELETE FROM roomIot where sstring = ? and onoff = 5 ",Common.ArrayToList(queryArgs(_sss+"H")));
_cursor.Close();
if (true) return "true";
 }else if((_cursor = closeCursorFor((SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbsaves.ExecQuery2("SELECT id FROM roomIot where sstring = ? and onoff = 6 ",queryArgs(_sss+"H"))))).getRowCount()>0) { 
_dbsaves.ExecNonQuery2("DELETE FROM roomIot where sstring = ? and onoff = 6 ",Common.ArrayToList(queryArgs(_sss+"H")));
_cursor.Close();
if (true) return "true";
 }else if((_cursor = closeCursorFor((SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbsaves.ExecQuery2("SELECT id FROM roomIot where sstring = ? and onoff = 7 ",queryArgs(_sss+"H"))))).getRowCount()>0) { 
_dbsaves.ExecNonQuery2("DELETE FROM roomIot where sstring = ? and onoff = 7 ",Common.ArrayToList(queryArgs(_sss+"H")));
_cursor.Close();
if (true) return "true";
 }else if((_cursor = closeCursorFor((SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbsaves.ExecQuery2("SELECT id FROM roomIot where sstring = ? and onoff = 0 ",queryArgs(_sss+"C"))))).getRowCount()>0) { 
_dbsaves.ExecNonQuery2("DELETE FROM roomIot where sstring = ? and onoff = 0 ",Common.ArrayToList(queryArgs(_sss+"C")));
_cursor.Close();
if (true) return "true";
 }else if((_cursor = closeCursorFor((SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbsaves.ExecQuery2("SELECT id FROM roomIot where sstring = ? and onoff = 1 ",queryArgs(_sss+"C"))))).getRowCount()>0) { 
_dbsaves.ExecNonQuery2("DELETE FROM roomIot where sstring = ? and onoff = 1 ",Common.ArrayToList(queryArgs(_sss+"C")));
_cursor.Close();
if (true) return "true";
 }else if((_cursor = closeCursorFor((SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbsaves.ExecQuery2("SELECT id FROM roomIot where sstring = ? and onoff = 2 ",queryArgs(_sss+"C"))))).getRowCount()>0) { 
_dbsaves.ExecNonQuery2("DELETE FROM roomIot where sstring = ? and onoff = 2 ",Common.ArrayToList(queryArgs(_sss+"C")));
_cursor.Close();
if (true) return "true";
 }else if((_cursor = closeCursorFor((SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbsaves.ExecQuery2("SELECT id FROM roomIot where sstring = ? and onoff = 3 ",queryArgs(_sss+"C"))))).getRowCount()>0) { 
_dbsaves.ExecNonQuery2("DELETE FROM roomIot where sstring = ? and onoff = 3 ",Common.ArrayToList(queryArgs(_sss+"C")));
_cursor.Close();
if (true) return "true";
 }else if((_cursor = closeCursorFor((SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbsaves.ExecQuery2("SELECT id FROM roomIot where sstring = ? and onoff = 4 ",queryArgs(_sss+"C"))))).getRowCount()>0) { 
_dbsaves.ExecNonQuery2("DELETE FROM roomIot where sstring = ? and onoff = 4 ",Common.ArrayToList(queryArgs(_sss+"C")));
_cursor.Close();
if (true) return "true";
 }else if((_cursor = closeCursorFor((SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbsaves.ExecQuery2("SELECT id FROM roomIot where sstring = ? and onoff = 5 ",queryArgs(_sss+"C"))))).getRowCount()>0) { 
_dbsaves.ExecNonQuery2("DELETE FROM roomIot where sstring = ? and onoff = 5 ",Common.ArrayToList(queryArgs(_sss+"C")));
_cursor.Close();
if (true) return "true";
 }else if((_cursor = closeCursorFor((SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbsaves.ExecQuery2("SELECT id FROM roomIot where sstring = ? and onoff = 6 ",queryArgs(_sss+"C"))))).getRowCount()>0) { 
_dbsaves.ExecNonQuery2("DELETE FROM roomIot where sstring = ? and onoff = 6 ",Common.ArrayToList(queryArgs(_sss+"C")));
_cursor.Close();
if (true) return "true";
 }else if((_cursor = closeCursorFor((SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbsaves.ExecQuery2("SELECT id FROM roomIot where sstring = ? and onoff = 7 ",queryArgs(_sss+"C"))))).getRowCount()>0) { 
_dbsaves.ExecNonQuery2("DELETE FROM roomIot where sstring = ? and onoff = 7 ",Common.ArrayToList(queryArgs(_sss+"C")));
_cursor.Close();
if (true) return "true";
 };
// Reached only when none of the sixteen checks found a row; this closes the cursor of the last
// check.
_cursor.Close();
return "false";
}
public boolean  _status_thch_existe(String _room,String _namber) throws Exception{
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbsaves.ExecQuery2("SELECT id FROM status_thch where room = ? and number = ?  ",queryArgs(_room,_namber)));
// True when at least one row has this room and number, so duplicate rows still count as existing.
boolean _result = _cursor.getRowCount()>0;
_cursor.Close();
if (true) return _result;
return false;
}
public boolean  _roomiot_val_existe(String _sstring) throws Exception{
// An exact key match, unlike the LIKE prefix match of _selectroomiotbyprefix.
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbsaves.ExecQuery2("SELECT id FROM roomIot where sstring = ?",queryArgs(_sstring)));
boolean _result = _cursor.getRowCount()>0;
_cursor.Close();
if (true) return _result;
return false;
}
public anywheresoftware.b4a.objects.collections.List  _selectnumberlight_drn(String _room) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
int _i = 0;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbrooms.ExecQuery2("SELECT number,drn FROM light_drn where room = ? ",queryArgs(_room)));
{
final int step3 = 1;
final int limit3 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_cursor.setPosition(_i);
// Each entry is wrapped in "#" marks; for example drn "Dim" and number "4" give "#Dim;4#".
_result.Add((Object)( "#"+_cursor.GetString("drn")+";"+_cursor.GetString("number")+"#"));
 }
};
_cursor.Close();
if (true) return _result;
return null;
}
public String  _selectscenario_ns(String _typesid,String _name) throws Exception{
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbrooms.ExecQuery2("SELECT name FROM scenario_ns where typesid = ?   ",queryArgs(_typesid)));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
// _name is both the default and the result: it comes back unchanged when no scenario_ns row has
// this typesid.
_name = _cursor.GetString("name");
 };
_cursor.Close();
if (true) return _name;
return "";
}
public String  _getnameremote(String _typess) throws Exception{
String _name = "";
// A query error is logged and treated like no row, so the method falls through to the label table.
try { _cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbrooms.ExecQuery2("SELECT name FROM remote where typesplite = ?   ",queryArgs(_typess)));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
_name = _cursor.GetString("name");
_cursor.Close();
if (true) return _name;
 };
_cursor.Close();
 } 
       catch (Exception e7) {
			ba.setLastException(e7);Common.LogImpl("280936976",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
// No saved name: the last character selects a temperature label
switch (BA.switchObjectToInt(_typess.substring((int) (_typess.length()-1)),"1","2","3","4","5","6","7","8","9","A")) {
case 0: {
_name = "16\u00b0C";
 break; }
case 1: {
_name = "18\u00b0C";
 break; }
case 2: {
_name = "20\u00b0C";
 break; }
case 3: {
_name = "22\u00b0C";
 break; }
case 4: {
_name = "24\u00b0C";
 break; }
case 5: {
_name = "34\u00b0C";
 break; }
case 6: {
_name = "26\u00b0C";
 break; }
case 7: {
_name = "28\u00b0C";
 break; }
case 8: {
_name = "30\u00b0C";
 break; }
case 9: {
_name = "32\u00b0C";
 break; }
default: {
_name = "";
 break; }
}
;
if (true) return _name;
return "";
}
public String  _getdefaultcontrolname(String _ty,String _name,String _room) throws Exception{
String _namess = "";
_namess = _getseletedcontrol(_ty,_room);
// "false12" means a control row exists but is hidden and gives flag 0; "false13" means no row and
// gives flag 1 with the default name; otherwise the stored name_control is used with flag 1.
// Example: type "1" with no row gives "1##1##Light Control".
if ((_namess).equals("false12")) { 
if (true) return _ty+"##0##"+_name;
 }else if((_namess).equals("false13")) { 
if (true) return _ty+"##1##"+_name;
 }else {
if (true) return _ty+"##1##"+_namess;
 };
return "";
}
public String  _getseletedcontrol(String _type,String _room) throws Exception{
String _nameslt = "";
String _showcontrol = "";
// Only the first matching row is read; the two false markers set below are what
// _getdefaultcontrolname tests for.
_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _dbrooms.ExecQuery2("SELECT show_control,name_control FROM control where type = ? and room = ?",queryArgs(_type,_room)));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
_showcontrol = _cursor.GetString("show_control");
if (_showcontrol.equals(BA.NumberToString(1)) || _showcontrol.equals("1")) { 
_nameslt = _cursor.GetString("name_control");
 }else {
_nameslt = "false12";
 };
 }else {
_nameslt = "false13";
 };
_cursor.Close();
if (true) return _nameslt;
return "";
}
public String  _updatestatesthch(String _room,String _namber,int _value) throws Exception{
// The bind order is value, room, number to match SET and then WHERE, and every row with this room
// and number is updated.
_dbsaves.ExecNonQuery2("UPDATE status_thch SET valuees = ? WHERE room = ? and number = ? ",Common.ArrayToList(queryArgs(BA.NumberToString(_value),_room,_namber)));
return "";
}
public String  _updateroomiot(String _sstring,String _valuees) throws Exception{
// Changes onoff on every row whose key equals _sstring; nothing happens when no such row exists,
// which is why _saveroomiot checks first.
_dbsaves.ExecNonQuery2("UPDATE roomIot SET onoff = ? WHERE sstring = ? ",Common.ArrayToList(queryArgs(_valuees,_sstring)));
return "";
}
}
