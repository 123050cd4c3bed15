/*
 * Note toolbar that switches between a normal row of items and a table toolbar with a 150 ms
 * cross-fade. The layout is inflated and its children are collected during property
 * initialization. The init block then wires the RecyclerView to the inherited adapter and the flow
 * layout to a ToolBarFlowAdapter, which submitDataList feeds. switchScene animates sceneProgress
 * toward 0 or 1, and each frame passes through updateSceneProgress into setSceneChangeProgress.
 * That method fades the two bars against each other, resizes the hide-keyboard button, and shows
 * or hides the bars at the ends. Because sceneProgress is kept, a switch can reverse midway.
 */
package com.pribelor.business.note.toolbar

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.android.kwdy.lgradient.GradientView
import com.bytedance.android.ehi.ui.view.layout.DynamicFlowLayout
import com.bytedance.common.utility.DimenUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.note.NoteUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.setWidth
import com.ss.android.common.utility.extension.show
import databinding.NoteToolBarBinding
import toolbaritem.ToolBarFlowAdapter
import toolbaritem.ToolBarItem
import kotlin.math.max
import kotlin.math.min

class NoteToolBarView(context: Context, attrs: AttributeSet?) : BaseNoteBarView(context, attrs) {

    enum class Scene(val str: String) {
        Normal("normal"),
        Table("table");

        companion object
    }

    /**
     * Holds the last value given to setEndMaskShow.
     */
    private var endMaskShow = false
    /**
     * Must stay declared before the init block, because properties and init run in textual order
     * and init reads binding.
     */
    private val binding = createBinding()

    /**
     * Inflates the layout attached to this view, then resolves each required child. A missing
     * child throws a NullPointerException naming that id's resource. noteToolBar is checked for
     * presence but not stored in the binding.
     */
    private fun createBinding(): NoteToolBarBinding {
        LayoutInflater.from(context).inflate(R.layout.view_note_tool_bar, this)
        val root: View = this
        val HorizontalDivider: View = ViewBindings.findChildViewById<View>(root, R.id.HorizontalDivider)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(resources.getResourceName(R.id.HorizontalDivider))
            )
        val contentRV: RecyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.contentRV)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(resources.getResourceName(R.id.contentRV))
            )
        val endMask: GradientView = ViewBindings.findChildViewById<GradientView>(root, R.id.endMask)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(resources.getResourceName(R.id.endMask))
            )
        val hideKeyboard: ImageView = ViewBindings.findChildViewById<ImageView>(root, R.id.hideKeyboard)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(resources.getResourceName(R.id.hideKeyboard))
            )
        ViewBindings.findChildViewById<GradientConstraintLayout>(root, R.id.noteToolBar)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(resources.getResourceName(R.id.noteToolBar))
            )
        val tableToolbar: DynamicFlowLayout =
            ViewBindings.findChildViewById<DynamicFlowLayout>(root, R.id.tableToolbar)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        .plus(resources.getResourceName(R.id.tableToolbar))
                )
        val tableToolbarScrollWrapper: HorizontalScrollView =
            ViewBindings.findChildViewById<HorizontalScrollView>(root, R.id.tableToolbarScrollWrapper)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        .plus(resources.getResourceName(R.id.tableToolbarScrollWrapper))
                )
        val verticalDivider: View = ViewBindings.findChildViewById<View>(root, R.id.verticalDivider)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(resources.getResourceName(R.id.verticalDivider))
            )
        return NoteToolBarBinding(
            root,
            HorizontalDivider,
            contentRV,
            endMask,
            hideKeyboard,
            tableToolbar,
            tableToolbarScrollWrapper,
            verticalDivider
        )
    }

    // 布局在构造时加载
    override fun initView(context: Context, attrs: AttributeSet?) {}

    /**
     * Only the duration is fixed here; setScene sets the start and end values for each switch.
     */
    private val sceneAnimator = ValueAnimator().apply { duration = 150 }
    /**
     * Widths of the hide-keyboard button at progress 0 and progress 1, converted from dp once at
     * construction.
     */
    private val collapsedSize = DimenUtils.dip2Px(BaseApplication.instance, 62).toInt()
    private val expandedSize = DimenUtils.dip2Px(BaseApplication.instance, 78).toInt()
    private var scene = Scene.Normal
    /**
     * Current position between Normal (0) and Table (1), kept so that a new animation starts where
     * the previous one stopped.
     */
    private var sceneProgress = 0f
    private var flowAdapter: ToolBarFlowAdapter? = null

    init {
        binding.contentRV.adapter = contentAdapter
        // With no item animator, item changes in the row apply without change animations.
        binding.contentRV.itemAnimator = null
        binding.contentRV.layoutManager =
            LinearLayoutManager(binding.contentRV.context, RecyclerView.HORIZONTAL, false)
        binding.contentRV.addItemDecoration(ToolbarSpacingDecoration())
        val adapter = ToolBarFlowAdapter()
        binding.tableToolbar.setAdapter(adapter)
        flowAdapter = adapter
        // Every frame of sceneAnimator reaches setSceneChangeProgress through this listener.
        sceneAnimator.addUpdateListener(::updateSceneProgress)
        binding.contentRV.addOnScrollListener(ContentScrollListener(this))
        binding.tableToolbarScrollWrapper.setOnScrollChangeListener(TableScrollChangeListener(this))
        binding.contentRV.addOnLayoutChangeListener(EndMaskHeightListener(this))
        binding.contentRV.addOnLayoutChangeListener(EndMaskVisibilityListener(this))
    }

    /**
     * 工具栏动画场景
     */
    fun switchScene(scene: Scene) {
        setScene(scene)
    }

    /**
     * 提交数据列表
     */
    fun submitDataList(dataList: List<ToolBarItem>) {
        flowAdapter?.setData(dataList)
    }

    /**
     * 设置 endMask 是否显示
     */
    fun setEndMaskShow(show: Boolean) {
        // Alpha is set only when the value changes, but the field is stored either way.
        if (show != endMaskShow) {
            if (show) binding.endMask.setAlpha(1f) else binding.endMask.setAlpha(0f)
        }
        endMaskShow = show
    }

    /**
     * Assigns scene at once and animates only if it differs. Cancelling first freezes
     * sceneProgress at the current frame. For example, switching to Table at 0.4 animates from 0.4
     * to 1 over the full 150 ms.
     */
    private fun setScene(value: Scene) {
        val oldValue = scene
        scene = value
        if (oldValue != value) {
            when (value) {
                Scene.Normal -> {
                    sceneAnimator.cancel()
                    sceneAnimator.setFloatValues(
                        sceneProgress,
                        0f
                    )
                }

                Scene.Table -> {
                    sceneAnimator.cancel()
                    sceneAnimator.setFloatValues(
                        sceneProgress,
                        1f
                    )
                }

                else -> {
                    return
                }
            }
            sceneAnimator.start()
        }
    }

    /**
     * Clamps the input to 0..1 and drives every scene visual from it. contentRV alpha falls as the
     * table bar's alpha rises, and the button width interpolates from collapsedSize to
     * expandedSize. If 62dp is 124px and 78dp is 156px, progress 0.5 gives 124 + 32 * 0.5 = 140.
     */
    private fun setSceneChangeProgress(progress: Float) {
        sceneProgress = progress.coerceIn(0f, 1f)
        val alphaProgress = (1f - sceneProgress).coerceIn(0f, 1f)
        val contentAlpha = sceneProgress.coerceIn(0f, 1f)
        binding.contentRV.alpha = alphaProgress
        binding.tableToolbarScrollWrapper.alpha = contentAlpha
        val startSize = collapsedSize.toFloat()
        val endSize = expandedSize - collapsedSize
        val width = (
                startSize +
                        endSize * sceneProgress
                ).toInt()
            .coerceIn(min(collapsedSize, expandedSize), max(collapsedSize, expandedSize))
        binding.hideKeyboard.setWidth(width)
        // Only the exact endpoints hide a bar; any value in between shows both so they can
        // cross-fade. ValueAnimator finishes on its end value, so a completed switch lands on
        // exactly 0f or 1f.
        when (sceneProgress) {
            0f -> {
                binding.contentRV.show()
                binding.tableToolbarScrollWrapper.hide()
            }

            1f -> {
                binding.contentRV.hide()
                binding.tableToolbarScrollWrapper.show()
            }

            else -> {
                binding.contentRV.show()
                binding.tableToolbarScrollWrapper.show()
            }
        }
    }

    private fun updateSceneProgress(animator: ValueAnimator) {
        // Animated values that are not Float are ignored.
        when (val value = animator.animatedValue) {
            is Float -> {
                setSceneChangeProgress(value)
            }
        }
    }

    /**
     * Model for one entry in the normal row. selected, highlighted and highLightColor are var and
     * can change after construction. highLightColor starts at the no-highlight color value.
     */
    class FirstToolBarItemData(
        val type: NoteUtils.FirstToolBarType,
        callback: ItemClickListener?
    ) {
        var selected = false
        var highlighted = false
        var highLightColor = NoteUtils.ColorType.HighLightColorNone.colorValue
        val callback: ItemClickListener? = callback
    }
}
