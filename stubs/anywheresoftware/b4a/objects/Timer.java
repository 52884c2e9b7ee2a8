// Stand-in for the B4A runtime's Timer (anywheresoftware.b4a.objects.Timer), written from this project's calls.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

// Raises <name>_tick on the main looper every Interval ms while enabled.
public class Timer {
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        public void run() {
            if (!enabled) return;
            BA.handler.postDelayed(this, interval);
            ba.raiseEvent(Timer.this, event);
        }
    };

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public void setEnabled(boolean b) {
        enabled = b;
        BA.handler.removeCallbacks(tick);
        if (b) BA.handler.postDelayed(tick, interval);
    }

    public void setInterval(long ms) {
        interval = ms;
        if (enabled) setEnabled(true);
    }
}
