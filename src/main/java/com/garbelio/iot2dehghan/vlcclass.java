/*
 * Drives a native video player inside a panel supplied by the caller, with a loading spinner while
 * it starts. The caller first runs _initialize with a target object, then _showloading with a
 * panel and a source string. _showloading stores both in fields and starts a 500 ms timer; the
 * tick turns the timer off, inflates a layout into that panel to get its surface view, and starts
 * the player with the stored string. The player reports events under the "zalvonex" prefix to
 * _zalvonex_listener, which passes them on to the target's listener_vlc sub. _stop_vlc and
 * _volom_vlc act on the same player afterwards.
 */
package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class vlcclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Shared by all instances; the first instance to initialize fills it with loadHtSubs, and
	 * later instances reuse that table.
	 */
	private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA ba) throws Exception {
        // Only the first call creates the BA, so calling _initialize again keeps the existing
        // context.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            
        }
        
        
        // In shell mode _class_globals is invoked by reflection; otherwise it runs as the
        // class_globals event. Either way the fields get fresh objects.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", vlcclass.class).invoke(this, new Object[] {null});
			return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.PanelWrapper _player_panel = null;
	public Object _target = null;
	public anywheresoftware.b4a.objects.Timer _playtimer = null;
	public String _opstring = "";
	public ir.zalvonex.wrapper _vlcplayer = null;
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
public String  _class_globals() throws Exception{
_player_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_target = new Object();
_playtimer = new anywheresoftware.b4a.objects.Timer();
_opstring = "";
_vlcplayer = new ir.zalvonex.wrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _t) throws Exception{
// Must come first so that ba exists and _class_globals has created the timer before it is
// initialized.
innerInitialize(_ba);
_target = _t;
// The "TimerPlay" event name routes ticks to _timerplay_tick; the timer stays off until
// _showloading enables it.
_playtimer.Initialize(ba,"TimerPlay",(long) (500));
_playtimer.setEnabled(__c.False);
return "";
}
// Inflates the player layout into the panel and returns its surface view.
public Object  _getsurfaceview() throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _xl = null;
_xl = new anywheresoftware.b4a.object.XmlLayoutBuilder();
// Inflates into whichever panel _showloading stored last, so _showloading must run before this
// method.
_xl.LoadXmlLayout(ba,(android.view.ViewGroup)(_player_panel.getObject()),"activity_preview_v");
return _xl.GetView(ba,"surface_view");
}
// Shows a spinner centred in the panel and starts the timer that begins playback.
public String  _showloading(anywheresoftware.b4a.objects.PanelWrapper _p,String _s) throws Exception{
rotateloadingwrapper.rotateLoadingWrapper _waitloading = null;
_opstring = _s;
_player_panel = _p;
_waitloading = new rotateloadingwrapper.rotateLoadingWrapper();
_waitloading.Initialize(ba,"");
// Centres a 56 dip square: left = width/2 − dip(28). For a 400 px wide panel at density 1, left is
// 200 − 28 = 172, and the spinner spans 172 to 228.
_player_panel.AddView((android.view.View)(_waitloading.getObject()),(int) (_p.getWidth()/(double)2-__c.DipToCurrent((int) (56/(double)2))),(int) (_p.getHeight()/(double)2-__c.DipToCurrent((int) (56/(double)2))),__c.DipToCurrent((int) (56)),__c.DipToCurrent((int) (56)));
_waitloading.setCircleWidth((int) (5));
_waitloading.setShadowColor(__c.Colors.Transparent);
_waitloading.setCircleColor(__c.Colors.Red);
_waitloading.setFadeInTime((long) (10));
_waitloading.setFadeOutTime((long) (3000));
_waitloading.BringToFront();
_waitloading.start();
// Playback therefore starts about half a second after the spinner appears.
_playtimer.setInterval((long) (500));
_playtimer.setEnabled(__c.True);
return "";
}
public String  _stop_vlc() throws Exception{
_vlcplayer.stopPlay();
return "";
}
public String  _timerplay_tick() throws Exception{
try { 
// Switching the timer off first makes each _showloading call trigger exactly one start attempt.
_playtimer.setEnabled(__c.False);
// The cast requires the inflated surface_view to be a WlSurfaceView. If the cast or the player
// start throws, the error is only logged and playback does not begin.
_vlcplayer.initialized(ba,"zalvonex",(com.ywl5320.zalvonex.surface.WlSurfaceView)(_getsurfaceview()),_opstring);
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _volom_vlc(boolean _blv) throws Exception{
double _setvolume = 0;
// Acts as a mute switch: true gives full volume (100) and false gives 0, with no level in between.
if (_blv==__c.True) { 
_setvolume = 100;
 }else {
_setvolume = 0;
 };
_vlcplayer.setVolume(_setvolume);
return "";
}
// Forwards player events to the target's listener_vlc sub, except the completion notice.
public String  _zalvonex_listener(String _code) throws Exception{
// Only this exact string is dropped; every other event code is passed on.
if (_code.equals("WL_COMPLETE_HANDLE onComplete null")) { 
return "";
 };
// The SubExists check lets targets without listener_vlc ignore player events; when the sub exists,
// it receives the code as its single argument.
if (__c.SubExists(ba,_target,"listener_vlc")) { 
__c.CallSubNew2(ba,_target,"listener_vlc",(Object)(_code));
 };
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Records the sender, then returns SubNotFound, so no sub is handled directly by this method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
