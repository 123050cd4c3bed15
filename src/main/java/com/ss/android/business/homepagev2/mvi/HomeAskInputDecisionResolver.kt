/*
 * Picks the home ask input mode and submit target from four inputs, then logs which branch won.
 * The branches are checked in order, so the debug override beats everything, and a remote false
 * hides the input even when fixed tabs are on.
 */
package com.ss.android.business.homepagev2.mvi

import logging.Logger

internal object HomeAskInputDecisionResolver {
    fun resolve(
        isShowAsk: Boolean?,
        homePackage: String?,
        forceCommonInput: Boolean,
        fixedTabsEnabled: Boolean,
    ): HomeAskInputDecision {
        // The source label names the winning branch for the log line only and is not returned.
        val (source, decision) = when {
            forceCommonInput -> "debug_override" to HomeAskInputDecision(
                mode = HomeAskInputMode.COMMON_AI_TUTOR,
                submitTarget = HomeAskSubmitTarget.AI_TUTOR_THREAD,
                isDebugOverride = true,
            )

            isShowAsk == false -> "remote_disabled" to HomeAskInputDecision(
                mode = HomeAskInputMode.HIDDEN,
                submitTarget = HomeAskSubmitTarget.NONE,
                isDebugOverride = false,
            )

            // A missing config hides the input only when fixed tabs are off; with fixed tabs on,
            // it falls through to fixed_fallback.
            isShowAsk == null && !fixedTabsEnabled -> "control_config_missing" to HomeAskInputDecision(
                mode = HomeAskInputMode.HIDDEN,
                submitTarget = HomeAskSubmitTarget.NONE,
                isDebugOverride = false,
            )

            fixedTabsEnabled -> (if (isShowAsk == null) "fixed_fallback" else "remote_enabled_fixed") to HomeAskInputDecision(
                mode = HomeAskInputMode.COMMON_AI_TUTOR,
                submitTarget = HomeAskSubmitTarget.AI_TUTOR_THREAD,
                isDebugOverride = false,
            )

            // This branch is reached only with isShowAsk true and fixed tabs off, so (true,
            // "other", false, false) falls through to legacy text search.
            homePackage == "new_home_2_0" -> "remote_new_home_2" to HomeAskInputDecision(
                mode = HomeAskInputMode.COMMON_AI_TUTOR,
                submitTarget = HomeAskSubmitTarget.AI_TUTOR_THREAD,
                isDebugOverride = false,
            )

            else -> "legacy" to HomeAskInputDecision(
                mode = HomeAskInputMode.LEGACY_TEXT_SEARCH,
                submitTarget = HomeAskSubmitTarget.TEXT_SEARCH,
                isDebugOverride = false,
            )
        }

        // Logging failures are ignored.
        runCatching {
            Logger.instance.i(
                "OnePageOnbroading",
                "action=ask_source, source=$source, fixedTabsEnabled=$fixedTabsEnabled, isShowAsk=$isShowAsk, homePackage=$homePackage, mode=${decision.mode}, submitTarget=${decision.submitTarget}",
            )
        }
        return decision
    }
}
