// Stand-in for the Lynx x-element Lottie library (an outside SDK no registry serves): what
// fetches a lottie-view's animation file for it.
package lottie

import com.bytedance.ies.xelement.bytedlottie.LynxBytedLottieView

interface LottieResourceLoader<T> {
    fun loadResource(resUrl: String, resolve: LynxBytedLottieView.f_2, reject: LynxBytedLottieView.e_2)
}
