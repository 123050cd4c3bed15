/*
 * Static holders for the preferences used to persist config strings and for the three parsed
 * models. While prefs is null, saved strings are neither read nor written.
 */
package com.pribelor.commonbusiness.storeregion;

import android.content.SharedPreferences;

import com.bytedance.privacy.basics.DispatchModel;
import com.bytedance.privacy.basics.DomainModel;
import com.bytedance.privacy.sandbox.api.config.SandboxModel;

/**
 * 保存配置及解析后的模型
 */
public final class StoreRegionSettingsCache {
    public static SharedPreferences prefs = null;

    public static DispatchModel dispatchModel;

    public static DomainModel domainModel;

    public static SandboxModel sandboxModel;
}
