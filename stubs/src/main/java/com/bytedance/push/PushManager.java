// Stand-in for the push SDK's manager (outside SDK, no registry serves it; there is no push server):
// init and start are taken, and no push channel is opened.
package com.bytedance.push;

public final class PushManager {
    private PushManager() {
    }

    public static void init() {
    }

    public static void start(String source, boolean force) {
    }
}
