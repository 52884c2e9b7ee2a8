// Stand-in for the B4A PNSMS library (pejman.nikravan.PNSMS), written from sendsms's calls: sends through SmsManager and raises
// <event>_smssentstatus(success, number, error, status) and <event>_smsdelivered(success, number, status).
package pejman.nikravan;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.SmsManager;
import anywheresoftware.b4a.BA;

public class PNSMS {
    private static final String[] ERRORS = {"", "Generic failure", "Radio off", "Null PDU", "No service"};
    private BA ba;
    private String sent, delivered;
    private int requests;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        String ev = eventName.toLowerCase(BA.cul);
        sent = ba.context.getPackageName() + ".PNSMS_SENT";
        delivered = ba.context.getPackageName() + ".PNSMS_DELIVERED";
        BroadcastReceiver r = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                int code = getResultCode();
                boolean ok = code == Activity.RESULT_OK;
                String number = i.getStringExtra("number");
                if (sent.equals(i.getAction()))
                    ba.raiseEvent(PNSMS.this, ev + "_smssentstatus", ok, number, ok ? "" : code > 0 && code < ERRORS.length ? ERRORS[code] : "Error " + code, code);
                else ba.raiseEvent(PNSMS.this, ev + "_smsdelivered", ok, number, code);
            }
        };
        IntentFilter f = new IntentFilter(sent);
        f.addAction(delivered);
        if (Build.VERSION.SDK_INT >= 33) ba.context.registerReceiver(r, f, Context.RECEIVER_NOT_EXPORTED);
        else ba.context.registerReceiver(r, f);
    }

    public void Send(String number, String text) {
        SmsManager.getDefault().sendTextMessage(number, null, text, pending(sent, number), pending(delivered, number));
    }

    private PendingIntent pending(String action, String number) {
        Intent i = new Intent(action).setPackage(ba.context.getPackageName()).putExtra("number", number);
        return PendingIntent.getBroadcast(ba.context, requests++, i, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
