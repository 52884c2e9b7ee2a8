// Stand-in for the NB6 notification-builder class module (nb6), written from classback's calls: posts a real notification on a
// channel; tapping it opens the given activity with the tag as "Notification_Tag" extra.
package com.garbelio.iot2dehghan;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Icon;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.lang.reflect.Method;
import java.util.HashMap;

public class nb6 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    public NotificationChannel _channel = null;
    public Notification.Builder _nbuilder = null;
    public boolean _sound = false;
    public boolean _light = false;
    public boolean _vibrate = false;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garbelio.iot2dehghan.nb6");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        _sound = true;
        _light = true;
        _vibrate = true;
        return "";
    }

    // importance: "MIN", "LOW", "DEFAULT" or "HIGH".
    public nb6 _initialize(BA _ba, String _channelid, Object _channelname, String _importance) throws Exception {
        innerInitialize(_ba);
        int imp = switch (_importance) {
            case "MIN" -> NotificationManager.IMPORTANCE_MIN;
            case "LOW" -> NotificationManager.IMPORTANCE_LOW;
            case "HIGH" -> NotificationManager.IMPORTANCE_HIGH;
            default -> NotificationManager.IMPORTANCE_DEFAULT;
        };
        _channel = new NotificationChannel(_channelid, String.valueOf(_channelname), imp);
        _nbuilder = new Notification.Builder(ba.context, _channelid).setAutoCancel(true);
        return this;
    }

    public nb6 _smallicon(CanvasWrapper.BitmapWrapper _icon) throws Exception {
        _nbuilder.setSmallIcon(Icon.createWithBitmap(_icon.getObject()));
        return this;
    }

    public String _setdefaults(boolean _s, boolean _l, boolean _v) throws Exception {
        _sound = _s;
        _light = _l;
        _vibrate = _v;
        return "";
    }

    public NotificationWrapper _build(String _title, String _content, String _tag, Object _activity) throws Exception {
        if (!_sound) _channel.setSound(null, null);
        _channel.enableLights(_light);
        _channel.enableVibration(_vibrate);
        ba.context.getSystemService(NotificationManager.class).createNotificationChannel(_channel);
        Intent i = new Intent(ba.context, (Class<?>) _activity).putExtra("Notification_Tag", _tag)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        _nbuilder.setContentTitle(_title).setContentText(_content)
                .setContentIntent(PendingIntent.getActivity(ba.context, _tag.hashCode(), i, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return (NotificationWrapper) AbsObjectWrapper.ConvertToWrapper(new NotificationWrapper(), _nbuilder.build());
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
