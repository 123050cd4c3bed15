/*
 * End action of the background fade: stops its animation, hides it and restores alpha to 1 so the
 * next show starts opaque.
 */
package com.pribelor.business.concurrent_solving.result

import com.ss.android.common.utility.extension.hide

internal class ProLoadingBackgroundHideRunnable(
    private val controller: CyroTorProLoadingController
) : Runnable {
    override fun run() {
        val binding = controller.binding
        binding.proFirstLoadingBackground.cancelAnimation()
        binding.proFirstLoadingBackground.hide()
        binding.proFirstLoadingBackground.alpha = 1f
    }
}
