package com.ss.android.business.web.view

import android.view.View

class TakePhotoClickListener(private val dialog: TakePhotoMenuDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.cameraCallback?.takePhoto()
        // This must be set before dismissSheet, or a cancel is reported.
        dialog.userChose = true
        dialog.dismissSheet()
    }
}
