/*
 * Holds a set of static address strings and hands out one of them per call, depending on the
 * _againchecked flag of the serco module reached through mostCurrent. _process_globals fills every
 * field in one pass; until it has run, each getter returns an empty string. Each getter chooses
 * between two fixed fields, so flipping the flag switches every caller to the alternate set at
 * once.
 */
package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class urls {
	/**
	 * The single instance whose _serco field the static getters read; it must be assigned before
	 * any getter runs, or the flag lookup fails on null.
	 */
	private static urls mostCurrent = new urls();
	public static Object getObject() {
		// Always throws, so no module object can be obtained through this method.
		throw new RuntimeException("Code module does not support this method.");
	}
	// Primary address while serco's check flag is unset, alternate address otherwise.
	public static String  _geturl(BA ba) throws Exception{
	if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._serco._againchecked)) { 
		return _serverurld;
		 }else {
		return _alturlb;
		 }
}
/**
 * Uses the same flag test as _geturl but a different pair: _alturla while the flag is unset,
 * _alturld once it is set, so it never returns the same field as _geturl for a given flag value.
 */
public static String  _geturlback(BA ba) throws Exception{
	if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._serco._againchecked)) { 
		return _alturla;
		 }else {
		return _alturld;
		 }
}
//Variables declaration
public static String _serverurla = "";
public static String _serverurlb = "";
public static String _del_user = "";
public static String _serverurlc = "";
public static String _serverurld = "";
public static String _serverurle = "";
public static String _alturla = "";
public static String _alturlb = "";
public static String _alturlc = "";
public static String _alturld = "";
public static String _alturle = "";
public static String _alturlf = "";
public static String _pass_fani = "";
/**
 * These instance references start as null, and this module's methods only dereference _serco.
 */
public Common __c = null;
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
public serrisivesms _serrisivesms = null;
public service_upload _service_upload = null;
public setting _setting = null;
public setting2 _setting2 = null;
public starter _starter = null;
//End of Variables declaration
public static String  _process_globals() throws Exception{
	// Every address is stored encoded and decoded at startup.
	_serverurla = main.decodeString(new byte[]{}, 906485);
	_serverurlb = main.decodeString(new byte[]{}, 304788);
	_del_user = main.decodeString(new byte[]{}, 25532);
	_serverurlc = main.decodeString(new byte[]{}, 341360);
	_serverurld = main.decodeString(new byte[]{}, 522774);
	_serverurle = main.decodeString(new byte[]{}, 980696);
	_alturla = main.decodeString(new byte[]{}, 957295);
	_alturlb = main.decodeString(new byte[]{}, 724947);
	_alturlc = main.decodeString(new byte[]{}, 754455);
	_alturld = main.decodeString(new byte[]{}, 402729);
	_alturle = main.decodeString(new byte[]{}, 47993);
	_alturlf = main.decodeString(new byte[]{}, 490999);
	_pass_fani = main.decodeString(new byte[]{}, 40915);
	// The result is always an empty string; callers read the fields, not the return value.
	return "";
}
/**
 * Third pair with the same flag test: _serverurle while unset, _alturlc once set.
 */
public static String  _geturlextra(BA ba) throws Exception{
	if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._serco._againchecked)) { 
		return _serverurle;
		 }else {
		return _alturlc;
		 }
}
}
