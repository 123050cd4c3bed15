/*
 * Panel that inflates the OCR result choice layout into itself and, once bindListeners runs,
 * routes its two buttons to an OcrResultSelectListener. The edit button's label depends on an app
 * setting read at bind time, but its click always calls editOcrSelect. Until bindListeners is
 * called, the buttons have no click handling.
 */
package com.ss.android.business.flutter.solution.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.ss.android.infrastructure.settings.IAppSettings
import e.a.x.a.b.ServiceLocator
import e.q.a.g.j.IdRes
import e.q.a.g.j.LayoutRes
import e.q.a.g.j.StringRes

/**
 * 用于ocr结果选择的面板
 */
class OcrSelectPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    val SHARED_PREFERENCES_NAME: String = "flutter_ocr_shared_preference"
    val KEY_IS_OCR_TIPS_SHOWED = "is_ocr_tips_showed"

    init {
        // With attachToRoot set to true, the inflated views become children of this panel, so
        // findViewById on it finds them.
        LayoutInflater.from(context)
            .inflate(LayoutRes.chat_ocr_result_select_layout, this, true)
    }

    fun bindListeners(listener: OcrResultSelectListener?) {
        val serviceLocator = ServiceLocator.get(IAppSettings::class.java)
        if (serviceLocator.commonSetting().isEditOcrEnabled) {
            findViewById<TextView>(IdRes.tv_edit_ocr).setText(StringRes.flutter_chat_ocr_edit)
        } else {
            findViewById<TextView>(IdRes.tv_edit_ocr).setText(StringRes.flutter_chat_ocr_result_wrong)
        }

        // A null listener turns both clicks into no-ops.
        findViewById<TextView>(IdRes.tv_edit_ocr).setOnClickListener {
            listener?.editOcrSelect()
        }
        findViewById<TextView>(IdRes.tv_go_on).setOnClickListener {
            listener?.rightOcrSelect()
        }
    }

    interface OcrResultSelectListener {
        fun rightOcrSelect()

        fun editOcrSelect()

    }
}
