// Stand-in for the B4A FirebaseNotifications library (anywheresoftware.b4a.objects.FirebaseNotificationsService). Plain local stand-in,
// no network and no push server: a push is an intent whose extras are the message data, handed to HandleIntent (the host's "push" does that).
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.LinkedHashMap;

public class FirebaseNotificationsService {
	public static class FirebaseMessageWrapper {
		private BA ba;
		private String eventName;

		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		// No messaging server issues a token here.
		public String getToken() { return ""; }

		// Topics only filter server-side sends, which this stand-in has none of: it keeps the names subscribed.
		public static final java.util.Set<String> topics = new java.util.LinkedHashSet<>();

		public void SubscribeToTopic(String topic) {
			topics.add(topic);
		}

		// Raises <event>_messagearrived(RemoteMessageWrapper) when the intent carries data extras.
		@SuppressWarnings("deprecation")
		public boolean HandleIntent(Intent intent) {
			Bundle b = intent == null ? null : intent.getExtras();
			if (b == null || b.isEmpty()) return false;
			java.util.Map<String, Object> data = new LinkedHashMap<>();
			for (String k : b.keySet()) data.put(k, String.valueOf(b.get(k)));
			RemoteMessageWrapper m = new RemoteMessageWrapper();
			m.setObject(data);
			ba.raiseEvent(this, eventName + "_messagearrived", m);
			return true;
		}
	}

	public static class RemoteMessageWrapper extends AbsObjectWrapper<java.util.Map<String, Object>> {
		@SuppressWarnings("unchecked")
		public Map GetData() {
			Map m = new Map();
			m.setObject((java.util.Map<Object, Object>) (java.util.Map<?, ?>) getObject());
			return m;
		}
	}
}
