/*
 * Receives broadcast intents and routes them to Firebase messaging handling. On each broadcast,
 * onReceive creates the shared process context once per process, then raises receiver_receive with
 * a flag that is true only for the first broadcast. receiver_receive initializes the message
 * wrapper and callback handler on that first call and passes every intent to the wrapper. Arriving
 * messages have their data title forwarded to the callback handler, and token updates are kept in
 * the static _token.
 */
package com.garbelio.iot2dehghan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;

public class firebasemessaging extends android.content.BroadcastReceiver {
    private static boolean firstTime = true;
    static firebasemessaging mostCurrent;
	public static BA processBA;
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}
     private ReceiverHelper _receiver;
    public Common __c = null;
public ReceiverHelper receiverHelper = null;
public main _main = null;

public static FirebaseNotificationsService.FirebaseMessageWrapper _messagewrapper = null;
public static classback _callbackhandler = null;
public static String _token = "";
public static int _count = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		mostCurrent = this;
		// The process context is built only once, so the reflection-based global setup and sub
		// loading run on the first broadcast only.
		if (processBA == null) {
			processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "com.garbelio.iot2dehghan.firebasemessaging");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			// Process globals of all modules are set up through the main module
			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
		}
		// A new helper is made per broadcast because each call runs on a fresh receiver instance.
		_receiver = new ReceiverHelper(this);
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.iot2dehghan.firebasemessaging", processBA, _receiver, Common.Density);
		}
		processBA.setActivityPaused(false);
		BA.LogInfo("*** Receiver (firebasemessaging) Receive " + (firstTime ? "(first time)" : "") + " ***");
		IntentWrapper wrapper = new IntentWrapper();
		wrapper.setObject(intent);
		processBA.raiseEvent(null, "receiver_receive", firstTime, wrapper);
		// Cleared after the event is raised, so the handler sees true exactly once per process;
		// being static, it returns to true only when the process restarts.
		firstTime = false;
	}

/**
 * Replaces the wrapper and handler and clears token and count; it must run before
 * _receiver_receive, which uses _messagewrapper with no null check.
 */
public static String _process_globals() throws Exception{
_messagewrapper = new FirebaseNotificationsService.FirebaseMessageWrapper();
_callbackhandler = new classback();
_token = "";
_count = 0;
return "";
}
public func func;
public actsetcameraset actsetcameraset;
public actiphone actiphone;
public serco serco;
public menu menu;
public actcontrol actcontrol;
public actcamera actcamera;
public actlogiphone actlogiphone;
public actscan actscan;
public actscenario actscenario;
public actsecuritynoti actsecuritynoti;
public actsetapppassword actsetapppassword;
public actsetcamera actsetcamera;
public actsetchaccess actsetchaccess;
public actsetchwifi actsetchwifi;
public actsetconnect actsetconnect;
public actsetiphone actsetiphone;
public actsetiphoneset actsetiphoneset;
public actsetmedia actsetmedia;
public actsetnotific actsetnotific;
public actsetsound actsetsound;
public actuplodemp actuplodemp;
public actuplodemp4 actuplodemp4;
public actusers actusers;
public playclick playclick;
public serrisivesms serrisivesms;
public service_upload _service_upload;
public setting setting;
public setting2 setting2;
public starter starter;
public urls urls;

public static String  _fm_messagearrived(FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
try {
// Any failure while reading the data or in the callback is caught below, logged, and the method
// still returns normally.
anywheresoftware.b4a.keywords.Common.LogImpl("283230724","Message: "+BA.ObjectToString(_message.GetData()),0);
String _mbody = BA.ObjectToString(_message.GetData().Get("title"));
// Hand the message title over to the callback handler
_callbackhandler._processincoming(_mbody, true);
 }
catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("283230729",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _fm_tokenrefresh(String _newtoken) throws Exception{
// Overwrites any token stored earlier, including one read by _rettokeb.
_token = _newtoken;
return "";
}
public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _intent1) throws Exception{
// Initialization happens only on the first broadcast, so later intents reuse the same wrapper and
// handler.
if (_firsttime) { 
// "fm" is the event prefix for the FM_ subs
_messagewrapper.Initialize(firebasemessaging.processBA,"fm");
_callbackhandler._initialize(firebasemessaging.processBA);
 };
_messagewrapper.HandleIntent((android.content.Intent)(_intent1.getObject()));
return "";
}
public static String  _rettokeb() throws Exception{
// Reads the current token straight from the wrapper, so it needs the wrapper to have been
// initialized by a first broadcast.
_token = _messagewrapper.getToken();
return "";
}
public static String  _subscribetotopics() throws Exception{
// Subscribes to the fixed "general" topic and, like _rettokeb, depends on the wrapper already
// being initialized.
_messagewrapper.SubscribeToTopic("general");
return "";
}
}
