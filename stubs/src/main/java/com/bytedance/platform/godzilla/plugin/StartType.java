// Stand-in for the crash-protection SDK's start steps
// (com.bytedance.platform.godzilla.plugin.StartType; outside SDK, not served by any registry).
package com.bytedance.platform.godzilla.plugin;

public enum StartType {
    IMMEDIATE,
    REGISTER_EXCEPTION
}
