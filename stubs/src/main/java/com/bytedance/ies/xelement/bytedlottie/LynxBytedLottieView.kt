// Stand-in for the Lynx x-element Lottie library's lottie-view element (an outside SDK no registry
// serves, rendered by the Lynx engine, a renderer): a plain element over Lottie's animation view,
// with the resource loader the app hands it.
package com.bytedance.ies.xelement.bytedlottie

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI
import lottie.LottieResource
import lottie.LottieResourceLoader

class LynxBytedLottieView(context: LynxContext, name: String) : LynxUI<LottieAnimationView>(context) {
    /** What fetches the animation file. */
    @JvmField
    var q: LottieResourceLoader<*>? = null

    override fun createView(context: Context): LottieAnimationView = LottieAnimationView(context)

    /** Takes the fetched file. */
    fun interface f_2 {
        fun invoke(resource: LottieResource)
    }

    /** Takes the failure of a fetch. */
    fun interface e_2 {
        fun invoke(error: Throwable, context: Context)
    }
}
