/*
 * Implements SimConfig by keeping the ICommonConfig passed to its constructor, and adds no
 * behaviour of its own.
 */
package player.config;

import com.ss.android.ugc.aweme.zalravo.api.ICommonConfig;

public final class SimConfigWrapper implements SimConfig {
    public final ICommonConfig commonConfig;

    public SimConfigWrapper(ICommonConfig commonConfig) {
        this.commonConfig = commonConfig;
    }
}
