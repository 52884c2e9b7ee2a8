/*
 * Wraps a network camera SDK for a B4A owner module. The owner calls _initialize and then
 * _showloading, which shows a spinner over a panel and registers the device with the SDK by
 * deleting any old entry and adding it again. SDK callbacks come back as "<name>_qv" events. When
 * the add for the expected IP succeeds, _listener1_qv sets _devicesready and runs _initdata1,
 * which inflates a preview view into the panel and creates the player core that every later
 * control call uses. Status and messages are forwarded to same-named owner subs when the owner has
 * them, and a 15-second timer, once armed, turns a stalled connect into "Connect fail".
 */
package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.taltalia.core.QvPlayerCore;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceAddParam;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.qvplayer.view.MyGLSurfaceView;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class qvclass extends B4AClass.ImplB4AClass  implements BA.SubDelegator{

	/**
	 * Static, so the sub lookup table is built by the first instance and reused by every later
	 * one.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates this instance's BA only once, then runs _class_globals: by reflection in shell mode,
	 * otherwise by raising the class_globals event.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.garbelio.iot2dehghan.qvclass");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", qvclass.class).invoke(this, new Object[] {null});
		} else {
			ba.raiseEvent2(null, true, "class_globals", false);
		}
	}
    /**
     * Null until initData creates it and again after stopPreview1 releases it; every control
     * method below checks it first and does nothing while it is null.
     */
    private QvPlayerCore playerCore;
public anywheresoftware.b4a.keywords.Common __c = null;
public PanelWrapper _panel = null;
/**
 * Holds the IP passed to _showloading; _listener1_qv compares incoming add results against it.
 */
public String _deviceip = "";
/**
 * Holds the channel given to _showloading and later passed to initData.
 */
public int _testsdk = 0;
/**
 * The owner module; owner callbacks go through it and are guarded with SubExists, so an owner
 * without a sub is skipped.
 */
public Object _thismodule = null;
/**
 * Gate against running _initdata1 twice; set by _listener1_qv and cleared by _showloading and
 * _listener_qv.
 */
public boolean _devicesready = false;
public anywheresoftware.b4a.objects.Timer _qvtimer = null;
public com.garbelio.iot2dehghan.main _mainpage = null;
public com.garbelio.iot2dehghan.func _funcpage = null;
public com.garbelio.iot2dehghan.actsetcameraset _camerasettingspage = null;
public com.garbelio.iot2dehghan.actiphone _iphonepage = null;
public com.garbelio.iot2dehghan.serco _serverpage = null;
public com.garbelio.iot2dehghan.menu _menupage = null;
public com.garbelio.iot2dehghan.actcontrol _controlpage = null;
public com.garbelio.iot2dehghan.actcamera _camerapage = null;
public com.garbelio.iot2dehghan.actlogiphone _logiphonepage = null;
public com.garbelio.iot2dehghan.actscan _scanpage = null;
public com.garbelio.iot2dehghan.actscenario _scenariopage = null;
public com.garbelio.iot2dehghan.actsecuritynoti _securitynotipage = null;
public com.garbelio.iot2dehghan.actsetapppassword _apppasswordpage = null;
public com.garbelio.iot2dehghan.actsetcamera _setcamerapage = null;
public com.garbelio.iot2dehghan.actsetchaccess _setaccesspage = null;
public com.garbelio.iot2dehghan.actsetchwifi _setwifipage = null;
public com.garbelio.iot2dehghan.actsetconnect _setconnectpage = null;
public com.garbelio.iot2dehghan.actsetiphone _setiphonepage = null;
public com.garbelio.iot2dehghan.actsetiphoneset _setiphonesetpage = null;
public com.garbelio.iot2dehghan.actsetmedia _setmediapage = null;
public com.garbelio.iot2dehghan.actsetnotific _setnotificpage = null;
public com.garbelio.iot2dehghan.actsetsound _setsoundpage = null;
public com.garbelio.iot2dehghan.actuplodemp _uploadpage = null;
public com.garbelio.iot2dehghan.actuplodemp4 _uploadpage4 = null;
public com.garbelio.iot2dehghan.actusers _userspage = null;
public com.garbelio.iot2dehghan.firebasemessaging _firebasemessaging = null;
public com.garbelio.iot2dehghan.playclick _playclick = null;
public com.garbelio.iot2dehghan.serrisivesms _risivesmsservice = null;
public com.garbelio.iot2dehghan.service_upload _service_upload = null;
public com.garbelio.iot2dehghan.setting _settingpage = null;
public com.garbelio.iot2dehghan.setting2 _setting2page = null;
public com.garbelio.iot2dehghan.starter _starter = null;
public com.garbelio.iot2dehghan.urls _urls = null;

public String  _class_globals() throws Exception{
_panel = new PanelWrapper();
_deviceip = "";
_testsdk = 0;
_thismodule = new Object();
_devicesready = false;
_qvtimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public String  _initdata1() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
try {
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo , this);
_jo.RunMethod("initData",new Object[]{_previewview(),(Object)(_deviceip),(Object)(_testsdk)});
if (__c.SubExists(ba,_thismodule,"listening_Ti")) { 
__c.CallSubDelayed(ba,_thismodule,"listening_Ti");
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("297189897",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Must be called before any other sub, because it creates ba and the timer. The timer is only
 * initialized here, not started; _setqvtimeout starts it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _qvclass) throws Exception{
innerInitialize(_ba);
_thismodule = (Object)(_qvclass);
_qvtimer.Initialize(ba,"qvTimer",(long) (15000));
return "";
}
/**
 * Starts a connection: the spinner is added and started, the panel, IP and channel are saved for
 * _initdata1, and then the SDK registration begins. The preview itself starts later, only after
 * the add result comes back through listener1_qv.
 */
public String  _showloading(anywheresoftware.b4a.objects.PanelWrapper _panelref,String _deviceip,String _username,String _password,int _channel,int _port) throws Exception{
rotateloadingwrapper.rotateLoadingWrapper _loading = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_loading = new rotateloadingwrapper.rotateLoadingWrapper();
// For a panel 400 px wide at density 1, the spinner's left edge is at 200 - 28 = 172, so its 56 px
// width is centred.
_loading.Initialize(ba,"li4");
// Centre a 56dip spinner on the panel
_panelref.AddView((android.view.View)(_loading.getObject()),(int) (_panelref.getWidth()/(double)2-__c.DipToCurrent((int) (28))),(int) (_panelref.getHeight()/(double)2-__c.DipToCurrent((int) (28))),__c.DipToCurrent((int) (56)),__c.DipToCurrent((int) (56)));
_loading.setCircleWidth((int) (5));
_loading.setShadowColor(__c.Colors.Transparent);
_loading.setCircleColor(__c.Colors.Red);
_loading.setFadeInTime((long) (10));
_loading.setFadeOutTime((long) (3000));
_loading.BringToFront();
_loading.start();
// Cleared before registering so that the coming add result is allowed to run _initdata1.
_devicesready = __c.False;
_panel = _panelref;
// The parameter has the same name as the field, so this prefix is what stores it; the unqualified
// _deviceip below still refers to the parameter.
this._deviceip = _deviceip;
_testsdk = _channel;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo , this);
// getDevice only reports whether the SDK already knows this IP, and the result is used just for
// this log line.
__c.LogImpl("297058835","getsDevice: "+BA.ObjectToString(_jo.RunMethod("getDevice",new Object[]{_deviceip})),0);
// Runs through JavaObject on this instance, so the target is the public initSdk1 method further
// down.
_jo.RunMethod("initSdk1",new Object[]{(Object)(_deviceip),(Object)(_username),(Object)(_password),(Object)(_channel),(Object)(_port)});
return "";
}
/**
 * Every player status, add failure and timer tick arrives here. Disabling the timer on any status
 * means the timeout can fire only once, and clearing _devicesready lets a later add result start
 * the preview again.
 */
public String  _listener_qv(String _data) throws Exception{
_devicesready = __c.False;
_qvtimer.setEnabled(__c.False);
__c.LogImpl("297320964",_data,0);
if (__c.SubExists(ba,_thismodule,"listener_qv")) { 
__c.CallSubNew2(ba,_thismodule,"listener_qv",(Object)(_data));
 };
return "";
}
public String  _listener1_qv(String _data) throws Exception{
String _qnid = "";
// A second add result after the preview has started is ignored.
if (_devicesready==__c.True) { 
if (true) return "";};
__c.LogImpl("297124354",_data,0);
// Strips either prefix, so "insert2: X" gives "X", which is then compared with the stored IP.
_qnid = _data.replace("insert2: ","").replace("insert1: ","");
// Ignore notifications for other devices
if ((_qnid).equals(_deviceip) == false) { 
__c.LogImpl("297124361","insert5: "+_qnid,0);
if (true) return "";
 };
_devicesready = __c.True;
// Runs _initdata1 through callSub by name rather than by a direct call.
__c.CallSubNew(ba,this,"initData1");
return "";
}
public boolean  _islistening() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
try {
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo , this);
// On any failure, including a null core, the catch below logs it and the method returns false.
return BA.ObjectToBoolean(_jo.RunMethod("listening1",(Object[]) __c.Null));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("298041860",BA.ObjectToString(__c.LastException(ba)),0);
 };
return __c.False;
}
/**
 * Inflates the "activity_preview" layout into the panel on every call and returns its "sv_preview"
 * view. initData takes a MyGLSurfaceView, so the view has to be of that type.
 */
public Object  _previewview() throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _xl = null;
_xl = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_xl.LoadXmlLayout(ba,(android.view.ViewGroup)(_panel.getObject()),"activity_preview");
return (Object)(_xl.GetView(ba,"sv_preview"));
}
public String  _switchtomainstream() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo , this);
// Sets stream 1 on the core; streemSub sets 2.
_jo.RunMethod("streemMain",(Object[]) __c.Null);
return "";
}
public String  _showmessage_qv(String _msg) throws Exception{
__c.LogImpl("297386497",_msg,0);
if (__c.SubExists(ba,_thismodule,"showMessage_qv")) { 
__c.CallSubNew2(ba,_thismodule,"showMessage_qv",(Object)(_msg));
 };
return "";
}
public String  _snapshot(String _path,String _name) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo , this);
// The arguments are passed as a String array so that they map to snapShot1's two String
// parameters.
_jo.RunMethod("snapShot1",(Object[])(new String[]{_path,_name}));
return "";
}
public String  _startlisten() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo , this);
_jo.RunMethod("startListen1",(Object[]) __c.Null);
return "";
}
public String  _startpreview() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo , this);
_jo.RunMethod("startPreview1",(Object[]) __c.Null);
return "";
}
public String  _starttalk() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo , this);
_jo.RunMethod("startTalk1",(Object[]) __c.Null);
return "";
}
public String  _stoplisten() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo , this);
_jo.RunMethod("stopListen1",(Object[]) __c.Null);
return "";
}
public String  _stoppreview() throws Exception{
// Disarms the timeout first, so a stop during connecting does not later report "Connect fail".
_qvtimer.setEnabled(__c.False);
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo , this);
_jo.RunMethod("stopPreview1",(Object[]) __c.Null);
return "";
}
public String  _stoptalk() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo , this);
_jo.RunMethod("stopTalk1",(Object[]) __c.Null);
return "";
}
public String  _switchtosubstream() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo , this);
_jo.RunMethod("streemSub",(Object[]) __c.Null);
return "";
}
// Armed by the owner on Buffering/Connecting; any later status or a stop disarms it, so only a
// stalled connection reaches the tick, which reports it as "Connect fail".
public String  _setqvtimeout() throws Exception{
_qvtimer.setEnabled(__c.True);
return "";
}
public String  _qvtimer_tick() throws Exception{
// Sends the same text as a real connect failure, so the owner handles both cases the same way.
_listener_qv("Connect fail");
return "";
}
public boolean  _istalking() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo , this);
// Returns false when no core exists, because talking1 checks it.
return BA.ObjectToBoolean(_jo.RunMethod("talking1",(Object[]) __c.Null));
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "INITDATA1")) {
return this._initdata1();
}
if (BA.fastSubCompare(sub, "LISTENER_QV")) {
return this._listener_qv((String) args[(int) (0)]);
}
if (BA.fastSubCompare(sub, "SHOWMESSAGE_QV")) {
return this._showmessage_qv((String) args[(int) (0)]);
}
return BA.SubDelegator.SubNotFound;
}

	public boolean getDevice(String ip) {
		return QvOpenSDK.getInstance().getDevice(ip) != null;
	}

	// Removes any stale registration of the device before adding it again
	public void initSdk1(String ip, String user, String pass, int channel, int port) {
		// The add runs only inside the delete callback, whatever result code the delete returns,
		// so the two steps never overlap.
		QvOpenSDK.getInstance().deleteDevice(ip, new SimpleLoadListener() {
			@Override
			public void onResult(int code) {
				BA.Log("insert3: " + ip + " || " + code);
				qvclass.this.addDevice(ip, user, pass, channel, port);
			}
		});
	}

	private void addDevice(String ip, String user, String pass, int channel, int port) {
		// Gives each registration a new name such as "fd42", with a suffix from 0 to 999999. The
		// IP, not the name, is what later identifies the device.
		int nameSuffix = new Random().nextInt(1000000);
		BA.Log("insert4: " + ip);
		QvOpenSDK.getInstance().addDevice(new QvDeviceAddParam.Ip(ip, "fd" + nameSuffix, user, pass, port, 80, 443, channel),
				new LoadListener<QvDevice>() {
			@Override
			public void onResult(QvResult<QvDevice> addResult) {
				// A missing result is reported as "Connect fail" through listener_qv, which is the
				// same path as the timeout.
				if (addResult == null || addResult.getResult() == null) {
					qvclass.this.subQvEvent("listener", "Connect fail");
					return;
				}
				QvOpenSDK.getInstance().getDeviceList(new LoadListener<List<QvDevice>>() {
					@Override
					public void onResult(QvResult<List<QvDevice>> listResult) {
						// The list result itself is not read; the list call only delays the event
						// until the list has been fetched. The "insert2: " prefix is stripped by
						// _listener1_qv.
						qvclass.this.subQvEvent("listener1", "insert2: " + addResult.getResult().getIp());
					}
				});
			}
		});
	}

	// Raises the "<name>_qv" sub of this class on the UI thread
	public void subQvEvent(String name, String data) {
		// Lowercases the name and appends "_qv", so "listener1" raises listener1_qv and
		// "showmessage" raises showmessage_qv.
		getBA().raiseEventFromUI(this, name.toLowerCase(BA.cul) + "_qv", data);
	}

	public void initData(MyGLSurfaceView view, String ip, int channel) {
		// Replaces any earlier core reference without stopping it, so stopPreview1 should run
		// before a new initData.
		playerCore = QvOpenSDK.getInstance().createPlayCore(ip, channel);
		playerCore.setPlayView(view);
		playerCore.setDeviceCallBack(new QvPlayerCore.DeviceCallBackImp() {
			@Override
			public void onDeviceHangUp(int code) {
				// A hang-up stops playback but keeps the core, so startPreview1 can restart it.
				qvclass.this.playerCore.stop();
				qvclass.this.subQvEvent("showmessage", "onDeviceHangUp: " + code);
			}

			@Override
			public void onGetFps(int fps) {
				qvclass.this.subQvEvent("showmessage", "onGetFps: " + fps);
			}

			@Override
			public void onUnlockRet(int code) {
				qvclass.this.subQvEvent("showmessage", "onUnlockRet: " + code);
			}

			@Override
			public void onGetVersion(int version) {
				qvclass.this.subQvEvent("showmessage", "onGetVersion: " + version);
			}

			@Override
			public void onCustomFunction(int code, byte[] data) {
				// The raw bytes are sent as their array text, for example "[1, 2]".
				qvclass.this.subQvEvent("showmessage", "onCustomFunction: " + code + " " + Arrays.toString(data));
			}
		});
		// Every status query goes through showInfo and ends in listener_qv on the owner.
		playerCore.setPlayStatusListener(new QvPlayerCore.PlayStatusListener() {
			@Override
			public void onQuery(int status) {
				qvclass.this.showInfo(status);
			}
		}, true);
		// Playback starts as soon as the core is set up, so callers need no separate start call.
		startPreview1();
	}

	public void startPreview1() {
		if (playerCore == null) {
			return;
		}
		playerCore.startPlay();
	}

	/**
	 * Shuts down every part of the core in turn, then drops the reference. After this every
	 * control method is a no-op until initData runs again.
	 */
	public void stopPreview1() {
		if (playerCore == null) {
			return;
		}
		playerCore.clearScreen();
		playerCore.stopListen();
		playerCore.stopSendTalkData();
		playerCore.stopPlaybackListen();
		playerCore.stop();
		playerCore.stopPlay();
		playerCore.destroy();
		playerCore.deviceClose();
		playerCore.release();
		playerCore = null;
	}

	public void streemMain() {
		if (playerCore == null) {
			return;
		}
		playerCore.setStream(1);
	}

	public void streemSub() {
		if (playerCore == null) {
			return;
		}
		playerCore.setStream(2);
	}

	public void startTalk1() {
		if (playerCore == null) {
			return;
		}
		// The result code of starting talk is shown to the owner as text through showResult.
		playerCore.startSendTalkData(new SimpleLoadListener() {
			@Override
			public void onResult(int code) {
				qvclass.this.showResult(code);
			}
		});
	}

	public void stopTalk1() {
		if (playerCore == null) {
			return;
		}
		playerCore.stopSendTalkData();
	}

	public void snapShot1(String path, String name) {
		if (playerCore == null) {
			return;
		}
		playerCore.snapShot(path, name);
	}

	public void startListen1() {
		if (playerCore == null) {
			return;
		}
		playerCore.startListen();
	}

	public void stopListen1() {
		if (playerCore == null) {
			return;
		}
		playerCore.stopListen();
	}

	public boolean listening1() {
		if (playerCore != null) {
			return playerCore.isListening();
		}
		return false;
	}

	public boolean talking1() {
		if (playerCore != null) {
			return playerCore.isTalking();
		}
		return false;
	}

	/**
	 * Maps each player status to text, and any unlisted status to "Error". For example, 19 gives
	 * "Buffering…" and 4 gives "Playing…". Every status is sent as a listener event, so each one
	 * also disarms the timeout.
	 */
	private void showInfo(int status) {
		String text;
		switch (status) {
			case -37:
				text = "Video close";
				break;
			case -29:
				text = "Password incorrect";
				break;
			case 0:
				text = "Init";
				break;
			case 19:
				text = "Buffering\u2026";
				break;
			case 2:
				text = "Connecting\u2026";
				break;
			case 3:
				text = "Connect fail";
				break;
			case 4:
				text = "Playing\u2026";
				break;
			case 5:
				text = "Stop";
				break;
			case 6:
				text = "Pause";
				break;
			default:
				text = "Error";
				break;
		}
		subQvEvent("listener", text);
	}

	/**
	 * Maps result codes to messages for showmessage_qv. Several codes share a message, and any
	 * unlisted code gives "Operation fail". It is called only from the talk start callback.
	 */
	protected void showResult(int code) {
		String text;
		switch (code) {
			case -10014:
				text = "Please add device first";
				break;
			case -10013:
				text = "This feature is not supported in this mode.";
				break;
			case 0:
				text = "Operation success";
				break;
			case -10010:
				text = "Incorrect password";
				break;
			case -10009:
			case 100100002:
				text = "Account not exist";
				break;
			case -10008:
				text = "Device offline";
				break;
			case -10007:
				text = "Connect device fail";
				break;
			case -10006:
				text = "No device";
				break;
			case -10005:
				text = "No login";
				break;
			case -10004:
				text = "Illegal input";
				break;
			case -999:
				text = "Connect service fail";
				break;
			case 401:
				text = "Auth fail";
				break;
			case 100101001:
				text = "Account not active";
				break;
			case 100101112:
			case 100101116:
				text = "Incorrect verification code";
				break;
			case 100101119:
				text = "Unauthorized";
				break;
			case 100101100:
			case 100101130:
				text = "Username has been used";
				break;
			case 100152005:
				text = "Device never online";
				break;
			case 100000000:
				text = "Invalid Name";
				break;
			case 100000001:
				text = "Invalid email";
				break;
			case 100000002:
				text = "Invalid mobile";
				break;
			case 100000003:
				text = "Invalid password";
				break;
			case 100000004:
				text = "Invalid nickname";
				break;
			case 100000005:
				text = "Invalid address";
				break;
			case 100100003:
				text = "Incorrect password";
				break;
			case 100100004:
				text = "Invalid Account";
				break;
			case 100101101:
				text = "Email has been used";
				break;
			case 100101102:
				text = "Phone num has been used";
				break;
			case 100152002:
				text = "Device has already bind";
				break;
			case 100152003:
				text = "Incorrect password";
				break;
			default:
				text = "Operation fail";
				break;
		}
		subQvEvent("showmessage", text);
	}
}
