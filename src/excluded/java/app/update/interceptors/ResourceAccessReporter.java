/*
 * Sends one resource access event when run. The event carries the access key, channel, package id,
 * access type number, 0/1 flags for file existence and expiry cleaning, and the common parameters.
 * It sends nothing when no EventReporter is available and swallows any exception, including one
 * from a null access type.
 */
package app.update.interceptors;

import com.bytedance.geckox.statistic.model.AccessType;

import logging.LogDispatcher;

import java.util.List;

import org.json.JSONObject;

public final class ResourceAccessReporter implements Runnable {
    public final String accessKey;
    public final String channel;
    /**
     * Boxed, so it may be null; JSONObject.put with a null value removes the key, and the event
     * then has no package_id.
     */
    public final Long packageId;
    public final boolean fileExist;
    public final boolean expireCleaned;
    public final AccessType accessType;

    public ResourceAccessReporter(String accessKey, String channel, Long packageId, AccessType accessType, boolean fileExist, boolean expireCleaned) {
        this.accessKey = accessKey;
        this.channel = channel;
        this.packageId = packageId;
        this.accessType = accessType;
        this.fileExist = fileExist;
        this.expireCleaned = expireCleaned;
    }

    @Override
    public void run() {
        try {
            EventReporter out = ReportHelper.getReporter();
            if (out == null) return;
            JSONObject params = new JSONObject();
            ReportHelper.appendCommonParams(params);
            params.put("access_key", accessKey);
            params.put("channel", channel);
            params.put("package_id", packageId);
            params.put("access_type", accessType.getNumber());
            params.put("file_exist", fileExist ? 1 : 0);
            params.put("is_expire_cleaned", expireCleaned ? 1 : 0);

            out.report("geckosdk_resource_access", params);
        } catch (Throwable e) {
            List<Object> sinks = LogDispatcher.sinks;
        }
    }
}
