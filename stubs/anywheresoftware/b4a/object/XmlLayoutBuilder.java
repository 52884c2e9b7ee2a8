// Stand-in for the B4A XmlLayoutBuilder library (anywheresoftware.b4a.object): loads Android XML layouts from res/layout.
package anywheresoftware.b4a.object;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
    private ViewGroup parent;

    public void LoadXmlLayout(BA ba, ViewGroup parent, String name) {
        Context c = ba.context;
        this.parent = parent;
        LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", c.getPackageName()), parent, true);
    }

    public Object GetView(BA ba, String idName) {
        Context c = ba.context;
        return parent.findViewById(c.getResources().getIdentifier(idName, "id", c.getPackageName()));
    }
}
