package com.jalnemex.core.adapter;

import android.content.Context;

import org.json.JSONObject;

/**
 * What an activation hands the sandbox: the store region, user and device, the action that started
 * it, the application, the extra information for the TTP SDK and the native report strategy.
 */
public final class TTKOrbuContext {
    private final String region;
    private final String userId;
    private final String deviceId;
    private final String userAction;
    private final Context applicationContext;
    private final JSONObject extraInfo;
    private final JSONObject commonParams;
    private final int nativeReportStrategy;

    public TTKOrbuContext(String region, String userId, String deviceId, String userAction,
                          Context applicationContext, JSONObject extraInfo, JSONObject commonParams,
                          int nativeReportStrategy) {
        this.region = region;
        this.userId = userId;
        this.deviceId = deviceId;
        this.userAction = userAction;
        this.applicationContext = applicationContext;
        this.extraInfo = extraInfo;
        this.commonParams = commonParams;
        this.nativeReportStrategy = nativeReportStrategy;
    }

    public String getRegion() {
        return region;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserAction() {
        return userAction;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public JSONObject getExtraInfo() {
        return extraInfo;
    }

    public JSONObject getCommonParams() {
        return commonParams;
    }

    public int getNativeReportStrategy() {
        return nativeReportStrategy;
    }
}
