/*
 * Maps each OnePageOnboardingDebugMode ordinal to a fixed switch case number: FOLLOW_CONFIG to 1,
 * FORCE_TREATMENT to 2 and FORCE_CONTROL to 3, while any other ordinal stays 0.
 */
package com.ss.android.infrastructure.abtest;

public final class OnePageOnboardingDebugModeMap {
    public static final int[] $SwitchMap$com$ss$android$infrastructure$abtest$OnePageOnboardingDebugMode;

    static {
        int[] ordinals = new int[OnePageOnboardingDebugMode.values().length];
        // Each NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 without
        // stopping the rest.
        try {
            ordinals[OnePageOnboardingDebugMode.FOLLOW_CONFIG.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[OnePageOnboardingDebugMode.FORCE_TREATMENT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[OnePageOnboardingDebugMode.FORCE_CONTROL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$ss$android$infrastructure$abtest$OnePageOnboardingDebugMode = ordinals;
    }
}
