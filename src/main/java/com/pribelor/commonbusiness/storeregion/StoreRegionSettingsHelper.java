/*
 * On every settings change, rebuilds three cached models from the A/B config snapshot in a fixed
 * order: dispatch, then domain, then sandbox. Each step reads its JSON object from the snapshot,
 * or else falls back to the string saved in preferences and then to a default. It writes the
 * chosen string back and parses it with Gson into StoreRegionSettingsCache. Dispatch and domain
 * have built-in JSON defaults, while sandbox defaults to an empty string and an empty model. Only
 * the sandbox step runs inside a try, so its failures are logged instead of thrown.
 */
package com.pribelor.commonbusiness.storeregion;

import android.content.SharedPreferences;

import com.bytedance.privacy.basics.DispatchModel;
import com.bytedance.privacy.basics.DomainModel;
import com.bytedance.privacy.basics.ExtKt;
import com.bytedance.privacy.sandbox.api.config.SandboxModel;

import abtest.AbConfigSnapshot;
import logging.Logger;
import app.settings.SettingsListener;

import org.json.JSONObject;

/**
 * 处理地区拦截配置项；处理地区保存设置
 */
public final class StoreRegionSettingsHelper implements SettingsListener {
    /**
     * A null snapshot or a missing abConfig is treated like an absent key, so the fallbacks then
     * decide every model.
     */
    @Override
    public final void onSettingsChanged(AbConfigSnapshot config) {
        Logger.INSTANCE.d("Region_LOG-Dispatch_LOG-Sandbox_LOG-TTPSdkSettingsHelper", "flushSettings");
        // optJSONObject yields null when the key is absent or its value is not a JSON object, so a
        // string or array under app_dispatch_config also triggers the fallback.
        String dispatchModelStr = config != null && config.abConfig != null ?
                (config.abConfig.optJSONObject("app_dispatch_config") != null ? config.abConfig.optJSONObject("app_dispatch_config").toString() : null) : null;

        // Fall back to the saved value, or the built-in default
        if (dispatchModelStr == null || dispatchModelStr.length() == 0) {
            Logger.INSTANCE.d("Region_LOG-Dispatch_LOG-Sandbox_LOG-TTPSdkSettingsHelper", "dispatchModelStr.isNullOrEmpty()");
            // A previously saved string wins over the built-in default. When prefs is null,
            // the built-in default is what goes on to d.
            String dispatchDefault = "{\n"
                    + "    \"decide_dispatch_domains\": [\n"
                    + "        \"https://api-sg.solver-api.example/ehi/question/scan_v3\",\n"
                    + "        \"https://api-sg.solver-api.example/ehi/plus/conf/v2\",\n"
                    + "        \"https://mon.monitor-host.example/monitor_browser/collect/batch\"\n"
                    + "    ],\n"
                    + "    \"ttp_domain_symbols\": [\n"
                    + "        \"solver-api-us.example\",\n"
                    + "        \"static-assets-us.example\",\n"
                    + "        \"main-site-us.example\",\n"
                    + "        \"payment-us.example\",\n"
                    + "        \"media-cdn-us.example\"\n"
                    + "    ],\n"
                    + "    \"intercept_enable\": {\n"
                    + "        \"static\": {\n"
                    + "            \"out_build_enable\": false,\n"
                    + "            \"non_out_build_enable\": false\n"
                    + "        },\n"
                    + "        \"dynamic\": {\n"
                    + "            \"out_build_enable\": false,\n"
                    + "            \"non_out_build_enable\": false\n"
                    + "        }\n"
                    + "    },\n"
                    + "    \"allow_domain\": {\n"
                    + "        \"out_build\": [\n"
                    + "         \n"
                    + "          ],\n"
                    + "        \"non_out_build\": [\n"
                    + "        \n"
                    + "          ]\n"
                    + "    }\n"
                    + "}";
            // String.valueOf turns the result into a non-null String for the steps that follow.
            // The saved string is used only when key_app_dispatch_config exists in prefs.
            dispatchModelStr = String.valueOf(StoreRegionSettingsCache.prefs != null ? StoreRegionSettingsCache.prefs.getString("key_app_dispatch_config", dispatchDefault) : dispatchDefault);
        }

        // Writing the chosen string back lets a later change without app_dispatch_config reuse it
        // instead of the built-in default; apply commits to disk asynchronously.
        if (StoreRegionSettingsCache.prefs != null) {
            SharedPreferences.Editor editor = StoreRegionSettingsCache.prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor updatedEditor = editor.putString("key_app_dispatch_config", dispatchModelStr);

                if (updatedEditor != null) {
                    updatedEditor.apply();
                }
            }
        }

        // This parse is outside any try, so malformed JSON throws out of onSettingsChanged and
        // leaves the domain and sandbox models untouched for this call.
        StoreRegionSettingsCache.dispatchModel = ExtKt.getGson().fromJson(dispatchModelStr, DispatchModel.class);
        Logger.INSTANCE.d("Region_LOG-Dispatch_LOG-Sandbox_LOG-TTPSdkSettingsHelper",
                "flushDispatchModelSettings dispatchModel = " + StoreRegionSettingsCache.dispatchModel);

        // Extraction works as it does for dispatch, under app_domain_config, and does not depend
        // on whether dispatch config was present.
        String domainModelStr = config != null && config.abConfig != null ?
                (config.abConfig.optJSONObject("app_domain_config") != null ? config.abConfig.optJSONObject("app_domain_config").toString() : null) : null;

        // The fallback order matches the dispatch step: the saved key_app_domain_config comes
        // first, then the built-in domain JSON when nothing was saved or prefs is null.
        if (domainModelStr == null || domainModelStr.length() == 0) {
            Logger.INSTANCE.d("Region_LOG-Dispatch_LOG-Sandbox_LOG-TTPSdkSettingsHelper", "domainModelStr.isNullOrEmpty()");
            String domainDefault = "{\n"
                    + "    \"static_domain\": {\n"
                    + "        \"default\": [\n"
                    + "            \"static-assets.example\",\n"
                    + "            \"apm-host.example\",\n"
                    + "            \"media-cdn.example\",\n"
                    + "            \"client-ai.example\",\n"
                    + "            \"object-storage.example\",\n"
                    + "            \"shared-static.example\",\n"
                    + "            \"neutral.web-static.example\"\n"
                    + "        ],\n"
                    + "        \"ttp\": [\n"
                    + "        \"static-assets-us.example\",\n"
                    + "        \"media-cdn-us.example\"\n"
                    + "        ]\n"
                    + "    },\n"
                    + "    \"dynamic_domain\": {\n"
                    + "        \"default\": [\n"
                    + "            \"solver-api.example\",\n"
                    + "            \"main-site.example\",\n"
                    + "            \"video-api.example\",\n"
                    + "            \"sdk-host.example\",\n"
                    + "            \"cloud-api.example\",\n"
                    + "            \"sdk-host-sg.example\",\n"
                    + "            \"monitor-host.example\",\n"
                    + "            \"payment.example\",\n"
                    + "            \"assistant-host.example\"\n"
                    + "        ],\n"
                    + "        \"ttp\": [\n"
                    + "            \"solver-api-us.example\",\n"
                    + "            \"payment-us.example\"\n"
                    + "        ]\n"
                    + "    }\n"
                    + "}";
            domainModelStr = String.valueOf(StoreRegionSettingsCache.prefs != null ? StoreRegionSettingsCache.prefs.getString("key_app_domain_config", domainDefault) : domainDefault);
        }

        // Persisting under key_app_domain_config lets the next change without domain config reuse
        // this string.
        if (StoreRegionSettingsCache.prefs != null) {
            SharedPreferences.Editor editor = StoreRegionSettingsCache.prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor updatedEditor = editor.putString("key_app_domain_config", domainModelStr);

                if (updatedEditor != null) {
                    updatedEditor.apply();
                }
            }
        }

        // As with dispatch, a parse error here is not caught and stops the method before the
        // sandbox step.
        StoreRegionSettingsCache.domainModel = ExtKt.getGson().fromJson(domainModelStr, DomainModel.class);
        Logger.INSTANCE.d("Region_LOG-Dispatch_LOG-Sandbox_LOG-TTPSdkSettingsHelper",
                "flushDomainModelSettings domainModel = " + StoreRegionSettingsCache.domainModel);
        // result stays null on success and carries any Throwable from the sandbox step to the
        // logging below.
        Throwable result;
        try {
            String sandboxModelStr = null;
            // Sandbox extraction sits inside the try with explicit null checks, so an error while
            // reading abConfig is caught here too.
            if (config != null && config.abConfig != null) {
                JSONObject sandboxConfig = config.abConfig.optJSONObject("sandbox_sdk_config");
                if (sandboxConfig != null) {
                    sandboxModelStr = sandboxConfig.toString();
                }
            }
            Logger.INSTANCE.d("Region_LOG-Dispatch_LOG-Sandbox_LOG-TTPSdkSettingsHelper",
                    "flushSandboxModelSettings sandboxModelStr =  " + sandboxModelStr);
            // With no sandbox config in the snapshot, the value becomes the saved
            // sandbox_sdk_config string. It is empty when prefs is null or nothing was saved,
            // because there is no built-in JSON default.
            if (sandboxModelStr == null || sandboxModelStr.length() == 0) {
                Logger.INSTANCE.e("Region_LOG-Dispatch_LOG-Sandbox_LOG-TTPSdkSettingsHelper", "flushSandboxModelSettings sandboxModelStr isNullOrEmpty()");
                sandboxModelStr = "";
                if (StoreRegionSettingsCache.prefs != null) {
                    String savedStr = StoreRegionSettingsCache.prefs.getString("sandbox_sdk_config", "");
                    if (savedStr != null) {
                        sandboxModelStr = savedStr;
                    }
                }
            }

            // The chosen string, even an empty one, is written back under the same key it was read
            // from.
            if (StoreRegionSettingsCache.prefs != null) {
                SharedPreferences.Editor editor = StoreRegionSettingsCache.prefs.edit();
                if (editor != null) {
                    SharedPreferences.Editor updatedEditor = editor.putString("sandbox_sdk_config", sandboxModelStr);

                    if (updatedEditor != null) {
                        updatedEditor.apply();
                    }
                }
            }

            // An empty string skips Gson and stores a default-constructed SandboxModel. For
            // example, no snapshot config and nothing saved give new SandboxModel() rather than
            // null.
            StoreRegionSettingsCache.sandboxModel = (sandboxModelStr.length() == 0 ? new SandboxModel() : (SandboxModel) ExtKt.getGson().fromJson(sandboxModelStr, SandboxModel.class));
            Logger.INSTANCE.d("Region_LOG-Dispatch_LOG-Sandbox_LOG-TTPSdkSettingsHelper",
                    "flushSandboxModelSettings sandboxModel = " + StoreRegionSettingsCache.sandboxModel);
            result = null;
        } catch (Throwable th) {
            result = th;
        }
        // Failures are only logged. If the throw came before the assignment above, sandboxModel
        // keeps the value it had from an earlier call.
        Throwable exceptionOrNull = result;
        if (exceptionOrNull != null) {
            Logger.INSTANCE.e("Region_LOG-Dispatch_LOG-Sandbox_LOG-TTPSdkSettingsHelper", "flushSandboxModelSettings error", exceptionOrNull);
        }
    }
}
