// Stand-in for the I8H camera glue (i8h.com.i8hh.mainI8hClass), written from ir.brilemex.wrapper's calls. It reaches no camera: each
// step reports failure to the listener ("initialization"/"login"/"startRealPlay" with "0"), and a screenshot gives no picture (-1).
package i8h.com.i8hh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.File;

public class mainI8hClass {
    public interface listener { void onMessage(String message, String line); }

    private listener l;

    public void setListener(listener l) { this.l = l; }

    private void tell(String message, String line) {
        listener t = l;
        if (t != null) new Handler(Looper.getMainLooper()).post(() -> t.onMessage(message, line));
    }

    public void onCreate(Object layout, Context c) { }
    public void init_button(Context c) { tell("initialization", "0"); }
    public void login_button(String p2p, String server, String user, String pass) { tell("login", "0"); }
    public void login_button2(String p2p, String server, String user, String pass, String mode) { tell("login", "0"); }
    public void logout() { }
    public void start_preview_button(String deviceId, String channel, int quality) { tell("startRealPlay", "0"); }
    public void stop_preview_button() { tell("stop_preview", ""); }
    public void start_discovery_button() { }
    public void stop_discovery_button() { }
    public void startDecoderThread() { }
    public void stopDecoderThread() { }
    public void clearDisposables() { }
    public void openTalk_button(Context c, float gain, float volume) { }
    public void closeTalk() { }
    public void monitor_button() { }
    public int screen_shot_buttion(File file) { return -1; }
}
