/*
 * Empty implementation of the dimension bitrate curve config interface, adding no fields or
 * methods.
 */
package app.bitrate2;

import com.ss.android.ugc.aweme.zalravo.api.IDimensionBitrateCurveConfig;

public final class BitrateCurveConfig implements IDimensionBitrateCurveConfig {
}
