/*
 * Defines the hooks the host supplies to the priority component: switches for stages, monitoring
 * and network availability, counting stats, recording stages, errors and log lines, and access to
 * header JSON plus an HTTP POST that returns a PriorityHttpResponse.
 */
package com.bytedance.applog.priority;

import androidx.annotation.Keep;

@Keep
public interface PriorityCallback {
    boolean isStageEnabled();

    boolean isMonitorEnabled();

    boolean isNetworkAvailable();

    /**
     * 增加 stats 计数
     */
    void monitorIncreaseStats(String eventName, int increase);

    void monitorStage(
            String appId,
            String stage,
            int timestamp,
            int priority,
            String data,
            String modifiedData,
            long delay
    );

    /**
     * 记录错误日志
     */
    void monitorError(String message, String category);

    /**
     * 打印运行日志
     */
    void printLog(int level, String message);

    String getHeaderJson();

    PriorityHttpResponse doHttpPost(String uriPath, byte[] content);
}
