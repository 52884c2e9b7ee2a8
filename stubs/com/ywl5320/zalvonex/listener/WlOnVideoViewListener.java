// Stand-in for the video player SDK's surface callback (com.ywl5320.zalvonex.listener), as com.zalvonex implements it.
package com.ywl5320.zalvonex.listener;

public interface WlOnVideoViewListener {
    void initSuccess();
    void onSurfaceChange(int width, int height);
    void moveLeft(double value, int x);
    void moveRight(double value, int x);
    void moveX(double value, int x);
    void onDoubleClick();
    void onSingleClick();
}
