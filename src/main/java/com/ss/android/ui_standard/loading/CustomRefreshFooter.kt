/*
 * Footer for a SmartRefreshLayout list that scrubs a Lottie animation with the drag and switches
 * to a "no more data" text when told nothing is left to load. It inflates its layout once in init
 * and reaches its two child views through a small lazy cache, so onMoving, setNoMoreData and
 * setRefreshDesc share the same lookups. Several RefreshFooter callbacks are left empty.
 */
package com.ss.android.ui_standard.loading

import logging.Logger
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.ss.android.ui_standard.animate.SafeLottieView

@SuppressLint("RestrictedApi")
class CustomRefreshFooter @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), RefreshFooter {
    /**
     * Reported to the layout through getSpinnerStyle; stays Translate unless setSpinnerStyle
     * changes it.
     */
    private var spinnerStyle: com.scwang.smart.refresh.layout.constant.SpinnerStyle = SpinnerStyle.Translate

    init {
        LayoutInflater.from(context).inflate(R.layout.ui_standard_refresh_footer, this, true)

        // The speed only affects time-based playback; onMoving sets frames directly.
        findCachedView<SafeLottieView>(R.id.lottie_view)?.let {
            it.setSpeed(0.5f)
        }
    }

    override fun getView(): View = this

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // percent grows with the drag offset relative to the footer height, so dragging half the
        // footer height gives 0.5 and shows the animation's middle frame.
        findCachedView<SafeLottieView>(R.id.lottie_view)?.setProgress(percent)
    }

    override fun getSpinnerStyle(): com.scwang.smart.refresh.layout.constant.SpinnerStyle {
        return spinnerStyle
    }

    fun setSpinnerStyle(spinnerStyle: SpinnerStyle) {
        this.spinnerStyle = spinnerStyle
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        Logger.d("refresh_header", "onInitialized height: $height maxDragHeight: $maxDragHeight")
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Returns a fixed 100 whether or not loading succeeded.
        return 100
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    // Required by the served refresh-layout 2.1: this view never opens itself.
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Both branches use !!, so the inflated layout must contain lottie_view and no_more_data
        // or this call throws.
        if(noMoreData){
            findCachedView<SafeLottieView>(R.id.lottie_view)!!.hide()
            findCachedView<GTextView>(R.id.no_more_data)!!.show()
        }else{
            findCachedView<SafeLottieView>(R.id.lottie_view)!!.show()
            findCachedView<GTextView>(R.id.no_more_data)!!.hide()
        }
        // Echoes the requested flag back to the layout.
        return noMoreData
    }

    /** The text shown once there is no more data. */
    fun setRefreshDesc(resId: Int) {
        findCachedView<GTextView>(R.id.no_more_data)?.setText(resId)
    }

    fun setOnMovingListener(listener: OnMovingListener) {

    }

    /**
     * Created on first lookup; maps each view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    @Suppress("UNCHECKED_CAST")
    protected fun <T : View?> findCachedView(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        // T is erased at run time, so this cast never rejects a wrong view type; a mismatched type
        // argument fails only where the caller uses the result.
        var result = viewCache!![id] as? T
        // A null result, whether cached or not, triggers a fresh findViewById, so an id that was
        // missing is searched again on every call.
        if (result == null) {
            result = findViewById<View>(id) as? T
            viewCache!![id] = result
        }
        return result
    }

}
