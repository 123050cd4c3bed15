/*
 * Turns raw guide query configs into display queries and writes one log line saying which source
 * supplied them. buildDisplayQueries keeps visible entries, orders them by sortIndex, and drops
 * any entry whose trimmed key or text is empty. logRecommendSource only formats counts into a log
 * message.
 */
package com.ss.android.business.homepagev2.guide

import logging.Logger

object HomeAskGuideQueryProvider {

    fun buildDisplayQueries(
        configs: List<HomeAskGuideQueryConfig>?,
        textKeyResolver: (String) -> String? = { null }
    ): List<HomeAskGuideQuery> {
        // A null list is treated as empty. Sequence sorting is stable, so entries with equal
        // sortIndex keep their input order.
        return configs.orEmpty()
            .asSequence()
            .filter { it.visible }
            .sortedWith { left, right -> compareValues(left.sortIndex, right.sortIndex) }
            .mapNotNull { config ->
                val guideQueryKey = config.guideQueryKey.trim()
                // An entry with a blank key is dropped entirely, even if it has text.
                if (guideQueryKey.isEmpty()) {
                    return@mapNotNull null
                }

                // Literal text wins; otherwise the text key is resolved to a string resource.
                val text = config.text
                    ?.trim()
                    ?.takeIf { it.isNotEmpty() }
                    ?: config.textKey
                        ?.trim()
                        ?.takeIf { it.isNotEmpty() }
                        ?.let(textKeyResolver)
                        ?.trim()
                        ?.takeIf { it.isNotEmpty() }
                    ?: return@mapNotNull null

                // A blank icon URL becomes null rather than dropping the query.
                HomeAskGuideQuery(
                    guideQueryKey = guideQueryKey,
                    text = text,
                    iconUrl = config.iconUrl
                        ?.trim()
                        ?.takeIf { it.isNotEmpty() }
                )
            }
            .toList()
    }

    /**
     * The fallbackEnabled value is written under the label fixedTabsEnabled.
     */
    fun logRecommendSource(
        remoteCount: Int,
        validRemoteCount: Int,
        localFallbackCount: Int,
        finalCount: Int,
        source: String,
        fallbackEnabled: Boolean
    ) {
        // runCatching swallows any logger failure, so logging cannot break query building.
        runCatching {
            Logger.instance.i(
                "OnePageOnbroading",
                buildString {
                    append("action=recommend_source")
                    append(", source=")
                    append(source)
                    append(", fixedTabsEnabled=")
                    append(fallbackEnabled)
                    append(", remoteConfigCount=")
                    append(remoteCount)
                    append(", remoteDisplayCount=")
                    append(validRemoteCount)
                    append(", localConfigCount=")
                    append(localFallbackCount)
                    append(", displayCount=")
                    append(finalCount)
                }
            )
        }
    }
}
