/*
 * Supplies a debug snapshot pairing the app id with the raw sampling config; SamplingEventFilter
 * registers it under "sampling_config" unless debugging is disabled.
 */
package sampling;

import core.RequestContext;

import debug.DataFetcher;

import org.json.JSONObject;

import samplingrule.SamplingConfig;

public final class SamplingConfigFetcher implements DataFetcher.Fetcher {
    public final RequestContext requestContext;
    public final SamplingConfig samplingConfig;

    public SamplingConfigFetcher(RequestContext context, SamplingConfig samplingConfig) {
        this.requestContext = context;
        this.samplingConfig = samplingConfig;
    }

    @Override
    public Object fetch() {
        JSONObject ret = new JSONObject();
        // Any failure is swallowed, so the returned object may hold only appId or nothing at all.
        try {
            ret.put("appId", requestContext.appLog.appId);
            ret.put("config", samplingConfig.rawConfig);
        } catch (Throwable ignored) {
        }
        return ret;
    }
}
