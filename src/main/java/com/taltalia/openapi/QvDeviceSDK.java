/*
 * Exposes a singleton facade that takes a device uid, resolves it to a connected QvDevice, and
 * then runs one device operation on it. The operation goes to QvDeviceApi or, for devices
 * reporting isLtDevice, to the compat manager. Nearly every public operation goes through
 * checkDevice and then checkPort, which on an io thread chooses a LAN address or a loopback P2P
 * port and, for CGI access on HS devices, probes the HTTP scheme and the CGI encryption type
 * before handing the device to a CheckCallBack. Results pass through checkRet or checkCgiRet,
 * which turn chosen error codes into a reconnect-and-retry bounded by a retry count; the overloads
 * that take no count use one. Firmware upgrade and storage formatting send a command and then poll
 * progress once a second on an io thread. They report to a QvProgressCallBack on the main thread
 * and restart polling after errors until 30 seconds pass without progress.
 */
package com.taltalia.openapi;

import android.os.SystemClock;
import android.text.TextUtils;

import com.taltalia.core.QvDeviceCgiCtrlCore;
import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.openapi.impl.QvDeviceApi;
import com.taltalia.publico.QvResetInfo;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.QvProgressCallBack;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceAbility;
import com.taltalia.publico.entity.QvDeviceCache;
import com.taltalia.publico.entity.QvDeviceOnlineStatus;
import com.taltalia.publico.entity.QvNetworkConfigInfo;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.publico.entity.QvPTZPresetInfo;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.entity.QvSetWifiRetInfo;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.NetworkPortUtil;
import com.taltalia.publico.utils.QvEncrypt;
import com.taltalia.publico.utils.QvTimeZone;
import com.taltalia.publico.utils.VoiceConfigUtil;
import com.taltalia.qvnet.device.QvDeviceCtrlCoreHelper;
import com.taltalia.qvnet.device.QvOnlineDeviceHelper;
import com.taltalia.qvnet.device.entity.QvAlarmEvent;
import com.taltalia.qvnet.device.entity.QvAlarmOut;
import com.taltalia.qvnet.device.entity.QvSystemInfo;
import com.taltalia.qvplayer.publico.entity.QvDateTime;
import com.taltalia.qvplayer.publico.entity.QvMediaFile;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;
import com.taltalia.qvweb.device.DeviceRequestHelp;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.bean.respond.SystemAbilityInfoResp;
import com.taltalia.qvweb.device.entity.QvDeviceAbilityInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAllInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfoResp;
import com.taltalia.qvweb.device.entity.QvDeviceFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceHardwareInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLatestVersionInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLightInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceModifyRoomLightName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyRoomName;
import com.taltalia.qvweb.device.entity.QvDeviceModifySmartSwitchName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyUnlockQrCodeName;
import com.taltalia.qvweb.device.entity.QvDevicePIRConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartLightInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchControl;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTimeTitleInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUpgradeStatusInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVideoProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVolumeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceWifiInfo;
import com.taltalia.qvweb.device.entity.QvSmartLightInfo;
import com.taltalia.qvweb.publico.utils.QvCacheSpUtil;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;
import com.taltalia.qvweb.publico.utils.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class QvDeviceSDK extends QvBaseSDK {

    /**
     * Named infrared light mode values. setInfraredLight passes its status argument to the device
     * api unchanged, so these are the raw values sent.
     */
    public static final int INFRARED_LIGHT_MODE_ON = 0;
    public static final int INFRARED_LIGHT_MODE_OFF = 1;
    public static final int INFRARED_LIGHT_MODE_AUTO = 2;
    /**
     * The private constructor together with SingletonHolder keeps getInstance as the only way to
     * obtain an instance.
     */
    private QvDeviceSDK(){}
    /**
     * Named smart light mode values. setSmartLightMode forwards its mode argument to the device
     * api without mapping it.
     */
    public static final int SMART_MODE_ADD = 1;
    public static final int SMART_MODE_DELETE = 2;

    /**
     * True from configWifiByVoiceStart until configWifiByVoiceStop. A new start first stops a
     * broadcast that is still marked as playing, so two broadcasts never overlap through this
     * class.
     */
    private boolean isPlayVoice;
    /**
     * Backend for every request that does not take the compat-manager branch. It is assigned by
     * the instance initializer below, so it is set before any public method can run.
     */
    private QvDeviceInterface api;
    /**
     * Unbounded cached pool used only by preConnect. It moves the blocking port lookup off the
     * caller's thread.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();

    /**
     * The holder idiom creates the instance when getInstance first touches this nested class. JVM
     * class initialisation guarantees that exactly one instance exists, without explicit locking.
     */
    private static class SingletonHolder {
        private static final QvDeviceSDK instance = new QvDeviceSDK();
    }

    public static QvDeviceSDK getInstance() {
        return QvDeviceSDK.SingletonHolder.instance;
    }

    {
        // Instance initializer. It runs as part of the private constructor, so api is never null
        // when a public method is reached.
        api = QvDeviceApi.getInstance();
    }

    /**
     * Simplified variant that reduces the full QvResult to its code. The protocol defaults to 1
     * through the overload below, which selects the device-api path, not the compat manager.
     */
    public void configWifiByAp(String ssid, String uid, String wifiPassword, String devicePassword, final SimpleLoadListener listener) {
        configWifiByApEx(ssid, uid, wifiPassword, devicePassword, new LoadListener<QvSetWifiRetInfo>() {
            @Override
            public void onResult(QvResult<QvSetWifiRetInfo> result) {
                listener.onResult(result.getCode());
            }
        });
    }

    /**
     * Fixes protocol at 1. Any value other than 3 routes through api.configWifiByAp.
     */
    public void configWifiByApEx(String ssid, String uid, String wifiPassword, String devicePassword, final LoadListener<QvSetWifiRetInfo> listener) {
        configWifiByApEx(ssid, uid, wifiPassword, devicePassword, 1, listener);
    }

    /**
     * 設置設備壹体式网络
     * @param protocol 3: 由兼容管理器配置; 其他: 由设备接口配置
     */
    public void configWifiByApEx(String ssid, String uid, String wifiPassword, String devicePassword, int protocol, final LoadListener<QvSetWifiRetInfo> listener) {
        // Protocol 3 hands the whole job to the compat manager, which does no LAN search reset.
        // Every other value uses the device api, with resets on both sides.
        if (protocol == 3) {
            SDKVariates.getCompatManager2().configWifiByApEx(ssid, uid, wifiPassword, devicePassword, listener);
        } else {
            // The LAN search state is reset before sending the credentials and again when the
            // result arrives. The device may change networks during the call, so LAN information
            // gathered before it would be stale.
            QvOnlineDeviceHelper.getInstance().lanSearchReset();
            api.configWifiByAp(ssid, uid, wifiPassword, devicePassword, new LoadListener<QvSetWifiRetInfo>() {
                @Override
                public void onResult(QvResult<QvSetWifiRetInfo> result) {
                    QvOnlineDeviceHelper.getInstance().lanSearchReset();
                    listener.onResult(result);
                }
            });
        }
    }

    /**
     * 音频配置设备wifi
     */
    public int configWifiByVoiceStart(String uid, String data, String suffic) {
        // A broadcast still marked as playing is stopped first, so the new one replaces it instead
        // of overlapping.
        if(isPlayVoice){
            configWifiByVoiceStop();
        }
        isPlayVoice = true;
        // Rejects empty data and any uid shorter than five characters with -10004, before anything
        // is played. The length check guarantees that the four-character suffix taken below
        // exists.
        if(TextUtils.isEmpty(data) || uid == null || uid.length() < 5){
            return -10004;
        }
        // The port for this uid is reset before the broadcast, so a later checkDevice looks the
        // port up again instead of reusing an old value.
        NetworkPortUtil.resetPort(uid);
        // The audio tag is the uid's last four characters followed by suffic. For uid
        // "XYZ0123456", substring(6) gives "3456", and the string played alongside data is "3456"
        // + suffic.
        String yuy = uid.substring(uid.length()-4);
        VoiceConfigUtil.Play(data, yuy+suffic);
        return 0;
    }

    /**
     * 音频配置设备wifi停止
     */
    public void configWifiByVoiceStop() {
        // Clears the flag before stopping, so configWifiByVoiceStart sees no active broadcast
        // afterwards.
        isPlayVoice = false;
        VoiceConfigUtil.Stop();
    }

    /**
     * No uid is involved, so this skips checkDevice and port resolution and calls the api
     * directly.
     */
    public void scanDevices(LoadListener<List<QvDevice>> listener) {
        api.scanDevices(listener);
    }

    /**
     * 设置视频开关状态
     */
    public void setVideoSwitchState(final String uid, final int state, final SimpleLoadListener listener) {
        // Standard wrapper shape used by most operations below. checkDevice resolves the uid and
        // port, the api call runs inside onCheck, and checkRet intercepts a -10011 result to
        // reconnect once before the listener sees any result.
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.setVideoSwitchState(device, state, checkRet(listener, callBack));
            }
        });
    }

    /**
     * 设置屏幕翻转
     */
    public void setScreenFlipState(final String uid, final int state,
                                   final int angle, final SimpleLoadListener listener) {
        // Overload that also passes a rotation angle. It otherwise follows the same resolve, call
        // and retry path as the two-argument version.
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.setScreenFlipState(device, state, angle, checkRet(listener, callBack));
            }
        });
    }

    /**
     * 设置屏幕翻转
     */
    public void setScreenFlipState(final String uid, final int state, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.setScreenFlipState(device, state, checkRet(listener, callBack));
            }
        });
    }

    /**
     * Sends the caller's time zone string unchanged. A -10011 result triggers one retry through
     * checkRet.
     */
    public void setTimeZone(final String uid, final String timeZone, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.setTimeZone(device, timeZone, checkRet(listener, callBack));
            }
        });
    }

    public void timeSync(final String uid, final boolean isOnlineMode, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(final QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                // Lt devices use the compat manager's own time sync, which ignores isOnlineMode
                // and has no retry wrapper.
                if (device.isLtDevice()) {
                    SDKVariates.getCompatManager2().timeSync(device, listener);
                } else {
                    // Online mode pushes the phone's current zone. Offline mode pushes an explicit
                    // date and time instead.
                    if (isOnlineMode) {
                        // When the device's ability reports status 15, the extended zone string is
                        // sent and summer time is set as a second request. Otherwise a single
                        // request with the plain zone string is made.
                        QvDeviceAbility ability = QvOpenSDK.getInstance().getDeviceAbility(device);
                        if(ability != null && ability.getSupportStatus(15)){
                            api.setTimeZone(device, QvTimeZone.getCurrentTimeZoneEx(), new SimpleLoadListener() {
                                @Override
                                public void onResult(int code) {
                                    // Summer time is only sent after the zone succeeds. A failing
                                    // zone request ends the sequence with its own code, and the
                                    // listener is called once in either case.
                                    if(code != 0){
                                        listener.onResult(code);
                                    }else{
                                        api.setSummerTime(device, QvTimeZone.isCurrentDayLight(), listener);
                                    }
                                }
                            });
                        }else {
                            api.setTimeZone(device, QvTimeZone.getCurrentTimeZone(), listener);
                        }
                    } else {
                        // Offline mode sends an empty zone together with the phone clock, captured
                        // at this moment and rendered as XML, so the device adopts the phone time
                        // directly.
                        QvDateTime dateTime = new QvDateTime(System.currentTimeMillis());
                        api.setTimeZone(device, "", dateTime.parseXml(), listener);
                    }
                }
            }
        });
    }

    public void setMotionDetection(final String uid, final boolean isOpen, final int sensitivity, final SimpleLoadListener listener) {
        // The boolean and sensitivity are wrapped in a QvAlarmConfig whose two other fields are
        // null, and then handled like the config-based overload.
        setMotionDetection(uid, new QvAlarmConfig(isOpen, sensitivity, null, null), listener);
    }

    /**
     * Takes a full QvAlarmConfig and forwards it to the device api as given.
     */
    public void setMotionDetection(final String uid, final QvAlarmConfig config, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.setMotionDetection(device, config, checkRet(listener, callBack));
            }
        });
    }

    /**
     * Summer time on its own; timeSync may also set it as part of its online sequence.
     */
    public void setSummerTime(final String uid, final boolean isOpen, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.setSummerTime(device, isOpen, checkRet(listener, callBack));
            }
        });
    }

    public void getDeviceAllInfo(final String uid, final LoadListener<QvDeviceAllInfo> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(final QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                // Lt devices read info through the compat manager with its second argument false.
                // That path is not wrapped by checkRet, so it is never retried.
                if (device.isLtDevice()) {
                    SDKVariates.getCompatManager2().getDeviceInfo(device, false, listener);
                } else {
                    api.getDeviceAllInfo(device, checkRet(new LoadListener<QvDeviceAllInfo>() {
                        @Override
                        public void onResult(QvResult<QvDeviceAllInfo> result) {
                            // Ability handling only happens on success. A failed result skips to
                            // the single listener call at the end.
                            if(result.retSuccess()){
                                // Builds the ability from the returned string first. The cache is
                                // only consulted when that string is empty.
                                QvDeviceAbility ability = new QvDeviceAbility(uid, result.getResult().getDevAbility());
                                // When the response carries no ability text, the cached ability
                                // for this uid is used instead, and the device's transparent base
                                // data is left unchanged.
                                if(TextUtils.isEmpty(result.getResult().getDevAbility())){
                                    LogUtil.i("device ability is null");
                                    QvDeviceCache cache = QvVariates.getDeviceCache(uid);
                                    if(cache == null){
                                        LogUtil.i("device cache ability is also null");
                                        // Without either source there is no ability to inspect, so
                                        // the result is reported here and the method returns
                                        // before the final listener call. The listener is
                                        // therefore never called twice.
                                        listener.onResult(result);
                                        return;
                                    }
                                    ability = new QvDeviceAbility(uid, cache.getAbilityInfo());
                                }else{
                                    // Only a non-empty ability string from the device is stored on
                                    // the QvDevice. Cached abilities are used for the check below
                                    // but are not written back.
                                    device.setTransparentBasedata(result.getResult().getDevAbility());
                                }
                                // Ability status 26 starts a second request whose successful
                                // result is stored in QvCacheSpUtil for this uid. The listener
                                // below does not wait for it, and a failure of that request is not
                                // reported.
                                if (ability.getSupportStatus(26)){
                                    LogUtil.i("support fish eye");
                                    api.getFishEyeDeviceOsdInfo(device, new LoadListener<List<QvDeviceTimeTitleInfo>>() {
                                        @Override
                                        public void onResult(QvResult<List<QvDeviceTimeTitleInfo>> result) {
                                            if(result.retSuccess()){
                                                LogUtil.i("query device Time Title Info success");
                                                QvCacheSpUtil.getInstance().setFishEyeOsd(uid, result.getResult());
                                            }
                                        }
                                    });
                                }
                            }
                            // Reached on every path except the early return above. Callers receive
                            // the original result whether or not the extra OSD request was
                            // started.
                            listener.onResult(result);
                        }
                    }, callBack));
                }
            }
        });
    }

    public void getAlarmProgram(final String uid, final LoadListener<List<QvDeviceAlarmProgramInfo>> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.getAlarmProgram(device, checkRet(listener, callBack));
            }
        });
    }

    public void setAlarmProgram(final String uid, final List<QvDeviceAlarmProgramInfo> list, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.setAlarmProgram(device, list, checkRet(listener, callBack));
            }
        });
    }

    public void setCryingDetection(final String uid, final boolean isOpen, final int level, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.setCryingDetection(device, isOpen, level, checkRet(listener, callBack));
            }
        });
    }

    public void getRecord(final String uid, final QvSearchParam param, final LoadListener<QvSearchMedia> listener) {
        // Passing null for isStreamPort lets the uid's stored protocol decide: protocol 1 uses the
        // stream port, anything else the CGI port.
        checkDevice(uid, null, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.getRecord(device, param, checkRet(listener, callBack));
            }
        });
    }

    public void getAlarmRecord(final String uid, final QvSearchParam param, final LoadListener<QvSearchMedia> listener) {
        // Same null-protocol resolution as getRecord, so alarm records use the same port kind as
        // normal records for this uid.
        checkDevice(uid, null, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.getAlarmRecord(device, param, checkRet(listener, callBack));
            }
        });
    }

    public void getDeviceTimeTitle(final String uid, final LoadListener<List<QvDeviceTimeTitleInfo>> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.getDeviceTimeTitle(device, checkRet(listener, callBack));
            }
        });
    }

    /**
     * infoList is not declared final but is never reassigned, which lets the anonymous class
     * capture it.
     */
    public void setVideoProgram(final String uid, final int type, List<QvDeviceVideoProgramInfo> infoList, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.setVideoProgram(device, type, infoList, checkRet(listener, callBack));
            }
        });
    }

    public void formatDeviceStorage(final String uid, final int storageIndex, final QvProgressCallBack callBack) {
        // The resolve listener only forwards failures. On success, progress and completion come
        // from the polling that starts after the format command.
        checkDevice(uid, new LoadListener<QvDevice>() {
            @Override
            public void onResult(QvResult<QvDevice> result) {
                if (result.getCode() != 0) {
                    callBack.onFail(result.getCode());
                }
            }
        }, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack retryCallBack) {
                // checkRet may retry the format command once on -10011. Only a final code of zero
                // starts progress polling.
                api.formatDeviceStorage(device, storageIndex, checkRet(new SimpleLoadListener() {
                    @Override
                    public void onResult(int code) {
                        if (code == 0) {
                            // The current time becomes the start of the 30-second no-progress
                            // window used by getFormatProgress.
                            getFormatProgress(uid, storageIndex, System.currentTimeMillis(), callBack);
                        } else {
                            callBack.onFail(code);
                        }
                    }
                }, retryCallBack));
            }
        });
    }

    public void preConnect(final String uid){
        // Runs the port lookup on the executor with isP2p false and discards the returned port.
        // The call only has an effect through whatever NetworkPortUtil does internally.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("preConnect:"+uid);
                NetworkPortUtil.getDevicePort(uid, false);
            }
        });
    }

    /**
     * Polls storage format progress. Each call resolves the device again, so a restart after an
     * error may pick up a new port. startTime carries the time of the last progress across
     * restarts, which keeps the 30-second limit from being reset by a retry.
     */
    private void getFormatProgress(final String uid, final int storageIndex, final long startTime, final QvProgressCallBack callBack) {
        LogUtil.i("getFormatProgress: " + uid + " " + storageIndex);
        checkDevice(uid, new SimpleLoadListener() {
            @Override
            public void onResult(int code) {
                if (code != 0) {
                    callBack.onFail(code);
                }
            }
        }, new CheckCallBack() {
            @Override
            public void onCheck(final QvDevice device, CheckCallBack.OnRetryCallBack retryCallBack) {
                // The polling loop runs on an io thread because it sleeps and makes blocking api
                // calls. Results are observed on the main thread so callbacks reach the UI thread.
                Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                        int process;
                        while (true) {
                            try {
                                // Waits one second before every poll, including the first, so the
                                // device has time after the format command or after a restart.
                                Thread.sleep(1000);
                                process = api.getStorageFormatProcess(device, storageIndex);
                            } catch (Exception e) {
                                LogUtil.e(e.toString());
                                EmitterUtils.onError(emitter, e);
                                return;
                            }

                            // Only the value 100 counts as still running and keeps the loop going.
                            // Any other value leaves the loop and decides the outcome below.
                            if (process != 100) {
                                break;
                            }
                            emitter.onNext(process);
                        }

                        // 101 completes successfully. -2 becomes error code -10017. Any other
                        // value is passed on as an error carrying that value, so onError can pass
                        // it to onFail.
                        if (process == 101) {
                            emitter.onComplete();
                        } else if (process != -2) {
                            EmitterUtils.onError(emitter, process);
                        } else {
                            EmitterUtils.onError(emitter, -10017);
                        }
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Integer>() {

                            // Time of the last progress. It starts at startTime, so after a
                            // restart the 30-second window still counts from the last real
                            // progress and not from the restart.
                            long currentTime = startTime;

                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Integer value) {
                                currentTime = System.currentTimeMillis();
                                // Always reports 100, because the loop only emits while the device
                                // returns exactly 100.
                                callBack.onProgress(100);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors that carry a numeric message, such as the codes emitted
                                // from the loop, are final and go to onFail. Other errors fall
                                // through to the timeout and retry logic.
                                Integer code = null;
                                try {
                                    code = Integer.parseInt(e.getMessage());
                                } catch (Exception ex) {
                                    LogUtil.e(ex.toString());
                                }
                                if (code != null) {
                                    callBack.onFail(code);
                                    return;
                                }
                                // With no numeric code, failure is reported only after more than
                                // 30000 ms without progress. An error 31 s after the last progress
                                // gives -103; one after 10 s waits a second and restarts.
                                if (System.currentTimeMillis() - currentTime > 30000L) {
                                    callBack.onFail(-103);
                                    return;
                                }
                                LogUtil.i("retry");
                                // The restart passes currentTime, not the current clock, so
                                // repeated errors eventually exceed the window instead of retrying
                                // forever.
                                RxJavaUtils.Wait(1, new RxJavaUtils.WaitCallBack() {
                                    @Override
                                    public void onWait() {
                                       getFormatProgress(uid, storageIndex, currentTime, callBack);
                                    }
                                });
                            }

                            @Override
                            public void onComplete() {
                                callBack.onSuccess();
                            }

                        });
            }
        });
    }

    /**
     * Starts a firmware upgrade and then polls its progress. The QvObservable is returned at once;
     * each stage checks isStop, and once it is set no further command is sent and no further
     * callback fires.
     */
    public QvObservable startUpgrade(final String uid, final QvProgressCallBack callBack) {
        final QvObservable qvObservable = new QvObservable();
        checkDevice(uid, new LoadListener<QvDevice>() {
            @Override
            public void onResult(QvResult<QvDevice> result) {
                // Stop is checked before reporting a resolve failure, so a stopped upgrade stays
                // silent.
                if (qvObservable.isStop()) {
                    return;
                }
                if (result.getCode() != 0) {
                    callBack.onFail(result.getCode());
                }
            }
        }, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack2) {
                if (qvObservable.isStop()) {
                    return;
                }
                // Lt devices send the upgrade command through the compat manager; others use the
                // device api. Both are wrapped in checkRet and both lead into the same private
                // polling method.
                if (device.isLtDevice()) {
                    SDKVariates.getCompatManager2().startUpgrade(device, checkRet(new SimpleLoadListener() {
                        @Override
                        public void onResult(int code) {
                            if (qvObservable.isStop()) {
                                return;
                            }
                            if (code == 0) {
                                // A successful command starts polling with the current time as the
                                // beginning of the 30-second no-progress window and the same
                                // QvObservable, so stopping also ends the polling.
                                startUpgrade(uid, System.currentTimeMillis(), qvObservable, callBack);
                            } else {
                                callBack.onFail(code);
                            }
                        }
                    }, callBack2));
                } else {
                    api.startUpgrade(device, checkRet(new SimpleLoadListener() {
                        @Override
                        public void onResult(int code) {
                            if (qvObservable.isStop()) {
                                return;
                            }
                            if (code == 0) {
                                // Same continuation as the Lt branch; the private startUpgrade
                                // itself chooses between Lt and api polling.
                                startUpgrade(uid, System.currentTimeMillis(), qvObservable, callBack);
                            } else {
                                callBack.onFail(code);
                            }
                        }
                    }, callBack2));
                }
            }
        });
        return qvObservable;
    }

    /**
     * Polling for Lt devices goes through the compat manager's getUpgradeProcess, which also
     * receives qvObservable. Each listener result is either progress, success or an error that
     * triggers the retry rule.
     */
    private void startLtUpgrade(final QvDevice device, final long startTime, final QvObservable qvObservable, final QvProgressCallBack callBack) {
        SDKVariates.getCompatManager2().getUpgradeProcess(device, qvObservable, new SimpleLoadListener() {
            // Time of the last progress, seeded from startTime so the 30-second window survives
            // restarts.
            long currentTime = startTime;

            @Override
            public void onResult(int code) {
                // Codes 0 to 100 are progress percentages and refresh the no-progress timer.
                if (code >= 0 && code <= 100) {
                    currentTime = System.currentTimeMillis();
                    callBack.onProgress(code);
                } else if (code == -2) {
                    callBack.onSuccess();
                } else {
                    // Any other code is an error. More than 30000 ms since the last progress
                    // reports -1; otherwise the method waits one second and calls itself again,
                    // unless the observable was stopped during the wait.
                    if (System.currentTimeMillis() - currentTime > 30000L) {
                        callBack.onFail(-1);
                        return;
                    }
                    LogUtil.i("retry");
                    RxJavaUtils.Wait(1, new RxJavaUtils.WaitCallBack() {
                        @Override
                        public void onWait() {
                            if (qvObservable.isStop()) {
                                return;
                            }
                            startLtUpgrade(device, currentTime, qvObservable, callBack);
                        }
                    });
                }
            }
        });
    }

    /**
     * Only observes an upgrade already in progress and sends no upgrade command. The returned
     * QvObservable can stop the polling.
     */
    public QvObservable getUpgradeProcess(String uid, QvProgressCallBack callBack) {
        QvObservable qvObservable = new QvObservable();
        startUpgrade(uid, System.currentTimeMillis(), qvObservable, callBack);
        return qvObservable;
    }

    /**
     * Polling core shared by startUpgrade and getUpgradeProcess. Each call resolves the device
     * again, so a restart after an error can reconnect. startTime carries the time of the last
     * progress across restarts.
     */
    private void startUpgrade(final String uid, final long startTime,
                              final QvObservable qvObservable, final QvProgressCallBack callBack) {
        checkDevice(uid, new SimpleLoadListener() {
            @Override
            public void onResult(int code) {
                if (qvObservable.isStop()) {
                    return;
                }
                if (code != 0) {
                    callBack.onFail(code);
                }
            }
        }, new CheckCallBack() {
            @Override
            public void onCheck(final QvDevice device, CheckCallBack.OnRetryCallBack callBack2) {
                if (qvObservable.isStop()) {
                    return;
                }
                // Lt devices switch to the compat-manager polling loop. The device is already
                // resolved, so no further checkDevice happens on that path.
                if (device.isLtDevice()) {
                    startLtUpgrade(device, startTime, qvObservable, callBack);
                } else {
                    Observable.create(new ObservableOnSubscribe<Integer>() {
                        @Override
                        public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                            int process;
                            // Sleeps one second before every poll, then emits each value from 0 to
                            // 100 as progress. A thrown exception ends this pass with an error.
                            while (true) {
                                try {
                                    Thread.sleep(1000);
                                    process = api.getUpgradeProcess(device);
                                } catch (Exception e) {
                                    LogUtil.printStackTrace(e);
                                    EmitterUtils.onError(emitter, e);
                                    return;
                                }
                                // Values outside 0..100 end the loop; the check below separates
                                // completion from failure.
                                if (process < 0 || process > 100) {
                                    break;
                                }
                                emitter.onNext(process);
                            }

                            // -2 completes. Any other out-of-range value becomes an error, and
                            // onError treats it like any other error under the retry rule.
                            if (process == -2) {
                                emitter.onComplete();
                            } else {
                                EmitterUtils.onError(emitter, process);
                            }
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Integer>() {
                                long currentTime = startTime;

                                @Override
                                public void onSubscribe(Disposable d) {
                                    // The subscription is stored in qvObservable so that stopping
                                    // it can dispose the running poll as well as block later
                                    // stages.
                                    qvObservable.setDisposable(d);
                                }

                                @Override
                                public void onNext(Integer value) {
                                    // Each progress value refreshes the no-progress timer.
                                    currentTime = System.currentTimeMillis();
                                    callBack.onProgress(value);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Unlike format polling, every error, including numeric device
                                    // codes, is retried until 30000 ms have passed since the last
                                    // progress; only then is -1 reported.
                                    if (System.currentTimeMillis() - currentTime > 30000L) {
                                        callBack.onFail(-1);
                                        return;
                                    }
                                    LogUtil.i("retry");
                                    RxJavaUtils.Wait(1, new RxJavaUtils.WaitCallBack() {
                                        @Override
                                        public void onWait() {
                                            // The restart reuses currentTime and the same
                                            // observable, so the window and the stop handle carry
                                            // over.
                                            startUpgrade(uid, currentTime, qvObservable, callBack);
                                        }
                                    });
                                }

                                @Override
                                public void onComplete() {
                                    // After a finished upgrade the port for this uid is reset, so
                                    // the next request looks it up again instead of reusing the
                                    // one from before the update.
                                    NetworkPortUtil.resetPort(uid);
                                    callBack.onSuccess();
                                }

                            });
                }
            }
        });
    }

    /**
     * One-shot progress query. The listener receives the api result directly, without checkRet, so
     * a -10011 result is not retried.
     */
    public void getUpgradeProcess(final String uid, final LoadListener<Integer> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.getUpgradeProcess(device, listener);
            }
        });
    }

    /**
     * Lt devices ask the compat manager for upgrade status; others ask the device api. Neither
     * branch is wrapped for retry.
     */
    public void getUpgradeStatus(final String uid, final LoadListener<QvDeviceUpgradeStatusInfo> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                if (device.isLtDevice()) {
                    SDKVariates.getCompatManager2().getUpgradeStatus(device, listener);
                } else {
                    api.getUpgradeStatus(device, listener);
                }
            }
        });
    }

    /**
     * Passes the api result straight to the listener, so no retry happens on -10011.
     */
    public void getUpgradeVersion(final String uid, final LoadListener<QvDeviceLatestVersionInfo> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.getUpgradeVersion(device, listener);
            }
        });
    }

    public void setFps(final String uid, final int fps, final SimpleLoadListener listener) {
        // Maps the caller's fps choice to a frame rate: 1 gives 10, 2 gives 1, and any other
        // value, including 0, gives 20.
        final int frameRate;
        switch (fps) {
            case 1:
                frameRate = 10;
                break;
            case 2:
                frameRate = 1;
                break;
            default:
                frameRate = 20;
        }
        final QvDeviceFpsInfo info = new QvDeviceFpsInfo();
        // A single channel entry carries the mapped frame rate. The -1 and 1 arguments are passed
        // through as written.
        QvDeviceFpsInfo.Channel channel = new QvDeviceFpsInfo.Channel(-1, 1, frameRate);
        List<QvDeviceFpsInfo.Channel> channelList = new ArrayList<>(1);
        channelList.add(channel);
        info.setChannelList(channelList);

        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                // Both the built info and the caller's original fps value are sent, so the api
                // receives the choice as well as the mapped frame rate.
                api.setFps(device, info, fps, checkRet(listener, callBack));
            }
        });
    }

    /**
     * Changes the device password. Lt devices delegate to the compat manager without further
     * bookkeeping. Other devices also update the in-memory device and, in local mode, the cached
     * LAN credentials after success.
     */
    public void modifyAuthCode(final String uid, final String oldPwd, final String newPwd, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(final QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                if (device.isLtDevice()) {
                    SDKVariates.getCompatManager2().modifyPassword(device, oldPwd, newPwd, listener);
                } else {
                    // An empty account id is sent as "0", so the api always receives a non-empty
                    // account id.
                    String accountId = TextUtils.isEmpty(SDKVariates.ACCOUNT_ID) ? "0" : SDKVariates.ACCOUNT_ID;
                    api.modifyAuthCode(device, accountId, oldPwd, newPwd, checkRet(new SimpleLoadListener() {
                        @Override
                        public void onResult(int code) {
                            int retCode;
                            // Device code -24 is reported to the caller as -10010; other codes
                            // pass through unchanged.
                            if (code == -24) {
                                retCode = -10010;
                            } else {
                                retCode = code;
                                if (retCode == 0) {
                                    // The device object takes the new password only after the
                                    // device confirms, so later requests in this process use it.
                                    device.setAuthCode(newPwd);
                                    if (device.isLocalMode()) {
                                        // In local mode, the cached IP entry keyed by the old
                                        // encoded password is removed and the device's stored
                                        // password is replaced by the encoded new one. This keeps
                                        // local credentials in step with the device.
                                        QvCacheSpUtil.getInstance().removeAppDeviceIpDataCache(device.getIp(), QvEncrypt.EncodeDevicePassword(oldPwd));
                                        device.setPassword(QvEncrypt.EncodeDevicePassword(newPwd));
                                    }
                                }
                            }
                            listener.onResult(retCode);
                        }
                    }, callBack));
                }
            }
        });
    }

    /**
     * Forwards mode, room and light number unchanged; SMART_MODE_ADD and SMART_MODE_DELETE are the
     * named mode values.
     */
    public void setSmartLightMode(final String uid, final int mode, final int room, final int lightNo, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.setSmartLightMode(device, mode, room, lightNo, checkRet(listener, callBack));
            }
        });
    }

    public void setSmartLightInfo(final String uid, final String name,
                                  final int room, final int lightNo, final long state,
                                  final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.setSmartLightInfo(device, name, room, lightNo, state, checkRet(listener, callBack));
            }
        });
    }

    public void getSmartLightInfo(final String uid, final int room, final LoadListener<QvDeviceSmartLightInfo> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.getSmartLightInfo(device, room, checkRet(listener, callBack));
            }
        });
    }

    public void addPTZPreset(final String uid, final String presetName, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.addPTZPreset(device, presetName, checkRet(listener, callBack));
            }
        });
    }

    public void getPTZPreset(final String uid, final LoadListener<List<QvPTZPresetInfo>> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.getPTZPreset(device, checkRet(listener, callBack));
            }
        });
    }

    public void deletePTZPreset(final String uid, final List<String> indexList, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.deletePTZPreset(device, indexList, checkRet(listener, callBack));
            }
        });
    }

    public void setPTZPreset(final String uid, final String index, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.setPTZPreset(device, index, checkRet(listener, callBack));
            }
        });
    }

    public void modifyUnlockPassword(final String uid, final String oldPwd, final String newPwd, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                // Sends old and new unlock passwords as given. Only the result code is remapped.
                api.modifyUnlockPassword(device, oldPwd, newPwd, checkRet(new SimpleLoadListener() {
                    @Override
                    public void onResult(int code) {
                        int retCode;
                        // Device code -3 is reported as -10010, matching the code modifyAuthCode
                        // uses for its own rejection case.
                        if (code == -3) {
                            retCode = -10010;
                        } else {
                            retCode = code;
                        }
                        listener.onResult(retCode);
                    }
                }, callBack));
            }
        });
    }

    public void setDeviceReboot(final String uid, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                // The reboot result is not wrapped in checkRet, so it is never retried. The port
                // is reset for every result code, since a reboot can change the device's
                // connection.
                api.deviceReboot(device, new SimpleLoadListener() {
                    @Override
                    public void onResult(int code) {
                        NetworkPortUtil.resetPort(uid);
                        listener.onResult(code);
                    }
                });
            }
        });
    }

    public void deviceSetLedState(final String uid, final boolean isOpen, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                // The api result goes straight to the listener, so a -10011 result here is not
                // retried.
                api.deviceSetLedState(device, isOpen, listener);
            }
        });
    }

    public void getRecordSearch(final String uid,
                                final long channelMask,
                                final int stream,
                                final int year,
                                final int month,
                                final LoadListener<String> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(final QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                // checkCgiRet instead of checkRet: results -1, -10007 and -10011 all trigger the
                // retry, and HS devices are re-probed first.
                api.getRecordSearch(device, channelMask, stream, year, month, checkCgiRet(device, listener, callBack));
            }
        });
    }

    public void addPreset(final String uid, final int channelNo, final int presetNo, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(final QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.addPreset(device, channelNo, presetNo, checkCgiRet(device, listener, callBack));
            }
        });
    }

    public void deletePreset(final String uid, final int channelNo, final int presetNo, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(final QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.deletePreset(device, channelNo, presetNo, checkCgiRet(device, listener, callBack));
            }
        });
    }

    public void getChannelNum(final String uid, final LoadListener<Integer> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(final QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.getChannelNum(device, checkCgiRet(device, listener, callBack));
            }
        });
    }

    /**
     * Variant for an already built QvDevice. It skips uid resolution and goes straight to
     * checkPort on the CGI port with one retry.
     */
    public void getChannelNum(final QvDevice device, final LoadListener<Integer> listener) {
        checkPort(device, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.getChannelNum(device, checkCgiRet(device, listener, callBack));
            }
        });
    }

    public void getAlarmOutConfig(final String uid, final LoadListener<List<QvAlarmOut>> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(final QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.getAlarmOutConfig(device, checkCgiRet(device, listener, callBack));
            }
        });
    }

    public void setAlarmOutConfig(final String uid, final QvAlarmOut alarmOut, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                // The api result is not wrapped for retry, unlike getAlarmOutConfig above.
                api.setAlarmOutConfig(device, alarmOut, listener);
            }
        });
    }

    /**
     * Reports the api result directly with no retry wrapper.
     */
    public void getAllChannelType(String uid, LoadListener<List<QvDevice.Channel>> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.getAllChannelType(device, listener);
            }
        });
    }

    /**
     * Tests a given ip, port and auth code directly, with no uid lookup. checkPort uses the same
     * api call to decide between LAN and P2P.
     */
    public void checkDeviceConnectable(String ip, int port, String authCode, SimpleLoadListener listener) {
        api.checkDeviceConnectable(ip, port, authCode, listener);
    }

    public void getNetworkConfig(final String uid, final LoadListener<QvNetworkConfigInfo> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.getNetworkConfig(device, checkRet(listener, callBack));
            }
        });
    }

    public void setNetworkConfig(final String uid, final QvNetworkConfigInfo info, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                // On success the listener may be delayed; on failure it is called at once with the
                // code.
                api.setNetworkConfig(device, info, checkRet(new SimpleLoadListener() {
                    @Override
                    public void onResult(final int code) {
                        // When auto LAN connect is enabled, a successful change resets the cached
                        // port, sets the LAN search time to 5 and reports only after a 5 second
                        // timer. That gives the device time to come back on its new network
                        // configuration.
                        if (code == 0 && SDKConfig.SUPPORT_AUTO_LAN_CONNECT) {
                            NetworkPortUtil.resetPort(uid);
                            QvOnlineDeviceHelper.getInstance().setLanSearchTime(5);
                            // Observable.timer emits on RxJava's computation scheduler by default,
                            // so in this branch the listener is called on a background thread.
                            Observable.timer(5L, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
                                @Override
                                public void onSubscribe(Disposable d) {}
                                @Override
                                public void onNext(Long value) {
                                    listener.onResult(code);
                                }
                                @Override
                                public void onError(Throwable e) {}
                                @Override
                                public void onComplete() {}
                            });
                        } else {
                            listener.onResult(code);
                        }
                    }
                }, callBack));
            }
        });
    }

    /**
     * 设置移动侦测开关
     */
    public void setMoveDetectionInfo(final String uid, final boolean state, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.setMoveDetectionInfo(device, state, checkRet(listener, callBack));
            }
        });
    }

    /**
     * 设置哭声侦测开关
     */
    public void setCryDetection(final String uid, final boolean state, final int level, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.setCryDetection(device, state, level, checkRet(listener, callBack));
            }
        });
    }

    /**
     * 设置智能跟踪开关
     */
    public void setHumanTrace(final String uid, final boolean state, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.setHumanTrace(device, state, checkRet(listener, callBack));
            }
        });
    }

    public void setHumanDetection(final String uid, final boolean isOpen, final SimpleLoadListener listener) {
        // Wraps the flag in a QvAlarmConfig whose other three fields are null, then uses the
        // config overload.
        setHumanDetection(uid, new QvAlarmConfig(isOpen, null, null, null), listener);
    }

    public void setHumanDetection(final String uid, final QvAlarmConfig config, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.setHumanDetection(device, config, checkRet(listener, callBack));
            }
        });
    }

    /**
     * Get device alarm event list
     */
    public void getAlarmEventList(String uid, int channelNo, LoadListener<List<QvAlarmEvent>> listener) {
        // Defaults isGetEnable to true.
        getAlarmEventList(uid, channelNo, true, listener);
    }

    /**
     * Get device alarm event list
     */
    public void getAlarmEventList(final String uid, final int channelNo,
                                  final boolean isGetEnable, final LoadListener<List<QvAlarmEvent>> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(final QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.getAlarmEventList(device, channelNo, isGetEnable, checkCgiRet(device, listener, callBack));
            }
        });
    }

    /**
     * 设置设备警报事件列表
     */
    public void setAlarmEventList(final String uid, final int channelNo,
                                  final List<QvAlarmEvent> list, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.setAlarmEventList(device, channelNo, list, checkRet(listener, callBack));
            }
        });
    }

    public void checkUnlockPassword(final String uid, final String password, final LoadListener<Boolean> listener) {
        // Turns the unlock check into a boolean: 0 gives true, -3 gives false, and any other code
        // becomes an error result carrying that code.
        SimpleLoadListener checkRetListener = new SimpleLoadListener() {
            @Override
            public void onResult(int code) {
                if (code == 0) {
                    listener.onResult(new QvResult<>(true));
                } else if (code == -3) {
                    listener.onResult(new QvResult<>(false));
                } else {
                    listener.onResult(new QvResult<Boolean>(code));
                }
            }
        };
        // The same mapping listener receives resolve failures, so a connection error reaches the
        // caller as an error code and not as false.
        checkDevice(uid, checkRetListener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                // The password is encoded with EncodeDevicePassword before it is sent, so callers
                // pass it in plain form.
                api.checkUnlockPassword(device, QvEncrypt.EncodeDevicePassword(password), checkRet(checkRetListener, callBack));
            }
        });
    }

    public void setWifiInfo(final String uid, final String ssid, final String password, final SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                if (device.isLtDevice()) {
                    SDKVariates.getCompatManager2().setWifiInfo(device, ssid, password, listener);
                } else {
                    api.setWifiInfo(device, ssid, password, checkRet(new SimpleLoadListener() {
                        @Override
                        public void onResult(int code) {
                            // After a successful Wi-Fi change the cached port is reset, because
                            // the device will rejoin a different network. Failures leave the port
                            // untouched.
                            if (code == 0) {
                                NetworkPortUtil.resetPort(uid);
                            }
                            listener.onResult(code);
                        }
                    }, callBack));
                }
            }
        });
    }

    public void getWifiList(final String uid, final LoadListener<List<QvDeviceWifiInfo>> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.getWifiList(device, checkRet(listener, callBack));
            }
        });
    }

    public void getAttachmentInfo(String uid, LoadListener<QvDeviceAttachmentInfo> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                // Lt devices read attachment info through the compat manager, which bypasses the
                // retry wrapper.
                if (device.isLtDevice()) {
                    SDKVariates.getCompatManager2().getAttachmentInfo(device, listener);
                } else {
                    api.getAttachmentInfo(device, checkRet(listener, callBack));
                }
            }
        });
    }

    public void getHardwareInfo(String uid, LoadListener<QvDeviceHardwareInfo> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.getHardwareInfo(device, checkRet(listener, callBack));
            }
        });
    }

    public void getPIRConfig(String uid, LoadListener<QvDevicePIRConfigInfo> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.getPIRConfig(device, checkRet(listener, callBack));
            }
        });
    }

    public void setPIRConfig(String uid, QvDevicePIRConfigInfo info, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.setPIRConfig(device, info, checkRet(listener, callBack));
            }
        });
    }

    public void getUnlockQrCodeInfo(String uid, LoadListener<QvDeviceUnlockQrCodeInfo> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                // Unlock QR code operations for Lt devices go to the compat manager; others go to
                // the device api with a single -10011 retry.
                if (device.isLtDevice()) {
                    SDKVariates.getCompatManager2().getUnlockQrCodeInfo(device, listener);
                } else {
                    api.getUnlockQrCodeInfo(device, checkRet(listener, callBack));
                }
            }
        });
    }

    public void createUnlockQrCodeInfo(String uid, QvDeviceCreateUnlockQrCodeInfo info, LoadListener<QvDeviceCreateUnlockQrCodeInfoResp> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                if (device.isLtDevice()) {
                    SDKVariates.getCompatManager2().createUnlockQrCode(device, info, listener);
                } else {
                    api.createUnlockQrCodeInfo(device, info, checkRet(listener, callBack));
                }
            }
        });
    }

    public void modifyUnlockQrCodeName(String uid, QvDeviceModifyUnlockQrCodeName info, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                if (device.isLtDevice()) {
                    SDKVariates.getCompatManager2().modifyUnlockQrCodeName(device, info, listener);
                } else {
                    api.modifyUnlockQrCodeName(device, info, checkRet(listener, callBack));
                }
            }
        });
    }

    public void deleteUnlockQrCodes(String uid, List<String> info, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                if (device.isLtDevice()) {
                    SDKVariates.getCompatManager2().deleteUnlockQrCodes(device, info, listener);
                } else {
                    api.deleteUnlockQrCodes(device, info, checkRet(listener, callBack));
                }
            }
        });
    }

    public void callElevator(String uid, int floor, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.callElevator(device, floor, checkRet(listener, callBack));
            }
        });
    }

    public void setLightStatus(String uid, int status, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.setLightStatus(device, status, checkRet(listener, callBack));
            }
        });
    }

    public void setAlarmStatus(String uid, int status, String password, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.setAlarmStatus(device, status, password, checkRet(listener, callBack));
            }
        });
    }

    public void deviceUnlock(String uid, int channelNum, int lockNum, String password, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.deviceUnlock(device, channelNum, lockNum, password, checkRet(listener, callBack));
            }
        });
    }

    public void getDeviceLightInfo(String uid, LoadListener<QvDeviceLightInfo> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.getDeviceLightInfo(device, checkRet(listener, callBack));
            }
        });
    }

    public void modifyDeviceRoomName(String uid, List<QvDeviceModifyRoomName> info, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.modifyDeviceRoomName(device, info, checkRet(listener, callBack));
            }
        });
    }

    public void modifyDeviceRoomLightName(String uid, List<QvDeviceModifyRoomLightName> info, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.modifyDeviceRoomLightName(device, info, checkRet(listener, callBack));
            }
        });
    }

    public void setInfraredLight(String uid, int status, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, CheckCallBack.OnRetryCallBack callBack) {
                api.setInfraredLight(device, status, checkRet(listener, callBack));
            }
        });
    }

    public void getDeviceSmartSwitchInfo(String uid, LoadListener<QvDeviceSmartSwitchInfo> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.getDeviceSmartSwitchInfo(device, checkRet(listener, callBack));
            }
        });
    }

    public void modifySmartSwitchName(String uid, QvDeviceModifySmartSwitchName smartSwitchInfo, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.modifySmartSwitchName(device, smartSwitchInfo, checkRet(listener, callBack));
            }
        });
    }

    public void smartSwitchControl(String uid, QvDeviceSmartSwitchControl smartSwitchControl, SimpleLoadListener loadListener) {
        checkDevice(uid, loadListener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.smartSwitchControl(device, smartSwitchControl, checkRet(loadListener, callBack));
            }
        });
    }

    public void addSmartSwitch(String uid, int roomNumber, SimpleLoadListener loadListener) {
        checkDevice(uid, loadListener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.addSmartSwitch(device, roomNumber, checkRet(loadListener, callBack));
            }
        });
    }

    public void deleteSmartSwitch(String uid, int roomNumber, int switchNumber, SimpleLoadListener loadListener) {
        checkDevice(uid, loadListener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.deleteSmartSwitch(device, roomNumber, switchNumber, checkRet(loadListener, callBack));
            }
        });
    }

    public void addOrDeleteRoom(String uid, boolean isAdd, String roomName, int roomNumber, SimpleLoadListener loadListener) {
        checkDevice(uid, loadListener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.addOrDeleteRoom(device, isAdd, roomName, roomNumber, checkRet(loadListener, callBack));
            }
        });
    }

    public void getDeviceAbilityInfo(String uid, LoadListener<QvDeviceAbilityInfo> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.getDeviceAbilityInfo(device, checkRet(listener, callBack));
            }
        });
    }

    public void setSubDeviceName(String uid, String code, String newName, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.setSubDeviceName(device, code, newName, checkRet(listener, callBack));
            }
        });
    }

    public void getSmartLightInfo(String uid, LoadListener<List<QvSmartLightInfo>> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.getSmartLightInfo(device, checkRet(listener, callBack));
            }
        });
    }

    public void setSmartLightInfo(String uid, List<QvSmartLightInfo> list, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                // This overload passes the listener to the api directly and is never retried,
                // unlike the room-based setSmartLightInfo above.
                api.setSmartLightInfo(device, list, listener);
            }
        });
    }

    public void getResetInfo(String uid, LoadListener<QvResetInfo> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                // Reset info on a uid that is already known. The overload below reaches a device
                // directly with a caller-supplied auth code.
                api.getResetInfo(device, listener);
            }
        });
    }

    /**
     * Builds a temporary device from the uid and auth code instead of resolving a stored device,
     * so it can query a device that is not yet registered.
     */
    public void getResetInfo(String uid, String authCode, LoadListener<QvResetInfo> listener) {
        checkDirectDevice(uid, authCode, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.getResetInfo(device, listener);
            }
        });
    }

    public void getVolumeInfo(String uid, LoadListener<QvDeviceVolumeInfo> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.getVolumeInfo(device, listener);
            }
        });
    }

    public void setVolumeInfo(String uid, QvDeviceVolumeInfo info, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.setVolumeInfo(device, info, listener);
            }
        });
    }

    public void getAlarmDetailConfig(String uid, int type, LoadListener<QvAlarmConfig> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                // Reads one alarm type's detail config; the api result is reported without retry.
                api.getAlarmConfig(device, type, listener);
            }
        });
    }

    public void setAlarmDetailConfig(String uid, QvAlarmConfig info, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.setAlarmConfig(device, info, listener);
            }
        });
    }

    public void getVoiceInfo(String uid, LoadListener<QvDeviceVoiceInfo> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.getVoiceInfo(device, listener);
            }
        });
    }

    public void setVoiceInfo(String uid, int mode, int currentFileId, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.setVoiceInfo(device, mode, currentFileId, listener);
            }
        });
    }

    public void deleteVoiceInfo(String uid, List<QvDeviceVoiceInfo.File> info, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.deleteVoiceInfo(device, info, listener);
            }
        });
    }

    public void modifyVoiceInfoName(String uid, List<QvDeviceVoiceInfo.File> info, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.modifyVoiceInfoName(device, info, listener);
            }
        });
    }

    public void addVoiceFile(String uid, String name, File info, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.addVoiceFile(device, name, info, listener);
            }
        });
    }

    public void getVoiceFileUrl(String uid, QvDeviceVoiceInfo.File fileInfo, LoadListener<String> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.getVoiceFileUrl(device, fileInfo, listener);
            }
        });
    }

    public void getRecordFileUrl(String uid, QvMediaFile fileInfo, LoadListener<String> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.getRecordFileUrl(device, fileInfo, listener);
            }
        });
    }

    public void getLockConfigInfo(String uid, LoadListener<List<QvDeviceLockInfo>> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.getLockConfigInfo(device, listener);
            }
        });
    }

    public void setLockConfigInfo(String uid, List<QvDeviceLockInfo> info, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.setLockConfigInfo(device, info, listener);
            }
        });
    }

    public void getSystemInfo(String uid, LoadListener<QvSystemInfo> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                // System info, general settings and record config all use checkCgiRet, so HS
                // devices are re-probed for scheme and CGI type when a retry happens.
                api.getSystemInfo(device, checkCgiRet(device, listener, callBack));
            }
        });
    }

    public void getDeviceGeneralSettingInfo(String uid, LoadListener<QvDeviceGeneralSettingInfo> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.getDeviceGeneralSettingInfo(device, checkCgiRet(device, listener, callBack));
            }
        });
    }

    public void setDeviceGeneralSettingInfo(String uid, QvDeviceGeneralSettingInfo info, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.setDeviceGeneralSettingInfo(device, info, checkCgiRet(device, listener, callBack));
            }
        });
    }

    public void getDeviceRecordConfigInfo(String uid, int ch, LoadListener<QvDeviceRecordConfigInfo> listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.getDeviceRecordConfigInfo(device, ch, checkCgiRet(device, listener, callBack));
            }
        });
    }

    public void setDeviceRecordConfigInfo(String uid, QvDeviceRecordConfigInfo info, SimpleLoadListener listener) {
        checkDevice(uid, listener, new CheckCallBack() {
            @Override
            public void onCheck(QvDevice device, OnRetryCallBack callBack) {
                api.setDeviceRecordConfigInfo(device, info, checkCgiRet(device, listener, callBack));
            }
        });
    }

    /**
     * Simple-listener entry point. It defaults to the CGI port and reduces the generic result to
     * its code in the overload below.
     */
    public void checkDevice(String uid, final SimpleLoadListener listener, final CheckCallBack callBack) {
        checkDevice(uid, false, listener, callBack);
    }

    public void checkDevice(String uid, Boolean isStreamPort, final SimpleLoadListener listener, final CheckCallBack callBack) {
        // Adapts a SimpleLoadListener to the generic chain, so resolve and port failures reach
        // simple callers as a bare code.
        checkDevice(uid, isStreamPort, new LoadListener<Object>() {
            @Override
            public void onResult(QvResult<Object> result) {
                listener.onResult(result.getCode());
            }
        }, callBack);
    }

    /**
     * Generic entry point that defaults to the CGI port.
     */
    public <T> void checkDevice(String uid, final LoadListener<T> listener, final CheckCallBack callBack) {
        checkDevice(uid, false, listener, callBack);
    }

    /**
     * Supplies the default retry count of one, allowing exactly one reconnect-and-retry.
     */
    public <T> void checkDevice(String uid, Boolean isStreamPort, final LoadListener<T> listener, final CheckCallBack callBack) {
        checkDevice(uid, isStreamPort, 1, listener, callBack);
    }

    public <T> void checkDevice(String uid, Boolean isStreamPort, final int retryCount, final LoadListener<T> listener, final CheckCallBack callBack) {
        boolean currentStream;
        if (isStreamPort == null) {
            // A null choice is taken from the uid's stored protocol: protocol 1 means the stream
            // port, any other value the CGI port.
            currentStream = QvVariates.getDeviceProtocol(uid) == 1;
        } else {
            currentStream = isStreamPort;
        }
        checkDevice(uid, currentStream, retryCount, listener, callBack);
    }

    public <T> void checkDevice(String uid, final boolean isStreamPort, final int retryCount, final LoadListener<T> listener, final CheckCallBack callBack) {
        // Resolves the uid to a QvDevice and turns resolution outcomes into listener results; a
        // successful resolution continues to the port check.
        checkDevice(uid, new LoadListener<QvDevice>() {
            @Override
            public void onResult(QvResult<QvDevice> result) {
                if (result.getCode() != 0) {
                    // A resolution failure is passed on with its code and a null result, and
                    // onCheck is never called.
                    listener.onResult(new QvResult<T>(result.getCode(), null));
                    return;
                }
                final QvDevice device = result.getResult();
                if (device == null) {
                    // A successful lookup without a device is reported as -10006.
                    listener.onResult(new QvResult<T>(-10006, null));
                    return;
                }
                // Lt devices skip port resolution entirely. Their retry callback reports a count
                // of 0, so checkRet and checkCgiRet never retry them and the no-op onRetry is
                // never reached through those wrappers.
                if (device.isLtDevice()) {
                    callBack.onCheck(device, new CheckCallBack.OnRetryCallBack() {
                        @Override
                        public int getCount() {
                            return 0;
                        }

                        @Override
                        public void onRetry(int code) {

                        }
                    });
                    return;
                }
                // Every other device goes through checkPort, which decides how to reach it and
                // then calls onCheck.
                checkPort(device, isStreamPort, retryCount, listener, callBack);
            }
        });
    }

    /**
     * Builds a temporary device with the fixed username, the auth code and its encoded form as the
     * password. It then checks the CGI port with one retry, without any stored device record.
     */
    public <T> void checkDirectDevice(String uid, String authCode, final LoadListener<T> listener, final CheckCallBack callBack) {
        QvDevice device = new QvDevice();
        device.setUmid(uid);
        device.setUsername("adminapp2");
        device.setPassword(QvEncrypt.EncodeDevicePassword(authCode));
        device.setAuthCode(authCode);
        checkPort(device, false, 1, listener, callBack);
    }

    /**
     * Lets the caller choose the port kind. The temporary device is given only the uid, the fixed
     * username and the auth code.
     */
    public <T> void checkDirectDevice(String uid, String authCode, final boolean isStreamPort, final LoadListener<T> listener, final CheckCallBack callBack) {
        QvDevice device = new QvDevice();
        device.setUmid(uid);
        device.setUsername("adminapp2");
        device.setAuthCode(authCode);
        checkPort(device, isStreamPort, 1, listener, callBack);
    }

    public <T> void checkPort(QvDevice device, final LoadListener<T> listener, final CheckCallBack callBack) {
        checkPort(device, false, 1, listener, callBack);
    }

    /**
     * Resolves how to reach the device, then calls callBack.onCheck with a retry callback that
     * repeats this whole method. Remote devices are resolved on an io thread and onCheck runs on
     * the main thread; local-mode stream access calls onCheck on the caller's thread.
     */
    public <T> void checkPort(final QvDevice device, final boolean isStreamPort, final int retryCount, final LoadListener<T> listener, final CheckCallBack callBack) {
        final CheckCallBack.OnRetryCallBack retryCallBack = new CheckCallBack.OnRetryCallBack() {
            @Override
            public int getCount() {
                // The remaining retries reported to checkRet and checkCgiRet, which retry only
                // while this count is above zero.
                return retryCount;
            }

            @Override
            public void onRetry(int code) {
                LogUtil.i("checkDevice: retry");
                // On -10011 for a non-local device, the cached stream or CGI port is deleted, so
                // the repeated checkPort looks it up again instead of reusing the failing one.
                if (code == -10011 && !device.isLocalMode()) {
                    if (isStreamPort) {
                        NetworkPortUtil.deletePort(device.getUmid());
                    } else {
                        NetworkPortUtil.deleteCgiPort(device.getUmid());
                    }
                }
                // Repeats with one fewer retry. From the default count of one, the second attempt
                // has zero, so its result goes to the listener even if it fails again.
                checkPort(device, isStreamPort, retryCount - 1, listener, callBack);
            }
        };
        // Local-mode devices already carry their address. Stream access goes straight to onCheck;
        // CGI access still needs the HS scheme and type probe.
        if (device.isLocalMode()) {
            if (isStreamPort) {
                callBack.onCheck(device, retryCallBack);
            } else {
                checkCgiSchemeAndType(device, listener, callBack, retryCallBack);
            }
            return;
        }
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> e) throws Exception {
                // The LAN shortcut is only tried when an auth code is available, because the
                // connectivity test needs it. Otherwise P2P is used directly.
                if (!TextUtils.isEmpty(device.getAuthCode())) {
                    final QvDeviceOnlineStatus deviceOnlineStatus =
                            QvOnlineDeviceHelper.getInstance().getOnlineStatus(device.getUmid());
                    // LAN is tried only when the online status exists, reports a direct mode above
                    // zero and says the device is online on the LAN.
                    if (deviceOnlineStatus != null && deviceOnlineStatus.getDirectMode() > 0 && deviceOnlineStatus.isLanOnline()) {
                        api.checkDeviceConnectable(deviceOnlineStatus.getLocalIp(), deviceOnlineStatus.getLocalPort(), device.getAuthCode(), new SimpleLoadListener() {
                            @Override
                            public void onResult(int code) {
                                // A reachable LAN address is used as is. A failed test falls back
                                // to P2P.
                                if (code == 0) {
                                    setDeviceLocalConnect(e, device, isStreamPort, deviceOnlineStatus);
                                } else {
                                    // The fallback runs in its own io-scheduled observable because
                                    // this callback may not be on an io thread and the P2P port
                                    // lookup blocks. The outer emitter is completed inside it, so
                                    // the inner observer has nothing to do.
                                    Observable.create(new ObservableOnSubscribe<Integer>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                                            setDeviceP2pConnect(e, device, isStreamPort);
                                            emitter.onNext(1);
                                            emitter.onComplete();
                                        }
                                    }).subscribeOn(Schedulers.io()).subscribe(new Observer<Integer>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(Integer value) {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                                }
                            }
                        });
                        return;
                    }
                }
                // Default path: connect through P2P. This call blocks while the port is looked up,
                // which is why the observable subscribes on the io scheduler.
                setDeviceP2pConnect(e, device, isStreamPort);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // The emitted value is ignored; only the port stored on the device decides whether to
            // continue.
            @Override
            public void onNext(Integer value) {
                if (isStreamPort) {
                    // A port of zero or less means the lookup failed; P2P lookups store -1 in that
                    // case.
                    if (device.getPort() > 0) {
                        callBack.onCheck(device, retryCallBack);
                    } else {
                        // A missing port is reported as -10008 when the P2P manager reports
                        // isConnectUst but the device is not P2P online; in every other case it is
                        // -10007. onCheck is not called.
                        listener.onResult(new QvResult<T>(SDKVariates.getP2PManager().isConnectUst() &&
                                !QvOnlineDeviceHelper.getInstance().isP2pOnline(device.getUmid()) ?
                                -10008 : -10007));
                    }
                } else {
                    // A valid CGI port still passes through the HS scheme and type probe before
                    // onCheck.
                    if (device.getCgiPort() > 0) {
                        checkCgiSchemeAndType(device, listener, callBack, retryCallBack);
                    } else {
                        listener.onResult(new QvResult<T>(SDKVariates.getP2PManager().isConnectUst() &&
                                !QvOnlineDeviceHelper.getInstance().isP2pOnline(device.getUmid()) ?
                                -10008 : -10007));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.printStackTrace(e);
                // Any error while resolving the connection becomes -1, without retry.
                listener.onResult(new QvResult<T>(-1));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Wraps a simple listener so that a -10011 result with retries left calls onRetry instead of
     * the listener. Every other code, or -10011 with the count at zero, reaches the listener
     * exactly once.
     */
    private SimpleLoadListener checkRet(final SimpleLoadListener listener, final CheckCallBack.OnRetryCallBack callBack) {
        return new SimpleLoadListener() {
            @Override
            public void onResult(int code) {
                if (callBack != null && callBack.getCount() > 0 && code == -10011) {
                    callBack.onRetry(code);
                } else {
                    listener.onResult(code);
                }
            }
        };
    }

    /**
     * Generic form of the wrapper above; the whole QvResult, including its payload, is passed
     * through when no retry happens.
     */
    private <T> LoadListener<T> checkRet(final LoadListener<T> listener, final CheckCallBack.OnRetryCallBack callBack) {
        return new LoadListener<T>() {
            @Override
            public void onResult(QvResult<T> result) {
                if (callBack != null && callBack.getCount() > 0 && result.getCode() == -10011) {
                    callBack.onRetry(result.getCode());
                } else {
                    listener.onResult(result);
                }
            }
        };
    }

    /**
     * CGI variant that retries on more codes than checkRet and lets dealCheckCgiRetOnRetry reset
     * device state before retrying.
     */
    private SimpleLoadListener checkCgiRet(final QvDevice device, final SimpleLoadListener listener, final CheckCallBack.OnRetryCallBack callBack) {
        return new SimpleLoadListener() {
            @Override
            public void onResult(int code) {
                LogUtil.d("checkCgiRet ret = " + code);
                if (checkCgiRetIsNeedRetry(callBack, code)) {
                    dealCheckCgiRetOnRetry(device, callBack, code);
                } else {
                    listener.onResult(code);
                }
            }
        };
    }

    /**
     * Generic CGI variant. checkCgiSchemeAndType also uses it to wrap the caller's listener, so
     * failures during probing can retry too.
     */
    private <T> LoadListener<T> checkCgiRet(final QvDevice device, final LoadListener<T> listener, final CheckCallBack.OnRetryCallBack callBack) {
        return new LoadListener<T>() {
            @Override
            public void onResult(QvResult<T> result) {
                int code = result.getCode();
                LogUtil.d("checkCgiRet ret = " + code);
                if (checkCgiRetIsNeedRetry(callBack, code)) {
                    dealCheckCgiRetOnRetry(device, callBack, code);
                } else {
                    listener.onResult(result);
                }
            }
        };
    }

    /**
     * Retry is allowed only with a callback, a remaining count above zero, and a result of -1,
     * -10007 or -10011.
     */
    private boolean checkCgiRetIsNeedRetry(CheckCallBack.OnRetryCallBack callBack, int code) {
        return callBack != null && callBack.getCount() > 0 &&
                (code == -1 ||
                        code == -10007 ||
                        code == -10011);
    }

    /**
     * Prepares the device before retrying. HS devices get scheme -1 and type 0 so that
     * checkCgiSchemeAndType probes them again. Non-local devices with cloud type 1 and device
     * model 3 lose their cached CGI port on -10011.
     */
    private void dealCheckCgiRetOnRetry(QvDevice device, CheckCallBack.OnRetryCallBack callBack, int code) {
        if (device.isHsDevice()) {
            device.setCgiScheme(-1);
            device.setCgiType(0);
        } else if (!device.isLocalMode() && device.getCloudType() == 1) {
            if (device.getDeviceModel() == 3 && code == -10011) {
                NetworkPortUtil.deleteCgiPort(device.getUmid());
            }
        }
        callBack.onRetry(code);
    }

    /**
     * Points the device at its LAN address and emits, so checkPort's observer continues with these
     * values.
     */
    private void setDeviceLocalConnect(ObservableEmitter<Integer> emitter, QvDevice device, boolean isStreamPort, QvDeviceOnlineStatus deviceOnlineStatus) {
        LogUtil.i("local mode");
        device.setIp(deviceOnlineStatus.getLocalIp());
        device.setLanConnect(true);
        if (isStreamPort) {
            // Stream access over LAN uses the fixed port 34567; CGI access uses the local port
            // from the online status.
            device.setPort(34567);
        } else {
            device.setCgiPort(deviceOnlineStatus.getLocalPort());
        }
        emitter.onNext(0);
        emitter.onComplete();
    }

    /**
     * Uses loopback as the address and the port found by the blocking lookup. A failed lookup
     * stores -1, which checkPort's observer then reports as an error.
     */
    private void setDeviceP2pConnect(ObservableEmitter<Integer> emitter, QvDevice device, boolean isStreamPort) {
        device.setIp("127.0.0.1");
        device.setLanConnect(false);
        int port = queryDevicePort(device, isStreamPort);
        if (isStreamPort) {
            device.setPort(port);
        } else {
            device.setCgiPort(port);
        }
        emitter.onNext(0);
        emitter.onComplete();
    }

    /**
     * Both helpers block the calling thread while the lookup retries, so they belong on a
     * background thread.
     */
    public int queryDeviceStreamPort(QvDevice device) {
        return queryDevicePort(device, true);
    }

    public int queryDeviceCgiPort(QvDevice device) {
        return queryDevicePort(device, false);
    }

    /**
     * Returns the stored port for local-mode devices. Otherwise it asks NetworkPortUtil
     * repeatedly, sleeping 300 ms between attempts, and returns -1 when no attempt yields a port.
     */
    public int queryDevicePort(QvDevice device, boolean isStreamPort) {
        if (device.isLocalMode()) {
            return isStreamPort?device.getPort():device.getCgiPort();
        }

        Integer port = null;
        QvDeviceOnlineStatus deviceOnlineStatus=QvOnlineDeviceHelper.getInstance().getOnlineStatus(device.getUmid());
        boolean isP2p;
        // Only a known status that says P2P is offline selects the non-P2P lookup. An unknown
        // status is treated as P2P.
        if(deviceOnlineStatus!=null&&!deviceOnlineStatus.isP2pOnline()){
            isP2p = false;
        }else {
            isP2p = true;
        }
        // P2P gets CONNECT_DEVICE_TIMEOUT times three attempts; otherwise nine. Nine attempts
        // sleep at most eight times, about 2.4 s of waiting plus the lookups.
        int i = isP2p?SDKConfig.CONNECT_DEVICE_TIMEOUT *3: 9;
        while (i > 0) {
            if (isStreamPort) {
                port = NetworkPortUtil.getDevicePort(device.getUmid(), isP2p);
            } else {
                port = NetworkPortUtil.getDevCgiPort(device.getUmid(), isP2p);
            }
            i--;
            // The loop stops at the first port found or when attempts run out, so there is no
            // sleep after the last attempt.
            if (port != null || i <= 0) {
                break;
            }
            SystemClock.sleep(300);
        }

        if (port != null) {
            return port;
        } else {
            return -1;
        }
    }

    /**
     * Only HS devices with an unknown scheme (-1) or type (0) need probing; other devices go
     * straight to onCheck. The probe results are stored on the device, so later calls skip it
     * until a CGI retry resets them.
     */
    public <T> void checkCgiSchemeAndType(final QvDevice device, final LoadListener<T> listener, final CheckCallBack callBack, final CheckCallBack.OnRetryCallBack retryCallback) {
        if (device.isHsDevice() && (device.getCgiScheme() == -1 || device.getCgiType() == 0)) {
            if (device.getCgiScheme() != -1) {
                // With the scheme already known, only the CGI type is probed. The listener is
                // wrapped in checkCgiRet so probe failures can trigger the retry.
                checkCgiType(device, checkCgiRet(device, listener, retryCallback), callBack, retryCallback);
            } else {
                // Asks the device whether HTTPS is used. The answer is observed on the main thread
                // and then the CGI type probe follows.
                QvDeviceCtrlCoreHelper.getInstance().queryIsUseHttps(device).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer value) {
                        // A non-negative answer sets the scheme: 0 stays 0 and any positive value
                        // becomes 1. A negative answer leaves the scheme as it was.
                        if (value >= 0) {
                            device.setCgiScheme(value == 0 ? 0 : 1);
                        }
                        // In local mode the CGI port is taken from the HTTP port when the scheme
                        // is 0 and from the HTTPS port otherwise.
                        if (device.isLocalMode()) {
                            device.setCgiPort(device.getCgiScheme() == 0 ?
                                    device.getHttpPort() : device.getHttpsPort());
                            LogUtil.d("checkCgiScheme  cgiScheme = " + device.getCgiScheme() + ", " +
                                    "cgiPort = " + device.getCgiPort());
                        }
                        checkCgiType(device, checkCgiRet(device, listener, retryCallback), callBack, retryCallback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Probe errors are converted to codes by dealWithError and reported
                        // without retry, because the listener here is the caller's unwrapped one.
                        dealWithError(e, listener);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        } else {
            callBack.onCheck(device, retryCallback);
        }
    }

    /**
     * Finds the CGI type by requesting system ability info, first with the last QvDevice argument
     * set to 1 and, if the device rejects that encryption protocol, again with 2. A successful
     * answer sets the type, stores the converted ability and calls onCheck.
     */
    private <T> void checkCgiType(final QvDevice device, final LoadListener<T> listener, final CheckCallBack callBack, final CheckCallBack.OnRetryCallBack retryCallback) {
        RetrofitUtil.getDeviceApi(device).flatMap(new Function<DeviceApi, ObservableSource<SystemAbilityInfoResp>>() {
            @Override
            public ObservableSource<SystemAbilityInfoResp> apply(DeviceApi deviceApi) throws Exception {
                return deviceApi.getSystemAbilityInfo(DeviceRequestHelp.getSystemAbilityInfo(new QvDevice(2, device.getUsername(), device.getPassword(), 1)));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SystemAbilityInfoResp>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SystemAbilityInfoResp value) {
                // Any exception while reading the response, such as a missing body, is reported as
                // -1.
                try {
                    int errorCode = QvDeviceCgiCtrlCore.convertCgiError(value.getBody().getError());
                    if (QvDeviceCgiCtrlCore.isNoSupportEncryptProtocol(value)) {
                        // the first encryption type is not supported, query again with the second one
                        RetrofitUtil.getDeviceApi(device).flatMap(new Function<DeviceApi, ObservableSource<SystemAbilityInfoResp>>() {
                            @Override
                            public ObservableSource<SystemAbilityInfoResp> apply(DeviceApi deviceApi) throws Exception {
                                return deviceApi.getSystemAbilityInfo(DeviceRequestHelp.getSystemAbilityInfo(new QvDevice(2, device.getUsername(), device.getPassword(), 2)));
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SystemAbilityInfoResp>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(SystemAbilityInfoResp value) {
                                int errorCode = QvDeviceCgiCtrlCore.convertCgiError(value.getBody().getError());
                                // If the second form is rejected as well, no supported type
                                // remains and -1 is reported.
                                if (QvDeviceCgiCtrlCore.isNoSupportEncryptProtocol(value)) {
                                    listener.onResult(new QvResult<T>(-1));
                                } else {
                                    // The type is recorded as 2 even when the error code is not
                                    // zero, so a later check does not probe again unless a CGI
                                    // retry resets it.
                                    device.setCgiType(2);
                                    if (errorCode == 0) {
                                        // The ability is converted with type 2 and the current
                                        // scheme and stored as transparent base data before
                                        // onCheck runs, so the operation sees it on the device.
                                        String ability = QvDeviceCgiCtrlCore.convertToTransparentAbility(value.getBody().getContent().getSystem().getAbility(), 2, device.getCgiScheme());
                                        device.setTransparentBasedata(ability);
                                        callBack.onCheck(device, retryCallback);
                                    } else {
                                        listener.onResult(new QvResult<T>(errorCode));
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dealWithError(e, listener);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    } else {
                        // The first form was accepted: type 1 is recorded, and on a zero error
                        // code the converted ability is stored and onCheck continues.
                        device.setCgiType(1);
                        if (errorCode == 0) {
                            String ability = QvDeviceCgiCtrlCore.convertToTransparentAbility(value.getBody().getContent().getSystem().getAbility(), 1, device.getCgiScheme());
                            device.setTransparentBasedata(ability);
                            callBack.onCheck(device, retryCallback);
                        } else {
                            listener.onResult(new QvResult<T>(errorCode));
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("checkCgiType fail");
                    listener.onResult(new QvResult<T>(-1));
                }
            }

            @Override
            public void onError(Throwable e) {
                dealWithError(e, listener);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Maps a throwable to a result code. TimeoutException gives -10012 and ConnectException gives
     * -10007. A message containing "timed out" gives -10011; otherwise the message is parsed as an
     * integer, so a message of "-5" gives -5. An empty or non-numeric message gives -1.
     */
    private <T> void dealWithError(Throwable e, LoadListener<T> listener) {
        LogUtil.printStackTrace(e);
        int errorCode;
        if (e instanceof TimeoutException) {
            errorCode = -10012;
        } else if (e instanceof ConnectException) {
            errorCode = -10007;
        } else {
            try {
                String errorMsg = e.getMessage();
                if (!TextUtils.isEmpty(errorMsg) && errorMsg.contains("timed out")) {
                    errorCode = -10011;
                } else {
                    errorCode = Integer.parseInt(e.getMessage());
                }
            } catch (Exception e1) {
                LogUtil.e(e1.getMessage());
                errorCode = -1;
            }
        }
        listener.onResult(new QvResult<T>(errorCode));
    }
}
