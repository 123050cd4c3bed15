/*
 * Shows a vertical list of home-page tool icons with a parallel list of their names, folding to
 * the first two tools when there are four or more. setTools and setExpanded feed toolItems and
 * expanded into refreshItems, which fills both adapters and returns the visible row count.
 * setExpanded then animates the icon list height in two steps. The name list follows expanded.
 * Show events are logged once per tool name and only while ready is true, which
 * onPageVisibleChange sets.
 */
package com.ss.android.business.widgets.tools

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.edu.biz.home.widget.tools.HomePageToolItem
import common.base.ui.util.DensityUtils
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.ui_standard.animate.CubicBezierInterpolator
import com.welsato.common.track.CommonEventTracker
import feed.list.FeedAdapter
import track.EventSink
import ui.click.setOnClickBlock
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.common.utility.context.BaseApplication
import kotlin.jvm.internal.Ref

class HomePageToolsGroup(
    context: Context,
    attrs: AttributeSet?
) : GradientConstraintLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_STATE = 0

        // bit 0 of flag means "use the current expanded state" instead of isDefault
        fun HomePageToolsGroup.updateNameVisibility(isDefault: Boolean, flag: Int) {
            // Example: flag DEFAULT_STATE or 1 is 1, so this follows expanded and ignores
            // isDefault; with flag 0 it follows !isDefault instead.
            if (if ((flag and 1) != 0) expanded else !isDefault) {
                if (nameListEnabled) {
                    showNameList()
                } else {
                    iconNameList.gone()
                }
            } else {
                iconNameList.gone()
            }
        }
    }

    /**
     * While false, reportClickedTools neither logs nor records anything, so the same tools are
     * still logged once it turns true.
     */
    var ready = false

    var toolItems: List<HomePageToolItem>? = null
    /**
     * refreshItems reads this to choose between two rows and the full list; setTools writes it
     * without animation, setExpanded with one.
     */
    var expanded = false

    private val showMoreView: View
    private val viewCache = mutableMapOf<Int, View>()
    private val iconAdapter by lazy { FeedAdapter() }
    internal val iconList: RecyclerView
    private val iconNameAdapter by lazy { FeedAdapter() }
    internal val iconNameList: RecyclerView
    /**
     * Height counted for each tool row added or removed; setExpanded multiplies it by the change
     * in row count.
     */
    private val iconSpacing =
        DensityUtils.dp2px(BaseApplication.instance.context, 40).toInt()

    private var nameListEnabled = true

    /**
     * Tool names already logged; each name is logged at most once for the life of this view, even
     * across setTools calls.
     */
    private val reportedTools = mutableListOf<String>()


    init {
        // Inflation must come first, because every findViewById below reads from the inflated
        // layout.
        View.inflate(context, R.layout.photosearch_home_page_tools, this)
        showMoreView = findViewById(R.id.showMore)
        showMoreView.setOnClickBlock {
            val activity = context as? EventSink
            // The event names the action this click performs: fold when currently expanded, expand
            // otherwise.
            CommonEventTracker.trackEvent(activity, if (expanded) "fold" else "expand", "home_tool", emptyMap())
            setExpanded(!expanded)
        }
        iconList = findViewById(R.id.iconList)
        iconNameList = findViewById(R.id.iconListNames)
        iconList.adapter = iconAdapter
        iconList.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        // With no item animator, adapter updates run no default RecyclerView item animations.
        iconList.itemAnimator = null
        iconNameList.adapter = iconNameAdapter
        iconNameList.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        iconNameList.itemAnimator = null
    }

    private fun reportClickedTools() {
        if (!ready) return

        iconAdapter.items.forEach {
            // Only tool rows are logged; anything else in the adapter is skipped.
            val item = it as? HomePageToolViewItem ?: return@forEach
            if (reportedTools.contains(item.itemData.name)) return@forEach

            CommonEventTracker.logItemShow(
                context as? EventSink,
                itemType = "home_tool",
                extra = mapOf("button_type" to item.itemData.name)
            )
            reportedTools.add(item.itemData.name)
        }
    }

    fun refreshItems(mode: UpdateDataMode): Int {
        val descList = toolItems?.map { HomePageToolViewItem(it) }
        // The toggle shows only with four or more tools; null toolItems counts as zero.
        showMoreView.setVisible((descList?.size ?: 0) >= 4)
        if (expanded) {
            findViewCached<ImageView>(R.id.showMoreTriggle).alpha = 0.0f
            findViewCached<ImageView>(R.id.showMoreExpand).alpha = 1.0f
        } else {
            findViewCached<ImageView>(R.id.showMoreTriggle).alpha = 1.0f
            findViewCached<ImageView>(R.id.showMoreExpand).alpha = 0.0f
        }
        // Example: five tools collapsed show rows 0 and 1; expanded they show all five; three
        // tools show all three either way.
        val curList = if (!expanded && (descList?.size ?: 0) >= 4) {
            descList?.subList(0, 2)
        } else {
            descList
        }

        iconAdapter.updateItems(curList, mode)
        // Name rows mirror the visible icon rows one to one, always with PartUpdate whatever mode
        // the icons used.
        iconNameAdapter.updateItems(curList?.map { HomePageToolIconName(it.itemData.name) }, UpdateDataMode.PartUpdate)
        reportClickedTools()

        // setExpanded compares this with the adapter's previous count to size the height change.
        return curList?.count() ?: 0
    }

    fun setExpanded(expand: Boolean): Boolean {
        // Returns false only when the state is unchanged; otherwise true, whether or not an
        // animation runs.
        if (expanded == expand) return false

        expanded = expand
        // Must be read before refreshItems replaces the adapter contents.
        val oldCount = iconAdapter.items.count()
        val newCount = refreshItems(if (expand) UpdateDataMode.LoadMore else UpdateDataMode.REMOVED)

        // Equal counts, e.g. three tools that show the same rows either way, need no height
        // change, so only the name list is updated.
        if (oldCount == newCount) {
            updateNameVisibility(isDefault = false, flag = DEFAULT_STATE or 1)
            return true
        }

        // Example: collapsing five rows to two gives dstHeight = measured height minus 3 × 40 dp.
        val dstHeight = iconList.measuredHeight + iconSpacing * (newCount - oldCount)
        val srcHeight = iconList.measuredHeight
        // 选中需要设置为hidden的ImageView
        val hiddenView = Ref.ObjectRef<ImageView>()
        val visibleView = Ref.ObjectRef<ImageView>()

        val shrink = oldCount > newCount
        val extraHeight = DensityUtils.dp2px(BaseApplication.instance.context, 5).toInt()
        // Shrinking dips 5 dp below the target in 133 ms, then settles up to it in 233 ms. The
        // shrink path returns inside this branch; only growing falls through past it.
        if (shrink) {
            hiddenView.element = findViewCached(R.id.showMoreTriggle)
            visibleView.element = findViewCached(R.id.showMoreExpand)
            val bottomHeight = dstHeight - extraHeight
            val expandAnimation = ValueAnimator.ofInt(srcHeight, bottomHeight)
            expandAnimation.duration =133
            expandAnimation.interpolator = CubicBezierInterpolator(0.4f, 0.8f, 0.74f, 1f)
            expandAnimation.addUpdateListener(HeightUpdateListener(this))
            val bottomAnimation = ValueAnimator.ofInt(bottomHeight, dstHeight)
            bottomAnimation.duration = 233
            bottomAnimation.interpolator = CubicBezierInterpolator(0.4f, 0.8f, 0.74f, 1f)
            bottomAnimation.addUpdateListener(TailUpdateListener(this))
            val fullAnimator = AnimatorSet()
            fullAnimator.playSequentially(expandAnimation, bottomAnimation)
            fullAnimator.addListener(ToggleAnimatorListener(hiddenView, visibleView,this))
            fullAnimator.addListener(ToggleEndListener(this))
            fullAnimator.start()
            return true
        } else {
            hiddenView.element = findViewCached(R.id.showMoreExpand)
            visibleView.element = findViewCached(R.id.showMoreTriggle)
        }
        // Same two-step sequence as the shrink case, but the first step overshoots 5 dp above
        // dstHeight before settling back.
        val topHeight = dstHeight + extraHeight
        val expandAnimation = ValueAnimator.ofInt(srcHeight, topHeight)
        expandAnimation.duration = 133
        expandAnimation.interpolator = CubicBezierInterpolator(0.4f, 0.8f, 0.74f, 1f)
        expandAnimation.addUpdateListener(HeightUpdateListener(this))
        val bottomAnimation = ValueAnimator.ofInt(topHeight, dstHeight)
        bottomAnimation.duration = 233
        bottomAnimation.interpolator = CubicBezierInterpolator(0.4f, 0.8f, 0.74f, 1f)
        bottomAnimation.addUpdateListener(TailUpdateListener(this))
        val fullAnimator = AnimatorSet()
        fullAnimator.playSequentially(expandAnimation, bottomAnimation)
        fullAnimator.addListener(ToggleAnimatorListener(hiddenView, visibleView, this))
        fullAnimator.addListener(ToggleEndListener(this))
        fullAnimator.start()
        return true
    }

    /** False while another float is expanded: expand() then does nothing. */
    private var expandEnabled = true

    /** Lists the tools afresh, expanded or not, with the names following that state. */
    fun setTools(tools: List<HomePageToolItem>?, expand: Boolean) {
        // Assigning expanded directly skips setExpanded's no-change check and its animation.
        toolItems = tools
        expanded = expand
        refreshItems(UpdateDataMode.FullUpdate)
        updateNameVisibility(isDefault = false, flag = DEFAULT_STATE or 1)
    }

    fun expand() {
        // Only expansion is gated; collapse always goes through.
        if (expandEnabled) setExpanded(true)
    }

    fun collapse() {
        setExpanded(false)
    }

    fun setExpandEnabled(enabled: Boolean) {
        expandEnabled = enabled
    }

    /** Show events wait for the page to be visible; tools listed before are reported now. */
    fun onPageVisibleChange(visible: Boolean) {
        ready = visible
        reportClickedTools()
    }

    fun <T: View> findViewCached(id: Int) : T {
        // Only found views are cached, so an id with no view is searched again on every call.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }

        return view as T
    }

    private fun showNameList() {
        iconNameList.visibility = View.VISIBLE
        // Starts transparent and 5 dp to the right, so the fade and slide below begin from there.
        iconNameList.alpha = 0f
        iconNameList.translationX = DensityUtils.dp2px(BaseApplication.instance.context, 5)
        // The fade takes 133 ms and the slide 366 ms, so the names are fully opaque before they
        // stop moving.
        iconNameList.animate()
            .setDuration(133)
            .alpha(1f).withEndAction(ShowNameListEndAction(this))
            .start()
        iconNameList.animate()
            .setDuration(366)
            .translationX(0f)
            .start()
    }
}
