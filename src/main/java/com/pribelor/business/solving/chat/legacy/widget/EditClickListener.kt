/*
 * Forwards each click to the OCR result listener's edit callback, if a listener is set.
 */
package com.pribelor.business.solving.chat.legacy.widget

import android.view.View

class EditClickListener(private val listener: OcrSelectPanelView.OcrResultSelectListener?) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener?.editOcrSelect()
    }
}
