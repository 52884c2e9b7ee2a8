/*
 * Receives incoming SMS broadcasts, wakes this Android service and turns messages from registered
 * phone numbers into commands. The nested receiver hands each broadcast to the service. onCreate
 * builds the shared processBA once per process, and onStartCommand routes to handleStart, which
 * raises service_start by name. _service_start reads the messages from the pdus extra, normalizes
 * each sender and checks it against the stored user phones. It passes matching bodies to
 * _handlecommand, which decodes the body with a key taken from its own digits, checks the embedded
 * date and minute against the clock, and forwards the command.
 */
package com.garbelio.iot2dehghan;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;

public class serrisivesms  extends Service{

	public static class serrisivesms_BR extends BroadcastReceiver {

        @Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (serrisivesms) OnReceive **");
			// The original broadcast travels inside the start intent as the b4a_internal_intent
			// extra, so the service can still reach the SMS data after the receiver returns.
			android.content.Intent in = new android.content.Intent(context, serrisivesms.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

    }

    /**
     * Set in onCreate and cleared in onDestroy, so the static subs that read mostCurrent need a
     * live service instance.
     */
    static serrisivesms mostCurrent;
	/**
	 * Created only on the first onCreate in the process and reused by every later instance, so
	 * event registration and globals initialization happen once.
	 */
	public static BA processBA;
	public Common __c = null;
	private ServiceHelper _service;
	public static classback _callback;
	public static StringBuilderWrapper _stringbuilder;
	/**
	 * Holds the normalized sender of the message currently being handled, shared statically across
	 * calls.
	 */
	public static String _senderaddress = "";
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
	public service_upload _service_upload = null;
	public setting _setting = null;
	public setting2 _setting2 = null;
	public starter _starter = null;
	public urls _urls = null;
    public static Class<?> getObject() {
		return serrisivesms.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.serrisivesms");
            if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Process globals must exist before any event runs, and a failure here is rethrown
                // unchecked so the service never starts half-initialized.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's subs by name; handleStart looks up service_start in the table
            // this fills.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.iot2dehghan.serrisivesms", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper allows it; otherwise it is
        // raised later from the deferred runnable in onStartCommand.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
			BA.LogInfo("*** Service (serrisivesms) Create ***");
			processBA.raiseEvent(null, "service_create");
		}
        processBA.runHook("oncreate", this, null);
        BA.LogInfo("*** Service (serrisivesms) Create completed ***");
    }
	@Override
	@SuppressWarnings("deprecation")
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback is routed through onStartCommand so both paths share one start
		// sequence.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	BA.LogInfo("*** Service (serrisivesms) Started ***");
    	// When the helper does not accept the start right away, the create and start events are
    	// queued until layout is ready, and the queue entry is removed afterwards.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA,new Runnable() {

			@Override
			public void run() {
				handleStart(intent);
			}}))
    		ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
			@Override
			public void run() {
				processBA.setActivityPaused(false);
		                BA.LogInfo("** Service (serrisivesms) Create **");
		                processBA.raiseEvent(null, "service_create");
		                
                handleStart(intent);
                ServiceHelper.StarterHelper.removeWaitForLayout();
			}
		});
 	processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
	BA.LogInfo("*** Service (serrisivesms) Started completed ***");
		
    // The system will not recreate the service by itself after killing it, so new work arrives
    // only through new SMS broadcasts.
    return android.app.Service.START_NOT_STICKY;
}
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (serrisivesms) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
			// The event is raised with or without the intent, depending on how many parameters the
			// registered sub declares; _service_start takes one, so the wrapped intent is passed.
			if (startEvent.getParameterTypes().length > 0) {
				IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
			else {
				processBA.raiseEvent(null, "service_start");
			}
		}
    }
	
	@Override
	public void onTimeout(int startId) {
    	BA.LogInfo("** Service (serrisivesms) Timeout **");
		// The start id is wrapped in a map so service_timeout receives it as a single argument.
		Map m = new Map();
		m.Initialize();
		m.Put("StartId", startId);
        processBA.raiseEvent(null, "service_timeout", m);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
    	BA.LogInfo("** Service (serrisivesms) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // Clearing these makes later static calls that touch mostCurrent fail instead of using a
        // destroyed instance.
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

public static class _message{
public boolean IsInitialized;
public String Address;
public String Body;
/**
 * _getsmsmessages fills Body and Address directly without calling this, so those records keep
 * IsInitialized false.
 */
public void Initialize() {
IsInitialized = true;
Address = "";
Body = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
public static String  _service_create() throws Exception{
// Both objects are created in _process_globals, which has to run before this.
_callback._initialize(processBA);
_stringbuilder.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
_message[] _msg = null;
int _i = 0;
if ((_startingintent.getAction()).equals("android.provider.Telephony.SMS_RECEIVED")) { 
_msg = _getsmsmessages(_startingintent);
{
final int step11 = 1;
final int limit11 = (int) (_msg.length-1);
// With an empty array the limit is -1 and the loop body never runs.
for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11))  ) {
_senderaddress = _msg[_i].Address;
// For example, "+989121234567" becomes "9121234567" and then "09121234567". Every "+98" in the
// string is removed, not only a leading one.
_senderaddress = _senderaddress.replace("+98","");
_senderaddress = "0"+_senderaddress;
if (_isknownphone(_senderaddress)) { 
_handlecommand(_msg[_i].Body);
 }
 }
};
 }
// Runs for every start, including starts whose action is not SMS_RECEIVED.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static boolean  _isknownphone(String _number) throws Exception{
String[] _ba = null;
int _i = 0;
// every stored user record is checked for a matching phone number
_ba = anywheresoftware.b4a.keywords.Common.Regex.Split("##",mostCurrent._func._readsetting(processBA,"allUser"));
{
final int step3 = 1;
final int limit3 = (int) (_ba.length-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))  ) {
if ((mostCurrent._func._readusersetting(processBA,"PhoneSet",_ba[_i])).equals(_number)) { 
return true;
 };
 }
};
return false;
}
public static String  _handlecommand(String _str) throws Exception{
String _str2 = "";
String _str3 = "";
String[] _rr2 = null;
String _xxx = "";
String _monthvalue = "";
String _dayvalue = "";
String _hourvalue = "";
String _minutevalue = "";
String _year = "";
String _month = "";
String _day = "";
String _hour = "";
String _minute = "";
try { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(_str)) { 
// The first and last characters are the key digits, so they are cut off before decoding.
_str2 = _str.substring((int) (1),(int) (_str.length()-1));
// the key is built from the first and last digit of the message
_str3 = _decodesms(_str2,(int) (Double.parseDouble(BA.ObjectToString(_str.charAt((int) (0)))+BA.ObjectToString(_str.charAt((int) (_str.length()-1))))));
_rr2 = anywheresoftware.b4a.keywords.Common.Regex.Split("##",_str3);
// The decoded text must contain the "(" separator, which decodesms turns into "##". The part
// before it is the command, sent with a trailing "#", and the part after it is a timestamp. A
// missing part, or a body shorter than two characters, throws and is logged by the catch below.
_str = _rr2[(int) (0)]+"#";
_str3 = _rr2[(int) (1)].replace(")#","");
// The clock is read once, so every date field comes from the same instant.
_xxx = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_year = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear((long)(Double.parseDouble(_xxx))));
_monthvalue = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth((long)(Double.parseDouble(_xxx))));
_dayvalue = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth((long)(Double.parseDouble(_xxx))));
_hourvalue = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour((long)(Double.parseDouble(_xxx))));
_minutevalue = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute((long)(Double.parseDouble(_xxx))));
// Each field is zero-padded to two digits, so the date reads like 20240307 and lines up with the
// first eight timestamp characters.
_month = anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_monthvalue),(int) (2),(int) (0));
_day = anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_dayvalue),(int) (2),(int) (0));
_hour = anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_hourvalue),(int) (2),(int) (0));
_minute = anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_minutevalue),(int) (2),(int) (0));
// accepted only on the same day and within the same or the next minute
if ((_year+_month+_day).equals(_str3.substring((int) (0),(int) (8)))) { 
// Positions 8 to 12 are HHmm, compared as minutes of the day. A stamp of 1405 gives 845; the
// command is accepted at 14:05 (845) or 14:06 (846) and rejected at 14:07. A stamp of 23:59
// received after midnight fails the date check.
if (((Double.parseDouble(_str3.substring((int) (10),(int) (12)))+Double.parseDouble(_str3.substring((int) (8),(int) (10)))*60)==(Double.parseDouble(_minute)+Double.parseDouble(_hour)*60)) || ((Double.parseDouble(_str3.substring((int) (10),(int) (12)))+Double.parseDouble(_str3.substring((int) (8),(int) (10)))*60+1)==(Double.parseDouble(_minute)+Double.parseDouble(_hour)*60))) { 
_forwardtoserver(_str);
 }else {
return "";
 };
 }else {
return "";
 };
 }else {
return "";
 };
 } 
       catch (Exception e57) {
			processBA.setLastException(e57);
anywheresoftware.b4a.keywords.Common.LogImpl("299287075",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _forwardtoserver(String _str) throws Exception{
// The callback always receives the command; serco receives it only while its _running flag is set.
_callback._processincoming(_str,anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._serco._running) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,serco.getObject(),"ABCD",_str);
 }
return "";
}
public static String  _decodesms(String _txt1,int _key) throws Exception{
int _i1 = 0;
// The builder is one static instance shared between calls, so it is emptied before each decode.
if (_stringbuilder.getLength()>0) { 
_stringbuilder.Remove((int) (0),_stringbuilder.getLength());
 };
// every five digits, divided by the key, give one character
{
final int step3 = 5;
final int limit3 = (int) (_txt1.length()-1);
for (_i1 = (int) (0) ; (step3 > 0 && _i1 <= limit3) || (step3 < 0 && _i1 >= limit3); _i1 = ((int)(0 + _i1 + step3))  ) {
// A trailing group of fewer than five digits is ignored. For example, "0273006930" with key 42
// gives 65 and 165, which are the characters 'A' and '¥'.
if (_i1+5<=_txt1.length()) { 
_stringbuilder.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (Double.parseDouble(_txt1.substring(_i1,_i1+5))/(double)_key))));
 };
 }
};
return _stringbuilder.ToString().replace("(","##");
}
public static _message[]  _getsmsmessages(IntentWrapper _intent) throws Exception{
Reflection _r = null;
Object[] _objects = null;
_message[] _messages = null;
int _i = 0;
// Without a pdus extra, or with an empty one, an empty array is returned, so callers can loop
// without a null check.
if (_intent.HasExtra("pdus")) { 
_r = new Reflection();
_objects = (Object[])(_intent.GetExtra("pdus"));
if (_objects.length>0) { 
_messages = new _message[_objects.length];
{
int d0 = _messages.length;
for (int i0 = 0;i0 < d0;i0++) {
_messages[i0] = new _message();
}
}
;
{
final int step6 = 1;
final int limit6 = (int) (_objects.length-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))  ) {
// SmsMessage.createFromPdu is called through reflection with a byte-array signature, and the
// created message becomes the target for the two getter calls that follow.
_r.Target = _r.RunStaticMethod(("android.telephony.SmsMessage"),"createFromPdu",new Object[]{_objects[_i]},new String[]{"[B"});
_messages[_i].Body = BA.ObjectToString(_r.RunMethod("getMessageBody"));
_messages[_i].Address = BA.ObjectToString(_r.RunMethod("getOriginatingAddress"));
 }
};
return _messages;
 };
 };
return new _message[0];
}
public static String  _process_globals() throws Exception{
// Runs before service_create, which initializes these objects.
_stringbuilder = new StringBuilderWrapper();
_senderaddress = "";
_callback = new classback();
return "";
}
}
