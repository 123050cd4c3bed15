// Stand-in for the TTNet SDK's OkHttp3 layer holder (outside SDK, not served by any registry;
// the name is the one its callers use): the TNC config that the OkHttp3 layer reads.
package com.bytedance.frameworks.baselib.network.http.ok3.impl;

public final class ChatInputResourceResolver {
    public static volatile Object tncConfig;

    private ChatInputResourceResolver() {
    }
}
