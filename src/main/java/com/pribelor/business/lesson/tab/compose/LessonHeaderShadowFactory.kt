/*
 * Builds an unoffset, rounded shadow that fills the drawn area inside a cached draw pass. It
 * registers that shadow to paint behind the content, so the drawable is rebuilt only when the
 * cache is invalidated.
 */
package com.pribelor.business.lesson.tab.compose

import android.graphics.Color

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

import com.android.kwdy.lgradient.ShadowDrawable

object LessonHeaderShadowFactory {
    operator fun invoke(drawWithCache: CacheDrawScope): DrawResult {
        val shadow = ShadowDrawable().apply {
            shadowRadius = 36.667f * drawWithCache.density
            shadowColor = Color.argb(0x1F, 0, 0, 0)
            shadowDx = 0f
            shadowDy = 0f
            cornerRadii = FloatArray(8) { 12 * drawWithCache.density }
            // The bounds match the current size, truncated to whole pixels.
            setBounds(0, 0, drawWithCache.size.width.toInt(), drawWithCache.size.height.toInt())
        }
        return drawWithCache.onDrawBehind(LessonHeaderShadowDrawBehind(shadow))
    }
}
