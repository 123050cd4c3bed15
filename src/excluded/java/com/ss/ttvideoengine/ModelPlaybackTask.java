/*
 * Wraps an engine and a video model in a Runnable, so that TTVideoEngineImplV2.handleVideoModel
 * can run later on whatever executes the task.
 */
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.model.VideoModel;

public final class ModelPlaybackTask implements Runnable {

    public final TTVideoEngineImplV2 engine;
    public final IVideoModel videoModel;

    /**
     * The constructor takes the concrete VideoModel but stores it as IVideoModel.
     */
    public ModelPlaybackTask(TTVideoEngineImplV2 engine, VideoModel videoModel) {
        this.engine = engine;
        this.videoModel = videoModel;
    }

    @Override
    public final void run() {
        TTVideoEngineImplV2.handleVideoModel(engine, videoModel);
    }
}
