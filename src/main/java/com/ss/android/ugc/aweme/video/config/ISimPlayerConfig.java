/*
 * Player config whose bitrate level and player type both default to 0 unless overridden.
 */
package com.ss.android.ugc.aweme.video.config;

public interface ISimPlayerConfig {
    default int getBitrateLevel() {
        return 0;
    }

    default int getPlayerType() {
        return 0;
    }
}
