// Stand-in for the monitor SDK's task kinds (com.bytedance.monitor.util.thread.AsyncTaskType;
// outside SDK, not served by any registry): each kind has its own time-out in the app's task monitor.
package com.bytedance.monitor.util.thread;

public enum AsyncTaskType {
    IO,
    TIME_SENSITIVE,
    LIGHT_WEIGHT
}
