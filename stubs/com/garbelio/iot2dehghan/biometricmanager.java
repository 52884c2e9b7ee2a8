// Stand-in for the BiometricManager class module (biometricmanager), written from actsetapppassword's calls. The sensor is a device:
// authenticate() answers "SUCCESS" only while the host or a test has put a finger on it (_fingerpresent).
package com.garbelio.iot2dehghan;

import android.hardware.biometrics.BiometricManager;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Method;
import java.util.HashMap;

public class biometricmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    public static boolean _fingerpresent = false;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garbelio.iot2dehghan.biometricmanager");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        return "";
    }

    // The caller reads authenticate()'s answer directly and has no result sub, so target and event are not used.
    public String _initialize(BA _ba, Object _target, String _event) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    // "SUCCESS", or why the user could not be authenticated.
    public String authenticate() throws Exception {
        if (_fingerpresent) return "SUCCESS";
        BiometricManager bm = ba.context.getSystemService(BiometricManager.class);
        int r = bm == null ? BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE : bm.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        return switch (r) {
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> "No biometric hardware";
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> "Biometric hardware unavailable";
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> "No fingerprint enrolled";
            default -> "Fingerprint not recognized";
        };
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
