/*
 * Ends the first-load loading display by stopping the lottie, hiding the content, and setting its
 * alpha back to 1 so it is fully opaque the next time it shows.
 */
package com.pribelor.business.concurrent_solving.result

import com.ss.android.common.utility.extension.hide

class ProLoadingHideRunnable(
    private val owner: ProLoadingController,
) : Runnable {
    override fun run() {
        owner.binding.proFirstLoadingLottie.cancelAnimation()
        owner.binding.proFirstLoadingContent.hide()
        owner.binding.proFirstLoadingContent.alpha = 1f
    }
}
