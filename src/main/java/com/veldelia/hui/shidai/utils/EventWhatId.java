package com.veldelia.hui.shidai.utils;

/**
 * Codes of EventBusUtil messages.
 */
public class EventWhatId {
    /** The home category popup opened. */
    public static final int OPEN = 1;
    /** The home category popup closed. */
    public static final int CLOSE = 2;
}
