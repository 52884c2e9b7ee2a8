// Stand-in for the B4A Amir_Retrofit library's Builder (sylavio.retrofit), written from this project's calls: base url, headers, timeouts.
package sylavio.retrofit;

import anywheresoftware.b4a.BA;
import java.util.HashMap;
import java.util.Map;

public class Builder {
    String base;
    int connect = 10000, read = 10000;
    final Map<Object, Object> headers = new HashMap<>();

    public void Initialize(BA ba) { }

    public Builder baseUrl(String url) { base = url; return this; }

    // Requests are always tracked for the manager's CancelAll.
    public void WithManager() { }

    // Bodies are JSON text already (Retrofit.toJson); replies are handed over as text.
    public void addGsonConverterFactory() { headers.putIfAbsent("Accept", "application/json"); }

    public void addHeader(Map<?, ?> map) { headers.putAll(map); }

    public void connectTimeout(int ms) { connect = ms; }

    public void readTimeout(int ms) { read = ms; }

    // HttpURLConnection has no write timeout; the longer of read/write bounds each read instead.
    public void writeTimeout(int ms) { read = Math.max(read, ms); }
}
