/*
 * Turns photo page results from the collected flow into view model actions. A completed load
 * uploads its base64 images, and an empty state reports the page as exited.
 */
package com.pribelor.business.glivetutor.bizui.module

import com.pribelor.business.glivetutor.bizui.viewmodel.CommonUplinkData
import com.pribelor.business.glivetutor.bizui.viewmodel.ImageLoadState
import com.pribelor.business.glivetutor.bizui.viewmodel.UserAction
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class PhotoPageCollector<T>(private val module: ElsaZoTutorTeachModule) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unconstrained, so the state is matched at runtime, and any value that is neither
        // Completed nor Empty is dropped without effect.
        when (value) {
            is ImageLoadState.Completed -> {
                // 拍照完成，上报图片列表
                val imageList = value.imageBase64List
                AppLogger.info("tutor teach module handlePhotoPageCompleted, size=${imageList.size}.")
                // The pending request is cleared and the commands are hidden before the upload
                // action is sent, so the module holds no outstanding photo request once the upload
                // starts.
                module.pendingPhotoRequest = null
                module.teachBinding.bottomView.hideCommands()
                module.viewModel.onUserAction(
                    UserAction.UPLOAD_PHOTO,
                    CommonUplinkData(tutorId = module.viewModel.connectInfo.tutorId, picBase64List = imageList)
                )
            }

            is ImageLoadState.Empty -> {
                // 拍照页已取消
                AppLogger.info("tutor teach module handlePhotoPageCancelled.")
                // The exit action reaches the view model before the module runs its own close
                // handling.
                module.viewModel.onUserAction(UserAction.EXIT_PHOTO_PAGE, null)
                module.onPhotoPageClosed()
            }

            else -> {}
        }
    }
}
