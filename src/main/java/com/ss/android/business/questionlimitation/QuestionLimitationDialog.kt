/*
 * Bottom-anchored dialog about a question limit. It inflates its layout, stretches to the width of
 * the top activity's display and forwards taps on its close and got-it buttons to one
 * OnCloseListener.
 */
package com.ss.android.business.questionlimitation

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.ui_standard.dialog.BaseDialog

class QuestionLimitationDialog(context: Context, theme: Int) : BaseDialog(context, theme) {
    private var closeListener: OnCloseListener? = null
    fun setOnCloseListener(onCloseListener: OnCloseListener) {
        closeListener = onCloseListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.question_limitation_dialog_layout)
        window?.setGravity(Gravity.BOTTOM)
        // The width comes from the top activity on the ActivityStack, not from this dialog's
        // context; the height wraps the content.
        val topActivity = ActivityStack.getTopActivity()
        val attributes: WindowManager.LayoutParams? = window?.attributes
        if (attributes != null) {
            attributes.width = topActivity.windowManager.defaultDisplay.width
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        };
        findViewById<Button>(R.id.question_limitation_dialog_close_button).apply {
            // Neither button dismisses the dialog here. Closing is left to the listener, and with
            // no listener set a tap does nothing.
            setOnClickListener {
                closeListener?.onCloseDialog()
            }
        }
        findViewById<Button>(R.id.question_limitation_dialog_gotit_button).apply {
            setOnClickListener {
                closeListener?.onCloseDialog()
            }
        }
    }
}
