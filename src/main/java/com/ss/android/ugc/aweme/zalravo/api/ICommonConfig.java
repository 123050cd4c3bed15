/*
 * The default method wraps this config in a new SimConfigWrapper on every call.
 */
package com.ss.android.ugc.aweme.zalravo.api;

import player.config.SimConfigWrapper;

public interface ICommonConfig {
    default SimConfigWrapper getCommonConfigWrapper() {
        return new SimConfigWrapper(this);
    }
}
