package com.garbelio.iot2dehghan;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class speech extends B4AClass.ImplB4AClass implements BA.SubDelegator{

// Each fallback retries the word without its last character when the first lookup returns "0".
public String  _resolvespeechcommand(String _words1,String _words2,String _words3,String _words4,String _words5,String _words6) throws Exception{
String _room = _resolveword((_words1+" "+_words2),"room2");
String _control = _resolveword(_words3,"control");
String _number = _resolveword((_words4+" "+_words5),"number2");
String _command = _resolvespeechvalue(_words6);
// First layout: a two-word room, the control in word 3 and a two-word number in words 4 and 5.
String _response = _resolvespeechreply(_control,_number,_room.equals("0") ? _resolveword((_words1+" "+_words2).substring(0,(_words1+" "+_words2).length()-1),"room2") : _room,_command);
// Every resolver reports no match with the exact string "Not Found: ", trailing space included.
// The layouts below are tried in this order and the first match wins, so reordering them changes
// how a phrase is read.
if (_response.equals("Not Found: ")){
String _objectname = _resolveword(_words1,"tname1");
String _objectnumber = _resolveword(_words2,"number1");
String _objectcommand = _resolveword(_words3,"control");
String _objectvalue = _resolveword((_words4+" "+_words5),"number2");
if (_objectname.equals("0")){
// _words1 must be non-empty here, since substring(0,-1) throws on an empty word.
_objectname = _resolveword(_words1.substring(0,_words1.length()-1),"tname1");
 }
_response = _resolvespeechcommandshort(_objectcommand,_objectvalue,_objectname,_objectnumber,_command);
if (_response.equals("Not Found: ")){
String _widename = _resolveword((_words1+" "+_words2),"tname2");
String _widenumber = _resolveword(_words3,"number1");
String _widecommand = _resolveword(_words4,"control");
String _widevalue = _resolveword(_words5,"number1");
if (_widename.equals("0")){
_widename = _resolveword((_words1+" "+_words2).substring(0,(_words1+" "+_words2).length()-1),"tname2");
 }
_response = _resolvespeechcommandshort(_widecommand,_widevalue,_widename,_widenumber,_command);
if (_response.equals("Not Found: ")){
// The number is fixed at "1", so a two-word name spoken without a number addresses number 1, and
// the control shifts to word 3.
String _one = BA.NumberToString(1);
_response = _resolvespeechcommandshort(_resolveword(_words3,"control"),_resolveword((_words4+" "+_words5),"number2"),_widename,_one,_command);
if (_response.equals("Not Found: ")){
String _room1 = _resolveword(_words1,"room1");
_response = _resolvespeechreply(_resolveword((_words2+" "+_words3),"control2"),_resolveword((_words4+" "+_words5),"number2"),_room1.equals("0") ? _resolveword(_words1.substring(0,_words1.length()-1),"room1") : _room1,_command);
if (_response.equals("Not Found: ")){
String _room2 = _resolveword((_words1+" "+_words2),"room2");
_response = _resolvespeechreply(_resolveword((_words3+" "+_words4),"control2"),_resolveword(_words5,"number1"),_room2.equals("0") ? _resolveword((_words1+" "+_words2).substring(0,(_words1+" "+_words2).length()-1),"room2") : _room2,_command);
if (_response.equals("Not Found: ")){
String _shortname = _resolveword(_words1,"tname1");
String _shortnumber = _resolveword(_words2,"number1");
String _shortcommand = _resolveword((_words3+" "+_words4),"control2");
String _shortvalue = _resolveword(_words5,"number1");
if (_shortname.equals("0")){
_shortname = _resolveword(_words1.substring(0,_words1.length()-1),"tname1");
 }
_response = _resolvespeechcommandshort(_shortcommand,_shortvalue,_shortname,_shortnumber,_command);
if (_response.equals("Not Found: ")){
String _shortone = BA.NumberToString(1);
_response = _resolvespeechcommandshort(_resolveword((_words2+" "+_words3),"control2"),_resolveword((_words4+" "+_words5),"number2"),_shortname,_shortone,_command);
if (_response.equals("Not Found: ")){
String _longname = _resolveword((_words1+" "+_words2),"tname2");
String _longnumber = _resolveword(_words3,"number1");
String _longcommand = _resolveword((_words4+" "+_words5),"control2");
String _longone = BA.NumberToString(1);
String _longresolved = _longname.equals("0") ? _resolveword((_words1+" "+_words2).substring(0,(_words1+" "+_words2).length()-1),"tname2") : _longname;
// Here the fixed "1" goes into the value slot, not the number slot.
_response = _resolvespeechcommandshort(_longcommand,_longone,_longresolved,_longnumber,_command);
if (_response.equals("Not Found: ")){
String _lastone = BA.NumberToString(1);
// Returned as-is, so callers can still receive "Not Found: ".
return _resolvespeechcommandshort(_resolveword((_words3+" "+_words4),"control2"),_resolveword(_words5,"number1"),_longresolved,_lastone,_command);
 }}}}}}}}}
return _response;
 }
/**
 * Seven-word variant with a two-word value in words 5 and 6. It starts with the two-word name
 * layout rather than the room layout.
 */
public String  _resolvespeechcommandwide(String _words1,String _words2,String _words3,String _words4,String _words5,String _words6,String _words7) throws Exception{
String _controlobjectname = _resolveword((_words1+" "+_words2),"tname2");
String _controlobjectnumber = _resolveword(_words3,"number1");
String _controlobjectcommand = _resolveword(_words4,"control");
String _controlobjectvalue = _resolveword((_words5+" "+_words6),"number2");
String _command = _resolvespeechvalue(_words7);
if (_controlobjectname.equals("0")){
_controlobjectname = _resolveword((_words1+" "+_words2).substring(0,(_words1+" "+_words2).length()-1),"tname2");
 }
String _response = _resolvespeechcommandshort(_controlobjectcommand,_controlobjectvalue,_controlobjectname,_controlobjectnumber,_command);
if (_response.equals("Not Found: ")){
String _room = _resolveword((_words1+" "+_words2),"room2");
_response = _resolvespeechreply(_resolveword((_words3+" "+_words4),"control2"),_resolveword((_words5+" "+_words6),"number2"),_room.equals("0") ? _resolveword((_words1+" "+_words2).substring(0,(_words1+" "+_words2).length()-1),"room2") : _room,_command);
 if (_response.equals("Not Found: ")){
String _shortname = _resolveword(_words1,"tname1");
String _shortnumber = _resolveword(_words2,"number1");
String _shortcommand = _resolveword((_words3+" "+_words4),"control2");
String _shortvalue = _resolveword((_words5+" "+_words6),"number2");
if (_shortname.equals("0")){
_shortname = _resolveword(_words1.substring(0,_words1.length()-1),"tname1");
 }
_response = _resolvespeechcommandshort(_shortcommand,_shortvalue,_shortname,_shortnumber,_command);
if (_response.equals("Not Found: ")){
String _longname = _resolveword((_words1+" "+_words2),"tname2");
String _longnumber = _resolveword(_words3,"number1");
String _longcommand = _resolveword((_words4+" "+_words5),"control2");
String _longvalue = _resolveword(_words6,"number1");
String _longresolved = _longname.equals("0") ? _resolveword((_words1+" "+_words2).substring(0,(_words1+" "+_words2).length()-1),"tname2") : _longname;
_response = _resolvespeechcommandshort(_longcommand,_longvalue,_longresolved,_longnumber,_command);
if (_response.equals("Not Found: ")){
String _one = BA.NumberToString(1);
// Last layout, returned even when it yields "Not Found: ".
return _resolvespeechcommandshort(_resolveword((_words3+" "+_words4),"control2"),_resolveword((_words5+" "+_words6),"number2"),_longresolved,_one,_command);
 }}}}
return _response;
 }
}
