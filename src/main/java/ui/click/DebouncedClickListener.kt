package ui.click

import android.view.View

import com.ss.android.common.utility.context.BaseApplication

/**
 * 用 realObj 包一个 [View.OnClickListener], 吞掉间隔内重复点击.
 *
 * 第一次点击放行 → enabled=false + 延迟 [intervalMillis] 后拨回 true.
 * 延迟期间的后续点击 [onClick] 直接 return, realObj 不会被调用.
 */
class DebouncedClickListener @JvmOverloads constructor(
    private val intervalMillis: Long,
    private val realObj: View.OnClickListener,
) : View.OnClickListener {

    /**
     * Cleared by onClick and set back to true by reenableTask.
     */
    var enabled = true
    /**
     * One task per listener, reused for every accepted click.
     */
    private val reenableTask = EnableClickRunnable(this)

    constructor(delegate: View.OnClickListener) : this(DEFAULT_INTERVAL, delegate)

    override fun onClick(v: View?) {
        // A null view is ignored and does not start the block.
        if (v == null) return
        if (!enabled) return
        // Cleared before realObj runs, so a repeat click made during the callback is also
        // swallowed.
        enabled = false
        BaseApplication.mainHandler.postDelayed(reenableTask, intervalMillis)
        realObj.onClick(v)
    }

    companion object {
        /**
         * 默认防抖间隔.
         */
        const val DEFAULT_INTERVAL: Long = 500L
    }
}
