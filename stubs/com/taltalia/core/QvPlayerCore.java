// Stand-in for the camera SDK's player (com.taltalia.core.QvPlayerCore), written from qvclass's calls. It reaches no camera: playing
// reports "connecting" then "connect fail" (2, 3) to the status listener, talking reports -10007, and snapshots write no picture.
package com.taltalia.core;

import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.qvplayer.view.MyGLSurfaceView;

public class QvPlayerCore {
    public interface DeviceCallBackImp {
        void onDeviceHangUp(int code);
        void onGetFps(int fps);
        void onUnlockRet(int code);
        void onGetVersion(int version);
        void onCustomFunction(int code, byte[] data);
    }

    public interface PlayStatusListener { void onQuery(int status); }

    private PlayStatusListener status;

    public void setPlayView(MyGLSurfaceView view) { }
    public void setDeviceCallBack(DeviceCallBackImp cb) { }
    public void setPlayStatusListener(PlayStatusListener l, boolean query) { status = l; }

    public void startPlay() {
        if (status == null) return;
        status.onQuery(2);
        status.onQuery(3);
    }

    public void startSendTalkData(SimpleLoadListener l) { l.onResult(-10007); }
    public boolean isListening() { return false; }
    public boolean isTalking() { return false; }
    public void setStream(int stream) { }
    public void snapShot(String path, String name) { }
    public void startListen() { }
    public void stopListen() { }
    public void stopSendTalkData() { }
    public void stopPlaybackListen() { }
    public void clearScreen() { }
    public void stop() { }
    public void stopPlay() { }
    public void destroy() { }
    public void deviceClose() { }
    public void release() { status = null; }
}
