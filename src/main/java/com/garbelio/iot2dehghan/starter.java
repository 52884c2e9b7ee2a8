/*
 * Android service that starts the app process and holds its shared static state. On first creation
 * it builds the process-wide BA, calls main.initializeProcessGlobals through reflection and loads
 * the event subs. It then raises service_create, which resets the connection settings, picks the
 * database file from the number stored in vir2DB, prepares classback and the file provider, and
 * registers a receiver for airplane-mode, connectivity and time-tick broadcasts. Start requests go
 * through StarterHelper, either right away or queued until layouts are ready. Task removal
 * disconnects through serco.
 */
package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;

//Service
public class starter extends android.app.Service {
	/**
	 * Forwards every broadcast it gets to the starter service; the original intent rides along as
	 * the extra b4a_internal_intent, and a null intent starts the service with no extra.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    /**
     * Set on each onCreate; the static subs below reach the other modules through it, so they need
     * a created instance.
     */
    static starter mostCurrent;
	/**
	 * Process-wide and created only once; later service instances reuse it, which keeps the static
	 * fields below alive across service restarts.
	 */
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process runs this setup, so process globals and the sub
        // table are not rebuilt when the service is recreated.
        if (processBA == null) {
		    processBA = new anywheresoftware.b4a.BA(this, null, null, "com.garbelio.iot2dehghan", "com.garbelio.iot2dehghan.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // The class is found by the runtime package name plus ".main"; any reflection
                // failure is rethrown unchecked and aborts creation.
                Class<?> jclass = Class.forName(BA.applicationContext.getPackageName() + ".main");
                jclass.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, which handleStart later searches for service_start.
            processBA.loadHtSubs(this.getClass());        
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
		// Each instance gets its own helper, while processBA.service is repointed to the newest
		// instance.
		_service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.iot2dehghan.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When StarterHelper reports that it cannot go on now, a service that started by itself
        // stops again.
        if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.runWaitForLayouts()) {
			BA.LogInfo("stopping spontaneous created service");
			stopSelf();
		}
        BA.LogInfo("*** Service (starter) Create completed ***");
    }
    @Override
    public void onStart(android.content.Intent intent, int startId) {
        // The legacy callback goes through the same path, passing zero for flags and startId.
        onStartCommand(intent, 0, 0);
    }	
	@Override
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	BA.LogInfo("*** Service (starter) Started ***");
        // If StarterHelper cannot run the start now, it is queued; the queued task raises
        // service_create again before handleStart and then clears the wait.
        if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
        {
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        }
        // The hook runs whether the start ran now or was queued.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        BA.LogInfo("*** Service (starter) Started completed ***");
    	// START_NOT_STICKY: after the system kills the process it does not recreate the service
    	// until a new start request arrives.
    	return android.app.Service.START_NOT_STICKY;
    }
	
	@Override
    public void onTaskRemoved(android.content.Intent rootIntent){
       super.onTaskRemoved(rootIntent);
       processBA.raiseEvent(null, "service_taskremoved");
    }
	private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (starter) Start **");
        // With no service_start sub nothing is raised; with one, its parameter count decides
        // whether it gets an IntentWrapper built from the intent.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
        	if (startEvent.getParameterTypes().length > 0) {
        	anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
        		processBA.raiseEvent(null, "service_start", iw);
        	}
        	else {
        		processBA.raiseEvent(null, "service_start");
        	}
        }
    }
	@Override
	public void onTimeout(int startId) {
        BA.LogInfo("** Service (starter) Timeout **");
        // The handler gets a map with one key, StartId, holding the id from the system.
        anywheresoftware.b4a.objects.collections.Map timeoutIntent = new anywheresoftware.b4a.objects.collections.Map();
            timeoutIntent.Initialize();
            timeoutIntent.Put("StartId",startId);
        processBA.raiseEvent(null, "service_timeout", timeoutIntent);
	}
    
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; neither service_destroy nor any disconnect runs from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not offered, so clients can only start this service.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static fileprovider _fileprovider = null;
public static PNBroadcastReceiver.PNBrodcastReceiver _pn = null;
/**
 * False until the first non-tick broadcast after registration; _pn_onreceive uses it to skip that
 * first one.
 */
public static boolean _receiverready = false;
public static String _servrurl = "";
public static String _gatewayurl_1 = "";
public static String _gatewayurl_2 = "";
public static int _serverport = 0;
public static String _gatewayuser = "";
public static String _gatewaypass = "";
public static int _ver_db = 0;
public static boolean _connected = false;
public static String _db_name = "";
public static String _textview1 = "";
public static String _numbertext = "";
public static String _numbersender = "";
public static boolean _reconnect = false;
public static int _reconnectcounter = 0;
public static boolean _serialstate = false;
public static int _idno = 0;
public static String _txt = "";
public static int _iddn = 0;
public static String _serverhost = "";
public static int _dbversion = 0;
public static String _namedb = "";
public static classback _class_back = null;
/**
 * Null in this class; the static subs read them through mostCurrent, for example _funcs, _serco,
 * _menu and _firebasemessaging.
 */
public func _funcs = null;
public main _main = null;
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
public serrisivesms _serrisivesms = null;
public service_upload _service_upload = null;
public setting _setting = null;
public setting2 _setting2 = null;
public urls _urls = null;
public static String  _dicconection() throws Exception{
// CallSubNew runs serco's dicconection at once, before this returns.
Common.CallSubNew(processBA,(Object)(mostCurrent._serco.getObject()),"dicconection");
return "";
}
public static String  _messagearrived(String _message) throws Exception{
// Errors from _processincoming are logged and swallowed, so this always returns "".
try {
_class_back._processincoming(_message,Common.False);
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
Common.LogImpl("2108658692",BA.ObjectToString(Common.LastException(processBA)),0);
 };
return "";
}
public static String  _pn_onreceive(String _action,String[] _extras,Object _context) throws Exception{
// TIME_TICK arrives once a minute and only refreshes the menu while it is in front.
// Airplane-mode and connectivity broadcasts trigger reConnect.
if ((_action).equals("android.intent.action.TIME_TICK")) { 
// Only while the menu is in front; the call is queued through CallSubDelayed rather than run at
// once.
if (mostCurrent._menu._infront==Common.True) { 
Common.CallSubDelayed(processBA,(Object)(mostCurrent._menu.getObject()),"setSuc1");
 };
 }else {
// the first broadcast after registering only marks the receiver as ready
if (_receiverready==Common.False) { 
_receiverready = Common.True;
 }else {
// Unlike the tick case, reConnect runs right away on serco.
Common.CallSubNew(processBA,(Object)(mostCurrent._serco.getObject()),"reConnect");
 };
 };
return "";
}
/**
 * Resets every static to its start value and creates a new fileprovider, receiver and classback;
 * _service_create relies on those three objects.
 */
public static String  _process_globals() throws Exception{
_fileprovider = new fileprovider();
_pn = new PNBroadcastReceiver.PNBrodcastReceiver();
_receiverready = false;
_servrurl = "";
_gatewayurl_1 = "";
_gatewayurl_2 = "";
_serverport = 0;
_gatewayuser = "";
_gatewaypass = "";
_idno = 0;
_ver_db = (int) (0);
_connected = Common.False;
_db_name = "";
_textview1 = "";
_numbertext = "";
_numbersender = "";
_reconnect = false;
_reconnectcounter = 0;
_serialstate = false;
_txt = "";
_iddn = 0;
// _serverhost: the last alarm/ring frame classback handled; _dbversion/_namedb: the current user's main
// database as readserco last installed it (_ver_db/_db_name are dbclass's live-state database).
_serverhost = "";
_dbversion = 0;
_namedb = "";
_class_back = new classback();
return "";
}
public static String  _service_create() throws Exception{
// All three connection flags read -1 in settings until the connection code writes new values.
mostCurrent._funcs._putsetting(processBA,"serverConnect","-1");
mostCurrent._funcs._putsetting(processBA,"gatewayConnect1","-1");
mostCurrent._funcs._putsetting(processBA,"gatewayConnect2","-1");
// vir2DB holds the version number of the database file
if (Common.File.Exists(Common.File.getDirInternal(),"vir2DB")==Common.False) { 
// A missing file starts at version 1.
Common.File.WriteString(Common.File.getDirInternal(),"vir2DB",BA.NumberToString(1));
 };
// a stored version that is not a number is replaced by 999
try {
Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"vir2DB"));
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
Common.LogImpl("2108199951",BA.ObjectToString(Common.LastException(processBA)),0);
Common.File.WriteString(Common.File.getDirInternal(),"vir2DB",BA.NumberToString(999));
 };
// Worked case: vir2DB holding "3" gives _ver_db 3 and "all2kol3.db"; "abc" is rewritten to 999,
// giving "all2kol999.db"; "2.7" parses and the int cast drops the fraction, giving 2.
_ver_db = (int)(Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"vir2DB")));
_db_name = "all2kol"+BA.NumberToString(_ver_db)+".db";
_class_back._initialize(processBA);
// A whichUser setting of "-1" is replaced by user 1, written through putglobal.
if ((mostCurrent._funcs._readsetting(processBA,"whichUser")).equals(BA.NumberToString(-1))) { 
mostCurrent._funcs._putglobal(processBA,"whichUser",BA.NumberToString(1));
 };
_reconnect = Common.False;
_fileprovider._initialize(processBA);
// Queued, so topic subscription runs only after service_create has returned.
Common.CallSubDelayed(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics");
// Cleared before registering so that the first broadcast delivered afterwards is taken by the
// ready check instead of starting reConnect.
_receiverready = Common.False;
// The "pn" event prefix routes broadcasts to _pn_onreceive.
_pn.Initialize(processBA,"pn");
_pn.AddAction("android.intent.action.AIRPLANE_MODE");
_pn.AddAction("android.net.conn.CONNECTIVITY_CHANGE");
_pn.AddAction("android.intent.action.TIME_TICK");
// TIME_TICK is delivered once a minute while the receiver stays registered.
_pn.RegisterReceiver();
return "";
}

public static String  _service_destroy() throws Exception{
_dicconection();
return "";
}

public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Each start takes the service out of automatic foreground mode.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
// Closing the app's task disconnects through serco, the same call as _service_destroy.
_dicconection();
return "";
}
/**
 * Neither the error nor the stack trace is read; the method always returns true.
 */
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
return true;
}
}
