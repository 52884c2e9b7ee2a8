/*
 * Runs an Android service that hosts the app's runtime and keeps one shared FTP client in static
 * fields for uploading, downloading and deleting files. _process_globals creates the client, and
 * _initftpu must run before any transfer. _initftpu connects with host and port read from
 * settings, and it lists the root folder. The client's "ftpu" events arrive in the _ftpu_*
 * methods. Those methods forward results to _callbackobject by queuing a call to a sub named
 * _eventname plus a suffix. A downloaded file whose tag ends in ".db" goes to readserco instead.
 */
package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class service_upload extends  android.app.Service {
	/**
	 * Starts the service when a broadcast arrives, carrying any received intent as the
	 * "b4a_internal_intent" extra so the start handling can see it.
	 */
	public static class service_upload_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (service_upload) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, service_upload.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}
	}

	/**
	 * Points to the running instance and is cleared in onDestroy; _service_start reaches the
	 * service helper through it.
	 */
	static service_upload mostCurrent;
	public static BA processBA;
	private anywheresoftware.b4a.objects.ServiceHelper _service;
	public static Class<?> getObject() {
		return service_upload.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
		// processBA is static, so the runtime, process globals and sub table are set up only once
		// per process, even when the service is created again.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.garbelio.iot2dehghan",
					"com.garbelio.iot2dehghan.service_upload");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
                // Process globals are initialized through the main module by reflection, and any
                // failure there stops service creation with a RuntimeException.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
				c.getMethod("initializeProcessGlobals").invoke(null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
			// This fills processBA.htSubs, which handleStart reads to find service_start and its
			// parameter count.
			processBA.loadHtSubs(this.getClass());
			anywheresoftware.b4a.objects.ServiceHelper.init();
		}
		_service = new anywheresoftware.b4a.objects.ServiceHelper(this);
		processBA.service = this;
		
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.iot2dehghan.service_upload", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
		// When this returns false, service_create is not raised here; the runnable queued in
		// onStartCommand raises it later, just before the start event.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (service_upload) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
                BA.LogInfo("*** Service (service_upload) Create completed ***");
            
    }
		public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback is forwarded with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		BA.LogInfo("*** Service (service_upload) Started ***");
        // If the helper cannot run the start now, a runnable is queued that raises service_create
        // and then handles the start, so create always comes before start.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
        	ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
        		public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (service_upload) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		BA.LogInfo("*** Service (service_upload) Started completed ***");
        // Returns Service.START_NOT_STICKY (2), so Android does not restart the service by itself
        // after killing it.
        return 2;
    }
	
	
	public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (service_upload) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The start event is passed a wrapped intent only when the sub takes a parameter;
    		// _service_start takes one, so this branch is the one used.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }

	public void onTimeout(int startId) {
		BA.LogInfo("** Service (service_upload) Timeout **");
		// The timeout event receives a map with a single "StartId" entry holding the start id.
		anywheresoftware.b4a.objects.collections.Map params = new anywheresoftware.b4a.objects.collections.Map();
		params.Initialize();
		params.Put("StartId", startId);
        processBA.raiseEvent(null, "service_timeout", params);
    }
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (service_upload) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // Clearing these after service_destroy lets code that checks them see that the service is
        // gone.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.net.FTPWrapper _ftpclient = null;
public static boolean _ftpinitialized = false;
public static Object _callbackobject = null;
public static String _eventname = "";
public com.garbelio.iot2dehghan.main _main = null;
public com.garbelio.iot2dehghan.func _func = null;
public com.garbelio.iot2dehghan.actsetcameraset _actsetcameraset = null;
public com.garbelio.iot2dehghan.actiphone _actiphone = null;
public com.garbelio.iot2dehghan.serco _serco = null;
public com.garbelio.iot2dehghan.menu _menu = null;
public com.garbelio.iot2dehghan.actcontrol _actcontrol = null;
public com.garbelio.iot2dehghan.actcamera _actcamera = null;
public com.garbelio.iot2dehghan.actlogiphone _actlogiphone = null;
public com.garbelio.iot2dehghan.actscan _actscan = null;
public com.garbelio.iot2dehghan.actscenario _actscenario = null;
public com.garbelio.iot2dehghan.actsecuritynoti _actsecuritynoti = null;
public com.garbelio.iot2dehghan.actsetapppassword _actsetapppassword = null;
public com.garbelio.iot2dehghan.actsetcamera _actsetcamera = null;
public com.garbelio.iot2dehghan.actsetchaccess _actsetchaccess = null;
public com.garbelio.iot2dehghan.actsetchwifi _actsetchwifi = null;
public com.garbelio.iot2dehghan.actsetconnect _actsetconnect = null;
public com.garbelio.iot2dehghan.actsetiphone _actsetiphone = null;
public com.garbelio.iot2dehghan.actsetiphoneset _actsetiphoneset = null;
public com.garbelio.iot2dehghan.actsetmedia _actsetmedia = null;
public com.garbelio.iot2dehghan.actsetnotific _actsetnotific = null;
public com.garbelio.iot2dehghan.actsetsound _actsetsound = null;
public com.garbelio.iot2dehghan.actuplodemp _actuplodemp = null;
public com.garbelio.iot2dehghan.actuplodemp4 _actuplodemp4 = null;
public com.garbelio.iot2dehghan.actusers _actusers = null;
public com.garbelio.iot2dehghan.firebasemessaging _firebasemessaging = null;
public com.garbelio.iot2dehghan.playclick _playclick = null;
public com.garbelio.iot2dehghan.serrisivesms _serrisivesms = null;
public com.garbelio.iot2dehghan.setting _setting = null;
public com.garbelio.iot2dehghan.setting2 _setting2 = null;
public com.garbelio.iot2dehghan.starter _starter = null;
public com.garbelio.iot2dehghan.urls _urls = null;
/**
 * Errors are stored as the last exception and logged, not thrown, and the method always returns
 * "".
 */
public static String  _deletefileftpu(String _remotefilename) throws Exception{
try {
_ftpclient.DeleteFile(processBA,_remotefilename);
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("2100270084",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _downloadfileftpu(String _tofilename,String _fromfilename) throws Exception{
// In the library call, the first argument here fills the device-folder slot, and the server path
// is reused as the device file name. Completion arrives in _ftpu_downloadcompleted, tagged with
// the server path.
_ftpclient.DownloadFile(processBA,_fromfilename,anywheresoftware.b4a.keywords.Common.False,_tofilename,_fromfilename);
return "";
}
public static String  _ftpu_downloadcompleted(String _tag,boolean _success) throws Exception{
// a database readserco asked for (server path <name>.db) goes to its import
if (_tag.endsWith(".db")) {
// For a tag such as "cfg.db", readserco handles the result and its return value is passed on, so
// the usual callback is not raised.
readserco _reader = new readserco();
_reader._initialize(processBA);
return _reader._downloadcompleted(_tag,_success);
};
// Each callback first checks that a target exists and that a sub named _eventname plus the suffix
// exists on it. With _eventname "conUpload", success goes to "conUpload_DownloadCompleted", queued
// rather than called directly.
if (_callbackobject== null) {
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.SubExists(processBA,_callbackobject,_eventname+"_DownloadCompleted")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,_callbackobject,_eventname+"_DownloadCompleted",(Object)(_success));};
return "";
}
public static String  _ftpu_downloadprogress(String _tag,long _bytesread,long _totalbytes) throws Exception{
return "";
}
public static String  _ftpu_listcompleted(String _tag,boolean _success,anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _files,anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _paths) throws Exception{
// This handles the result of the root listing issued by _initftpu, and it only logs whether that
// listing succeeded.
anywheresoftware.b4a.keywords.Common.LogImpl("2100007937","u: "+BA.ObjectToString(_success),0);
return "";
}
public static String  _ftpu_uploadcompleted(String _tag,boolean _success) throws Exception{
try {
// If the callback target has no "_UploadCompletedu" sub, the result is dropped silently; any other
// error is logged.
if (_callbackobject== null) {
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.SubExists(processBA,_callbackobject,_eventname+"_UploadCompletedu")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,_callbackobject,_eventname+"_UploadCompletedu",(Object)(_success));};
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("2100139020",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _ftpu_uploadprogress(String _tag,long _bytessent,long _totalbytes) throws Exception{
long _bprg = 0L;
_bprg = 0L;
// progress reported in kilobytes
_bprg = (long) (_bytessent/(double)1024);
try {
if (_callbackobject== null) {
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.SubExists(processBA,_callbackobject,_eventname+"_UploadProgress")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,_callbackobject,_eventname+"_UploadProgress",(Object)(_bprg));};
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("2100073485",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _initftpu() throws Exception{
// Calling this again closes the current connection before the client is initialized with settings
// that may have changed.
if (_ftpclient.IsInitialized()) { 
_ftpclient.CloseNow();
_ftpclient.Close();
 };
// the global settings ftpHost/ftpPort point the gateway's FTP elsewhere; unset, the placeholder host is used
_ftpclient.Initialize(processBA,"ftpu",func._getsettingordefault(processBA,"ftpHost","ftp.files.example"),(int)(Double.parseDouble(func._getsettingordefault(processBA,"ftpPort","21"))),"uploader@files.example","FTP_PASSWORD");
_ftpclient.setPassiveMode(anywheresoftware.b4a.keywords.Common.True);
// The listing finishes asynchronously in _ftpu_listcompleted. The flag below is set as soon as the
// commands are issued, not when the connection is confirmed.
_ftpclient.List(processBA,"/");
_ftpinitialized = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _process_globals() throws Exception{
_ftpclient = new anywheresoftware.b4a.net.FTPWrapper();
_ftpinitialized = false;
// The callback target starts as a plain object, so the null checks in the event handlers pass
// until callers replace it.
_callbackobject = new Object();
_eventname = "";
return "";
}
public static String  _service_create() throws Exception{
// This sets the prefix for every callback sub name, so callers must define subs such as
// "conUpload_UploadProgress".
_eventname = "conUpload";
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// This keeps the service from being moved to the foreground automatically when it is started.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _uploadfileftpu(String _remotefilename,String _fromfilename) throws Exception{
// The upload uses an empty device folder with the first parameter as the device file and the
// second as the server path. Progress and completion arrive in _ftpu_uploadprogress and
// _ftpu_uploadcompleted.
_ftpclient.UploadFile(processBA,"",_remotefilename,anywheresoftware.b4a.keywords.Common.False,_fromfilename);
return "";
}
}
