// Stand-in for the B4A RuntimePermissions library (anywheresoftware.b4a.objects.RuntimePermissions), written from this project's calls.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	// The app's own external folder (no permission needed), created if missing.
	public String GetSafeDirDefaultExternal(String subFolder) {
		java.io.File f = BA.applicationContext.getExternalFilesDir(subFolder.isEmpty() ? null : subFolder);
		f.mkdirs();
		return f.toString();
	}
}
