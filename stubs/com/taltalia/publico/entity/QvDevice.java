// Stand-in for the camera SDK's device record (com.taltalia.publico.entity.QvDevice), written from qvclass's calls.
package com.taltalia.publico.entity;

public class QvDevice {
    private final String ip;

    public QvDevice(String ip) { this.ip = ip; }

    public String getIp() { return ip; }
}
