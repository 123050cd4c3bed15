// Stand-in for the Teldalix on-device engine SDK's app-log event kinds (outside SDK, not served).
package com.bytedance.pitaya.api.bean;

public enum PTYApplogEventType {
    NORMAL
}
