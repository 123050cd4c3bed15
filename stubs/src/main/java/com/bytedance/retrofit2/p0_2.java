// Stand-in for the network SDK's HTTP method rule (outside SDK, not served by any registry):
// whether a method sends a request body, as OkHttp rules it.
package com.bytedance.retrofit2;

import okhttp3.internal.http.HttpMethod;

public final class p0_2 {
    private p0_2() {
    }

    public static boolean m(String method) {
        return HttpMethod.requiresRequestBody(method);
    }
}
