/*
 * A LinearLayout subclass with no behaviour of its own, which holds a nested callback interface
 * with one argument-free onClick.
 */
package com.ss.android.business.community.dialog.item

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ModifyPostView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    interface ModifyPostCallBack {
        fun onClick()
    }
}
