/*
 * A full-screen activity that hosts a GLFrameSurface. It checks for OpenGL ES 2.0 and shows the
 * no-support dialog if the check fails. One second after creation it passes a 640x480 frame from
 * getFromRaw to the renderer's YuvDisplay. Resume and pause are forwarded to the surface.
 */
package com.valvilin.glDisplay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import java.nio.ByteBuffer;

public class YUV extends Activity {
    private GLFrameSurface glSurfaceView;
    public ByteBuffer []yuvPlanes;
    /**
     * The Handler binds to the looper of the thread that creates the activity, so the posted frame
     * is delivered on that thread rather than on the GL thread.
     */
    private Handler mHandler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //判断设备是否支持OpenGL ES 2.0
        if (!GLES20Support.detectOpenGLES20(this)) {
            GLES20Support.getNoSupportGLES20Dialog(this);
        }

        glSurfaceView = new GLFrameSurface(this);
        setContentView(glSurfaceView);

        // The frame is sent one second after onCreate. YuvDisplay's lock keeps onDrawFrame from
        // reading the planes in the middle of a copy.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                byte[] data = getFromRaw();
                // 发送纹理数据到GLSurfaceView
                glSurfaceView.glRenderer.YuvDisplay(data,640,480);


            }
        }, 1000);
    }

    /**
     * Splits the array into planes the same way as the renderer does, but the buffers are sized
     * only on the first call.
     */
    public void copyFrom( byte[] data , int width, int height)
    {
        int strides[]={width,width/2,width/2};

        if ( yuvPlanes == null ) {
            yuvPlanes = new ByteBuffer[3];
            yuvPlanes[0] = ByteBuffer.allocateDirect( width*height );
            yuvPlanes[1] = ByteBuffer.allocateDirect( strides[1]*height/2 );
            yuvPlanes[2] = ByteBuffer.allocateDirect( strides[2]*height/2 );
        }

        if ( data.length < width*height*3/2 ) {
            throw new RuntimeException("Wrong arrays size: " + data.length);
        }

        final ByteBuffer[] srcPlanes = new ByteBuffer[3];
        srcPlanes[0] = ByteBuffer.wrap( data , 0 , width*height );
        srcPlanes[1] = ByteBuffer.wrap( data , width*height , width*height/4 );
        srcPlanes[2] = ByteBuffer.wrap( data , width*height + width*height/4 , width*height/4 );

        for ( int i = 0; i < 3; i++) {
            yuvPlanes[i].position(0);
            yuvPlanes[i].put( srcPlanes[i] );
            yuvPlanes[i].position(0);
            yuvPlanes[i].limit(yuvPlanes[i].capacity());
        }
        return;
    }

    public byte[] getFromRaw(){
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // GLSurfaceView needs onResume and onPause forwarded so that it can resume and pause its
        // render thread.
        glSurfaceView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        glSurfaceView.onPause();
    }
}
