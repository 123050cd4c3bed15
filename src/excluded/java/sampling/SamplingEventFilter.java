/*
 * Decides per event whether a sampling rule applies: the first rule in config order that matches
 * the event name, or its parsed parameters, answers through shouldFilter, using an id provider
 * built on first use. The constructor also exposes the config to the debug tool.
 */
package sampling;

import android.text.TextUtils;

import com.bytedance.applog.monitor.MonitorKey;

import core.RequestContext;

import debug.AppLogDebug;

import org.json.JSONObject;

import samplingrule.SamplingConfig;
import samplingrule.SamplingRule;

public final class SamplingEventFilter implements EventFilter {
    public volatile SamplingIdProvider idProvider;

    public final RequestContext appInfo;
    public final SamplingConfig config;

    public SamplingEventFilter(RequestContext appInfo, SamplingConfig config) {
        this.appInfo = appInfo;
        this.config = config;

        if (!AppLogDebug.isDisabled()) {
            AppLogDebug.register("sampling_config", new SamplingConfigFetcher(appInfo, config));
        }
    }

    @Override
    public boolean filter(MonitorKey key, String event, String param) {
        boolean remove = false;
        // Only event_v3 and log_data records are sampled; every other key returns false.
        if (!MonitorKey.event_v3.equals(key) && !MonitorKey.log_data.equals(key)) {
            return false;
        }
        SamplingConfig config = this.config;
        // Built lazily and kept in a volatile field; it reads ids through this filter on each
        // call.
        if (idProvider == null) {
            idProvider = new SamplingIdProvider(this);
        }
        SamplingIdProvider provider = idProvider;
        // the first matching rule decides
        for (SamplingRule rule : config.rules) {
            boolean matched;
            // An empty event name matches no rule, and when no rule matches the method returns
            // false.
            if (TextUtils.isEmpty(event)) {
                matched = false;
            } else if (rule.events != null && rule.events.contains(event)) {
                matched = true;
            } else if (TextUtils.isEmpty(param)) {
                matched = false;
            } else if ((rule.paramKeys == null || !rule.paramKeys.containsKey(event))
                    && (rule.paramValues == null || !rule.paramValues.containsKey(event))) {
                matched = false;
            } else {
                try {
                    matched = rule.matchesParams(event, new JSONObject(param));
                } catch (Throwable t) {
                    matched = false;
                }
            }
            if (matched) {
                remove = rule.shouldFilter(provider);
                break;
            }
        }
        return remove;
    }

    @Override
    public boolean isEmpty() {
        return config.rules.isEmpty();
    }
}
