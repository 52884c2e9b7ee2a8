package i8h.com.i8hh;

/**
 * Constant codes shared by the audio classes in this package.
 */
public class CloudEyeAPI {
    // 返回结果成功
    public static final int CloudSdk_Result_Succ = 0X00000001;

    // 编解码格式
    public static final int UNKNOWN_CODEC = 0x00000000; // 未知
    public static final int HISI_H264 = 0x00000001; // HISI H264
    public static final int HISI_MJPEG = 0x00000002; // HISI MJPEG
    public static final int HISI_H264_ADVANCE = 0x00000003; // HISI H264 高级
    public static final int HISI_H264_HIGHT = 0x00000004; // HISI H264 高清
    public static final int HISI_H264_RTP = 0x00000008; // HISI H264 流媒体协议
    public static final int HISI_H264_RTP_PACK = 0x00000009; // HISI H264 rtp封包实时流

    public static final int HISI_H265_RTP = 0x00000010; // HISI H265 流媒体协议

    /**
     * Mutable and shared without synchronization: AudioPlayUtil2 writes it, and AudioRecordUtil2
     * reads it as its G711Encode mode.
     */
    public static int mG711Model = 2;
    //私有编码数据包
    public final static int PktError = 0;   // 错误帧
    /**
     * Packet type values are not assigned in listing order; 9 is P frames and 8 is audio.
     */
    public final static int PktIFrames = 1;   // I帧
    public final static int PktSysHeader = 14;   // 系统头
    public final static int PktPFrames = 9;   // P帧
    public final static int PktAudioFrames = 8;   // 音频帧
    public final static int PktDspStatus = 12;   // Dsp状态
    public final static int PktMotionDetection = 11;   //移动侦测
    public final static int PktBBPFrames = 10;   // BBP帧
    public final static int PktOrigImage = 13;   // 原始图像
    public final static int PktBPFrames = 15;   // BP帧
    public final static int PktSFrames = 16;   // S帧

    public final static int PktSubSysHeader = 17;   // 辅码流系统头
    public final static int PktSubIFrames = 18;   // 辅码流I帧
    public final static int PktSubPFrames = 19;   // 辅码流P帧
    public final static int PktSubBBPFrames = 20;   // 辅码流BBP帧

    public static final int CLOUDEYE_MAINSTREAM = 1;   //主码流
    public static final int CLOUDEYE_SUBSTREAM = 2;   //辅码流
    /**
     * These values equal the G711Decode mode numbers used for A-law (1) and µ-law (2), and they
     * match the code AudioPlayUtil reads at body offset 24.
     */
    public static final int CLOUDEYE_AUDIO_G711_A = 1;   // G711A格式
    public static final int CLOUDEYE_AUDIO_G711_U = 2;   // G711U格式
    public static final int CLOUDEYE_AUDIO_G726 = 3;   // G726格式

    public static final int CLOUDEYE_TRANREALVIDEODATA = 2;   // 实时视频数据
    /**
     * Talk data and real-time audio data share the value 3, so they cannot be told apart by value
     * or used as two cases of one switch.
     */
    public static final int CLOUDEYE_TRANTALKDATA = 3;   // 对讲数据
    public static final int CLOUDEYE_TRANREALAUDIODATA = 3;   // 实时音频数据
    public static final int CLOUDEYE_TRANHISTORYVIDEODATA = 4;   // 历史视频数据
    public static final int CLOUDEYE_TRANHISTROYAUDIODATA = 5;   // 历史音频数据

    public static final int CLOUDEYE_MAIN_IFRAME = 1;   // I帧
    public static final int CLOUDEYE_MAIN_PFRAME = 2;   // P帧
    public static final int CLOUDEYE_SUB_IFRAME = 3;   // 辅码流I帧
    public static final int CLOUDEYE_SUB_PFRAME = 4;   // 辅码流P帧
    public static final int CLOUDEYE_MAIN_AUDIOFRAME = 5;   // 主码流音频帧
    public static final int CLOUDEYE_SUB_AUDIOFRAME = 6;   // 辅码流音频帧
    public static final int CLOUDEYE_MAIN_SMART_IFRAME = 7;   // 主码流智能I帧
    public static final int CLOUDEYE_MAIN_SMART_PFRAME = 8;   // 主码流智能P帧
    public static final int CLOUDEYE_SUB_SMART_IFRAME = 10;   // 辅码流智能I帧
    public static final int CLOUDEYE_SUB_SMART_PFRAME = 11;   // 辅码流智能P帧
    public static final int CLOUDEYE_MAIN_SMART_LPRFRAME = 9;   // 主码流智能LPR帧
    public static final int CLOUDEYE_SUB_SMART_LPRFRAME = 12;   // 辅码流智能LPR帧

    public static final int CLOUDEYE_ZERO_IFRAME = 13;   // 零通道主码流I帧
    public static final int CLOUDEYE_ZERO_PFRAME = 14;   // 零通道主码流P帧

    /**
     * Distinct from CLOUDEYE_MAIN_IFRAME (1) and CLOUDEYE_SUB_IFRAME (3) despite having the same
     * meaning.
     */
    public static final int CLOUDEYE_MAIN_VIFRAME = 17;   // 主码流I帧
    public static final int CLOUDEYE_SUB_VIFRAME = 19;   // 辅码流I帧

}
