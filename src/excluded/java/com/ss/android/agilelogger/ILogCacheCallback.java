package com.ss.android.agilelogger;

import core.base.app.log.LogInfo;

import java.util.Queue;

/**
 * 缓存管理模块存储 log 需要提供的接口回调
 */
public interface ILogCacheCallback {
    /**
     * 返回当前 Cache 的所有 log 集合
     */
    Queue<LogInfo> getCachedLog();

    /**
     * 当缓存池的 log 被消费/持久化，通知本次消费的缓存可以移除
     */
    void notifyCacheLogConsumed();
}
