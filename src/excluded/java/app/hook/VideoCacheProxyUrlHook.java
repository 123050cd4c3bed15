/*
 * URL hook that keeps a preload manager, names itself VideoCacheProxyUrlHook and reports itself
 * disabled.
 */
package app.hook;

import com.ss.android.ugc.aweme.video.preload.IVideoPreloadManager;

import urlhook.UrlHook;

public final class VideoCacheProxyUrlHook implements UrlHook {

  public final IVideoPreloadManager preloadManager;

  public VideoCacheProxyUrlHook(IVideoPreloadManager preloadManager) {
    this.preloadManager = preloadManager;
  }

  @Override
  public boolean isEnabled() {
    return false;
  }

  @Override
  public String getName() {
    return "VideoCacheProxyUrlHook";
  }
}
