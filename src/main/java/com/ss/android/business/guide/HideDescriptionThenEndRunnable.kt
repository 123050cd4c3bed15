/*
 * After the description's fade-out, hides it but keeps its space, then runs the shared end action.
 */
package com.ss.android.business.guide

import androidx.core.view.isInvisible

internal class HideDescriptionThenEndRunnable(
    private val owner: GuideViewController,
    private val endAction: () -> Unit,
) : Runnable {
    override fun run() {
        owner.binding.description.isInvisible = true
        endAction()
    }
}
