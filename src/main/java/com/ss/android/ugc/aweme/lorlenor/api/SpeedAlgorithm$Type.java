/*
 * Lists the speed algorithm kinds that ISpeedCalculatorConfig.getType() can report.
 */
package com.ss.android.ugc.aweme.lorlenor.api;

public enum SpeedAlgorithm$Type {
    DEFAULT,
    AVERAGE,
    INTELLIGENT
}
