/*
 * Plays a short click sound from the app's assets at a capped volume. _process_globals must run
 * first to create the shared static player and phone objects. _start and _playsound then reuse
 * that single player, initializing it only on the first play and loading the file again on every
 * call.
 */
package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

public class playclick {
    private static playclick mostCurrent = new playclick();
    public static Object getObject() {
        // A code module has no object instance, so asking for one always throws.
        throw new RuntimeException("Code module does not support this method.");
   }
    public Common __c = null ;
    public com.garbelio.iot2dehghan.main _main = null ;
    public com.garbelio.iot2dehghan.serco _serco = null ;
    public com.garbelio.iot2dehghan.starter _starter = null ;
    public com.garbelio.iot2dehghan.menu _menu = null ;
    public com.garbelio.iot2dehghan.func _func = null ;
    public com.garbelio.iot2dehghan.actscan _actscan = null ;
    public com.garbelio.iot2dehghan.actsetchwifi _actsetchwifi = null ;
    public com.garbelio.iot2dehghan.actsetchaccess _actsetchaccess = null ;
    public com.garbelio.iot2dehghan.actsetapppassword _actsetapppassword = null ;
    public com.garbelio.iot2dehghan.actsetcameraset _actsetcameraset = null ;
    public com.garbelio.iot2dehghan.actsetnotific _actsetnotific = null ;
    public com.garbelio.iot2dehghan.actcontrol _actcontrol = null ;
    public com.garbelio.iot2dehghan.actsecuritynoti _actsecuritynoti = null ;
    public com.garbelio.iot2dehghan.actsetsound _actsetsound = null ;
    public com.garbelio.iot2dehghan.actsetcamera _actsetcamera = null ;
    public com.garbelio.iot2dehghan.actiphone _actiphone = null ;
    public com.garbelio.iot2dehghan.actsetiphone _actsetiphone = null ;
    public com.garbelio.iot2dehghan.actscenario _actscenario = null ;
    public com.garbelio.iot2dehghan.actuplodemp _actuplodemp = null ;
    public com.garbelio.iot2dehghan.actuplodemp4 _actuplodemp4 = null ;
    public com.garbelio.iot2dehghan.actsetmedia _actsetmedia = null ;
    public com.garbelio.iot2dehghan.actsetconnect _actsetconnect = null ;
    public com.garbelio.iot2dehghan.actcamera _actcamera = null ;
    public com.garbelio.iot2dehghan.serrisivesms _serrisivesms = null ;
    public com.garbelio.iot2dehghan.actlogiphone _actlogiphone = null ;
    public com.garbelio.iot2dehghan.firebasemessaging _firebasemessaging = null ;
    public com.garbelio.iot2dehghan.setting _setting = null ;
    public com.garbelio.iot2dehghan.urls _urls = null ;
    public com.garbelio.iot2dehghan.actsetiphoneset _actsetiphoneset = null ;
    public com.garbelio.iot2dehghan.actusers _actusers = null ;
    public com.garbelio.iot2dehghan.service_upload _service_upload = null ;
    public com.garbelio.iot2dehghan.setting2 _setting2 = null ;
/**
 * Shared by all calls; stays null until _process_globals creates it.
 */
public static MediaPlayerWrapper _mediaplayer = null;
public static Phone _phone = null;
public static String  _playsound(BA _ba) throws Exception{
float _currentvolume = 0f;
float _setvolume = 0f;
if (_mediaplayer.IsInitialized()==Common.False) { 
// Initialized only once, using the process context when there is one; mediapayerSc is the event
// prefix for its callbacks.
_mediaplayer.Initialize2((_ba.processBA == null ? _ba : _ba.processBA),"mediapayerSc");};
if (_mediaplayer.IsPlaying()) { 
// A sound still playing from an earlier call is paused before the file is loaded again.
_mediaplayer.Pause();};
_mediaplayer.Load(File.getDirAssets(),"Light.mp3");
_currentvolume = (float) (_phone.GetVolume(_phone.VOLUME_MUSIC));
 // never play louder than a quarter of the maximum music volume
_setvolume = (float) (Common.Min(_currentvolume,(float) (_phone.GetMaxVolume(_phone.VOLUME_MUSIC)/(double)4)));
// SetVolume takes a fraction for the left and right channels, so the capped level is divided by
// the maximum. With max 15 and current 10, min(10, 3.75) = 3.75 gives 0.25; with current 2 it
// gives 2/15 ≈ 0.13.
_mediaplayer.SetVolume((float) (_setvolume/(double)_phone.GetMaxVolume(_phone.VOLUME_MUSIC)),(float) (_setvolume/(double)_phone.GetMaxVolume(_phone.VOLUME_MUSIC)));
_mediaplayer.Play();
return "";
}
public static String  _start(BA _ba) throws Exception{
// Starting the module simply plays the click once.
_playsound(_ba);
return "";
}
/**
 * Creates the static wrappers; this must happen before _playsound, which calls methods on both of
 * them.
 */
public static String  _process_globals() throws Exception{
_mediaplayer = new MediaPlayerWrapper();
_phone = new Phone();
return "";
}
}
