/*
 * Plays 8 kHz mono 16-bit audio from queued PlaybackAudioBean objects, always decoding them as
 * G.711 μ-law. inputPacket adds to a queue capped at 8 entries under a fair lock, and a background
 * PlayAudioThread polls it, cuts each content array into 320-byte blocks, decodes them and writes
 * the samples to an AudioTrack. startThread clears the queue, creates the track if needed and
 * starts the thread once. stopThread joins the thread before releasing the track and clearing the
 * queue.
 */
package i8h.com.i8hh;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.i8hsdk.I8H.I8HAPI;

import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

public class AudioPlayUtil2 {
    private final ConcurrentLinkedQueue<PlaybackAudioBean> mAudioDataCache = new ConcurrentLinkedQueue<>();
    private Context mContext;
    private AudioTrack mPlayAudioTrack;
    private PlayAudioThread mPlayAudioThread;
    private int mAudioDataCacheMaxNum;
    // 锁
    // 定义一个线程安全的锁
    private ReentrantLock mLock4AudioDataCache = new ReentrantLock(true);

    /**
     * Volatile so the playback loop sees StopPlaying's change without taking a lock.
     */
    private volatile boolean mAudioThreadFlag;
    private boolean mAudioThreadExitFlag;


    public AudioPlayUtil2(Context context) {
        mContext = context;

        mPlayAudioTrack = null;
        mPlayAudioThread = null;

        mAudioThreadFlag = false;
        mAudioThreadExitFlag = true;
        mAudioDataCacheMaxNum = 8;

    }

    /**
     * 创建播放音频
     */
    private void createPlayAudio(float lV, float rV) {
        try {
            // Built only when absent, so a restart keeps the existing track and its volume.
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
    private void destroyPlayAudio() {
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
            PlaybackAudioBean audioData;

            while (mAudioThreadFlag) {
                mLock4AudioDataCache.lock();
                if (!mAudioDataCache.isEmpty()) {
                    // 取出一帧音频数据
                    audioData = mAudioDataCache.poll();
                } else {
                    audioData = null;
                }
                mLock4AudioDataCache.unlock();


                // Sleeps 5 ms on an empty queue instead of spinning; the interrupt from
                // StopPlaying ends that sleep early.
                if (audioData == null) {
                    try {
                        java.lang.Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }

                int byteSize = audioData.getByteSize();
                byte[] audioDataByte = audioData.getAudioContent();
                audioData.getAudioType();

                // 解码播放音频，固定按G711U解码
                byte[] audio = audioDataByte;
                // Blocks carry no header, and a trailing partial block is dropped: a byteSize of
                // 1000 gives num 3 and leaves the last 40 bytes undecoded.
                int num = byteSize / 320;
                int mPointer = 0;
                for (int i = 0; i < num; i++) {
                    // 每包320字节
                    int startIndex = mPointer;
                    int endIndex = mPointer + 320;
                    byte[] buf = Arrays.copyOfRange(audio, startIndex, endIndex);
                    if (buf != null) {
                        // This shared value is the mode AudioRecordUtil2 passes to its G.711
                        // encoder, so playing here also sets outgoing talk audio to mode 2.
                        CloudEyeAPI.mG711Model = 2;
                        // One sample comes from each input byte, so 320 shorts suffice; destLen
                        // reports how many were produced.
                        short[] srcG7111 = new short[buf.length];
                        int[] destLen1 = {0};
                        // A result other than 1 skips this block and moves on to the next.
                        if (I8HAPI.G711Decode(2, buf, buf.length, srcG7111, destLen1) == 1) {
                            if (mPlayAudioTrack != null) {
                                mPlayAudioTrack.write(srcG7111, 0, destLen1[0]);

                            }
                        }

                    }
                    mPointer += 320;
                }


            }

            // 线程标志
            mAudioThreadExitFlag = true;

        }
    }

    /**
     * 开启播放线程
     */
    public void startThread(float lV, float rV) {
        // 清空缓冲区
        cleanBuf();

        // 创建播放音频
        createPlayAudio(lV, rV);

        // Only one thread is started; further calls just clear the queue.
        if (null == mPlayAudioThread) {
            // 启动线程播放音频
            mAudioThreadFlag = true;
            mAudioThreadExitFlag = false;

            mPlayAudioThread = new PlayAudioThread();
            mPlayAudioThread.start();
        }

    }



    /**
     * The loop is stopped and, unless called from the thread itself, the thread is waited for;
     * interrupt only cuts a pending sleep short.
     */
    public void StopPlaying() {

        if (null != mPlayAudioThread) {

            mAudioThreadFlag = false;
            if (Thread.currentThread() != mPlayAudioThread) {
                mPlayAudioThread.interrupt();
                boolean interrupted = false;
                // Join is retried while the thread lives because it can be interrupted; the flag
                // then restores the caller's interrupt status once the thread is gone.
                while (mPlayAudioThread.isAlive()) {
                    try {
                        mPlayAudioThread.join();
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        mAudioThreadFlag = false;
        mAudioThreadExitFlag = true;
        // Cleared so the next startThread can create a fresh thread.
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

    }

    /**
     * 输入音频数据
     */
    public boolean inputPacket(PlaybackAudioBean audioData) {
        mLock4AudioDataCache.lock();

        // Returns false once 8 packets are waiting, and this packet is not queued.
        if (mAudioDataCache.size() >= mAudioDataCacheMaxNum) {
            mLock4AudioDataCache.unlock();
            return false;
        }

        mAudioDataCache.offer(audioData);

        mLock4AudioDataCache.unlock();

        return true;
    }

    /**
     * The lock keeps clearing from interleaving with a poll or with inputPacket's size check.
     */
    public void cleanBuf() {
        mLock4AudioDataCache.lock();
        mAudioDataCache.clear();
        mLock4AudioDataCache.unlock();
    }
}
