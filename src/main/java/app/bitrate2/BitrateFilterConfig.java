/*
 * Empty implementation of the dimension bitrate filter config interface, adding no fields or
 * methods.
 */
package app.bitrate2;

import com.ss.android.ugc.aweme.zalravo.api.IDimensionBitrateFilterConfig;

public final class BitrateFilterConfig implements IDimensionBitrateFilterConfig {
}
