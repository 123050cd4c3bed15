/*
 * Shared key-value store named pns_consent, with static helpers that read and write strings on the
 * single INSTANCE.
 */
package com.ss.android.consent;

import com.ss.android.common.utility.kv.HSharedPreferences;

import org.jetbrains.annotations.NotNull;

public final class PnsConsentPrefs extends HSharedPreferences {
    @NotNull
    public static final PnsConsentPrefs INSTANCE = new PnsConsentPrefs();

    public PnsConsentPrefs() {
        super("pns_consent");
    }

    /**
     * Takes the default before the key, in the same order that get receives them.
     */
    public static String getString(String defaultValue, String key) {
        return INSTANCE.get(defaultValue, key);
    }

    public static void putString(String value, String key) {
        INSTANCE.put(value, key);
    }
}
