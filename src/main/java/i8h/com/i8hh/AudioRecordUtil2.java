/*
 * Captures microphone audio at 8 kHz mono 16-bit, G.711-encodes it and sends it with
 * I8HAPI.VoiceComSendData for the given user, while saving the raw capture to a .pcm file.
 * startRecordThread sets up the AudioRecord, with an echo canceller when the device has one, then
 * starts two threads: AudioRecordThread reads the microphone and slices the samples into 640-byte
 * frames on mPCMList, and the send thread takes each frame, saves, encodes and sends it.
 * stopRecordThread clears the shared run flag, closes the file, waits for the record thread, wakes
 * the send thread with a one-byte marker and releases the recorder.
 */
package i8h.com.i8hh;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.util.Log;

import com.i8hsdk.I8H.I8HAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.LinkedBlockingQueue;

public class AudioRecordUtil2 {
    public static final String TAG = "AudioRecordUtil2";
    private final Object mLock = new Object();
    private AcousticEchoCanceler mEchoCanceler = null;
    private Context mContext = null;
    private AudioRecord mAudioRecord = null;

    private AudioRecordThread mAudioRecordThread = null;
    private LinkedBlockingQueue<byte[]> mPCMList = new LinkedBlockingQueue<>();

    /**
     * Volatile run flag read by both worker threads; stopRecordThread clears it to end them.
     */
    private volatile boolean mAudioRecordThreadFlag = false;
    /**
     * Set by the record thread when its loop ends; stopRecordThread polls it to wait for that
     * exit.
     */
    private volatile boolean mAudioRecordThreadExitFlag = true;
    private boolean mIsAudioRecordInitialized = false;

    /**
     * Platform minimum buffer size, also used as the length of each microphone read.
     */
    private int mAudioBufferSize = 0;
    private Thread mSendThread;
    private long mUserId;
    private int mChannel;
    private I8HAPI mI8HAPI;
    private FileOutputStream fileOutputStream;

    /**
     * 构造函数
     */
    public AudioRecordUtil2(Context context, long userId, int channel, I8HAPI i8HAPI) {
        this.mContext = context;
        this.mUserId = userId;
        this.mChannel = channel;
        mI8HAPI = i8HAPI;
    }

    /**
     * 创建音频录制
     */
    private void createAudioResources() {
        // 同步锁
        synchronized (mLock) {
            // Under mLock only one recorder is built even if two callers race, and the flag is set
            // only after recording has started.
            if (!mIsAudioRecordInitialized) {
                try {
                    mAudioBufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);//需要注意权限
                    mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, mAudioBufferSize);
                    // The echo canceller is attached to this recorder's audio session; without
                    // one, capture simply runs without it.
                    if (AcousticEchoCanceler.isAvailable()) {
                        mEchoCanceler = AcousticEchoCanceler.create(mAudioRecord.getAudioSessionId());
                        if (mEchoCanceler != null) {
                            mEchoCanceler.setEnabled(true);
                        }
                    }
                    mAudioRecord.startRecording();
                    mIsAudioRecordInitialized = true;
                } catch (Exception e) {
                    // Any failure releases what was built and leaves the flag false, so
                    // startRecordThread sees a null mAudioRecord and starts nothing.
                    destroyAudioResources();
                }
            }
        }
    }

    /**
     * 销毁音频录制资源
     */
    private void destroyAudioResources() {
        if (mAudioRecord != null) {
            // stop is called only on an initialized recorder, while release and echo canceller
            // cleanup run in either case.
            if (mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                mAudioRecord.stop();
            }
            mAudioRecord.release();
            mAudioRecord = null;
        }
        if (mEchoCanceler != null) {
            mEchoCanceler.setEnabled(false);
            mEchoCanceler.release();
            mEchoCanceler = null;
        }
        mIsAudioRecordInitialized = false;
    }

    /**
     * 音频录制线程（内部类）
     */
    public class AudioRecordThread extends java.lang.Thread {

        @Override
        public void run() {
            super.run();
            Log.e(TAG, "AudioRecordThread start");
            int b = 0;
            int pcmLen = 0;
            // Holds leftover bytes under 640 plus one read of up to mAudioBufferSize, which fits
            // only while that buffer size is at least 640 bytes.
            byte[] pcm = new byte[mAudioBufferSize * 2];
            while (mAudioRecordThreadFlag) {
                byte[] pcmByte = new byte[mAudioBufferSize];
                // 读取数据
                pcmLen = mAudioRecord.read(pcmByte, 0, mAudioBufferSize);
                Log.e(TAG, "pcmLen=" + pcmLen);
                // ERROR_INVALID_OPERATION
                if (AudioRecord.ERROR_INVALID_OPERATION != pcmLen && AudioRecord.ERROR_BAD_VALUE != pcmLen && pcmLen > 0) {

                    // 音频符合要求 进行copy
                    System.arraycopy(pcmByte, 0, pcm, b, pcmLen);
                    // Frames are 640 bytes, 320 samples or 40 ms at 8 kHz. With 1000-byte reads,
                    // the first leaves b at 1000, emits one frame and keeps 360; the next makes b
                    // 1360, emits two frames and keeps 80.
                    b = b + pcmLen;
                    // 当缓冲大于640进行发送，
                    while (b >= 640) {
                        // 消耗
                        byte[] justpcm = new byte[640];
                        // The remaining b minus 640 bytes are shifted to the front so the next
                        // frame always starts at index 0.
                        System.arraycopy(pcm, 0, justpcm, 0, 640);
                        // 去除剩余
                        System.arraycopy(pcm, 640, pcm, 0, b - 640);
                        b = b - 640;

                        //把读到的数据放到队列中
                        mPCMList.add(justpcm);
                    }
                    Log.e(TAG, "mPCMList is add");
                }
            }

            mAudioRecordThreadExitFlag = true;
        }
    }

    public void startRecordThread() {
        // 创建音频资源
        createAudioResources();
        // Starts only when no thread runs and the recorder exists, so a failed setup or a second
        // call does nothing.
        if (null == mAudioRecordThread && null != mAudioRecord) {
            // 启动线程录制音频
            mAudioRecordThreadFlag = true;
            mAudioRecordThreadExitFlag = false;
            mAudioRecordThread = new AudioRecordThread();
            mAudioRecordThread.start();
            // Drops frames or a stop marker left from an earlier session before the new send
            // thread starts taking.
            mPCMList.clear();
            sendThreadStart();
            try {
                //开始录制
                String path = mContext.getExternalFilesDir("").getAbsolutePath() + "/" + System.currentTimeMillis() + ".pcm";
                File file = new File(path);
                fileOutputStream = new FileOutputStream(file);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public void stopRecordThread() {

        if (null != mAudioRecordThread) {
            // Clearing the flag ends the record loop after its current read; closing the file
            // first means later frames are no longer saved.
            mAudioRecordThreadFlag = false;

            try {
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    fileOutputStream = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 等待录制线程结束
            while (!mAudioRecordThreadExitFlag) {
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            mAudioRecordThreadExitFlag = true;
            mAudioRecordThread = null;

            // Runs only after the record thread has exited, so no new frame can be queued behind
            // the marker.
            sendThreadStop();
        }
        // 销毁音频资源
        destroyAudioResources();
    }

    void sendThreadStart() {
        mSendThread = new Thread() {
            @Override
            public void run() {
                super.run();
                byte[] pcm;
                short[] pcmShort = new short[320];
                byte[] outpot = new byte[320];
                int[] destLen = new int[1];
                Log.e(TAG, "mSendThread start");


                while (mAudioRecordThreadFlag) {
                    try {
                        // take blocks until a frame arrives; the one-byte marker from
                        // sendThreadStop wakes it so the run flag is checked again.
                        pcm = mPCMList.take();
                        // The one-byte marker goes to the sleep branch and never reaches the
                        // encoder.
                        if (pcm != null && 1 < pcm.length) {

                            //写流
                            writeAudio(pcm);


                            // Captured bytes are little-endian, and 640 bytes fill exactly the 320
                            // shorts of pcmShort.
                            ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(pcmShort);


                            destLen[0] = 0;

                            // The mode comes from the shared CloudEyeAPI.mG711Model, which
                            // AudioPlayUtil2 sets to 2; one byte per sample means outpot's 320
                            // bytes hold a whole frame.
                            int retValue = mI8HAPI.G711Encode(CloudEyeAPI.mG711Model, pcmShort, pcmShort.length, outpot, destLen);
                            //destLen[0] 被赋值为outpot字节数大小


                            if (retValue == 1) {
                                // Sent only when encoding returns 1, always tagged with the μ-law
                                // code from packContent.
                                int iRet = mI8HAPI.VoiceComSendData(
                                        mUserId,
                                        packContent(),
                                        outpot,
                                        destLen[0]);
                                Log.e(TAG, "VoiceComSendData =" + iRet);

                            }

                        } else {

                            try {
                                java.lang.Thread.sleep(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mSendThread.start();
    }

    private void writeAudio(byte[] pcm) {
        int length = pcm.length;

        byte[] audio = new byte[length];
        System.arraycopy(pcm, 0, audio, 0, length);
        // Saves the frame exactly as captured, as little-endian 16-bit PCM, only while the file is
        // open.
        if (fileOutputStream != null) {
            try {
                fileOutputStream.write(audio);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    private void sendThreadStop() {
        //需要一个空包来告诉发送线程退出
        mPCMList.clear();
        // A one-byte array is enough to wake take, and clearing first drops unsent frames so the
        // marker is taken next.
        mPCMList.add(new byte[1]);
    }

    private int packContent() {
        return CloudEyeAPI.CLOUDEYE_AUDIO_G711_U;
    }
}
