// Stand-in for the player kit's preload manager API (com.ss.android.ugc.aweme.video.preload; outside
// SDK, not served by any registry): the preload types the app's experiments choose from.
package com.ss.android.ugc.aweme.video.preload;

public interface IVideoPreloadManager {
    enum Type {
        MediaLoader
    }
}
