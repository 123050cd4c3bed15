/*
 * Adapts a shared speed estimator to the ISpeedCalculator interface. Every instance reads the same
 * estimator from the SpeedConfigHolder singleton, so speeds, levels and samples set through one
 * instance are seen by all of them. setConfig should run before samples arrive, since it may
 * install the SpeedFilter that setListener uses to drop samples and that the weighted strategy
 * receives.
 */
package lorlenor;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.lorlenor.api.ISpeedCalculator;
import com.ss.android.ugc.aweme.lorlenor.api.ISpeedCalculatorConfig;
import com.ss.android.ugc.aweme.lorlenor.api.SpeedAlgorithm$Type;

import speedestimation.AverageSpeedStrategy;
import speedestimation.SpeedConfigHolder;
import speedestimation.SpeedEstimator;
import speedestimation.SpeedFilter;
import speedestimation.WeightedSpeedStrategy;

import speedsample.SpeedSample;

import java.util.HashMap;

/**
 * 网速计算 SDK 实现。
 */
public final class SpeedCalculatorImpl implements ISpeedCalculator {
    public final SpeedEstimator estimator;
    public SpeedFilter filter;

    /**
     * Creates the holder singleton with double-checked locking on its class, then keeps its
     * estimator in a final field.
     */
    public SpeedCalculatorImpl() {
        new HashMap<>();
        // 共享的估算器来自单例
        if (SpeedConfigHolder.instance == null) {
            synchronized (SpeedConfigHolder.class) {
                if (SpeedConfigHolder.instance == null) {
                    SpeedConfigHolder.instance = new SpeedConfigHolder();
                }
            }
        }
        estimator = SpeedConfigHolder.instance.estimator;
    }

    @Override
    public final void setConfig(ISpeedCalculatorConfig config) {
        // A null or empty source id keeps whatever filter an earlier call set, rather than
        // clearing it.
        final String sourceId = config.getSourceId();
        if (!TextUtils.isEmpty(sourceId)) {
            filter = new SpeedFilter(sourceId);
        }
        estimator.setLevel(config.getInitLevel());
        estimator.speed = config.getInitSpeed();

        // Any type other than AVERAGE, including null, gets the weighted strategy.
        if (config.getType() == SpeedAlgorithm$Type.AVERAGE) {
            estimator.strategy = new AverageSpeedStrategy();
        } else {
            WeightedSpeedStrategy strategy = new WeightedSpeedStrategy();
            final SpeedFilter currentFilter = filter;
            if (currentFilter != null) {
                strategy.filter = currentFilter;
            }
            estimator.strategy = strategy;
        }
    }

    @Override
    public final void setSpeed(double bytes) {
        estimator.speed = bytes;
    }

    @Override
    public final int getSpeedLevel() {

        final double d = estimator.estimate();
        // A -1 from the estimator passes through unchanged; any other value is divided by 8 and
        // then by 1000 and truncated, so 16000 gives 2.
        return d == -1 ? -1 : (int) (d / 8 / 1000);
    }

    @Override
    public final double getSpeed() {
        return estimator.estimate();
    }

    @Override
    public final void setSpeedLevel(int level) {
        estimator.setLevel(level);
    }

    // ========== 网速统计 ==========

    @Override
    public final void setListener(SpeedSample sample) {

        if (filter != null) {
            // Out-of-range samples are dropped silently; byte limits are multiplied by 8 to
            // compare with bits, so a maxBytes of 1000 rejects 8001 bits.
            if (sample.bits > filter.maxBytes * 8L || sample.bits < filter.minBytes * 8) {
                return;
            }
            if (sample.durationMs > filter.maxDuration
                    || sample.durationMs < filter.minDuration) {
                return;
            }
        }
        // Bits are turned back into bytes as a double, so 12 bits becomes 1.5 bytes.
        estimator.addSample(sample.sourceId, sample.bits / 8.0, (long) sample.durationMs);
    }

    @Override
    public final int getState() {
        return 10;
    }
}
