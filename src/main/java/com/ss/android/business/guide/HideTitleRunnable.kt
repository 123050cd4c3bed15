/*
 * After the title fades out, hides it while it keeps its layout space.
 */
package com.ss.android.business.guide

import androidx.core.view.isInvisible

internal class HideTitleRunnable(
    private val owner: GuideViewController,
) : Runnable {
    override fun run() {
        owner.binding.lottieTitle.isInvisible = true
    }
}
