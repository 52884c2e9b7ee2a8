/*
 * Turns speech-recognition candidates into device command strings and hands any that look sendable
 * to the serco module. _initialize opens a local speech.db and the main database, prepares a
 * recognizer intent, reads which recognizer to use (mode 1 for the no-UI recognizer, mode 2 for
 * VoiceRecognition) and loads six parallel name/code lists. The recognizer callbacks _sr_results
 * and _vr_result pass each candidate list to one of two processors, chosen by the isReady flag
 * that _applylanguage sets. Each processor splits a candidate into words and dispatches on the
 * word count to a resolver, which looks the words up through _resolveword or matchScenario and
 * assembles "$C..." strings with _buildcommand, or fixed "$ENAR", "$PSR" and "$S..ECU" strings.
 * The strings "0" (word not found) and "Not Found: " (reading failed) are sentinels that drive
 * every fallback chain, so they must stay exactly as written.
 */
package com.garbelio.iot2dehghan;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import com.biswajit.speechrecognitionnoui;
import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * B4A class instance: the ba field is created in innerInitialize, and callSub lets CallSubDelayed
 * reach _sendpansms through the name "SENDPANSMS".
 */
public class speech extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance; the first instance to initialize fills it, and
     * later instances pass it to their BA.
     */
    private static HashMap<String, Method> htSubs;
	public Common __c = null;
	/**
	 * Recognizer used in mode 2. Its events arrive under the prefix "VR", for example _vr_result.
	 */
	public Phone.VoiceRecognition voiceRecognition = null;
	/**
	 * Set once in _initialize from IsSupported(); _applylanguage starts a recognizer only when it
	 * is true.
	 */
	public boolean speechSupported = false;
	/**
	 * Recognizer used in mode 1. Its events arrive under the prefix "sr", which gives the _sr_*
	 * methods.
	 */
	public speechrecognitionnoui noUiRecognizer = null;
	/**
	 * 1 selects the no-UI recognizer and 2 selects VoiceRecognition. It is loaded from the
	 * "fileWhatSpeech" setting and set to 2 by _sr_error.
	 */
	public int recognitionMode = 0;
	/**
	 * Shared cursor that matchScenario, _resolveword and _refreshlists each reassign and close, so
	 * these lookups must not overlap.
	 */
	public SQL.ResultSetWrapper resultSet = null;
	public PanelWrapper panel = null;
	/**
	 * Local speech.db that _resolveword and matchScenario query for word-to-key tables such as
	 * room1, control and number1.
	 */
	public SQL database = null;
	/**
	 * Opened through func._opendatabase; _refreshlists reads rooms_sel and scenario_ns from it.
	 */
	public SQL mainDatabase = null;
	/**
	 * Room names, trimmed and lowercased. They are index-aligned with recognizedList, which holds
	 * each room's code.
	 */
	public List commandList = null;
	/**
	 * Room codes, index-aligned with commandList. Entry 0 also serves as the default room for
	 * English music commands.
	 */
	public List recognizedList = null;
	/**
	 * True only after _applylanguage was called with exactly "fa-IR"; it makes results go to
	 * _processcommandlist instead of _processsecondarycommandlist.
	 */
	public boolean isReady = false;
	public dbclass dbHelper = null;
	/**
	 * Control names, index-aligned with numberList, which holds the letter mapped from each
	 * control's type number.
	 */
	public List contactList = null;
	public List numberList = null;
	/**
	 * Scenario names, index-aligned with sessionList, which holds each scenario's typesid.
	 */
	public List messageList = null;
	public List sessionList = null;
	/**
	 * Speech-recognition intent that only _startrecognizer uses.
	 */
	public IntentWrapper intent = null;
	public main mainActivity = null;
	public func funcModule = null;
	public actsetcameraset cameraSettingActivity = null;
	public actiphone iphoneActivity = null;
	public serco sercoHelper = null;
	public menu menuActivity = null;
	public actcontrol controlActivity = null;
	public actcamera cameraActivity = null;
	public actlogiphone logIphoneActivity = null;
	public actscan scanActivity = null;
	public actscenario scenarioActivity = null;
	public actsecuritynoti securityNotiActivity = null;
	public actsetapppassword setAppPasswordActivity = null;
	public actsetcamera setCameraActivity = null;
	public actsetchaccess setChAccessActivity = null;
	public actsetchwifi setChWifiActivity = null;
	public actsetconnect setConnectActivity = null;
	public actsetiphone setIphoneActivity = null;
	public actsetiphoneset setIphoneSetActivity = null;
	public actsetmedia setMediaActivity = null;
	public actsetnotific setNotificActivity = null;
	public actsetsound setSoundActivity = null;
	public actuplodemp uploadMp1Activity = null;
	public actuplodemp4 uploadMp4Activity = null;
	public actusers usersActivity = null;
	public firebasemessaging firebaseMessaging = null;
	public playclick clickPlayer = null;
	public serrisivesms smsReceiver = null;
	public service_upload _service_upload = null;
	public setting settingActivity = null;
	public setting2 setting2Module = null;
	public starter starterService = null;
	public urls urlsHelper = null;

	/**
	 * Builds this instance's BA only on the first call, so calling _initialize again keeps the
	 * existing ba and event bindings.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.garbelio.iot2dehghan.speech");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// In shell mode _class_globals is invoked reflectively; otherwise it is raised as the
		// "class_globals" event. Either way every field is reset before _initialize continues.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", speech.class).invoke(this, new Object[]{null});
			return;
		}
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	// Maps a spoken state word to "1" (on), "0" (off) or "-1" (not a state word)
	public String _getstatecode(String state) throws Exception{
		// Off-words are checked first, then on-words; any other word, including an empty or
		// capitalised one, gives "-1", so callers lowercase the word first.
		if (!state.equals("deactivate") && !state.equals("deactive") && !state.equals("off")) {
			if (!state.equals("active") && !state.equals("on") && !state.equals("activate")) {
				return "-1";
			}
			return "1";
		}
		return "0";
	}

	/**
	 * Schedules sendPanSMS to run after the current event returns; the delayed call comes back
	 * through callSub, and the confirmation dialog then appears.
	 */
	public String  _connection_callsms() throws Exception{
		anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,this,"sendPanSMS");
		return "";
	}
	/**
	 * Replaces every field with a new, uninitialized object; the lists and databases are unusable
	 * until _initialize initializes them.
	 */
	public String  _class_globals() throws Exception{
		voiceRecognition = new Phone.VoiceRecognition();
		speechSupported = anywheresoftware.b4a.keywords.Common.False;
		noUiRecognizer = new speechrecognitionnoui();
		recognitionMode = (int) (0);
		resultSet = new SQL.ResultSetWrapper();
		panel = new PanelWrapper();
		database = new SQL();
		mainDatabase = new SQL();
		commandList = new List();
		recognizedList = new List();
		isReady = false;
		dbHelper = new dbclass();
		contactList = new List();
		numberList = new List();
		messageList = new List();
		sessionList = new List();
		intent = new IntentWrapper();
		return "";
	}
	/**
	 * Event handler for the "dilSMS" dialog built in _sendpansms. The dialog is always dismissed,
	 * and serco's send2SMS runs only when the positive button was pressed.
	 */
	public String  _dilsms_buttonpressed(MaterialDialogWrapper md,String action) throws Exception{
		md.Dismiss();
		if ((action).equals(MaterialDialogWrapper.ACTION_POSITIVE)) { 
			anywheresoftware.b4a.keywords.Common.CallSubNew(ba,serco.getObject(),"send2SMS");
		};
		return "";
	}
	/**
	 * Arguments come as (control, number, room, action) and are passed to _buildcommand as
	 * (type=control, unit=room, group=number, output=action). Any "0" from a failed lookup or an
	 * unknown action word gives "Not Found: ". Example: control "A", number "1", room "B", action
	 * "01" gives "$CAB101#".
	 */
	public String  _resolvespeechreply(String fName,String lName,String whichNumber,String whichNumberNumber) throws Exception{
		if ((fName).equals("0") == false && (lName).equals("0") == false && (whichNumber).equals("0") == false && (whichNumberNumber).equals("0") == false) { 
			return _buildcommand(fName,whichNumber,lName,whichNumberNumber);
		}
		return "Not Found: ";
	}
	/**
	 * Arguments come as (control, number, type name, type number, action). The type name and type
	 * number are joined and mapped through fetchEntry to a unit letter. Example: type "H" with
	 * number "2" gives "H2", which maps to "I"; with control "A", number "2" and action "00" the
	 * result is "$CAI200#".
	 */
	public String  _resolvespeechcommandshort(String fName,String lName,String whichNumber,String whichNumberNumber,String whichMessage) throws Exception{
		if ((fName).equals("0") == false && (lName).equals("0") == false && (whichNumber).equals("0") == false && (whichNumberNumber).equals("0") == false && (whichMessage).equals("0") == false) { 
			String _searchname = whichNumber+whichNumberNumber;
			String _returnedfname = fetchEntry(_searchname);
			// fetchEntry's "Not Found: " is passed straight back, so callers treat an unknown
			// type/number pair like any other failed reading.
			if ((_returnedfname).equals("Not Found: ")) { 
				return _returnedfname;
			}
			return _buildcommand(fName,_returnedfname,lName,whichMessage);
		}
		return "Not Found: ";
	}
	/**
	 * Order matters: innerInitialize must create ba before the databases and helpers use it, and
	 * the lists must be initialized before _refreshlists fills them at the end.
	 */
	public String  _initialize(BA ba,PanelWrapper panel) throws Exception{
		innerInitialize(ba);
		if (anywheresoftware.b4a.keywords.Common.Not(database.IsInitialized())) { 
			// The create flag makes speech.db in the internal folder if it does not exist yet, so
			// later queries against it can run.
			database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"speech.db",anywheresoftware.b4a.keywords.Common.True);
		}
		func._opendatabase(this.ba,mainDatabase);
		// dbHelper must be initialized and opened here, because _refreshlists and _buildcommand
		// query it.
		dbHelper._initialize(this.ba);
		dbHelper._opendatabase();
		commandList.Initialize();
		recognizedList.Initialize();
		contactList.Initialize();
		numberList.Initialize();
		messageList.Initialize();
		sessionList.Initialize();
		// Asks for Persian with the web_search model and prompt "Talk"; this intent only affects
		// recognition started by _startrecognizer.
		intent.Initialize("android.speech.action.RECOGNIZE_SPEECH","");
		intent.PutExtra("android.speech.extra.LANGUAGE_MODEL","web_search");
		intent.PutExtra("android.speech.extra.LANGUAGE","fa-IR");
		intent.PutExtra("android.speech.extra.PROMPT","Talk");
		// A stored mode of -1 means none was saved yet, so mode 1 is used
		if (!func._readsetting(this.ba,"fileWhatSpeech").equals(BA.NumberToString(-1))) {
			// The stored text is parsed as a double and truncated, so "2" becomes mode 2.
			recognitionMode = (int) Double.parseDouble(func._readsetting(this.ba,"fileWhatSpeech"));
		} else {
			recognitionMode = 1;
		}
		this.panel = panel;
		// The "sr" prefix and this target bind the recognizer's events to the _sr_* methods below.
		noUiRecognizer._initialize(this.ba,"sr",this);
		// The "VR" prefix binds the result event to _vr_result.
		voiceRecognition.Initialize("VR");
		voiceRecognition.setPrompt("Say your message");
		if (anywheresoftware.b4a.keywords.Common.Not(voiceRecognition.IsSupported())) { 
			// The message is shown on the panel passed in, and speechSupported stays false, so
			// _applylanguage will not start listening.
			func._showmessage(this.ba,
					(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
					(View) panel.getObject()),"Speech Recognition Not Available");
			speechSupported = false;
		} else {
			speechSupported = true;
		}
		// Runs last because it reads mainDatabase and dbHelper, which are opened above.
		_refreshlists();
		return "";
	}

/**
 * Candidates are tried in list order, and the loop stops at the first result starting with "$C" or
 * "$EN". An empty list skips the loop, leaving both strings "", so nothing is sent and an empty
 * message is shown.
 */
public String  _processcommandlist(List _command_list) throws Exception{
int _num_of_command = 0;
String _command_string = "";
String[] _splited_command = new String[0];
int _i = 0;
String _meaningful_command = "";
Arrays.fill(_splited_command,"");
// The loop bound is size-1, so each index from 0 upward is visited once.
_num_of_command = _command_list.getSize();
{
final int step6 = 1;
final int limit6 = (int) (_num_of_command-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))  ) {
_command_string = BA.ObjectToString(_command_list.Get(_i));
// Words are split on single spaces, so the word count, and with it the resolver chosen below,
// depends on the exact spacing of the candidate.
_splited_command = Regex.Split(" ",_command_string);
Common.LogImpl("2106627078",BA.NumberToString(_splited_command.length),0);
// dispatch on the number of spoken words (1..9)
switch (BA.switchObjectToInt(_splited_command.length,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9))) {
// The case number is the position in the value list above, so case 0 means one word and case 8
// means nine words; ten or more words fall to default.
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
default: {
// Unmatched lengths keep the raw candidate, which is neither sent nor stops the loop unless it
// already starts with "$C" or "$EN".
_meaningful_command = _command_string;
 break; }
}
// Only sendable prefixes stop the search; a resolver's fallback (the raw candidate) lets the next
// candidate be tried.
if (_meaningful_command.startsWith("$C") || _meaningful_command.startsWith("$EN")) {
break;
 }
 }
}
// Runs after the loop, so the first sendable entry's resolution, or else the last entry's, is
// logged, sent and shown.
Common.LogImpl("2106627115",_command_string,0);
Common.LogImpl("2106627116",_meaningful_command,0);
// The check is repeated because the loop also ends when the candidates run out, in which case the
// last result may not be sendable.
if (_meaningful_command.startsWith("$C") || _meaningful_command.startsWith("$EN")) {
_sendwifigprscommand(_meaningful_command);
 }
// Shows the recognized text of the candidate where the loop stopped, not the command string.
func._showmessage(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(panel.getObject())),_command_string);
return "";
}
/**
 * Same loop as _processcommandlist, but it uses the English resolvers and stops on any "$" prefix,
 * so "$PSR" music commands and "$S..ECU" security commands are also sent.
 */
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
// The bound is size-1; an empty candidate list sends nothing and shows "".
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))  ) {
_command_string = BA.ObjectToString(_command_list.Get(_i));
_splited_command = Regex.Split(" ",_command_string);
Common.LogImpl("2105578503",BA.NumberToString(_splited_command.length),0);
// dispatch on the number of spoken words (1..9)
switch (BA.switchObjectToInt(_splited_command.length,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9))) {
// Case numbers are positions in the value list, so case 0 handles one word and case 8 handles
// nine.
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
_meaningful_command = resolveFourWordCommand(_splited_command,_command_string);
 break; }
case 4: {
_meaningful_command = resolveFiveWordCommand(_splited_command,_command_string);
 break; }
case 5: {
_meaningful_command = resolveSixWordCommand(_splited_command,_command_string);
 break; }
case 6: {
_meaningful_command = resolveSevenWordCommand(_splited_command,_command_string);
 break; }
case 7: {
_meaningful_command = resolveEightWordCommand(_splited_command,_command_string);
 break; }
case 8: {
_meaningful_command = resolveNineWordCommand(_splited_command,_command_string);
 break; }
default: {
_meaningful_command = _command_string;
 break; }
}
// Any "$" result counts as resolved, while a resolver's fallback is the raw candidate text, so the
// next candidate is tried.
if (_meaningful_command.startsWith("$")) {
break;
 }
 }
}
Common.LogImpl("2105578541",_command_string,0);
Common.LogImpl("2105578542",_meaningful_command,0);
// Repeated after the loop because the loop can also end by running out of candidates.
if (_meaningful_command.startsWith("$")) {
_sendwifigprscommand(_meaningful_command);
 }
// The message shows the candidate text, not the command sent.
func._showmessage(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(panel.getObject())),_command_string);
return "";
}
/**
 * Maps a fixed set of Persian words, some of them misrecognised variants, to "00" or "01". Any
 * other word gives "0", which later makes _resolvespeechreply and _resolvespeechcommandshort
 * return "Not Found: ".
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
 * Maps English action words to codes: "00" and "01" for off and on, and "02"/"03" for medium and
 * high, which only "D" commands in _buildcommand turn into levels 2 and 3. The joined words
 * "turnoff" and "turnon" are accepted because callers pass the first two words glued together.
 * Unknown words give "0".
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
 * Looks up the key for a name in a speech.db table, with the word bound as a parameter and the
 * table name concatenated. Unlike _resolveword, it has no in-memory list fallback. A missing row
 * or an exception, which is logged, gives "0".
 */
public String  matchScenario(String _word,String _table) throws Exception{
try {
resultSet = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), database.ExecQuery2("SELECT key FROM "+_table+" where name = ?", new String[]{_word}));
if (resultSet.getRowCount()>0) {
// Only the first matching row is used when a name appears more than once.
resultSet.setPosition((int) (0));
String _keyofword = resultSet.GetString("key");
resultSet.Close();
return _keyofword;
 }
 }
       catch (Exception e12) {
			ba.setLastException(e12);
Common.LogImpl("2107610126",BA.ObjectToString(Common.LastException(ba)),0);
 }
resultSet.Close();
return "0";
}
/**
 * Looks in speech.db first; only when no row matches does it fall back to the in-memory lists for
 * that table group. Tables outside the switch, such as number1 and number2, give "0" on a miss.
 * Example: "kitchen" in room1 with no database row and the default room list is at index 6, so it
 * resolves to "G".
 */
public String  _resolveword(String _word,String _table) throws Exception{
int _indexofword = 0;
try {
resultSet = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), database.ExecQuery2("SELECT key FROM "+_table+" where name = ?", new String[]{_word}));
if (resultSet.getRowCount()>0) {
resultSet.setPosition((int) (0));
String _keyofword = resultSet.GetString("key");
resultSet.Close();
return _keyofword;
 }
resultSet.Close();
// no row in the table: fall back to the name/key lists held in memory
switch (BA.switchObjectToInt(_table,"control","control2","room1","room2","tname1","tname2","en_scenario1","en_scenario2","en_scenario3","scenario1","scenario2","scenario3")) {
case 0:
case 1: {
// IndexOf returns the first match, so with duplicate names the earliest entry decides the code.
_indexofword = contactList.IndexOf((Object)(_word));
if (_indexofword>-1) {
return BA.ObjectToString(numberList.Get(_indexofword));
 }
 break; }
case 2:
case 3:
case 4:
case 5: {
_indexofword = commandList.IndexOf((Object)(_word));
if (_indexofword>-1) {
return BA.ObjectToString(recognizedList.Get(_indexofword));
 }
 break; }
case 6:
case 7:
case 8:
case 9:
case 10:
case 11: {
_indexofword = messageList.IndexOf((Object)(_word));
if (_indexofword>-1) {
return BA.ObjectToString(sessionList.Get(_indexofword));
 }
 break; }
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
/**
 * Builds and shows a yes/no confirmation with the event name "dilSMS"; Show returns at once, and
 * the choice arrives later in _dilsms_buttonpressed.
 */
public String  _sendpansms() throws Exception{
MaterialDialogBuilderWrapper _dil = null;
_dil = new MaterialDialogBuilderWrapper();
_dil.Initialize(ba,"dilSMS");
_dil.Title(BA.ObjectToCharSequence("Send SMS"));
_dil.Content(BA.ObjectToCharSequence("Are you sure to send SMS?"));
_dil.PositiveText(BA.ObjectToCharSequence("Yes")).NegativeText(BA.ObjectToCharSequence("No"));
// Uses main's app typeface, so main must have set it before this dialog is shown.
_dil.Typeface(main._apptypeface.getObject(),main._apptypeface.getObject());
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
/**
 * Logs the command and passes it, together with this instance, to serco's sendWifiGprs.
 */
public String  _sendwifigprscommand(String _data_to_send) throws Exception{
Common.LogImpl("2107282434",_data_to_send,0);
Common.CallSubNew3(ba,serco.getObject(),"sendWifiGprs",_data_to_send,this);
return "";
}
/**
 * Maps a type letter plus number to a single unit letter: C1..C4 give C..F, H1/H2 give H/I, J1..J3
 * give J..L, M1/M2 give M/N, and O1/O2 give O/P. Any other pair, such as "C5" or "0", gives "Not
 * Found: ".
 */
public String  fetchEntry(String _unit) throws Exception{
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
/**
 * Non-"D" types are plain concatenation: "$C", type, unit, group, output, "#". For type "D" a
 * sensor letter comes from the stored state and the output must be "00".."03", so "D","B","1","02"
 * with no stored state gives "$CDB1C2#".
 */
public String  _buildcommand(String _type,String _unit,String _group,String _output) throws Exception{
// "D" commands also carry a sensor letter and a one-digit level
if (_type.equals("D")) {
String _sensor;
// The group is converted to an index, and a state of -1 selects sensor letter "C"; any other state
// selects "H".
if (dbHelper._getstatesthch(func._addresstoindex(ba,_group),_unit)==-1) {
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
// Any other output gives "", which does not start with "$" and is not "Not Found: ", so callers
// return it as the reading's result and it is not sent.
return "";
 }
return "$C"+_type+_unit+_group+_output+"#";
}


/**
 * All six lists are cleared and rebuilt together so their index alignment holds; names are trimmed
 * and lowercased to match spoken words that resolvers lowercase.
 */
public String  _refreshlists() throws Exception{
commandList.Clear();
recognizedList.Clear();
contactList.Clear();
numberList.Clear();
messageList.Clear();
sessionList.Clear();
 // rooms from the database, or the default room names with codes A..Z
resultSet = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),mainDatabase.ExecQuery("SELECT pars,name FROM rooms_sel order by position asc"));
// When rooms_sel is empty, the built-in room names and letters are used instead; room codes never
// come from both sources at once.
if (resultSet.getRowCount()>0) { 
final int lastRow = resultSet.getRowCount()-1;
for (int row = 0; row <= lastRow; row++) {
resultSet.setPosition(row);
// "pars" holds the code returned for this room name, at the same index.
commandList.Add((Object)(resultSet.GetString("name").trim().toLowerCase(Common.stringLocale)));
recognizedList.Add((Object)(resultSet.GetString("pars")));
 }
 }else {
// 26 letters for the 26 default names, so position n of the names maps to letter n (for example
// "tvroom" to "Z").
String[] letters = new String[]{"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
commandList.AddAll(Common.ArrayToList(new String[]{"living room","diningroom","bedroom1","bedroom2","bedroom3","bedroom4","kitchen","bathroom1","bathroom2","toilet1","toilet2","toilet3","balcony1","balcony2","parking1","parking2","roofgarden","corridor","frontyard","backyard","bar","stayway","patio","freeplace","lobby","tvroom"}));
recognizedList.AddAll(Common.ArrayToList(letters));
 };
resultSet.Close();
 // controls come as "name;;type", the type number 1..6 is mapped to a letter
new List();
// Each entry is "name;;type"; entries must contain ";;" because parts[1] is read.
List controls = dbHelper._selectallshowcontrol();
final int lastControl = controls.getSize()-1;
for (int index = 0; index <= lastControl; index++) {
String[] parts = Regex.Split(";;",BA.ObjectToString(controls.Get(index)));
contactList.Add((Object)(parts[0].trim().toLowerCase(Common.stringLocale)));
// Type "1".."6" maps to A, B, C, E, S, D in that order, and anything else maps to A. For example,
// type "4" gives "E".
switch (BA.switchObjectToInt(parts[1],BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6))) {
case 0: {
numberList.Add((Object)("A"));
 break; }
case 1: {
numberList.Add((Object)("B"));
 break; }
case 2: {
numberList.Add((Object)("C"));
 break; }
case 3: {
numberList.Add((Object)("E"));
 break; }
case 4: {
numberList.Add((Object)("S"));
 break; }
case 5: {
numberList.Add((Object)("D"));
 break; }
default: {
numberList.Add((Object)("A"));
 break; }
}
 }
 // scenarios
resultSet = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),mainDatabase.ExecQuery("SELECT name,typesid FROM scenario_ns"));
final int lastScenario = resultSet.getRowCount()-1;
for (int row = 0; row <= lastScenario; row++) {
resultSet.setPosition(row);
messageList.Add((Object)(resultSet.GetString("name").trim().toLowerCase(Common.stringLocale)));
sessionList.Add((Object)(resultSet.GetString("typesid")));
 }
resultSet.Close();
return "";
}

/**
 * Reads three words as room, control and action, with the control number fixed at 1. If that
 * fails, it reads the first word as a type name with number 1. Example: "kitchens" misses in
 * room1, is retried as "kitchen" and resolves to "G".
 */
public String  _matchthreewordphrase(String _room,String _control,String _action) throws Exception{
String _roomid = _resolveword(_room,"room1");
String _controlid = _resolveword(_control,"control");
String _number = BA.NumberToString(1);
String _actioncode = _statuscodeforlevel(_action);
 // a word that is not found is tried again without its last character
String _result = _resolvespeechreply(_controlid,_number,_roomid.equals("0") ? _resolveword(_room.substring(0,_room.length()-1),"room1") : _roomid,_actioncode);
if (_result.equals("Not Found: ")) { 
String _typename = _resolveword(_room,"tname1");
String _typenumber = BA.NumberToString(1);
return _resolvespeechcommandshort(_controlid,_number,_typename.equals("0") ? _resolveword(_room.substring(0,_room.length()-1),"tname1") : _typename,_typenumber,_actioncode);
 };
return _result;
}

/**
 * Tries six readings of three words plus an action word in turn and returns the first result that
 * is not "Not Found: ". The action word may be a level word or the joined "turnon"/"turnoff".
 */
public String  lookupControl(String _first,String _second,String _third,String _action) throws Exception{
String _roomid = _resolveword(_first,"room1");
String _controlid = _resolveword(_second,"control");
String _number = _resolveword(_third,"number1");
String _actioncode = _statuscodeforlevel(_action);
 // first word is the room, second the control, third its number
String _result = _resolvespeechreply(_controlid,_number,_roomid.equals("0") ? _resolveword(_first.substring(0,_first.length()-1),"room1") : _roomid,_actioncode);
if (_result.equals("Not Found: ")) { 
 // first two words are the room, third the control
String _roomid2 = _resolveword(_first+" "+_second,"room2");
_result = _resolvespeechreply(_resolveword(_third,"control"),BA.NumberToString(1),_roomid2.equals("0") ? _resolveword((_first+" "+_second).substring(0,(_first+" "+_second).length()-1),"room2") : _roomid2,_actioncode);
if (_result.equals("Not Found: ")) { 
 // first word is the type name, second its number, third the control
String _typename = _resolveword(_first,"tname1");
String _typenumber = _resolveword(_second,"number1");
String _controlid2 = _resolveword(_third,"control");
String _one = BA.NumberToString(1);
// The trimmed type name is kept in _typeid and reused by the next reading.
String _typeid = _typename.equals("0") ? _resolveword(_first.substring(0,_first.length()-1),"tname1") : _typename;
_result = _resolvespeechcommandshort(_controlid2,_one,_typeid,_typenumber,_actioncode);
if (_result.equals("Not Found: ")) { 
 // first word is the type name, second the control, third its number
String _typenumber2 = BA.NumberToString(1);
_result = _resolvespeechcommandshort(_resolveword(_second,"control"),_resolveword(_third,"number1"),_typeid,_typenumber2,_actioncode);
if (_result.equals("Not Found: ")) { 
 // first two words are the type name, third the control
String _typename2 = _resolveword(_first+" "+_second,"tname2");
String _typenumber3 = BA.NumberToString(1);
String _controlid3 = _resolveword(_third,"control");
String _controlnumber = BA.NumberToString(1);
if (_typename2.equals("0")) { 
_typename2 = _resolveword((_first+" "+_second).substring(0,(_first+" "+_second).length()-1),"tname2");
 };
_result = _resolvespeechcommandshort(_controlid3,_controlnumber,_typename2,_typenumber3,_actioncode);
if (_result.equals("Not Found: ")) { 
 // first word is the room, last two words the control
String _roomid3 = _resolveword(_first,"room1");
String _controlid4 = _resolveword(_second+" "+_third,"control2");
_result = _resolvespeechreply(_controlid4,_typenumber3,_roomid3.equals("0") ? _resolveword(_first.substring(0,_first.length()-1),"room1") : _roomid3,_actioncode);
if (_result.equals("Not Found: ")) { 
 // first word is the type name, last two words the control
String _typename3 = _resolveword(_first,"tname1");
_result = _resolvespeechcommandshort(_controlid4,_controlnumber,_typename3.equals("0") ? _resolveword(_first.substring(0,_first.length()-1),"tname1") : _typename3,_typenumber3,_actioncode);
 };
 };
 };
 };
 };
 };
return _result;
}

// Target-resolution chain: tries a series of lookups in turn and falls back to the next one
// when a lookup returns "Not Found: ".

	public String  resolveTarget(String command,String s1,String s2,String s3,String s4) throws Exception{
		// A lookup result of "0" means no match; it is retried with the last character trimmed off.
		String room1 = _resolveword(command,"room1");
		String control = _resolveword(s1,"control");
		// The last two words are read together as one number from the number2 table.
		String number2 = _resolveword(s2+" "+s3,"number2");
		String normalized = _statuscodeforlevel(s4);
		// First reading: room, control, two-word number, action.
		String str = _resolvespeechreply(control,number2,
				room1.equals("0")
				? _resolveword(command.substring(0,command.length()-1),"room1") : room1,normalized);
		if (str.equals("Not Found: ")) {
			// Second reading: the first two words form the room, the third is the control and the
			// fourth its number.
			String room2 = _resolveword(command+" "+s1,"room2");
			str = _resolvespeechreply(_resolveword(s2,"control"),_resolveword(s3,"number1"),
					room2.equals("0")
					? _resolveword((command+" "+s1).substring(0,(command+" "+s1).length()-1),"room2") : room2,normalized);
			if (str.equals("Not Found: ")) {
				String target1 = _resolveword(command,"tname1");
				String targetNumber1 = _resolveword(s1,"number1");
				String targetControl = _resolveword(s2,"control");
				String controlNumber = _resolveword(s3,"number1");
				if (target1.equals("0")) {
					target1 = _resolveword(command.substring(0,command.length()-1),"tname1");
				}
				// Third reading treats the first word as a type name, the second as its number,
				// and the third and fourth as control and control number.
				str = _resolvespeechcommandshort(targetControl,controlNumber,target1,targetNumber1,normalized);
				if (str.equals("Not Found: ")) {
					String one1 = BA.NumberToString(1);
					str = _resolvespeechcommandshort(_resolveword(s1,"control"),
							_resolveword(s2+" "+s3,"number2"),target1,one1,normalized);
					if (str.equals("Not Found: ")) {
						// These readings join the first two words into one type name from tname2.
						String target2 = _resolveword(command+" "+s1,"tname2");
						String target2Number = _resolveword(s2,"number1");
						String target2Control = _resolveword(s3,"control");
						String one2 = BA.NumberToString(1);
						if (target2.equals("0")) {
							target2 = _resolveword((command+" "+s1).substring(0,(command+" "+s1).length()-1),"tname2");
						}
						str = _resolvespeechcommandshort(target2Control,one2,target2,target2Number,normalized);
						if (str.equals("Not Found: ")) {
							String one3 = BA.NumberToString(1);
							str = _resolvespeechcommandshort(_resolveword(s2,"control"),
									_resolveword(s3,"number1"),target2,one3,normalized);
							if (str.equals("Not Found: ")) {
								// Further readings use two-word control names from control2 and go
								// back to the room readings.
								String roomA = _resolveword(command,"room1");
								str = _resolvespeechreply(_resolveword(s1+" "+s2,"control2"),
										_resolveword(s3,"number1"),
										roomA.equals("0")
										? _resolveword(command.substring(0,command.length()-1),"room1") : roomA,normalized);
								if (str.equals("Not Found: ")) {
									String roomB = _resolveword(command+" "+s1,"room2");
									str = _resolvespeechreply(_resolveword(s2+" "+s3,"control2"),BA.NumberToString(1),
											roomB.equals("0")
											? _resolveword((command+" "+s1).substring(0,(command+" "+s1).length()-1),"room2") : roomB,normalized);
									if (str.equals("Not Found: ")) {
										// The last three readings combine a type name with a
										// two-word control name.
										String target3 = _resolveword(command,"tname1");
										String target3Number = _resolveword(s1,"number1");
										String target3Control = _resolveword(s2+" "+s3,"control2");
										String one4 = BA.NumberToString(1);
										if (target3.equals("0")) {
											target3 = _resolveword(command.substring(0,command.length()-1),"tname1");
										}
										str = _resolvespeechcommandshort(target3Control,one4,target3,target3Number,normalized);
										if (str.equals("Not Found: ")) {
											String one5 = BA.NumberToString(1);
											str = _resolvespeechcommandshort(_resolveword(s1+" "+s2,"control2"),
													_resolveword(s3,"number1"),target3,one5,normalized);
											if (str.equals("Not Found: ")) {
												String target4 = _resolveword(command+" "+s1,"tname2");
												String one6 = BA.NumberToString(1);
												str = _resolvespeechcommandshort(_resolveword(s2+" "+s3,"control2"),BA.NumberToString(1),
														target4.equals("0")
														? _resolveword((command+" "+s1).substring(0,(command+" "+s1).length()-1),"tname2")
														: target4,one6,normalized);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Holds the first result that is not "Not Found: ", or "Not Found: " after every reading
		// has failed.
		return str;
	}



// Each fallback retries the word without its last character when the first lookup returns "0".
public String  resolveSpeechCommand(String _words1,String _words2,String _words3,String _words4,String _words5,String _words6) throws Exception{
// The first reading takes words 1-2 as the room, word 3 as the control and words 4-5 as the
// number; word 6 is always the action word.
String _room = _resolveword((_words1+" "+_words2),"room2");
String _control = _resolveword(_words3,"control");
String _number = _resolveword((_words4+" "+_words5),"number2");
String _command = _statuscodeforlevel(_words6);
String _response = _resolvespeechreply(_control,_number,_room.equals("0") ? _resolveword((_words1+" "+_words2).substring(0,(_words1+" "+_words2).length()-1),"room2") : _room,_command);
if (_response.equals("Not Found: ")){
// Next come type-name readings, which take a one-word name with its number and then a two-word
// name.
String _objectname = _resolveword(_words1,"tname1");
String _objectnumber = _resolveword(_words2,"number1");
String _objectcommand = _resolveword(_words3,"control");
String _objectvalue = _resolveword((_words4+" "+_words5),"number2");
if (_objectname.equals("0")){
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
String _one = BA.NumberToString(1);
_response = _resolvespeechcommandshort(_resolveword(_words3,"control"),_resolveword((_words4+" "+_words5),"number2"),_widename,_one,_command);
if (_response.equals("Not Found: ")){
// Then room readings that use two-word control names from control2.
String _room1 = _resolveword(_words1,"room1");
_response = _resolvespeechreply(_resolveword((_words2+" "+_words3),"control2"),_resolveword((_words4+" "+_words5),"number2"),_room1.equals("0") ? _resolveword(_words1.substring(0,_words1.length()-1),"room1") : _room1,_command);
if (_response.equals("Not Found: ")){
String _room2 = _resolveword((_words1+" "+_words2),"room2");
_response = _resolvespeechreply(_resolveword((_words3+" "+_words4),"control2"),_resolveword(_words5,"number1"),_room2.equals("0") ? _resolveword((_words1+" "+_words2).substring(0,(_words1+" "+_words2).length()-1),"room2") : _room2,_command);
if (_response.equals("Not Found: ")){
// Then type-name readings that use two-word control names.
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
_response = _resolvespeechcommandshort(_longcommand,_longone,_longresolved,_longnumber,_command);
if (_response.equals("Not Found: ")){
String _lastone = BA.NumberToString(1);
return _resolvespeechcommandshort(_resolveword((_words3+" "+_words4),"control2"),_resolveword(_words5,"number1"),_longresolved,_lastone,_command);
 }}}}}}}}}
// Returned only when a reading matched before the last one.
return _response;
 }
public String  resolveSpeechCommandWide(String _words1,String _words2,String _words3,String _words4,String _words5,String _words6,String _words7) throws Exception{
// Seven words; the last is the action. The first reading treats words 1-2 as a type name, word 3
// as its number, word 4 as the control and words 5-6 as a two-word number.
String _controlobjectname = _resolveword((_words1+" "+_words2),"tname2");
String _controlobjectnumber = _resolveword(_words3,"number1");
String _controlobjectcommand = _resolveword(_words4,"control");
String _controlobjectvalue = _resolveword((_words5+" "+_words6),"number2");
String _command = _statuscodeforlevel(_words7);
if (_controlobjectname.equals("0")){
_controlobjectname = _resolveword((_words1+" "+_words2).substring(0,(_words1+" "+_words2).length()-1),"tname2");
 }
String _response = _resolvespeechcommandshort(_controlobjectcommand,_controlobjectvalue,_controlobjectname,_controlobjectnumber,_command);
if (_response.equals("Not Found: ")){
// The next reading treats words 1-2 as a room and words 3-4 as a two-word control.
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
// The last readings use a two-word type name with a two-word control, first with word 6 as the
// control number and then with words 5-6.
String _longname = _resolveword((_words1+" "+_words2),"tname2");
String _longnumber = _resolveword(_words3,"number1");
String _longcommand = _resolveword((_words4+" "+_words5),"control2");
String _longvalue = _resolveword(_words6,"number1");
String _longresolved = _longname.equals("0") ? _resolveword((_words1+" "+_words2).substring(0,(_words1+" "+_words2).length()-1),"tname2") : _longname;
_response = _resolvespeechcommandshort(_longcommand,_longvalue,_longresolved,_longnumber,_command);
if (_response.equals("Not Found: ")){
String _one = BA.NumberToString(1);
return _resolvespeechcommandshort(_resolveword((_words3+" "+_words4),"control2"),_resolveword((_words5+" "+_words6),"number2"),_longresolved,_one,_command);
 }}}}
return _response;
 }


    // =========================================================================
    //  Slot assembly helper
    // =========================================================================

    /**
     * Looks up the slot words and assembles them into a single command string.
     * When the name in slots 0 and 1 is not found, it is retried without its last character.
     */
    public String resolveSpeechCommandExtended(String slot0, String slot1, String slot2, String slot3, String slot4, String slot5, String slot6, String slot7) throws Exception {



        // Words 0-1 form the type name and word 2 its number; words 3-4 form the control and words
        // 5-6 its number; word 7 is the action word.
        String trueQueryControlName=_resolveword(slot0+" "+slot1,"tname2");
        String sNumber=_resolveword(slot2,"number1");

        String sQueryControlName=_resolveword(slot3+" "+slot4,"control2");
        String queryNumber=_resolveword(slot5+" "+slot6,"number2");

        String perTxt=_statuscodeforlevel(slot7);

        if(trueQueryControlName.equals("0"))
            trueQueryControlName=_resolveword((slot0+" "+slot1).substring(0,(slot0+" "+slot1).length()-1),"tname2");
        // A "0" from any lookup, or an unknown type/number pair, gives "Not Found: ".
        return _resolvespeechcommandshort(sQueryControlName,queryNumber,trueQueryControlName,sNumber,perTxt);
    }


    /**
     * The recognizer raises this event; this handler does nothing.
     */
    public String _sr_beginningofspeech() throws Exception {
        return "";
    }

    public String _sr_bufferreceived(byte[] Buffer) throws Exception {
        return "";
    }

    public String _sr_endofspeech() throws Exception {
        return "";
    }

    /**
     * Errors are logged. For the two listed error texts the no-UI recognizer is stopped and mode 2
     * is saved, so the next _initialize uses VoiceRecognition; any other error text is shown on
     * the panel.
     */
    public String _sr_error(String Error) throws Exception {
        Common.LogImpl("2105054209", Error, 0);
        if (!Error.equals("RecognitionService busy") && !Error.equals("Client side error")) {
            func._showmessage(this.ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) this.panel.getObject()), Error);
        } else {
            // Fall back to VoiceRecognition and remember the choice
            this.noUiRecognizer._stoplistening();
            // Only the mode is changed here; the new recognizer is used the next time
            // _applylanguage starts listening.
            this.recognitionMode = 2;
            func._putglobal(this.ba, "fileWhatSpeech", BA.NumberToString(2));
        }
        return "";
    }

    public String _sr_partialresults(List Results) throws Exception {
        return "";
    }

    public String _sr_readyforspeech() throws Exception {
        return "";
    }

    // =========================================================================
    //  Speech Recognition Callbacks
    // =========================================================================

    /**
     * Called when speech recognition produces a result.
     * Routes to the appropriate language handler (Persian or English).
     *
     * @param Results  List of recognition candidates from the device.
     */
    public String _sr_results(List Results) throws Exception {
        // isReady is true only after "fa-IR" was applied, so Persian results go to the
        // Persian-word resolvers and any other language goes to the English ones.
        if (this.isReady) {
            _processcommandlist(Results);
            return "";
        }
        _processsecondarycommandlist(Results);
        return "";
    }

    public String _sr_rmschanged(float RmsdB) throws Exception {
        return "";
    }

    public String _applylanguage(String L) throws Exception {
        // The comparison is exact, so a tag such as "fa" leaves isReady false.
        if (L.equals("fa-IR")) {
            this.isReady = true;
        } else {
            this.isReady = false;
        }
        // Mode 1 restarts only when speech recognition is supported. Mode 2 always takes the new
        // language. Any other mode only updates the language flag.
        int i = this.recognitionMode;
        if (i == 1) {
            if (this.speechSupported) {
                this.noUiRecognizer._startlistening(L, false, false);
            }
        } else if (i == 2) {
            this.voiceRecognition.setLanguage(L);
            if (this.speechSupported) {
                this.voiceRecognition.Listen(this.ba);
            }
        }
        return "";
    }

    // =========================================================================
    //  Engine Start Routine
    // =========================================================================

    /**
     * Starts VoiceRecognition with the recognizer intent.
     *
     * @return ""
     */
    public String _startrecognizer() throws Exception {
        // intent and voiceRecognition must already be set, because both are used here
        // without a null check.
        this.voiceRecognition.Listen2(this.ba, this.intent.getObject());
        return "";
    }

    // =========================================================================
    //  Multi-Word Fallback Resolvers
    // =========================================================================

    /**
     * Tries to resolve the first recognized word as a one-word scenario name.
     *
     * @param words   The recognized words.
     * @param noMatch Fallback command when no scenario matches.
     * @return Scenario ENAR command, or noMatch.
     */
    public String _resolvesecondaryonewordcommand(String[] words, String noMatch) throws Exception {
        // The word is lowercased and looked up only in en_scenario1; a match gives "$ENAR" + key +
        // "1#", so key "3" becomes "$ENAR31#".
        String scenarioKey = words[0].trim().toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale);
        String num1 = matchScenario(scenarioKey, "en_scenario1");
        if (!num1.equals("0")) {
            return "$ENAR" + num1 + "1#";
        }
        return noMatch;
    }

    /**
     * Tries to resolve a 2-word command.
     * Recognizes two-word scenario names, "X scenario" queries, and fixed music/volume commands.
     *
     * @param words   The 2 recognized words.
     * @param noMatch Fallback command when no pattern matches.
     * @return Resolved command string, or noMatch.
     */
    public String _resolvesecondarytwowordcommand(String[] words, String noMatch) throws Exception {
        // Both words are trimmed and lowercased before matching; unlike the longer resolvers,
        // apostrophes are not removed here.
        String w0 = words[0].trim().toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale);
        String w1 = words[1].trim().toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale);

        // Two-word scenario name
        String twoWordScenario = matchScenario(w0 + " " + w1, "en_scenario2");
        // A two-word scenario name takes priority over the "X scenario" form and the fixed music
        // phrases.
        if (!twoWordScenario.equals("0")) return "$ENAR" + twoWordScenario + "1#";

        // Scenario query "X scenario"
        if (w1.equals("scenario")) {
            String s1 = matchScenario(w0, "en_scenario1");
            if (!s1.equals("0")) return "$ENAR" + s1 + "1#";
        }

        // Named fixed music and volume commands
        String bigCmd = w0 + " " + w1;
        if (bigCmd.equals("play music") || bigCmd.equals("start music")) {
            // Music and volume commands without a room name go to recognizedList entry 0, so the
            // list must hold at least one item. The two digits before "#" choose the action: 11
            // play, 10 stop, 13 next, 12 previous, 16 volume up, 14 volume down.
            return "$PSR" + BA.ObjectToString(this.recognizedList.Get(0)) + "11#";
        }
        if (bigCmd.equals("stop music") || bigCmd.equals("pause music")) {
            return "$PSR" + BA.ObjectToString(this.recognizedList.Get(0)) + "10#";
        }
        if (bigCmd.equals("next music")) {
            return "$PSR" + BA.ObjectToString(this.recognizedList.Get(0)) + "13#";
        }
        if (bigCmd.equals("previous music")) {
            return "$PSR" + BA.ObjectToString(this.recognizedList.Get(0)) + "12#";
        }
        if (bigCmd.equals("volume up")) {
            return "$PSR" + BA.ObjectToString(this.recognizedList.Get(0)) + "16#";
        }
        if (bigCmd.equals("volume down")) {
            return "$PSR" + BA.ObjectToString(this.recognizedList.Get(0)) + "14#";
        }

        return noMatch;
    }

    /**
     * Tries to resolve a 3-word command.
     * Handles scenario queries, security/alarm patterns, music commands for a
     * named room, and finally a three-word phrase match.
     *
     * @param words   The 3 recognized words.
     * @param noMatch Fallback when no pattern matches.
     * @return Resolved command string, or noMatch.
     */
    public String _resolvesecondarythreewordcommand(String[] words, String noMatch) throws Exception {
        // Apostrophes are removed, so "kitchen's" becomes "kitchens" and can then match through
        // the trimmed-last-character retry.
        String w0 = words[0].trim().toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale).replace("'", "");
        String w1 = words[1].trim().toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale).replace("'", "");
        String w2 = words[2].trim().toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale).replace("'", "");

        // Three-word scenario
        String threeWordScenario = matchScenario(w0 + " " + w1 + " " + w2, "en_scenario3");
        if (!threeWordScenario.equals("0")) return "$ENAR" + threeWordScenario + "1#";

        // "X Y scenario"
        if (w2.equals("scenario")) {
            String s2 = matchScenario(w0 + " " + w1, "en_scenario2");
            if (!s2.equals("0")) return "$ENAR" + s2 + "1#";
        }

        // Security level and alarm commands: "<level> security <n>", "<kind> alarm <n>"
        String number = _getstatecode(w2);
        // A "-1" from _getstatecode means the third word is not a number, so the security and alarm
        // patterns are skipped.
        if (!number.equals("-1")) {
            // Example: "high security on" gives number "1" and "$SHECU1#", while "no security off"
            // shares the "low" code and gives "$SLECU0#". An unlisted first word falls through to
            // the checks below.
            if (w1.equals("security")) {
                switch (BA.switchObjectToInt(w0, "low", "no", "medium", "high")) {
                    case 0:
                    case 1:
                        return "$SLECU" + number + "#";
                    case 2:
                        return "$SMECU" + number + "#";
                    case 3:
                        return "$SHECU" + number + "#";
                }
            } else if (w1.equals("alarm")) {
                switch (BA.switchObjectToInt(w0, "fire", "gas")) {
                    case 0:
                        return "$SFECU" + number + "#";
                    case 1:
                        return "$SGECU" + number + "#";
                }
            }
        }

        // Fixed commands: play/stop music for a named room
        String rawQuery = w0 + " " + w1;
        // The third word is tried as a room and then as a type name, so "play music kitchen" gives
        // "$PSRG11#" with the default room list.
        String room1 = _resolveword(w2, "room1");
        if (room1.equals("0")) room1 = _resolveword(w2, "tname1");
        if (!room1.equals("0") && (rawQuery.equals("play music") || rawQuery.equals("start music"))) {
            return "$PSR" + room1 + "11#";
        }
        if (!room1.equals("0") && (rawQuery.equals("stop music") || rawQuery.equals("pause music"))) {
            return "$PSR" + room1 + "10#";
        }

        // Three-word phrase match, retried with the words rotated
        String allRoomResult = _matchthreewordphrase(w0, w1, w2);
        if (allRoomResult.equals("Not Found: ")) {
            allRoomResult = _matchthreewordphrase(w1, w2, w0);
            if (allRoomResult.equals("Not Found: ")) allRoomResult = noMatch;
        }

        return allRoomResult;
    }


/**
 * Unless the command starts with "turn on"/"turn off", it tries eight words with the action last,
 * then with the first word moved to the end. With the "turn" prefix, the two words are joined, for
 * example to "turnon", which _statuscodeforlevel maps to "01", and the remaining six words go to
 * resolveSpeechCommandWide.
 */
public String  resolveEightWordCommand(String[] words , String fallback) throws Exception{
		
		String speach="Not Found: ";
		String w1 = words[0].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w2 =  words[1].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w3 =  words[2].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w4 =  words[3].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w5 =  words[4].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w6 =  words[5].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w7 =  words[6].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w8 =  words[7].trim().toLowerCase(Common.stringLocale).replace("'", "");
		if(!(w1+" "+w2).equals("turn off") && !(w1+" "+w2).equals("turn on")){
			speach=resolveSpeechCommandExtended(w1,w2,w3,w4,w5,w6,w7,w8);
			if(speach.equals("Not Found: ")){
				speach=resolveSpeechCommandExtended(w2,w3,w4,w5,w6,w7,w8,w1);
				if(speach.equals("Not Found: ")){
					return fallback;
				}else{
					return speach;
				}
			}else{
				return speach;
			}
		}else{
			speach=resolveSpeechCommandWide(w3,w4,w5,w6,w7,w8,w1+w2);
			if(!speach.equals("Not Found: ")){
				return speach;
			}else{
				return fallback;
			}
		}
	}
	/**
	 * Same pattern as the eight-word resolver: seven words use resolveSpeechCommandWide directly
	 * and then rotated, and a "turn on/off" prefix passes the other five words to
	 * resolveSpeechCommand.
	 */
	public String  resolveSevenWordCommand(String[] words , String fallback) throws Exception{
		
		String speach="Not Found: ";
		String w1 = words[0].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w2 =  words[1].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w3 =  words[2].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w4 =  words[3].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w5 =  words[4].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w6 =  words[5].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w7 =  words[6].trim().toLowerCase(Common.stringLocale).replace("'", "");
		if(!(w1+" "+w2).equals("turn off") && !(w1+" "+w2).equals("turn on")){
			speach=resolveSpeechCommandWide(w1,w2,w3,w4,w5,w6,w7);
			if(speach.equals("Not Found: ")){
				speach=resolveSpeechCommandWide(w2,w3,w4,w5,w6,w7,w1);
				if(speach.equals("Not Found: ")){
					return fallback;
				}else{
					return speach;
				}
			}else{
				return speach;
			}
		}else{
			speach=resolveSpeechCommand(w3,w4,w5,w6,w7,w1+w2);
			if(!speach.equals("Not Found: ")){
				return speach;
			}else{
				return fallback;
			}
		}
	}
/**
 * Same pattern for six words through resolveSpeechCommand; with the "turn" prefix the remaining
 * four words go to resolveTarget.
 */
public String  resolveSixWordCommand(String[] words , String fallback) throws Exception{
		
		String speach="Not Found: ";
		String w1 = words[0].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w2 =  words[1].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w3 =  words[2].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w4 =  words[3].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w5 =  words[4].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w6 =  words[5].trim().toLowerCase(Common.stringLocale).replace("'", "");
		if(!(w1+" "+w2).equals("turn off") && !(w1+" "+w2).equals("turn on")){
			speach=resolveSpeechCommand(w1,w2,w3,w4,w5,w6);
			if(speach.equals("Not Found: ")){
				speach=resolveSpeechCommand(w2,w3,w4,w5,w6,w1);
				if(speach.equals("Not Found: ")){
					return fallback;
				}else{
					return speach;
				}
			}else{
				return speach;
			}
		}else{
			speach=resolveTarget(w3,w4,w5,w6,w1+w2);
			if(!speach.equals("Not Found: ")){
				return speach;
			}else{
				return fallback;
			}
		}
	}
/**
 * First tries music commands that name a two-word type and a number. Example: "play music bed room
 * 2" with the type resolved to "H" gives fetchEntry("H2") = "I" and "$PSRI11#". An unknown
 * type/number pair returns the fallback at once and skips all later readings.
 */
public String  resolveFiveWordCommand(String[] words , String fallback) throws Exception{
		
		String speach="Not Found: ",number;
		String w1 = words[0].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w2 =  words[1].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w3 =  words[2].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w4 =  words[3].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w5 =  words[4].trim().toLowerCase(Common.stringLocale).replace("'", "");
		
		// When the phrase is found but is not a music phrase, control continues to the next
		// reading.
		number=_resolveword(w5,"number1");
		if(!number.equals("0")){
			speach=_resolveword(w3+" "+w4,"tname2");
			if(speach.equals("0")){
				// retry without the last character (e.g. a plural ending)
				speach=_resolveword((w3+" "+w4).substring(0, (w3+" "+w4).length() - 1),"tname2");
			}
			if(!speach.equals("0")){
				speach=fetchEntry(speach+number);
				if(!speach.equals("Not Found: ")){
					if((w1+" "+w2).equals("play music") || (w1+" "+w2).equals("start music")){
						return "$PSR"+speach+"11"+"#";
					}
					if((w1+" "+w2).equals("stop music") || (w1+" "+w2).equals("pause music")){
						return "$PSR"+speach+"10"+"#";
					}
				}else{
					return fallback;
				}
			}
		}
		// Second music reading: the number comes before a two-word type name; here the type name
		// is not retried without its last character.
		number=_resolveword(w3,"number1");
		if(!number.equals("0")){
			speach=_resolveword(w4+" "+w5,"tname2");
			if(!speach.equals("0")){
				speach=fetchEntry(speach+number);
				if(!speach.equals("Not Found: ")){
					if((w1+" "+w2).equals("play music") || (w1+" "+w2).equals("start music")){
						return "$PSR"+speach+"11"+"#";
					}
					if((w1+" "+w2).equals("stop music") || (w1+" "+w2).equals("pause music")){
						return "$PSR"+speach+"10"+"#";
					}
				}else{
					return fallback;
				}
			}
		}
		// Otherwise the five words are tried as a control command, then rotated; with a "turn
		// on/off" prefix the last three words go to lookupControl.
		if(!(w1+" "+w2).equals("turn off") && !(w1+" "+w2).equals("turn on")){
			speach=resolveTarget(w1,w2,w3,w4,w5);
			if(!speach.equals("Not Found: ")){
				return speach;
			}else{
				speach=resolveTarget(w2,w3,w4,w5,w1);
				if(!speach.equals("Not Found: ")){
					return speach;
				}else{
					return fallback;
				}
			}
		}else{
			speach=lookupControl(w3,w4,w5,w1+w2);
			if(!speach.equals("Not Found: ")){
				return speach;
			}else{
				return fallback;
			}
		}
		
	}
/**
 * A trailing "scenario" makes the first three words a scenario name. Otherwise music commands for
 * a room or type are tried, then lookupControl straight and rotated, or with a "turn on/off"
 * prefix _matchthreewordphrase.
 */
public String  resolveFourWordCommand(String[] words , String fallback) throws Exception{
		
		String speach="Not Found: ",speakword,number;
		
		String w1 = words[0].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w2 = words[1].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w3 = words[2].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w4 = words[3].trim().toLowerCase(Common.stringLocale).replace("'", "");
		
		if(w4.equals("scenario")){
			speach=w1+" "+w2+" "+w3;
			speach=matchScenario(speach,"en_scenario3");
			if(!speach.equals("0")){
				return "$ENAR"+speach+"1"+"#";
			}else{
				return fallback;
			}
		}else{
			speakword=w1+" "+w2;
			speach=w3+" "+w4;
			// The two-word target is tried as a room and then as a type name; a type code here is
			// used as it is, without fetchEntry.
			speach=_resolveword(speach,"room2");
			if(speach.equals("0")){
				speach=_resolveword(w3+" "+w4,"tname2");

			}
			if(!speach.equals("0")){
				if(speakword.equals("play music") || speakword.equals("start music")){ 
					return "$PSR"+speach+"11"+"#";
				}
				if(speakword.equals("stop music") || speakword.equals("pause music")){
					return "$PSR"+speach+"10"+"#";
				}
			}
			// Next the last word is read as a number after a one-word type name, and then in the
			// reverse order; an unknown pair returns the fallback at once.
			number=_resolveword(w4,"number1");
			if(!number.equals("0")){
				speach=_resolveword(w3,"tname1");
				if(speach.equals("0")){
				    speach=_resolveword(w3.substring(0, w3.length() - 1),"tname1");
				}
			    if(!speach.equals("0")){
					    speach=fetchEntry(speach+number);
					    if(!speach.equals("Not Found: ")){
							if(speakword.equals("play music") || speakword.equals("start music")){
								return "$PSR"+speach+"11"+"#";
						    }
						    if(speakword.equals("stop music") || speakword.equals("pause music")){
							    return "$PSR"+speach+"10"+"#";
						    }	
						}else{
						    return fallback;
					    }
				   }
			}
			speach=_resolveword(w4,"tname1");
			if(!speach.equals("0")){
				number=_resolveword(w3,"number1");
				if(!number.equals("0")){
					speach=fetchEntry(speach+number);
					if(!speach.equals("Not Found: ")){
						if(speakword.equals("play music") || speakword.equals("start music")){
							return "$PSR"+speach+"11"+"#";
						}
						if(speakword.equals("stop music") || speakword.equals("pause music")){
							return "$PSR"+speach+"10"+"#";
						}	
					}else{
						return fallback;
					}
				}
			}
			if(!(w1+" "+w2).equals("turn off") && !(w1+" "+w2).equals("turn on")){
				speach=lookupControl(w1,w2,w3,w4);
				if(!speach.equals("Not Found: ")){
					return speach;
				}else{
					speach=lookupControl(w2,w3,w4,w1);
					if(!speach.equals("Not Found: ")){
						return speach;
					}else{
						return fallback;
					}
				}
			}else{
				// The joined "turnon"/"turnoff" becomes the action word, and the last two words
				// are read as room and control.
				speach=_matchthreewordphrase(w3,w4,w1+w2);
				if(!speach.equals("Not Found: ")){
					return speach;
				}else{
					return fallback;
				}
			}
		}
	
	}
	public String  resolveNineWordCommand(String[] words , String fallback) throws Exception{
		
		String speach="Not Found: ";
		String w1 = words[0].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w2 =  words[1].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w3 =  words[2].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w4 =  words[3].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w5 =  words[4].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w6 =  words[5].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w7 =  words[6].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w8 =  words[7].trim().toLowerCase(Common.stringLocale).replace("'", "");
		String w9 =  words[8].trim().toLowerCase(Common.stringLocale).replace("'", "");
		// only "turn on"/"turn off" commands are handled at this length
		if((w1+" "+w2).equals("turn off") || (w1+" "+w2).equals("turn on")){
			// The seven words after the prefix fill slots 0-6, and the joined prefix fills the
			// action slot.
			speach=resolveSpeechCommandExtended(w3,w4,w5,w6,w7,w8,w9,w1+w2);
			if(!speach.equals("Not Found: ")){
				return speach;
			}
		}
		return fallback;
	}
/**
 * The single word is looked up in scenario1 without lowercasing or trimming; a match gives "$ENAR"
 * + key + "1#".
 */
public String  _resolveonewordcommand(String[] words , String fallback) throws Exception{
		
		String speach;
		
			speach=_resolveword(words[0],"scenario1");
			if(!speach.equals("0")){
				return "$ENAR"+speach+"1"+"#";
			}else{
				return fallback;
			}
	
	}
	/**
	 * When the first word is one of the two fixed scenario words, the second is looked up in
	 * scenario1. When it is one of four fixed words, the second must resolve to number 1, 2 or 3,
	 * which gives the fixed strings "$ENARW1#", "$ENARX1#" and "$ENARY1#". Otherwise both words
	 * are looked up together in scenario2.
	 */
	public String  _resolvetwowordcommand(String[] words , String fallback) throws Exception{
		
		String speach;
		if(!words[0].equals("سناریو") && !words[0].equals("سناریویی")){
			if(words[0].equals("امنیت") || words[0].equals("امنیتی") || words[0].equals("حفاظت") || words[0].equals("حفاظتی")){ 
			
			speach=_resolveword(words[1],"number1");
			if(speach.equals(BA.NumberToString(1))){
				 return"$ENARW1"+"#"; 
				}else{
					if(speach.equals(BA.NumberToString(2))){
					  return "$ENARX1"+"#";
				}else{
					if (speach.equals(BA.NumberToString(3))){
					     return "$ENARY1"+"#"; 
					}else{
						
					
			return fallback;
					}
				}
			}
			 
			}else{
				
				speach=_resolveword(words[0]+" "+words[1],"scenario2");
				if(!speach.equals("0")){
					return "$ENAR"+speach+"1"+"#";
				}else{
					return fallback;
				}
			
			}
		}else{
			
			speach=_resolveword(words[1],"scenario1");
			if(!speach.equals("0")){
				return "$ENAR"+speach+"1"+"#";
			}else{
				return fallback;
			}
	        
		}
		
	}


    public String _resolvethreewordcommand(String[] words, String fallbackSpeech) throws Exception {
        // "scenario" / "scenario-of"
        if (words[0].equals("\u0633\u0646\u0627\u0631\u06cc\u0648") || words[0].equals("\u0633\u0646\u0627\u0631\u06cc\u0648\u06cc")) {
            // "security" / "protection" and their adjective forms
            if (words[1].equals("\u0627\u0645\u0646\u06cc\u062a") || words[1].equals("\u0627\u0645\u0646\u06cc\u062a\u06cc") || words[1].equals("\u062d\u0641\u0627\u0638\u062a") || words[1].equals("\u062d\u0641\u0627\u0638\u062a\u06cc")) {
                // Number 1, 2 or 3 selects one of three fixed scenario commands; any other number
                // falls through to the fallback.
                String floor = _resolveword(words[2], "number1");
                if (floor.equals(BA.NumberToString(1))) {
                    return "$ENARW1#";
                } else if (floor.equals(BA.NumberToString(2))) {
                    return "$ENARX1#";
                } else if (floor.equals(BA.NumberToString(3))) {
                    return "$ENARY1#";
                }
            } else {
                String scenario = _resolveword(words[1] + " " + words[2], "scenario2");
                if (!scenario.equals("0")) {
                    return "$ENAR" + scenario + "1#";
                }
            }
            return fallbackSpeech;
        } else if (words[0].equals("\u0627\u0645\u0646\u06cc\u062a") || words[0].equals("\u0627\u0645\u0646\u06cc\u062a\u06cc") || words[0].equals("\u062d\u0641\u0627\u0638\u062a") || words[0].equals("\u062d\u0641\u0627\u0638\u062a\u06cc")) {
            // "level"
            if (words[1].equals("\u0633\u0637\u062d")) {
                String floor = _resolveword(words[2], "number1");
                if (floor.equals(BA.NumberToString(1))) {
                    return "$ENARW1#";
                } else if (floor.equals(BA.NumberToString(2))) {
                    return "$ENARX1#";
                } else if (floor.equals(BA.NumberToString(3))) {
                    return "$ENARY1#";
                }
            }
            // The fallback is prefixed with "Not Found: ", so the result never starts with "$" and
            // is not sent.
            return "Not Found: " + fallbackSpeech;
        } else {
            // Otherwise the words are read as control, room and Persian power word with number 1.
            // This is retried with the second word as a type name, and finally all three words are
            // tried as a scenario name.
            String control = _resolveword(words[0], "control");
            String number = BA.NumberToString(1);
            String room = _resolveword(words[1], "room1");
            String tname = _statuscodeforpower(words[2]);

            String result = _resolvespeechreply(control, number, room, tname);
            if (result.equals("Not Found: ")) {
                result = _resolvespeechcommandshort(control, number, _resolveword(words[1], "tname1"), BA.NumberToString(1), tname);
                if (result.equals("Not Found: ")) {
                    String scenario = _resolveword(words[0] + " " + words[1] + " " + words[2], "scenario3");
                    if (scenario.equals("0")) {
                        return fallbackSpeech;
                    }
                    result = "$ENAR" + scenario + "1#";
                }
            }
            return result;
        }
    }

    public String _resolvefourwordcommand(String[] words, String fallbackSpeech) throws Exception {
        // "scenario" / "scenario-of"
        if (words[0].equals("\u0633\u0646\u0627\u0631\u06cc\u0648") || words[0].equals("\u0633\u0646\u0627\u0631\u06cc\u0648\u06cc")) {
            String twoWordCheck = words[1] + " " + words[2];
            // "security level" / "protection level" and their adjective forms
            if (twoWordCheck.equals("\u0627\u0645\u0646\u06cc\u062a \u0633\u0637\u062d") || twoWordCheck.equals("\u0627\u0645\u0646\u06cc\u062a\u06cc \u0633\u0637\u062d") || twoWordCheck.equals("\u062d\u0641\u0627\u0638\u062a \u0633\u0637\u062d") || twoWordCheck.equals("\u062d\u0641\u0627\u0638\u062a\u06cc \u0633\u0637\u062d")) {
                String floor = _resolveword(words[3], "number1");
                if (floor.equals(BA.NumberToString(1))) {
                    return "$ENARW1#";
                } else if (floor.equals(BA.NumberToString(2))) {
                    return "$ENARX1#";
                } else if (floor.equals(BA.NumberToString(3))) {
                    return "$ENARY1#";
                }
            } else {
                String scenario = _resolveword(words[1] + " " + words[2] + " " + words[3], "scenario3");
                if (!scenario.equals("0")) {
                    return "$ENAR" + scenario + "1#";
                }
            }
            return fallbackSpeech;
        } else {
            // Persian words are looked up without lowercasing or trimming, and the fourth word is
            // always the power word.
            String control = _resolveword(words[0], "control");
            String number = _resolveword(words[1], "number1");
            String room = _resolveword(words[2], "room1");
            String tname = _statuscodeforpower(words[3]);

            // Try the word groupings one after another until a command matches
            String result = _resolvespeechreply(control, number, room, tname);
            if (result.equals("Not Found: ")) {
                result = _resolvespeechreply(control, BA.NumberToString(1), _resolveword(words[1] + " " + words[2], "room2"), tname);
                if (result.equals("Not Found: ")) {
                    result = _resolvespeechcommandshort(control, _resolveword(words[1], "number1"), _resolveword(words[2], "tname1"), BA.NumberToString(1), tname);
                    if (result.equals("Not Found: ")) {
                        result = _resolvespeechcommandshort(control, BA.NumberToString(1), _resolveword(words[1], "tname1"), _resolveword(words[2], "number1"), tname);
                        if (result.equals("Not Found: ")) {
                            result = _resolvespeechcommandshort(control, BA.NumberToString(1), _resolveword(words[1] + " " + words[2], "tname2"), BA.NumberToString(1), tname);
                            if (result.equals("Not Found: ")) {
                                // From here on, the first two words form one control name from
                                // control2, and only the third word is read as the target.
                                control = _resolveword(words[0] + " " + words[1], "control2");
                                String one = BA.NumberToString(1);
                                result = _resolvespeechreply(control, one, _resolveword(words[2], "room1"), tname);
                                if (result.equals("Not Found: ")) {
                                    result = _resolvespeechcommandshort(control, one, _resolveword(words[2], "tname1"), BA.NumberToString(1), tname);
                                    if (result.equals("Not Found: ")) {
                                        return fallbackSpeech;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return result;
        }
    }

    /**
     * The fifth word is the power word. The other four are tried as one-word or two-word controls,
     * numbers, rooms and type names in a fixed order, and the first match wins.
     */
    public String _resolvefivewordcommand(String[] words, String fallbackSpeech) throws Exception {
        String control = _resolveword(words[0], "control");
        String number = _resolveword(words[1], "number1");
        String room = _resolveword(words[2] + " " + words[3], "room2");
        String tname = _statuscodeforpower(words[4]);

        // Try the word groupings one after another until a command matches
        String result = _resolvespeechreply(control, number, room, tname);
        if (result.equals("Not Found: ")) {
            result = _resolvespeechcommandshort(control, _resolveword(words[1], "number1"), _resolveword(words[2], "tname1"), _resolveword(words[3], "number1"), tname);
            if (result.equals("Not Found: ")) {
                result = _resolvespeechcommandshort(control, _resolveword(words[1], "number1"), _resolveword(words[2] + " " + words[3], "tname2"), BA.NumberToString(1), tname);
                if (result.equals("Not Found: ")) {
                    result = _resolvespeechcommandshort(control, BA.NumberToString(1), _resolveword(words[1] + " " + words[2], "tname2"), _resolveword(words[3], "number1"), tname);
                    if (result.equals("Not Found: ")) {
                        // The two-word control replaces the one-word control for all remaining
                        // readings.
                        control = _resolveword(words[0] + " " + words[1], "control2");
                        result = _resolvespeechreply(control, _resolveword(words[2], "number1"), _resolveword(words[3], "room1"), tname);
                        if (result.equals("Not Found: ")) {
                            result = _resolvespeechreply(control, BA.NumberToString(1), _resolveword(words[2] + " " + words[3], "room2"), tname);
                            if (result.equals("Not Found: ")) {
                                result = _resolvespeechcommandshort(control, _resolveword(words[2], "number1"), _resolveword(words[3], "tname1"), BA.NumberToString(1), tname);
                                if (result.equals("Not Found: ")) {
                                    String one = BA.NumberToString(1);
                                    result = _resolvespeechcommandshort(control, one, _resolveword(words[2], "tname1"), _resolveword(words[3], "number1"), tname);
                                    if (result.equals("Not Found: ")) {
                                        String tname2 = _resolveword(words[2] + " " + words[3], "tname2");
                                        result = _resolvespeechcommandshort(control, one, tname2, BA.NumberToString(1), tname);
                                        if (result.equals("Not Found: ")) {
                                            return fallbackSpeech;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }


	// Tries each way of reading the spoken segments in turn; the first match wins, else default_value.
	public String _resolvesixwordcommand(String[] segments, String default_value) throws Exception {
		// Six words: words 2-4 may form a three-word number from number2, and the last word is
		// always the power word.
		String control = _resolveword(segments[0], "control");
		String numericCondition = _resolveword((segments[1] + " " + segments[2] + " " + segments[3]), "number2");
		String conditionA = _resolveword(segments[4], "room1");
		String priceValue = _statuscodeforpower(segments[5]);
		String combinedCondition = _resolvespeechreply(control, numericCondition, conditionA, priceValue);
		if (combinedCondition.equals("Not Found: ")) {
			combinedCondition = _resolvespeechcommandshort(control, numericCondition, _resolveword(segments[4], "tname1"),
					BA.NumberToString(1), priceValue);
			if (combinedCondition.equals("Not Found: ")) {
				combinedCondition = _resolvespeechcommandshort(control, _resolveword(segments[1], "number1"),
						_resolveword((segments[2] + " " + segments[3]), "tname2"), _resolveword(segments[4], "number1"),
						priceValue);
				if (combinedCondition.equals("Not Found: ")) {
					String conditionD = _resolveword((segments[0] + " " + segments[1]), "control2");
					combinedCondition = _resolvespeechreply(conditionD, _resolveword(segments[2], "number1"),
							_resolveword((segments[3] + " " + segments[4]), "room2"), priceValue);
					if (combinedCondition.equals("Not Found: ")) {
						String conditionE = _resolveword(segments[2], "number1");
						combinedCondition = _resolvespeechcommandshort(conditionD, conditionE,
								_resolveword(segments[3], "tname1"), _resolveword(segments[4], "number1"), priceValue);
						if (combinedCondition.equals("Not Found: ")) {
							combinedCondition = _resolvespeechcommandshort(conditionD, conditionE,
									_resolveword((segments[3] + " " + segments[4]), "tname2"), BA.NumberToString(1),
									priceValue);
							if (combinedCondition.equals("Not Found: ")) {
								combinedCondition = _resolvespeechcommandshort(conditionD, BA.NumberToString(1),
										_resolveword((segments[2] + " " + segments[3]), "tname2"),
										_resolveword(segments[4], "number1"), priceValue);
								if (combinedCondition.equals("Not Found: ")) {
									return default_value;
								}
							}
						}
					}
				}
			}
		}
		return combinedCondition;
	}

	// Tries each way of reading the spoken segments in turn; the first match wins, else default_value.
	public String _resolvesevenwordcommand(String[] segments, String default_value) throws Exception {
		// Seven words: words 2-4 form a three-word number first, then the control becomes two
		// words and the number moves to words 3-5.
		String control = _resolveword(segments[0], "control");
		String numericCondition = _resolveword((segments[1] + " " + segments[2] + " " + segments[3]), "number2");
		String conditionA = _resolveword((segments[4] + " " + segments[5]), "room2");
		String priceValue = _statuscodeforpower(segments[6]);
		String combinedCondition = _resolvespeechreply(control, numericCondition, conditionA, priceValue);
		if (combinedCondition.equals("Not Found: ")) {
			combinedCondition = _resolvespeechcommandshort(control, numericCondition, _resolveword(segments[4], "tname1"),
					_resolveword(segments[5], "number1"), priceValue);
			if (combinedCondition.equals("Not Found: ")) {
				combinedCondition = _resolvespeechcommandshort(control, numericCondition,
						_resolveword((segments[4] + " " + segments[5]), "tname2"), BA.NumberToString(1), priceValue);
				if (combinedCondition.equals("Not Found: ")) {
					String conditionE = _resolveword((segments[0] + " " + segments[1]), "control2");
					String conditionF = _resolveword((segments[2] + " " + segments[3] + " " + segments[4]), "number2");
					combinedCondition = _resolvespeechreply(conditionE, conditionF, _resolveword((segments[5]), "room1"),
							priceValue);
					if (combinedCondition.equals("Not Found: ")) {
						combinedCondition = _resolvespeechcommandshort(conditionE, conditionF,
								_resolveword((segments[5]), "tname1"), BA.NumberToString(1), priceValue);
						if (combinedCondition.equals("Not Found: ")) {
							combinedCondition = _resolvespeechcommandshort(conditionE, _resolveword((segments[2]), "number1"),
									_resolveword((segments[3] + " " + segments[4]), "tname2"),
									_resolveword(segments[5], "number1"), priceValue);
							if (combinedCondition.equals("Not Found: ")) {
								return default_value;
							}
						}
					}
				}
			}
		}
		return combinedCondition;
	}

	// Tries each way of reading the spoken segments in turn; the first match wins, else default_value.
	public String _resolveeightwordcommand(String[] segments, String default_value) throws Exception {
		// Eight words: the first reading is control, three-word number, two-word type name, type
		// number and power word; the later readings use a two-word control.
		String control = _resolveword(segments[0], "control");
		String numericCondition = _resolveword((segments[1] + " " + segments[2] + " " + segments[3]), "number2");
		String tenantName = _resolveword((segments[4] + " " + segments[5]), "tname2");
		String room = _resolveword((segments[6]), "number1");
		String priceValue = _statuscodeforpower(segments[7]);
		String combinedCondition = _resolvespeechcommandshort(control, numericCondition, tenantName, room, priceValue);
		if (combinedCondition.equals("Not Found: ")) {
			String conditionD = _resolveword((segments[0] + " " + segments[1]), "control2");
			combinedCondition = _resolvespeechreply(conditionD,
					_resolveword((segments[2] + " " + segments[3] + " " + segments[4]), "number2"),
					_resolveword((segments[5] + " " + segments[6]), "room2"), priceValue);
			if (combinedCondition.equals("Not Found: ")) {
				String conditionE = _resolveword((segments[2] + " " + segments[3] + " " + segments[4]), "number2");
				combinedCondition = _resolvespeechcommandshort(conditionD, conditionE, _resolveword((segments[5]), "tname1"),
						_resolveword((segments[6]), "number1"), priceValue);
				if (combinedCondition.equals("Not Found: ")) {
					combinedCondition = _resolvespeechcommandshort(conditionD, conditionE,
							_resolveword((segments[5] + " " + segments[6]), "tname2"), BA.NumberToString(1), priceValue);
					if (combinedCondition.equals("Not Found: ")) {
						return default_value;
					}
				}
			}
		}
		return combinedCondition;
	}

	/**
	 * A single reading: two-word control, three-word number, two-word type name, type number and
	 * power word, or default_value when it fails.
	 */
	public String _resolveninewordcommand(String[] segments, String default_value) throws Exception {
		String combinedCondition = "";
		String room = _resolveword((segments[0] + " " + segments[1]), "control2");
		String numericCondition = _resolveword((segments[2] + " " + segments[3] + " " + segments[4]), "number2");
		String tenantName = _resolveword((segments[5] + " " + segments[6]), "tname2");

		return (combinedCondition = _resolvespeechcommandshort(room, numericCondition, tenantName,
				_resolveword(segments[7], "number1"), _statuscodeforpower(segments[8]))).equals("Not Found: ") ?
				default_value : combinedCondition;
	}


	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// The sender is stored before dispatch so the called sub can read it. Only SENDPANSMS is
		// handled here, and any other name returns SubNotFound.
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "SENDPANSMS"))
			return _sendpansms();
		return BA.SubDelegator.SubNotFound;
	}

	/**
	 * The list holds the recognizer's candidates and goes to the same processors as the no-UI
	 * recognizer's results.
	 */
	public String _vr_result(boolean success, List result) throws Exception {
		if (success) {
			// The isReady flag decides which display sub handles a successful result.
			if (isReady) {
				_processcommandlist(result);
			} else {
				_processsecondarycommandlist(result);
			}
		} else {
			// A failure is reported through panel, so panel must be set before a failed result
			// arrives.
			func._showmessage(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
					new ConcreteViewWrapper(), (View) panel.getObject()), "No Recognition");
		}
		return "";
	}

}
