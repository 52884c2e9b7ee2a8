/*
 * Sends an SMS text to a phone number read from the app settings, then logs the sent and delivered
 * reports that come back. A caller first runs _initialize, which sets up the runtime context,
 * creates the helper objects and registers the PNSMS events. It then calls _sendsmstophone, which
 * stores the chosen number in _phonenumber and passes the text to _dispatchsms. Dispatch picks the
 * sender by Android SDK level. The two report handlers share _smsstatus, so each logs only when
 * the reported status differs from the last status seen by either handler.
 */
package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class sendsms extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by all instances; the first instance to initialize fills it from the
     * class, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The body runs only while ba is still null, so a repeated _initialize on the same
        // instance keeps its existing BA context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garbelio.iot2dehghan.sendsms");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // Both branches end up running _class_globals, which _initialize relies on to create
        // _pnsms and _javaclass.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.garbelio.iot2dehghan.sendsms.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _phonenumber = "";
/**
 * Holds the last status seen by either report handler and is reset to 0 by _initialize.
 */
public int _smsstatus = 0;
public pejman.nikravan.PNSMS _pnsms = null;
public anywheresoftware.b4a.phone.Phone _phone1 = null;
public com.garbelio.iot2dehghan.javaclass _javaclass = null;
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
/**
 * Resets the number and status and creates new sender objects, so running it again discards the
 * earlier ones.
 */
public String  _class_globals() throws Exception{
_phonenumber = "";
_smsstatus = 0;
_pnsms = new pejman.nikravan.PNSMS();
_phone1 = new anywheresoftware.b4a.phone.Phone();
_javaclass = new com.garbelio.iot2dehghan.javaclass();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// This must run first because it creates ba and, through _class_globals, the _pnsms and _javaclass
// objects used on the next lines; without it those calls would be made on null.
innerInitialize(_ba);
_smsstatus = (int) (0);
// The event name "pnsms" matches the prefix of the two report handlers below.
_pnsms.Initialize(ba,"pnsms");
_javaclass._initialize(ba);
return "";
}
/**
 * Inside this handler _phonenumber is the parameter and not the field, so the logs show the number
 * carried by the report.
 */
public String  _pnsms_smsdelivered(boolean _success,String _phonenumber,int _status) throws Exception{
 // only report each status change once
if (_smsstatus!=_status) { 
// The field is shared with the sent-status handler, so a delivery report is not logged when its
// status equals the last sent status, for example sent status 1 followed by delivered status 1.
_smsstatus = _status;
anywheresoftware.b4a.keywords.Common.LogImpl("299024899",BA.ObjectToString(_success),0);
anywheresoftware.b4a.keywords.Common.LogImpl("299024900",BA.NumberToString(_status),0);
anywheresoftware.b4a.keywords.Common.LogImpl("299024901",_phonenumber,0);
if (_success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("299024904","\u067e\u06cc\u0627\u0645 \u062a\u062d\u0648\u06cc\u0644 \u062f\u0627\u062f\u0647 \u0634\u062f",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("299024907","\u067e\u06cc\u0627\u0645 \u062a\u062d\u0648\u06cc\u0644 \u062f\u0627\u062f\u0647 \u0646\u0634\u062f",0);
 };
};
return "";
}
public String  _pnsms_smssentstatus(boolean _success,String _phonenumber,String _errormessage,int _status) throws Exception{
 // only report each status change once
if (_smsstatus!=_status) { 
_smsstatus = _status;
anywheresoftware.b4a.keywords.Common.LogImpl("298959363",_phonenumber,0);
anywheresoftware.b4a.keywords.Common.LogImpl("298959364",BA.ObjectToString(_success),0);
anywheresoftware.b4a.keywords.Common.LogImpl("298959365",BA.NumberToString(_status),0);
anywheresoftware.b4a.keywords.Common.LogImpl("298959366",_errormessage,0);
if (_success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("298959369","\u067e\u06cc\u0627\u0645 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0631\u0633\u0627\u0644 \u0634\u062f",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("298959372","\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u0633\u0627\u0644",0);
 };
};
return "";
}
/**
 * The chosen number is stored in the _phonenumber field, which _dispatchsms reads, so the number
 * has to be set before dispatch.
 */
public String  _sendsmstophone(String _text1) throws Exception{
 // a stored value of -1 means no phone number was set; fall back to the default number
if (!_func._getsetting(getActivityBA(),"PhoneSet").equals(BA.NumberToString(-1))) { 
_phonenumber = _func._getsetting(getActivityBA(),"PhoneSet");}else {
_phonenumber = "09000000000";
};
anywheresoftware.b4a.keywords.Common.LogImpl("298828296",_phonenumber,0);
_dispatchsms(_text1);
return "";
}
public String  _dispatchsms(String _text1) throws Exception{
// The text that gets sent is whatever _func._buildsmstext returns for _text1.
final String _smsmessage = _func._buildsmstext(getActivityBA(),_text1);
 // older Android versions send through PNSMS, newer ones through javaclass
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()<=29) { 
anywheresoftware.b4a.keywords.Common.LogImpl("298893832","pn",0);
// For example, SDK 29 takes this branch and SDK 30 goes to javaclass; both senders read the
// _phonenumber field.
_pnsms.Send(_phonenumber,_smsmessage);
 }else {
_javaclass.sendSmsMessage(_smsmessage,_phonenumber);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and returns SubNotFound for every sub name, so this method handles no sub
// directly.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
