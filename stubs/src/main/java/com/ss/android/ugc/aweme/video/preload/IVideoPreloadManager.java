// Stand-in for the player kit's preload manager API (com.ss.android.ugc.aweme.video.preload; outside
// SDK, not served by any registry): the preload types the app's experiments choose from, and the
// one manager the player kit hands out (a plain stand-in: no engine preloads here).
package com.ss.android.ugc.aweme.video.preload;

public interface IVideoPreloadManager {
    IVideoPreloadManager INSTANCE = new IVideoPreloadManager() {};

    static IVideoPreloadManager get() {
        return INSTANCE;
    }

    enum Type {
        MediaLoader
    }
}
