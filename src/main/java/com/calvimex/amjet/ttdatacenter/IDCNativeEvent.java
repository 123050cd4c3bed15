/*
 * Numeric event codes for the native data center, grouped by range: VoD from 1, Live from 10000
 * and app custom from 20000. getValue returns the code.
 */
package com.calvimex.amjet.ttdatacenter;

public enum IDCNativeEvent {
    // VoD
    DataCenterEventVoDFeedIndexUpdate(1),
    DataCenterEventVoDIOStateUpdate(2),
    DataCenterEventVoDIOSceneSwitch(3),
    // Live
    DataCenterEventLiveIOStateUpdate(10000),
    DataCenterEventLiveFirstFrameRendered(10001),
    // App Custom
    DataCenterEventAppCustomEvent(20000),
    DataCenterEventUpdateCurrentAwemeId(20001),
    ;

    private final int value;

    IDCNativeEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
