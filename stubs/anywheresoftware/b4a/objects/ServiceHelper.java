// Stand-in for the B4A runtime's ServiceHelper/StarterHelper (anywheresoftware.b4a.objects.ServiceHelper): the start sequencing
// the generated activities, services and receivers call. The starter service (<package>.starter) is created before any other module runs.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) { this.service = service; }

	public static void init() {
	}

	// Services are started plainly here (no automatic foreground mode); this only leaves foreground mode if the service entered it.
	@SuppressWarnings("deprecation")
	public void StopAutomaticForeground() { service.stopForeground(true); }

	public static class StarterHelper {
		private static boolean starterCreated;
		private static final ArrayList<Runnable> waiting = new ArrayList<>();

		private static void startStarter(Context c) {
			c.startService(new Intent().setClassName(c, c.getPackageName() + ".starter"));
		}

		// true: the starter exists and the activity goes on itself; false: the starter is started and will run r once created.
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable r, boolean unused) {
			if (starterCreated) return true;
			addWaitForLayout(r);
			startStarter(activity);
			return false;
		}

		public static boolean startFromServiceCreate(BA processBA, boolean unused) {
			if (!starterCreated) startStarter(processBA.context);
			return starterCreated;
		}

		// Runs the start now if the starter exists; otherwise the service queues it (addWaitForLayout).
		public static boolean onStartCommand(BA processBA, Runnable r) {
			if (starterCreated) r.run();
			return starterCreated;
		}

		public static void addWaitForLayout(Runnable r) { waiting.add(r); }

		// Queued runnables leave the queue as runWaitForLayouts runs them, so nothing is left to remove.
		public static void removeWaitForLayout() {
		}

		// Called by the starter once it is created; the starter here is only created through an explicit start.
		public static boolean runWaitForLayouts() {
			starterCreated = true;
			while (!waiting.isEmpty()) waiting.remove(0).run();
			return true;
		}

		// The original intent, when it came through a receiver as "b4a_internal_intent".
		@SuppressWarnings("deprecation")
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			Intent inner = intent == null ? null : intent.getParcelableExtra("b4a_internal_intent");
			IntentWrapper w = new IntentWrapper();
			w.setObject(inner != null ? inner : intent != null ? intent : new Intent());
			return w;
		}

		public static boolean startServiceFromReceiver(Context context, Intent intent, boolean isStarter, Class<?> unused) {
			return context.startService(intent) != null;
		}
	}
}
