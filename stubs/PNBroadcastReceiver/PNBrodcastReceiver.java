// Stand-in for the B4A PNBroadcastReceiver library (PNBroadcastReceiver.PNBrodcastReceiver), written from starter's calls:
// registers a real receiver for the added actions and raises <event>_onreceive(action, extras, context).
package PNBroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import anywheresoftware.b4a.BA;

public class PNBrodcastReceiver {
    private BA ba;
    private String event;
    private final IntentFilter filter = new IntentFilter();

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        event = eventName.toLowerCase(BA.cul) + "_onreceive";
    }

    public void AddAction(String action) { filter.addAction(action); }

    public void RegisterReceiver() {
        BroadcastReceiver r = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                Bundle b = i.getExtras();
                String[] extras = b == null ? new String[0] : b.keySet().stream().map(k -> k + "=" + b.get(k)).toArray(String[]::new);
                ba.raiseEvent(null, event, i.getAction(), extras, c);
            }
        };
        if (Build.VERSION.SDK_INT >= 33) ba.context.registerReceiver(r, filter, Context.RECEIVER_EXPORTED);
        else ba.context.registerReceiver(r, filter);
    }
}
