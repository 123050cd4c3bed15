/*
 * Decides whether a launch gets the one-page new-user onboarding and remembers that decision.
 * shouldUseNewUserExperienceOnboarding first honours a persisted "entered treatment" flag. Then,
 * for new installs in BR or VN, it reads either a debug override or the experiment value, storing
 * the flag when the result is true. isNewInstall likewise persists its first positive answer, so
 * both checks stay true on later launches. Every entry point catches throwables, logs them through
 * logFallback and returns false, the control value.
 */
package com.ss.android.infrastructure.abtest

import app.debug3.DebugSettings
import com.bytedance.dataplatform.ExperimentManager
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.android.infrastructure.storage.CommonSP
import experiment.ExperimentGroup
import experiment.ExperimentMeta
import logging.Logger

/**
 * Reads whether this install already entered the treatment onboarding.
 */
fun readFixedHomeEligibility(): Boolean {
    return try {
        OnePageOnboardingPrefs.hasEnteredTreatmentOnboarding
    } catch (e: Throwable) {
        logFallback("read_fixed_home_eligibility_failed", e)
        false
    }
}

/**
 * An install counts as new on a compliance first launch or when the first launch version equals
 * the current one. Once granted, the eligibility is persisted so later launches keep it.
 */
fun isNewInstall(): Boolean {
    return try {
        if (OnePageOnboardingPrefs.newInstallEligible) {
            true
        } else {
            // Example: with the compliance first launch false and buildNumber 1200 equal to
            // firstLaunchVersionCode 1200, this returns true and stores newInstallEligible. A
            // later update to 1300 then still reports a new install.
            val isCompilanceFirstLaunch = CommonSP.complianceIsFirstLaunch
            val isFirstLaunch = isCompilanceFirstLaunch ||
                DebugSettings.buildNumber == CommonSP.firstLaunchVersionCode
            if (isFirstLaunch) {
                OnePageOnboardingPrefs.newInstallEligible = true
            }
            isFirstLaunch
        }
    } catch (e: Throwable) {
        logFallback("check_new_install_failed", e)
        false
    }
}

fun shouldUseNewUserExperienceOnboarding(): Boolean {
    return try {
        val hasEnteredTreatmentOnboarding = OnePageOnboardingPrefs.hasEnteredTreatmentOnboarding
        // This is read before any branching, so isNewInstall may already persist its eligibility
        // even when the region check later fails or the treatment flag is already set.
        val isNewInstall = isNewInstall()
        val regionCode = RegionResolver.getCurrentRegion().code

        fun readExperimentValue(): Boolean {
            val experiment = AndroidOnePageOnbroadingExperiment()
            // isEnable() repeats the new-install and region checks that the caller has already
            // passed before this point is reached.
            val result = ExperimentManager.getExperimentValue(
                "one_page_onbroading",
                Boolean::class.javaObjectType,
                experiment.getDefault(),
                experiment.isEnable(),
                experiment.isSticky(),
                experiment.isBind2User(),
                ExperimentMeta(
                    "com.ss.android.infrastructure.abtest.AndroidOnePageOnbroadingExperiment",
                    arrayOf("android_cold_start_opt", "one_page_onbroading"),
                    arrayOf(
                        ExperimentGroup("77102035", 0.10, experiment.controlGroupValue),
                        ExperimentGroup("77102036", 0.10, experiment.treatmentGroupValue),
                    ),
                ),
            )
            return (result as Boolean)
        }

        // The persisted debug mode only applies to local test or update builds.
        fun readOnboardingValue(): Boolean {
            val isLocalTestOrUpdate = try {
                ChannelUtils.isLocalTestOrUpdate(BaseApplication.getInstance())
            } catch (e: Throwable) {
                false
            }

            // An unknown persisted value maps to FOLLOW_CONFIG, and takeIf discards any mode
            // outside local test or update builds. For example, a stored FORCE_TREATMENT in a
            // release channel still reads the experiment.
            val onboardingDebugMode = OnePageOnboardingDebugPrefs.debugMode
                .let { persistedValue ->
                    OnePageOnboardingDebugMode.values().firstOrNull { mode -> mode.persistedValue == persistedValue }
                        ?: OnePageOnboardingDebugMode.FOLLOW_CONFIG
                }
                .takeIf { isLocalTestOrUpdate } ?: OnePageOnboardingDebugMode.FOLLOW_CONFIG

            return when (onboardingDebugMode) {
                OnePageOnboardingDebugMode.FOLLOW_CONFIG -> readExperimentValue()
                OnePageOnboardingDebugMode.FORCE_CONTROL -> false
                OnePageOnboardingDebugMode.FORCE_TREATMENT -> true
            }
        }

        fun markTreatmentEntered() {
            OnePageOnboardingPrefs.hasEnteredTreatmentOnboarding = true
        }

        if (hasEnteredTreatmentOnboarding) {
            // Once treatment onboarding was entered, always return true.
            true
        } else if (isNewInstall && isBrOrVnRegion(regionCode)) {
            // Example: a new BR install with FORCE_TREATMENT returns true and sets the flag. The
            // next launch then returns true from the first branch, even if the region later
            // resolves to another code.
            readOnboardingValue().also { enteredTreatment ->
                if (enteredTreatment) {
                    markTreatmentEntered()
                }
            }
        } else {
            false
        }
    } catch (e: Throwable) {
        logFallback("read_experiment_failed", e)
        false
    }
}

/**
 * Case-insensitive exact match: "BR" and "vn" pass, while "bra" and null do not.
 */
fun isBrOrVnRegion(regionCode: String?): Boolean {
    val normalized = regionCode?.lowercase()
    return normalized == "br" || normalized == "vn"
}

fun logFallback(action: String, throwable: Throwable) {
    // runCatching swallows any failure of the logger itself, so the fallback paths never throw
    // from here.
    runCatching {
        Logger.e(
            "OnePageOnbroading",
            "action=$action, fallback=control, doc=https://experiments.example/flight/72340960/edit, " +
                "message=${throwable.message.orEmpty()}",
            throwable,
        )
    }
}
