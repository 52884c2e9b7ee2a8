// Stand-in for the video player SDK's media callback (com.ywl5320.zalvonex.listener), as com.zalvonex implements it.
package com.ywl5320.zalvonex.listener;

import com.ywl5320.zalvonex.enums.WlComplete;

public interface WlOnMediaInfoListener {
    void onPrepared();
    void onError(int code, String msg);
    void onComplete(WlComplete complete, String msg);
    void onLoad(boolean load);
    void onPause(boolean pause);
    void onTimeInfo(double current, double total);
    void onSeekFinish();
    void onLoopPlay(int count);
    byte[] decryptBuffer(byte[] data);
    byte[] readBuffer(int size);
}
