/*
 * Numeric keys for the native data center's typed values, where each block's range fixes the value
 * type. getValue gives the int code that DataCenter's typed get and set methods take. The first
 * entry of each block marks its start, and DCKeyEndValue closes the set.
 */
package com.calvimex.amjet.ttdatacenter;

/**
 * 数据提供给业务方时使用Key，类似Android中内容配置类型
 */

public enum IDCNativeKey {
    /**
     * int value 1~999
     */
    DCKeyIntValue(1),
    DCKeyInfoReuseType(2),

    /**
     * int64_t value 1000~1999
     */
    DCKeyInt64Value(1000),

    DCKeyVODIOContext(1001),
    DCKeyLiveIOContext(1002),

    /**
     * The AV-sync count and time sit in the int64 block, so they go through the long getters and
     * setters.
     */
    DCKeyVODAVSyncCount(1050),
    DCKeyVODAVSyncTime(1051),

    /**
     * float value 2000~2999
     */
    DCKeyFloatValue(2000),
    DCKeyFloatVODRenderFps(2001),

    /**
     * string value 3000 ~ 3999
     */
    DCKeyStringValue(3000),
    DCKeyStringDidLabel(3001),
    DCKeyStringVidLabelTier3(3101),
    DCKeyStringFidLabelPktOffset(3201),

    // live players
    DCKeyStringLiveSourceLoudnessInfo(3301),
    DCKeyStringLiveTargetLoudnessInfo(3302),
    DCKeyStringLiveDecreaseVolumeCountInfo(3303),
    DCKeyStringLiveIncreaseVolumeCountInfo(3304),

    /**
     * 指针类型 4000-4999
     */
    DCKeyPtrValue(4000),

    /**
     * 10000 is also the key that DataCenter.setIntValue treats as the log level.
     */
    DCKeyEndValue(10000);

    private final int value;

    IDCNativeKey(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
