// Stand-in for the RPC SDK's logger hook (outside SDK, not served by any registry): where the
// client writes its log lines, with the level filter the app chooses.
package com.bytedance.rpc.log;

public interface RpcLogger {
    void d(String tag, CharSequence msg);

    void e(String tag, CharSequence msg);

    void w(String tag, CharSequence msg);

    boolean isLoggable(LogLevel level);
}
