/*
 * Maps tab names onto the three known main tab names.
 */
package com.ss.android.business.main;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class MainTabUtils {

    @NotNull
    public static final Set<String> validTabNames = SetsKt.setOf(new String[]{
            "home_fragment",
            "live_tutor",
            "profile_fragment"
    });

    /**
     * With fallbackToHome set, an unknown non-null name such as "foo" becomes "home_fragment". A
     * null name, or fallbackToHome false, returns the input unchanged.
     */
    public static String normalizeTabName(String rawTabName, boolean fallbackToHome) {
        if (fallbackToHome && rawTabName != null && !validTabNames.contains(rawTabName)) {
            return "home_fragment";
        }
        return rawTabName;
    }
}
