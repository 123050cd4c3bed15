// Stand-in for the RPC SDK's log set-up (outside SDK, not served by any registry): the logger the
// app installs and the lowest level written; the client logs each call through it.
package com.bytedance.rpc.log;

public final class RpcLog {
    public static volatile RpcLogger logger;
    public static volatile LogLevel level = LogLevel.INFO;

    private RpcLog() {
    }

    public static void log(LogLevel at, String tag, String msg) {
        RpcLogger current = logger;
        if (current == null || at.compareTo(level) < 0 || !current.isLoggable(at)) {
            return;
        }
        if (at == LogLevel.ERROR) {
            current.e(tag, msg);
        } else {
            current.d(tag, msg);
        }
    }
}
