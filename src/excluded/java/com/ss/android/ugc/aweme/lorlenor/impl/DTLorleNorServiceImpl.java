/*
 * Service implementation whose build() creates a new SpeedCalculatorImpl on each call, so callers
 * never share a calculator through it.
 */
package com.ss.android.ugc.aweme.lorlenor.impl;

import com.ss.android.ugc.aweme.lorlenor.api.ISpeedCalculator;
import com.ss.android.ugc.aweme.lorlenor.api.ILorleNorService;

import lorlenor.SpeedCalculatorImpl;

public class DTLorleNorServiceImpl implements ILorleNorService {
    @Override
    public final ISpeedCalculator build() {
        return new SpeedCalculatorImpl();
    }
}
