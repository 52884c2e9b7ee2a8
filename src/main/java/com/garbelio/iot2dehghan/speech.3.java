package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

public class speech extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
public anywheresoftware.b4a.sql.SQL _db = null;
public anywheresoftware.b4a.objects.collections.List _roomnames = null;
public anywheresoftware.b4a.objects.collections.List _roomcodes = null;
public com.garbelio.iot2dehghan.dbclass _dbhelper = null;
public anywheresoftware.b4a.objects.collections.List _controlnames = null;
public anywheresoftware.b4a.objects.collections.List _controltypes = null;
public anywheresoftware.b4a.objects.collections.List _scenarionames = null;
public anywheresoftware.b4a.objects.collections.List _scenariotypes = null;

public String  _loadspeechlists() throws Exception{
// All six lists are cleared first so a reload replaces the previous contents. Each pair stays
// aligned by index, so a name at index i belongs to the code or type at index i.
_roomnames.Clear();
_roomcodes.Clear();
_controlnames.Clear();
_controltypes.Clear();
_scenarionames.Clear();
_scenariotypes.Clear();
 // rooms from the database, or the default room names with codes A..Z
_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),_db.ExecQuery("SELECT pars,name FROM rooms_sel order by position asc"));
// The default rooms are used only when rooms_sel has no rows. A table with any rows replaces them
// entirely.
if (_rs.getRowCount()>0) { 
final int lastRow = _rs.getRowCount()-1;
for (int row = 0; row <= lastRow; row++) {
_rs.setPosition(row);
// Names are trimmed and lower-cased so spoken words can match them regardless of case or padding.
_roomnames.Add((Object)(_rs.GetString("name").trim().toLowerCase(Common.stringLocale)));
_roomcodes.Add((Object)(_rs.GetString("pars")));
 }
 }else {
// The 26 default names pair with the letters A..Z by position: "living room" is A and "tvroom" is
// Z.
String[] letters = new String[]{"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
_roomnames.AddAll(Common.ArrayToList(new String[]{"living room","diningroom","bedroom1","bedroom2","bedroom3","bedroom4","kitchen","bathroom1","bathroom2","toilet1","toilet2","toilet3","balcony1","balcony2","parking1","parking2","roofgarden","corridor","frontyard","backyard","bar","stayway","patio","freeplace","lobby","tvroom"}));
_roomcodes.AddAll(Common.ArrayToList(letters));
 };
_rs.Close();
 // controls come as "name;;type", the type number 1..6 is mapped to a letter
new List();
List controls = _dbhelper._getcontrolentries();
final int lastControl = controls.getSize()-1;
for (int index = 0; index <= lastControl; index++) {
String[] parts = Regex.Split(";;",BA.ObjectToString(controls.Get(index)));
_controlnames.Add((Object)(parts[0].trim().toLowerCase(Common.stringLocale)));
// The type is compared as the text "1".."6", and the result is its index 0..5. The letters are not
// in numeric order: 4 maps to E, 5 to S and 6 to D. Any other value falls back to A, so "lamp;;5"
// yields the name "lamp" with type S.
switch (BA.switchObjectToInt(parts[1],BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6))) {
case 0: {
_controltypes.Add((Object)("A"));
 break; }
case 1: {
_controltypes.Add((Object)("B"));
 break; }
case 2: {
_controltypes.Add((Object)("C"));
 break; }
case 3: {
_controltypes.Add((Object)("E"));
 break; }
case 4: {
_controltypes.Add((Object)("S"));
 break; }
case 5: {
_controltypes.Add((Object)("D"));
 break; }
default: {
_controltypes.Add((Object)("A"));
 break; }
}
 }
 // scenarios
_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),_db.ExecQuery("SELECT name,typesid FROM scenario_ns"));
// An empty scenario table gives -1 here, so the loop is skipped.
final int lastScenario = _rs.getRowCount()-1;
for (int row = 0; row <= lastScenario; row++) {
_rs.setPosition(row);
_scenarionames.Add((Object)(_rs.GetString("name").trim().toLowerCase(Common.stringLocale)));
_scenariotypes.Add((Object)(_rs.GetString("typesid")));
 }
_rs.Close();
return "";
}

public String  _roomcontrolcommand(String _room,String _control,String _action) throws Exception{
String _roomid = _findword(_room,"room1");
String _controlid = _findword(_control,"control");
// No number is spoken in this form, so the control number is always 1.
String _number = BA.NumberToString(1);
String _actioncode = _parseaction(_action);
 // a word that is not found is tried again without its last character
String _result = _sendbyroom(_controlid,_number,_roomid.equals("0") ? _findword(_room.substring(0,_room.length()-1),"room1") : _roomid,_actioncode);
// The fallback depends on the exact text "Not Found: ". Any other result, including an error text,
// is returned as is.
if (_result.equals("Not Found: ")) { 
String _typename = _findword(_room,"tname1");
String _typenumber = BA.NumberToString(1);
return _sendbytype(_controlid,_number,_typename.equals("0") ? _findword(_room.substring(0,_room.length()-1),"tname1") : _typename,_typenumber,_actioncode);
 };
return _result;
}

/**
 * Each reading of the three words is tried only when the previous one returned "Not Found: ". The
 * first other result wins, and otherwise the last attempt's result is returned.
 */
public String  _threewordcommand(String _first,String _second,String _third,String _action) throws Exception{
String _roomid = _findword(_first,"room1");
String _controlid = _findword(_second,"control");
String _number = _findword(_third,"number1");
String _actioncode = _parseaction(_action);
 // first word is the room, second the control, third its number
String _result = _sendbyroom(_controlid,_number,_roomid.equals("0") ? _findword(_first.substring(0,_first.length()-1),"room1") : _roomid,_actioncode);
if (_result.equals("Not Found: ")) { 
 // first two words are the room, third the control
String _roomid2 = _findword(_first+" "+_second,"room2");
_result = _sendbyroom(_findword(_third,"control"),BA.NumberToString(1),_roomid2.equals("0") ? _findword((_first+" "+_second).substring(0,(_first+" "+_second).length()-1),"room2") : _roomid2,_actioncode);
if (_result.equals("Not Found: ")) { 
 // first word is the type name, second its number, third the control
String _typename = _findword(_first,"tname1");
String _typenumber = _findword(_second,"number1");
String _controlid2 = _findword(_third,"control");
String _one = BA.NumberToString(1);
// This type id is reused by the next reading.
String _typeid = _typename.equals("0") ? _findword(_first.substring(0,_first.length()-1),"tname1") : _typename;
_result = _sendbytype(_controlid2,_one,_typeid,_typenumber,_actioncode);
if (_result.equals("Not Found: ")) { 
 // first word is the type name, second the control, third its number
String _typenumber2 = BA.NumberToString(1);
_result = _sendbytype(_findword(_second,"control"),_findword(_third,"number1"),_typeid,_typenumber2,_actioncode);
if (_result.equals("Not Found: ")) { 
 // first two words are the type name, third the control
String _typename2 = _findword(_first+" "+_second,"tname2");
String _typenumber3 = BA.NumberToString(1);
String _controlid3 = _findword(_third,"control");
String _controlnumber = BA.NumberToString(1);
if (_typename2.equals("0")) { 
_typename2 = _findword((_first+" "+_second).substring(0,(_first+" "+_second).length()-1),"tname2");
 };
_result = _sendbytype(_controlid3,_controlnumber,_typename2,_typenumber3,_actioncode);
if (_result.equals("Not Found: ")) { 
 // first word is the room, last two words the control
String _roomid3 = _findword(_first,"room1");
// This control id is reused by the final type-based reading.
String _controlid4 = _findword(_second+" "+_third,"control2");
_result = _sendbyroom(_controlid4,_typenumber3,_roomid3.equals("0") ? _findword(_first.substring(0,_first.length()-1),"room1") : _roomid3,_actioncode);
if (_result.equals("Not Found: ")) { 
 // first word is the type name, last two words the control
String _typename3 = _findword(_first,"tname1");
_result = _sendbytype(_controlid4,_controlnumber,_typename3.equals("0") ? _findword(_first.substring(0,_first.length()-1),"tname1") : _typename3,_typenumber3,_actioncode);
 };
 };
 };
 };
 };
 };
return _result;
}
}
