// Stand-in for the camera SDK's entry point (com.taltalia.openapi.QvOpenSDK), written from qvclass's and actsecuritynoti's calls. It
// keeps the device list locally and reaches no camera: play cores report a failed connection.
package com.taltalia.openapi;

import android.app.Application;
import com.taltalia.compaths.QvCompatHsManager;
import com.taltalia.core.QvPlayerCore;
import com.taltalia.p2pv1.QvP2PClientV1;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceAddParam;
import com.taltalia.publico.entity.QvResult;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QvOpenSDK {
    private static final QvOpenSDK INSTANCE = new QvOpenSDK();
    private final Map<String, QvDevice> devices = new LinkedHashMap<>();

    public static QvOpenSDK getInstance() { return INSTANCE; }

    // Service, storage, key and P2P settings only matter to a cloud/P2P connection, which the stand-in never makes.
    public QvOpenSDK setService(String host, int port) { return this; }
    public QvOpenSDK setFilePath(String a, String b, String c) { return this; }
    public QvOpenSDK setLocalMode(boolean local) { return this; }
    public QvOpenSDK setKey(String key) { return this; }
    public QvOpenSDK setP2PManager(QvP2PClientV1 p2p) { return this; }
    public QvOpenSDK setCompatManager(QvCompatHsManager m) { return this; }
    public QvOpenSDK setAuthVersionCode(int code) { return this; }
    public void start(Application app) { }

    public QvDevice getDevice(String ip) { return devices.get(ip); }

    // 0 when removed, -10006 (no device) otherwise.
    public void deleteDevice(String ip, SimpleLoadListener l) { l.onResult(devices.remove(ip) != null ? 0 : -10006); }

    public void addDevice(QvDeviceAddParam.Ip p, LoadListener<QvDevice> l) {
        QvDevice d = new QvDevice(p.ip);
        devices.put(p.ip, d);
        l.onResult(new QvResult<>(d));
    }

    public void getDeviceList(LoadListener<List<QvDevice>> l) { l.onResult(new QvResult<>(new ArrayList<>(devices.values()))); }

    public QvPlayerCore createPlayCore(String ip, int channel) { return new QvPlayerCore(); }
}
