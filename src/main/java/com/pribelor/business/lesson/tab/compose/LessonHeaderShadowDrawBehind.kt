/*
 * Paints a prepared ShadowDrawable onto the platform canvas behind the content. Its bounds and
 * styling are set by the shadow factory.
 */
package com.pribelor.business.lesson.tab.compose

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

import com.android.kwdy.lgradient.ShadowDrawable

class LessonHeaderShadowDrawBehind(private val shadow: ShadowDrawable) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) =
        shadow.draw(drawScope.drawContext.canvas.nativeCanvas)
}
