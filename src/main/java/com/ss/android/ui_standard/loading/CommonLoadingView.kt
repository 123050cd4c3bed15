/*
 * Hosts a LoadingCircleView from an inflated layout and starts its animation during construction,
 * so it spins as soon as it exists. An optional white_loading_mode XML attribute switches the
 * circle to white mode before that first start. setLoading then toggles the circle's visibility
 * and animation.
 */
package com.ss.android.ui_standard.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import com.renvenia.android.h.intelligence.R

class CommonLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * False unless the XML attribute sets it; read only once, in init.
     */
    private var whiteLoadingMode: Boolean

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonLoadingView)
            whiteLoadingMode =
                typedArray.getBoolean(R.styleable.CommonLoadingView_white_loading_mode, false)
            typedArray.recycle()
        } else {
            whiteLoadingMode = false
        }

        LayoutInflater.from(context).inflate(R.layout.ui_standard_layout_common_loading, this, true)

        if (whiteLoadingMode) {
            findViewById<LoadingCircleView>(R.id.loading_circle_view)?.setWhiteMode()
        }

        findViewById<LoadingCircleView>(R.id.loading_circle_view)?.startAnimation()
    }

    /**
     * True also shows this container; false stops and hides only the circle, leaving the
     * container's own visibility unchanged.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            this.show()
            findViewById<LoadingCircleView>(R.id.loading_circle_view)?.show()
            findViewById<LoadingCircleView>(R.id.loading_circle_view)?.startAnimation()
        } else {
            findViewById<LoadingCircleView>(R.id.loading_circle_view)?.stopAnimation()
            findViewById<LoadingCircleView>(R.id.loading_circle_view)?.hide()
        }
    }
}
