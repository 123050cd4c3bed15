/*
 * Builds one shared ExperimentReadGuard for the android_cold_start_opt experiment and exposes its
 * cached result as a plain Boolean. The reader constructs the experiment object to supply the
 * default, audience, stickiness and user binding. It then asks ExperimentManager for the value,
 * passing meta that describes six groups. Read failures are logged as a bootstrap failure with
 * control as the fallback.
 */
package com.ss.android.infrastructure.abtest

import com.bytedance.dataplatform.ExperimentManager
import experiment.ExperimentGroup
import experiment.ExperimentMeta
import logging.Logger

/**
 * Control entries share one group id and test entries another, with shares of 0.10 + 0.20 + 0.20 =
 * 0.50 per side. The `as Boolean` cast throws if the manager returns null or a non-Boolean.
 */
val androidColdStartOptSnapshot: ExperimentReadGuard =
    ExperimentReadGuard(
        experimentReader = {
            val experiment = AndroidColdStartOptExperiment()
            ExperimentManager.getExperimentValue(
                "android_cold_start_opt",
                Boolean::class.javaObjectType,
                experiment.getDefault(),
                experiment.isEnable(),
                experiment.isSticky(),
                experiment.isBind2User(),
                ExperimentMeta(
                    "com.ss.android.infrastructure.abtest.AndroidColdStartOptExperiment",
                    arrayOf("android_cold_start_opt", "one_page_onbroading"),
                    arrayOf(
                        ExperimentGroup("77025930", 0.10, experiment.controlGroupValue),
                        ExperimentGroup("77025930", 0.20, experiment.controlGroupExpansionValue),
                        ExperimentGroup("77025930", 0.20, experiment.controlGroupSecondExpansionValue),
                        ExperimentGroup("77025931", 0.10, experiment.testGroupValue),
                        ExperimentGroup("77025931", 0.20, experiment.testGroupExpansionValue),
                        ExperimentGroup("77025931", 0.20, experiment.testGroupSecondExpansionValue),
                    ),
                ),
            ) as Boolean
        },
        onReadFailure = { throwable ->
            Logger.e(
                "AndroidColdStartOpt",
                "action=bootstrap_failed, fallback=control, message=${throwable.message.orEmpty()}",
                throwable,
            )
        },
    )

/**
 * Falls back to false, the control value, whenever the guard holds no cached value.
 */
fun getAndroidColdStartOpt(): Boolean = androidColdStartOptSnapshot.cachedValue ?: false
