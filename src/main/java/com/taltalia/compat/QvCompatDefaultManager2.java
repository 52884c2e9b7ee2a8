/*
 * Provides a fallback QvCompatManager2 that contacts no device or service and keeps no state, so
 * its methods can be called in any order, even after release. Asynchronous operations invoke their
 * listener immediately on the calling thread, mostly with the fixed result code -10025, so a
 * caller never waits for a later reply. Queries return neutral values: null, 0, false or a new
 * empty list. handleAlarmList hands back the caller's own alarm message, and ltAlarmTypeToQv
 * passes each type through unchanged.
 */
package com.taltalia.compat;

import android.app.Application;

import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmMsg;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceOnlineStatus;
import com.taltalia.publico.entity.QvLanSearchInfo;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.publico.entity.QvPushInfo;
import com.taltalia.publico.entity.QvResult;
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

import java.util.ArrayList;
import java.util.List;

public class QvCompatDefaultManager2 extends QvCompatManager2{
    @Override
    public void initSDK(Application application) {

    }

    @Override
    public void timeSync(QvDevice device, SimpleLoadListener listener) {
        // The listener is called before timeSync returns, so it must not be null and must cope
        // with running inside the caller's own stack.
        listener.onResult(-10025);
    }

    @Override
    public void getDeviceInfo(QvDevice device, boolean isReload, LoadListener<QvDeviceAllInfo> listener) {
        listener.onResult(new QvResult<>(-10025));
    }

    @Override
    public void handleAlarmList(String devId, int pageNo, int pageSize, String startTime, String endTime, String type, QvAlarmMsg alarmMsg, LoadListener<QvAlarmMsg> listener) {
        // Paging, time and type arguments are ignored; the alarmMsg passed in is wrapped as the
        // result data, so a null alarmMsg yields null data.
        listener.onResult(new QvResult<>(alarmMsg));
    }

    @Override
    public void getLanOnlineDeviceList(LoadListener<List<QvLanSearchInfo>> listener) {
        // A new list is built on each call, so a caller that adds to it changes no later result.
        listener.onResult(new QvResult<>(new ArrayList<>()));
    }

    @Override
    public int ltAlarmTypeToQv(int alarmType) {
        // Identity mapping: type 3 returns 3.
        return alarmType;
    }

    @Override
    public void setOnlineListener(List<QvOnlineDeviceHelper.DeviceOnlineStatusListener> list) {

    }

    @Override
    public void removeDeviceStatusQuery(String deviceid) {

    }

    @Override
    public void clearDevStateQuery() {

    }

    @Override
    public QvDeviceOnlineStatus getDeviceStatus(String deviceId) {
        // Every device id yields null, so callers must check for null before reading a status.
        return null;
    }

    @Override
    public int getConnectStatus() {
        return 0;
    }

    @Override
    public boolean isConnectService() {
        return false;
    }

    @Override
    public boolean handlePush(QvPushInfo info) {
        // Returns true for any push, including null, without reading it.
        return true;
    }

    @Override
    public void deleteAlarmRecord(List<String> alarmList, SimpleLoadListener listener) {
        listener.onResult(-10025);
    }

    @Override
    public void deleteAllAlarmRecord(String starTime, String endTime, String type, SimpleLoadListener listener) {
        listener.onResult(-10025);
    }

    @Override
    public void setAlarmRecordState(int state, List<AlarmSetRecordStateReqContent.Record> records, SimpleLoadListener listener) {
        listener.onResult(-10025);
    }

    @Override
    public boolean isCompat() {
        // Always false for this class.
        return false;
    }

    @Override
    public void release() {

    }

    @Override
    public void addDeviceStatusQuery(String deviceId) {

    }

    @Override
    public PushClientInfo getClientInfo(String deviceId){
        // No client info exists here; null is returned for every id.
        return null;
    }

    @Override
    public void createUnlockQrCode(QvDevice device, QvDeviceCreateUnlockQrCodeInfo id, LoadListener<QvDeviceCreateUnlockQrCodeInfoResp> listener) {
        // A raw QvResult is used so the code-only result can be passed to a LoadListener of any
        // data type.
        QvResult result = new QvResult(-10025);
        listener.onResult(result);
    }

    @Override
    public void getUnlockQrCodeInfo(QvDevice device, LoadListener<QvDeviceUnlockQrCodeInfo> listener) {
        QvResult result = new QvResult(-10025);
        listener.onResult(result);
    }

    @Override
    public void modifyUnlockQrCodeName(QvDevice device, QvDeviceModifyUnlockQrCodeName id, SimpleLoadListener listener) {
        listener.onResult(-10025);
    }

    @Override
    public void deleteUnlockQrCodes(QvDevice device, List<String> id, SimpleLoadListener listener) {
        listener.onResult(-10025);
    }

    @Override
    public void setWifiInfo(QvDevice device, String ssid, String pwd, SimpleLoadListener listener) {
        // No credentials are sent; ssid and pwd are ignored.
        listener.onResult(-10025);
    }

    @Override
    public void getUpgradeStatus(QvDevice device, LoadListener<QvDeviceUpgradeStatusInfo> listener) {
        QvResult result = new QvResult(-10025);
        listener.onResult(result);
    }

    @Override
    public void startUpgrade(QvDevice device, SimpleLoadListener listener) {
        listener.onResult(-10025);
    }

    @Override
    public void getUpgradeProcess(QvDevice device, QvObservable observable, SimpleLoadListener listener) {
        // The observable is never used; only the listener receives -10025.
        listener.onResult(-10025);
    }

    @Override
    public void getAttachmentInfo(QvDevice did, LoadListener<QvDeviceAttachmentInfo> listener) {
        QvResult result = new QvResult(-10025);
        listener.onResult(result);
    }

    @Override
    public void modifyPassword(QvDevice device, String oldPwd, String newPwd, SimpleLoadListener listener){
        listener.onResult(-10025);
    }

    @Override
    public void configWifiByApEx(String encodeType, String deviceMac, String ssid, String pwd, LoadListener<QvSetWifiRetInfo> listener) {
        // Same raw-result pattern as createUnlockQrCode; no Wi-Fi configuration is sent anywhere.
        QvResult result = new QvResult(-10025);
        listener.onResult(result);
    }
}
