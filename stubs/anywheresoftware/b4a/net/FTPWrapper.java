// Stand-in for the B4A Net library's FTP client (anywheresoftware.b4a.net.FTPWrapper), handing on to Apache Commons Net.
// Tasks run one at a time on a background thread; events are raised on the main thread with the returned object as sender.
package anywheresoftware.b4a.net;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class FTPWrapper {
	private FTPClient client;
	private ExecutorService exec;
	private BA ba;
	private String ev, host, user, pass;
	private int port;
	private boolean passive;

	public void Initialize(BA ba, String eventName, String host, int port, String user, String password) {
		this.ba = ba;
		ev = eventName.toLowerCase(BA.cul);
		this.host = host;
		this.port = port;
		this.user = user;
		pass = password;
		client = new FTPClient();
		exec = Executors.newSingleThreadExecutor(r -> {
			Thread t = new Thread(r, "ftp");
			t.setDaemon(true);
			return t;
		});
	}

	public boolean IsInitialized() { return client != null; }
	public void setPassiveMode(boolean passive) { this.passive = passive; }

	private interface Task { Object[] run() throws IOException; }

	// Runs the task after the earlier ones; raises <event>_<name>(serverPath, success, extra...) on the main thread.
	private Object submit(String name, String serverPath, Task t) {
		Object sender = new Object();
		exec.execute(() -> {
			Object[] extra;
			boolean ok;
			try {
				connect();
				extra = t.run();
				ok = extra != null;
			} catch (IOException e) {
				ba.setLastException(e);
				quit();
				extra = null;
				ok = false;
			}
			if (extra == null) extra = name.equals("listcompleted") ? new Object[] {new FTPFileWrapper[0], new FTPFileWrapper[0]} : new Object[0];
			Object[] p = new Object[extra.length + 2];
			p[0] = serverPath;
			p[1] = ok;
			System.arraycopy(extra, 0, p, 2, extra.length);
			ba.raiseEventFromUI(sender, ev + "_" + name, p);
		});
		return sender;
	}

	private void connect() throws IOException {
		if (client.isConnected()) return;
		client.connect(host, port);
		if (!FTPReply.isPositiveCompletion(client.getReplyCode()) || !client.login(user, pass)) {
			String reply = client.getReplyString();
			quit();
			throw new IOException("FTP login failed: " + reply);
		}
		if (passive) client.enterLocalPassiveMode();
		else client.enterLocalActiveMode();
	}

	private void quit() {
		try {
			if (client.isConnected()) {
				client.logout();
				client.disconnect();
			}
		} catch (IOException e) {
		}
	}

	// Copies with <event>_<progress>(serverPath, bytes, total) about every 100 ms.
	private void copy(InputStream in, OutputStream out, String progress, String serverPath, long total) throws IOException {
		byte[] b = new byte[8192];
		long done = 0, last = 0;
		for (int n; (n = in.read(b)) > 0;) {
			out.write(b, 0, n);
			done += n;
			if (System.currentTimeMillis() - last >= 100) {
				last = System.currentTimeMillis();
				ba.raiseEventFromUI(this, ev + "_" + progress, serverPath, done, total);
			}
		}
		ba.raiseEventFromUI(this, ev + "_" + progress, serverPath, done, total);
	}

	public Object UploadFile(BA ba, String dir, String fileName, boolean asciiMode, String serverPath) {
		return submit("uploadcompleted", serverPath, () -> {
			java.io.File f = dir.isEmpty() ? new java.io.File(fileName) : new java.io.File(dir, fileName);
			client.setFileType(asciiMode ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
			try (InputStream in = new FileInputStream(f)) {
				OutputStream out = client.storeFileStream(serverPath);
				if (out == null) return null;
				try (out) {
					copy(in, out, "uploadprogress", serverPath, f.length());
				}
			}
			return client.completePendingCommand() ? new Object[0] : null;
		});
	}

	public Object DownloadFile(BA ba, String serverPath, boolean asciiMode, String dir, String fileName) {
		return submit("downloadcompleted", serverPath, () -> {
			client.setFileType(asciiMode ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
			String size = client.getSize(serverPath);
			InputStream in = client.retrieveFileStream(serverPath);
			if (in == null) return null;
			try (in; OutputStream out = new FileOutputStream(dir.isEmpty() ? new java.io.File(fileName) : new java.io.File(dir, fileName))) {
				copy(in, out, "downloadprogress", serverPath, size == null ? -1 : Long.parseLong(size.trim()));
			}
			return client.completePendingCommand() ? new Object[0] : null;
		});
	}

	public Object DeleteFile(BA ba, String serverPath) {
		return submit("deletecompleted", serverPath, () -> client.deleteFile(serverPath) ? new Object[0] : null);
	}

	// Raises <event>_listcompleted(serverPath, success, folders, files).
	public Object List(BA ba, String serverPath) {
		return submit("listcompleted", serverPath, () -> {
			ArrayList<FTPFileWrapper> folders = new ArrayList<>(), files = new ArrayList<>();
			for (FTPFile f : client.listFiles(serverPath)) {
				FTPFileWrapper w = new FTPFileWrapper();
				w.setObject(f);
				(f.isDirectory() ? folders : files).add(w);
			}
			return new Object[] {folders.toArray(new FTPFileWrapper[0]), files.toArray(new FTPFileWrapper[0])};
		});
	}

	// Drops the pending tasks and the connection at once.
	public void CloseNow() {
		exec.shutdownNow();
		try {
			client.disconnect();
		} catch (IOException e) {
		}
	}

	// Logs out after the pending tasks.
	public void Close() {
		if (exec.isShutdown()) return;
		exec.execute(this::quit);
		exec.shutdown();
	}

	/**
	 * Unlike the B4A Net library's FTPEntry, which exposes the entry's name and size as
	 * properties, this stub only wraps the Commons Net FTPFile and adds no getters of its own.
	 */
	public static class FTPFileWrapper extends AbsObjectWrapper<FTPFile> {
	}
}
