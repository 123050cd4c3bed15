// Stand-in for the prefetch SDK's request (outside SDK, no registry serves it): what a page asks
// to fetch, read from its JSON (url, method, params, headers, data, needCommonParams).
package com.bytedance.ies.tools.prefetch;

import org.json.JSONObject;

public final class PrefetchRequest {
    public final String url;
    /** "get" unless the page gives another method. */
    public final String method;
    public final JSONObject params;
    public final JSONObject headers;
    public final JSONObject data;
    public final boolean needCommonParams;

    public PrefetchRequest(JSONObject json) {
        url = json.optString("url");
        method = json.optString("method", "get");
        params = json.optJSONObject("params");
        headers = json.optJSONObject("headers");
        data = json.optJSONObject("data");
        needCommonParams = json.optBoolean("needCommonParams", false);
    }
}
