// Stand-in for the B4A runtime's File keywords (anywheresoftware.b4a.objects.streams.File), written from this project's calls.
// "AssetsDir" names the APK assets, "ContentDir" a content:// URI given as the file name (ContentChooser results).
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;
import android.os.Environment;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class File {
	private static final String ASSETS = "AssetsDir", CONTENT = "ContentDir";

	public static String getDirAssets() { return ASSETS; }
	public static String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }
	public static boolean getExternalWritable() { return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()); }

	private static java.io.File file(String dir, String name) { return dir.isEmpty() ? new java.io.File(name) : new java.io.File(dir, name); }

	private static InputStream in(String dir, String name) throws IOException {
		if (dir.equals(ASSETS)) return BA.applicationContext.getAssets().open(name);
		if (dir.equals(CONTENT)) return BA.applicationContext.getContentResolver().openInputStream(Uri.parse(name));
		return new FileInputStream(file(dir, name));
	}

	public static boolean Exists(String dir, String name) {
		if (!dir.equals(ASSETS) && !dir.equals(CONTENT)) return file(dir, name).exists();
		try {
			in(dir, name).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static void MakeDir(String parent, String dir) { file(parent, dir).mkdirs(); }
	public static boolean Delete(String dir, String name) { return file(dir, name).delete(); }
	public static String Combine(String dir, String name) { return file(dir, name).toString(); }
	public static long Size(String dir, String name) { return file(dir, name).length(); }

	public static String ReadString(String dir, String name) throws IOException {
		java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
		try (InputStream i = in(dir, name)) {
			copy(i, b);
		}
		return b.toString("UTF-8");
	}

	public static void WriteString(String dir, String name, String text) throws IOException {
		try (OutputStream o = new FileOutputStream(file(dir, name))) {
			o.write(text.getBytes(StandardCharsets.UTF_8));
		}
	}

	// One item a line.
	public static List ReadList(String dir, String name) throws IOException {
		List l = new List();
		l.setObject(new ArrayList<>());
		try (BufferedReader r = new BufferedReader(new InputStreamReader(in(dir, name), StandardCharsets.UTF_8))) {
			for (String s; (s = r.readLine()) != null;) l.Add(s);
		}
		return l;
	}

	public static void WriteList(String dir, String name, List list) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (Object o : list.getObject()) sb.append(o).append('\n');
		WriteString(dir, name, sb.toString());
	}

	public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(in(dir, name));
		return w;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new FileOutputStream(file(dir, name), append));
		return w;
	}

	public static void Copy(String dirIn, String nameIn, String dirOut, String nameOut) throws IOException {
		try (InputStream i = in(dirIn, nameIn); OutputStream o = new FileOutputStream(file(dirOut, nameOut))) {
			copy(i, o);
		}
	}

	// Copies on a background thread, closes the input, then raises "complete"(success) with the returned object as sender.
	public static Object Copy2Async(BA ba, InputStream in, OutputStream out) {
		Object sender = new Object();
		new Thread(() -> {
			boolean ok = true;
			try (InputStream i = in) {
				copy(i, out);
				out.flush();
			} catch (IOException e) {
				ba.setLastException(e);
				ok = false;
			}
			ba.raiseEventFromUI(sender, "complete", ok);
		}).start();
		return sender;
	}

	private static void copy(InputStream i, OutputStream o) throws IOException {
		byte[] b = new byte[8192];
		for (int n; (n = i.read(b)) > 0;) o.write(b, 0, n);
	}

	/**
	 * Unlike the B4A InputStream, this stub has no methods, not even Close or ReadBytes.
	 */
	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	/**
	 * Only Close exists here, while the B4A OutputStream also has WriteBytes and Flush.
	 */
	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException { getObject().close(); }
	}
}
