/*
 * Renders a collapsible source module: a header with up to three overlapping source icons and an
 * item count, plus a horizontal list with an edit action that is revealed when expanded. A host
 * pushes states through handleUIState, which compares each state with lastUiState so visibility,
 * text, adapter data and the icon row are rebuilt only when the state changes. Enabled styling,
 * add-button listeners and the expand animation are evaluated on every call. Taps are not applied
 * locally; they are forwarded as SourceComponentEvent values through eventCallback, and expanded
 * changes only when a later call passes a different expand value. Child lookups go through
 * findChildView's per-id cache, and reportVisibleItems maps list positions back to the sources set
 * by the last Content state to emit each source's impression at most once.
 */
package com.pribelor.business.ppl.query.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.kwdy.lgradient.GradientConstraintLayout
import com.app.image.ext.toImageInfo
import com.app.image.ext.toImageModel
import com.app.image.loader.ImageLoader
import com.app.log.Logger
import com.app.query.source.contract.Content
import com.app.query.source.contract.NewLoading
import com.app.query.source.contract.SourceComponentEvent
import com.app.query.source.contract.SourceItem
import com.app.query.source.contract.SourceLoading
import com.app.query.source.contract.SourceUiState
import com.app.query.source.view.SourceListScrollListener
import com.app.ui.event.UiEvent
import com.app.ui.ext.onClick
import com.app.ui.ext.withAlpha
import com.app.ui.res.ResUtils
import com.app.ui.util.DimenUtils
import com.app.view.ext.hide
import com.app.view.ext.show
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.ppl.query.view.source.SourceListRVAdapter
import com.welsato.h.model_comm.proto.Model_Common.Image
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout

class SourceModuleComponent : ConstraintLayout {
    /**
     * Inflating with attachToRoot true returns the root passed in, so this holds the component
     * itself and lookups through it search the whole inflated tree.
     */
    var contentRoot: View? = null
    /**
     * Must be supplied by the owner; while it is null, Content states still rebuild the header
     * icons but push no data to the list.
     */
    var adapter: SourceListRVAdapter? = null
    /**
     * While null, every click and impression event is dropped without being queued.
     */
    var eventCallback: ((UiEvent) -> Unit)? = null

    /**
     * Replaced only when a changed Content state arrives; reportVisibleItems indexes into it by
     * list position, so it must match what the adapter shows.
     */
    var sources: List<SourceItem> = ArrayList()
    /**
     * Impressions are deduplicated by sourceId for the lifetime of this view; nothing in this
     * class clears the list.
     */
    val reportedSourceIds = mutableListOf<String>()
    var expanded = false
    /**
     * Compared with == on each call, so an equal state skips the structural rebuild; it is set for
     * every state, including unhandled ones.
     */
    var lastUiState: SourceUiState? = null
    
    // View 缓存
    val viewCache = mutableMapOf<Int, View>()

    companion object {
        private const val TAG = "SourceModuleComponent"

        const val DEFAULT_STYLE_ATTR = 0

        // 动画时长常量
        private const val ANIMATION_DURATION = 500L
        // Used for the height change and all fades, while ANIMATION_DURATION applies only to the
        // arrow, so the arrow keeps turning after the module has reached its final height.
        private const val SIZE_ANIMATION_DURATION = 150L

        // 高度值常量
        private const val EXPANDED_HEIGHT = 134f
        // Heights are in dp and converted to pixels at each use through the dp extension.
        private const val COLLAPSED_HEIGHT = 60f

        // 图标最多显示3个
        private const val MAX_DISPLAY_COUNT = 3

        // 图标尺寸（dp）
        private const val ICON_SIZE_DP = 20f

        // Margin end（dp）
        private const val MARGIN_END_DP = 15f

        // Stroke 宽度（dp）
        private const val STROKE_WIDTH_DP = 1f
    }

    /**
     * defStyleAttr is fixed at 0, and this is the only constructor, so the view is always built
     * with an AttributeSet argument.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        contentRoot = LayoutInflater.from(context).inflate(
            R.layout.component_source_module,
            this,
            true
        )

        // Edit taps only emit EnterSourceManagement; tvEdit.isEnabled is set to the expand flag,
        // so tapping works only while expanded.
        findChildView<GTextView>(R.id.tvEdit).onClick {
            eventCallback?.invoke(SourceComponentEvent.EnterSourceManagement)
        }

        findChildView<ConstraintLayout>(R.id.sourceListTitle).onClick {
            // Requests the opposite of the current expanded flag but does not toggle it; the host
            // must answer with handleUIState for anything to change.
            eventCallback?.invoke(SourceComponentEvent.ExpandSourceModule(!expanded))
        }

        findChildView<RecyclerView>(R.id.sourceList).run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            i(SourceListScrollListener(this@SourceModuleComponent))
        }
    }

    /**
     * Rebuilds the overlapping icon row from scratch on each call, so the old icons are removed
     * before the new ones are added.
     */
    private fun setIconList(sources: List<SourceItem>) {
        contentRoot?.findViewById<ViewGroup>(R.id.sourceIconList)?.removeAllViews()

        // Worked example: Kind items A, B, C, D become A, B, C after take(3) and C, B, A after
        // reversed(). C gets index 0 and no margin, B gets one step and A gets two, so A ends up
        // furthest toward the start edge.
        sources.filterIsInstance<SourceItem.Kind>().take(MAX_DISPLAY_COUNT).reversed().forEachIndexed { index, kind ->
            SimpleDraweeView(context).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ICON_SIZE_DP.dp.toInt(),
                    ICON_SIZE_DP.dp.toInt()
                ).apply {
                    i = 0
                    l = 0
                    v = 0
                    // The dp value is rounded to whole pixels before being multiplied, so each
                    // step is an exact integer offset.
                    marginEnd = MARGIN_END_DP.dp.toInt() * index
                }
                hierarchy.roundingParams = RoundingParams().apply {
                    roundAsCircle = true
                    // The stroke width is rounded to an integer pixel count before being passed
                    // back as a float.
                    setBorder(
                        ResUtils.getColor(R.color.ui_standard_color_grey_line),
                        STROKE_WIDTH_DP.dp.toInt().toFloat()
                    )
                }
                // Only PointCard and Reading carry an image; any other Kind falls through to null
                // and gets the custom placeholder below.
                val imageUri: Image? = when(kind) {
                    is SourceItem.Kind.PointCard -> kind.image
                    is SourceItem.Kind.Reading -> kind.image
                    else -> null
                }
                val imageModel = imageUri?.toImageInfo()?.toImageModel()
                // The placeholder is also used when an image exists but converts to a null model.
                if (imageModel != null) {
                    ImageLoader.load(this, imageModel)
                } else {
                    setActualImageResource(R.drawable.ic_source_item_custom)
                }
            }.let {
                // Children are added in reversed order, so the first source is added last and is
                // drawn above the others.
                contentRoot?.findViewById<ViewGroup>(R.id.sourceIconList)?.addView(it)
            }
        }
    }


    /**
     * Structural changes run only when uiState differs from lastUiState, while enabled styling and
     * expand handling inside each branch run on every call. expand is the requested target, and
     * enabled only changes opacity and colour, never click handling.
     */
    fun handleUIState(uiState: SourceUiState, expand: Boolean, enabled: Boolean) {
        Logger.d(
            TAG,
            "handleUIState, targetState: $uiState, uiState == lastUiState :${uiState == lastUiState}, " +
                    "expand: $expand, isExpand: $expanded"
        )
        when (uiState) {
            is SourceUiState.Loading -> {
                // The container is hidden only here; the other handled branches show it again on
                // their next change.
                if (uiState != lastUiState) {
                    findChildView<GradientConstraintLayout>(R.id.sourceModuleContainer).hide()
                }
            }

            is SourceLoading -> {
                // Shows only the shimmer and resets the module to its collapsed shape, so a
                // following Content state starts from a 60dp height with the icon row fully
                // opaque.
                if (uiState != lastUiState) {
                    findChildView<GradientConstraintLayout>(R.id.sourceModuleContainer).show()
                    findChildView<ConstraintLayout>(R.id.sourceListTitle).hide()
                    findChildView<ShimmerLayout>(R.id.sourceLoading).show()
                    findChildView<RecyclerView>(R.id.sourceList).hide()
                    findChildView<ImageView>(R.id.ivExpand).hide()
                    findChildView<View>(R.id.divider).hide()
                    findChildView<GTextView>(R.id.tvEdit).hide()
                    findChildView<ConstraintLayout>(R.id.sourceIconList).hide()
                    findChildView<GTextView>(R.id.tvAdd).hide()
                    findChildView<ImageView>(R.id.ivAdd).hide()
                    findChildView<GradientConstraintLayout>(R.id.sourceModuleContainer).run {
                        layoutParams = layoutParams.apply {
                            height = COLLAPSED_HEIGHT.dp.toInt()
                        }
                    }
                    findChildView<ConstraintLayout>(R.id.sourceIconList).alpha = 1f
                    findChildView<GTextView>(R.id.tvSourceCount).alpha = 1f
                    // -180 degrees is the collapsed arrow angle, the same start value the expand
                    // animation uses when opening.
                    findChildView<ImageView>(R.id.ivExpand).rotation = -180f
                    // Resetting the flag means the next Content call with expand true runs the
                    // full opening animation.
                    expanded = false
                }
            }

            is NewLoading -> {
                if (uiState != lastUiState) {
                    // 所有内容归位，回到最开始的收起状态
                    findChildView<GradientConstraintLayout>(R.id.sourceModuleContainer).show()
                    findChildView<ConstraintLayout>(R.id.sourceListTitle).show()
                    findChildView<ShimmerLayout>(R.id.sourceLoading).hide()
                    findChildView<RecyclerView>(R.id.sourceList).hide()
                    findChildView<ImageView>(R.id.ivExpand).hide()
                    findChildView<View>(R.id.divider).hide()
                    findChildView<GTextView>(R.id.tvEdit).hide()
                    findChildView<ConstraintLayout>(R.id.sourceIconList).hide()
                    findChildView<GTextView>(R.id.tvAdd).show()
                    findChildView<ImageView>(R.id.ivAdd).show()
                    // 把高度初始化一下
                    findChildView<GradientConstraintLayout>(R.id.sourceModuleContainer).run {
                        layoutParams = layoutParams.apply {
                            height = COLLAPSED_HEIGHT.dp.toInt()
                        }
                    }
                    findChildView<ConstraintLayout>(R.id.sourceIconList).alpha = 1f
                    findChildView<GTextView>(R.id.tvSourceCount).alpha = 1f
                    findChildView<ImageView>(R.id.ivExpand).rotation = -180f
                    expanded = false
                }

                // At 0.6 alpha the add views look disabled, but the listeners below are still
                // attached and still fire.
                if (enabled) {
                    findChildView<GTextView>(R.id.tvAdd).alpha = 1f
                    findChildView<ImageView>(R.id.ivAdd).alpha = 1f
                } else {
                    findChildView<GTextView>(R.id.tvAdd).alpha = 0.6f
                    findChildView<ImageView>(R.id.ivAdd).alpha = 0.6f
                }
                // The listeners are replaced on every call, so itemCount == 0 always reflects the
                // most recent NewLoading state, even when the state is unchanged.
                findChildView<GTextView>(R.id.tvAdd).onClick {
                    eventCallback?.invoke(SourceComponentEvent.AddSourceFromModule((uiState).itemCount == 0))
                }
                findChildView<ImageView>(R.id.ivAdd).onClick {
                    eventCallback?.invoke(SourceComponentEvent.AddSourceFromModule((uiState).itemCount == 0))
                }
            }

            is Content -> {
                // The list, divider and edit views are not touched here, so their visibility and
                // alpha carry over from the last expand animation.
                if (uiState != lastUiState) {
                    findChildView<GradientConstraintLayout>(R.id.sourceModuleContainer).show()
                    findChildView<ConstraintLayout>(R.id.sourceListTitle).show()
                    findChildView<ShimmerLayout>(R.id.sourceLoading).hide()
                    findChildView<ImageView>(R.id.ivExpand).show()
                    findChildView<GTextView>(R.id.tvAdd).hide()
                    findChildView<ImageView>(R.id.ivAdd).hide()
                    findChildView<ConstraintLayout>(R.id.sourceIconList).show()
                    findChildView<GTextView>(R.id.tvSourceCount).show()
                    findChildView<GTextView>(R.id.tvSourceCount).text = ResUtils.getPluralString(
                        R.plurals.common_items,
                        uiState.uiDataCount
                    )
                    // sources is updated before the icon row is rebuilt, keeping
                    // reportVisibleItems aligned with the adapter's new data.
                    sources = uiState.dataSources
                    adapter?.B(sources)
                    setIconList(uiState.dataSources)
                }

                // Recomputed on every call so a change in enabled is applied even when the state
                // itself is unchanged.
                val editColor = ResUtils.getColor(R.color.ui_standard_color_043277)
                findChildView<GTextView>(R.id.tvEdit).setTextColor(
                    if (enabled) editColor else editColor.withAlpha(0.6f)
                )

                // Worked example: with expanded false and expand true, the arrow turns from -180
                // to 0 degrees, the list, edit and divider fade from 0 to 1, the icons and count
                // fade from 1 to 0, and the height grows from 60dp to 134dp.
                if (expand != expanded) {
                    // 保证 editEnable 和 expanded 状态一致
                    findChildView<GTextView>(R.id.tvEdit).run {
                        isEnabled = expand
                    }

                    // 准备动画
                    findChildView<RecyclerView>(R.id.sourceList).show()
                    findChildView<GTextView>(R.id.tvEdit).show()
                    findChildView<View>(R.id.divider).show()

                    // 箭头旋转动画
                    ObjectAnimator.ofFloat(
                        findChildView<ImageView>(R.id.ivExpand),
                        View.ROTATION,
                        if (expand) -180f else 0f,
                        if (expand) 0f else -180f
                    ).apply {
                        duration = ANIMATION_DURATION
                        interpolator = PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 1f)
                        start()
                    }

                    // 渐显动画
                    animateAlpha(findChildView<RecyclerView>(R.id.sourceList), expand)
                    animateAlpha(findChildView<GTextView>(R.id.tvEdit), expand)
                    animateAlpha(findChildView<View>(R.id.divider), expand)

                    // 渐隐动画
                    animateAlpha(findChildView<ConstraintLayout>(R.id.sourceIconList), !expand)
                    animateAlpha(findChildView<GTextView>(R.id.tvSourceCount), !expand)

                    // 模块高度动画
                    ValueAnimator.ofInt(
                        if (expand) COLLAPSED_HEIGHT.dp.toInt() else EXPANDED_HEIGHT.dp.toInt(),
                        if (expand) EXPANDED_HEIGHT.dp.toInt() else COLLAPSED_HEIGHT.dp.toInt()
                    ).apply {
                        duration = SIZE_ANIMATION_DURATION
                        interpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f)

                        // Assigning layoutParams again after each frame makes the container
                        // request a new layout, which a change to height alone would not trigger.
                        addUpdateListener { animator ->
                            val params = findChildView<GradientConstraintLayout>(R.id.sourceModuleContainer).layoutParams
                            params.height = animator.animatedValue as Int
                            findChildView<GradientConstraintLayout>(R.id.sourceModuleContainer).layoutParams = params
                        }

                        start()
                    }
                    // Set as soon as the animations start, so a new request that arrives
                    // mid-animation is compared with the target state.
                    this.expanded = expand
                }
            }

            else -> {}
        }
        lastUiState = uiState
    }

    /**
     * The first lookup that returns non-null is cached per id; later calls skip findViewById
     * entirely.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChildView(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T
    }

    /**
     * The alpha jumps to the start value before animating, so a view always fades across the full
     * 0 to 1 range, whatever its current alpha.
     */
    fun animateAlpha(view: View, visible: Boolean) {
        ObjectAnimator.ofFloat(
            view,
            View.ALPHA,
            if (visible) 0f else 1f,
            if (visible) 1f else 0f
        ).apply {
            duration = SIZE_ANIMATION_DURATION
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * Walks every position from v1() through y1() and reports only Kind items. Other item types
     * and sources already reported are skipped.
     */
    fun reportVisibleItems(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val start = layoutManager.v1()
        val end = layoutManager.y1()
        (start..end).forEach {
            // Positions are used directly as indices into sources, so the range must fall within
            // the list set by the last Content state.
            when (val item = sources[it]) {
                is SourceItem.Kind -> {
                    // An empty sourceId is never reported; each non-empty id is recorded before
                    // its event is sent, so a repeated scroll cannot emit it again.
                    if (item.sourceId.isNotEmpty() && !reportedSourceIds.contains(item.sourceId)) {
                        reportedSourceIds.add(item.sourceId)
                        eventCallback?.invoke(
                            SourceComponentEvent.Imp(
                                item.sourceId,
                                when (item) {
                                    is SourceItem.Kind.PointCard -> "point_card"

                                    is SourceItem.Kind.Reading -> "reading"

                                    else -> "custom"
                                }
                            )
                        )
                    }
                }

                else -> {}
            }
        }
    }

}

// dp 转 px
private val Float.dp: Float
    get() = DimenUtils.dp2px(BaseApplication.getApp(), this)
