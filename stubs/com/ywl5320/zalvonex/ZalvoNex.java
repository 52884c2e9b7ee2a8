// Stand-in for the video player SDK's player (com.ywl5320.zalvonex.ZalvoNex), written from com.zalvonex's calls. It reaches no camera:
// preparing a source reports an error to the media listener, and taking a picture gives none.
package com.ywl5320.zalvonex;

import android.os.Handler;
import android.os.Looper;
import com.ywl5320.zalvonex.enums.WlComplete;
import com.ywl5320.zalvonex.enums.WlVideoRotate;
import com.ywl5320.zalvonex.listener.WlOnMediaInfoListener;
import com.ywl5320.zalvonex.listener.WlOnTakePictureListener;

public class ZalvoNex {
    private String source;
    private double volume = 100;
    private WlOnMediaInfoListener info;

    public void setSource(String s) { source = s; }
    public void setOnMediaInfoListener(WlOnMediaInfoListener l) { info = l; }
    public void setOnTakePictureListener(WlOnTakePictureListener l) { }
    public void setUseSoundTouch(boolean b) { }
    public void setClearLastPicture(boolean b) { }
    public void setLoopPlay(boolean b) { }
    public void setTimeOut(int seconds) { }
    public void setSpeed(double s) { }
    public void rotateVideo(WlVideoRotate r) { }
    public void scaleVideo(int w, int h) { }
    public int getSurfaceWidth() { return 0; }
    public int getSurfaceHeight() { return 0; }
    public double getVolume() { return volume; }
    public void setVolume(double v) { volume = v; }

    public void prepared() {
        WlOnMediaInfoListener l = info;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onError(-1, "can not open " + source));
    }

    public void next() { prepared(); }
    public void start() { }
    public void takePicture() { }
    public void stop() { if (info != null) info.onComplete(WlComplete.WL_COMPLETE_HANDLE, null); }
    public void release() { info = null; }
}
