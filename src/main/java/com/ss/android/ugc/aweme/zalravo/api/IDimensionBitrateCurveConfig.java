package com.ss.android.ugc.aweme.zalravo.api;

/**
 * The bitrate curve settings per video dimension.
 */
public interface IDimensionBitrateCurveConfig {
}
