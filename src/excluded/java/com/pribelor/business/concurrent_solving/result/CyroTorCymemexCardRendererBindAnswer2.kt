/*
 * Stores each image-load listener it receives in the renderer's answerLoadListener, replacing the
 * previous one; passing null clears it.
 */
package com.pribelor.business.concurrent_solving.result

class CyroTorCymemexCardRendererBindAnswer2(private val renderer: CyroTorCymemexCardRenderer) : kotlin.jvm.functions.Function1<com.ss.android.common.imageloader.image.ImageLoadListener?, kotlin.Unit> {
    override operator fun invoke(listener: com.ss.android.common.imageloader.image.ImageLoadListener?) {
        renderer.answerLoadListener = listener
    }
}
