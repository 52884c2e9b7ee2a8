/*
 * Runs one process-wide instance that records 8 kHz mono 16-bit PCM from the microphone and hands
 * it to native send methods, and plays received audio through one shared AudioTrack. Talk start
 * and stop requests and every record/send loop run on one single-thread executor, so they execute
 * in submission order; playback writes use a second single-thread executor. The volatile recording
 * flag and the sendSession counter end a loop: stop clears recording, and a new start bumps the
 * session so any older loop exits. When any SDK audio-processing flag is set, WebrtcAudio
 * processes input before sending and output before playing.
 */
package com.taltalia.qvplayer.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.QvBluetoothHelper;
import com.webrtc.WebrtcAudio;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioPlayerManager {

    private volatile boolean bluetoothStateChanged = false;//蓝牙状态是否改变
    private AudioTrack trackPlayer;
    private AudioRecord audioRecord = null;
    private int recordBufSize = 0; // 录音缓冲区大小
    private int RecordSamplingRate = 8000; // 采样率
    private byte[] recordData;    //录音数据
    private volatile boolean recording = false;  //正在录音
    /**
     * Each startSendVoice increments this; a loop keeps its own value and exits once a newer start
     * changes it, so only the latest loop keeps sending.
     */
    private volatile int sendSession = 0;
    /**
     * Zero or less means RecordInit derives the size from the platform minimum; read only when a
     * new recorder is built.
     */
    private int customBufferSize = 0; //自定义缓冲区大小

    /**
     * A running send loop occupies this thread, so a queued startTalk or stopTalk waits until that
     * loop has exited.
     */
    private final ExecutorService talkSingleExecutor = Executors.newSingleThreadExecutor();
    /**
     * Keeps frames written in arrival order without blocking the thread that delivers them.
     */
    private final ExecutorService trackSingleExecutor = Executors.newSingleThreadExecutor();

    private static final int HS_CLOUD_DEV_BUFFER_SIZE = 480; //云下设备对讲数据发送buffer长度
    private byte[] hsRecordData; //云下设备对讲数据长度为480
    /**
     * Allocated once, at twice the recordBufSize current at that moment, and then kept for every
     * later session.
     */
    private ByteBuffer recordBuffer;//用于缓冲，凑足480bytes再发送

    private AudioPlayerManager() {
    }

    /**
     * The holder class is initialised on the first call, and class initialisation ensures one
     * instance across threads.
     */
    public static final AudioPlayerManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final AudioPlayerManager INSTANCE = new AudioPlayerManager();
    }

    // 录音初始化
    private boolean RecordInit(boolean isCompatMode) {
        // An existing initialized recorder and its buffer are reused as they are. A new custom size
        // or a switch of compat mode has no effect while an initialized recorder is kept.
        if (audioRecord != null) {
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                return false;
            }
            // An uninitialized recorder is released before a new one takes its place.
            audioRecord.release();
        }

        // Worked sizes: a platform minimum of 640 gives 640 in compat mode and 1280 otherwise; a
        // minimum of 2000 is capped to 640 and then doubled to 1280; a custom size is used
        // unchanged in either mode.
        if (customBufferSize > 0) {
            recordBufSize = customBufferSize;
        } else {
            recordBufSize = AudioRecord.getMinBufferSize(RecordSamplingRate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            if (recordBufSize > 1280) {
                recordBufSize = 640;
            }
            //兼容模式录音buffer尺寸不变
            if (!isCompatMode) {
                recordBufSize *= 2;
            }
        }

        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                RecordSamplingRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, recordBufSize);

        // The read array matches recordBufSize, so one read can fill it exactly.
        recordData = new byte[recordBufSize];

        return true;
    }

    private void audioTrackCreate() {
        // The track is created once and kept; later calls only resume play, and the stop methods
        // stop it without releasing it.
        if (trackPlayer == null) {
            // Same 8 kHz mono 16-bit format as the recorder.
            int minBufferSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
            trackPlayer = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize, AudioTrack.MODE_STREAM);
        }

        trackPlayer.play();
    }

    public void startTalking(String url, String key) {
        // The URL is normalised on the caller thread; startTalk runs later on the talk executor,
        // after any task already queued there.
        String _url = adapterUrlProtocol(url);

        talkSingleExecutor.execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("talk start");
                //对讲开始
                startTalk(_url, key);
            }
        });
    }

    private String adapterUrlProtocol(String url) {
        // Example: "x?a=1" becomes "x?a=1&ap=2". A URL that already contains "&ap=", or is null or
        // empty, is returned unchanged. The appended part begins with "&", so the input should
        // already carry a query.
        if (!TextUtils.isEmpty(url) && !url.contains("&ap=")) {
            url += "&ap=2";
        }
        return url;
    }

    public void startSendVoice(String url) {
        // Defaults: the loop sends the start and end audio requests itself and passes reads on
        // without 480-byte framing.
        startSendVoice(url, false, false);
    }

    public void startSendVoice(final String url, final boolean isTalkListen, final boolean isHsCloudDev) {
        final String _url = adapterUrlProtocol(url);
        //1.初始化AudioRecord
        RecordInit(false);
        // 检查音频录制链接是否初始化成功
        if (audioRecord.getState() != AudioTrack.STATE_INITIALIZED) {
            return;
        }
        recording = true;//打开录音
        // A new session makes any loop still running from an earlier call leave at its next check.
        final int session = ++sendSession;
        QvBluetoothHelper.getInstance().setRecordStatus(true);
        //2.打开麦克风进行录音
        audioRecord.startRecording();

        //3.传输语音流给前端，前端将语音数据传送给设备
        talkSingleExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // WebRTC is initialised per loop and released on each exit path below.
                if (isAudioProcess()) {
                    WebrtcAudio.initParam(SDKVariates.STATE_AUDIO_AECM, SDKVariates.STATE_AUDIO_AGC, SDKVariates.STATE_AUDIO_NS);
                    WebrtcAudio.init();
                }

                // When isTalkListen is true, this loop sends neither the start nor the end audio
                // request.
                if (!isTalkListen)
                    requestAudio(_url, false);

                while (recording && session == sendSession) {
                    // On a Bluetooth route change the loop releases WebRTC and calls
                    // startSendVoice again, which queues a fresh loop under a new session and
                    // returns; this loop sends no end request, and the new loop sends its own
                    // start request.
                    if (bluetoothStateChanged) {
                        bluetoothStateChanged = false;
                        if (isAudioProcess()) {
                            WebrtcAudio.release();
                        }
                        startSendVoice(_url, isTalkListen, isHsCloudDev);
                        return;
                    }
                    // Blocking read of up to recordBufSize bytes; a result of zero or less sends
                    // nothing.
                    int numOfReadBytes = audioRecord.read(recordData, 0, recordBufSize);
                    if (numOfReadBytes > 0) {
                        if (isAudioProcess()) {
                            try {
                                WebrtcAudio.processInput(recordData);
                            } catch (IOException e) {
                                LogUtil.printStackTrace(e);
                            }
                        }
                        if (isHsCloudDev) {
                            if (hsRecordData == null) {
                                hsRecordData = new byte[HS_CLOUD_DEV_BUFFER_SIZE];
                            }
                            if (recordBuffer == null) {
                                recordBuffer = ByteBuffer.allocate(recordBufSize * 2);
                            }
                            recordBuffer.put(recordData, 0, numOfReadBytes);
                            // flip switches the buffer to draining; compact moves unsent bytes to
                            // the front and switches back to filling. Trace with recordBufSize
                            // 1280: the first read leaves 1280 bytes, two 480-byte frames go out
                            // and 320 are carried over; the next read makes 1600, three frames go
                            // out and 160 are carried. Exactly 480 remaining stays until more
                            // arrives, because the test is strictly greater.
                            recordBuffer.flip();
                            while (recordBuffer.remaining() > HS_CLOUD_DEV_BUFFER_SIZE) {
                                recordBuffer.get(hsRecordData, 0, hsRecordData.length);
                                sendVoiceData(hsRecordData);
                            }
                            recordBuffer.compact();
                        } else {
                            // A full read passes the shared array directly; a short read is
                            // trimmed to a copy, so only captured bytes are sent.
                            sendVoiceData(numOfReadBytes == recordData.length ? recordData : Arrays.copyOf(recordData, numOfReadBytes));
                        }
                    }
                }

                if (recordBuffer != null) {
                    // Position returns to 0 with the limit left at capacity, so the next session's
                    // first put overwrites any leftover partial frame.
                    recordBuffer.rewind();
                }

                if (isAudioProcess()) {
                    WebrtcAudio.release();
                }

                // Sent once the loop ends through stop or a session change, but not after the
                // Bluetooth restart, which returns earlier.
                if (!isTalkListen)
                    requestAudio(_url, true);
            }
        });
    }

    public void stopSendVoice() {
        QvBluetoothHelper.getInstance().setRecordStatus(false);
        // Clearing the flag ends the current loop at its next check; the recorder is stopped but
        // kept, so RecordInit can reuse it.
        recording = false;
        if (audioRecord != null && audioRecord.getState() != AudioTrack.STATE_UNINITIALIZED) {
            audioRecord.stop();
        }
    }

    public void stopTalking(String url) {
        final String _url = adapterUrlProtocol(url);
        // Cleared before queueing, so a running send loop exits and frees the executor for
        // stopTalk.
        recording = false;
        talkSingleExecutor.execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("talk stop");
                //1.对讲结束
                stopTalk(_url);
            }
        });

    }

    public void startListening(int channel) {
        audioTrackCreate();
        audioToggle(channel, true);
    }

    public void stopListening(int channel) {
        if (trackPlayer != null) {
            audioToggle(channel, false);
            // One AudioTrack serves every listen mode, so stopping it here halts playback for all
            // of them.
            trackPlayer.stop();
        }
    }

    public void startListeningForPlayBack(int channel) {
        audioTrackCreate();
        playbackAudioToggle(channel, true);
    }

    public void stopListeningForPlayBack(int channel) {
        if (trackPlayer != null) {
            playbackAudioToggle(channel, false);
            trackPlayer.stop();
        }
    }


    /**
     * Checked on the caller thread and again on the executor. The array is used when the task
     * runs, not when it is queued, so a caller must not refill it before then. processOutput sees
     * each frame before it is written.
     */
    private void writeAudioData(final byte[] data, final int offsetInBytes, final int sizeInBytes) {
        if (trackPlayer == null) {
            return;//已经停止播放音频
        }
        trackSingleExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (trackPlayer == null) return;//已经停止播放音频
                if (isAudioProcess()) {
                    WebrtcAudio.processOutput(data);
                }
                trackPlayer.write(data, offsetInBytes, sizeInBytes);
            }
        });
    }

    public int getTalkStatus(String url) {
        // Normalised the same way as in startTalking and stopTalking.
        return getTalkState(adapterUrlProtocol(url));
    }

    private native int sendVoiceDataEx(short[] data);

    private native int setVoiceDataFormat(int encFormat, int samplingRate, int pcmBitCount);

    private native int requestAudio(String url, boolean isEnd);

    private native int audioToggle(int ch, boolean isOn);

    private native int getTalkState(String url);

    private native int sendVoiceData(byte[] data);

    private native int startTalk(String url, String key);

    private native int stopTalk(String url);

    private native int playbackAudioToggle(int channel, boolean bMute);

    private native int switchAudioTrackCompat(long channel, boolean isOn);

    private native int sendVoiceDataCompat(byte[] data);

    private native int audioToggleEx(long ch, boolean isOn, boolean isAlternatingAdd);

    private native int playbackAudioToggleEx(long channel, boolean bMute);

    private boolean isAudioProcess() {
        // Read on each call, so a flag change applies at the next check.
        return SDKVariates.STATE_AUDIO_AECM || SDKVariates.STATE_AUDIO_AGC || SDKVariates.STATE_AUDIO_NS;
    }

    public void startListeningEx(long channel, boolean isAlternatingAdd) {
        audioTrackCreate();
        audioToggleEx(channel, true, isAlternatingAdd);
    }

    public void stopListeningEx(long channel, boolean isAlternatingAdd) {
        if (trackPlayer != null) {
            audioToggleEx(channel, false, isAlternatingAdd);
            trackPlayer.stop();
        }
    }

    public void startListeningForPlayBackEx(long channel) {
        audioTrackCreate();
        playbackAudioToggleEx(channel, true);
    }

    public void stopListeningForPlayBackEx(long channel) {
        if (trackPlayer != null) {
            playbackAudioToggleEx(channel, false);
            trackPlayer.stop();
        }
    }

    public void setCustomRecordBufferSize(int size) {
        // Takes effect only when RecordInit next builds a recorder; used unchanged in both normal
        // and compat mode.
        this.customBufferSize = size;
    }

    public void onBlueToothStateChange() {
        // Ignored unless recording, so a change seen while idle does not restart the next session.
        if (recording) {
            bluetoothStateChanged = true;
        }
    }

    /**
     * Compat path: buffer not doubled, no session counter, no URL or audio request, and sends go
     * through sendVoiceDataCompat with the whole recordData array.
     */
    public void startTalkCompat() {
        LogUtil.i("start talk compat");
        RecordInit(true);
        // 检查音频录制链接是否初始化成功
        if (audioRecord.getState() != AudioTrack.STATE_INITIALIZED) {
            return;
        }
        recording = true;//打开录音
        QvBluetoothHelper.getInstance().setRecordStatus(true);
        audioRecord.startRecording();
        talkSingleExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (isAudioProcess()) {
                    WebrtcAudio.initParam(SDKVariates.STATE_AUDIO_AECM, SDKVariates.STATE_AUDIO_AGC, SDKVariates.STATE_AUDIO_NS);
                    WebrtcAudio.init();
                }
                while (recording) {
                    // Unlike startSendVoice, a Bluetooth change ends this loop without queueing a
                    // replacement.
                    if (bluetoothStateChanged) {
                        bluetoothStateChanged = false;
                        if (isAudioProcess()) {
                            WebrtcAudio.release();
                        }
                        return;
                    }

                    int numOfReadBytes = audioRecord.read(recordData, 0, recordBufSize);
                    if (numOfReadBytes > 0) {
                        if (isAudioProcess()) {
                            try {
                                WebrtcAudio.processInput(recordData);
                            } catch (IOException e) {
                                LogUtil.printStackTrace(e);
                            }
                        }
                        sendVoiceDataCompat(recordData);
                    }
                }

                if (recordBuffer != null) {
                    recordBuffer.rewind();
                }

                if (isAudioProcess()) {
                    WebrtcAudio.release();
                }
            }
        });
    }

    public void stopTalkCompat() {
        // Clears recording, which ends the compat loop, and stops the recorder.
        stopSendVoice();
    }

    /**
     * Holds one listener; setting another replaces it, and null turns callbacks off.
     */
    private onVoiceData onVoiceDataListener;

    public void setOnVoiceDataListener(AudioPlayerManager.onVoiceData onVoiceDataListener) {
        this.onVoiceDataListener = onVoiceDataListener;
    }

    public void onVoiceDataCallBack(byte[] data) {
        // Runs on the calling thread; without a listener the data is dropped.
        if (onVoiceDataListener != null) {
            onVoiceDataListener.onData(data);
        }
    }

    public void startListeningCompat(long channelNo) {
        audioTrackCreate();
        switchAudioTrackCompat(channelNo, true);
    }

    public void stopListeningCompat(long channelNo) {
        if (trackPlayer != null) {
            switchAudioTrackCompat(channelNo, false);
            trackPlayer.stop();
        }
    }

    public interface onVoiceData {
        /**
         * 获取语音数据
         *
         * @param data 语音数据
         */
        void onData(byte[] data);
    }

    public void setVoiceFormat(int encFormat, int samplingRate, int channelType) {
        // channelType is passed in the position that the native method names pcmBitCount.
        setVoiceDataFormat(encFormat, samplingRate, channelType);
    }
}
