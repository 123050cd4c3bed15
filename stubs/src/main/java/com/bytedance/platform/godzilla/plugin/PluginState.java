// Stand-in for the crash-protection SDK's plugin states
// (com.bytedance.platform.godzilla.plugin.PluginState; outside SDK, not served by any registry).
package com.bytedance.platform.godzilla.plugin;

public enum PluginState {
    INITIALIZED
}
