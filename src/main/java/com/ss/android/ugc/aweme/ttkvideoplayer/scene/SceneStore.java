/*
 * Scene store created by StrategyCenterService, whose construction allocates a ConcurrentHashMap.
 */
package com.ss.android.ugc.aweme.ttkvideoplayer.scene;

import java.util.concurrent.ConcurrentHashMap;

public final class SceneStore {
    public SceneStore() {
        new ConcurrentHashMap();
    }
}
