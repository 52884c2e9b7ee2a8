// Stand-in for the B4A AppCompat library's ACMenuItem (de.amberhome.objects.appcompat), written from this project's calls.
package de.amberhome.objects.appcompat;

import android.view.MenuItem;
import anywheresoftware.b4a.AbsObjectWrapper;

public class ACMenuItemWrapper extends AbsObjectWrapper<MenuItem> {
    public int getId() { return getObject().getItemId(); }
    public CharSequence getTitle() { return getObject().getTitle(); }
}
