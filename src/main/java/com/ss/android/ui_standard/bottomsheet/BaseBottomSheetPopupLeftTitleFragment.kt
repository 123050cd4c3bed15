/*
 * Builds a bottom-sheet popup with a left-aligned title bar, where subclasses fill a content
 * frame. The optional left icon, close icon, right text, title and subtitle are kept in fields and
 * applied to the inflated layout in onViewCreated. Launch options travel in a Parcelable Param
 * stored in the arguments under the Param class name, and are read separately for max height,
 * content height and app bar visibility. Every view getter calls findViewById on view, so it
 * returns null before the view exists or after it is destroyed.
 */
package com.ss.android.ui_standard.bottomsheet

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.renvenia.android.h.intelligence.R
import com.google.android.material.appbar.AppBarLayout
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.textview.CommonTextView
import com.bytedance.android.ehi.ui.view.DimenUtils
import com.ss.android.common.utility.extension.FragmentParam
import com.ss.android.common.utility.ui.StatusBarUtils
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.invisible
import com.ss.android.ui_standard.setClickListener
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.visible

abstract class BaseBottomSheetPopupLeftTitleFragment : PagerPopupFragment() {

    /**
     * Pair of string resource id and click listener; a null id hides the right text and a null
     * listener clears its click handler, applied only once in onViewCreated.
     */
    protected var rightTextAction: Pair<Int?, OnClickListener?>? = null
    /**
     * Drawable id and listener for the left icon, applied through bindIcon in onViewCreated;
     * changes made after that are not reapplied.
     */
    protected var leftIconAction: Pair<Int, OnClickListener?>? = null
    /**
     * Last arguments passed to setTitle, so onViewCreated can reapply a title set before the view
     * existed; the offset listener also reads its flag.
     */
    private var titleInfo: Pair<String?, Boolean>? = null
    /**
     * Defaults to a close drawable that dismisses the popup; setting it to null leaves the right
     * icon as the layout defines it.
     */
    protected var closeIconAction: Pair<Int?, OnClickListener?>? = Pair(
        R.drawable.ui_standard_close,
        OnClickListener { dismiss() })
    protected var subTitle: String? = null

    /**
     * Computed once per instance on first access and used only to pick layoutType.
     */
    private val isPadSize: Boolean by lazy {
        StatusBarUtils.isPad(BaseApplication.getInstance())
    }
    private val leftIconView: ImageView? get() = view?.findViewById<ImageView>(R.id.icon_left)
    private val rightTextView: TextView? get() = view?.findViewById<TextView>(R.id.text_right)
    private val subTitleView: CommonTextView? get() = view?.findViewById<CommonTextView>(R.id.tv_sub_title)

    fun getTitleView(): TextView? = _tvTitle
    private val _tvTitle: TextView? get() = view?.findViewById<TextView>(R.id.tv_title)
    fun hideBottomSheet(): View? = lineView
    private val lineView: View? get() = view?.findViewById<View>(R.id.v_line)
    private val titleScrollView: TextView? get() = view?.findViewById<TextView>(R.id.tv_title_scroll)
    private val rightIconView: ImageView? get() = view?.findViewById<ImageView>(R.id.icon_right)
    private val titleLayout: ConstraintLayout? get() = view?.findViewById<ConstraintLayout>(R.id.title_layout)
    private val appBarContainer: AppBarLayout? get() = view?.findViewById<AppBarLayout>(R.id.appbar_layout)

    /**
     * Shows and sets the icon only for a non-null resource, otherwise removes it from layout; the
     * listener is handled independently, and a null one clears any previous handler.
     */
    fun bindIcon(iconView: ImageView?, iconRes: Int?, iconAction: OnClickListener?) {
        if (iconRes != null) {
            iconView?.visible()
            iconView?.setImageResource(iconRes)
        } else {
            iconView?.gone()
        }
        if (iconAction != null) {
            iconView?.setClickListener(iconAction)
        } else {
            iconView?.setOnClickListener(null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.ui_standard_base_bottomsheet_left_title_behavoir, container)
        // Type 1 (pad size) gets a rounded background, a 0.75 max height ratio and a 15dp corner
        // radius.
        if (layoutType == 1) {
            // update layout
            rootView.setBackgroundResource(R.drawable.ui_standard_bottom_sheet_round_bg)
            (rootView as? AspectLinearLayout)?.let {
                it.setMaxHeight(0.75f)
                it.setRoundRadius(DimenUtils.dpToPx(BaseApplication.getInstance(), 15f))
            }
        }

        (rootView as? AspectLinearLayout)?.let { root ->
            var param = arguments?.getParcelable<Param>(Param::class.java.name) ?: Param()
            // A positive ratio replaces the one above; the default of -1 keeps it, e.g. 0.6 on a
            // pad overrides 0.75.
            param.maxHeightAspect.let { ratio ->
                if (ratio > 0) {
                    root.setMaxHeight(ratio)
                }
            }
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the values stored in the fields before the view existed, each only when its
        // field is non-null.
        leftIconAction?.let {
            bindIcon(leftIconView, it.first, it.second)
        }
        closeIconAction?.let {
            bindIcon(rightIconView, it.first, it.second)
        }
        rightTextAction?.let { textAction ->
            val textView = rightTextView
            // A non-null string id shows the text, otherwise the view is hidden.
            textAction.first?.let {
                rightTextView?.visible()
                textView?.setText(it)
            } ?: rightTextView?.gone()
            textAction.second?.let { textView?.setClickListener(it) } ?: rightTextView?.setOnClickListener(null)
        }

        titleInfo?.let {
            setTitle(it.first, it.second)
        }

        view.findViewById<FrameLayout>(R.id.fl_container)?.let {
            val param = arguments?.getParcelable<Param>(Param::class.java.name) ?: Param()
            // The height is changed before setContentLayout, so the subclass already sees a
            // MATCH_PARENT container.
            if (param.expandToMax) {
                it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            setContentLayout(it)
        }

        // A null subtitle clears the text rather than keeping the layout's text.
        subTitleView?.setText(subTitle ?: "")
        appBarContainer?.addOnOffsetChangedListener(object : AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> {
            override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
                titleInfo?.takeIf { it.second }?.let {
                    // Remaining app bar height is its height plus the (negative) offset; with
                    // height 200px and offset -197 the 3px left is under 5dp at 1x density, so the
                    // title and line appear.
                    if (layout.height + verticalOffset < DimenUtils.dpToPx(BaseApplication.getInstance(), 5f).toInt()) {
                        getTitleView()?.visible()
                        hideBottomSheet()?.visible()
                    } else {
                        getTitleView()?.invisible()
                        hideBottomSheet()?.invisible()
                    }
                }
            }
        })
        // enableActionBar defaults to true when no Param was passed.
        appBarContainer?.visibility = if (
            (arguments?.getParcelable<Param>(Param::class.java.name) ?: Param()).enableActionBar
        ) View.VISIBLE else View.GONE
    }

    abstract fun setContentLayout(view: FrameLayout)

    override val layoutType: Int
        get() = if (isPadSize) 1 else 0

    /**
     * Sets state 5 and hideable on the behavior, then reports 3 as the initial state; with a null
     * behavior only the return value applies.
     */
    override fun getInitialState(behavior: PagerBottomSheetBehavior<FrameLayout>?): Int {
        behavior?.setState(5)
        behavior?.isHideable = true
        return 3
    }

    /**
     * Hides the subtitle and anchors the title to the parent bottom with 22dp top and bottom
     * margins.
     */
    fun updateTitleLayout() {
        subTitleView?.gone()
        getTitleView()?.let {
            (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                bottomMargin = DimenUtils.dpToPx(BaseApplication.getInstance(), 22f).toInt()
                topMargin = DimenUtils.dpToPx(BaseApplication.getInstance(), 22f).toInt()
            }
            // Reassigning the same params makes the view request a new layout so the changed
            // constraints take effect.
            it.layoutParams = it.layoutParams
        }
    }

    /**
     * 设置标题
     * @param showAnchor 是否显示滚动全屏后标题悬浮效果
     */
    fun setTitle(title: String?, showAnchor: Boolean = false) {
        // Storing first lets a call made before the view exists still take effect in
        // onViewCreated.
        titleInfo = Pair(title, showAnchor)
        getTitleView()?.text = title
        titleScrollView?.text = title
        // The scroll title is only shown when showAnchor is true.
        titleScrollView?.setVisible(showAnchor)
    }

    fun setTitleStyle(textSize: Float, textStyle: Int) {
        getTitleView()?.apply {
            // textStyle is a font resource id loaded by ResourcesCompat; textSize uses the
            // single-argument setTextSize unit, scaled pixels.
            typeface = ResourcesCompat.getFont(context, textStyle)
            setTextSize(textSize)
        }
    }

    fun setLineVisible(visible: Boolean) {
        hideBottomSheet()?.setVisible(visible)
    }

    /**
     * 使用 {@code argument}来携带启动参数
     */
    class Param(
        val enableActionBar: Boolean = true,
        val maxHeightAspect: Float = -1f,
        val expandToMax: Boolean = false
    ) : FragmentParam<BaseBottomSheetPopupLeftTitleFragment> {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes int, float, int; createFromParcel must read in the same order and types.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (enableActionBar) 1 else 0)
            dest.writeFloat(maxHeightAspect)
            dest.writeInt(if (expandToMax) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Param> {
                override fun createFromParcel(source: Parcel): Param {
                    // Any nonzero int reads back as true.
                    return Param(
                        enableActionBar = source.readInt() != 0,
                        maxHeightAspect = source.readFloat(),
                        expandToMax = source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Param?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
