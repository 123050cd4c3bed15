/*
 * Wraps the given ISimPlayerConfig in an InjectedSimPlayerConfig. The SimConfigInjector annotation
 * ties this class to the ISimPlayerConfigInjectWrapper interface, and @Keep stops code shrinking
 * from removing it.
 */
package com.ss.android.ugc.aweme.zalravo.config;

import androidx.annotation.Keep;

@Keep
@com.ss.android.ugc.playerkit.injector.SimConfigInjector(configInterface = com.ss.android.ugc.aweme.video.config.ISimPlayerConfigInjectWrapper.class)
public class SimPlayerConfigInjectWrapper implements com.ss.android.ugc.aweme.video.config.ISimPlayerConfigInjectWrapper {
  @Override
  public com.ss.android.ugc.aweme.video.config.ISimPlayerConfig wrap(com.ss.android.ugc.aweme.video.config.ISimPlayerConfig config) {
    return new configwrap.InjectedSimPlayerConfig(config);
  }
}
