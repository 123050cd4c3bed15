package com.pribelor.business.lesson.player

import com.pribelor.business.lesson.tab.model.LessonCourseStyle
import com.ss.android.business.web.page.WebUrls
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object LessonPlayerUrlBuilder {
    @JvmOverloads
    fun buildPlayerUrl(
        lessonId: String?,
        style: String?,
        playerBaseUrl: String = WebUrls.getWebBaseUrl() + "gauth-ai-lesson/html/lesson/index.html",
        baseUrlOverride: String? = null
    ): LessonPlayerBuildResult {
        val trimmedLessonId = lessonId?.trim().orEmpty()
        if (trimmedLessonId.isBlank()) {
            return LessonPlayerBuildResult.Failure()
        }

        val effectiveBase = baseUrlOverride?.trim()?.takeIf(String::isNotEmpty)
            ?: playerBaseUrl

        val normalizedStyle = LessonCourseStyle.fromValue(style)?.value
            ?: "light"

        // Query parameters must go before the fragment, so the URL is split at the first '#' and
        // the fragment is reattached at the end.
        val beforeHash = effectiveBase.substringBefore('#')
        val afterHash = effectiveBase.removePrefix(beforeHash)
        val query = beforeHash.substringAfter('?', missingDelimiterValue = "")
        // An existing lesson_id in the base URL is kept rather than duplicated.
        val hasLessonIdParam = query
            .split('&')
            .any { it.substringBefore('=') == "lesson_id" }
        // No separator when the URL already ends with one; otherwise append to an existing query or start one
        val styleSeparator = when {
            beforeHash.endsWith('?') -> ""
            beforeHash.endsWith('&') -> ""
            '?' in beforeHash -> "&"
            else -> "?"
        }
        val lessonIdParam = if (hasLessonIdParam) {
            ""
        } else {
            "&lesson_id=${URLEncoder.encode(trimmedLessonId, StandardCharsets.UTF_8.name())}"
        }

        return LessonPlayerBuildResult.Success(
            lessonId = trimmedLessonId,
            style = normalizedStyle,
            url = "${beforeHash}${styleSeparator}style=$normalizedStyle$lessonIdParam$afterHash",
            usedFallbackStyle = normalizedStyle != style?.trim()?.lowercase()
        )
    }
}
