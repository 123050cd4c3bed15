/*
 * Single-method contract for applying a player experiment through apply().
 */
package com.ss.android.ugc.aweme.video.config;

public interface IPlayerExperiment {
    void apply();
}
