package com.ss.android.business.guide.feature

import com.ss.android.business.main.MainActivity
import com.ss.android.service.guide.FeatureGuideDefinition

/**
 * The features the home guide can introduce, each given the main screen it works on. The
 * definitions' own files (the tutor skills guide and the others) are not in the build yet, so
 * the list is empty until they come in.
 */
object FeatureGuideDefinitions {
    fun create(
        createFirstWorkout: () -> MainActivity? = { null },
        createSecondWorkout: () -> MainActivity? = { null },
        createThirdWorkout: () -> MainActivity? = { null },
    ): List<FeatureGuideDefinition> = emptyList()
}

/** The server's numeric id of each feature key. */
object FeatureIds {
    private val ids = emptyMap<String, Long>()

    fun featureId(featureKey: String): Long? = ids[featureKey]
}

/** The state a first install starts from when the store holds none: the first home visit kept under its own key. */
object LegacyFeatureState {
    fun capture(): FeatureGuideInstallState = defaultFeatureGuideInstallState().copy(
        firstHomeVisitedAtMillis = FeatureGuideStore.firstHomeEnterTime.takeIf { it > 0 }
    )
}
