/*
 * Ends the subject guide. It sets the stored gradient flag, calls the manager's animation
 * controller callback with the controller's key and true, then clears the controller.
 */
package com.ss.android.business.takephoto.utils

import com.ss.android.infrastructure.storage.CommonSP

class SubjectGuideEndRunnable(private val manager: SubjectListManager): Runnable {
    override fun run() {
        CommonSP.showGeometryGuideGradiant = true
        manager.animationController?.let { controller ->
            controller.callback.invoke(controller.key, true)
        }
        manager.animationController = null
    }
}
