package com.ss.android.business.web.bridge

import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.web.view.TakePhotoMenuDialog
import com.ss.android.common.utility.extension.launchInScope
import com.ss.common.imagepicker.ImageSource

object CommonJsbEvent {
    suspend fun useCamera(bridgeContext: IBridgeContext) {
        // Showing the dialog needs a support fragment manager, so any other host activity ends the
        // call silently, with no dialog and no reply to the bridge.
        val activity: FragmentActivity = (bridgeContext.activity as? FragmentActivity) ?: return

        val dialog = TakePhotoMenuDialog()
        // Both menu entries hand the chosen image source to the picker; failures are reported back to the bridge.
        dialog.cameraCallback = object : TakePhotoMenuDialog.CameraCallback {
            override fun onSelectPhoto() {
                launchInScope(scope, errorHandler = {
                    handlePickError(it, bridgeContext)
                }) {
                    imagePickerHandleImage(bridgeContext, ImageSource.gm_gallery)
                }
            }

            override fun onTakePhoto() {
                launchInScope(scope, errorHandler = {
                    handlePickError(it, bridgeContext)
                }) {
                    imagePickerHandleImage(bridgeContext, ImageSource.camera)
                }
            }
        }
        // The call returns once the dialog is shown; the picked image or error reaches the bridge
        // later through the callbacks.
        dialog.show(activity.supportFragmentManager, "")
    }

}
