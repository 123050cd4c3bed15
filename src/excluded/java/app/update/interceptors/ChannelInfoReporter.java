/*
 * Builds and sends one channel resource info event for a single access key and channel when run.
 * It reads the channel's metadata item to report the latest package id, whether a file exists,
 * expiry cleaning, loaded state, and recent access and load within a configured window of days. It
 * sends nothing when no EventReporter is available and swallows any failure while building or
 * sending.
 */
package app.update.interceptors;

import com.bytedance.geckox.AppSettingsManager;
import com.bytedance.geckox.policy.meta.ChannelMetaDataItem;
import com.bytedance.geckox.policy.meta.ChannelMetaDataReportSettings;
import com.bytedance.geckox.policy.meta.MetaDataItemNew;

import logging.LogDispatcher;
import metadata.MetaDataCache;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ChannelInfoReporter implements Runnable {
    public final String accessKey;
    public final String channel;
    public final ChannelMetaDataItem metaDataItem;

    public ChannelInfoReporter(String accessKey, String channel, ChannelMetaDataItem metaDataItem) {
        this.accessKey = accessKey;
        this.channel = channel;
        this.metaDataItem = metaDataItem;
    }

    @Override
    public void run() {
        EventReporter reporter = ReportHelper.getReporter();
        if (reporter == null) return;
        try {
            JSONObject params = new JSONObject();
            ReportHelper.appendCommonParams(params);
            params.put("access_key", accessKey);
            params.put("channel", channel);

            long packageId = metaDataItem.getLatestVersion();
            params.put("package_id", packageId);

            // A latest version of 0 or below counts as no local file. For example, package id 0
            // reports file_exist 0 and then looks up expiry cleaning.
            boolean fileExist = packageId > 0;
            params.put("file_exist", fileExist ? 1 : 0);

            boolean is_expire_cleaned = false;
            // Expiry cleaning is looked up only when no file exists; with a file present it is
            // always reported as 0.
            if (!fileExist) {
                Map<String, ConcurrentHashMap<String, MetaDataItemNew>> items = MetaDataCache.items;
                is_expire_cleaned = MetaDataCache.isExpireCleaned(accessKey, channel);
            }
            params.put("is_expire_cleaned", is_expire_cleaned ? 1 : 0);

            params.put("is_loaded", metaDataItem.isLoaded() ? 1 : 0);

            long curTime = System.currentTimeMillis();
            int settingsState = AppSettingsManager.a_2.a;
            // The window comes from the report settings in days. If those settings give 7 days,
            // that is 604,800,000 ms, and an item last accessed 8 days ago counts as not recent.
            long recentDay = TimeUnit.DAYS.toMillis(new ChannelMetaDataReportSettings().getRecentDays());
            boolean accessRecently = (curTime - metaDataItem.getLastAccessTime()) < recentDay;
            // The access type number is sent only for a recent access with a non-null type;
            // otherwise 0 is sent.
            params.put("last_access_type", accessRecently ? metaDataItem.getLastAccessType() != null ? metaDataItem.getLastAccessType().getNumber() : 0 : 0);
            boolean loadRecently = (curTime - metaDataItem.getLastLoadTime()) < recentDay;
            params.put("recent_loaded", loadRecently ? 1 : 0);

            reporter.report("geckosdk_channel_resource_info", params);
        } catch (Throwable e) {
            List<Object> sinks = LogDispatcher.sinks;
        }
    }
}
