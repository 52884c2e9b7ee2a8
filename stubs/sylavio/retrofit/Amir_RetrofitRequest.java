// Stand-in for the B4A Amir_Retrofit library's request handle (sylavio.retrofit), written from this project's calls.
package sylavio.retrofit;

import java.net.HttpURLConnection;

public class Amir_RetrofitRequest {
    volatile boolean cancelled;
    volatile HttpURLConnection conn;
    int code = -1;

    // Stops the transfer; no further events are raised for it.
    public void Unsubscribe() {
        cancelled = true;
        HttpURLConnection c = conn;
        if (c != null) new Thread(c::disconnect).start();
    }
}
