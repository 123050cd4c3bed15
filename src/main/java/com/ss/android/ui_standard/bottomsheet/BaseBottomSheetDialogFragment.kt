/*
 * Builds a bottom-sheet dialog whose shared frame (top bar, padded content container and rounded
 * gradient background) is filled by a subclass through setupContent. Options come from a Param
 * parcelled into the arguments and read lazily, with Param defaults when it is absent. In
 * DialogFragment order, onCreateDialog sets up the window and the back and outside-touch rules,
 * onCreateView inflates, sizes and themes the frame, and onViewCreated binds the
 * BottomSheetBehavior and sets its first state from style. A single behavior callback forwards
 * slide and state events to behaviorCallbacks, and dismiss callbacks run once after each dismiss;
 * both lists are changed only inside MainThreadUtils.post blocks.
 */
package com.ss.android.ui_standard.bottomsheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.annotation.CallSuper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentManager

import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.bytedance.android.ehi.ui.view.utils.ColorAlphaUtils
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.edgetoedge.applyNavigationBarColor
import com.ss.android.common.utility.extension.FragmentParcelable
import com.ss.android.common.utility.extension.argsKeyFor
import com.ss.android.common.utility.extension.getColorCompat
import com.ss.android.common.utility.extension.getDrawableCompat
import com.ss.android.common.utility.extension.safeInvoke
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.ui.PaddingUtils
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.ui_standard.roundview.RoundView

import app.ui.binding3.AspectSheetBinding
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.fragment_bottom_sheet_dialog.gradientContainer
import theme.ThemeModeProvider
import androidx.viewbinding.ViewBindings

/**
 * Subclasses supply content through setupContent, which runs inside onCreateView before the
 * behavior exists, and cannot change the dialog theme because getTheme is final.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), ThemeModeProvider {
    /**
     * onViewCreated maps each style to a first state: FULL_SCREEN and DIALOG expand (FULL_SCREEN
     * also gets a minimum height of the screen height), HALF_EXPANDED half-expands, and
     * ACTION_SHEET falls to the else branch and starts collapsed.
     */
    enum class Style {
        FULL_SCREEN,
        DIALOG,
        HALF_EXPANDED,
        ACTION_SHEET,
    }

    /**
     * Stored in the arguments under argsKeyFor(Param::class); the *Dp fields and bgRadius are
     * converted to pixels, while maxHeightAspect and customPeekHeight take effect only when above
     * zero, so their -1 defaults leave them off.
     */
    @Parcelize
    data class Param(
        val style: Style = Style.DIALOG,
        val enableDefaultClose: Boolean = true,
        val enableBackPress: Boolean = true,
        val skipCollapse: Boolean = false,
        val maxHeightAspect: Float = -1f,
        val customPeekHeight: Int = -1,
        val showingPageTag: String? = null,
        val barContentGapDp: Int = 24,
        val barTopGapDp: Int = 10,
        val bgRadius: Int = 32,
        val showDialogBar: Boolean = true,
        val disableReplayEnterAnim: Boolean = true,
        val draggable: Boolean = true
    ) : FragmentParcelable<BaseBottomSheetDialogFragment>
    /**
     * Each option parses the Param on first access and caches it; with no arguments or no Param,
     * the first constructor is called with no arguments, so every field takes its default (style
     * becomes DIALOG), and later changes to arguments are not seen.
     */
    val style by lazy {
        (arguments?.getParcelable<Param>(argsKeyFor(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())).style
    }
    /**
     * When false, outside touches do not cancel, dismissible becomes false, and the behavior is
     * made non-hideable in onViewCreated.
     */
    val enableDefaultClose by lazy {
        (arguments?.getParcelable<Param>(argsKeyFor(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())).enableDefaultClose
    }
    /**
     * When false, a key listener consumes the back key so the dialog does not cancel on it.
     */
    val enableBackPress by lazy {
        (arguments?.getParcelable<Param>(argsKeyFor(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())).enableBackPress
    }
    val skipCollapse by lazy {
        (arguments?.getParcelable<Param>(argsKeyFor(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())).skipCollapse
    }
    /**
     * Passed to the container's setMaxHeight only when positive, e.g. 0.6f is applied and -1f is
     * skipped.
     */
    val maxHeightAspect by lazy {
        (arguments?.getParcelable<Param>(argsKeyFor(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())).maxHeightAspect
    }
    val draggable by lazy {
        (arguments?.getParcelable<Param>(argsKeyFor(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())).draggable
    }
    /**
     * Used as raw pixels, with no dp conversion, e.g. 600 sets a peek height of 600px.
     */
    val customPeekHeight by lazy {
        (arguments?.getParcelable<Param>(argsKeyFor(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())).customPeekHeight
    }
    /**
     * Passed to DialogShowingManager.show in onCreateView and to hide in onDestroyView, so each
     * created view gets one matching pair of calls.
     */
    val showingPageTag by lazy {
        (arguments?.getParcelable<Param>(argsKeyFor(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())).showingPageTag
    }
    /**
     * Top padding of the content container while the bar is shown; setDialogBarVisible sets it to
     * 0 when the bar is hidden.
     */
    val barContentGapDp by lazy {
        (arguments?.getParcelable<Param>(argsKeyFor(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())).barContentGapDp
    }
    val barTopGapDp by lazy {
        (arguments?.getParcelable<Param>(argsKeyFor(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())).barTopGapDp
    }
    val bgRadius by lazy {
        (arguments?.getParcelable<Param>(argsKeyFor(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())).bgRadius
    }
    val showDialogBar by lazy {
        (arguments?.getParcelable<Param>(argsKeyFor(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())).showDialogBar
    }
    /**
     * Read in onPause, where it swaps the window animations only on API 28 and below.
     */
    val disableReplayEnterAnim by lazy {
        (arguments?.getParcelable<Param>(argsKeyFor(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())).disableReplayEnterAnim
    }

    /**
     * Set in onViewCreated to the sheet's great-grandparent when that view is a FrameLayout.
     */
    private var bottomSheetFrame: FrameLayout? = null
    /**
     * Null until onCreateView finds the bar view.
     */
    var dialogBar: RoundView? = null
    private set

    abstract fun setupContent(container: FrameLayout)

    private var contentContainer: FrameLayout? = null

    var viewContainer: View? = null
    /**
     * Run by hideIfDismissible right after the sheet is set to hidden; nothing runs while it is
     * null.
     */
    private var dismissAction: Runnable? = null
    private var viewBinding: AspectSheetBinding? = null

    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Read only in onCreateDialog, so it must be set before the dialog is created to reach the
     * window.
     */
    var backgroundDrawable: Drawable? = null
    /**
     * Each callback runs once on the next dismiss, after which the list is cleared.
     */
    val dismissCallbacks = mutableListOf<() -> Unit>()
    private val behaviorCallbacks = mutableListOf<BottomSheetBehavior.BottomSheetCallback>()

    private var dismissible = true
    /**
     * Before the dialog exists the value is only stored and applied later in onCreateDialog;
     * afterwards the setter updates the live window at once.
     */
    var dimAmount: Float = 0.8f
        set(value) {
            field = value
            dialog?.window?.setDimAmount(field)
        }

    /**
     * Picks the background drawable, bar stroke colour and navigation bar colours in onCreateView;
     * subclasses can override it because an override stays open.
     */
    override val themeMode: UIThemeMode = UIThemeMode.LIGHT

    final override fun getTheme(): Int {
        return R.style.bottom_sheet_dialog_theme
    }

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window to paint the transparent
        // status bar and the navigation bar colour; assigning systemUiVisibility replaces earlier
        // flags with dark status icons and a stable layout.
        dialog.window?.run {
            setStatusBarColor(Color.TRANSPARENT)
            setDimAmount(dimAmount)
            backgroundDrawable?.let { setBackgroundDrawable(it) }
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    )
        }
        if (!enableDefaultClose) {
            dialog.setCanceledOnTouchOutside(false)
            dismissible = false
        }
        if (!enableBackPress) {
            // Only installed when back press is disabled; other keys are not consumed.
            dialog.setOnKeyListener(BottomSheetBackKeyListener())
        }
        return dialog
    }

    private class BottomSheetBackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returns true for both the down and up events of back, so the dialog never sees it;
            // any other key returns false.
            return keyCode == KeyEvent.KEYCODE_BACK
        }

    }

    /**
     * Shows the sheet unless the manager has saved its state or is destroyed, where a commit would
     * throw; returns whether it was shown.
     */
    fun showSafely(manager: FragmentManager, tag: String?): Boolean {
        if (manager.isStateSaved || manager.isDestroyed) return false
        show(manager, tag)
        return true
    }

    /**
     * Final, so subclasses cannot bypass the fallback below.
     */
    final override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            // Any exception from super.dismiss() is caught, and dismissAllowingStateLoss() is called instead.
            dismissAllowingStateLoss()
        }
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here because the behavior that calls these callbacks belongs to the destroyed
        // view.
        behaviorCallbacks.clear()
        showingPageTag?.let { DialogShowingManager.hide(it) }
    }

    @CallSuper
    override fun onPause() {
        if (disableReplayEnterAnim && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            dialog?.window?.setWindowAnimations(R.style.UIStandardGM_Design_BottomSheetDialogWindowAnimNoEnter)
        }
        super.onPause()
    }

    @CallSuper
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted so callbacks run after the framework dismiss completes; since add and remove are
        // also posted, a callback that registers or removes another cannot alter the list during
        // this loop.
        MainThreadUtils.post {
            dismissCallbacks.forEach { it() }
            dismissCallbacks.clear()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_bottom_sheet_dialog,
            container,
            false
        )
        // Padding is set before setupContent, so subclass content is added below the bar gap; at
        // density 2 the default 24dp gives 48px.
        contentContainer = view.findViewById<FrameLayout?>(R.id.contentContainer)?.apply {
            PaddingUtils.setTopPaddingCompat(
                UIUtils.dip2Px(BaseApplication.getApplication(), barContentGapDp.toFloat()).toInt(),
                this
            )
            setupContent(this)
        }
        // 设置宽高比
        maxHeightAspect.takeIf { it > 0 }?.let {
            view.findViewById<AspectLinearLayout>(R.id.viewContainer).setMaxHeight(it)
        }
        // The block checks three required children in order and keeps in missingId the first one
        // absent, so the exception names it, e.g. the dialogBar id when the content container
        // exists but the bar does not.
        viewBinding = safeInvoke({
            var missingId = R.id.contentContainer
            var binding: AspectSheetBinding? = null
            val contentLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.contentContainer)
            if (contentLayout != null) {
                missingId = R.id.dialogBar
                if (ViewBindings.findChildViewById<RoundView>(view, R.id.dialogBar) != null) {
                    missingId = R.id.gradientContainer
                    val gradientLayout =
                        ViewBindings.findChildViewById<GradientConstraintLayout>(view, R.id.gradientContainer)
                    if (gradientLayout != null) {
                        binding = AspectSheetBinding(
                            view as AspectLinearLayout,
                            contentLayout,
                            gradientLayout
                        )
                    }
                }
            }
            binding ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }, null)
        // Must be set before setCornerRadius, because the synthetic gradientContainer reads the
        // fragment view, which is not attached until onCreateView returns, leaving the lookup
        // through viewContainer as the path that finds it here.
        viewContainer = view.findViewById(R.id.viewContainer)
        // The default 32dp at density 3 gives a 96px top-corner radius.
        setCornerRadius(UIUtils.dip2Px(BaseApplication.getApplication(), bgRadius.toFloat()).toInt().toFloat())
        // The navigation bar follows the colour of the subclass's first content child when its
        // background is a ColorDrawable; otherwise it uses white in light mode or the dark
        // resource colour.
        val background = contentContainer?.let {
            it.children.firstOrNull()?.background
        } as? ColorDrawable
        val bgColor = background?.color
        if (themeMode == UIThemeMode.LIGHT) {
            viewContainer?.background = getDrawableCompat(null, R.drawable.ui_standard_bottom_sheet_bg)?.mutate()
            // The dialog already exists here, since onCreateDialog runs before onCreateView.
            applyNavigationBarColor(
                color = bgColor ?: Color.WHITE,
                darkNavigationBar = true
            )
        } else {
            viewContainer?.background = getDrawableCompat(null, R.drawable.ui_standard_bottom_sheet_bg_dark)?.mutate()
            applyNavigationBarColor(
                color = bgColor ?: getColorCompat(R.color.ui_standard_bottom_dialog_dark_color_16121A),
                darkNavigationBar = false
            )
        }
        dialogBar = view.findViewById<RoundView>(R.id.dialogBar)
        dialogBar?.let { bar ->
            PaddingUtils.setTopPaddingCompat(
                UIUtils.dip2Px(BaseApplication.getApplication(), barTopGapDp.toFloat()).toInt(),
                bar
            )
            // Recomputes the content padding, replacing the one set above with 0 when
            // showDialogBar is false.
            setDialogBarVisible(showDialogBar, needChangeContainerPadding = true)
            val isLightMode = themeMode == UIThemeMode.LIGHT
            bar.delegate.also {
                it.strokeColor = if (isLightMode) {
                    getColorCompat(R.color.ui_standard_color_grey_line)
                } else {
                    ColorAlphaUtils.withAlpha(0.3f, getColorCompat(R.color.ui_standard_color_white))
                }
            }.refresh()
        }
        showingPageTag?.let { DialogShowingManager.show(it) }
        return view
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent?.parent?.parent as? FrameLayout)?.let { bottomSheetFrame = it }
        // BottomSheetBehavior.from throws unless the view's parent is a CoordinatorLayout child
        // with a BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(view.parent as View).apply {
            when (style) {
                Style.FULL_SCREEN -> {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    dialog?.findViewById<AspectLinearLayout>(R.id.viewContainer)
                        ?.minimumHeight = resources.displayMetrics.heightPixels
                }
                Style.HALF_EXPANDED -> state = BottomSheetBehavior.STATE_HALF_EXPANDED
                Style.DIALOG -> state = BottomSheetBehavior.STATE_EXPANDED
                else -> state = BottomSheetBehavior.STATE_COLLAPSED
            }
            // When true, a sheet sliding down from expanded goes straight to hidden instead of
            // stopping at collapsed.
            skipCollapsed = skipCollapse
        }
        (view.parent?.parent as? View)?.apply {
            // findViewById also matches the view it is called on, so this finds the coordinator
            // whether it is that parent or below it.
            findViewById<CoordinatorLayout>(R.id.coordinator)?.apply {
                findViewById<View>(R.id.touch_outside)?.apply {
                    setOnClickListener(BottomSheetClickListener(this@BaseBottomSheetDialogFragment, behavior))
                }
            }
        }
        // 设置自定义的 peek height
        if (customPeekHeight > 0) behavior.peekHeight = customPeekHeight
        // One callback on the behavior forwards to behaviorCallbacks, so callbacks added or
        // removed later need no access to the behavior.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                for (callback in behaviorCallbacks) {
                    callback.onSlide(bottomSheet, slideOffset)
                }
            }

            @SuppressLint("SyntheticAccessor")
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                for (callback in behaviorCallbacks) {
                    callback.onStateChanged(bottomSheet, newState)
                }
            }
        })
        bottomSheetBehavior = behavior
        bottomSheetBehavior?.isDraggable = draggable
        // A non-hideable behavior cannot be swiped away, matching the outside-touch rule set in
        // onCreateDialog.
        if (!enableDefaultClose) {
            bottomSheetBehavior?.isHideable = false
        }
    }

    /**
     * The duplicate check uses equality, so the same lambda instance is added once, while a new
     * lambda with the same body is added again.
     */
    fun addOnDismissCallback(callback: () -> Unit) {
        MainThreadUtils.post {
            if (callback !in dismissCallbacks) {
                dismissCallbacks.add(callback)
            }
        }
    }

    /** Runs [action] once when the sheet is dismissed, whatever dismissed it. */
    fun setOnDismissAction(action: () -> Unit) = addOnDismissCallback(action)

    fun setDismissCallback(callback: () -> Unit) = addOnDismissCallback(callback)

    /**
     * Removal needs the same lambda instance that was added.
     */
    fun removeOnDismissCallback(callback: () -> Unit) {
        MainThreadUtils.post {
            dismissCallbacks.remove(callback)
        }
    }

    fun addBehaviorCallback(callback: SlideCallback) {
        MainThreadUtils.post {
            if (callback in behaviorCallbacks) return@post
            behaviorCallbacks.add(callback)
        }
    }

    fun removeBehaviorCallback(callback: SlideCallback) {
        MainThreadUtils.post {
            behaviorCallbacks.remove(callback)
        }
    }

    /**
     * Open to subclasses and, unlike showSafely, it does not check isDestroyed and needs a
     * non-null tag.
     */
    open fun showIfNotSaved(manager: FragmentManager, tag: String): Boolean {
        // When manager.isStateSaved is true, nothing is shown and false is returned.
        if (manager.isStateSaved) {
            return false
        }
        show(manager, tag)
        return true
    }

    /**
     * With needChangeContainerPadding false only visibility changes and the content keeps its
     * current top padding.
     */
    fun setDialogBarVisible(visible: Boolean, needChangeContainerPadding: Boolean) {
        this.dialogBar?.setVisible(visible)
        if (!needChangeContainerPadding) return
        this.contentContainer?.let {
            val gap = if (visible) {
                UIUtils.dip2Px(BaseApplication.getApplication(), barContentGapDp.toFloat()).toInt()
            } else {
                0
            }
            PaddingUtils.setTopPaddingCompat(gap, it)
        }
    }

    /**
     * Does nothing before the dialog has a window; true adds SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
     * and false clears only that bit, keeping the other flags.
     */
    fun applyNavigationBarColor(color: Int, darkNavigationBar: Boolean) {
        dialog?.window?.let { window ->
            window.applyNavigationBarColor(color, darkNavigationBar)
            window.decorView.systemUiVisibility = if (darkNavigationBar) {
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
        }
    }

    /**
     * The gradient colour changes only once the fragment view is attached, because
     * gradientContainer reads it; the navigation bar flag follows the theme, true in light mode.
     */
    fun setBackgroundColor(color: Int) {
        gradientContainer?.delegate?.let {
            it.gdDrawable.setColor(color)
        }
        applyNavigationBarColor(color, themeMode == UIThemeMode.LIGHT)
    }

    fun setCornerRadius(radius: Float) {
        val bgDrawable = (gradientContainer
            ?: viewContainer?.findViewById<GradientConstraintLayout>(R.id.gradientContainer))?.delegate?.gdDrawable
        // Each corner takes an x and a y radius, so the first four values round the two top
        // corners and the four zeros keep the bottom square.
        bgDrawable?.cornerRadii =
            floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f) //top-left, top-right, bottom-right, bottom-left
    }

    companion object {
        /**
         * The outside-touch close: dismissible becomes false only when enableDefaultClose is
         * false, so this hides the sheet exactly when default close is enabled.
         */
        @JvmStatic
        fun hideIfDismissible(fragment: BaseBottomSheetDialogFragment, behavior: BottomSheetBehavior<*>) {
            if (fragment.enableDefaultClose || fragment.dismissible) {
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
                // Runs only after the state has been set to hidden.
                fragment.dismissAction?.run()
            }
        }
    }
}
