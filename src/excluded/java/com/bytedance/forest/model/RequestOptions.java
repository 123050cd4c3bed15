/*
 * Collects the options for one request, copied from a batch-adjust request at construction. The
 * handler supplies fallbacks for four nullable flags, and several fields start from fixed values
 * instead of the request.
 */
package com.bytedance.forest.model;

import com.bytedance.forest.experiments.ForceMetaType;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class RequestOptions {
    public Scene scene;
    public Class<?> targetClass;
    public boolean enableCache;
    public boolean sync;
    public boolean fallbackEnabled;
    public final boolean isAsyncAllowed;
    public boolean useNetwork;
    public boolean forceOnline;
    public boolean offline;
    public boolean retryOnFail;
    public boolean keepAlive;
    public ForceMetaType forceMetaType;
    public boolean ignoreCache;
    public boolean skipVerify;
    public Boolean fromCache;
    public Boolean persistable;
    public int priority;
    public boolean isCanceled;
    public Boolean retryable;
    public boolean timeout;
    public Boolean ttlEnabled;
    public boolean isBackup;
    public boolean shouldReport;
    public boolean isStale;
    public long startTime;
    public String accessKey;
    public String channel;
    public Map<String, Object> extras;
    public boolean isSilent;
    public boolean isDebug;
    public boolean isFinished;
    /**
     * isAsyncAllowed and isBlocked are final, so the constructor is the only place they are set,
     * and isBlocked is always false.
     */
    public final boolean isBlocked;
    public Object payload;
    public long sizeLimit;
    public boolean forceDownload;
    public boolean isNoCache;
    public List<String> fetcherChain;
    public String bundleName;
    public long deadline;
    public Set<String> tags;
    
    /**
     * The fields offline, forceMetaType, priority, isCanceled, isStale, startTime and isFinished
     * start at fixed values, whatever the request holds.
     */
    public RequestOptions(BatchAdjustRequest request, ActionHandler2 handler) {
        this.scene = request.scene;
        this.targetClass = request.targetClass;
        this.enableCache = request.enableCache;
        this.sync = request.sync;
        this.fallbackEnabled = request.fallbackEnabled;
        this.useNetwork = request.useNetwork;
        this.forceOnline = request.forceOnline;
        this.offline = false;
        this.retryOnFail = request.retryOnFail;
        this.keepAlive = request.keepAlive;
        this.forceMetaType = null;
        this.ignoreCache = request.ignoreCache;
        this.skipVerify = request.skipVerify;
        // Values left unset on the request fall back to the handler's defaults
        if ((this.fromCache = request.fromCache) == null) {
            this.fromCache = handler.defaultFromCache;
        }
        this.priority = 0;
        if ((this.persistable = request.persistable) == null) {
            this.persistable = handler.defaultPersistable;
        }
        this.isCanceled = false;
        if ((this.ttlEnabled = request.ttlEnabled) == null) {
            this.ttlEnabled = handler.defaultTtlEnabled;
        }
        this.timeout = request.timeout;
        if ((this.retryable = request.retryable) == null) {
            this.retryable = handler.defaultRetryable;
        }
        this.isBackup = request.isBackup;
        this.isStale = false;
        this.startTime = 0L;
        this.accessKey = request.accessKey;
        this.channel = request.channel;
        // extras, fetcherChain and tags are assigned as references, so these options and the
        // request share the same collection objects.
        this.extras = request.extras;
        this.isSilent = request.isSilent;
        this.isDebug = request.isDebug;
        this.isFinished = false;
        this.payload = request.payload;
        this.sizeLimit = request.sizeLimit;
        this.forceDownload = request.forceDownload;
        this.isNoCache = request.isNoCache;
        this.fetcherChain = request.fetcherChain;
        this.bundleName = request.bundleName;
        this.deadline = request.deadline;
        this.tags = request.tags;
        this.isAsyncAllowed = request.isAsyncAllowed;
        this.isBlocked = false;
        this.shouldReport = request.shouldReport;
    }
}
