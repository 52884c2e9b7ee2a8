package com.garbelio.iot2dehghan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // Later calls keep the existing BA and only rerun the globals step.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garbelio.iot2dehghan.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either path runs _class_globals, which resets the path and the flag until _initialize
        // assigns them.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.garbelio.iot2dehghan.fileprovider.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	}
 
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Folder that file names passed to _getfileuri are resolved against; set in _initialize.
     */
    public String _sharedpath = "";
    public boolean _usefileprovider = false;
    /**
     * Used only to get the external "shared" folder on the pre-FileProvider path.
     */
    public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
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
_sharedpath = "";
_usefileprovider = false;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
// Returns a file:// Uri, or a content Uri from androidx FileProvider when that is in use.
public Object  _getfileuri(String _filename) throws Exception{
// These three locals are used only in the FileProvider branch.
anywheresoftware.b4j.object.JavaObject _file1 = null;
anywheresoftware.b4j.object.JavaObject _ctxt = null;
anywheresoftware.b4j.object.JavaObject _fileprovider = null;
if (_usefileprovider==anywheresoftware.b4a.keywords.Common.False) { 
return (Object)(new anywheresoftware.b4j.object.JavaObject().InitializeStatic("android.net.Uri").RunMethod("parse",new Object[]{(Object)("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_sharedpath,_filename))}));
 }else {
_file1 = new anywheresoftware.b4j.object.JavaObject();
// Uses the File(parent, child) constructor, so the file name is resolved inside the shared folder.
_file1.InitializeNewInstance("java.io.File",new Object[]{(Object)(_sharedpath),(Object)(_filename)});
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(ba);
_fileprovider = new anywheresoftware.b4j.object.JavaObject();
_fileprovider.InitializeStatic("androidx.core.content.FileProvider");
// The authority is the package name plus ".provider". getUriForFile throws unless a provider with
// that authority is declared with a path covering this folder.
return (Object)(_fileprovider.RunMethod("getUriForFile",new Object[]{_ctxt.getObject(),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),_file1.getObject()}));
 }
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.phone.Phone _p = null;
_p = new anywheresoftware.b4a.phone.Phone();
// Before Android 7 a shared external folder is enough; otherwise files go through FileProvider.
if (_p.getSdkVersion()<24 && anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
// Both conditions must hold. SDK 23 with storage that is not writable falls to the FileProvider
// branch.
_usefileprovider = anywheresoftware.b4a.keywords.Common.False;
_sharedpath = _rp.GetSafeDirDefaultExternal("shared");
 }else {
_usefileprovider = anywheresoftware.b4a.keywords.Common.True;
_sharedpath = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shared");
// Creates the internal folder so files can be written into it before a Uri is requested.
anywheresoftware.b4a.keywords.Common.File.MakeDir("",_sharedpath);
 };
// Logs which sharing path was chosen.
anywheresoftware.b4a.keywords.Common.LogImpl("282706442","Using FileProvider? "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_usefileprovider)),0);
return "";
}
public String  _setintentdata(anywheresoftware.b4a.objects.IntentWrapper _i,String _filename) throws Exception{
((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _i.getObject())).RunMethod("setData",new Object[]{_getfileuri(_filename)});
// 1 = FLAG_GRANT_READ_URI_PERMISSION
_i.setFlags(anywheresoftware.b4a.keywords.Common.Bit.Or(_i.getFlags(),(int) (1)));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender and returns SubNotFound, so this override dispatches nothing itself.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
