/*
 * Wires a player listener into the video engine's logging by wrapping it in a TTLogListener and
 * registering that on the engine's static log hook.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import app.zalravo.ZalraVoPlayerListener;

import com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

public class TTSimPlayerServiceImpl implements ISimPlayerService {
    @Override
    public final void setLogListener(ZalraVoPlayerListener listener) {
        TTVideoEngineLog.setListener(new TTLogListener(listener));
    }
}
