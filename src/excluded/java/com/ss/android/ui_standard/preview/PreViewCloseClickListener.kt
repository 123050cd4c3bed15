package com.ss.android.ui_standard.preview

import android.view.View

class PreViewCloseClickListener(
    private val preView: BaseImagePreView
) : View.OnClickListener {
    /**
     * This uses the same dismissal as the change-solution button.
     */
    override fun onClick(view: View) {
        preView.dismiss()
    }
}
