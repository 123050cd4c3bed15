/*
 * Decides which home guide queries to show, based on a fixed-home eligibility flag, a remote
 * disable flag and the remote question configs. Remote configs are copied into
 * HomeAskGuideQueryConfig and turned into queries by HomeAskGuideQueryProvider. Only when no
 * remote query survives, and eligibility holds, does it fall back to three locally built configs
 * whose text keys are resolved as Android string resources. Every branch logs its source and
 * counts through logRecommendSource before returning.
 */
package com.ss.android.business.homepagev2.guide

import android.content.Context
import com.ss.android.common.utility.language.LanguageSwitchManager
import com.ss.android.infrastructure.abtest.readFixedHomeEligibility
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy
import homefallback.HomeFallbackLanguageMatcher

class HomeAskGuideQueryLoader(
    val appContext: Context
) {

    fun buildGuideQueries(): List<HomeAskGuideQuery> {
        // Read once here. It gates both building the local configs and the fallback branch further
        // down.
        val fixedHomeExperimentEnabled = readFixedHomeEligibility()
        val remoteQuestionConfigsDisabled = ElsaZoTutorServiceProxy
            .isHomeRecommendQuestionsExplicitlyDisabled()
        // Local configs are built before the remote result is known, so their count is logged even
        // when remote queries win. The count is zero when the user is not eligible or when remote
        // questions are disabled.
        val localFallbackConfigs = if (fixedHomeExperimentEnabled && !remoteQuestionConfigsDisabled) {
            buildLocalFallbackConfigs(LanguageSwitchManager.getCurrentLanguage(),
                RegionResolver.getCurrentRegion().code)
        } else emptyList()
        // This may be null. Every use goes through orEmpty, so a null value counts as zero
        // configs.
        val remoteQuestionConfigs = ElsaZoTutorServiceProxy.getHomeRecommendQuestionConfigs()
        // getIdentifier returns 0 when no string resource matches, and takeIf turns that into
        // null. The provider then drops the entry instead of showing blank text.
        val resolveText = { textKey: String ->
            appContext.resources.getIdentifier(textKey, "string", appContext.packageName)
                .takeIf { it > 0 }
                ?.let(appContext::getString)
        }
        // The disable flag overrides everything else. The result is empty even when remote configs
        // exist, and only their raw count is logged.
        val displayQueries = if (remoteQuestionConfigsDisabled) {
            emptyList<HomeAskGuideQuery>().also {
                HomeAskGuideQueryProvider.logRecommendSource(
                    remoteCount = remoteQuestionConfigs.orEmpty().size,
                    validRemoteCount = 0,
                    localFallbackCount = localFallbackConfigs.size,
                    finalCount = 0,
                    source = "disabled",
                    fallbackEnabled = fixedHomeExperimentEnabled
                )
            }
        } else {
            // Copies each proxy config field by field into the local config type so the provider
            // can filter, sort and resolve it.
            val remoteQueries = HomeAskGuideQueryProvider.buildDisplayQueries(
                configs = remoteQuestionConfigs.orEmpty().map { config ->
                    HomeAskGuideQueryConfig(
                        sortIndex = config.sortIndex,
                        guideQueryKey = config.guideQueryKey,
                        text = config.text,
                        textKey = config.textKey,
                        iconUrl = config.iconUrl,
                        visible = config.visible
                    )
                },
                textKeyResolver = resolveText
            )
            // Remote queries win whenever at least one survives filtering. In that case the valid
            // and final counts both equal the list size.
            if (remoteQueries.isNotEmpty()) {
                remoteQueries.also {
                    HomeAskGuideQueryProvider.logRecommendSource(
                        remoteCount = remoteQuestionConfigs.orEmpty().size,
                        validRemoteCount = it.size,
                        localFallbackCount = localFallbackConfigs.size,
                        finalCount = it.size,
                        source = "remote",
                        fallbackEnabled = fixedHomeExperimentEnabled
                    )
                }
            } else if (fixedHomeExperimentEnabled) {
                // This branch runs only when the user is eligible and remote questions are not
                // disabled, so the local configs were built. They can still be empty if no
                // fallback language matched, which is logged as "empty".
                HomeAskGuideQueryProvider.buildDisplayQueries(
                    configs = localFallbackConfigs,
                    textKeyResolver = resolveText
                ).also { localQueries ->
                    HomeAskGuideQueryProvider.logRecommendSource(
                        remoteCount = remoteQuestionConfigs.orEmpty().size,
                        validRemoteCount = 0,
                        localFallbackCount = localFallbackConfigs.size,
                        finalCount = localQueries.size,
                        source = if (localQueries.isEmpty()) "empty" else "local",
                        fallbackEnabled = true
                    )
                }
            } else {
                // The user is not eligible and no valid remote query exists, so nothing is shown.
                emptyList<HomeAskGuideQuery>().also {
                    HomeAskGuideQueryProvider.logRecommendSource(
                        remoteCount = remoteQuestionConfigs.orEmpty().size,
                        validRemoteCount = 0,
                        localFallbackCount = localFallbackConfigs.size,
                        finalCount = 0,
                        source = "empty",
                        fallbackEnabled = false
                    )
                }
            }
        }
        return displayQueries
    }

    /**
     * Returns no configs when the matcher finds no fallback language for this language and region
     * pair.
     */
    private fun buildLocalFallbackConfigs(
        language: String,
        region: String
    ): List<HomeAskGuideQueryConfig> {
        val fallbackLanguage = HomeFallbackLanguageMatcher.match(
            currentAppLanguageRaw = language,
            currentRegion = region
        ) ?: return emptyList()

        val languageCode = fallbackLanguage.resourceCode
        // Text is null, so display depends entirely on the resource key. For example, with
        // resourceCode c and index 2 the key is home_recommend_question_2 and the textKey is
        // home_fixed_fallback_c_recommend_question_2.
        return (1..3).map { index ->
            HomeAskGuideQueryConfig(
                sortIndex = index,
                guideQueryKey = "home_recommend_question_$index",
                text = null,
                textKey = "home_fixed_fallback_${languageCode}_recommend_question_$index",
                iconUrl = null,
                visible = true
            )
        }
    }
}
