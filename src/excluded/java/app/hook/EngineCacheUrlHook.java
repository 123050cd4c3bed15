/*
 * URL hook that holds a preload manager, identifies itself as EngineCacheUrlHook and reports
 * itself disabled.
 */
package app.hook;

import com.ss.android.ugc.aweme.video.preload.IVideoPreloadManager;

import player.PlayerConfig;
import urlhook.UrlHook;

public final class EngineCacheUrlHook implements UrlHook {

  public final IVideoPreloadManager preloadManager;

  public EngineCacheUrlHook(IVideoPreloadManager preloadManager, PlayerConfig playerConfig) {
    this.preloadManager = preloadManager;
  }

  @Override
  public boolean isEnabled() {
    // Returns a constant, so enabling this hook means changing this method.
    return false;
  }

  @Override
  public String getName() {
    return "EngineCacheUrlHook";
  }
}
