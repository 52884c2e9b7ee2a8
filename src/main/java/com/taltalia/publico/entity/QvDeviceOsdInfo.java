/*
 * Decodes a device's on-screen display settings from a byte array and lays out a time TextView and
 * a channel-name TextView inside their FrameLayout parent to match. The constructor parses a
 * 24-byte header and a trailing name. applyTime and applyChannel set text size, colour and margins
 * scaled by base, and do nothing on later calls until setBase changes it. setTimePortrait and
 * setChannelPortrait recompute margins when the orientation flips. Both paths go through
 * setMargins, which posts to the parent so margins become percentages of its measured size, and
 * can freeze the view's size 500 ms later.
 */
package com.taltalia.publico.entity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.RtlUtils;
import com.taltalia.qvweb.publico.utils.DataUtil;

import java.util.Arrays;

public class QvDeviceOsdInfo {

    /**普通设备**/
    public static final int COMMON_DEVICE       = 0;

    /**鱼眼设备**/
    public static final int FISH_EYE_DEVICE     = 1;

    /**格式化后的时间**/
    private static final int FORMAT_TIME_YEAR_MONTH_DAY     = 0;    /**yyyy-MM-dd**/
    private static final int FORMAT_TIME_MONTH_DAY_YEAR     = 1;    /** MM-dd-yyyy**/
    private static final int FORMAT_TIME_DAY_MONTH_YEAR     = 2;    /**dd-MM-yyyy**/

    private static final int FORMAT_TIME_YEAR_MONTH_DAY1     = 3;   /**yyyy/MM/dd**/
    private static final int FORMAT_TIME_MONTH_DAY_YEAR1     = 4;   /** MM/dd/yyyy**/
    private static final int FORMAT_TIME_DAY_MONTH_YEAR1     = 5;   /**dd/MM/yyyy**/

    private static final int FORMAT_TIME_YEAR_MONTH_DAY2     = 6;   /**yyyy.MM.dd**/
    private static final int FORMAT_TIME_MONTH_DAY_YEAR2     = 7;   /** MM.dd.yyyy**/
    private static final int FORMAT_TIME_DAY_MONTH_YEAR2     = 8;   /**dd.MM.yyyy**/

    /**位置**/
    public static final int POSITION_TOP_START          = 0;    /**上左**/
    public static final int POSITION_TOP_END            = 1;    /**上右**/
    public static final int POSITION_BOTTOM_END         = 2;    /**下右**/
    public static final int POSITION_BOTTOM_START       = 3;    /**下左**/
    public static final int POSITION_TOP_CENTRAL        = 4;    /**上中**/
    public static final int POSITION_BOTTOM_CENTRAL     = 5;    /**下中**/
    /**
     * Static, so switching it changes the layout path for every instance. It is read inside the
     * posted runnable, so the value at run time counts, not the value at the call.
     */
    public static boolean supportFixSize = false;       /** 是否支持在 OSD 大小发生改变的时候自动修正到指定大小 */

    public QvDeviceOsdInfo() {

    }

    /**
     * Fewer than 24 bytes leaves the object empty: data stays null, isExist is false and every
     * field keeps its default. Header layout: byte 0 time position, 1 channel position, 2 and 3
     * time paddings, 4 and 5 channel paddings, 6 time size, 7 channel size, 8 to 10 colour, 11
     * time format. Bytes 12 to 23 are not read, and the name starts at 24. Each byte widens as a
     * signed value, so 0xC8 reads as -56.
     */
    public QvDeviceOsdInfo(byte[]data) {
        if (data == null || data.length < 24) return;
        this.data = data;
        this.timePosition = data[0];
        this.channelPosition = data[1];
        this.timePadding1 = data[2];
        this.timePadding2 = data[3];
        this.channelPadding1 = data[4];
        this.channelPadding2 = data[5];
        this.timeSize = data[6];
        this.channelSize = data[7];
        // Bytes 8, 9 and 10 become hex text after '#', the form Color.parseColor is later given;
        // the end index 11 of copyOfRange is exclusive.
        this.color = "#" + DataUtil.bytesToHex(Arrays.copyOfRange(data, 8, 11));
        this.timeFormat = data[11];
        // Uses the platform default charset, and every byte from index 24 to the end becomes part
        // of the name.
        this.channelName = new String(Arrays.copyOfRange(data, 24, data.length));
        LogUtil.i("channel name: " +channelName);
    }

    /**
     * Raw bytes as given; equals, hashCode and isExist depend on this field alone.
     */
    private byte[]data = null;
    private String channelName;
    private String color;

    private int timeFormat;
    private int timePosition;
    private int timeSize;
    private int timePadding1;
    private int timePadding2;

    private int channelPosition;
    private int channelSize;
    private int channelPadding1;
    private int channelPadding2;

    private long time = 0;

    private int deviceType = COMMON_DEVICE;

    /**
     * Scale factor for sizes and paddings; it starts at 1 and changes only through setBase.
     */
    private double base = 1;

    /**
     * Last base applied by applyTime. -1 means it has never been applied, so the first call always
     * runs because base starts at 1.
     */
    private double nowTimeSize = -1;

    /**
     * Same as nowTimeSize, for applyChannel.
     */
    private double nowChannelSize = -1;

    private boolean isPortrait = true;

    private boolean isChannelPortrait = true;

    /**
     * Counters that give each fixed-size request a sequence number so only the latest delayed
     * resize acts. They are separate for channel and time so one view's requests do not cancel the
     * other's.
     */
    private long resetChannelIndex;

    private long resetTimeIndex;

    public boolean isExist() {
        return data != null;
    }

    /**
     * Skips all work when base equals the last value applied, so calling again without setBase
     * changes nothing. Text size is channelSize times base in the TextView's default sp unit, so
     * size 12 with base 1.5 gives 18. A colour parse failure is logged and the earlier colour
     * stays. An empty name leaves the view's text as it was.
     */
    public void applyChannel(TextView view) {
        if(view == null){
            return;
        }
        if(nowChannelSize == base) return;
        nowChannelSize = base;
        view.setTextSize((float) (channelSize * base));
        setMargins(view, true, channelPosition, channelPadding1 * base, channelPadding2 * base);
        try {
            view.setTextColor(Color.parseColor(color));
        }catch (Exception e){
            LogUtil.printStackTrace(e);
        }
        if (!TextUtils.isEmpty(channelName)) {
            view.setText(channelName);
        }
    }

    /**
     * Same guard and scaling as applyChannel, for the time view, but it sets no text.
     */
    public void applyTime(TextView view) {
        if(view == null){
            return;
        }
        if(nowTimeSize == base) return;
        nowTimeSize = base;
        view.setTextSize((float) (timeSize * base));
        setMargins(view, false, timePosition, timePadding1 * base, timePadding2 * base);
        try {
            view.setTextColor(Color.parseColor(color));
        }catch (Exception e){
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * isPortrait is tracked for the time view only; setChannelPortrait keeps its own flag, so each
     * view is repositioned after a rotation whichever runs first.
     * The flag does not enter the margin maths; margins are recomputed from the parent's new
     * size.
     */
    public void setTimePortrait(TextView view, boolean portrait) {
        if (isPortrait != portrait) {
            if (view != null && view.getVisibility() == View.VISIBLE) {
                setMargins(view, false, timePosition, timePadding1 * base, timePadding2 * base);
            }
        }
        isPortrait = portrait;
    }

    /**
     * Mirror of setTimePortrait for the channel view. The flag is updated even when the view is
     * hidden, so a view hidden during a rotation is not repositioned by a later call with the same
     * orientation.
     */
    public void setChannelPortrait(TextView view, boolean portrait) {
        if (isChannelPortrait != portrait) {
            if (view != null && view.getVisibility() == View.VISIBLE) {
                setMargins(view, true, channelPosition, channelPadding1 * base, channelPadding2 * base);
            }
        }
        isChannelPortrait = portrait;
    }

    /**
     * Maps timeFormat 0 to 8 to date patterns with a 24-hour time, so 4 gives MM/dd/yyyy HH:mm:ss.
     * Any other value, including a negative byte, falls back to the year-first dash form.
     */
    public String getTimeFormat() {

        switch (timeFormat){
            case FORMAT_TIME_YEAR_MONTH_DAY:
                return "yyyy-MM-dd HH:mm:ss";
            case FORMAT_TIME_MONTH_DAY_YEAR:
                return "MM-dd-yyyy HH:mm:ss";
            case FORMAT_TIME_DAY_MONTH_YEAR:
                return "dd-MM-yyyy HH:mm:ss";

            case FORMAT_TIME_YEAR_MONTH_DAY1:
                return "yyyy/MM/dd HH:mm:ss";
            case FORMAT_TIME_MONTH_DAY_YEAR1:
                return "MM/dd/yyyy HH:mm:ss";
            case FORMAT_TIME_DAY_MONTH_YEAR1:
                return "dd/MM/yyyy HH:mm:ss";

            case FORMAT_TIME_YEAR_MONTH_DAY2:
                return "yyyy.MM.dd HH:mm:ss";
            case FORMAT_TIME_MONTH_DAY_YEAR2:
                return "MM.dd.yyyy HH:mm:ss";
            case FORMAT_TIME_DAY_MONTH_YEAR2:
                return "dd.MM.yyyy HH:mm:ss";
            default:
                return "yyyy-MM-dd HH:mm:ss";
        }
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Replaces only the raw bytes. The parsed fields keep their values, while equals, hashCode and
     * isExist follow the new array.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getColor() {
        return color;
    }

    public int getTimePosition() {
        return timePosition;
    }

    public int getTimeSize() {
        return timeSize;
    }

    public int getTimePadding1() {
        return timePadding1;
    }

    public int getTimePadding2() {
        return timePadding2;
    }

    public int getChannelPosition() {
        return channelPosition;
    }

    public int getChannelSize() {
        return channelSize;
    }

    public int getChannelPadding1() {
        return channelPadding1;
    }

    public int getChannelPadding2() {
        return channelPadding2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QvDeviceOsdInfo that = (QvDeviceOsdInfo) o;
        return Arrays.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    /**
     * The view must already have a parent, which is cast to ViewGroup. The work is posted to that
     * parent so it runs after pending layout, when the parent's size is known. Margins are
     * percentages: padding1 against height and padding2 against width. For example, padding1 of 5
     * with base 1 in a 720-pixel-high parent gives high 7.2 and a vertical margin of 36.
     */
    private void setMargins(TextView view, boolean isChannel, int orientation, double padding1, double padding2) {

        ViewGroup parent = (ViewGroup) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                double high = parent.getHeight()/100.0;
                double width = parent.getWidth()/100.0;
                LogUtil.i("high = " + high + " width = " +width);
                FrameLayout.LayoutParams params;
                // With fixed sizing on, fresh WRAP_CONTENT params drop any width and height an
                // earlier delayed step froze, so the view can re-measure. Otherwise the current
                // params are copied.
                if (supportFixSize) {
                    params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params = new FrameLayout.LayoutParams(view.getLayoutParams());
                }
                params.gravity = getGravity(orientation);
                // Centred positions take only a vertical margin. An unknown position matches no
                // case, keeps whatever margins the params hold and gets TOP|END gravity.
                switch (orientation){
                    case POSITION_TOP_START:
                        setMargins(params, padding1*high, 0, padding2*width, 0);
                        break;
                    case POSITION_TOP_END:
                        setMargins(params, padding1*high, 0, 0, padding2*width);
                        break;
                    case POSITION_BOTTOM_END:
                        setMargins(params, 0, padding1*high, 0, padding2*width);
                        break;
                    case POSITION_BOTTOM_START:
                        setMargins(params, 0, padding1*high, padding2*width, 0);
                        break;
                    case POSITION_TOP_CENTRAL:
                        setMargins(params, padding1*high, 0, 0, 0);
                        break;
                    case POSITION_BOTTOM_CENTRAL:
                        setMargins(params, 0, padding1*high, 0, 0);
                        break;
                }

                /*
                 * 设置视图
                 * */
                view.setLayoutParams(params);

                /*
                 * 延迟后将宽高固定为当前实际大小，只处理最新一次的请求
                 */
                if (supportFixSize) {
                    // Numbering each request lets the delayed step tell whether a newer one came
                    // after it. Two calls 200 ms apart get 1 and 2. When the first fires, latest
                    // is 2, so it returns and only the second freezes the size.
                    final long currentIndex;
                    if (isChannel) {
                        currentIndex = ++resetChannelIndex;
                    } else {
                        currentIndex = ++resetTimeIndex;
                    }

                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            long latestIndex = isChannel ? resetChannelIndex : resetTimeIndex;
                            if (currentIndex < latestIndex) {
                                LogUtil.i("filter index: current: " + currentIndex + " ,resetIndex: " + latestIndex);
                                return;
                            }
                            // Fixes width and height to the measured size, so later text changes
                            // no longer resize the view.
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                            params.width = view.getWidth();
                            params.height = view.getHeight();
                            view.setLayoutParams(params);
                        }
                    }, 500);

                }
            }
        });
    }

    /**
     * Parameters come in top, bottom, left, right order. Under right-to-left layout, left and
     * right swap, so the horizontal margin stays on the side that Gravity.START or END chose.
     * Doubles are truncated to int, so 36.9 becomes 36.
     */
    private void setMargins(FrameLayout.LayoutParams params, double top, double bottom, double left, double right){
        LogUtil.i("setMargins: " + top +" " + bottom +" "+left +" " +right);
        if (RtlUtils.isRTL()) {
            params.setMargins((int) right, (int) top, (int) left, (int) bottom);
        } else {
            params.setMargins((int) left, (int) top, (int) right, (int) bottom);
        }
    }

    /**
     * Takes effect only on the next applyTime, applyChannel or orientation change; views already
     * laid out keep their size until then.
     */
    public void setBase(double base) {
        this.base = base;
    }

    @Override
    public String toString() {
        return "DeviceOsdInfo{" +
                "data=" + Arrays.toString(data) +
                ", channelName='" + channelName + '\'' +
                ", color='" + color + '\'' +
                ", timeFormat=" + timeFormat +
                ", timePosition=" + timePosition +
                ", timeSize=" + timeSize +
                ", timePadding1=" + timePadding1 +
                ", timePadding2=" + timePadding2 +
                ", channelPosition=" + channelPosition +
                ", channelSize=" + channelSize +
                ", channelPadding1=" + channelPadding1 +
                ", channelPadding2=" + channelPadding2 +
                '}';
    }

    /**
     * Unknown positions fall back to TOP|END, the same result as POSITION_TOP_END.
     */
    private int getGravity(int orientation) {
        switch (orientation) {
            case POSITION_TOP_START:
                return Gravity.TOP | Gravity.START;
            case POSITION_TOP_END:
                return Gravity.TOP | Gravity.END;
            case POSITION_BOTTOM_END:
                return Gravity.BOTTOM | Gravity.END;
            case POSITION_BOTTOM_START:
                return Gravity.BOTTOM | Gravity.START;
            case POSITION_TOP_CENTRAL:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case POSITION_BOTTOM_CENTRAL:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            default:
                return Gravity.TOP | Gravity.END;
        }
    }

}
