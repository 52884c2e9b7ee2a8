package com.garbelio.iot2dehghan;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import java.util.Arrays;

/**
 * Turns recognised speech phrases into device command strings and sends them over the Wi-Fi/GPRS
 * channel. Word lookups go to the database first, then to parallel in-memory lists.
 */
public class speech extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public SQL.ResultSetWrapper _resultset = null;
public PanelWrapper _panel = null;
public SQL _con = null;
public List _commandlist = null;
public List _recipientlist = null;
public dbclass _dbhelper = null;
public List _contactlist = null;
public List _numberlist = null;
public List _messagelist = null;
public List _sessionlist = null;
/**
 * An empty list skips the loop. The command stays "", nothing is sent, and an empty text is shown.
 */
public String  _processcommandlist(List _command_list) throws Exception{
int _num_of_command = 0;
String _command_string = "";
String[] _splited_command = new String[0];
int _i = 0;
String _meaningful_command = "";
Arrays.fill(_splited_command,"");
_num_of_command = _command_list.getSize();
{
final int step6 = 1;
final int limit6 = (int) (_num_of_command-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))  ) {
_command_string = BA.ObjectToString(_command_list.Get(_i));
// Splits on single spaces, so "a  b" gives three tokens ("a", "", "b") and is routed as a
// three-word command.
_splited_command = Regex.Split(" ",_command_string);
Common.LogImpl("2106627078",BA.NumberToString(_splited_command.length),0);
// dispatch on the number of spoken words (1..9)
switch (BA.switchObjectToInt(_splited_command.length,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9))) {
case 0: {
_meaningful_command = _resolveonewordcommand(_splited_command,_command_string);
 break; }
case 1: {
_meaningful_command = _resolvetwowordcommand(_splited_command,_command_string);
 break; }
case 2: {
_meaningful_command = _resolvethreewordcommand(_splited_command,_command_string);
 break; }
case 3: {
_meaningful_command = _resolvefourwordcommand(_splited_command,_command_string);
 break; }
case 4: {
_meaningful_command = _resolvefivewordcommand(_splited_command,_command_string);
 break; }
case 5: {
_meaningful_command = _resolvesixwordcommand(_splited_command,_command_string);
 break; }
case 6: {
_meaningful_command = _resolvesevenwordcommand(_splited_command,_command_string);
 break; }
case 7: {
_meaningful_command = _resolveeightwordcommand(_splited_command,_command_string);
 break; }
case 8: {
_meaningful_command = _resolveninewordcommand(_splited_command,_command_string);
 break; }
// Ten or more words are passed through unresolved.
default: {
_meaningful_command = _command_string;
 break; }
}
 }
}
// Runs after the loop, so only the last entry's resolution is logged, sent and shown.
Common.LogImpl("2106627115",_command_string,0);
Common.LogImpl("2106627116",_meaningful_command,0);
// The primary path sends only "$C" or "$EN" results. The secondary path sends anything starting
// with "$".
if (_meaningful_command.startsWith("$C") || _meaningful_command.startsWith("$EN")) {
_sendwifigprscommand(_meaningful_command);
 }
func._showtext(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_panel.getObject())),_command_string);
return "";
}
public String  _processsecondarycommandlist(List _command_list) throws Exception{
int _num_of_command = 0;
String _command_string = "";
String[] _splited_command = new String[0];
int _i = 0;
String _meaningful_command = "";
Arrays.fill(_splited_command,"");
_num_of_command = _command_list.getSize();
{
final int step6 = 1;
final int limit6 = (int) (_num_of_command-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))  ) {
_command_string = BA.ObjectToString(_command_list.Get(_i));
_splited_command = Regex.Split(" ",_command_string);
Common.LogImpl("2105578503",BA.NumberToString(_splited_command.length),0);
// dispatch on the number of spoken words (1..9)
switch (BA.switchObjectToInt(_splited_command.length,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9))) {
case 0: {
_meaningful_command = _resolvesecondaryonewordcommand(_splited_command,_command_string);
 break; }
case 1: {
_meaningful_command = _resolvesecondarytwowordcommand(_splited_command,_command_string);
 break; }
case 2: {
_meaningful_command = _resolvesecondarythreewordcommand(_splited_command,_command_string);
 break; }
case 3: {
_meaningful_command = _resolvesecondaryfourwordcommand(_splited_command,_command_string);
 break; }
case 4: {
_meaningful_command = _resolvesecondaryfivewordcommand(_splited_command,_command_string);
 break; }
case 5: {
_meaningful_command = _resolvesecondarysixwordcommand(_splited_command,_command_string);
 break; }
case 6: {
_meaningful_command = _resolvesecondarysevenwordcommand(_splited_command,_command_string);
 break; }
case 7: {
_meaningful_command = _resolvesecondaryeightwordcommand(_splited_command,_command_string);
 break; }
case 8: {
_meaningful_command = _resolvesecondaryninewordcommand(_splited_command,_command_string);
 break; }
default: {
_meaningful_command = _command_string;
 break; }
}
 }
}
Common.LogImpl("2105578541",_command_string,0);
Common.LogImpl("2105578542",_meaningful_command,0);
if (_meaningful_command.startsWith("$")) {
_sendwifigprscommand(_meaningful_command);
 }
func._showtext(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_panel.getObject())),_command_string);
return "";
}
/**
 * Unknown words give the single character "0", not a two-digit code. The "D" branch of
 * _buildcommand then returns "", so no command is sent.
 */
public String  _statuscodeforpower(String _commandnamelabel) throws Exception{
if ((_commandnamelabel.equals("خاموش") || _commandnamelabel.equals("بسته")) || _commandnamelabel.equals("موش")) {
return "00";
 }else
if (_commandnamelabel.equals("روشن") || _commandnamelabel.equals("روشمن") || _commandnamelabel.equals("نوشهر") || _commandnamelabel.equals("باز")) {
return "01";
 }else {
return "0";
 }
}
/**
 * Same code scheme as _statuscodeforpower, plus "02" and "03" levels. "up" maps to "00" and "low"
 * to "01".
 */
public String  _statuscodeforlevel(String _levelcommandlabel) throws Exception{
if ((_levelcommandlabel.equals("off") || _levelcommandlabel.equals("close")) || _levelcommandlabel.equals("stop") || _levelcommandlabel.equals("up") || _levelcommandlabel.equals("of") || _levelcommandlabel.equals("turnoff")) {
return "00";
 }else
if (_levelcommandlabel.equals("on") || _levelcommandlabel.equals("open") || _levelcommandlabel.equals("start") || _levelcommandlabel.equals("turnon") || _levelcommandlabel.equals("low")) {
return "01";
 }else
if (_levelcommandlabel.equals("medium")) {
return "02";
 }else
if (_levelcommandlabel.equals("high")) {
return "03";
 }else {
return "0";
 }
}
/**
 * Only the name is bound as a parameter. The table name is placed into the SQL text. Returns "0"
 * when no row matches or the query throws.
 */
public String  _lookupkeybyname(String _word,String _table) throws Exception{
try {
_resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _con.ExecQuery2("SELECT key FROM "+_table+" where name = ?", new String[]{_word}));
if (_resultset.getRowCount()>0) {
_resultset.setPosition((int) (0));
String _keyofword = _resultset.GetString("key");
_resultset.Close();
return _keyofword;
 }
 }
       catch (Exception e12) {
			ba.setLastException(e12);
Common.LogImpl("2107610126",BA.ObjectToString(Common.LastException(ba)),0);
 }
// Reached both when no row matched and after a caught exception.
_resultset.Close();
return "0";
}
public String  _lookupvaluebyname(String _word,String _table) throws Exception{
int _indexofword = 0;
try {
_resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _con.ExecQuery2("SELECT key FROM "+_table+" where name = ?", new String[]{_word}));
if (_resultset.getRowCount()>0) {
_resultset.setPosition((int) (0));
String _keyofword = _resultset.GetString("key");
_resultset.Close();
return _keyofword;
 }
_resultset.Close();
// no row in the table: fall back to the name/key lists held in memory
switch (BA.switchObjectToInt(_table,"control","control2","room1","room2","tname1","tname2","en_scenario1","en_scenario2","en_scenario3","scenario1","scenario2","scenario3")) {
case 0:
case 1: {
_indexofword = _contactlist.IndexOf((Object)(_word));
if (_indexofword>-1) {
return BA.ObjectToString(_numberlist.Get(_indexofword));
 }
 break; }
case 2:
case 3:
case 4:
case 5: {
_indexofword = _commandlist.IndexOf((Object)(_word));
if (_indexofword>-1) {
return BA.ObjectToString(_recipientlist.Get(_indexofword));
 }
 break; }
case 6:
case 7:
case 8:
case 9:
case 10:
case 11: {
_indexofword = _messagelist.IndexOf((Object)(_word));
if (_indexofword>-1) {
return BA.ObjectToString(_sessionlist.Get(_indexofword));
 }
 break; }
// An unlisted table or an unmatched word falls through to "0".
default:
 break;
}
 }
       catch (Exception e24) {
			ba.setLastException(e24);
Common.LogImpl("2107544618",BA.ObjectToString(Common.LastException(ba)),0);
 }
return "0";
}
public String  _sendpansms() throws Exception{
MaterialDialogBuilderWrapper _dil = null;
_dil = new MaterialDialogBuilderWrapper();
// "dilSMS" is the event prefix. The answer is handled by dilSMS_ subs, and this method itself
// sends nothing.
_dil.Initialize(ba,"dilSMS");
_dil.Title(BA.ObjectToCharSequence("Send SMS"));
_dil.Content(BA.ObjectToCharSequence("Are you sure to send SMS?"));
_dil.PositiveText(BA.ObjectToCharSequence("Yes")).NegativeText(BA.ObjectToCharSequence("No"));
_dil.Typeface(main_2._apptypeface.getObject(),main_2._apptypeface.getObject());
_dil.BackgroundColor(Colors.White);
_dil.ItemsColor(Colors.Black);
_dil.NegativeColor(Colors.Red);
_dil.NeutralColor(Colors.Red);
_dil.PositiveColor(Colors.Red);
_dil.ButtonRippleColor(Colors.Black);
_dil.TitleColor(Colors.Black);
_dil.ContentColor(Colors.Black);
_dil.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_dil.TitleGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_dil.ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_dil.Show();
return "";
}
public String  _sendwifigprscommand(String _data_to_send) throws Exception{
Common.LogImpl("2107282434",_data_to_send,0);
// Hands the string to the serco module's sendWifiGprs sub, passing this instance as the sender.
Common.CallSubNew3(ba,serco.getObject(),"sendWifiGprs",_data_to_send,this);
return "";
}
public String  _maplettersunit(String _unit) throws Exception{
// Codes map to consecutive letters: C1..C4 to C..F, H1..H2 to H..I, J1..J3 to J..L, M1..M2 to
// M..N, O1..O2 to O..P. Unknown codes return "Not Found: ".
switch (BA.switchObjectToInt(_unit,"C1","C2","C3","C4","H1","H2","J1","J2","J3","M1","M2","O1","O2")) {
case 0:
return "C";
case 1:
return "D";
case 2:
return "E";
case 3:
return "F";
case 4:
return "H";
case 5:
return "I";
case 6:
return "J";
case 7:
return "K";
case 8:
return "L";
case 9:
return "M";
case 10:
return "N";
case 11:
return "O";
case 12:
return "P";
default:
return "Not Found: ";
}
}
public String  _buildcommand(String _type,String _unit,String _group,String _output) throws Exception{
// "D" commands also carry a sensor letter and a one-digit level
if (_type.equals("D")) {
String _sensor;
if (_dbhelper._lookupcode(func._toindex(ba,_group),_unit)==-1) {
_sensor = "C";
 }else {
_sensor = "H";
 }
if (_output.equals("00")) {
return "$C"+_type+_unit+_group+_sensor+"0#";
 }
if (_output.equals("01")) {
return "$C"+_type+_unit+_group+_sensor+"1#";
 }
if (_output.equals("02")) {
return "$C"+_type+_unit+_group+_sensor+"2#";
 }
if (_output.equals("03")) {
return "$C"+_type+_unit+_group+_sensor+"3#";
 }
return "";
 }
// Other types append the output unchanged: ("R","3","05","01") gives "$CR30501#".
return "$C"+_type+_unit+_group+_output+"#";
}
}
