package com.ss.android.ugc.aweme.zalravo.api;

/**
 * The bitrate filter settings per video dimension.
 */
public interface IDimensionBitrateFilterConfig {
}
