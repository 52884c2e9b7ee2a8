// Stand-in for the B4A ParsAsyncDownloader library (com.ParsAsyncDownloader), written from libdownload's calls: an HTTP download on a
// worker thread raising <event>_started, <event>_update(percent) and <event>_finished(path).
package com.ParsAsyncDownloader;

import anywheresoftware.b4a.BA;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ParsAsyncDownloader {
    private BA ba;
    private String event, url, dir = "", name = "";
    private volatile boolean cancelled;

    // The transfer starts once the current sub returns, after setPath has named the target.
    public void Initialize(BA ba, String eventName, String url) {
        this.ba = ba;
        event = eventName.toLowerCase(BA.cul);
        this.url = url;
        BA.handler.post(() -> new Thread(this::download).start());
    }

    // An empty file name takes the last segment of the url.
    public void setPath(String dir, String fileName) { this.dir = dir; name = fileName; }

    public void Cancel(boolean interrupt) { cancelled = true; }

    private void download() {
        ba.raiseEventFromUI(this, event + "_started");
        File f = new File(dir, name.isEmpty() ? url.substring(url.lastIndexOf('/') + 1) : name);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            long total = c.getContentLengthLong(), done = 0;
            int last = -1, n;
            byte[] buf = new byte[8192];
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(f)) {
                while (!cancelled && (n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    int p = total > 0 ? (int) (done * 100 / total) : 0;
                    if (p != last) ba.raiseEventFromUI(this, event + "_update", last = p);
                }
            }
            c.disconnect();
        } catch (Exception e) {
            BA.Log("ParsAsyncDownloader: " + e);
        }
        if (!cancelled) ba.raiseEventFromUI(this, event + "_finished", f.getPath());
    }
}
