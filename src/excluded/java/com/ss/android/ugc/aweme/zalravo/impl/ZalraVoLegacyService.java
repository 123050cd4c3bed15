/*
 * Lazily builds and caches a speed calculator, taken from the ILorleNorService found through
 * InstanceCache, and publishes it in SpeedCalculatorHolder. setConfig stores a config. If none was
 * set, getSpeedCalculator falls back to the injected IZalraVoConfig.
 */
package com.ss.android.ugc.aweme.zalravo.impl;

import com.ss.android.ugc.aweme.zalravo.IZalraVoConfig;
import com.ss.android.ugc.aweme.lorlenor.api.ISpeedCalculator;
import com.ss.android.ugc.aweme.lorlenor.api.ILorleNorService;
import com.ss.android.ugc.playerkit.injector.InjectedConfigManager;
import com.ss.common.ehivideo.ZalraVoConfigForEhi;

import reflection.InstanceCache;

import simcore.PlayerEngineManager;

import speedcalc.SpeedCalculatorHolder;

import speedconfig.SpeedCalculatorConfigImpl;

public class ZalraVoLegacyService implements PlayerEngineManager {

    public IZalraVoConfig config;

    public ISpeedCalculator speedCalculator;

    @Override
    public final synchronized ISpeedCalculator getSpeedCalculator() {
        if (config == null) {
            config = InjectedConfigManager.getConfig(IZalraVoConfig.class);
        }
        if (speedCalculator == null) {
            final SpeedCalculatorConfigImpl calculatorConfig = new SpeedCalculatorConfigImpl();
            final var lorleNor = (ILorleNorService) InstanceCache.getInstance("com.ss.android.ugc.aweme.lorlenor.impl.DTLorleNorServiceImpl");
            if (lorleNor != null) {
                final ISpeedCalculator build = lorleNor.build();
                speedCalculator = build;
                // A fresh SpeedCalculatorConfigImpl is attached only when build() returned a
                // calculator.
                if (build != null) build.setConfig(calculatorConfig);
            }
            SpeedCalculatorHolder.calculator = speedCalculator;
        }
        return speedCalculator;
    }

    @Override
    public final void setConfig(ZalraVoConfigForEhi zalraVoConfig) {
        this.config = zalraVoConfig;
    }
}
