package com.pribelor.business.lesson.player

import android.content.Context
import android.net.Uri
import logging.Logger
import router.RouteRequest
import router.SmartRouterInterceptor

/**
 * Sees each route to the lesson player page (`<scheme>://ai_lesson_page`). The page opens only
 * where the lesson feature is offered: with the lesson tab off, or in fixed home mode, the route is
 * taken here and nothing opens. The providers are read on each route, not at construction.
 */
class LessonPlayerRouteInterceptor(
    private val lessonTabEnableProvider: () -> Boolean,
    private val isFixedHomeModeProvider: () -> Boolean,
) : SmartRouterInterceptor {

    override fun matches(request: RouteRequest): Boolean {
        val url = request.url ?: return false
        return runCatching { Uri.parse(url).host }.getOrNull() == "ai_lesson_page"
    }

    override fun intercept(context: Context?, request: RouteRequest): Boolean {
        val blocked = !lessonTabEnableProvider() || isFixedHomeModeProvider()
        if (blocked) {
            Logger.i("LessonPlayerRouteInterceptor", "lesson player route dropped: ${request.url}")
        }
        return blocked
    }
}
