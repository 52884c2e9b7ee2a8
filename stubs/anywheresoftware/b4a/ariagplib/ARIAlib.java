// Stand-in for the ARIAlib library (anywheresoftware.b4a.ariagplib.ARIAlib), written from this project's calls.
package anywheresoftware.b4a.ariagplib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import anywheresoftware.b4a.BA;

public class ARIAlib {
	// True when the device has a connected network.
	@SuppressWarnings("deprecation")
	public boolean TestInterntConnection() {
		NetworkInfo n = ((ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return n != null && n.isConnected();
	}
}
