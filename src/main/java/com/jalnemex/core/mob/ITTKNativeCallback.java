package com.jalnemex.core.mob;

/** Told of each request the native network layer checked, with the verdict and its cost. */
public interface ITTKNativeCallback {
    void onNativeNetworkEvent(String method, String url, String headers, String body, String dfid,
                              int status, int interceptCost, boolean isHardBlockMode, boolean isBlocked);
}
