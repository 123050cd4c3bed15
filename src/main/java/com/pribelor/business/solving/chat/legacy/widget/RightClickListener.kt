/*
 * Forwards each click to the OCR result listener's rightOcrSelect callback when a listener is set.
 */
package com.pribelor.business.solving.chat.legacy.widget

import android.view.View

class RightClickListener(private val listener: OcrSelectPanelView.OcrResultSelectListener?) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener?.rightOcrSelect()
    }
}
