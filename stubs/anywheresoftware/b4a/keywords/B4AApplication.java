// Stand-in for the B4A runtime's Application keyword (anywheresoftware.b4a.keywords.B4AApplication), written
// from this project's calls.
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class B4AApplication {
    public static String getPackageName() {
        return BA.applicationContext.getPackageName();
    }

    public static String getLabelName() {
        PackageManager pm = BA.applicationContext.getPackageManager();
        return pm.getApplicationLabel(BA.applicationContext.getApplicationInfo()).toString();
    }

    public static String getVersionName() {
        try {
            return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
