/*
 * Holds a single integer constant, set to zero in a static initializer.
 */
package com.pribelor.business.drabetia.audiorecord;

/**
 * 录音管理常量
 */
public final class AudioRecordConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
