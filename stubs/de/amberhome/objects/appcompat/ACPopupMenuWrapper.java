// Stand-in for the B4A AppCompat library's ACPopupMenu (de.amberhome.objects.appcompat), written from this project's calls; a
// PopupMenu raising <event>_itemclicked(item).
package de.amberhome.objects.appcompat;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupMenu;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ACPopupMenuWrapper extends AbsObjectWrapper<PopupMenu> {
    public void Initialize(BA ba, String eventName, View anchor) {
        PopupMenu m = new PopupMenu(ba.context, anchor);
        String ev = eventName.toLowerCase(BA.cul) + "_itemclicked";
        m.setOnMenuItemClickListener(item -> {
            ba.raiseEvent(m, ev, AbsObjectWrapper.ConvertToWrapper(new ACMenuItemWrapper(), item));
            return true;
        });
        setObject(m);
    }

    public void AddMenuItem(int id, CharSequence title, Drawable icon) {
        getObject().getMenu().add(0, id, getObject().getMenu().size(), title).setIcon(icon);
    }

    public void Show() { getObject().show(); }
}
