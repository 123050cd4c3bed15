/*
 * A bottom-sheet popup fragment base that inflates a shared sheet layout with a title bar, icon
 * and text actions, a subtitle and a content container, which subclasses fill in createContent.
 * Header settings given through the setters are kept in fields and replayed in onViewCreated, so
 * they can be set before or after the view exists. A Parcelable Param, read from the arguments
 * under the key Param::class.java.name, can cap the sheet height, make the container fill its
 * parent and hide the app bar; without arguments the defaults apply. On pads the layout type is 1,
 * which adds a rounded background and a 0.75 height cap.
 */
package com.ss.android.ui_standard.bottomsheet

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat

import com.renvenia.android.h.intelligence.R
import com.google.android.material.appbar.AppBarLayout
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ScreenUtils

import com.ss.android.common.utility.extension.FragmentParam
import com.ss.android.common.utility.extension.setGone
import com.ss.android.common.utility.extension.setInvisible
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.setVisibleOrGone
import com.ss.android.common.utility.ui.StatusBarUtils
import com.ss.android.ui_standard.setClickListener
import common.base.ui.util.DensityUtils

abstract class BaseBottomSheetPopupFragment : PagerPopupFragment() {


    // region config
    class Param(
        val enableActionBar: Boolean = true,
        val maxHeightAspect: Float = -1f,
        val expandToMax: Boolean = false,
    ) : FragmentParam<BaseBottomSheetPopupFragment> {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Param> = ParamCreator()
        }

        override fun describeContents(): Int = 0
        /**
         * Booleans are written as 1 or 0. The field order here must match the reads in
         * ParamCreator, or the values land in the wrong fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (enableActionBar) 1 else 0)
            parcel.writeFloat(maxHeightAspect)
            parcel.writeInt(if (expandToMax) 1 else 0)
        }

        class ParamCreator : Parcelable.Creator<Param> {
            override fun createFromParcel(source: Parcel): Param {
                // Reads in write order; any non-zero int counts as true. The default
                // maxHeightAspect of -1 means no cap, because only values above 0 are applied.
                return Param(source.readInt() != 0, source.readFloat(), source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<out Param?> {
                return arrayOfNulls(size)
            }
        }
    }

    // endregion

    private var rightTextAction: Pair<Int?, View.OnClickListener?>? = null
    /**
     * Each action pair holds a resource and a listener. A null pair leaves that slot alone in
     * onViewCreated, while a pair holding a null resource hides its view.
     */
    private var secondRightTextAction: Pair<Int?, View.OnClickListener?>? = null
    private var leftIconAction: Pair<Int?, View.OnClickListener?>? = null
    /**
     * The right icon starts as the close drawable that dismisses the sheet; setRightIcon(null,
     * null) hides it.
     */
    private var rightIconAction: Pair<Int?, View.OnClickListener?>? = Pair(
        R.drawable.ui_standard_close,
        View.OnClickListener { dismiss() }
    )
    /**
     * Holds the title text and whether the scrolling title is used. The app bar offset listener
     * also reads it.
     */
    private var titleInfo: Pair<String, Boolean>? = null
    private var subTitle : String ?= null
    /**
     * Computed once, on first access, which is the first read of layoutType.
     */
    private val isPadSize by lazy { StatusBarUtils.isPad(BaseApplication.getAppContext()) }
    /**
     * These getters look the view up again on each access and give null before onCreateView
     * returns and after the view is destroyed.
     */
    private val _leftIcon get() = view?.findViewById<ImageView>(R.id.icon_left)
    private val _rightIcon get() = view?.findViewById<ImageView>(R.id.icon_right)
    private val _rightText get() = view?.findViewById<TextView>(R.id.text_right)
    private val _secondRightText get() = view?.findViewById<TextView>(R.id.text_right_two)
    private val _subTitleView get() = view?.findViewById<TextView>(R.id.tv_sub_title)
    private val _tvTitle get() = view?.findViewById<TextView>(R.id.tv_title)
    private val _tvLine get() = view?.findViewById<View>(R.id.v_line)
    private val _tvTitleScroll get() = view?.findViewById<TextView>(R.id.tv_title_scroll)
    private var appBarLayout: AppBarLayout? = null
    private var titleLayout: View? = null
    /**
     * Stores the pair so onViewCreated can replay it, and binds it at once if the view already
     * exists.
     */
    fun setLeftIcon(@DrawableRes res : Int?, action : View.OnClickListener?){
        leftIconAction = Pair(res, action)
        _leftIcon?.let { bindIcon(_leftIcon, res, action) }
    }

    fun setRightIcon(@DrawableRes res : Int?, action : View.OnClickListener?){
        rightIconAction = Pair(res, action)
        _rightIcon?.let { bindIcon(it, res, action) }
    }
    fun setRightText(@StringRes res : Int?, action : View.OnClickListener?){
        rightTextAction = Pair(res, action)
        _rightText?.let { bindTextAction(it, res, action) }
    }
    /**
     * 1 on pads and 0 otherwise; onCreateView and getMaxHeight both branch on it.
     */
    override val layoutType: Int
        get() {
            if (isPadSize) {
                return 1
            }
            return 0
        }

    /**
     * Uses the references cached in onCreateView, so it does nothing before the view is created.
     */
    protected fun hideAppBarAndTitle() {
        appBarLayout?.let { it.setGone() }
        titleLayout?.let { it.setGone() }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root =
            inflater.inflate(R.layout.ui_standard_base_bottomsheet_behavior, container) // Pad和手机type不一样

        val layoutType = layoutType
        when (layoutType) {
            1 -> {
                // Pad case: a rounded background, a 0.75 screen-height cap and a 15dp corner
                // radius, applied only when the root is an AspectLinearLayout.
                root.setBackgroundResource(R.drawable.ui_standard_bottom_sheet_round_bg)
                if (root is AspectLinearLayout) {
                    root.setMaxHeight(0.75f)
                    root.setRoundRadius(
                        DensityUtils.dp2px(
                            BaseApplication.getAppContext(),
                            15
                        )
                    )
                }
            }
        }
        // region scale

        if (root is AspectLinearLayout) {
            val param = arguments?.let {
                it.getParcelable<Param>(Param::class.java.name)
            } ?: Param()
            val scale = param.maxHeightAspect
            // A positive aspect in the Param replaces the pad cap; for example, 0.5 on a pad first
            // sets 0.75 and then 0.5. Zero or negative values keep the earlier cap.
            if (scale > 0) {
                root.setMaxHeight(scale)
            }
        }
        // endregion
        val subTitleView : TextView? = root.findViewById(R.id.tv_sub_title)
        // Cached for hideAppBarAndTitle and for the offset listener registered in onViewCreated.
        titleLayout = root.findViewById(R.id.title_layout)
        appBarLayout = root.findViewById(R.id.appbar_layout)
        return root
    }

    /**
     * Replays every header setting stored before the view existed, then builds the content.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        leftIconAction?.let {
            bindIcon(_leftIcon, it.first, it.second)
        }
        rightIconAction?.let {
            bindIcon(_rightIcon, it.first, it.second)
        }
        rightTextAction?.let {
            bindTextAction(_rightText, it.first, it.second)
        }

        secondRightTextAction?.let {
            bindTextAction(_secondRightText, it.first, it.second)
        }

        titleInfo?.let { setTitleInfo(it.first, it.second) }

        val container = view.findViewById<FrameLayout>(R.id.fl_container)
        if (container != null) {
            val param = arguments?.let {
                it.getParcelable<Param>(Param::class.java.name)
            } ?: Param()
            // Set before createContent so that the subclass content is laid out into a full-height
            // container.
            if (param.expandToMax) {
                container.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Called only when fl_container exists in the inflated layout.
            createContent(container)
        }

        _subTitleView?.let {
            it.text = subTitle ?: ""
        }

        // This listener acts only when titleInfo asks for the scroll title. total is the app bar
        // height plus its offset, which falls as the bar collapses: a height of 200px with an
        // offset of -198 gives 2. That is below the 5dp threshold (15px at density 3), so tv_title
        // and the divider line are shown; otherwise they become invisible and keep their space.
        appBarLayout?.addOnOffsetChangedListener(AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> { appBarLayout, offset ->
            titleInfo?.let {
                if (it.second) {
                    val offsetTopDetectDistance = 5f
                    val total = (appBarLayout.height + offset).toInt()
                    val threshold = DensityUtils.dp2px(
                        BaseApplication.getAppContext(),
                        offsetTopDetectDistance.toInt()
                    ).toInt()
                    if (total < threshold) {
                        // 显示滚动吸顶标题
                        getTitleView()?.let { it.setVisible() }
                        getLineView()?.let { it.setVisible() }
                    } else {
                        getTitleView()?.let { it.setInvisible() }
                        getLineView()?.let { it.setInvisible() }
                    }
                }
            }
        })
        // Visible only when the Param enables the action bar; otherwise it is set to GONE.
        appBarLayout?.let {
            it.visibility = (arguments?.let { args ->
                args.getParcelable<Param>(Param::class.java.name)
            } ?: Param()).let { param ->
                if (param.enableActionBar) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    /**
     * Puts the behavior into state 5 and disables the collapsed stop, then returns 3 as the
     * initial state. With a null behavior only the 3 is returned.
     */
    override fun getInitialState(behavior: PagerBottomSheetBehavior<FrameLayout>?): Int {
        behavior?.setState(5)
        behavior?.skipCollapsed = true
        return 3
    }

    /**
     * Receives fl_container once, from onViewCreated.
     */
    abstract fun createContent(parent: FrameLayout)

    /** Called by a page once its content is in the container: the sheet lays out again to fit it. */
    fun onContentAdded() {
        getBottomSheetLayout()?.requestLayout()
    }

    /** The tallest the sheet's content may be: the root's height cap when set, else the screen's. */
    fun getMaxHeight(): Int {
        val param = arguments?.getParcelable<Param>(Param::class.java.name) ?: Param()
        val screenHeight = ScreenUtils.getScreenHeight(BaseApplication.getAppContext())
        // Worked examples with a 2000px screen: an aspect of 0.6 gives 1200; a pad with no Param
        // aspect uses 0.75 and gives 1500; a phone with no aspect gives 2000. Aspects above 1 are
        // clamped, so 1.5 also gives 2000.
        val aspect = if (param.maxHeightAspect > 0) param.maxHeightAspect else if (layoutType == 1) 0.75f else -1f
        return if (aspect > 0) (screenHeight * minOf(aspect, 1f)).toInt() else screenHeight
    }

    /**
     * Takes effect only when the root view is an AspectLinearLayout; zero or negative heights are
     * ignored.
     */
    fun setContentHeight(height: Float) {
        (view as? AspectLinearLayout)?.let {
            if (height > 0) {
                it.setHeight(height)
            }
        }
    }

    /**
     * Stored so onViewCreated can reapply it; null is shown as an empty string.
     */
    fun setSubtitle(text: String?) {
        subTitle = text
        _subTitleView?.text = text ?: ""
    }

    /**
     * Stored for replay and for the offset listener. tv_title always gets the text, while the
     * scroll title is shown only when withScrollTitle is true and is otherwise gone.
     */
    fun setTitleInfo(text: String, withScrollTitle: Boolean) {
        titleInfo = Pair(text, withScrollTitle)
        getTitleView()?.text = text
        _tvTitleScroll?.text = text
        _tvTitleScroll?.let { it.setVisibleOrGone(withScrollTitle) }
    }
    
    /**
     * Nothing is stored, so this works only once the title view exists and is not replayed. With
     * "left_title" it clears the title's END (7) constraint and pins its START (6) to the parent
     * with a 24dp margin. Any other position pins END to the parent's END. The font and the size
     * change only when they are non-null.
     */
    fun setTitleStyle(textSize: Float?, typefaceResId: Int?, position: String) {
        val title = getTitleView()
        if (title != null) {
            if (position == "left_title") {
                val constraintSet = ConstraintSet()
                constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.title_layout))
                constraintSet.clear(R.id.tv_title, 7)
                constraintSet.connect(R.id.tv_title, 6, ConstraintLayout.LayoutParams.PARENT_ID, 6, DensityUtils.dp2px(BaseApplication.getAppContext(), 24).toInt())
                constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.title_layout))
            } else {
                val constraintSet = ConstraintSet()
                constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.title_layout))
                constraintSet.connect(R.id.tv_title, 7, ConstraintLayout.LayoutParams.PARENT_ID, 7)
                constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.title_layout))
            }
            if (typefaceResId != null) {
                title.typeface = ResourcesCompat.getFont(title.context, typefaceResId)
            }
            if (textSize != null) {
                title.textSize = textSize
            }
        }
    }

    /**
     * The icon is made visible and given its image only when both res and view are non-null;
     * otherwise it is set gone. A null action removes any earlier listener, and a null view makes
     * the whole call do nothing.
     */
    private fun bindIcon(
        view: ImageView?,
        @DrawableRes res: Int?,
        action: View.OnClickListener?
    ) {
        if (!(res != null && view?.let { it.setVisible(); it.setImageResource(res); true } != null)) {
            view?.let { it.setGone() }
        }
        if (action != null) {
            view?.let { it.setClickListener(action) }
        } else {
            view?.setOnClickListener(null)
        }
    }

    /**
     * Same rules as bindIcon, applied to a string resource on a TextView.
     */
    private fun bindTextAction(
        view: TextView?,
        @StringRes res: Int?,
        action: View.OnClickListener?
    ) {
        if (!(res != null && view?.let { it.setVisible(); it.setText(res); true } != null)) {
            view?.let { it.setGone() }
        }
        if (action != null) {
            view?.let { it.setClickListener(action) }
        } else {
            view?.setOnClickListener(null)
        }

    }

    private fun getLineView(): View? {
        return _tvLine
    }

    private fun getTitleView(): TextView? {
        return _tvTitle
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
