/*
 * Gives B4A code Android helpers it cannot call directly. _initialize builds the BA context, then
 * creates a TestThis instance inside the JavaObject _helperobject. Each public wrapper forwards
 * its arguments to one TestThis method by name through RunMethod. The helpers read the IPv4
 * address of a named network interface, send an SMS, tint a SeekBar, delete a file tree, rotate an
 * arrow view and hash the app's signing certificates. _helperobject is created by _class_globals,
 * so _initialize must run before any wrapper, or RunMethod is called on null.
 */
package com.garbelio.iot2dehghan;

import android.animation.ObjectAnimator;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.telephony.SmsManager;
import android.util.Base64;
import android.view.View;
import android.widget.SeekBar;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.File;
import java.lang.reflect.Method;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

public class javaclass extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Shared by all instances: it is filled by reflection when the first instance initializes,
	 * then passed to every later BA so the lookup happens once.
	 */
	private static HashMap<String, Method> htSubs;

	private void innerInitialize(anywheresoftware.b4a.BA ba_) throws Exception {
		 
		// The BA is created once per instance; a repeated _initialize keeps the existing one.
		if (this.ba == null) {
			this.ba = new anywheresoftware.b4a.BA(ba_, this, htSubs, "com.garbelio.iot2dehghan.javaclass");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			} 
		} 
		// This step sets up the class globals, here _helperobject, so it must come before anything
		// uses them.
		if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(this.ba) == true) {
			this.getClass().getMethod("_class_globals", com.garbelio.iot2dehghan.javaclass.class).invoke(this, new Object[] {null});
		}
		else
			this.ba.raiseEvent2(null, true, "class_globals", false);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds the TestThis instance once _initialize has run; every wrapper goes through it.
 */
public anywheresoftware.b4j.object.JavaObject _helperobject = null;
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
 

/**
 * _targett is a color int for the progress drawable and _thumb a color int for the thumb; both go
 * to changecolorseek in that order.
 */
public String changeSeekColors(anywheresoftware.b4a.objects.ConcreteViewWrapper _seekbar,int _targett,int _thumb) throws Exception{
_helperobject.RunMethod("changecolorseek",new Object[]{_seekbar.getObject(),_targett,_thumb});
return "";
}
public String  _class_globals() throws Exception{
// A new object is made on every initialization, and it stays empty until _initialize creates the
// TestThis instance in it.
_helperobject = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public Object  fetchAppSignatures(Object _appcontext) throws Exception{
// Returns the List<String> built by getAppSignatures, which is empty when the lookup or hashing
// failed.
return _helperobject.RunMethod("getAppSignatures",new Object[]{_appcontext});
}
public String sendSmsMessage(String message, String phoneNumber) throws Exception{
// The argument order matches sendSms2(message, number).
_helperobject.RunMethod("sendSms2",new Object[]{message,phoneNumber});
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender for the calling runtime, then reports SubNotFound, so no sub is dispatched
// from here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String animateArrow(anywheresoftware.b4a.objects.ConcreteViewWrapper _icon, boolean _expand) throws Exception{
// The flag goes first because StartArrowAnimation takes (boolean, View); getObject unwraps the
// native view.
_helperobject.RunMethod("StartArrowAnimation",new Object[]{_expand,_icon.getObject()});
return "";
}
public String deleteFolder(String _s) throws Exception{
_helperobject.RunMethod("deleteRecursive",new Object[]{_s});
return "";
}
public String lookupIp(String _iface) throws Exception{
// Yields an empty string when no matching interface or IPv4 address exists.
return BA.ObjectToString(_helperobject.RunMethod("getIp",new Object[]{_iface}));
}
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
// innerInitialize must come first, because it sets up the class globals and would replace a helper
// object created earlier.
innerInitialize(ba);
// TestThis is a non-static inner class, so its constructor takes an enclosing instance; Null fills
// that slot, and TestThis reads no outer state.
_helperobject.InitializeNewInstance(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".javaclass.TestThis",new Object[]{anywheresoftware.b4a.keywords.Common.Null});
return "";
}

  public class TestThis {
        public String getIp(String iface) throws Exception {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                if (networkInterface.getName().equals(iface)) {
                    Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                    while (addresses.hasMoreElements()) {
                        InetAddress address = addresses.nextElement();
                        if (!address.isLoopbackAddress() && !(address instanceof Inet6Address)) {
                            return address.getHostAddress();
                        }
                    }
                }
            }
            return ""; // لم يتم العثور على عنوان IP
        }
        public void sendSms2(String message, String number){ 
			SmsManager smsManager = SmsManager.getDefault(); 
			// No service center and no sent or delivery intents are given, so the caller gets no
			// result for the send.
			smsManager.sendTextMessage(number, null, message, null, null); 
			   } 
        public void changecolorseek(SeekBar mySeekBar,int progress,int thumb) {
			// SRC_IN keeps each drawable's shape and alpha while replacing its color with the
			// given one.
			mySeekBar.getProgressDrawable().setColorFilter(progress, android.graphics.PorterDuff.Mode.SRC_IN);
			mySeekBar.getThumb().setColorFilter(thumb, android.graphics.PorterDuff.Mode.SRC_IN);
        }
		/**
		 * Works depth-first, deleting children before their parent because File.delete fails on a
		 * non-empty directory. Delete results are ignored, so failures and missing paths pass
		 * silently.
		 */
		public void deleteRecursive(String path) {
			File file = new File(path);
			if (file.isDirectory()) {
				File[] children = file.listFiles();
				// listFiles returns null when the directory cannot be read
				if (children != null) {
					for (File child : children) {
						deleteRecursive(child.toString());
					}
				}
			}
			file.delete();
		}
		public void StartArrowAnimation(boolean expanded, View icon) {
			// Expanding turns the view from 0 to 90 degrees, and collapsing turns it from 90 to 0.
			// The start angle is fixed, so a toggle during a running animation jumps to it first.
			float fromRotation = expanded ? 0f : 90f;
			float toRotation = expanded ? 90f : 0f;
			ObjectAnimator rotation = ObjectAnimator.ofFloat(icon, View.ROTATION, fromRotation, toRotation);
			rotation.setDuration(300);
			rotation.start();
		}
		public List<String> getAppSignatures(android.content.Context context) {
        String packageName = context.getPackageName();
        List<String> appCodes = new ArrayList<String>();
        try {
            // Getting application's signatures
            PackageManager packageManager = context.getPackageManager();
            // signingInfo exists only from API 28, so older versions take the GET_SIGNATURES
            // branch below.
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo packageInfo = packageManager.getPackageInfo(
                        packageName, PackageManager.GET_SIGNING_CERTIFICATES
                );
                Signature[] signatures = packageInfo.signingInfo.getApkContentsSigners();
                if (signatures != null) {
                    for (Signature signature : signatures) {
                        // SHA-256 over the package name and the signer's chars, one digest per signer.
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                        messageDigest.update((packageName + " " + signature.toCharsString()).getBytes("UTF-8"));
                        // The first 9 bytes encode to 12 Base64 characters without padding; only the
                        // first 11 are kept.
                        appCodes.add(Base64.encodeToString(Arrays.copyOfRange(messageDigest.digest(), 0, 9), Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11));
                    }
                }
            } else {
                PackageInfo packageInfo = packageManager.getPackageInfo(
                        packageName, PackageManager.GET_SIGNATURES
                );
                // signatures of the APK are stored in the `packageInfo.signatures` array
                if (packageInfo.signatures != null) {
                    for (Signature signature : packageInfo.signatures) {
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                        messageDigest.update((packageName + " " + signature.toCharsString()).getBytes("UTF-8"));
                        appCodes.add(Base64.encodeToString(Arrays.copyOfRange(messageDigest.digest(), 0, 9), Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11));
                    }
                }
            }
        } catch (Exception e) {
        }
        // Any exception is swallowed above, so the list may be empty or hold only the hashes made
        // before the failure.
        return appCodes;
    }
	}
 
}
