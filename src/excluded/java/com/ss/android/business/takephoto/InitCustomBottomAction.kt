/*
 * Handler invoked with a View that turns off the fragment's flash light, vibrates, and logs a
 * click with entrance text_typing. It then shows the fragment's questionInputDialog through its
 * child fragment manager under the tag QuestionInputDialog.
 */
package com.ss.android.business.takephoto

import logging.Logger
import app.monitor.analytics.event.ClickTracker
import android.view.View
import com.ss.android.common.utility.utils.VibratorUtils

class InitCustomBottomAction(val takePhotoFragment: TakePhotoFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        takePhotoFragment.closeFlashLight()
        VibratorUtils.vibrate()
        ClickTracker.logClick(
            takePhotoFragment,
            entrance = "text_typing"
        )
        /**
         * 先校验是不是有弹窗在上面，有优先关闭
         */
        val existingFragment =
            takePhotoFragment.childFragmentManager.c.c("QuestionInputDialog")
        existingFragment?.let {
            Logger.e("TakePhotoFragment", "existingFragment $existingFragment")
            val ft = takePhotoFragment.childFragmentManager.a()
            ft.d(it)
            ft.c()
        }
        takePhotoFragment.questionInputDialog.show(
            takePhotoFragment.childFragmentManager,
            "QuestionInputDialog"
        )

    }
}
