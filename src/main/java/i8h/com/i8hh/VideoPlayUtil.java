/*
 * Plays a live video stream on a SurfaceView by hardware-decoding framed packets with MediaCodec
 * and rendering the output straight onto the view's surface. Producers hand packets to
 * inputPacket, which appends them to a queue bounded at 25. PlayVideoThread, started by
 * startThread, polls that queue, reads a 36-byte frame header, passes the payload to Decode and
 * then sleeps to pace playback. Decode creates the codec lazily through startDecoder, rebuilds it
 * when the codec id, frame size or surface changes, and drains finished frames with
 * releaseOutputBuffer. The surface callbacks supply and withdraw the Surface the codec renders
 * into, and stopThread waits for the thread to exit before it releases the decoder and empties the
 * queue.
 */
package i8h.com.i8hh;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.i8hsdk.I8H.I8HAPI;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 视频流的播放器
 */
public class VideoPlayUtil extends SurfaceView implements SurfaceHolder.Callback {
    private Context mContext = null;//上下文
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; startDecoder refuses to build a codec
     * while it is null, so no frame is decoded until the surface exists.
     */
    private Surface mSurface = null;
    private SurfaceHolder mSurfaceHolder = null;

    /**
     * Created by startDecoder and released by stopDecoder; null tells the next Decode call to
     * build a new decoder.
     */
    private MediaCodec mMediaCodecv1 = null;
    private MediaFormat mMediaFormatv1 = null;
    /**
     * Created alongside the codec and reused by every dequeueOutputBuffer call in
     * releaseOutputBuffer.
     */
    private MediaCodec.BufferInfo mBufferInfov1 = null;
    private PlayVideoThread mPlayVideoThread = null;

    private int mPreFrameNo = 0; //上一帧No
    /**
     * mVideoWidth, mVideoHeight and mVideoCodecId record what the live decoder was configured for;
     * Decode compares each packet against them to decide when to rebuild, and stopDecoder zeroes
     * them.
     */
    private int mVideoWidth = 0; //视频宽(默认值)
    private int mVideoHeight = 0; //视频高(默认值)
    private int mVideoCodecId = 0; //视频编码方式(默认值)
    /**
     * Count of packets in mVideoDataCache, kept apart from the queue and changed only while
     * mLock4VideoDataCache is held; the playback thread reads it to speed up when the backlog
     * reaches 20.
     */
    private int mVideoDataCacheSize = 0; //帧数据缓冲个数(默认值)
    /**
     * Set to 25 in both constructors; inputPacket rejects packets once the count reaches it.
     */
    private int mVideoDataCacheMaxNum = 0; //帧数据缓冲最大个数
    private int mSpeed = 0; //播放速度
    private int mPlayNo = 0; //视频播放窗口ID
    private int mChannel = 0; //视频通道号
    private int mStreamType = 0; //码流类型(默认值)
    private int mVideoCodecId4WriteFile = 0; //写码流、录像文件编码方式
    private int mVideoWidth4WriteFile = 0; //写码流、录像文件宽度
    private int mVideoHeight4WriteFile = 0; //写码流、录像文件高度
    private int mBorderColor = 0; //边框颜色
    private int mWidth4Window = 0; //窗口布局宽度
    private int mHeight4Window = 0; //窗口布局高度

    private long mMaxRecordTime = 0; //最大录像时长
    private long mCurRecordTime = 0; //当前录像时长
    /**
     * Updated for every fed packet from its timestamp divided by 1000, turning microseconds into
     * milliseconds; read through getFrameTime.
     */
    private long mFrameTimeMSec = 0; //帧时间戳(ms)
    private long mFileHandle = 0; //录像文件句柄
    /**
     * Timeout passed to dequeueInputBuffer and dequeueOutputBuffer, which MediaCodec takes in
     * microseconds, so each wait lasts at most 10 ms.
     */
    private long BUFFER_TIMEOUT = 10000L;

    private boolean mPause = false; //暂停|恢复
    /**
     * Run flag for PlayVideoThread: stopThread clears it and the loop checks it at the top of each
     * pass.
     */
    private volatile boolean mVideoThreadFlag = false; //线程运行标志
    /**
     * Set false by startThread and back to true by the thread as its last step; stopThread polls
     * it to learn the thread has finished. Volatile so each thread sees the other's writes.
     */
    private volatile boolean mVideoThreadExitFlag = true; //线程退出标志
    /**
     * Written on the surface callback thread and read on the playback thread; Decode consumes it
     * by tearing down the decoder on the next packet.
     */
    private volatile boolean mSurfaceDestroyedFlag = false; //Surface销毁标志
    /**
     * True once Decode has accepted the current stream for feeding; cleared when no input buffer
     * frees up or when the decoder is stopped.
     */
    private boolean mFirstIFrameFlag = false; //第1帧I帧标识
    private boolean mCaptureJpegFlag = false; //抓拍标志
    private boolean mCaptureBmpFlag = false; //高清抓拍标志
    private boolean mRecordFlag = false; //录像标志
    private boolean mPlayAudioFlag = false; //播放音频标志
    private boolean mTalkFlag = false; //语音通话标志
    private boolean mEnableProgressBarFlag = false; //开启进度条显示标志
    private boolean mDisableProgressBarFlag = false; //关闭进度条显示标志
    private boolean mFirstReceiveStreamFlag = false; //首次接收码流数据标志
    private boolean mShowRecordBitMapFlag = false; //显示水印录像标志
    private boolean mHideRecordBitMapFlag = false; //隐藏水印录像标志

    private String mString4Jpeg = ""; //全路径的文件名，带后缀名，带/
    private String mString4Record = "";

    private ReentrantLock mLock4Surface = new ReentrantLock(true);
    /**
     * Guards the capture request and the bitmap returned by getBmpBitmap.
     */
    private ReentrantLock mLock4WriteFile = new ReentrantLock(true);
    private ReentrantLock mLock4PreViewBitmap = new ReentrantLock(true);
    private ReentrantLock mLock4RecordBitmap = new ReentrantLock(true);
    private ConcurrentLinkedQueue<RealPlayPacket> mVideoDataCache = new ConcurrentLinkedQueue<RealPlayPacket>();
    /**
     * Fair lock that keeps the queue contents and mVideoDataCacheSize in step across inputPacket,
     * cleanBuf and the playback thread.
     */
    private ReentrantLock mLock4VideoDataCache = new ReentrantLock(true);

    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    private Bitmap mBmpBitmap = null;
    private Bitmap mPreViewBitmap = null;
    private Bitmap mRecordBitmap = null;

    private GestureDetector mGestureDetector = null;
    private ScaleGestureDetector mScaleGestureDetector = null;
    private int mScreenHeight = 0;
    private int mScreenWidth = 0;

    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;//缩放
    private int mMode = 0;
    private int start_Top = -1;
    private int start_Right = -1;
    private int start_Left = -1;
    private int start_Bottom = -1;
    private int mView_Width = 0;
    private int mView_Height = 0;
    private int mInitViewWidth = 0;
    private int mInitViewHeight = 0;
    private int mDistanceX = 0;
    private int mDistanceY = 0;
    //垂直滑动还是水平滑动
    private boolean mControl_Vertical = false;
    private boolean mControl_Horizal = false;
    private float mRatio = 0.3F;
    float mStart_x = 0;
    float mStart_y = 0;
    private boolean mMultipointFlag = false;
    /**
     * Starts true; startDecoder sets it false whenever it attaches csd-0 and csd-1, and while it
     * stays true Decode chooses each input buffer's flags from byte 4 of the frame.
     */
    private boolean mSamsung = true;//三星手机
    Dialog mDialog = null;
    RealPlayPacket mRealPlayPacket = null;
    private ReentrantLock mLock4RealPlayPacket = new ReentrantLock(true);

    int mCount = 0;

    private View mView;

    /**
     * Static, so every instance shares the touch slop most recently read from ViewConfiguration.
     */
    private static float mTouchSlop;
    private int current_x;
    private int current_y;
    private int mFatherView_H;
    private int mFatherView_W;
    private int start_x;
    private int start_y;

    public static final String TAG = "i8h-demo";


    /**
     * Set to true by startDecoder when creating or configuring the codec throws.
     */
    boolean mFfmpegDecodeFlag = false;


    /**
     * Registers as the holder's callback and fixes the surface buffer at 1920x1080 whatever the
     * view's size, so the decoded picture is scaled to the view; playback starts idle with no
     * thread and a queue limit of 25.
     */
    public VideoPlayUtil(Context context) {
        super(context);
        mContext = context;

        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);

        //设置分辨率，修改后SurfaceChanged将被调用
        mSurfaceHolder.setFixedSize(1920, 1080);
        //保持屏幕常亮
        mSurfaceHolder.setKeepScreenOn(true);
        //surfaceView不在此surface维持一个缓冲区而是等待屏幕的渲染引擎将内容推送到用户面前
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        mVideoDataCacheMaxNum = 25;
        mVideoDataCacheSize = 0;
        mSpeed = 0;
        mPlayVideoThread = null;
        mPause = false;
        mVideoThreadFlag = false;
        mVideoThreadExitFlag = true;

        mTouchSlop = ViewConfiguration.getTouchSlop();
        setFocusable(true);
        setClickable(true);
        setLongClickable(true);

        mView = this;

        // Read once here; nothing in this class updates these sizes later.
        mScreenHeight = ScreenUtil.getSrceenHeightv2(getContext());
        mScreenWidth = ScreenUtil.getSrceenWidth(getContext());
    }

    /**
     * Same setup as the single-argument constructor, used when the view is inflated from XML; a
     * change to one should be mirrored in the other.
     */
    public VideoPlayUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        mSurfaceHolder.setFixedSize(1920, 1080);
        mSurfaceHolder.setKeepScreenOn(true);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        mVideoDataCacheMaxNum = 25;
        mVideoDataCacheSize = 0;
        mSpeed = 0;
        mPlayVideoThread = null;
        mPause = false;
        mVideoThreadFlag = false;
        mVideoThreadExitFlag = true;

        mTouchSlop = ViewConfiguration.getTouchSlop();
        setFocusable(true);
        setClickable(true);
        setLongClickable(true);

        mView = this;

        mScreenHeight = ScreenUtil.getSrceenHeightv2(getContext());
        mScreenWidth = ScreenUtil.getSrceenWidth(getContext());
    }

    /**
     * 当Surface第一次创建后会立即调用该函数
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        // Lets onDraw run for this SurfaceView, which by default skips drawing.
        setWillNotDraw(false);

        //当surfaceCreated的时候,绑定mSurface
        mSurface = holder.getSurface();
    }

    /**
     * A view size change does not rebuild the decoder; only surface destruction or a change in the
     * stream's own size does.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        //在surface的大小发生改变时激发
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        //销毁时激发
        mSurface = null;
        // Tells the playback thread to stop the decoder on its next packet, since the codec still
        // targets the old surface; until surfaceCreated runs again startDecoder returns false and
        // packets are skipped.
        mSurfaceDestroyedFlag = true;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }

    /**
     * Builds and starts a MediaCodec for one stream and records its codec id and size. It maps the
     * codec id to a MIME type (1, 3, 4, 8 and 9 to AVC, 2 to MJPEG, 16 to HEVC, any other to
     * MPEG-4), extracts SPS and PPS from the given frame through I8HAPI, and returns false if
     * either length comes back zero or negative, if no surface is bound, or if creation or
     * configuration throws.
     */
    private boolean startDecoder(int codeId, int width, int height, byte[] frame, int frameSize)
    {
        if ( frame == null )
            return false;
        Log.e("i8h-demo", "codecId====="+codeId);
        String strMime = "";
        //创建解码器
        switch (codeId)
        {
            case 1:
            {
                strMime = MediaFormat.MIMETYPE_VIDEO_AVC;
            } break;
            //H.264编码
            //针对avc视频（H.264/AVC视频编解码标准）
            case 3:
            case 4:
            case 8:
            case 9:
            {
                strMime = MediaFormat.MIMETYPE_VIDEO_AVC;
            } break;
            case 2://JPEG
            {
                strMime = "video/mjpeg";
            } break;
            //H.265编码
            //对于h265 需要提供csd-0和csd-1两个参数
            //针对hevc视频（H.265/HEVC视频编解码标准）
            case 16://HEVC
            {
                strMime = MediaFormat.MIMETYPE_VIDEO_HEVC;
            } break;
            default://mp4v
            {
                strMime = MediaFormat.MIMETYPE_VIDEO_MPEG4;
            } break;
        }
        //初始值为缓冲区大小，解析后为sps、pps的实际长度
        int[] spsLen = {512};
        // Each length is a one-element array so the native parser can write the parsed length
        // back; it goes in as the buffer capacity, 512. For codec ids other than AVC and HEVC no
        // parsing runs, the lengths stay 512 and the unfilled arrays are used as they are.
        int[] ppsLen = {512};
        byte[] sps = new byte[512];
        byte[] pps = new byte[512];
        // H264
        if ((codeId == 1) || (codeId == 3)
                || (codeId == 4)
                || (codeId == 8)
                || (codeId == 9))
        {
            I8HAPI.ParseSPS(frame, frameSize, sps, spsLen);
            I8HAPI.ParsePPS(frame, frameSize, pps, ppsLen);
        }
        // H265
        else if ( codeId == 16 )
        {
            I8HAPI.ParseSPS4HEVC(frame, frameSize, sps, spsLen);
            I8HAPI.ParsePPS4HEVC(frame, frameSize, pps, ppsLen);
        }
        // A zero or negative length means this frame yielded no parameter set, so the decoder is
        // not built and the next packet tries again.
        if ( spsLen[0]  <= 0 || ppsLen[0]  <= 0 )
        {
            return false;
        }

        //spsLen[0] 解出来的sps长度
        byte[] btSps = Arrays.copyOfRange(sps, 0, spsLen[0]);
        byte[] btPps = Arrays.copyOfRange(pps, 0, ppsLen[0]);

        // Checked before any codec is created, so a missing surface leaves nothing to release.
        if ( mSurface == null )
        {
            return false;
        }
        try {
            mBufferInfov1 = new MediaCodec.BufferInfo();
            // 根据要创建解码器类型创建
            mMediaCodecv1 = MediaCodec.createDecoderByType(strMime);
            //指定码流中的视频宽高创建配置样式
            mMediaFormatv1 = MediaFormat.createVideoFormat(strMime, width, height);

            //判断是否为三星手机
            if (!ScreenUtil.isSamsung()) {
                // When ScreenUtil.isSamsung() is true, csd is attached only for AVC; for MJPEG,
                // HEVC and MPEG-4 there the format carries no csd and mSamsung is left as it was.
                mSamsung = false;
                mMediaFormatv1.setByteBuffer("csd-0", ByteBuffer.wrap(btSps));
                mMediaFormatv1.setByteBuffer("csd-1", ByteBuffer.wrap(btPps));
            } else {
                //三星手机只对avc设置csd
                if (strMime.equalsIgnoreCase("video/avc")) {
                    mSamsung = false;
                    mMediaFormatv1.setByteBuffer("csd-0", ByteBuffer.wrap(btSps));
                    mMediaFormatv1.setByteBuffer("csd-1", ByteBuffer.wrap(btPps));
                }
            }
            //添加帧率
            mMediaFormatv1.setInteger(MediaFormat.KEY_FRAME_RATE, 25);
            //一秒关键帧
            mMediaFormatv1.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            //bitrate-mode项解释，是控制码流输出策略
            mMediaFormatv1.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
            //设置到mediaCodec上
            mMediaCodecv1.configure(mMediaFormatv1, mSurface, null, 0);
            // Passing mSurface makes the codec render decoded frames directly to the view, so no
            // output bytes are copied; the null crypto and zero flags configure it as a decoder.
            mMediaCodecv1.start();

            // Recorded only after start succeeds, so a failed attempt leaves the codec id at 0,
            // the next Decode sees a mismatch, stops any half-built codec and retries.
            mPreFrameNo = 0;
            mVideoWidth = width;
            mVideoHeight = height;
            mVideoCodecId = codeId;
            mFirstIFrameFlag = false;

            return true;
        } catch (Exception e) {
            // Reached when creation, configuration or start throws; the method then returns false
            // and any codec object already created is released by stopDecoder on the next packet.
            mFfmpegDecodeFlag = true;
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 停止当前的解码操作
     */
    private boolean stopDecoder()
    {
        // stop can throw IllegalStateException, for example on a codec that never started; release
        // runs in finally either way, so the codec is freed and the field nulled.
        if (mMediaCodecv1 != null) {
            try {
                mMediaCodecv1.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } finally {
                mMediaCodecv1.release();
                mMediaCodecv1 = null;
            }

        }
        // Zeroing the size and codec id makes the next Decode call startDecoder afresh; pause and
        // speed are reset too, so stopThread also unpauses playback.
        mPreFrameNo = 0;
        mSpeed = 0;
        mVideoWidth = 0;
        mVideoHeight = 0;
        mVideoCodecId = 0;
        mPause = false;
        mFirstIFrameFlag = false;

        return true;
    }

    /**
     * Feeds one frame to the decoder and renders whatever output is ready. It returns false only
     * for codec id 0 or when a decoder cannot be started, which makes the playback thread skip
     * pacing; once a decoder exists it returns true even if feeding throws, because exceptions are
     * logged and swallowed.
     */
    private boolean Decode(int codecId, int width, int height, byte[] frame, int frameSize,
            int pts, int flags, long dts)
    {
        if ( codecId == 0 )
        {
            return false;
        }

        try {
            // Example: if the stream switches from 1920x1080 to 1280x720, this check stops the
            // decoder and the null check below rebuilds it from this frame, which must then carry
            // SPS and PPS.
            if ( mSurfaceDestroyedFlag || (mVideoCodecId != codecId)
                    || (mVideoWidth != width || mVideoHeight != height) ) {
                mSurfaceDestroyedFlag = false;
                stopDecoder();
            }

            if ( mMediaCodecv1 == null )
            {
                boolean ret = startDecoder(codecId, width, height, frame, frameSize);
                Log.e("i8h-demo", "startDecoder result=" + ret);
                if (!ret)
                {
                    return false;
                }
            }

            // Both branches store pts, so mPreFrameNo ends up holding the latest frame number
            // either way.
            if ( !mFirstIFrameFlag ) {
                mPreFrameNo = pts;
                mFirstIFrameFlag = true;
            }
            mPreFrameNo = pts;

            // dts arrives in microseconds; dividing by 1000 stores milliseconds, e.g. 2,500,000
            // becomes 2500.
            setFrameTime(dts/1000);

            int inputBufferId = 0;
            if ( mFirstIFrameFlag )
            {
                boolean bFullBuffer = false;
                if ( mMediaCodecv1 != null )
                {
                    ByteBuffer inputBuffer = null;

                    //返回值为小于0 则没有缓冲，不然返回缓冲区位置
                    inputBufferId = mMediaCodecv1.dequeueInputBuffer(BUFFER_TIMEOUT);
                    if (inputBufferId >= 0 )
                    {
                        // getInputBuffer exists from API 21; older releases index the deprecated
                        // buffer array instead.
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                            inputBuffer = mMediaCodecv1.getInputBuffer(inputBufferId);
                        }else{
                            inputBuffer = mMediaCodecv1.getInputBuffers()[inputBufferId];
                        }
                        if ( inputBuffer != null )
                        {
                            //clear和put将新的源送到mediaCodec
                            inputBuffer.clear();
                            // A frame larger than the codec's input buffer makes put throw; the
                            // catch below logs it and the frame is lost.
                            inputBuffer.put(frame, 0, frameSize);
                            // When csd was not attached, flags come from the low four bits of byte
                            // 4: 7 or 8 is queued as codec configuration, 5 as a key frame,
                            // anything else with no flag.
                            if (mSamsung){
                                if ((frame[4] & 0x0f) == 7 || (frame[4] & 0x0f) == 8){
                                    mMediaCodecv1.queueInputBuffer(inputBufferId, 0, frameSize, dts, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                                }else if ((frame[4] & 0x0f) == 5){
                                    mMediaCodecv1.queueInputBuffer(inputBufferId, 0, frameSize, dts, MediaCodec.BUFFER_FLAG_KEY_FRAME);
                                }else{
                                    mMediaCodecv1.queueInputBuffer(inputBufferId, 0, frameSize, dts, 0);
                                }
                            }else{
                                mMediaCodecv1.queueInputBuffer(inputBufferId, 0, frameSize, dts, 0);
                            }
                        }
                    } else {
                        // No input buffer freed up within the timeout, so this frame is dropped.
                        bFullBuffer = true;
                    }

                    // 可以在SurfaceView上直接显示，直接将mediaCodecApp.dequeueOutputBuffer()后解码的outputBuffers直接就可显示了
                    releaseOutputBuffer();
                }

                // Clearing the flag only makes the next call set it again, so the next packet is
                // still fed.
                if ( bFullBuffer )    {
                    mFirstIFrameFlag = false;
                }
            }
        } catch (Exception e) {
            Log.e("i8h-demo", "DECODER ERRPR=" + e.getMessage());
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Renders every output buffer that becomes ready, waiting up to 10 ms for each, and stops at
     * the first negative id, which also covers format and buffer change notices. Passing true to
     * releaseOutputBuffer draws the frame on the surface.
     */
    private void releaseOutputBuffer()
    {
        try {
            if ( mMediaCodecv1 == null
                    || mBufferInfov1 == null )
                return;

        //outputBufferId为负数时表示暂无可用的输出缓冲
        int outputBufferId = mMediaCodecv1.dequeueOutputBuffer(mBufferInfov1, BUFFER_TIMEOUT);

        for (; outputBufferId >= 0;
               outputBufferId = mMediaCodecv1.dequeueOutputBuffer(mBufferInfov1, BUFFER_TIMEOUT) ) {
            //释放并渲染到Surface
            mMediaCodecv1.releaseOutputBuffer(outputBufferId, true);
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the queue first so stale packets are not played, and starts a thread only if none
     * exists; calling it twice leaves one thread running.
     */
    public void startThread()
    {
        cleanBuf();

        if ( mPlayVideoThread == null)
        {
            mVideoThreadFlag = true;
            mVideoThreadExitFlag = false;

            mPlayVideoThread = new PlayVideoThread();
            mPlayVideoThread.start();
        }
    }

    /**
     * Blocks the caller, checking every 40 ms, until the thread sets its exit flag, and only then
     * stops the decoder, so the codec is not released while the thread is using it. With no thread
     * it still stops the decoder and clears the queue.
     */
    public void stopThread()
    {
        if ( mPlayVideoThread != null )
        {
            mVideoThreadFlag = false;
            while (!mVideoThreadExitFlag) {
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Reset to idle so a later startThread sees no thread and creates one.
            mVideoThreadFlag = false;
            mVideoThreadExitFlag = true;
            mPlayVideoThread = null;
        }

        stopDecoder();
        cleanBuf();
    }

    /**
     * Called by the producer; returns false without queuing when 25 packets are already waiting,
     * leaving the caller to drop or retry. The count and queue change together under the lock, so
     * concurrent callers cannot overshoot the limit.
     */
    public boolean inputPacket(RealPlayPacket packet)
    {
        mLock4VideoDataCache.lock();
        if ( mVideoDataCacheSize >= mVideoDataCacheMaxNum )
        {
            mLock4VideoDataCache.unlock();
            return false;
        }

        mVideoDataCache.add(packet);
        mVideoDataCacheSize++;
        mLock4VideoDataCache.unlock();

        return  true;
    }

    /**
     * Drops every queued packet and zeroes the count; used on both start and stop.
     */
    public void cleanBuf()
    {
        mLock4VideoDataCache.lock();

        mVideoDataCache.clear();
        mVideoDataCacheSize = 0;

        mLock4VideoDataCache.unlock();
    }

    /**
     * Playback loop: takes one packet at a time, decodes it and sleeps to space frames at most 40
     * ms apart. The locals preTimeStamp and lastFrameNo carry the previous packet's timestamp and
     * frame number between passes.
     */
    public class PlayVideoThread extends Thread
    {
        @Override
        public void run()
        {
            super.run();

            long preTimeStamp = 0L;
            int lastFrameNo = 0;

            while(mVideoThreadFlag)
            {
                // While paused no packet is taken, so the queue fills and inputPacket starts
                // rejecting at 25.
                if ( mPause ) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }

                long startTime = System.currentTimeMillis();

                mLock4VideoDataCache.lock();
                RealPlayPacket packet = mVideoDataCache.poll();
                // The count drops only for a packet actually taken, and is clamped so it cannot go
                // negative.
                if ( packet != null
                        && mVideoDataCacheSize > 0 )
                {
                    mVideoDataCacheSize--;
                    mVideoDataCacheSize = mVideoDataCacheSize < 0 ? 0 : mVideoDataCacheSize;
                }
                mLock4VideoDataCache.unlock();
                if ( packet != null )
                {
                    int bodySize = packet.getBodySize();
                    byte[] buf = packet.getBody();

                    //帧头不完整的包直接丢弃
                    if (buf == null || bodySize < 36 || buf.length < 36)
                    {
                        continue;
                    }

                    //帧头：4 advanceCode, 8 帧号, 12 时间戳秒, 16 时间戳微秒, 24 宽度, 26 高度, 28 视频编码, 36起为帧数据
                    short advanceCode = DataConvertUtil.byteArray2Short(buf,4);
                    long timeStampSec = DataConvertUtil.byteArray2Int(buf,12);
                    long timeStampUSec = DataConvertUtil.byteArray2Int(buf,16);
                    int preFrameNo = DataConvertUtil.byteArray2Int(buf,8);
                    short codecId = DataConvertUtil.byteArray2Byte(buf,28);
                    // The payload runs from offset 36 to bodySize, so its length is bodySize - 36,
                    // the frameSize passed to Decode.
                    byte[] sourceFrameData = Arrays.copyOfRange(buf, 36,bodySize);
                    // Example: 2 seconds and 500000 microseconds give 2,500,000 microseconds; this
                    // becomes the codec's presentation time.
                    long timeStamp = timeStampSec * 1000000L + timeStampUSec; //us为单位
                    short width = DataConvertUtil.byteArray2Short(buf,24);
                    short height = DataConvertUtil.byteArray2Short(buf,26);

                    Log.e("i8h-demo", "width=="+width+"=height===="+height);
                    boolean result = Decode(codecId, width, height, sourceFrameData, bodySize-36, preFrameNo, advanceCode,timeStamp);

                    //解码失败则取下一包
                    if (!result)
                    {
                        continue;
                    }

                    long interval = 0;

                    // For codec ids 8, 9 and 16 the interval is the absolute previous value
                    // divided by 90 and the previous value is reset to 0, so after one such packet
                    // it stays 0 and the interval falls back to 40 below; other codecs use the
                    // microsecond difference between consecutive timestamps.
                    if ( codecId == 8 || codecId == 9 || codecId == 16 )
                    {
                        long interval2 = 0L;
                        if(0L > preTimeStamp){
                            interval2 = (0L - preTimeStamp)/90L;
                        }else {
                            interval2 = preTimeStamp/90L;
                        }
                        interval = interval2;
                        preTimeStamp = 0L;
                    } else {
                        long interval2 = timeStamp - preTimeStamp;
                        interval = interval2;
                        preTimeStamp = timeStamp;
                    }

                    // A gap over 40, a zero or negative gap, or a frame number lower than the last
                    // one is replaced by 40 ms. Example: timestamps 2,500,000 and 2,540,000 differ
                    // by 40,000, which exceeds 40, so the wait is 40.
                    if (interval > 40 || interval <= 0 || preFrameNo < lastFrameNo)
                    {
                        interval = 40;
                    }

                    //缓冲的图像包达到20个时，播放间隔缩短为1/3
                    mLock4VideoDataCache.lock();
                    // With 20 or more packets queued the wait drops to a third, e.g. 40 becomes
                    // 13, so playback works through a backlog.
                    if ( mVideoDataCacheSize >= 20 ) {
                        interval = interval / 3;
                    }
                    mLock4VideoDataCache.unlock();

                    //扣除本次处理耗时后再等待
                    long endTime = System.currentTimeMillis();
                    // Example: a 40 ms interval with 15 ms spent decoding sleeps 25 ms; if
                    // decoding took longer than the interval the thread does not sleep at all.
                    long time = interval - (endTime - startTime);
                    if ( time < 0 )
                    {
                        time = 0;
                    }
                    if ( time > 0 )
                    {
                        try {
                            Log.e("i8h-demo", "intervaltime=" + time);
                            Thread.sleep(time);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Updated only for packets that decoded, so the backwards check compares
                    // against the last frame played.
                    lastFrameNo = preFrameNo;
                }
                else
                {
                    // Empty queue: wait 10 ms before polling again rather than spinning.
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Last step of the thread; stopThread waits on this.
            mVideoThreadExitFlag = true;
        }
    }

    public void setPlayNo(int playNo)
    {
        mPlayNo = playNo;
    }

    public void setSpeed(int speed)
    {
        mSpeed = speed;
    }

    public void setPause(boolean isPause)
    {
        // Read by the playback thread on each pass; stopDecoder also resets it to false.
        mPause = isPause;
    }

    public void setFrameTime(long frameTimeMSec)
    {
        mFrameTimeMSec = frameTimeMSec;
    }

    public void setCaptureJpeg(boolean captureJpeg, String filename)
    {
        // Flag and path change together under mLock4WriteFile, so a reader holding the lock sees a
        // matching pair.
        mLock4WriteFile.lock();

        mCaptureJpegFlag = captureJpeg;
        mString4Jpeg = filename;

        mLock4WriteFile.unlock();
    }

    public void setChannel(int channel)
    {
        mChannel = channel;
    }

    public void setStreamType(int streamType)
    {
        mStreamType = streamType;
    }

    public void setPlayAudio(boolean isPlayAudio)
    {
        mPlayAudioFlag = isPlayAudio;
    }

    public void setTalk(boolean bTalk)
    {
        mTalkFlag = bTalk;
    }

    public void setBorderColor(int borderColor)
    {
        mBorderColor = borderColor;
        // invalidate and requestLayout make the view redraw and re-measure so the new color can
        // take effect.
        invalidate();
        requestLayout();
    }
    public void setRect(int width, int height)
    {
        mWidth4Window = width;
        mHeight4Window = height;
    }

    public void setEnableProgressBarFlag(boolean enableProgressBarFlag)
    {
        mEnableProgressBarFlag = enableProgressBarFlag;
    }

    public void setDisableProgressBarFlag(boolean disableProgressBarFlag)
    {
        mDisableProgressBarFlag = disableProgressBarFlag;
    }

    public void setFirstReceiveStreamFlag(boolean firstReceiveStreamFlag)
    {
        mFirstReceiveStreamFlag = firstReceiveStreamFlag;
    }

    public void setShowRecordBitMapFlag(boolean showRecordBitMapFlag)
    {
        mShowRecordBitMapFlag = showRecordBitMapFlag;
    }

    public void setHideRecordBitMapFlag(boolean hideRecordBitMapFlag)
    {
        mHideRecordBitMapFlag = hideRecordBitMapFlag;
    }

    public int getPlayNo()
    {
        return mPlayNo;
    }

    public long getFrameTime()
    {
        return mFrameTimeMSec;
    }
    public Bitmap getBmpBitmap()
    {
        Bitmap bmpBitMap = null;

        // Reads the bitmap under mLock4WriteFile so it is not swapped mid-read; the result may be
        // null.
        mLock4WriteFile.lock();

        bmpBitMap = mBmpBitmap;

        mLock4WriteFile.unlock();

        return bmpBitMap;
    }

    public int getChannel()
    {
        return mChannel;
    }

    public int getStreamType()
    {
        return mStreamType;
    }

    public boolean getPlayAudio()
    {
        return mPlayAudioFlag;
    }

    public boolean getTalk()
    {
        return mTalkFlag;
    }
    public boolean isRecord()
    {
        return mRecordFlag;
    }

    /**
     * 设置位置坐标
     */
    private void setPosition(int l,int t,int r,int b){
        // Places the view directly at these coordinates without changing its layout params.
        layout(l, t, r, b);
    }

    /**
     * 设置显示View的比例
     */
    public void setLayoutParam(float scale){
        // The cast requires the parent to be a LinearLayout; any other parent makes it throw
        // ClassCastException. Example: a 600x400 view with scale 1.5 becomes 900x600, and
        // fractions are truncated by the int cast.
        LinearLayout.LayoutParams para=(LinearLayout.LayoutParams)getLayoutParams();

        para.gravity = Gravity.CENTER;
        //布局层的放大
        para.width = (int) (para.width* scale);
        para.height = (int) (para.height* scale);

        setLayoutParams(para);
    }

    private float getDistance(float x, float y) {
        // Length of the vector (x, y); e.g. 3 and 4 give 5.
        float distance= (float) Math.sqrt(x*x + y*y);
        return distance;
    }

    /**
     * Only defers to the superclass; the playback thread and decoder are not stopped here, so
     * stopThread has to be called separately.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
