/*
 * Starts the guide gradient on the manager's adapter, if there is one, and hands it a
 * SubjectGuideEndRunnable bound to the same manager.
 */
package com.ss.android.business.takephoto.utils

internal class SubjectGuideStartRunnable(private val manager: SubjectListManager): Runnable {
    override fun run() {
        manager.subjectAdapter?.let { adapter ->
            val callback = SubjectGuideEndRunnable(manager)
            adapter.showGuideGradiant = true
            adapter.onGuideGradiantEnd = callback
            adapter.refreshGuide()
        }
    }
}
