/*
 * Wraps a ParsAsyncDownloader and relays its events to a caller chosen at _initialize. The
 * downloader is bound to the event prefix pad, so its events land in the _pad_ subs. Those subs
 * look up subs on the target named by the caller's prefix plus _started, _update or _finished, and
 * call only the ones that exist. _i_down keeps the latest percentage so the finished call can
 * report it.
 */
package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class libdownload extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Shared by all instances and loaded once by reflection, as in the other B4A classes.
	 */
	private static HashMap<String, Method> htSubs;

	private void innerInitialize(anywheresoftware.b4a.BA ba_) throws Exception {
		 
		if (this.ba == null) {
			this.ba = new anywheresoftware.b4a.BA(ba_, this, htSubs, "com.garbelio.iot2dehghan.libdownload");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			} 
		} 
		if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(this.ba) == true) {
			this.getClass().getMethod("_class_globals", com.garbelio.iot2dehghan.libdownload.class).invoke(this, new Object[] {null});
		}
		else
			this.ba.raiseEvent2(null, true, "class_globals", false);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public com.ParsAsyncDownloader.ParsAsyncDownloader _downloader = null;
/**
 * The object whose subs receive the relayed events; _initialize replaces it with _mtarget.
 */
public Object _eventtarget = null;
public String _eventname = "";
/**
 * The last progress percent received, which stays 0 until the first update.
 */
public int _i_down = 0;
public com.garbelio.iot2dehghan.main _mainscreen = null;
public com.garbelio.iot2dehghan.func _funcscreen = null;
public com.garbelio.iot2dehghan.actsetcameraset _setcamerasetscreen = null;
public com.garbelio.iot2dehghan.actiphone _iphonescreen = null;
public com.garbelio.iot2dehghan.serco _sercoscreen = null;
public com.garbelio.iot2dehghan.menu _menuscreen = null;
public com.garbelio.iot2dehghan.actcontrol _controlscreen = null;
public com.garbelio.iot2dehghan.actcamera _camerascreen = null;
public com.garbelio.iot2dehghan.actlogiphone _logiphonescreen = null;
public com.garbelio.iot2dehghan.actscan _scanscreen = null;
public com.garbelio.iot2dehghan.actscenario _scenarioscreen = null;
public com.garbelio.iot2dehghan.actsecuritynoti _securitynotiscreen = null;
public com.garbelio.iot2dehghan.actsetapppassword _setapppasswordscreen = null;
public com.garbelio.iot2dehghan.actsetcamera _setcamerascreen = null;
public com.garbelio.iot2dehghan.actsetchaccess _setchaccessscreen = null;
public com.garbelio.iot2dehghan.actsetchwifi _setchwifiscreen = null;
public com.garbelio.iot2dehghan.actsetconnect _setconnectscreen = null;
public com.garbelio.iot2dehghan.actsetiphone _setiphonescreen = null;
public com.garbelio.iot2dehghan.actsetiphoneset _setiphonesetscreen = null;
public com.garbelio.iot2dehghan.actsetmedia _setmediascreen = null;
public com.garbelio.iot2dehghan.actsetnotific _setnotificscreen = null;
public com.garbelio.iot2dehghan.actsetsound _setsoundscreen = null;
public com.garbelio.iot2dehghan.actuplodemp _uploadmp1screen = null;
public com.garbelio.iot2dehghan.actuplodemp4 _uploadmp4screen = null;
public com.garbelio.iot2dehghan.actusers _usersscreen = null;
public com.garbelio.iot2dehghan.firebasemessaging _firebasemessagingservice = null;
public com.garbelio.iot2dehghan.playclick _playclickhelper = null;
public com.garbelio.iot2dehghan.serrisivesms _serrisivesmshelper = null;
public com.garbelio.iot2dehghan.service_upload _service_upload = null;
public com.garbelio.iot2dehghan.setting _settingsmodule = null;
public com.garbelio.iot2dehghan.setting2 _settingsmodule2 = null;
public com.garbelio.iot2dehghan.starter _starterservice = null;
public com.garbelio.iot2dehghan.urls _urlshelper = null;
public String  _class_globals() throws Exception{
// Each initialization builds a fresh downloader and clears the target, prefix and progress.
_downloader = new com.ParsAsyncDownloader.ParsAsyncDownloader();
_eventtarget = new Object();
_eventname = "";
_i_down = (int) (0);
return "";
}
public String  _cancelDownload() throws Exception{
_downloader.Cancel(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA ba,Object _mtarget, String _mprefix, String _url, String _path) throws Exception{
// This runs first because setting up the class globals resets the target and prefix assigned
// below.
innerInitialize(ba);
_eventtarget = _mtarget;
_eventname = _mprefix;
// The pad prefix ties the downloader's events to the _pad_ subs in this class.
_downloader.Initialize(this.ba,"pad",_url);
_downloader.setPath(_path,"");
return "";
}
public String  _pad_finished(String _path) throws Exception{
// Passes _i_down, the last percent received, instead of the path. For example, with prefix dl and
// a last update of 100, the target's dl_finished receives 100.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventtarget,_eventname+"_finished")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_eventtarget,_eventname+"_finished",(Object)(_i_down));
 };
return "";
}
public String  _pad_started() throws Exception{
// The started event carries no value, so it is relayed without arguments.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventtarget,_eventname+"_started")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_eventtarget,_eventname+"_started");
 };
return "";
}
public String  _pad_update(int _progresspercent) throws Exception{
// The value is saved before relaying so _pad_finished can pass it on. For example, an update of 45
// calls dl_update(45) when the prefix is dl.
_i_down = _progresspercent;
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventtarget,_eventname+"_update")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_eventtarget,_eventname+"_update",(Object)(_progresspercent));
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender, then reports SubNotFound, so no sub is dispatched from here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
