/*
 * Stores the result of a feature check in the shared flag FeatureFlag.enabled: true when the
 * feature is enabled, false otherwise. Each write is skipped while AppCallUtils reports
 * FeatureFlag as blocked, and any Throwable from the write goes to AppCallUtils.handleThrowable
 * instead of propagating.
 */
package app.features;

import appcall.AppCallUtils;
import com.facebook.internal.FeatureManager;
import featureflag.FeatureFlag;

public final class FeatureCallback implements FeatureManager.Callback {
    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            FeatureFlag instance = FeatureFlag.INSTANCE;
            // The blocked check comes before each write, so a blocked FeatureFlag keeps its
            // previous value.
            if (!AppCallUtils.isBlocked(FeatureFlag.class)) {
                try {
                    FeatureFlag.enabled.set(true);
                    return;
                } catch (Throwable th) {
                    AppCallUtils.handleThrowable(FeatureFlag.class, th);
                    return;
                }
            }
            return;
        }
        FeatureFlag instance2 = FeatureFlag.INSTANCE;
        if (AppCallUtils.isBlocked(FeatureFlag.class)) {
            return;
        }
        try {
            FeatureFlag.enabled.set(false);
        } catch (Throwable th2) {
            AppCallUtils.handleThrowable(FeatureFlag.class, th2);
        }
    }
}
