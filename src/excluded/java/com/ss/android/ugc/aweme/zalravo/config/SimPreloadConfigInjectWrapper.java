/*
 * Wraps the given preload config so that callers receive the injected config layer inside a
 * PreloadTaskManager.
 */
package com.ss.android.ugc.aweme.zalravo.config;

import androidx.annotation.Keep;

@Keep
@com.ss.android.ugc.playerkit.injector.SimConfigInjector(configInterface = com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfigInjectWrapper.class)
public class SimPreloadConfigInjectWrapper implements com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfigInjectWrapper {
  @Override
  public com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig wrap(com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig config) {
    // The injected wrapper is the inner layer, and the returned PreloadTaskManager is the outer
    // one, so calls reach the PreloadTaskManager first.
    final var config2 = new configwrap.InjectedPreloadConfig(config);
    return new app.player.stub.PreloadTaskManager(config2);
  }
}
