/*
 * Receives log messages from the video engine. consoleLog ignores the message text and only reads
 * the owning player listener's config, so it throws if the owner or its config is null.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import app.zalravo.ZalraVoPlayerListener;

import com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService;
import com.ss.ttvideoengine.utils.TTVideoEngineLogListener;

public final class TTLogListener implements TTVideoEngineLogListener {
    /**
     * Typed as the service listener but always set from a ZalraVoPlayerListener, so the cast in
     * consoleLog holds for instances built here.
     */
    public final ISimPlayerService.Listener player;

    @Override
    public final void consoleLog(String message) {
        ((ZalraVoPlayerListener) player).owner.getConfig().getClass();
    }

    public TTLogListener(ZalraVoPlayerListener player) {
        this.player = player;
    }
}
