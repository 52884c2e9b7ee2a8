/*
 * Throttles repeated events: filter returns true, and logs info, when called within interval
 * milliseconds (500 by default) of the last accepted call.
 */
package com.taltalia.compaths;

import com.taltalia.publico.utils.LogUtil;

class QvFilter {
    private long lastClickTime = 0;
    private long interval = 500;
    private String info;

    public QvFilter() {
    }

    public QvFilter(long interval) {
        this.interval = interval;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public synchronized boolean filter() {
        long now = System.currentTimeMillis();
        boolean result;
        // Only accepted calls move lastClickTime: after an accepted call at t, t+400 is filtered
        // and t+600 accepted.
        if (now - lastClickTime > interval) {
            result = false;
            lastClickTime = now;
        } else {
            result = true;
            LogUtil.i("Filter" + (info == null ? "" : info));
        }
        return result;
    }
}
