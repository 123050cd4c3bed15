/*
 * Service implementation whose build() returns a new CloudSpeedCalculator on each call, with @Keep
 * so Android code shrinking keeps the class.
 */
package com.ss.android.ugc.aweme.lorlenor.cloudimpl;

import androidx.annotation.Keep;

import com.ss.android.ugc.aweme.lorlenor.api.ISpeedCalculator;
import com.ss.android.ugc.aweme.lorlenor.api.ILorleNorService;

import cloudspeed.CloudSpeedCalculator;

@Keep
public class CloudLorleNorServiceImpl implements ILorleNorService {
    @Override
    public ISpeedCalculator build() {
        return new CloudSpeedCalculator();
    }
}
