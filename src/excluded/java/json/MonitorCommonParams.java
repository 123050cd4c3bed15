/*
 * Supplies the common parameters for SDKMonitor from four values fixed at construction.
 */
package json;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.q0_2;

import org.jetbrains.annotations.NotNull;

public final class MonitorCommonParams implements SDKMonitor.o_2 {
        public final String deviceId;
        public final String hostAid;
        public final String channel;
        public final String appVersion;

    public MonitorCommonParams(String deviceId, String hostAid, String channel, String appVersion) {
        this.deviceId = deviceId;
        this.hostAid = hostAid;
        this.channel = channel;
        this.appVersion = appVersion;
    }

    /**
     * The session id is a constant and does not depend on any constructor value.
     */
    @Override
    @NotNull
    public final String getSessionId() {
        return "";
    }

    @Override
    @NotNull
    public final Map<String, String> getCommonParams() {
        // Builds a new map on each call from six pairs: the four constructor values plus fixed
        // oversea and sdk_version entries that no constructor argument can change.
        return q0_2.k(new Pair[]{
                new Pair<>("oversea", "1"),
                new Pair<>("device_id", deviceId),
                new Pair<>("host_aid", hostAid),
                new Pair<>("channel", channel),
                new Pair<>("app_version", appVersion),
                new Pair<>("sdk_version", "1.5.7.cn-r21e")
        });
    }
}
