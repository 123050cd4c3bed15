/*
 * Decides whether main-tab lazy creation is on by matching the device's normalized region code
 * against a configured region list; both callbacks only log.
 */
package com.ss.android.infrastructure.settings

import com.ss.android.infrastructure.region.RegionResolver
import java.util.Locale
import logging.Logger

/**
 * Used only when the configured list is null; an empty configured list matches nothing.
 */
private val lazyCreationRegions = listOf("mx", "br", "my", "vn", "ph", "id", "za", "bd", "pk")

internal val mainTabLazyCreationSnapshot = LazyCreationSnapshot(
    isEnabled = lambda@{
        val configuredRegions =
            SettingManagerDelegator.commonSetting().mainTabLazyCreationRegions
                ?: lazyCreationRegions
        // A null region code becomes an empty string and fails the two-letter check below.
        val currentRegion = RegionResolver.getCurrentRegion().regionCode.orEmpty().trim().lowercase(Locale.ROOT)
        // Only a two-letter lowercase country code can match a configured region.
        if (!currentRegion.matches(Regex("[a-z]{2}"))) return@lambda false
        // Null entries never match; others are trimmed and lowercased, so " BR " matches br.
        configuredRegions.any { region -> region?.trim()?.lowercase(Locale.ROOT) == currentRegion }
    },
    fallbackToEager = {
        Logger.w(
            "MainTabLazyCreation",
            "action=read_before_bootstrap, fallback=eager",
        )
    },
    onInvalidValue = { throwable ->
        Logger.e(
            "MainTabLazyCreation",
            "action=bootstrap_failed, fallback=eager",
            throwable,
        )
    },
)
