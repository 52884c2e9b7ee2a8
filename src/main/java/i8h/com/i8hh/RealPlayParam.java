/*
 * A mutable holder for a channel number and a link mode, set and read through plain getters and
 * setters.
 */
package i8h.com.i8hh;

public class RealPlayParam {
    int  lChannel;
    int  lLinkMode;

    public int getlChannel() {
        return lChannel;
    }

    public void setlChannel(int channel) {
        this.lChannel = channel;
    }

    public int getlLinkMode() {
        return lLinkMode;
    }

    public void setlLinkMode(int linkMode) {
        this.lLinkMode = linkMode;
    }
}
