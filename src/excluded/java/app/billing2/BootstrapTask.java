/*
 * At startup, reads the IAP channel setting from the network config held by AppServices and stores
 * it in the static IapManager.channelSetting. Code that reads that field sees the configured value
 * only after execute has run.
 */
package app.billing2;

import app.core.ConfigManager;
import components.DebugLogger;

import app.logging.LogSink;

import app.services.AppServices;

import app.startup.StartupTask;

/**
 * Loads the IAP channel setting into {@link IapManager}.
 */
public final class BootstrapTask implements StartupTask {

    @Override
    public final void execute() {
        LogSink logSink = ((AppServices) AppServices.getInstance()).getTrackingConfig();
        ((ConfigManager) ((AppServices) AppServices.getInstance()).getNetworkConfig()).getIapConfig().getChannelSetting();
        ((DebugLogger) logSink).getClass();
        // The setting is fetched a second time here. The value from the earlier call is discarded.
        IapManager.channelSetting =
                ((ConfigManager) ((AppServices) AppServices.getInstance()).getNetworkConfig()).getIapConfig().getChannelSetting();
    }
}
