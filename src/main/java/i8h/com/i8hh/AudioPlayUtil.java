/*
 * Plays 8 kHz mono 16-bit audio from queued packets and can save the decoded samples to a .pcm
 * file. Callers feed RealPlayPacket objects through inputPacket into a bounded queue guarded by a
 * fair lock. A background PlayAudioThread polls that queue, splits each body into 356-byte
 * packets, G.711-decodes their payload and writes the samples to an AudioTrack and, when a file is
 * open, to disk. startThread must run first, and nothing is decoded until setAudioPlay(true),
 * which also opens the output file. stopThread ends the loop, releases the track, empties the
 * queue and closes the file.
 */
package i8h.com.i8hh;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.i8hsdk.I8H.I8HAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

public class AudioPlayUtil {
    /**
     * FIFO of undecoded packets; size checks, polls and clears all take mLock4AudioDataCache, so a
     * full-check and the following offer cannot interleave with a clear or poll.
     */
    private final ConcurrentLinkedQueue<RealPlayPacket> mAudioDataCache = new ConcurrentLinkedQueue<>();
    private Context mContext = null;
    private AudioTrack mPlayAudioTrack = null;

    private PlayAudioThread mPlayAudioThread = null;

    /**
     * Upper bound on waiting packets, set to 8 in the constructor; inputPacket refuses anything
     * beyond it.
     */
    private int mAudioDataCacheMaxNum;
    // 锁
    // 定义一个线程安全的锁
    private ReentrantLock mLock4AudioDataCache = new ReentrantLock(true);
    /**
     * When true the thread keeps draining the queue but drops each packet instead of decoding it.
     */
    private boolean mPause;
    /**
     * Must be true for packets to be decoded; startThread resets it to false, so
     * setAudioPlay(true) is needed after every start.
     */
    private boolean mAudioPlay;
    /**
     * Loop condition of PlayAudioThread; StopPlaying clears it so the loop ends after the current
     * packet.
     */
    private boolean mAudioThreadFlag;
    private boolean mAudioThreadExitFlag;
    /**
     * Open only between setAudioPlay(true) and setAudioPlay(false); writeAudio skips saving while
     * it is null.
     */
    private FileOutputStream fileOutputStream;
    private File file;

    /**
     * 构造函数
     */
    public AudioPlayUtil(Context context) {
        mContext = context;

        mPlayAudioTrack = null;
        mPlayAudioThread = null;
        mPause = false;
        mAudioPlay = false;
        mAudioThreadFlag = false;
        mAudioThreadExitFlag = true;
        mAudioDataCacheMaxNum = 8;
    }

    /**
     * 创建播放音频
     */
    private void createPlayAudio(float lV, float rV) {
        try {
            // The track is built only once, so a repeated startThread reuses it and keeps the
            // earlier volume.
            if (null == mPlayAudioTrack) {
                int maxSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
                mPlayAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, maxSize, AudioTrack.MODE_STREAM);


                mPlayAudioTrack.setStereoVolume(lV, rV);
                mPlayAudioTrack.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 销毁播放音频
     */
    private synchronized void destroyPlayAudio() {
        if (mPlayAudioTrack != null) {
            try {
                mPlayAudioTrack.stop();
                mPlayAudioTrack.release();
                mPlayAudioTrack = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 播放音频线程（内部类）
     */
    public class PlayAudioThread extends java.lang.Thread {

        @Override
        public void run() {
            super.run();
            RealPlayPacket audioData = null;

            while (mAudioThreadFlag) {
                mLock4AudioDataCache.lock();
                if (!mAudioDataCache.isEmpty()) {
                    // 取出一帧音频数据
                    audioData = mAudioDataCache.poll();
                } else {
                    audioData = null;
                }
                mLock4AudioDataCache.unlock();

                // 开启播放音频
                if (audioData != null && mAudioPlay && !mPause) {
                    byte[] audioDataByte = audioData.getBody();
                    int byteSize = audioData.getBodySize();

                    // The value read at byte offset 24 of the body selects the G.711 variant
                    // below; any other value plays nothing for this body.
                    int code = DataConvertUtil.byteArray2Byte(audioDataByte, 24);//解析音频编码


                    // 解码播放音频
                    byte[] audio = audioDataByte;
                    // Integer division drops a trailing partial packet: an 800-byte body gives num
                    // 2, decoding bytes 36 to 356 and 392 to 712 and ignoring the last 88.
                    int num = byteSize / 356;
                    int mPointer = 0;
                    for (int i = 0; i < num; i++) {
                        // 每包356字节，跳过前36字节
                        int startIndex = mPointer + 36;
                        int endIndex = mPointer + 356;
                        byte[] buf = Arrays.copyOfRange(audio, startIndex, endIndex);
                        if (buf != null) {
                            switch (code) {
                                case CloudEyeAPI.CLOUDEYE_AUDIO_G711_A:
                                    short[] srcG711 = new short[buf.length];
                                    int[] destLen = {0};
                                    // Mode 1 is passed for the A-law code and 2 for the μ-law
                                    // code; any result other than 1 skips this packet.
                                    if (I8HAPI.G711Decode(1, buf, buf.length, srcG711, destLen) == 1) {
                                        // Holding the outer monitor stops setAudioPlay from
                                        // closing the file and destroyPlayAudio from releasing the
                                        // track during these writes.
                                        synchronized (AudioPlayUtil.this) {
                                            writeAudio(srcG711, 0, destLen[0]);
                                            if (mPlayAudioTrack != null) {
                                                mPlayAudioTrack.write(srcG711, 0, destLen[0]);
                                            }
                                        }
                                    }
                                    break;
                                case CloudEyeAPI.CLOUDEYE_AUDIO_G711_U:
                                    short[] srcG7111 = new short[buf.length];
                                    int[] destLen1 = {0};
                                    if (I8HAPI.G711Decode(2, buf, buf.length, srcG7111, destLen1) == 1) {
                                        synchronized (AudioPlayUtil.this) {
                                            writeAudio(srcG7111, 0, destLen1[0]);
                                            if (mPlayAudioTrack != null) {
                                                mPlayAudioTrack.write(srcG7111, 0, destLen1[0]);
                                            }
                                        }
                                    }
                                    break;

                                default:
                                    break;
                            }

                        }
                        mPointer += 356;
                    }


                } else {
                    try {
                        // Waits 10 ms when there is nothing to play, so an empty or paused queue
                        // does not spin.
                        java.lang.Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            // 线程标志
            mAudioThreadExitFlag = true;

            return;
        }
    }


    /**
     * 开启播放线程
     */
    public void startThread(float lV, float rV) {
        mPause = false;
        mAudioPlay = false;

        // 清空缓冲区
        cleanBuf();

        // 创建播放音频
        createPlayAudio(lV, rV);

        // A thread is created only if none exists, so repeated calls just clear the queue and keep
        // the running thread.
        if (null == mPlayAudioThread) {
            mAudioPlay = false;
            // 启动线程播放音频
            mAudioThreadFlag = true;
            mAudioThreadExitFlag = false;

            mPlayAudioThread = new PlayAudioThread();
            mPlayAudioThread.start();
            Log.e("wy", "==mPlayAudioThread=====");
        }

    }

    /**
     * 输入音频数据
     */
    public boolean inputPacket(RealPlayPacket audioData) {

        mLock4AudioDataCache.lock();

        if (mAudioDataCache.size() >= mAudioDataCacheMaxNum) {
            mLock4AudioDataCache.unlock();
            return false;
        }

        mAudioDataCache.offer(audioData);

        mLock4AudioDataCache.unlock();

        return true;
    }

    /**
     * Ends the playback loop without waiting for it, so the thread may still finish its current
     * packet after this returns.
     */
    public void StopPlaying() {
        mAudioPlay = false;

        if (null != mPlayAudioThread) {
            mAudioThreadFlag = false;

            if (Thread.currentThread() != mPlayAudioThread) {
                mPlayAudioThread.interrupt();
            }
        }

        mAudioThreadFlag = false;
        mAudioThreadExitFlag = true;
        mPlayAudioThread = null;

    }

    /**
     * 停止播放线程
     */
    public void stopThread() {
        // 停止播放线程
        StopPlaying();

        // 销毁播放音频
        destroyPlayAudio();

        // 清空缓冲区
        cleanBuf();
        mPause = false;
        setAudioPlay(false);

    }

    /**
     * 开始播放音频
     */
    public synchronized void setAudioPlay(boolean mAudioPlay) {
        this.mAudioPlay = mAudioPlay;
        try {
            // Each true call closes any open file and opens a new one named by the current
            // millisecond time under the app's external files directory, so two calls give two
            // files.
            if (mAudioPlay) {
                //开始录制
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                    fileOutputStream = null;
                }
                String path = mContext.getExternalFilesDir("").getAbsolutePath() + "/" + System.currentTimeMillis() + ".pcm";
                File file = new File(path);
                fileOutputStream = new FileOutputStream(file);
            } else {
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    fileOutputStream = null;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 设置暂停标志
     */
    public void setPause(boolean flag) {
        mPause = flag;
    }

    public void cleanBuf() {
        mLock4AudioDataCache.lock();
        mAudioDataCache.clear();
        mLock4AudioDataCache.unlock();
    }


    private void writeAudio(short[] pcm, int i, int length) {
        short[] audio = new short[length];
        System.arraycopy(pcm, 0, audio, 0, length);
        // pcm转字节数组
        if (fileOutputStream != null) {
            // Each sample becomes two bytes, high byte first, so the file holds big-endian 16-bit
            // PCM; the sample 0x1234 is stored as 0x12 then 0x34.
            byte[] temp = new byte[length << 1];
            for (int idx = 0; idx < length; idx++) {
                int index = idx << 1;
                temp[index] = (byte) ((pcm[idx] >> 8) & 0xFF);
                temp[index + 1] = (byte) (pcm[idx] & 0xFF);
            }
            try {
                fileOutputStream.write(temp);
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
    }
}
