// Stand-in for the B4A runtime's IntentWrapper (anywheresoftware.b4a.objects.IntentWrapper), written from this project's calls.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public void Initialize(String action, String uri) {
		setObject(new Intent(action, uri == null || uri.isEmpty() ? null : Uri.parse(uri)));
	}

	// "" rather than null when the intent has no action.
	public String getAction() {
		String a = getObject().getAction();
		return a == null ? "" : a;
	}

	public void PutExtra(String name, Object value) {
		if (value instanceof Parcelable p) getObject().putExtra(name, p);
		else getObject().putExtra(name, (Serializable) value);
	}

	@SuppressWarnings("deprecation")
	public Object GetExtra(String name) { return getObject().getExtras() == null ? null : getObject().getExtras().get(name); }
	public boolean HasExtra(String name) { return getObject().hasExtra(name); }
	public int getFlags() { return getObject().getFlags(); }
	public void setFlags(int flags) { getObject().setFlags(flags); }
	// Keeps the data URI (Intent.setType alone would clear it).
	public void SetType(String type) { getObject().setDataAndType(getObject().getData(), type); }
}
