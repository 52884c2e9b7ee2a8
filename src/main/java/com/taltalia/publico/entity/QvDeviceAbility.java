/*
 * Holds a device's capability flags, decoded from a Base64 string whose payload is two header
 * bytes (a command and a length) followed by up to 11 flag bytes. Those 88 bits each mark one
 * feature, addressed by the TYPE_ numbers. setData decodes the string and fills the fields.
 * getSupportStatus and setSupportStatus read and change single bits. After any change, updateData
 * must run to re-encode the header and all 11 bytes into the string getData returns. The remaining
 * helpers combine bits into answers: a cloud storage mode from two bits of byte 6, data-rate
 * support from two flags, and HTTPS from the inverse of the HTTP flag.
 */
package com.taltalia.publico.entity;

import android.text.TextUtils;

import com.taltalia.publico.utils.Base64;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.qvweb.publico.utils.DataUtil;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 设备能力集类型：设备是否支持该功能
 */
public class QvDeviceAbility implements Serializable {

    /**
     * Second decoded byte, kept as received; updateData writes it back unchanged rather than
     * recomputing it from the size of result.
     */
    public byte    length;
    /**
     * Flag store of fixed size 11, giving 88 bits, so TYPE_ values 0 to 87 fit. Each decode
     * overwrites its bytes in place, and any byte a shorter payload does not reach keeps its
     * earlier value, which is zero on a fresh object.
     */
    public byte [] result = new byte [11];
    private String data;      //base64 后加字节长度等数据
    private String uid;
    /**
     * First decoded byte, written back as the first byte when updateData re-encodes.
     */
    private byte   command;

    /**
     * With an empty or null string nothing is decoded and even uid stays null, leaving every flag
     * false. uid is assigned before setData so it is already set when initData runs.
     */
    public QvDeviceAbility(String uid, String base64) {
        if (TextUtils.isEmpty(base64)) return;
        this.uid = uid;
        setData(base64);
    }

    /**
     * Needs more than 4 bytes; shorter or null input is logged and leaves every field as it was.
     * Bytes from index 2 on are copied into result one by one, and the loop stops once result is
     * full. A 20-byte payload fills all 11 flag bytes and drops the last 7, while a 6-byte payload
     * fills only result[0] to result[3].
     */
    private void initData(String uid, byte[] result) {
        if (result == null || result.length <= 4) {
            LogUtil.e("format error");
            return;
        }
        try {
            command = result [0];
            length = result [1];
            for (int i = 0; i < result.length - 2; i++) {
                if (i >= this.result.length) {
                    return;
                }
                this.result [i] = result [2 + i];
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    //设备能力集类型：设备是否支持该功能
    public static final int TYPE_VIDEO_IN                       = 0;  //视频输入
    public static final int TYPE_AUDIO_OUT                      = 1;  //语音输出
    public static final int TYPE_AUDIO_IN                       = 2;  //语音输入
    public static final int TYPE_PTZ                            = 3;  //PTZ控制
    public static final int TYPE_CLOUD_STORGE                   = 4;  //如果支持云存储，是否支持单次缓存不足一小时的录像内容（挪到云存储字段中用）
    public static final int TYPE_TF_CARD                        = 5;  //是否支持TF卡
    public static final int TYPE_WIFI                           = 6;  //是否支持无线
    public static final int TYPE_LAN                            = 7;  //是否支持有线
    public static final int TYPE_MOTION                         = 8;  //是否支持移动侦测
    public static final int TYPE_PICTURE                        = 9;  //　是否支持抓拍
    public static final int TYPE_RECORD                         = 10; //是否支持设备录像
    public static final int TYPE_AUTH_CODE_LENGTH               = 11; //定制约定码长度16位：小于162位：大于16
    public static final int TYPE_SHARE_PERMISSION               = 12; //设备分享时，分享权限约定，如果支持仅预览及预览回放权限设置，置为True
    public static final int TYPE_RECORD_SCHEDULE                = 13; //实例为TRUE时，支持按计划录像
    public static final int TYPE_MOTION_SENSITIVITY             = 14; //是否支持移动侦侧灵敏度设置，置为TRUE
    public static final int TYPE_SUMMER_TIME                    = 15; //若设备支持夏令时提前时间，则置为TRUE；若设备支持夏令时时间设置，则置为TRUE；若均支持，则只能为一个字段置TRUE
    public static final int TYPE_UNLOCK                         = 16; //之前有预留了两个字段(USHORT8：支持开锁，USHORT9：支持开锁长按)；改成一个字段，用于（单击开锁、长按开锁、设置锁的使能等）；由于存在经销商机型，原生无开锁功能，未灌双向通话能力集，该开锁能力集失效（开锁能力集TYPE记为16））。
    public static final int TYPE_FPS_MODIFY                     = 17; //4HD设备支持修改DDNS或 IP方向时，置为TRUE
    public static final int TYPE_HANG_UP                        = 18; //若实例为TRUE支持挂断
    public static final int TYPE_MULTI_CHANNEL                  = 19; //若为多通道设备，或者通道数超过16通道置为TRUE
    public static final int TYPE_TWO_WAY_TALK                   = 20; //若支持双向语音，置为TRUE
    public static final int TYPE_CALL                           = 21; //发送呼叫/接受呼叫是否支持,支持设为TRUE(无法接听:490)
    public static final int TYPE_STATIC_IP_CONFIG               = 22; //是否支持静态的IP配置, 支持设为TRUE（USHORT3是静态的IP配置,true表示可以配置IP）
    public static final int TYPE_DIRECT_CONNECT                 = 23; //设备是否支持直连，支持置为TRUE
    public static final int TYPE_ENCRYPY_SHA256                 = 24; //上层向设备发起验证请求时，协议密码需加密，采用sha256加密方式置为1，采用之前的加密方式置为0；不支持置为全F:FF;
    public static final int TYPE_VIDEO_ROTATE                   = 25; //是否支持视频旋转，反转；如果支持置为TRUE，收到后，APP需在预览页，视频上方提供旋转、左右翻转、上下翻转功能按钮
    public static final int TYPE_FISH_EYE                       = 26; //是否支持视频鱼眼输入，支持置为TRUE，否则置为FALSE
    public static final int TYPE_NO_LOGIN_SHARE                 = 27; //是否支持无需登录的分享码分享视频，支持置为TRUE
    public static final int TYPE_MOVE_DETECTION                 = 28; //是否支持人体移动侦测
    public static final int TYPE_PRESET                         = 29; //是否支持预置位
    public static final int TYPE_CRY_DETECTION                  = 30; //是否支持婴儿啼哭
    public static final int TYPE_HUMAN_DETECTION                = 31; //是否支持人体侦测
    public static final int TYPE_FACE_COMPARE                   = 32; //是否支持人脸对比
    public static final int TYPE_SMART_LIGHT                    = 33; //是否支持智能灯互动
    public static final int TYPE_ZONE_ALARM                     = 34; //是否支持区域报警
    public static final int TYPE_HUMAN_TRACE                    = 35; //是否支持ptz跟随
    public static final int TYPE_LED_LIGHT                      = 36; //是否支持指示灯控制
    public static final int TYPE_ZERO_CHANNEL                   = 37; //是否支持零通道
    public static final int TYPE_ALARM_IN                       = 38; //是否支持报警输入
    public static final int TYPE_ALARM_OUT                      = 39; //是否支持报警输出
    public static final int TYPE_SINGLE_STREAM_RECORD           = 40; //是否支持单流录像
    public static final int TYPE_PLAYBACK_SPEED                 = 41; //是否支持回放倍数
    public static final int TYPE_PLAYBACK_SKIP                  = 42; //是否支持回放跳转
    public static final int TYPE_PLAYBACKWARD                   = 43; //是否支持回放倒放
    public static final int TYPE_REQUEST_AGC                    = 44; //是否支持请求AGC (SUSHORT7是:支持请求AGC)
    public static final int TYPE_WIFI_INFO                      = 45; //是否支持获取WIFI信息（SUSHORT6是:获取WIFI信息）
    public static final int TYPE_INDOOR_TALK                    = 46; //是否支持可视对讲
    public static final int TYPE_ATTACHMENT                     = 47; //是否支持附件上传/下载
    public static final int TYPE_TAMPER_ALARM                   = 48; //是否支持防拆报警
    /**
     * No constant exists here for 49, 50, 53 to 55 or 59; those bits can still be read or set by
     * passing the number directly.
     */
    public static final int TYPE_CLOUD_STORAGE_EVENT            = 51; //是否支持专业版事件录像
    public static final int TYPE_CLOUD_STORAGE_CONTINUOUS_RECORDING = 52; //是否支持专业版连续录像
    public static final int TYPE_ALEXA                          = 56; //是否支持Alexa
    public static final int TYPE_KVS_WEB_RTC                    = 57;
    public static final int TYPE_QV_WEB_RTC                     = 58;
    public static final int TYPE_GOOGLE_HOME                    = 60;
    public static final int TYPE_KVS_HLS                        = 61;
    public static final int TYPE_QV_HLS                         = 62; //是否支持根据URL下载私有协议视频
    public static final int TYPE_LOCAL_SDK                      = 63;
    public static final int TYPE_SUPPORT_BATTERY                = 64; //是否支持电池电量
    public static final int TYPE_SUPPORT_PIR                    = 65; //是否支持pir信号参数
    public static final int TYPE_SUPPORT_QR_CODE_UNLOCK         = 66; //是否支持二维码开锁
    public static final int TYPE_INFRARED_LIGHT                 = 67; //是否支持红外灯
    public static final int TYPE_SUPPORT_DATA_RATE              = 68; //支持码率参数，置为TRUE；如果能力集中“修改IP参数”和“修改码率参数”均TRUE或者均FALSE的情况下，消息
    public static final int TYPE_CGI_ENCRYPT_AES                = 69; //cgi 指令固件进行AES加密后再进行传输
    public static final int TYPE_ALEXA_SUB_STREAM               = 70; //设备是否支持alexa子码流播放，支持置为TRUE，不支持置为FALSE；
    public static final int TYPE_ONLY_ALARM_RECORD              = 71; //APP回放录像时，是否支持仅请求报警录像，支持置为TRUE(包括前端回放和透传云录制回放)
    public static final int TYPE_HTTP_ENABLE                    = 72; //http，置FALSE，也会监听http端口，所以需要对应json 0x60 消息中去掉http 端口
    public static final int TYPE_COORDINATE                     = 73; //分配通道时，设置设备通道显示位置的字段64，如果设置成功了，1，分配通道成功后APP需主动请求一次，获取设备能力集
    public static final int TYPE_GUARD                          = 74; //预置位录像
    public static final int TYPE_HORIZONTAL_PTZ                 = 75; //支持横向转动
    public static final int TYPE_SUPPORT_CALL_HOLD              = 76; //若支持call hold属性，置为1，0表示不支持
    public static final int TYPE_SUPPORT_MODIFY_ATTACHMENT_NAME = 77; //是否支持修改附件名称：支持修改附件名称，置为True：否则置为False
    public static final int TYPE_NOT_SUPPORT_SYNC_TIME          = 78; //是否支持同步手机时间：支持，置为True：否则置为False
    public static final int TYPE_SUPPORT_ALERT_MODE             = 79; //是否支持布防模式设置
    public static final int TYPE_NOT_SUPPORT_AF                 = 80; //是否支持自动聚焦，置为True ，不支持置为False
    public static final int TYPE_SUPPORT_NEW_ALARM_SETTING      = 81; //是否支持新布防设置，支持见TYPE_SUPPORT_ALERT_MODE，置为True ，不支持置为False
    public static final int TYPE_SOUND_MESSAGE                  = 82; //是否支持声音留言
    public static final int TYPE_RECORD_DOWNLOAD                = 83;
    /**
     * 84 is the highest constant and lands in result[10] bit 4, inside the last byte of the array.
     */
    public static final int TYPE_PREVIEW_NEW_SHAKE              = 84;

    /**
     * Prints each of the 11 flag bytes as the bit array DataUtil.getBooleanArray gives, labelled 1
     * to 11 rather than by array index.
     */
    public void showInfo() {
        LogUtil.i("Ability: " + uid + " "
                + "1: " + Arrays.toString(DataUtil.getBooleanArray(result [0])) + " "
                + "2: " + Arrays.toString(DataUtil.getBooleanArray(result [1])) + " "
                + "3: " + Arrays.toString(DataUtil.getBooleanArray(result [2])) + " "
                + "4: " + Arrays.toString(DataUtil.getBooleanArray(result [3])) + " "
                + "5: " + Arrays.toString(DataUtil.getBooleanArray(result [4])) + " "
                + "6: " + Arrays.toString(DataUtil.getBooleanArray(result [5])) + " "
                + "7: " + Arrays.toString(DataUtil.getBooleanArray(result [6])) + " "
                + "8: " + Arrays.toString(DataUtil.getBooleanArray(result [7])) + " "
                + "9: " + Arrays.toString(DataUtil.getBooleanArray(result [8])) + " "
                + "10: " + Arrays.toString(DataUtil.getBooleanArray(result [9])) + " "
                + "11: " + Arrays.toString(DataUtil.getBooleanArray(result [10])));
    }


    /**
     * The byte index is type / 8 and the bit index type % 8, so TYPE_TWO_WAY_TALK (20) reads
     * result[2], bit 4. Which physical bit number 4 is depends on DataUtil.getByteState. A type of
     * 88 or more indexes past the 11 bytes, and nothing here catches that exception.
     */
    public boolean getSupportStatus(int type) {
        int statusIndex = type / 8;
        int bitIndex    = type % 8;
        return DataUtil.getByteState(result [statusIndex], bitIndex);
    }

    /**
     * Uses the same byte and bit split as getSupportStatus, but an out-of-range type is caught and
     * logged, leaving result unchanged. Only result changes, so getData keeps returning the old
     * string until updateData runs.
     */
    public void setSupportStatus(int type, boolean status) {
        int statusIndex = type / 8;
        int bitIndex    = type % 8;
        try {
            result [statusIndex] = DataUtil.setByteState(result [statusIndex], bitIndex, status);
        } catch (Exception ex) {
            LogUtil.e(ex.toString());
        }
    }

    /**
     * Rebuilds the payload as 13 bytes: command, length, then all 11 flag bytes, Base64-encoded
     * into data. Because the whole array is written, a payload that arrived shorter comes back
     * padded to 11 flag bytes.
     */
    public void updateData() {
        byte[] bytes = new byte[result.length + 2];
        bytes [0] = command;
        bytes [1] = length;
        System.arraycopy(result, 0, bytes, 2, result.length);
        this.data = Base64.encode(bytes);
    }

    /**
     * Only exactly 1 counts as set; any other value, including other non-zero ones, gives false.
     */
    private boolean isEnable(byte enable) {
        return enable == (byte) 0x01;
    }

    //检测设备的云存储模式 0无 1按次云存储 2包月云存储 3支持按次和包月
    public int getCloudStorageId() {
        // Treats entries 1 and 2 of the bit array of flag byte 6 as two switches. Entry 1 set and
        // entry 2 clear gives 1, entry 2 alone gives 2, and both set give 3.
        byte[] result = DataUtil.getBooleanArray(this.result[6]);
        if (!isEnable(result[1]) && !isEnable(result[2])) {
            return 0;
        } else if (isEnable (result[1]) && !isEnable(result[2])) {
            return 1;
        } else if (!isEnable(result[1]) && isEnable(result[2])) {
            return 2;
        } else if (isEnable(result[1]) && isEnable(result[2])) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * The string is stored before decoding, so data holds it even when Base64.decode throws. In
     * that case initData receives null, logs the format error and leaves the earlier flags in
     * place.
     */
    public void setData(String data) {
        this.data = data;
        byte[] dataByte = null;
        try {
            dataByte = Base64.decode(data);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        initData(uid, dataByte);
    }

    public String getData() {
        return data;
    }

    /**
     * 是否支持设置回传码率
     */

    public boolean isSupportDataRate() {
        // True when TYPE_FPS_MODIFY (17, result[2] bit 1) and TYPE_SUPPORT_DATA_RATE (68,
        // result[8] bit 4) hold the same value, whether both set or both clear. One set and the
        // other clear gives false.
        return getSupportStatus(TYPE_FPS_MODIFY) == getSupportStatus(TYPE_SUPPORT_DATA_RATE);
    }

    /**
     * 是否支持云存储
     */
    public boolean isSupportCloudStorage() {
        // Any of the modes 1 to 3 from getCloudStorageId counts as support.
        return getCloudStorageId() != 0;
    }

    /**
     * 是否是开启穿透后，http 是启用的
     * @return true 支持启用https
     */
    public boolean isOpenHttpsEnable() {
        // Inverts TYPE_HTTP_ENABLE (72, result[9] bit 0), so a clear bit yields true.
        return !getSupportStatus(TYPE_HTTP_ENABLE);
    }
}
