/*
 * Captures 8 kHz mono 16-bit PCM from the voice-communication microphone on one thread and hands
 * fixed 640-byte frames to a second thread through a blocking queue. startRecordThread opens the
 * recorder and then starts both threads, with capture parked until setAudioRecordPlay(true).
 * setAudioRecordPlay(false) parks capture again once the current frame is done. stopRecordThread
 * clears the shared run flag, waits for capture to report exit, unblocks the consumer and releases
 * the recorder.
 */
package i8h.com.i8hh;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.LinkedBlockingQueue;

public class AudioRecordUtil {
    public static final String TAG = "AudioRecordUtil";
    //=============================================================
    Context mContext = null;
    AudioRecord mAudioRecord = null;
    AudioRecordThread mAudioRecordThread = null;
    int audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
    /**
     * At 8000 Hz, 16-bit and mono the stream is 16000 bytes per second, so each 640-byte frame
     * read below holds 320 samples, which is 20 ms of audio.
     */
    int sampleRateInHz = 8000;
    int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
    int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    int mAudioBufferSize = 0;
    boolean mAudioRecordPlay = false;//开始播放
    volatile boolean mAudioRecordThreadFlag = false;//录音线程状态
    volatile boolean mAudioRecordThreadExitFlag = true;//录音线程退出状态
    LinkedBlockingQueue<byte[]> mPCMList = new LinkedBlockingQueue<>();
    /**
     * Starts true so that a freshly started capture thread waits until playback is switched on.
     */
    volatile boolean suspendThreadFlag = true;
    private Thread mSendThread;
    //=============================================================

    public AudioRecordUtil(Context context) {
        mContext = context;
    }

    public void setAudioRecordPlay(boolean playFlag) {
        mAudioRecordPlay = playFlag;
        if (playFlag) {
            awakenThread();
            // Discards frames left from before the thread was parked, so the consumer starts from
            // current audio.
            mPCMList.clear();
        } else {
            suspendThread();
        }
    }

    private void suspendThread() {
        if (mAudioRecordThread != null && mAudioRecordThread.isAlive()) {
            // No notify is needed here, because the capture thread checks this flag at the top of
            // each loop pass and parks itself.
            suspendThreadFlag = true;
        }
    }

    private void awakenThread() {
        if (mAudioRecordThread != null && mAudioRecordThread.isAlive()) {
            // notify must hold the same monitor that the capture thread waits on in
            // synchronized(this), or it throws IllegalMonitorStateException.
            synchronized (mAudioRecordThread) {
                suspendThreadFlag = false;
                mAudioRecordThread.notify();
            }
        }
    }

    /**
     * 创建音频录制对象
     */
    private void createAudioRecord() {
        if (null == mAudioRecord) {
            try {

                mAudioBufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
                mAudioRecord = new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, mAudioBufferSize);
                mAudioRecord.startRecording();
            } catch (Exception e) {
                e.printStackTrace();
                // Releasing and nulling the half-built recorder makes startRecordThread see the
                // failure and start no threads.
                if (null != mAudioRecord) {
                    mAudioRecord.release();
                    mAudioRecord = null;
                }
            }
        }
    }

    /**
     * 销毁音频录制对象
     */
    private void destroyAudioRecord() {
        if (null != mAudioRecord) {
            try {
                mAudioRecord.stop();
                mAudioRecord.release();
                // The field is reset only after both stop and release return normally.
                mAudioRecord = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void startRecordThread() {
        createAudioRecord();
        // Repeated calls do nothing while a capture thread exists, and no threads start if the
        // recorder could not be opened.
        if (null == mAudioRecordThread && null != mAudioRecord) {
            mAudioRecordThreadFlag = true;
            mAudioRecordThreadExitFlag = false;
            suspendThreadFlag = true;
            mAudioRecordThread = new AudioRecordThread();
            mAudioRecordThread.start();
            mPCMList.clear();
            sendThreadStart();
        }
    }

    public void stopRecordThread() {
        if (null != mAudioRecordThread) {
            // Wakes a parked thread before clearing the run flag. On waking, its read loop
            // condition is false, offset stays 0, no frame is queued, and the outer loop ends.
            awakenThread();
            mAudioRecordThreadFlag = false;
            // Blocks the caller, polling every 40 ms, until the capture thread sets the exit flag
            // at the end of run.
            while (!mAudioRecordThreadExitFlag) {
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            mAudioRecordThreadExitFlag = true;
            mAudioRecordThread = null;
            // Runs after the run flag is cleared, so the consumer wakes on the marker, sees the
            // flag false and leaves its loop.
            sendThreadStop();
        }
        destroyAudioRecord();
    }

    void sendThreadStart() {
        mSendThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // 320 shorts correspond to exactly one 640-byte frame.
                short[] buff = new short[320];
                while (mAudioRecordThreadFlag) {
                    try {
                        byte[] contentArr = mPCMList.take();
                        // Skips the one-byte stop marker, which is too short to decode.
                        if (null != contentArr && contentArr.length > 1) {

                            // Each byte pair is read as a little-endian 16-bit sample, and buff is
                            // overwritten for each frame.
                            ByteBuffer.wrap(contentArr)
                                    .order(ByteOrder.LITTLE_ENDIAN)
                                    .asShortBuffer()
                                    .get(buff);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mSendThread.start();
    }

    // Clears pending data and queues a one-byte marker so the send thread's take() returns
    private void sendThreadStop() {
        mPCMList.clear();
        mPCMList.add(new byte[1]);
    }

    public class AudioRecordThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (mAudioRecordThreadFlag) {
                if (suspendThreadFlag) {
                    synchronized (this) {
                        // Waits in a loop so that a wakeup with the flag still set parks the
                        // thread again.
                        while (suspendThreadFlag) {
                            try {
                                this.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                byte[] buffer = new byte[640];
                int offset = 0;
                // read may return fewer bytes than asked, so the loop accumulates reads until 640
                // bytes are in. A zero or negative result ends the attempt.
                while (offset < buffer.length && mAudioRecordThreadFlag) {
                    int readSize = mAudioRecord.read(buffer, offset, buffer.length - offset);
                    if (readSize <= 0) {
                        break;
                    }
                    offset += readSize;
                }
                // Partial frames are dropped. For example, if read fails after 320 bytes, nothing
                // is queued and the next pass starts a new frame.
                if (offset == buffer.length) {
                    mPCMList.add(buffer);
                }
            }
            // Signals stopRecordThread, which is polling this flag.
            mAudioRecordThreadExitFlag = true;
        }
    }

    private byte[] packContent(int dwPu) {
        byte[] headArr = new byte[20];
        return headArr;
    }
}
