/*
 * Toolbar frame whose back button closes the screen and whose content area is stretched to the
 * exact height it is measured at.
 */
package com.cyrerio.uikit.toolbar

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R

class QuickToolbar protected constructor(context: Context) : FrameLayout(context), View.OnClickListener {

    var closeListener: (()-> Unit)? = null

    override fun onClick(view: View) {
        when(view.id){
            R.id.fl_black_container, R.id.iv_black -> {
                // invoke() returns Unit when a listener is set and null only when none is, so the
                // Activity is finished only when no closeListener exists; a non-Activity context
                // does nothing.
                if (closeListener?.invoke() == null) {
                    val act = context as? Activity
                    act?.finish()
                }
            }
            else -> {}
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // 仅支持确定高度模式
        if (heightMode == MeasureSpec.EXACTLY) {
            val container = findViewById<ConstraintLayout>(R.id.cl_content)
            val layoutParam = container.layoutParams
            // For example, an exact 56px height spec makes cl_content 56px tall; assigning
            // layoutParams afterwards requests another layout pass.
            layoutParam.height = MeasureSpec.getSize(heightMeasureSpec)
            val con = findViewById<ConstraintLayout>(R.id.cl_content)
            con.layoutParams = layoutParam
        }
    }
}
