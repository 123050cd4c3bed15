/*
 * Contract for a speed calculator: get and set its speed and level, attach a config and a speed
 * sample, and report a state.
 */
package com.ss.android.ugc.aweme.lorlenor.api;

import speedmodel.SpeedSample;

public interface ISpeedCalculator {
    int getSpeedLevel();

    double getSpeed();

    void setConfig(ISpeedCalculatorConfig config);

    void setListener(SpeedSample speedSample);

    void setSpeed(double speed);

    void setSpeedLevel(int level);

    int getState();
}
