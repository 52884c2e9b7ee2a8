/*
 * Wraps one ZalvoNex player bound to a surface view. newIn creates and configures the player, the
 * surface's init callback prepares it, and onPrepared in ZalvonexListener starts playback. Errors,
 * completion and time updates go out as text through the single listener set with setListener.
 * snapShot stores a folder and a file name in fields that the take-picture callback reads to save
 * a PNG. stopPlay releases the player and nulls it, after which every other method returns early.
 */
package com.zalvonex;

import android.graphics.Bitmap;

import com.ywl5320.zalvonex.ZalvoNex;
import com.ywl5320.zalvonex.enums.WlComplete;
import com.ywl5320.zalvonex.enums.WlVideoRotate;
import com.ywl5320.zalvonex.listener.WlOnMediaInfoListener;
import com.ywl5320.zalvonex.listener.WlOnTakePictureListener;
import com.ywl5320.zalvonex.listener.WlOnVideoViewListener;
import com.ywl5320.zalvonex.surface.WlSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ZalvoNexWrapper {
    private ZalvoNex zalvoNex;
    /**
     * Written by snapShot and read by the take-picture callback set up in newIn.
     */
    private String Dir,FileName;
    listener listenerSocket;

    public static interface listener {
        public void OnListenerMassage(String message);
    }

    public void setListener(listener li){
        this.listenerSocket = li;
    }

    /**
     * Messages are dropped when no listener has been set.
     */
    private void subQvEvent(String event){
        if (listenerSocket != null) {
            listenerSocket.OnListenerMassage(event);
        }
    }

    /**
     * The other methods do nothing until this has created the player.
     */
    public void newIn(WlSurfaceView wlSurfaceView,String FullPath){
        zalvoNex = new ZalvoNex();
        zalvoNex.setSource(FullPath);
        zalvoNex.setUseSoundTouch(true);
        zalvoNex.setClearLastPicture(true);
        zalvoNex.setLoopPlay(true);
        wlSurfaceView.setZalvoNex(zalvoNex);
        zalvoNex.setTimeOut(30);
        ZalvonexListener zalvonexListener = new ZalvonexListener();
        zalvoNex.setOnMediaInfoListener(zalvonexListener);
        zalvoNex.setOnTakePictureListener(new WlOnTakePictureListener() {
            @Override
            public void takePicture(final Bitmap bitmap) {
                try {

                    FileOutputStream fos = null;

                    fos = new FileOutputStream(new File(anywheresoftware.b4a.objects.streams
                            .File.Combine(Dir, FileName)));
                    // Bitmap.compress ignores the quality value for PNG, so 100 has no effect on
                    // the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        wlSurfaceView.setOnVideoViewListener(new WlOnVideoViewListener() {
            @Override
            public void initSuccess() {
                // The player may have been released by stopPlay before the surface is ready.
                if(zalvoNex == null)
                {
                    return;
                }
                // Preparation starts only once the surface exists; when it succeeds,
                // ZalvonexListener.onPrepared is called.
                zalvoNex.prepared();
            }

            @Override
            public void onSurfaceChange(int i, int i1) {
                //将mediaplayer与SurfaceView绑定和SurfaceView的大小发生改变是回调此方法
            }

            @Override
            public void moveLeft(double v, int i) {
                //用手触屏并横向向左滑动时执行此方法
            }

            @Override
            public void moveRight(double v, int i) {
                //用手触屏并横向向右滑动时执行此方法
            }

            @Override
            public void onDoubleClick() {
                //当双击屏幕时执行此方法
            }

            @Override
            public void onSingleClick() {
                //当单击屏幕时执行此方法
            }

            @Override
            public void moveX(double v, int i) {
                //用手触屏并横向左滑右滑时执行此方法
            }
        });

    }
    public class ZalvonexListener implements WlOnMediaInfoListener {

        @Override
        public void onPrepared() {
            if(zalvoNex == null)
            {
                return;
            }
            // Playback is scaled to the surface size and runs at normal speed with no rotation.
            zalvoNex.start();
            zalvoNex.scaleVideo(zalvoNex.getSurfaceWidth(), zalvoNex.getSurfaceHeight());
            zalvoNex.setSpeed(1.0);
            zalvoNex.rotateVideo(WlVideoRotate.VIDEO_ROTATE_0);
        }

        @Override
        public void onError(int i, String s) {
            subQvEvent("onError " + s);
        }

        @Override
        public void onComplete(WlComplete wlComplete, String s) {
            subQvEvent(wlComplete + " onComplete " + s);
        }

        @Override
        public void onLoad(boolean b) {
        }

        @Override
        public void onPause(boolean b) {
        }

        @Override
        public void onTimeInfo(double v, double v1) {
            // Only the event name is sent; the two time values are not passed on.
            subQvEvent("onTimeInfo");
        }

        @Override
        public void onSeekFinish() {
        }

        @Override
        public void onLoopPlay(int i) {
        }

        @Override
        public byte[] decryptBuffer(byte[] bytes) {
            return new byte[0];
        }

        @Override
        public byte[] readBuffer(int i) {
            return new byte[0];
        }
    }
    public void stopPlay(){
        if(zalvoNex == null)
        {
            return;
        }
        // The field is nulled after release, so later calls return early until newIn runs again.
        zalvoNex.stop();
        zalvoNex.release();
        zalvoNex = null;
    }
    public void nextSource(String url){
        if(zalvoNex == null)
        {
            return;
        }
        zalvoNex.setSource(url);
        // next() switches playback to the source that was just set.
        zalvoNex.next();
    }
    public double getVolume(){
        if(zalvoNex == null)
        {
            // 0 is returned when there is no player.
            return 0;
        }
        return zalvoNex.getVolume();
    }
    public void setVolume(double value){
        if(zalvoNex == null)
        {
            return;
        }
        zalvoNex.setVolume(value);
    }
    public void snapShot(String path,String TargetFile){
        if(zalvoNex == null)
        {
            return;
        }
        // These fields tell the take-picture callback where to write the PNG once takePicture
        // delivers the bitmap.
        Dir = path;
        FileName = TargetFile;
        zalvoNex.takePicture();
    }
}
