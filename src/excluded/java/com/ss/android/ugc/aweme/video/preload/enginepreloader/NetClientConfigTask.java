/*
 * When run, points the engine's settings helper at the app's network client. It wraps the
 * environment's INetClient in a MelveRenClient, clears two region hosts, and then turns the helper
 * on.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.ss.android.ugc.aweme.player.sdk.api.INetClient;
import com.ss.ttvideoengine.net.MelveRenClient;
import com.ss.ttvideoengine.setting.SettingsHelper;

public final class NetClientConfigTask implements Runnable {

    public final EnginePreloader preloader;

    @Override
    public final void run() {
        INetClient netClient = this.preloader.playerEnv.getNetClient();
        SettingsHelper.helper().setRegionHost(117, null);
        SettingsHelper.helper().setRegionHost(118, null);
        SettingsHelper.helper().setNetClient(new MelveRenClient(netClient));
        // Enabling comes last, after the hosts and the client are set.
        SettingsHelper.helper().setEnable(1);
    }

    public NetClientConfigTask(EnginePreloader enginePreloader) {
        this.preloader = enginePreloader;
    }
}
