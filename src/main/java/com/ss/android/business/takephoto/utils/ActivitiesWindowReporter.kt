package com.ss.android.business.takephoto.utils

import com.ss.android.business.tiangong.custom.FloatingMaterial
import com.ss.commonbusiness.context.BaseFragment

/**
 * Reports the activities window through [TakePhotoTracker]: its show, the "enter" click (which
 * first runs the popup's "openUrl" action) and the "close" click.
 */
object ActivitiesWindowReporter {
    fun reportClick(fragment: BaseFragment, material: FloatingMaterial, data: Map<String, Any?>?) {
        (data?.get("openUrl") as? Runnable)?.run()
        TakePhotoTracker.trackActivityIconClick(fragment, material.id, "enter")
    }

    fun reportClose(fragment: BaseFragment, material: FloatingMaterial) {
        TakePhotoTracker.trackActivityIconClick(fragment, material.id, "close")
    }

    fun reportShow(fragment: BaseFragment, activityId: String?) {
        TakePhotoTracker.trackActivityIconShow(fragment, activityId)
    }
}
