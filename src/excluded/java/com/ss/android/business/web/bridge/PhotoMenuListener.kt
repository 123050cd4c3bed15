package com.ss.android.business.web.bridge

import com.ss.android.business.web.view.TakePhotoMenuDialog

/**
 * Listener for UseCamera.
 */
class PhotoMenuListener(
    val scope: UseCameraScope
) : TakePhotoMenuDialog.OnPhotoSelectListener
