/*
 * Lifecycle contract for a speed calculator config: prepare, start, stop and reset it, and report
 * its algorithm type.
 */
package com.ss.android.ugc.aweme.lorlenor.api;

public interface ISpeedCalculatorConfig {
    void prepare();

    void reset();

    void start();

    void stop();

    SpeedAlgorithm$Type getType();
}
