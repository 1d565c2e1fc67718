package com.veldelia.hui.shidai.utils;

/**
 * A plain EventBus message carrying one of the EventWhatId codes.
 */
public class EventBusUtil {
    private final int what;

    public EventBusUtil(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
