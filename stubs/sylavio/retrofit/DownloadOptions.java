// Stand-in for the B4A Amir_Retrofit library's DownloadOptions (sylavio.retrofit), written from this project's calls.
package sylavio.retrofit;

public class DownloadOptions {
    String path = "", name;

    public DownloadOptions WithPath(String p) { path = p; return this; }

    public DownloadOptions WithName(String n) { name = n; return this; }

    // Downloads are always streamed to the file.
    public DownloadOptions Streaming(boolean b) { return this; }

    public void Build() { }
}
