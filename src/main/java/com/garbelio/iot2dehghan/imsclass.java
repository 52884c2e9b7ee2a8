/*
 * Wraps a camera wrapper object so that an owner module can show a live stream in a panel and
 * receive status text back. _initialize must run first, because it stores the owner and sets up
 * both timers and the camera's event prefix. _initthis parses an rtsp-style address into ip, port,
 * credentials and channel, loads a preview view into the panel and arms a one-shot timer. That
 * timer's tick resets the camera with _previewrunning set, and the camera's next stop_preview
 * message starts the decoder and arms a second one-shot timer that calls init_button. After that,
 * camera messages drive initialization, then login, then start_preview_button, and each outcome
 * reaches the owner through _callback.
 */
package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import de.donmanfred.AVLoadingIndicatorViewWrapper;

import ir.brilemex.wrapper;

public class imsclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Subs lookup table shared by all instances of this class; the first instance to initialize
     * fills it and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built only once per instance, so a repeated initialization keeps the
        // first context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garbelio.iot2dehghan.imsclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection, otherwise it is raised as the
        // class_globals event; either way the fields go back to their defaults.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", imsclass.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 @Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender, then always reports the sub as not found, so dynamic calls by name
        // are never dispatched here.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public wrapper _camera = null;
/**
 * True only between a _playpreview call and the next stop_preview message from the camera.
 */
public boolean _previewrunning = false;
/**
 * Owner whose listener_ims sub receives status strings; _initialize replaces it with its second
 * argument.
 */
public Object _o = null;
public anywheresoftware.b4a.objects.Timer _timereti8h = null;
public anywheresoftware.b4a.objects.Timer _timerplay = null;
public String _user = "";
public String _password = "";
public String _activetoken = "";
public String _ip = "";
public String _port = "";
/**
 * Camera channel number, parsed from the channel query parameter.
 */
public int _ch = 0;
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
public com.garbelio.iot2dehghan.service_upload _service_upload = null;
public com.garbelio.iot2dehghan.setting _setting = null;
public com.garbelio.iot2dehghan.setting2 _setting2 = null;
public com.garbelio.iot2dehghan.starter _starter = null;
public com.garbelio.iot2dehghan.urls _urls = null;
public String  _callback(String _message) throws Exception{
 // forwards the message to the owner's listener_ims sub, if it has one
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_o,"listener_ims")) { 
// The message is passed as the only argument; if the owner has no listener_ims, the message is
// dropped without error.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_o,"listener_ims",(Object)(_message));
 };
return "";
}
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_camera = new wrapper();
_previewrunning = anywheresoftware.b4a.keywords.Common.False;
_o = new Object();
_timereti8h = new anywheresoftware.b4a.objects.Timer();
_timerplay = new anywheresoftware.b4a.objects.Timer();
_user = "";
_password = "";
_activetoken = "";
_ip = "";
_port = "";
_ch = 0;
return "";
}
public String  _close_talk() throws Exception{
_camera.closeTalk();
return "";
}

public String  _getinitbutton() throws Exception{
_camera.init_button();
return "";
}

public String  _initialize(anywheresoftware.b4a.BA _ba,Object _bi) throws Exception{
innerInitialize(_ba);
_o = _bi;
// Both timers tick every 10 ms but start disabled, and each tick handler disables its own timer
// first, so they work as one-shot short delays.
_timereti8h.Initialize(ba,"timerInitI8H",(long) (10));
_timereti8h.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerplay.Initialize(ba,"TimerPlay",(long) (10));
_timerplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_previewrunning = anywheresoftware.b4a.keywords.Common.False;
// The event prefix cami8h routes the camera's onmessage events to _cami8h_onmessage.
_camera.initialized(ba,"cami8h");
return "";
}
public String  _open_talk() throws Exception{
_camera.open_talk_button();
return "";
}
public String  _cami8h_onmessage(String _e,String _m) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("26094849",_e+" :  "+_m,0);
// Only a stop_preview that follows _playpreview restarts the decoder and schedules camera re-init;
// any other stop_preview just clears the flag.
if ((_e).equals("stop_preview")) { 
if (_previewrunning==anywheresoftware.b4a.keywords.Common.True) { 
_startdecoder();
_timereti8h.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_previewrunning = anywheresoftware.b4a.keywords.Common.False;
 }else if((_e).equals("initialization")) { 
// Initialization succeeds only when the status is exactly "1", while login and startRealPlay below
// fail only on "0", so any other status counts as success there.
if ((_m).equals(BA.NumberToString(1))) { 
_login();
 }else {
_callback("initialization failed");
 };
 }else if((_e).equals("login")) { 
if ((_m).equals(BA.NumberToString(0))) { 
_callback("login failed");
 }else {
_startpreviewbutton();
 };
 }else if((_e).equals("startRealPlay")) { 
if ((_m).equals(BA.NumberToString(0))) { 
_callback("startRealPlay failed");
 }else {
_callback("startRealPlay");
 };
 }else if((_e).equals("startRealPlay2")) { 
_callback("startRealPlay2");
 }else if((_e).equals("gainSpeaker")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("26094883",_m,0);
 };
return "";
}
public Object  _getpreview() throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _xml = null;
_xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
// Inflates the layout into the preview panel and returns its sv_i8h view, which _initthis hands to
// the camera.
_xml.LoadXmlLayout(ba,(android.view.ViewGroup)(_panel.getObject()),"activity_preview_i");
return _xml.GetView(ba,"sv_i8h");
}
public String  _login() throws Exception{
_camera.login_button2(_user,_password,_activetoken,_ip,_port);
return "";
}
public String  _initthis(anywheresoftware.b4a.objects.PanelWrapper _pn,String _rtspadress,String _activetk) throws Exception{
AVLoadingIndicatorViewWrapper _pi = null;
double _x = 0;
double _y = 0;
String _s = "";
String[] _l = null;
String[] _adress = null;
String _ipport = "";
String _userpas = "";
_panel = _pn;
 // loading indicator centred on the panel
_pi = new AVLoadingIndicatorViewWrapper();
_pi.Initialize(ba,2);
// The indicator is 56 dip square, so subtracting 28 dip (half of it) centres it; for example, a
// 400 px wide panel at density 1 gives x = 200 - 28 = 172.
_x = _panel.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28));
_y = _panel.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28));
_panel.AddView((android.view.View)(_pi.getObject()),(int) (_x),(int) (_y),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_pi.setIndicatorColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_pi.BringToFront();
 // address layout: rtsp://<ip>:<port>@<user>:<password>/cam/realmonitor?channel=<n>&...
_s = _rtspadress.replace("rtsp://","");
// "?" is turned into "##" before splitting because Regex.Split takes a regular expression, in
// which a bare "?" is a quantifier.
_s = _s.replace("?","##");
_l = anywheresoftware.b4a.keywords.Common.Regex.Split("##",_s);
_s = _l[0];
_s = _s.replace("/cam/realmonitor","");
// Splitting on "@" and then ":" keeps only the first two pieces, so a password containing ":" is
// cut short, and a missing "@" or ":" throws an index error.
_adress = anywheresoftware.b4a.keywords.Common.Regex.Split("@",_s);
_ipport = _adress[0];
_userpas = _adress[1];
_ip = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_ipport)[0];
_port = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_ipport)[1];
_user = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_userpas)[0];
_password = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_userpas)[1];
_activetoken = _activetk;
// If the address has no "?" part, l has a single element and this read throws.
_s = _l[1];
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("&",_s)[0];
_s = _s.replace("channel=","");
// The value is parsed as a double, so "2" gives 2; a non-numeric channel throws
// NumberFormatException.
_ch = (int)(Double.parseDouble(_s));
anywheresoftware.b4a.keywords.Common.LogImpl("25832736",BA.NumberToString(_ch),0);
_camera.loadLayouts(_getpreview());
// Playback starts one timer tick later through TimerPlay, after the preview view has been handed
// to the camera.
_timerplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _reset() throws Exception{
// The timers are stopped first so that a pending tick cannot restart the sequence while the camera
// shuts down.
_timereti8h.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_close_talk();
_logout();
return "";
}
public String  _logout() throws Exception{
_camera.logout();
_camera.stopDecoderThread();
_camera.stop_preview_button();
return "";
}
public String  _destroy() throws Exception{
_logout();
_camera.clearDisposables();
return "";
}
public String  _startdecoder() throws Exception{
_camera.startDecoderThread();
return "";
}
public String  _getscreenshot(String _userid,String _imgname) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("26815746","screenShots: "+BA.NumberToString(_camera.screen_shot_buttion(_userid,_imgname)),0);
return "";
}
public String  _playpreview() throws Exception{
// The flag is set before the reset, so the camera's next stop_preview message is treated as a
// restart rather than a plain stop.
_previewrunning = anywheresoftware.b4a.keywords.Common.True;
try { 
_reset();
 } 
       catch (Exception e5) {
			// A failure in the reset is stored as the last exception and logged instead of
			// propagating, and the flag stays true.
			ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("26029318",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _startpreviewbutton() throws Exception{
_camera.start_preview_button(_ip,_port,_ch);
return "";
}
public String  _timeriniti8h_tick() throws Exception{
// Disabling first makes each enable fire exactly once; the stop_preview branch of
// _cami8h_onmessage is what enables this timer.
_timereti8h.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_getinitbutton();
return "";
}
public String  _timerplay_tick() throws Exception{
_timerplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_playpreview();
return "";
}
}
