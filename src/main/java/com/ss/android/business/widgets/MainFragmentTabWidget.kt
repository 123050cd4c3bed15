/*
 * Draws a two-tab switcher, take photo (index 0) and search (index 1), with a highlight background
 * behind the selected tab; a click animates to the other tab. captureAnimationData lays out tab 0
 * and posts a follow-up, while runTakePhotoCapture and finishScanCapture record screen positions
 * of the background and both icons in each state and turn them into per-direction deltas.
 * startTabAnimation moves the background and icons by those deltas, fades the current tab's
 * content and animates widths over 220 ms. The fade's end action resets translations, widths and
 * alpha, applies the new selection and notifies tabSelectListener, and the animating flag blocks
 * clicks in between.
 */
package com.ss.android.business.widgets

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CommonEventTracker
import com.ss.android.business.main.AnimationEndCallback
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.VibratorUtils
import track.EventSink
import ui.click.setOnClickBlock

class MainFragmentTabWidget(
    context: Context,
    attrs: AttributeSet?
) : GradientConstraintLayout(context, attrs, 0) {

    /**
     * Highlight behind the selected tab; at rest it has width 0 and is constrained to both edges
     * of that tab, and during a switch its width is pinned so it can be translated.
     */
    val selectedBg: View
    private val takePhotoTab: MainFragmentTabItem
    internal val searchTab: MainFragmentTabItem

    /**
     * Set at the start of startTabAnimation and cleared only in resetAfterTabAnimation; while
     * true, clicks are still tracked but do not start another switch.
     */
    private var animating = false
    /**
     * Screen positions recorded while tab 0 is selected; captureTakePhotoPosition writes it only
     * while it is missing or has width 0.
     */
    private var takePhotoTabPosition: BatchAdjustRequest? = null
    /**
     * Screen positions recorded while tab 1 is selected; tryFixAnimationData replaces it when it
     * is missing or matches the tab 0 record.
     */
    private var scanTabPosition: BatchAdjustRequest? = null

    // 0 = take photo tab, 1 = search tab
    var selectedTabIndex = -1
        /**
         * Starting at -1 lets the setSelectedTab(0) call in init get past the same-index check;
         * only setSelectedTab writes it.
         */
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.photosearch_main_tab_layout, this, true)
        clipChildren = false
        clipToPadding = false
        selectedBg = findViewById(R.id.selectedBg)
        takePhotoTab = findViewById(R.id.takePhotoTab)
        searchTab = findViewById(R.id.searchTab)

        setSelectedTab(0)

        // With no listener the click is dropped before tracking. The tracked button type is that
        // of the tab being switched to: with index 0 selected it logs the second entry's btnType.
        setOnClickBlock {
            tabSelectListener ?: return@setOnClickBlock
            CommonEventTracker.logClickButton(if (context is EventSink) context else null, buttonType =
            if (selectedTabIndex == 0) tabData?.second?.btnType else tabData?.first?.btnType)
            if (animating) {
                return@setOnClickBlock
            }
            startTabAnimation()
        }
    }

    /**
     * First entry belongs to the take photo tab, second to the search tab, as assigned in
     * setTabData.
     */
    private var tabData: Pair<MainFragmentTabData, MainFragmentTabData>? = null

    data class MainFragmentTabData(val itemData: MainFragmentTabItemData, val btnType: String)

    /**
     * Deltas used when leaving tab 0, and searchModeAnimation those used when leaving tab 1. Both
     * stay null until computeAnimationData has both position records; meanwhile translations fall
     * back to 0 and the background width animation is skipped.
     */
    private var takePhotoModeAnimation: TabAnimationData? = null
    private var searchModeAnimation: TabAnimationData? = null
    /**
     * Called with the new index only after an animated switch; syncSelectedTabWithoutAnimation
     * does not call it.
     */
    var tabSelectListener: ((index: Int) -> Unit)? = null

    /**
     * Does nothing when the index is unchanged, and treats any index other than 0 as the search
     * tab. It re-anchors the background to the selected tab with width 0 so constraints size it.
     * Margins differ per state, for example the take photo tab's left margin is 6 dp when selected
     * and 2 dp otherwise.
     */
    private fun setSelectedTab(index: Int) {
        if (selectedTabIndex == index) {
            return
        }
        selectedTabIndex = index
        TabLogger.logDebug("setSelectedTab $index")
        val sp10v = UIUtils.dip2Px(BaseApplication.instance, 10f).toInt()
        if (index == 0) {
            takePhotoTab.setSelect(true)
            searchTab.setSelect(false)
            applyStyle(R.style.take_photo_home_tab_bg_takephoto)
            takePhotoTab.setPadding(sp10v, 0, sp10v, 0)
            searchTab.setPadding(0, 0, sp10v, 0)

            val bgLp = selectedBg.layoutParams
            if (bgLp is ConstraintLayout.LayoutParams) {
                bgLp.leftToLeft = takePhotoTab.id
                bgLp.rightToRight = takePhotoTab.id
                bgLp.width = 0
                bgLp.setMargins(0, 0, 0, 0)
                selectedBg.layoutParams = bgLp
            }
            val takePhotoP = takePhotoTab.layoutParams
            if (takePhotoP is ViewGroup.MarginLayoutParams) {
                takePhotoP.setMargins(UIUtils.dip2Px(BaseApplication.instance, 6f).toInt(), 0, 0, 0)
                takePhotoTab.layoutParams = takePhotoP
            }
            val scanParams = searchTab.layoutParams
            if (scanParams is ViewGroup.MarginLayoutParams) {
                scanParams.setMargins(UIUtils.dip2Px(BaseApplication.instance, 12f).toInt(), 0, UIUtils.dip2Px(BaseApplication.instance, 2f).toInt(), 0)
                searchTab.layoutParams = scanParams
            }
        } else {
            takePhotoTab.setSelect(false)
            searchTab.setSelect(true)
            applyStyle(R.style.take_photo_home_tab_bg_search)
            takePhotoTab.setPadding(sp10v, 0, 0, 0)
            searchTab.setPadding(sp10v, 0, sp10v, 0)

            val bgLp = selectedBg.layoutParams
            if (bgLp is ConstraintLayout.LayoutParams) {
                bgLp.leftToLeft = searchTab.id
                bgLp.rightToRight = searchTab.id
                bgLp.width = 0
                bgLp.setMargins(0, 0, 0, 0)
                selectedBg.layoutParams = bgLp
            }
            val takePhotoP = takePhotoTab.layoutParams
            if (takePhotoP is ViewGroup.MarginLayoutParams) {
                takePhotoP.setMargins(UIUtils.dip2Px(BaseApplication.instance, 2f).toInt(), 0, 0, 0)
                takePhotoTab.layoutParams = takePhotoP
            }
            val scanParams = searchTab.layoutParams
            if (scanParams is ViewGroup.MarginLayoutParams) {
                scanParams.setMargins(UIUtils.dip2Px(BaseApplication.instance, 12f).toInt(), 0, UIUtils.dip2Px(BaseApplication.instance, 6f).toInt(), 0)
                searchTab.layoutParams = scanParams
            }
        }
    }

    // Pins the background to its measured width so it can be moved by translation
    private fun fixSelectedBgWidth() {
        // Only acts while the width is 0 (constraint-sized). Dropping the right constraint keeps
        // the view anchored on the left at the fixed width, so translationX moves it instead of
        // stretching it.
        val bgParams = selectedBg.layoutParams as? ConstraintLayout.LayoutParams ?: return
        if (bgParams.width == 0) {
            bgParams.width = selectedBg.measuredWidth
            bgParams.rightToRight = -1
            selectedBg.layoutParams = bgParams
        }
    }

    /**
     * From tab 0 it first records tab 0 positions if missing. From tab 1 it may re-record tab 1
     * positions and recompute the deltas. Either way it moves the background and icons, fades the
     * current tab's content, and animates widths from the current state's values to the other
     * state's.
     */
    fun startTabAnimation() {
        TabLogger.logDebug("start tabAnimation curSelectTabIndex $selectedTabIndex")
        animating = true
        VibratorUtils.vibrateIfPermitted()

        searchTab.stopAnimation()

        if (selectedTabIndex == 0) {
            captureTakePhotoPosition()
            fixSelectedBgWidth()
            translateXAnimation(takePhotoModeAnimation?.bgTranslateX ?: 0, selectedBg)
            searchTab.icon?.let {
                translateXAnimation(takePhotoModeAnimation?.searchIconTranslateX ?: 0, it)
            }
            takePhotoTab.icon?.let {
                translateXAnimation(takePhotoModeAnimation?.takePhotoIconTranslateX ?: 0, it)
            }
            takePhotoTab.content?.let {
                it.animate()
                        .alpha(0f)
                        .setInterpolator(AccelerateInterpolator())
                        .setDuration(220)
                        .withStartAction(TabTextAlphaResetRunnable(it))
                        .withEndAction {
                            onSearchTabAnimationEnd()
                        }
                        .start()
            }
            // If either width is unknown, measuredWidth stands in for it, so with no data the
            // widget animates from its width to the same width.
            animateLayoutWidth(takePhotoModeAnimation?.layoutWidth ?: measuredWidth, searchModeAnimation?.layoutWidth
                    ?: measuredWidth)
            // A missing width gives 0, which makes animateSelectedBgWidth skip the animation.
            animateSelectedBgWidth(takePhotoModeAnimation?.bgWidth ?: 0, searchModeAnimation?.bgWidth ?: 0)
        } else {
            // Returns true when the tab 1 record was missing, had width 0 or matched the tab 0
            // record. It is then re-recorded from the current on-screen layout, which shows tab 1,
            // and the deltas are rebuilt before use.
            if (tryFixAnimationData()) {
                TabLogger.logDebug("！！！！！tryToFixedAnimationData takePhotoTabPositionData " + takePhotoTabPosition + " scanTabPositionData " + scanTabPosition)
                computeAnimationData()
            }
            fixSelectedBgWidth()
            translateXAnimation(searchModeAnimation?.bgTranslateX ?: 0, selectedBg)
            searchTab.icon?.let {
                translateXAnimation(searchModeAnimation?.searchIconTranslateX ?: 0, it)
            }
            takePhotoTab.icon?.let {
                translateXAnimation(searchModeAnimation?.takePhotoIconTranslateX ?: 0, it)
            }
            searchTab.content?.let {
                it.animate()
                        .alpha(0f)
                        .setInterpolator(AccelerateInterpolator())
                        .setDuration(220)
                        .withStartAction(TabTextAlphaResetTask(it))
                        .withEndAction {
                            onTakePhotoTabAnimationEnd()
                        }
                        .start()
            }
            animateLayoutWidth(searchModeAnimation?.layoutWidth ?: measuredWidth, takePhotoModeAnimation?.layoutWidth
                    ?: measuredWidth)
            animateSelectedBgWidth(searchModeAnimation?.bgWidth ?: 0, takePhotoModeAnimation?.bgWidth ?: 0)
        }
    }

    /**
     * Runs only when both widths are positive. On end or cancel the width goes back to 0, the
     * resting value that resetAfterTabAnimation also sets.
     */
    private fun animateSelectedBgWidth(startWidth: Int, targetBgWidth: Int) {
        if (startWidth > 0 && targetBgWidth > 0) {
            TabLogger.logDebug("selectedBgWidthAnimation $startWidth targetBgWidth $targetBgWidth")
            val widthAnimator = ValueAnimator.ofInt(startWidth, targetBgWidth)
            widthAnimator.addUpdateListener(TabWidthAnimatorListener(this))
            widthAnimator.addListener(object : AnimatorStateListener() {
                override fun onAnimationCancel(animator: Animator) {
                    super.onAnimationCancel(animator)
                    TabLogger.logDebug("\u3010cancel\u3011selectedBgWidthAnimation")
                    val layoutParams = selectedBg.layoutParams
                    layoutParams.width = 0
                    selectedBg.layoutParams = layoutParams
                }

                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    val layoutParams = selectedBg.layoutParams
                    layoutParams.width = 0
                    selectedBg.layoutParams = layoutParams
                }
            })
            widthAnimator.setDuration(220)
            widthAnimator.interpolator = AccelerateInterpolator()
            widthAnimator.start()
        }
    }

    /**
     * Runs only when both widths are positive. On end the widget goes back to WRAP_CONTENT; a
     * cancel only logs and leaves the layout params as the animation left them.
     */
    private fun animateLayoutWidth(startWidth: Int, targetWidth: Int) {
        if (startWidth > 0 && targetWidth > 0) {
            TabLogger.logDebug("widthLayoutAnimation $startWidth targetWidth $targetWidth")
            val widthAnimator = ValueAnimator.ofInt(startWidth, targetWidth)
            widthAnimator.addUpdateListener(TabWidthViewAnimatorListener(this))
            widthAnimator.addListener(object : AnimatorStateListener() {
                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    val layoutParams = this@MainFragmentTabWidget.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    this@MainFragmentTabWidget.layoutParams = layoutParams
                }

                override fun onAnimationCancel(animator: Animator) {
                    TabLogger.logDebug("\u3010cancel\u3011widthLayoutAnimation")
                }
            })
            widthAnimator.setDuration(220)
            widthAnimator.interpolator = AccelerateInterpolator()
            widthAnimator.start()
        }
    }

    /**
     * Cancels the view property animations on content, icons and background, so their end actions
     * do not run and tabSelectListener is not called. The width ValueAnimators are not cancelled
     * here.
     */
    fun syncSelectedTabWithoutAnimation(index: Int) {
        TabLogger.logDebug("syncSelectedTabWithoutAnimation index $index")
        searchTab.content?.animate()?.cancel()
        takePhotoTab.content?.animate()?.cancel()
        searchTab.icon?.animate()?.cancel()
        takePhotoTab.icon?.animate()?.cancel()
        selectedBg.animate().cancel()
        resetAfterTabAnimation()
        setSelectedTab(index)
    }

    /**
     * Clears translations on icons, tabs and background, restores width 0 and full alpha, and
     * reopens clicks. The callers run it before setSelectedTab, so the new layout starts from
     * untranslated views.
     */
    private fun resetAfterTabAnimation() {
        TabLogger.logDebug("toTabAnimationEnd")
        searchTab.icon?.translationX = 0f
        searchTab.translationX = 0f
        takePhotoTab.icon?.translationX = 0f
        takePhotoTab.translationX = 0f
        selectedBg.translationX = 0f

        val bgParams = selectedBg.layoutParams
        bgParams.width = 0
        selectedBg.layoutParams = bgParams

        searchTab.content?.alpha = 1f
        takePhotoTab.content?.alpha = 1f

        animating = false
    }

    /**
     * End action of the search content fade (switching from 1 to 0). The listener is called last,
     * so it sees the updated selectedTabIndex.
     */
    private fun onTakePhotoTabAnimationEnd() {
        resetAfterTabAnimation()
        setSelectedTab(0)
        tabSelectListener?.invoke(0)
    }

    /**
     * End action of the take photo content fade (switching from 0 to 1).
     */
    private fun onSearchTabAnimationEnd() {
        resetAfterTabAnimation()
        setSelectedTab(1)
        tabSelectListener?.invoke(1)
    }

    /**
     * Needs both records, otherwise it keeps the previous data. Each delta is the other state's
     * screen x minus the source state's, and the widths come from the source state. Example: tab 0
     * bgX 100 and tab 1 bgX 300 give a bgTranslateX of 200 for takePhotoModeAnimation and -200 for
     * searchModeAnimation.
     */
    private fun computeAnimationData() {
        val scanP = scanTabPosition ?: return
        val takeP = takePhotoTabPosition ?: return
        takePhotoModeAnimation = TabAnimationData(scanP.bgX - takeP.bgX, scanP.searchIconX - takeP.searchIconX, scanP.takePhotoIconX - takeP.takePhotoIconX, takeP.width, takeP.bgWidth)
        searchModeAnimation = TabAnimationData(takeP.bgX - scanP.bgX, takeP.searchIconX - scanP.searchIconX, takeP.takePhotoIconX - scanP.takePhotoIconX, scanP.width, scanP.bgWidth)
        TabLogger.logDebug("！！！！！saveAnimationData takePhotoModeAnimationData $takePhotoModeAnimation searchModeAnimationData $searchModeAnimation")
    }

    // Lays out both tab states once to record the positions used by the switch animation
    fun captureAnimationData(endRunnable: AnimationEndCallback) {
        TabLogger.logDebug("saveAnimationDatas")
        setSelectedTab(0)
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        post(CaptureAnimationRunnable(this, endRunnable))
    }

    /**
     * Keeps an existing tab 1 record that has positive width and differs from the tab 0 record in
     * any x, returning false. Otherwise it records the current positions as the tab 1 record and
     * returns true. Example: both records with bgX 40 and matching icon x values count as stale,
     * so they are re-recorded.
     */
    private fun tryFixAnimationData(): Boolean {
        if ((scanTabPosition?.width ?: 0) > 0) {
            if (takePhotoTabPosition?.bgX != scanTabPosition?.bgX ||
                    takePhotoTabPosition?.searchIconX != scanTabPosition?.searchIconX ||
                    takePhotoTabPosition?.takePhotoIconX != scanTabPosition?.takePhotoIconX) {
                return false
            }
        }
        scanTabPosition = BatchAdjustRequest(getScreenX(selectedBg), getScreenX(searchTab.icon),
            getScreenX(takePhotoTab.icon), measuredWidth, selectedBg.measuredWidth)
        return true
    }

    /**
     * A record taken before layout has width 0 and is taken again on the next call.
     */
    private fun captureTakePhotoPosition() {
        if ((takePhotoTabPosition?.width ?: 0) <= 0) {
            takePhotoTabPosition = BatchAdjustRequest(getScreenX(selectedBg), getScreenX(searchTab.icon),
                getScreenX(takePhotoTab.icon), measuredWidth, selectedBg.measuredWidth)
        }
    }

    /**
     * Click tracking reads the btnType values from the stored pair.
     */
    fun setTabData(tabData: Pair<MainFragmentTabData, MainFragmentTabData>) {
        this.tabData = tabData
        takePhotoTab.setData(tabData.first.itemData)
        searchTab.setData(tabData.second.itemData)
    }

    companion object {

        /**
         * One interpolator shared by every instance's translation animations.
         */
        private val accelerateInterpolator = AccelerateInterpolator()

        /**
         * The target is an absolute translationX, so a delta of 200 places the view 200 px right
         * of its layout position, and resetAfterTabAnimation returns it to 0.
         */
        private fun translateXAnimation(animateToX: Int, view: View) {
            TabLogger.logDebug("translateXAnimation traget translateX $animateToX")
            view.animate()
                    .setListener(TranslateXCancelListener(view, animateToX))
                .translationX(animateToX.toFloat())
                .setDuration(220)
                .setInterpolator(accelerateInterpolator)
                .start()
        }

        /**
         * Returns 0 for a null view; otherwise it returns the x coordinate from
         * getLocationOnScreen.
         */
        private fun getScreenX(view: View?): Int {
            view ?: return 0
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            return location[0]
        }

        /**
         * Records the tab 0 positions and then switches to tab 1 and measures. finishScanCapture
         * is posted so it can record the tab 1 positions on a later main-thread turn.
         */
        fun runTakePhotoCapture(widget: MainFragmentTabWidget, endRunnable: Runnable) {
            widget.captureTakePhotoPosition()
            TabLogger.logDebug("=====takePhotoTabPositionData ${widget.takePhotoTabPosition}")
            widget.setSelectedTab(1)
            TabLogger.logDebug("saveAnimationDatas 1 finish")
            widget.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            widget.post {
                finishScanCapture(widget, endRunnable)
            }
        }

        /**
         * Records the tab 1 positions, builds the deltas and restores tab 0 before posting the
         * wrapped callback.
         */
        private fun finishScanCapture(widget: MainFragmentTabWidget, endRunnable: Runnable) {
            widget.tryFixAnimationData()
            TabLogger.logDebug("=====scanTabPositionData ${widget.scanTabPosition}")
            widget.computeAnimationData()
            widget.setSelectedTab(0)
            TabLogger.logDebug("saveAnimationDatas 2 finish")
            widget.post(SaveAnimationEndRunnable(endRunnable))
        }
    }

}
