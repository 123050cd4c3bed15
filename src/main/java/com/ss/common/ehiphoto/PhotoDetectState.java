/*
 * A mutable record of one photo detection run, written and read directly through public fields. It
 * holds the settings, the outcome codes, result and message, the timings, the image size and
 * orientation, and the paths, URL and token. errorCode starts at -1 and resultCode at -54321
 * rather than 0, and every String field starts empty rather than null.
 */
package com.ss.common.ehiphoto;

import org.jetbrains.annotations.NotNull;

public final class PhotoDetectState {
    public int detectMode;
    /**
     * The boxed Long times stay null until assigned, unlike the primitive startTime, sequence and
     * algorithmMs, which start at 0.
     */
    public Long endTime;
    public boolean enabled;
    public int errorCode = -1;
    public int flags;
    public int maxFaceCount;
    public int minFaceSize;
    public PackPhotoDetectResult result;
    public boolean success;
    public long startTime;
    public Long uploadTime;
    public long sequence;
    public Long createTime;
    public Long finishTime;

    /** The capture this detection ran for, and the timings and image facts the camera reports. */
    @NotNull
    public String captureId = "";

    @NotNull
    public String traceId = "";
    public long algorithmMs;
    public Long localAlgorithmMs;
    public Long serverAlgorithmMs;
    public Long localImageProcessMs;
    public Long imagePostProcessMs;
    public int width;
    public int height;
    public int orientation;
    public int statusCode;

    @NotNull
    public String imagePath = "";

    @NotNull
    public String outputPath = "";

    @NotNull
    public String message = "";
    public int resultCode = -54321;

    @NotNull
    public String url = "";

    @NotNull
    public String token = "";

    public static final class Builder {
    }
}
