/*
 * An ApiConfig built from an id, a category and an api name, with a fixed second constructor
 * argument.
 */
package com.bytedance.helios.apimonitor.detector;

import com.bytedance.helios.sdk.ApiConfig;

public final class ApiMonitorEvent extends ApiConfig {
    public ApiMonitorEvent(String category, String api, int id) {
        super(id, 2, category, api);
    }
}
