/*
 * Implements ICommonConfig while declaring no members of its own.
 */
package app.player.defaults;

import com.ss.android.ugc.aweme.zalravo.api.ICommonConfig;

public final class DefaultCommonConfig implements ICommonConfig {
}
