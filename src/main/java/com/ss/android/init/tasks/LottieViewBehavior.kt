/*
 * Maps the "lottie-view" tag to a LynxBytedLottieView created with an empty second argument, and
 * assigns a LynxLottieResourceLoader for the same context to its q field before returning it.
 */
package com.ss.android.init.tasks

import com.bytedance.ies.xelement.bytedlottie.LynxBytedLottieView
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI
import com.ss.android.lynx_core.LynxLottieResourceLoader

class LottieViewBehavior : Behavior("lottie-view", false, false, false) {
    override fun createUI(context: LynxContext): LynxUI<*> {
        val lottieView = LynxBytedLottieView(context, "")
        lottieView.q = LynxLottieResourceLoader(context)
        return lottieView
    }
}
