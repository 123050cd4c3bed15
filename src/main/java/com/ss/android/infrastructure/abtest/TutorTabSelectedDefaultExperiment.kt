/*
 * Decides whether cold launch is enabled: it is when any configured experiment key reads true.
 * Both values are lazy, so settings and experiments are read on first access and then cached for
 * the life of this object. Read failures are logged and treated as no keys or as false.
 */
package com.ss.android.infrastructure.abtest

import com.bytedance.dataplatform.ExperimentClient
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import logging.Logger

object TutorTabSelectedDefaultExperiment {

    val coldLaunchExperimentKeys: List<String> by lazy {
        runCatching {
            SettingManagerDelegator
                .commonSetting()
                .tutorTabColdLaunchExperimentKeys
                .toList()
        }.getOrElse { error ->
            Logger.w(TAG, "Failed to read default Tutor experiment keys", error)
            // An empty list here makes coldLaunchEnabled false.
            emptyList()
        }
    }

    val coldLaunchEnabled: Boolean by lazy {
        // Blank and duplicate keys are skipped, and any stops at the first key that reads true, so
        // later keys are not queried.
        coldLaunchExperimentKeys
            .asSequence()
            .filter { it.isNotBlank() }
            .distinct()
            .any { exposureKey ->
                runCatching {
                    val enabled: Boolean = ExperimentClient.getExperimentValue(
                        exposureKey,
                        Boolean::class.java,
                        false,
                        true,
                        true,
                    )
                    enabled
                }.getOrElse { error ->
                    Logger.w(TAG, "Failed to read default Tutor experiment: $exposureKey", error)
                    // A key that throws counts as false, and checking continues with the next key.
                    false
                }
            }
    }

    private const val TAG = "TutorTabSelectedDefaultExperiment"
}
