package com.garbelio.iot2dehghan;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.BA;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** libdownload has no caller in the present code: a library call, against an HTTP server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class LibDownloadTest {
	/**
	 * Receives the library's events. Their method names join the event prefix dl given to
	 * _initialize, and each appends to events so the order and the percentage can be checked.
	 */
	public static class Caller {
		String events = "";
		public String _dl_started() { events += "started "; return ""; }
		public String _dl_finished(int percent) { events += "finished " + percent; return ""; }
	}

	@Test
	public void downloadIsSavedAndReportedToTheCaller() throws Exception {
		Phone p = new Phone();
		// Port 0 lets the system pick a free port, which is read back below to build the URL. The
		// handler sends a fixed length of 3000 zero bytes.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/song.mp3", e -> {
			e.sendResponseHeaders(200, 3000);
			e.getResponseBody().write(new byte[3000]);
			e.close();
		});
		http.start();
		Caller caller = new Caller();
		new libdownload()._initialize(new BA(p.app, null, null, p.app.getPackageName(), "t"), caller, "dl",
				"http://127.0.0.1:" + http.getAddress().getPort() + "/song.mp3", p.app.getFilesDir().getPath());
		// waitMs runs background threads and the looper, so the download, the saved file and both
		// events are done before the checks.
		p.waitMs(1000);
		http.stop(0);
		assertEquals("started finished 100", caller.events);
		assertEquals(3000, new File(p.app.getFilesDir(), "song.mp3").length());
	}
}
