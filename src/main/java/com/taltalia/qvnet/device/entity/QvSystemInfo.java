/*
 * Holds a device's capability counts (channels, analog and digital inputs, audio and alarm ports)
 * and its descriptive strings as a plain mutable bean. The string getters replace a null field
 * with the empty string and store it, so after one read the field is no longer null and toString
 * shows the empty string. isUVR derives a single flag from the analog and digital counts.
 */
package com.taltalia.qvnet.device.entity;

public class QvSystemInfo {
    private int channelNum;
    private int analogNum;
    private int digitalNum;
    private int audioInPortNum;
    private int audioOutPortNum;
    private int alarmInPortNum;
    private int alarmOutPortNum;
    private String version;
    private String releaseDate;
    private String mac;
    private String model;

    public String getMac() {
        // The empty string is written back, so later reads and toString see it rather than null; a
        // later setMac(null) brings null back until the next get.
        if (mac == null) {
            mac = "";
        }
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public int getAnalogNum() {
        return analogNum;
    }

    public void setAnalogNum(int analogNum) {
        this.analogNum = analogNum;
    }

    public int getDigitalNum() {
        return digitalNum;
    }

    public void setDigitalNum(int digitalNum) {
        this.digitalNum = digitalNum;
    }

    public int getAudioInPortNum() {
        return audioInPortNum;
    }

    public void setAudioInPortNum(int audioInPortNum) {
        this.audioInPortNum = audioInPortNum;
    }

    public int getAudioOutPortNum() {
        return audioOutPortNum;
    }

    public void setAudioOutPortNum(int audioOutPortNum) {
        this.audioOutPortNum = audioOutPortNum;
    }

    public int getAlarmInPortNum() {
        return alarmInPortNum;
    }

    public void setAlarmInPortNum(int alarmInPortNum) {
        this.alarmInPortNum = alarmInPortNum;
    }

    public int getAlarmOutPortNum() {
        return alarmOutPortNum;
    }

    public void setAlarmOutPortNum(int alarmOutPortNum) {
        this.alarmOutPortNum = alarmOutPortNum;
    }

    public String getVersion() {
        if (version == null) {
            version = "";
        }
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getReleaseDate() {
        if (releaseDate == null) {
            releaseDate = "";
        }
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getModel() {
        if (model == null) {
            model = "";
        }
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    @Override
    public String toString() {
        // Reads the fields directly instead of through the getters, so a string field that was
        // never read and never set prints as null.
        return "QvSystemInfo{" +
                "mac='" + mac + '\'' +
                ", channelNum=" + channelNum +
                ", analogNum=" + analogNum +
                ", digitalNum=" + digitalNum +
                ", audioInPortNum=" + audioInPortNum +
                ", audioOutPortNum=" + audioOutPortNum +
                ", alarmInPortNum=" + alarmInPortNum +
                ", alarmOutPortNum=" + alarmOutPortNum +
                ", version='" + version + '\'' +
                ", releaseDate='" + releaseDate + '\'' +
                ", model='" + model + '\'' +
                '}';
    }

    /**
     * True when either count is positive: analogNum 0 and digitalNum 4 gives true, while both zero
     * or both negative gives false. channelNum is not consulted.
     */
    public boolean isUVR() {
        return analogNum > 0 || digitalNum > 0;
    }
}
