// Stand-in for the B4A Amir_Retrofit library's Retrofit (sylavio.retrofit), written from this project's calls:
// JSON POST and file download over HttpURLConnection, results raised as <event>_onnext/_onerror/_onprogress/_onsucess.
package sylavio.retrofit;

import anywheresoftware.b4a.BA;
import java.io.*;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;

public class Retrofit {
    private BA ba;
    private Builder builder = new Builder();
    private DownloadOptions options = new DownloadOptions();
    final Set<Amir_RetrofitRequest> live = ConcurrentHashMap.newKeySet();

    public void Initialize(BA ba, Builder builder) { this.ba = ba; this.builder = builder; }

    public void Initialize2(BA ba, String baseUrl) { this.ba = ba; builder.baseUrl(baseUrl); }

    public Retrofit getUtils() { return this; }

    public Amir_RetrofitManager GetRetrofitManager(Retrofit r) { Amir_RetrofitManager m = new Amir_RetrofitManager(); m.owner = r; return m; }

    public DownloadOptions SetDownloadOptions() { return options = new DownloadOptions(); }

    public String toJson(Object o) { return String.valueOf(JSONObject.wrap(o)); }

    // POSTs body to url (relative to the base url); raises <event>_onnext(Amir_ResponseBody) or <event>_onerror(message).
    public void Json(String event, String url, String body) {
        String ev = event.toLowerCase(BA.cul);
        run(r -> {
            HttpURLConnection c = open(r, url);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) { out.write(body.getBytes(StandardCharsets.UTF_8)); }
            int code = c.getResponseCode();
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            if (in != null) try (in) { in.transferTo(b); }
            if (code >= 400) throw new IOException("HTTP " + code + " " + b);
            raise(r, ev + "_onnext", new Amir_ResponseBody(b.toString(StandardCharsets.UTF_8)));
        }, (r, e) -> raise(r, ev + "_onerror", String.valueOf(e)));
    }

    // Saves url into the download options' path/name; raises <event>_onprogress(id, percent, bytes, total),
    // <event>_onsucess(id, path, name, length) or <event>_onerror(message, httpCode).
    public Amir_RetrofitRequest Download(String event, String url) {
        String ev = event.toLowerCase(BA.cul);
        DownloadOptions o = options;
        return run(r -> {
            HttpURLConnection c = open(r, url);
            r.code = c.getResponseCode();
            if (r.code >= 400) throw new IOException("HTTP " + r.code);
            String name = o.name != null ? o.name : url.substring(url.lastIndexOf('/') + 1);
            File f = new File(o.path, name);
            long total = c.getContentLengthLong(), done = 0;
            int last = -1, n;
            byte[] buf = new byte[8192];
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(f)) {
                while ((n = in.read(buf)) > 0) {
                    if (r.cancelled) return;
                    out.write(buf, 0, n);
                    done += n;
                    int p = total > 0 ? (int) (done * 100 / total) : 0;
                    if (p != last) raise(r, ev + "_onprogress", url, last = p, done, total);
                }
            }
            raise(r, ev + "_onsucess", url, o.path, name, f.length());
        }, (r, e) -> raise(r, ev + "_onerror", String.valueOf(e), r.code));
    }

    private interface Job { void run(Amir_RetrofitRequest r) throws Exception; }
    private interface Fail { void run(Amir_RetrofitRequest r, Exception e); }

    private Amir_RetrofitRequest run(Job job, Fail fail) {
        Amir_RetrofitRequest r = new Amir_RetrofitRequest();
        live.add(r);
        new Thread(() -> {
            try { job.run(r); } catch (Exception e) { fail.run(r, e); } finally { live.remove(r); }
        }).start();
        return r;
    }

    private HttpURLConnection open(Amir_RetrofitRequest r, String url) throws IOException {
        URL u = builder.base == null || builder.base.isEmpty() ? new URL(url) : new URL(new URL(builder.base), url);
        HttpURLConnection c = r.conn = (HttpURLConnection) u.openConnection();
        c.setConnectTimeout(builder.connect);
        c.setReadTimeout(builder.read);
        for (Map.Entry<?, ?> h : builder.headers.entrySet()) c.setRequestProperty(String.valueOf(h.getKey()), String.valueOf(h.getValue()));
        return c;
    }

    private void raise(Amir_RetrofitRequest r, String event, Object... params) {
        if (!r.cancelled) ba.raiseEventFromUI(this, event, params);
    }
}
