// Stand-in for the B4A ContentResolver library (anywheresoftware.b4a.objects.ContentResolverWrapper), written from this project's calls.
package anywheresoftware.b4a.objects;

import android.content.ContentResolver;
import android.net.Uri;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class ContentResolverWrapper extends AbsObjectWrapper<ContentResolver> {
	/**
	 * The event name is dropped here, while the B4A library uses it for its asynchronous query
	 * events.
	 */
	public void Initialize(String eventName) { setObject(BA.applicationContext.getContentResolver()); }

	public SQL.CursorWrapper Query(UriWrapper uri, String[] projection, String selection, String[] args, String sortOrder) {
		SQL.CursorWrapper c = new SQL.CursorWrapper();
		c.setObject(getObject().query(uri.getObject(), projection, selection, args, sortOrder));
		return c;
	}

	public static class UriWrapper extends AbsObjectWrapper<Uri> {
		public void Parse(String uri) { setObject(Uri.parse(uri)); }
	}
}
