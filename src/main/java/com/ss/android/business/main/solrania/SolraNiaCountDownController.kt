/*
 * Drives a countdown badge that shows a day count. bind writes the current value to the primary
 * view and keeps the secondary view hidden. play saves the shown value, activity id and time to
 * CommonSP, then picks a roll range and posts a step task to the container. It finally schedules a
 * refresh for when the remaining time crosses the next whole-day boundary. Both play and reset
 * increment playGeneration, and play passes the latest value to the posted step task. reset also
 * cancels the animator, the pending refresh and the clip.
 */
package com.ss.android.business.main.solrania

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.ss.android.business.tiangong.custom.SolraNiaMaterial
import com.ss.android.business.tiangong.service.SolraNiaTime
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.common.utility.utils.DateUtils2
import com.ss.android.infrastructure.storage.CommonSP
import app.solrania.SolraNiaCountDownActivityServiceProxy
import logging.Logger
import monitor.ErrorReporter
import ranges.RangeUtils
import kotlin.math.abs

/**
 * 首页泡泡倒计时翻页控制器。
 */
class SolraNiaCountDownController(
    internal val container: View,
    internal val primary: TextView,
    internal val secondary: TextView,
) {

    /**
     * Bound to the main looper, so countDownRunnable always runs on the UI thread.
     */
    internal val handler = Handler(Looper.getMainLooper())
    internal var animator: ValueAnimator? = null

    internal val slideFraction = 0.5f

    /** 剩余时长跨过整天边界时触发的刷新任务 */
    internal val countDownRunnable = CountDownRefreshTask(this)

    /** 动画代次，play()/reset() 时自增，用于丢弃过期的翻页任务 */
    internal var playGeneration: Int = 0

    /**
     * 当前持有的 material。
     */
    internal var material: SolraNiaMaterial? = null

    /**
     * 重置状态：取消动画与刷新任务，恢复各 view。
     */
    fun reset() {
        // Incrementing here means step tasks posted by an earlier play carry a generation that no
        // longer matches.
        playGeneration++
        animator?.cancel()
        animator = null
        updateClipBounds(false)
        handler.removeCallbacks(countDownRunnable)
        material = null
        ViewExtensions.hide(container)
        resetTransform(primary)
        resetTransform(secondary)
        // resetTransform sets alpha back to 1, so hiding the secondary view again is what keeps it
        // out of sight.
        secondary.visibility = View.INVISIBLE
    }

    /**
     * 记录本次展示信息，并按需播放倒计时翻页动画。
     *
     * @param solraNiaMaterial 服务侧产出的泡泡素材
     * @param skipAnimation 为 true 时跳过翻页动画
     * @param delayMillis 翻页时长，为 null 时按翻页跨度取默认值
     * @param source 初始翻页来源
     */
    fun play(
        solraNiaMaterial: SolraNiaMaterial,
        skipAnimation: Boolean,
        delayMillis: Long?,
        source: InitialRollSource,
    ) {
        val playStartTimestamp = SystemClock.elapsedRealtime()
        material = solraNiaMaterial

        val activityId = solraNiaMaterial.activityID
        val currentValue = computeCurrentValue(solraNiaMaterial)
        // The range must be resolved before the CommonSP writes below, because RECOVERY reads the
        // previous activity id, day value and show time from those same fields.
        val initialSpec = resolveInitialRoll(solraNiaMaterial, source)
        // Used only for the log. It is true when the resolved start is not the default, e.g.
        // current 3 with a stored last value of 5 gives from 5 instead of 7.
        val isCrossDay = initialSpec.fromValue != currentValue + 4
        CommonSP.solraNiaCountDownLastShowTimeMills = SolraNiaTime.currentTimeMillis()
        CommonSP.solraNiaCountDownLastDayValue = currentValue
        CommonSP.solraNiaCountDownLastActivityId = activityId.orEmpty()

        Logger.d(TAG,
            "[timing] play ts=$playStartTimestamp " +
                "activityId=$activityId " +
                "currentValue=$currentValue " +
                "skipAnimation=$skipAnimation " +
                "source=$source " +
                "isCrossDay=$isCrossDay"
        )

        // Any roll still running or posted belongs to the previous material.
        playGeneration++
        animator?.cancel()
        animator = null

        if (!skipAnimation) {
            val fromValue = initialSpec.fromValue
            val toValue = initialSpec.toValue
            // With no explicit duration, a span wider than one value gets 80 ms and otherwise 60
            // ms. For example, 7→3 spans 4 and gets 80 ms, while 4→3 gets 60 ms.
            val duration = delayMillis ?: if (abs(toValue - fromValue) > 1) 80L else 60L

            // This is a second increment after the one above. The posted task receives this value,
            // so any later play or reset makes it outdated.
            playGeneration++
            val generation = playGeneration

            // 下一帧开始翻页，generation 用于丢弃过期的任务
            container.post(CountDownStepTask(generation, this, fromValue, toValue, duration))
        }

        // 自动刷新：下一个整天边界到达时触发
        scheduleRefresh(solraNiaMaterial)
    }

    /**
     * 设置剩余时长跨过下一个整天边界时的刷新任务。
     */
    internal fun scheduleRefresh(solraNiaMaterial: SolraNiaMaterial) {
        // Drops any earlier pending refresh, so at most one is ever queued.
        handler.removeCallbacks(countDownRunnable)

        // A null or blank id, a missing remaining time, or a non-positive one leaves no refresh
        // scheduled.
        val activityId = solraNiaMaterial.activityID?.takeIf { it.isNotBlank() } ?: return
        val remainingMillis =
            SolraNiaCountDownActivityServiceProxy.getRemainingMillis(activityId, SolraNiaTime.currentTimeMillis())
                ?: return
        if (remainingMillis <= 0) return

        // The boundary is one day below toDaysCeil's result, floored at 0. If toDaysCeil gives 3
        // for 2.5 days remaining, the boundary is 2 days and the delay is 0.5 day. The delay never
        // drops below 1 ms.
        val currentDaysCeil = (SolraNiaTime.toDaysCeil(remainingMillis) - 1L).coerceAtLeast(0L)
        val nextDayMillis = currentDaysCeil * 24 * 60 * 60 * 1000
        val delayMillis = (remainingMillis - nextDayMillis).coerceAtLeast(1L)
        // The extra 80 ms makes the refresh fire just after the boundary rather than on it.
        handler.postDelayed(countDownRunnable, delayMillis + 80L)
    }

    /**
     * 设置 primary / secondary 的初始状态，准备开始翻页动画。
     *
     * @param fromValue 翻页起始值
     * @param currentValue 当前值
     * @param containerHeight 容器高度（px），为 null 时取 container 的当前高度。
     */
    internal fun prepareRoll(fromValue: Int, currentValue: Int, containerHeight: Float?) {
        // This is the value one step from fromValue toward currentValue. From 7 toward 3 it gives
        // 6, and from 2 toward 3 it gives 3. When both are equal it steps down.
        val fromProgress = fromValue + (if (fromValue < currentValue) +1 else -1)
        // Uses the given height first, then the container's measured height if positive, else 0,
        // which means no vertical offset.
        val distance = containerHeight ?: container.height.toFloat().takeIf { it > 0f } ?: 0f
        primary.visibility = View.VISIBLE
        secondary.visibility = View.VISIBLE

        // 第一份显示起始值，第二份显示下一个值
        primary.text = fromValue.toString()
        secondary.text = fromProgress.toString()

        resetTransform(primary)

        // The secondary view starts a full height above, turned edge-on at -90° and mostly
        // transparent, ready to rotate into place.
        secondary.translationY = -distance
        secondary.rotationX = -90f
        secondary.alpha = 0.2f
    }

    /**
     * 数据绑定：设置当前值与文本颜色并重置变换，secondary 保持隐藏（View.INVISIBLE）。
     */
    fun bind(solraNiaMaterial: SolraNiaMaterial) {
        material = solraNiaMaterial
        val currentValue = computeCurrentValue(solraNiaMaterial)
        val textColor = solraNiaMaterial.activityCountDownTextColor

        ViewExtensions.show(container)

        // Both views receive the same value and colour, so the hidden copy already matches the
        // visible one.
        setValueView(primary, currentValue, textColor, View.VISIBLE)
        setValueView(secondary, currentValue, textColor, View.INVISIBLE)
    }

    /**
     * 开启时将 container 的绘制区域裁剪到 parent 高度 33%~83% 的水平带内；关闭时清除裁剪。
     */
    internal fun updateClipBounds(animating: Boolean) {
        if (!animating) {
            container.clipBounds = null
            return
        }

        // If the parent is not a View or anything is unmeasured, the existing clip is left
        // unchanged.
        val parent = container.parent as? View ?: return
        if (parent.height <= 0 || container.height <= 0 || container.width <= 0) return

        val lightEdgeThread = 0.33f
        val upperEdgeRatio = 0.83f

        // For example, a parent of 300 px with a container top of 100 px and a height of 200 px
        // gives edges at 99 and 249. Shifted to container space and clamped, these become 0 and
        // 149. The upper clamp starts at the lower edge, so the rect is never inverted.
        val lowerEdge = (parent.height * lightEdgeThread).toInt()
        val upperThread = (parent.height * upperEdgeRatio).toInt()

        val clippedLowerEdge = RangeUtils.clamp(lowerEdge - container.top, 0, container.height)
        val clippedUpperThread = RangeUtils.clamp(upperThread - container.top, clippedLowerEdge, container.height)
        container.clipBounds = Rect(0, clippedLowerEdge, container.width, clippedUpperThread)
    }

    /**
     * 初始翻页来源：
     * - POPUP_CLOSE: 从当前值+4 翻到当前值。
     * - RECOVERY: 同一活动、跨上次展示日期且上次值合法且不同时，从上次值翻到当前值；
     *   否则同 POPUP_CLOSE。
     */
    enum class InitialRollSource {
        POPUP_CLOSE,
        RECOVERY,
    }

    /** 初始翻页范围：从 fromValue 翻到 toValue */
    data class RollSpec(val fromValue: Int, val toValue: Int)

    companion object {
        private const val TAG = "HBChain.CountDown"

        private const val INITIAL_INDEX = 0

        /**
         * 设置文本、文本颜色（可选），并重置几何变换与可见性。
         *
         * @param view 目标 view（primary 或 secondary）
         * @param value 显示的值
         * @param textColor 文本颜色（null 表示不设置）
         * @param visibility view 的可见性
         */
        private fun setValueView(
            view: TextView,
            value: Int,
            textColor: String?,
            visibility: Int,
        ) {
            view.text = value.toString()
            // A null colour leaves the current colour unchanged. An unparsable string makes
            // Color.parseColor throw, and runCatching swallows that, keeping the old colour.
            textColor?.let { runCatching { view.setTextColor(Color.parseColor(it)) } }

            resetTransform(view)
            view.visibility = visibility
        }

        internal fun resetTransform(view: TextView) {
            // INITIAL_INDEX is 0, so rotation and offset return to zero and alpha to fully opaque.
            view.rotationX = INITIAL_INDEX.toFloat()
            view.translationY = INITIAL_INDEX.toFloat()
            view.alpha = 1f
        }

        /**
         * 计算当前倒计时显示值。
         *
         * 剩余时长缺失时降级到 activityCountDownSecond，最后兜底 0。
         */
        internal fun computeCurrentValue(solraNiaMaterial: SolraNiaMaterial): Int {
            val activityId = solraNiaMaterial.activityID
            val remaining =
                if (activityId.isNullOrBlank()) {
                    null
                } else {
                    SolraNiaCountDownActivityServiceProxy.getRemainingMillis(activityId, SolraNiaTime.currentTimeMillis())
                }
            // Uses the service's remaining millis when an id is present and the proxy returns a
            // value. Otherwise it falls back to the material's own second count.
            return remaining
                ?.let { SolraNiaTime.toDaysCeil(it) }
                ?: run {
                    val countDownSecond = solraNiaMaterial.activityCountDownSecond ?: 0L
                    // Reported on every fallback, whether the id was blank or the proxy returned
                    // null.
                    ErrorReporter.errorReport(
                        "SolraNia should not here " +
                            "${SolraNiaCountDownActivityServiceProxy.instance.state} " +
                            "activityId $activityId"
                    )

                    // Non-positive or missing seconds give 0. Otherwise the seconds are converted
                    // to millis before rounding to days.
                    if (countDownSecond <= 0L) 0 else SolraNiaTime.toDaysCeil(countDownSecond * 1000L)
                }
        }

        /**
         * 解析初始翻页范围。
         *
         * - POPUP_CLOSE：从 currentValue+4 翻到 currentValue。
         * - RECOVERY：若同一活动跨上次展示日期且上次值合法且不同，则从上次值翻到 currentValue；
         *   否则等价 POPUP_CLOSE。
         */
        internal fun resolveInitialRoll(
            solraNiaMaterial: SolraNiaMaterial,
            source: InitialRollSource,
        ): RollSpec {
            val currentValue = computeCurrentValue(solraNiaMaterial)
            // For example, a current value of 3 gives the default roll 7→3.
            val defaultFromValue = currentValue + 4

            if (source == InitialRollSource.POPUP_CLOSE) {
                return RollSpec(fromValue = defaultFromValue, toValue = currentValue)
            }

            // RECOVERY
            val currentTimeMillis = SolraNiaTime.currentTimeMillis()
            val activityId = solraNiaMaterial.activityID
            val lastShowTimeMills = CommonSP.solraNiaCountDownLastShowTimeMills
            val lastDayValue = CommonSP.solraNiaCountDownLastDayValue
            val lastActivityId = CommonSP.solraNiaCountDownLastActivityId
            // A cross-day roll needs the same activity id as last stored, a positive stored show
            // time, and a different calendar day according to DateUtils2.
            val crossDay =
                activityId == lastActivityId &&
                    lastShowTimeMills > 0 &&
                    !DateUtils2.isSameDay(lastShowTimeMills, currentTimeMillis)

            // For example, a last value of 5 and a current value of 3 roll 5→3. A negative or
            // unchanged last value falls back to the default +4 range.
            return if (crossDay && lastDayValue >= 0 && lastDayValue != currentValue) {
                // 跨天：从上次值翻到当前值
                RollSpec(fromValue = lastDayValue, toValue = currentValue)
            } else {
                RollSpec(fromValue = defaultFromValue, toValue = currentValue)
            }
        }
    }
}
