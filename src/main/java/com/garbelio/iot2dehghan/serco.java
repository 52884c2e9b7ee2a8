package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

//Service: the link to the home gateway. One TCP connection at a time, made on a background thread to the first
//address that answers: the gateway on the home network (per-user changeips), its access point (changeips2 and
//changeports2), then the server (serverIp, logged in with IdChipId and ipPass). An address is "host" or
//"host:port"; without a port, starter._serverport (5000). Frames are text, one a line.
public class serco extends android.app.Service {
	public static class serco_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (serco) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, serco.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}
	}
	public static serco mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;
	public static Class<?> getObject() {
		return serco.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.serco");
			try {
				Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
				c.getMethod("initializeProcessGlobals").invoke(null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
		processBA.service = this;
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
			BA.LogInfo("*** Service (serco) Create ***");
			processBA.raiseEvent(null, "service_create");
		}
	}
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
	}
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		BA.LogInfo("*** Service (serco) Started ***");
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}})) {
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
		return 2;
	}
	private void handleStart(android.content.Intent intent) {
		processBA.raiseEvent(null, "service_start");
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (serco) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static Object _eventtarget = null;
public static String _linkmode = "";
public static boolean _againchecked = false;
public static boolean _running = false;
public static int _replyseconds = 0;
public static int _retrycount = 0;
public static String _eventtag = "";
public static String _lastcommand = "";
public static int _link = 0;
public static String _linkuser = "";
public static long _replyuntil = 0L;
public static java.net.Socket _socket = null;
public static java.io.PrintWriter _out = null;
public static java.util.concurrent.ExecutorService _worker = null;
public static sendsms _sms = null;
public static String  _process_globals() throws Exception{
// _eventtarget: the screen that gets connection_abcd / _colorlab / _callsms. _eventtag: the command waiting for
// its reply, "alexData" when none. _replyseconds: seconds the reply of the next command is waited for.
// _retrycount: connection rounds failed since the last link. _againchecked: the server link failed (urls then
// use the alternate addresses). _link: 0 none, 1 gateway, 2 access point, 3 server; _linkuser: the user it is for.
_eventtarget = null;
_linkmode = "";
_againchecked = false;
_running = false;
_replyseconds = 2;
_retrycount = 0;
_eventtag = "alexData";
_lastcommand = "";
_link = 0;
_worker = java.util.concurrent.Executors.newSingleThreadExecutor(r -> { Thread t = new Thread(r,"serco"); t.setDaemon(true); return t; });
return "";
}
public static String  _service_create() throws Exception{
_sms = new sendsms();
_sms._initialize(processBA);
_running = Common.True;
return "";
}
public static String  _service_start() throws Exception{
mostCurrent._service.StopAutomaticForeground();
_mode();
return "";
}
public static String  _service_destroy() throws Exception{
_dicconection();
_running = Common.False;
return "";
}
public static String  _mode() throws Exception{
_connect();
_markers();
_linkmode = new String[] {"SMS Mode","Wifi Mode","Access Point Mode","Internet Mode"}[_link];
return _linkmode;
}
// Makes the link when none is up for the shown user; the sockets open on the worker thread while this waits.
public static boolean  _connect() throws Exception{
final String _user = func._readsetting(processBA,"whichUser");
if (_out != null && _user.equals(_linkuser)) return true;
_dicconection();
starter._serverport = 5000;
starter._gatewayurl_1 = func._readusersetting(processBA,"changeips",_user);
starter._gatewayurl_2 = func._readusersetting(processBA,"changeips2",_user);
String _port2 = func._readusersetting(processBA,"changeports2",_user);
if (!starter._gatewayurl_2.contains(":") && !_port2.equals("-1")) starter._gatewayurl_2 += ":"+_port2;
starter._servrurl = func._readusersetting(processBA,"serverIp",_user);
starter._gatewayuser = func._readusersetting(processBA,"IdChipId",_user);
starter._gatewaypass = func._readusersetting(processBA,"ipPass",_user);
final String[] _addr = {starter._gatewayurl_1,starter._gatewayurl_2,starter._servrurl};
_link = _worker.submit(() -> _open(_addr)).get();
_linkuser = _user;
_markers();
_retrycount = _link == 0 ? _retrycount+1 : 0;
if (_link == 0 && !starter._servrurl.equals("-1")) _againchecked = Common.True;
return _link > 0;
}
// The markers the screens read (gatewayConnect1/2, serverConnect): 1 for the live link, 0 for those tried before it.
public static String  _markers() throws Exception{
final String[] _marker = {"gatewayConnect1","gatewayConnect2","serverConnect"};
for (int _i = 0; _i < 3; _i++) {
if (_link == 0 || _i < _link) func._putsetting(processBA,_marker[_i],_i == _link-1 ? "1" : "0");
}
return "";
}
// Worker thread: opens the first address that answers and starts its reader; returns the link number.
public static int  _open(String[] _addr) {
for (int _i = 0; _i < 3; _i++) {
if (_addr[_i].startsWith("-1") || _addr[_i].trim().equals("")) continue;
String[] _hp = _addr[_i].trim().split(":");
final java.net.Socket _s = new java.net.Socket();
try {
_s.connect(new java.net.InetSocketAddress(_hp[0],_hp.length > 1 ? Integer.parseInt(_hp[1]) : starter._serverport),1500);
final java.io.BufferedReader _in = new java.io.BufferedReader(new java.io.InputStreamReader(_s.getInputStream(),"UTF-8"));
_out = new java.io.PrintWriter(new java.io.OutputStreamWriter(_s.getOutputStream(),"UTF-8"),true);
_socket = _s;
if (_i == 2) _out.println("login;"+starter._gatewayuser+";"+starter._gatewaypass);
Thread _reader = new Thread(() -> {
try {
for (String _l; (_l = _in.readLine()) != null; ) {
final String _f = _l;
BA.handler.post(() -> _newdata(_f));
}
} catch (java.io.IOException _e) {
}
BA.handler.post(() -> _lost(_s));
}, "serco");
_reader.setDaemon(true);
_reader.start();
return _i+1;
} catch (Exception _e) {
try { _s.close(); } catch (java.io.IOException _e2) { }
}
}
return 0;
}
// Writes one frame, making the link first if needed; true when it went out.
public static boolean  _write(final String _frame) throws Exception{
if (!_connect()) return false;
final java.io.PrintWriter _o = _out;
if (_worker.submit(() -> { _o.println(_frame); return !_o.checkError(); }).get()) return true;
_dicconection();
return false;
}
// Sends a frame whose reply goes to the screen now set as event target, within _replyseconds seconds.
public static boolean  _send(String _frame) throws Exception{
if (!_write(_frame)) return false;
_eventtag = _frame;
_replyuntil = System.currentTimeMillis()+_replyseconds*1000L;
_replyseconds = 2;
return true;
}
public static String  _sendwifigprs(String _command,Object _caller) throws Exception{
_lastcommand = _command;
_eventtarget = _caller;
if (_send(_command)) {
Common.CallSubNew2(processBA,_caller,"connection_colorlab",Common.Colors.Green);
}else {
Common.CallSubNew2(processBA,_caller,"connection_colorlab",Common.Colors.Red);
Common.CallSubNew(processBA,_caller,"connection_callsms");
};
return "";
}
// The user agreed to send the last command by SMS to the gateway's number (PhoneSet).
public static String  _send2sms() throws Exception{
_sms._sendsmstophone(_lastcommand);
return "";
}
public static String  _emitcheckftps() throws Exception{
_send("checkFTPs");
return "";
}
public static String  _sendimages(String _payload) throws Exception{
if (!_send(_payload)) Common.CallSubNew2(processBA,_eventtarget,"connection_sendimage","fail");
return "";
}
public static String  _sendlinks(String _payload) throws Exception{
_write(_payload);
return "";
}
public static String  _sendgprs(String _payload) throws Exception{
_write(_payload);
return "";
}
// A frame from the link. One that is not the reply to the pending command is the gateway's own report: it goes to
// starter (classback) too. The first frame after a command is its reply.
public static String  _newdata(String _frame) {
starter._txt = _frame;
try {
if (!_pending()) starter._messagearrived(_frame);
_abcd(_frame);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("serco",BA.ObjectToString(Common.LastException(processBA)),0);
 };
return "";
}
public static boolean  _pending() {
if (System.currentTimeMillis() >= _replyuntil) _eventtag = "alexData";
return !_eventtag.equals("alexData");
}
// A gateway frame (from the link or an SMS) for the screen in front; a reply also carries the command it answers.
public static String  _abcd(String _text) throws Exception{
boolean _reply = _pending();
if (_reply && _eventtag.equals("checkFTPs")) { 
func._putsetting(processBA,"onlineSocket","1");
 }else if(_reply && (_eventtag.startsWith("music##") || _eventtag.startsWith("notifis##"))) { 
Common.CallSubNew2(processBA,_eventtarget,"connection_sendimage",_text);
 }else {
Common.CallSubNew3(processBA,_eventtarget,"connection_abcd",_text,_reply ? _eventtag : "");
 };
if (_reply) _eventtag = "alexData";
return "";
}
public static String  _lost(java.net.Socket _s) {
if (_s != _socket) return "";
_dicconection();
try {
Common.CallSubNew2(processBA,_eventtarget,"connection_colorlab",Common.Colors.Red);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
public static String  _dicconection() {
try { if (_socket != null) _socket.close(); } catch (java.io.IOException e) { }
_socket = null;
_out = null;
_link = 0;
return "";
}
// Connectivity changed: drop the link and make it again from the primary addresses.
public static String  _reconnect() throws Exception{
_dicconection();
_againchecked = Common.False;
_connect();
return "";
}
}
