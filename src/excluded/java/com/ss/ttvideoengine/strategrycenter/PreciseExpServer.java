/*
 * Supplies experiment parameter values by forwarding each typed lookup to the precise-experiment
 * service held by a StrategyHelper. The helper is reached through a weak reference, so this object
 * does not keep the helper alive. Every getter returns a type default when the helper has been
 * collected or has no service: false, 0, 0.0 or an empty string.
 */
package com.ss.ttvideoengine.strategrycenter;

import com.bytedance.vcloud.strategy.IPreciseExpService;

import java.lang.ref.WeakReference;

public class PreciseExpServer implements IPreciseExpService {
    /**
     * Weak so that holding this adapter does not keep the helper from being collected. get() may
     * therefore return null at any call.
     */
    private final WeakReference<StrategyHelper> mHelper;

    public PreciseExpServer(StrategyHelper helper) {
        mHelper = new WeakReference<>(helper);
    }

    @Override
    public boolean getBooleanValue(String paramName) {
        StrategyHelper helper = mHelper.get();
        if (helper != null) {
            // The helper's service field is read on each call, so a service set or replaced after
            // construction is picked up.
            IPreciseExpService service = helper.mPreciseExpService;
            if (service != null) {
                return service.getBooleanValue(paramName);
            }
        }

        return false;
    }

    @Override
    public double getDoubleValue(String paramName) {
        StrategyHelper helper = mHelper.get();
        if (helper != null) {
            IPreciseExpService service = helper.mPreciseExpService;
            if (service != null) {
                return service.getDoubleValue(paramName);
            }
        }

        return 0.0d;
    }

    @Override
    public float getFloatValue(String paramName) {
        StrategyHelper helper = mHelper.get();
        if (helper != null) {
            IPreciseExpService service = helper.mPreciseExpService;
            if (service != null) {
                return service.getFloatValue(paramName);
            }
        }

        return 0.0f;
    }

    @Override
    public int getIntValue(String paramName) {
        StrategyHelper helper = mHelper.get();
        if (helper != null) {
            IPreciseExpService service = helper.mPreciseExpService;
            if (service != null) {
                return service.getIntValue(paramName);
            }
        }

        return 0;
    }

    @Override
    public long getLongValue(String paramName) {
        StrategyHelper helper = mHelper.get();
        if (helper != null) {
            IPreciseExpService service = helper.mPreciseExpService;
            if (service != null) {
                return service.getLongValue(paramName);
            }
        }

        return 0l;
    }

    @Override
    public String getStringValue(String paramName) {
        StrategyHelper helper = mHelper.get();
        if (helper != null) {
            IPreciseExpService service = helper.mPreciseExpService;
            if (service != null) {
                return service.getStringValue(paramName);
            }
        }

        // Unlike the numeric getters' zero defaults, this fallback is an empty string, not null.
        return "";
    }
}
