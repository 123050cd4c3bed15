/*
 * On click, shrinks the view to 0.8 scale over 100 ms. After 100 ms it posts a 100 ms scale back
 * to 1 on the main handler. The listener is handed only to ClickRunnable, which is passed as that
 * scale-up's end action.
 */
package com.ss.android.ui_standard

import android.annotation.SuppressLint
import android.view.View
import com.ss.android.business.crop.CropSubmitClickListener
import com.ss.android.common.utility.context.BaseApplication
import ui.click.setOnClickBlock

@SuppressLint("ClickableViewAccessibility")
fun View.bounceWhenPressedSync(listener: CropSubmitClickListener?) {
    setOnClickBlock {
        val scaleSize = 0.8f
        if (scaleSize == 1f) {
            listener?.onClick(this)
            performHaptic()
        } else {
            this.scaleView(scaleSize, 100)
            BaseApplication.mainHandler.postDelayed({
                this.animateScaleUp(100, endAction = ClickRunnable(listener, this))
            }, 100)
        }
    }
}
