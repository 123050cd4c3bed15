package com.ss.android.business.web.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.bytedance.sdk.bridge.model.BridgeResult
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.web.bridge.CameraCallback
import com.ss.android.common.utility.extension.inflate
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet

class TakePhotoMenuDialog : DefaultGActionSheet(true, 2) {

    var cameraCallback: CameraCallback? = null
    /**
     * The click listeners set this before dismissing, so the dismiss action does not report a
     * cancel.
     */
    var userChose = false


    override fun createContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        val contentView = R.layout.web_common_dialog_menu.inflate(context)?.apply {
            findViewById<View>(R.id.linear_select_photo)?.setOnClickListener(
                SelectPhotoClickListener(this@TakePhotoMenuDialog)
            )
            findViewById<View>(R.id.linear_take_photo)?.setOnClickListener(
                TakePhotoClickListener(this@TakePhotoMenuDialog)
            )
        }
        // This throws if the layout fails to inflate.
        return listOf(Pair(contentView!!, null))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any dismissal without a choice counts as a cancel, including back press and outside tap.
        setOnDismissAction {
            // Closing without picking an option reports a cancel to the caller
            if (!userChose) {
                cameraCallback?.callback?.callback(BridgeResult.createErrorResult("user cancel"))
            }
        }
    }

}
