// Stand-in for the RPC SDK's log level (outside SDK, not served by any registry): ordered from the
// most to the least verbose, so callers compare levels with <=.
package com.bytedance.rpc.log;

public enum LogLevel {
    DEBUG,
    INFO,
    ERROR
}
