package com.ss.common.ehiphoto;

/**
 * Read-only view of a detection outcome: face count, quality, status and validity.
 */
public interface PhotoDetectStatus {
    int getFaceCount();

    int getQuality();

    int getStatus();

    boolean isValid();
}
