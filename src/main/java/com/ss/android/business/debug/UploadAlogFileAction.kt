/*
 * Asks SlardarMonitorDelegator to upload recent ALog files, but only when the fragment is hosted
 * by a DebugActivity.
 */
package com.ss.android.business.debug

import com.dallaren.android.SlardarMonitorDelegator
import com.dallaren.android.log.ALogModel

import alog.ALogModelHolder as AlogHolder

class UploadAlogFileAction(val fragment: DebugFragment): () -> Unit {
    override fun invoke() {
        val activity = fragment.lifecycleActivity

        // 仅在DebugActivity中上传日志
        (activity as? DebugActivity)?.let { debugActivity ->
            if (AlogHolder.model == null) {
                // The shared model is created on first use, so the !! read below finds a value.
                AlogHolder.model = ALogModel()
            }
            SlardarMonitorDelegator.uploadRecentAlog(
                6, "homepage",
                AlogHolder.model!!.uploadCustomExceptionLimitHour
            )
        }
    }
}
