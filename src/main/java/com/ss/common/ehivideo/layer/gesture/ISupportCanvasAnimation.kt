/*
 * Lets a view have its canvas translated and scaled on each axis separately.
 */
package com.ss.common.ehivideo.layer.gesture

interface ISupportCanvasAnimation {
    fun setCanvasTranslationX(translationX: Float)

    fun setCanvasTranslationY(translationY: Float)

    fun setCanvasScaleX(scaleX: Float)

    fun setCanvasScaleY(scaleY: Float)
}
