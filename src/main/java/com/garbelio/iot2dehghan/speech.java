package com.garbelio.iot2dehghan;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import com.biswajit.speechrecognitionnoui;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class speech extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public Phone.VoiceRecognition voiceRecognition = null;
	public boolean speechSupported = false;
	public speechrecognitionnoui noUiRecognizer = null;
	public int recognitionMode = 0;
	public SQL.ResultSetWrapper resultSet = null;
	public PanelWrapper panel = null;
	public SQL database = null;
	public SQL tempDatabase = null;
	public List commandList = null;
	public List recognizedList = null;
	public boolean isReady = false;
	public dbclass dbHelper = null;
	public List contactList = null;
	public List numberList = null;
	public List messageList = null;
	public List sessionList = null;
	public IntentWrapper intent = null;
	public main_2 mainActivity = null;
	public func funcModule = null;
	public actsetcameraset cameraSettingActivity = null;
	public actiphone iphoneActivity = null;
	public serco sercoHelper = null;
	public menu menuActivity = null;
	public actcontrol controlActivity = null;
	public actcallintercom callIntercomActivity = null;
	public actcamera cameraActivity = null;
	public actintercom intercomActivity = null;
	public actlog logActivity = null;
	public actlogiphone logIphoneActivity = null;
	public actporttester portTesterActivity = null;
	public actremote remoteActivity = null;
	public actroomcam roomCamActivity = null;
	public actscan scanActivity = null;
	public actscenario scenarioActivity = null;
	public actsecurity securityActivity = null;
	public actsecuritynoti securityNotiActivity = null;
	public actsetapppassword setAppPasswordActivity = null;
	public actsetcamera setCameraActivity = null;
	public actsetchaccess setChAccessActivity = null;
	public actsetchip setChIpActivity = null;
	public actsetchwifi setChWifiActivity = null;
	public actsetconnect setConnectActivity = null;
	public actsetiphone setIphoneActivity = null;
	public actsetiphoneset setIphoneSetActivity = null;
	public actsetmedia setMediaActivity = null;
	public actsetnotific setNotificActivity = null;
	public actsetsound setSoundActivity = null;
	public actsetunit setUnitActivity = null;
	public actuplodemp uploadMp1Activity = null;
	public actuplodemp2 uploadMp2Activity = null;
	public actuplodemp3 uploadMp3Activity = null;
	public actuplodemp4 uploadMp4Activity = null;
	public actuplodemp5 uploadMp5Activity = null;
	public actusers usersActivity = null;
	public firebasemessaging firebaseMessaging = null;
	public playclick clickPlayer = null;
	public serrisivesms smsReceiver = null;
	public service_upload _service_upload = null;
	public setting settingActivity = null;
	public setting2 setting2Module = null;
	public starter starterService = null;
	public urls urlsHelper = null;

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			// The sub table is static and shared by all instances. Only the first instance builds
			// it from this class, and later ones reuse the cached map.
			this.ba = new BA(ba, this, htSubs, "com.garbelio.iot2dehghan.speech");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// In shell mode the globals sub is called through reflection and the event is not raised,
		// so class_globals runs once either way.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", speech.class).invoke(this, new Object[]{null});
			return;
		}
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	// Maps a spoken state word to "1" (on), "0" (off) or "-1" (not a state word)
	public String _getstatecode(String state) throws Exception{
		if (!state.equals("deactivate") && !state.equals("deactive") && !state.equals("off")) {
			if (!state.equals("active") && !state.equals("on") && !state.equals("activate")) {
				return "-1";
			}
			return "1";
		}
		return "0";
	}

	public String  _connection_callsms() throws Exception{
		// CallSubDelayed queues sendPanSMS to run after the current event finishes, so the caller
		// gets "" before any SMS work starts.
		anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,this,"sendPanSMS");
		return "";
	}
	public String  _class_globals() throws Exception{
		// These wrappers are only created here. None of them can be used until _initialize
		// initializes it.
		voiceRecognition = new Phone.VoiceRecognition();
		speechSupported = anywheresoftware.b4a.keywords.Common.False;
		noUiRecognizer = new speechrecognitionnoui();
		recognitionMode = (int) (0);
		resultSet = new SQL.ResultSetWrapper();
		panel = new PanelWrapper();
		database = new SQL();
		tempDatabase = new SQL();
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
	public String  _dilsms_buttonpressed(MaterialDialogWrapper md,String action) throws Exception{
		// The dialog closes on every button, but only the positive action goes on to call
		// send2SMS.
		md.Dismiss();
		if ((action).equals(MaterialDialogWrapper.ACTION_POSITIVE)) { 
			anywheresoftware.b4a.keywords.Common.CallSubNew(ba,serco.getObject(),"send2SMS");
		};
		return "";
	}
	public String  _findnumber(String fName,String lName,String whichNumber,String whichNumberNumber) throws Exception{
		// "0" marks a missing part. If any of the four parts is "0", the result is "Not Found: ".
		if ((fName).equals("0") == false && (lName).equals("0") == false && (whichNumber).equals("0") == false && (whichNumberNumber).equals("0") == false) { 
			return _formatentry(fName,whichNumber,lName,whichNumberNumber);
		}
		return "Not Found: ";
	}
	public String  _findmessage(String fName,String lName,String whichNumber,String whichNumberNumber,String whichMessage) throws Exception{
		if ((fName).equals("0") == false && (lName).equals("0") == false && (whichNumber).equals("0") == false && (whichNumberNumber).equals("0") == false && (whichMessage).equals("0") == false) { 
			// The key is the two parts joined with no separator, e.g. "number" + "2" gives
			// "number2".
			String _searchname = whichNumber+whichNumberNumber;
			String _returnedfname = _findentry(_searchname);
			// The "Not Found: " text from the lookup is passed straight through unchanged.
			if ((_returnedfname).equals("Not Found: ")) { 
				return _returnedfname;
			}
			return _formatentry(fName,_returnedfname,lName,whichMessage);
		}
		return "Not Found: ";
	}
	public String  _initialize(BA ba,PanelWrapper panel) throws Exception{
		innerInitialize(ba);
		// The database is opened only once. The true flag creates speech.db in internal storage if
		// it does not exist.
		if (anywheresoftware.b4a.keywords.Common.Not(database.IsInitialized())) { 
			database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"speech.db",anywheresoftware.b4a.keywords.Common.True);
		}
		func._preparedatabase(this.ba,tempDatabase);
		dbHelper._initialize(this.ba);
		dbHelper._loadtables();
		// These lists must be initialized before _refreshlists runs at the end of this method.
		commandList.Initialize();
		recognizedList.Initialize();
		contactList.Initialize();
		numberList.Initialize();
		messageList.Initialize();
		sessionList.Initialize();
		// This is the system speech intent, with a web search language model and the fa-IR locale.
		intent.Initialize("android.speech.action.RECOGNIZE_SPEECH","");
		intent.PutExtra("android.speech.extra.LANGUAGE_MODEL","web_search");
		intent.PutExtra("android.speech.extra.LANGUAGE","fa-IR");
		intent.PutExtra("android.speech.extra.PROMPT","Talk");
		// A stored mode of -1 means none was saved yet, so mode 1 is used
		if (!func._readsetting(this.ba,"fileWhatSpeech").equals(BA.NumberToString(-1))) {
			// The saved text is parsed as a double and then truncated, e.g. "2.0" gives 2.
			// Non-numeric text throws NumberFormatException.
			recognitionMode = (int) Double.parseDouble(func._readsetting(this.ba,"fileWhatSpeech"));
		} else {
			recognitionMode = 1;
		}
		this.panel = panel;
		// Events prefixed "sr" from the no-UI recognizer are sent to this instance.
		noUiRecognizer._initialize(this.ba,"sr",this);
		voiceRecognition.Initialize("VR");
		voiceRecognition.setPrompt("Say your message");
		// When voice recognition is unsupported, a message appears on the given panel and
		// speechSupported stays false.
		if (anywheresoftware.b4a.keywords.Common.Not(voiceRecognition.IsSupported())) { 
			func._showmessage(this.ba,
					(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
					(View) panel.getObject()),"Speech Recognition Not Available");
			speechSupported = false;
		} else {
			speechSupported = true;
		}
		_refreshlists();
		return "";
	}
}
