/*
 * Supplies the player kit's app configuration. Version code, channel and device id come from
 * DebugSettings' static getters, and the app name comes from the BaseApplication context's app
 * info. Each method first calls getClass on DebugSettings.INSTANCE, which throws if that reference
 * is null; prepare does nothing beyond that call.
 */
package com.ss.common.ehivideo;

import app.debug3.DebugSettings;

import com.ss.android.common.utility.context.BaseApplication;
import com.ss.android.ugc.playerkit.simapicommon.IAppConfig;

import org.jetbrains.annotations.NotNull;

public final class AppConfigImpl implements IAppConfig {
    @Override // com.ss.android.ugc.playerkit.simapicommon.IAppConfig
    public final int getVersionCode() {
        DebugSettings.INSTANCE.getClass();
        return DebugSettings.getVersionCode();
    }

    @Override // com.ss.android.ugc.playerkit.simapicommon.IAppConfig
    @NotNull
    public final String getChannel() {
        DebugSettings.INSTANCE.getClass();
        return DebugSettings.getChannel();
    }

    @Override // com.ss.android.ugc.playerkit.simapicommon.IAppConfig
    @NotNull
    public final String getAppName() {
        DebugSettings.INSTANCE.getClass();
        BaseApplication instance = BaseApplication.instance;
        return BaseApplication.Companion.getAppContext().getAppInfo().getAppName();
    }

    @Override // com.ss.android.ugc.playerkit.simapicommon.IAppConfig
    @NotNull
    public final String getDeviceId() {
        DebugSettings.INSTANCE.getClass();
        // The device id returned here is DebugSettings' app id, not a separately obtained value.
        return DebugSettings.getAppId();
    }

    @Override // com.ss.android.ugc.playerkit.simapicommon.IAppConfig
    public final void prepare() {
        DebugSettings.INSTANCE.getClass();
    }
}
