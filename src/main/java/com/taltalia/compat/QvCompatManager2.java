/*
 * Declares the operations a compatibility manager must supply on top of QvBaseImpl: SDK start-up,
 * device info and time sync, alarm lists and records, online-status queries, push handling, unlock
 * QR codes, Wi-Fi setup, firmware upgrade and password change. Asynchronous operations report
 * through a LoadListener when they return data, or through a SimpleLoadListener when only a result
 * code comes back. Queries such as getDeviceStatus and isConnectService answer directly as return
 * values. The online-status calls form one group with setOnlineListener, the add, remove and clear
 * query methods and getDeviceStatus. PushClientInfo is the value type getClientInfo returns.
 */
package com.taltalia.compat;

import android.app.Application;

import com.taltalia.openapi.base.QvBaseImpl;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmMsg;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceOnlineStatus;
import com.taltalia.publico.entity.QvLanSearchInfo;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.publico.entity.QvPushInfo;
import com.taltalia.publico.entity.QvSetWifiRetInfo;
import com.taltalia.qvnet.device.QvOnlineDeviceHelper;
import com.taltalia.qvweb.Alarm.bean.request.AlarmSetRecordStateReqContent;
import com.taltalia.qvweb.device.entity.QvDeviceAllInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfoResp;
import com.taltalia.qvweb.device.entity.QvDeviceModifyUnlockQrCodeName;
import com.taltalia.qvweb.device.entity.QvDeviceUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUpgradeStatusInfo;

import java.util.List;

public abstract class QvCompatManager2 extends QvBaseImpl {

    /**
     * Takes the Application; QvCompatDefaultManager2 ignores it, so any start-up work belongs to a
     * subclass.
     */
    public abstract void initSDK(Application application);

    /**
     * Reports only a result code through the listener; no time value comes back.
     */
    public abstract void timeSync(QvDevice did, SimpleLoadListener listener);

    /**
     * 获取设备详情
     */
    public abstract void getDeviceInfo(QvDevice did, boolean isReload, LoadListener<QvDeviceAllInfo> listener);

    /**
     * 处理告警相关列表
     */
    public abstract void handleAlarmList(String devId, int pageNo, int pageSize, String startTime, String endTime, String type, QvAlarmMsg alarmMsg, LoadListener<QvAlarmMsg> listener);

    /**
     * 获取局域网在线设备
     */
    public abstract void getLanOnlineDeviceList(LoadListener<List<QvLanSearchInfo>> listener);

    /**
     * 告警类型转换
     */
    public abstract int ltAlarmTypeToQv(int ltType);

    /**
     * 初始在线设备
     */
    public abstract void setOnlineListener(List<QvOnlineDeviceHelper.DeviceOnlineStatusListener> listenerList);

    /**
     * Takes a device id string, while the device operations below take a whole QvDevice.
     */
    public abstract void removeDeviceStatusQuery(String devId);

    public abstract void addDeviceStatusQuery(String devId);

    public abstract void clearDevStateQuery();

    /**
     * A null return is allowed, as QvCompatDefaultManager2 returns null for every id.
     */
    public abstract QvDeviceOnlineStatus getDeviceStatus(String devId);

    /**
     * An int status with no constants defined here; the default manager returns 0.
     */
    public abstract int getConnectStatus();

    public abstract boolean isConnectService();

    /**
     * The boolean result is fixed at true in the default manager, whatever the push.
     */
    public abstract boolean handlePush(QvPushInfo pushInfo);

    /**
     * Deletes by a list of alarm ids; deleteAllAlarmRecord below deletes by time range and type
     * instead.
     */
    public abstract void deleteAlarmRecord(List<String> alarmList, SimpleLoadListener listener);

    public abstract void deleteAllAlarmRecord(String startTime, String endTime, String type, SimpleLoadListener listener);

    /**
     * One state value is passed for the whole record list.
     */
    public abstract void setAlarmRecordState(int state, List<AlarmSetRecordStateReqContent.Record> recordList, SimpleLoadListener listener);

    public abstract boolean isCompat();

    public abstract void release();

    /**
     * The parameter is named imei here and deviceId in the default manager; the same string
     * argument reaches both, and null is a possible result.
     */
    public abstract PushClientInfo getClientInfo(String imei);

    /**
     * Create returns a response object, while modify and delete below report only a code.
     */
    public abstract void createUnlockQrCode(QvDevice device,QvDeviceCreateUnlockQrCodeInfo info, LoadListener<QvDeviceCreateUnlockQrCodeInfoResp> listener);

    public abstract void getUnlockQrCodeInfo(QvDevice device ,LoadListener<QvDeviceUnlockQrCodeInfo> listener);

    public abstract void modifyUnlockQrCodeName(QvDevice device,QvDeviceModifyUnlockQrCodeName name, SimpleLoadListener listener);

    public abstract void deleteUnlockQrCodes(QvDevice device,List<String> codeList, SimpleLoadListener listener);

    public abstract void setWifiInfo(QvDevice device, String ssid, String pwd, SimpleLoadListener listener);

    public abstract void getUpgradeStatus(QvDevice device,LoadListener<QvDeviceUpgradeStatusInfo> listener);

    public abstract void startUpgrade(QvDevice device,SimpleLoadListener listener);

    /**
     * Takes a QvObservable in addition to the listener; the default manager ignores it.
     */
    public abstract void getUpgradeProcess(QvDevice device,QvObservable observable, SimpleLoadListener listener);

    public abstract void getAttachmentInfo(QvDevice did, LoadListener<QvDeviceAttachmentInfo> listener);


    public abstract void modifyPassword(QvDevice device, String oldPwd, String newPwd, SimpleLoadListener listener);


    /**
     * Unlike setWifiInfo, no QvDevice is passed; the device is named only by a MAC string plus an
     * encoding type.
     */
    public abstract void configWifiByApEx(String encodeType, String deviceMac, String ssid, String pwd, LoadListener<QvSetWifiRetInfo> listener);


    /**
     * Plain mutable holder with no checks: string fields start as null and cloudSecurity as 0
     * until set.
     */
    public static class PushClientInfo {
        private String companyId;
        private String logSysId;
        private String imei;
        private String account;
        private String key;
        private String token;
        private int cloudSecurity;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getLogSysId() {
            return logSysId;
        }

        public void setLogSysId(String logSysId) {
            this.logSysId = logSysId;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getCloudSecurity() {
            return cloudSecurity;
        }

        public void setCloudSecurity(int cloudSecurity) {
            this.cloudSecurity = cloudSecurity;
        }
    }

}
