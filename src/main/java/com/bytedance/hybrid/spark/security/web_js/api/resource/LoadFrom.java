/*
 * Enum with three constants, Offline, Online and Auto, and no other state.
 */
package com.bytedance.hybrid.spark.security.web_js.api.resource;

public enum LoadFrom {
    Offline,
    Online,
    Auto;

    private LoadFrom() {
    }
}
