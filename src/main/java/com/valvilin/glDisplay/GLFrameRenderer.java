/*
 * Draws planar YUV 4:2:0 frames through a GLSurfaceView. A frame enters through YuvDisplay, which
 * records its size, copies its Y, U and V planes into direct buffers and then asks the surface for
 * a redraw. On the GL thread, onDrawFrame passes those buffers to the program, along with the
 * current zoom and pan. The plane buffers are shared between the caller's thread and the GL
 * thread, so the methods that write and read them are synchronized on the renderer. The scale and
 * move methods change the zoom and pan; drawing reads them through _scale, _viewPortX and
 * _viewPortY.
 */
package com.valvilin.glDisplay;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLFrameRenderer implements GLSurfaceView.Renderer{
    public static String RENDER = "GLFrameRenderer";
    private GLSurfaceView mTargetSurface;
    /**
     * The program is built once in onSurfaceCreated; after that it receives the vertex buffers and
     * the per-frame plane textures.
     */
    private GLProgram prog = new GLProgram(0);// 创建program

    private int mScreenWidth, mScreenHeight;
    private int mVideoWidth, mVideoHeight;
    /**
     * update sets this once a positive frame size arrives. Until then, onDrawFrame only clears the
     * screen.
     */
    public boolean isRender=false;
    /**
     * Holds the Y, U and V planes in that order. copyFrom writes them and onDrawFrame reads them,
     * both while holding this renderer's lock.
     */
    public ByteBuffer []yuvPlanes;

    /** Viewport scale and offset. */
    private float _scale = 1.0f, _viewPortX = 0.0f, _viewPortY = 0.0f;


    public GLFrameRenderer(GLSurfaceView surfaceView, DisplayMetrics dm){
        mTargetSurface = surfaceView;
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;

    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Utils.LOGD("GLFrameRenderer :: onSurfaceCreated");
        // Skips the build when the program reports that it is already built, for example when the
        // surface is created again.
        if(!prog.isProgramBuilt()) {
            prog.buildProgram(mTargetSurface);
            Utils.LOGD("GLFrameRenderer :: buildProgram done");
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        Utils.LOGD("GLFrameRenderer :: onSurfaceChanged");
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public synchronized void onDrawFrame(GL10 gl) {
        if(!isRender) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        }
        else {
            // No frame has been copied until copyFrom runs, so until then yuvPlanes is null and
            // nothing is drawn.
            if(null != yuvPlanes && null != yuvPlanes[0]){
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                prog.buildTextures(yuvPlanes[0], yuvPlanes[1], yuvPlanes[2], mVideoWidth, mVideoHeight,_viewPortX,_viewPortY,_scale);
            }
        }
    }

    public void update(int w, int h){
        if (w > 0 && h > 0) {
            isRender = true;
            // Vertex buffers are recreated only when the frame size changes, so a stream of
            // 640x480 frames reuses them.
            if (w != mVideoWidth || h != mVideoHeight) {
                this.prog.createBuffers(GLProgram.squareVertices);
                mVideoWidth = w;
                mVideoHeight = h;
                int yarraySize = w * h;
                int uvarraySize = yarraySize / 4;
            }
        }
    }

    private void update(byte[] ydata, byte[] udata, byte[] vdata)
    {
        // The plane arguments are ignored; this only asks the surface to draw again.
        mTargetSurface.requestRender();
    }

    public void updateState(int state) {
        Utils.LOGD("updateState E = " + state);
        Utils.LOGD("updateState X");
    }

    public synchronized void copyFrom( byte[] data , int width, int height)
    {
        // In 4:2:0, the chroma planes have half the width and half the height. For 640x480 that is
        // 307200 Y bytes and 76800 bytes each for U and V.
        int strides[]={width,width/2,width/2};

        // Buffers are reallocated only when they are too small, so a smaller frame keeps the
        // larger buffers.
        if ( yuvPlanes == null || yuvPlanes[0].capacity() < width*height
                || yuvPlanes[1].capacity() < strides[1]*height/2 ) {
            yuvPlanes = new ByteBuffer[3];
            yuvPlanes[0] = ByteBuffer.allocateDirect( width*height );
            yuvPlanes[1] = ByteBuffer.allocateDirect( strides[1]*height/2 );
            yuvPlanes[2] = ByteBuffer.allocateDirect( strides[2]*height/2 );
        }

        // The array must hold the whole Y plane, then U, then V, one after another; 640x480 needs
        // 460800 bytes.
        if ( data.length < width*height*3/2 ) {
            throw new RuntimeException("Wrong arrays size: " + data.length);
        }

        final ByteBuffer[] srcPlanes = new ByteBuffer[3];
        // These views share the array without copying it: Y starts at 0, U at w*h and V at
        // w*h*5/4.
        srcPlanes[0] = ByteBuffer.wrap( data , 0 , width*height );
        srcPlanes[1] = ByteBuffer.wrap( data , width*height , width*height/4 );
        srcPlanes[2] = ByteBuffer.wrap( data , width*height + width*height/4 , width*height/4 );

        for ( int i = 0; i < 3; i++) {
            yuvPlanes[i].position(0);
            yuvPlanes[i].put( srcPlanes[i] );
            // Rewinding lets the GL side read from the start of each plane.
            yuvPlanes[i].position(0);
            yuvPlanes[i].limit(yuvPlanes[i].capacity());
        }
        return;
    }

    /**
     * The size update comes first so that isRender and the vertex buffers are ready before the
     * copy and the redraw request.
     */
    public synchronized void YuvDisplay(byte[] data ,int w,int h) {
        update(w,h);
        copyFrom(data,w,h);
        update(null, null, null);
    }

    /**
     * View port scaling and movement
     */

    public void scaleAndMoveViewPort(float scaleDelta, PointF scaleCenter, float dx, float dy) {
        float newScale = _scale + scaleDelta;
        // Zooming out never goes below the unscaled size.
        if(1.0f > newScale)
            newScale = 1.0f;

        // Scales the offset around scaleCenter so that the point under it stays put. For example,
        // X 0, centre 100 and scale 1 to 2 give (0-100)/1*2+100 = -100.
        _viewPortX = ((_viewPortX - scaleCenter.x) / _scale) * newScale + scaleCenter.x;
        _viewPortY = ((_viewPortY - scaleCenter.y) / _scale) * newScale + scaleCenter.y;
        _scale = newScale;

        moveViewPort(dx, dy);
    }

    /**
     * Pans by dx and dy, then clamps the offset so that the scaled image always covers the backing
     * surface.
     */
    public void moveViewPort(float dx, float dy) {
        /**
         * Limit move viewport scroll an over-scale image
         */
        float overScaledWidth = -DisplayView.backingWidth() * (_scale - 1.0f);
        float overScaledHeight = -DisplayView.backingHeight() * (_scale - 1.0f);


        // The offset is kept between -backing*(scale-1) and 0. For a width of 1000 at scale 2,
        // that range is -1000 to 0; at scale 1 it stays at 0.
        _viewPortX += dx;
        if(0 < _viewPortX)
            _viewPortX = 0;
        else if(overScaledWidth > _viewPortX)
            _viewPortX = overScaledWidth;

        _viewPortY += dy;
        if(0 < _viewPortY)
            _viewPortY = 0;
        else if(overScaledHeight > _viewPortY)
            _viewPortY = overScaledHeight;
    }

    public void restoreViewPort() {
        _scale = 1.0f;
        _viewPortX = 0.0f;
        _viewPortY = 0.0f;
    }
}
