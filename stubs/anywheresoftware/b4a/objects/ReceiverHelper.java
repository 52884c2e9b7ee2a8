// Stand-in for the B4A runtime's ReceiverHelper (anywheresoftware.b4a.objects.ReceiverHelper): receiver modules only create it.
package anywheresoftware.b4a.objects;

import android.content.BroadcastReceiver;

public class ReceiverHelper {
	public ReceiverHelper(BroadcastReceiver receiver) {
	}
}
