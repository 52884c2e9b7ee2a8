// Stand-in for the camera SDK's add-device parameters (com.taltalia.publico.entity.QvDeviceAddParam), written from qvclass's call.
package com.taltalia.publico.entity;

public class QvDeviceAddParam {
    public static class Ip {
        public final String ip;

        // Only the address identifies the device in the stand-in's list; no login is attempted.
        public Ip(String ip, String name, String user, String pass, int port, int httpPort, int httpsPort, int channel) { this.ip = ip; }
    }
}
