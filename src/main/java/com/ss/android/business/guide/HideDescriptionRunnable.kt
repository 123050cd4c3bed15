/*
 * After the description fades out, hides it while it keeps its layout space.
 */
package com.ss.android.business.guide

import androidx.core.view.isInvisible

internal class HideDescriptionRunnable(
    private val owner: GuideViewController,
) : Runnable {
    override fun run() {
        owner.binding.description.isInvisible = true
    }
}
