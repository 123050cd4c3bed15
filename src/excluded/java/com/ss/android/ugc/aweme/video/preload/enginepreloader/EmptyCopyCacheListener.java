/*
 * A CopyCacheListener whose file-info and copy-complete callbacks both do nothing, so copy results
 * and per-file cache info are dropped.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.cache.CopyCacheListener;

public final class EmptyCopyCacheListener implements CopyCacheListener {
    @Override
    public final void onFileInfo(DataLoaderHelper.DataLoaderCacheInfo dataLoaderCacheInfo) {
    }

    @Override
    public final void onCopyComplete(boolean z, int i, String str) {
    }
}
