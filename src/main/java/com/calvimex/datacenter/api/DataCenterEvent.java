package com.calvimex.datacenter.api;

/**
 * A listener that {@link DataCenter#addEventListener} hands to the native data center; it is told
 * each event's type, two values and extra text.
 */
public abstract class DataCenterEvent {
    public abstract void onEvent(int eventType, long firstValue, long secondValue, String extra);
}
