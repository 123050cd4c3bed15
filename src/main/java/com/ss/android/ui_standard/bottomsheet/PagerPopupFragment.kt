/*
 * Shows a Fragment's view inside a full-window PopupWindow, wrapped in an inflated sheet layout
 * that, for LAYOUT_BS, is driven by a PagerBottomSheetBehavior. createLayout inflates that layout
 * once and caches it, and getBehavior calls it, so the behavior exists after the first access.
 * onActivityCreated moves the fragment view into the sheet, builds the popup and, if
 * Param.showImmediately, shows it through showWithDelay. Closing runs hideBottomSheet to the
 * hidden state, then the behavior callback calls dismissPopup, and the popup's dismiss listener
 * runs the dismissCallbacks once.
 */
package com.ss.android.ui_standard.bottomsheet

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication

import androidx.core.view.ViewCompat

import kotlinx.android.parcel.Parcelize

import com.ss.android.common.utility.extension.FragmentParam
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.runOnMainThread
import com.ss.android.common.utility.utils.ScreenUtils
import logging.AppLogger

/**
 * 通过 PopupWindow 展示的底部弹窗 Fragment
 * layoutType 决定使用 behavior 布局还是 dialog 布局
 */
abstract class PagerPopupFragment : Fragment() {
    /**
     * Null until onActivityCreated, and reset to null by dismissPopup, so isShowing reads false
     * after a dismiss.
     */
    var popupWindow: PopupWindow? = null
    private var bottomSheetLayout: FrameLayout? = null

    /**
     * Set only for LAYOUT_BS when PagerBottomSheetBehavior.from succeeds; while it is null, hiding
     * dismisses the popup directly.
     */
    private var behavior: PagerBottomSheetBehavior<FrameLayout>? = null

    open val layoutType = LAYOUT_BS

    var pendingRunnable: Runnable? = null
    private var coordinatorView: View? = null

    /**
     * Read once, when createLayout sets up the behavior, so changing it after the layout exists
     * has no effect.
     */
    protected open var hideable = true

    /** Whether a tap outside the sheet closes it; a sheet that is not closeable still hides by swipe or dismiss(). */
    var closeable = true

    /**
     * Each entry runs at most once: notifyDismissCallbacks clears the list after running it.
     */
    val dismissCallbacks = mutableListOf<() -> Unit>()

    /**
     * Holds a state value, not a height: it is set from getInitialState in createLayout and
     * applied 50 ms after showWithDelay is called.
     */
    protected var peekHeight = STATE_EXPANDED

    private val bottomSheetCallback = object : PagerBottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, offset: Float) {}

        // Reaching the hidden state, whether by swipe or by hideBottomSheet, is what closes the
        // popup and removes the fragment.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == STATE_HIDDEN) {
                dismissPopup()
            }
        }
    }

    /**
     * 需要做展示偏移补偿的机型
     */
    private val ExcludedModels = listOf(
        "SM-A217F", "SM-A125M", "PEPM00", "SM-S9010", "Pixel 3 XL"
    )

    /**
     * Read from arguments under the class name as key; with no such argument, callBy(emptyMap())
     * builds the defaults, so scrollable and showImmediately are both true.
     */
    @Parcelize
    class Param(
        val scrollable: Boolean = true,
        val showImmediately: Boolean = true
    ) : FragmentParam<PagerPopupFragment>

    private companion object {
        const val LAYOUT_BS = 0
        const val LAYOUT_DAILOG = 1

        const val STATE_EXPANDED = 3
        const val STATE_HIDDEN = 5
    }

    /**
     * Applied to the PopupWindow only once, in onActivityCreated.
     */
    open var focusable = true

    open fun dismiss() = hideBottomSheet()

    private fun hideBottomSheet() {
        // This call inflates the layout if it has not been inflated yet.
        if (getBehavior() == null) {
            dismissPopup()
            return
        }
        val b = getBehavior()
        if (b?.state == STATE_HIDDEN) {
            dismissPopup()
        } else {
            // The popup is closed later, by bottomSheetCallback, once this hidden state is
            // reported.
            getBehavior()?.setState(STATE_HIDDEN)
        }
    }

    //外部可以通过回调关注这个fragment的dismiss事件

    fun addDismissCallback(callback: () -> Unit) {
        addOnDismissCallback(callback)
    }

    /**
     * The fragment is removed only while a popup exists, so a repeated call after popupWindow is
     * null only resets it again.
     */
    fun dismissPopup() {
        runOnMainThread({
            popupWindow?.run {
                dismiss()
                parentFragmentManager.beginTransaction().remove(this@PagerPopupFragment).commit()
            }
            popupWindow = null
        })
    }

    /**
     * Returns null when there is no context. If from() throws IllegalArgumentException, the
     * exception is logged and behavior stays null.
     */
    fun createLayout(): FrameLayout? {
        val context = context ?: return null
        if (bottomSheetLayout == null) {
            bottomSheetLayout = (if (layoutType == LAYOUT_DAILOG) {
                View.inflate(context, R.layout.ui_standard_pager_bottom_sheet_dialog, null)
            } else {
                View.inflate(context, R.layout.ui_standard_pager_bottom_sheet_behavior, null)
            }) as FrameLayout
            if (layoutType == LAYOUT_BS) {
                try {
                    behavior =
                        PagerBottomSheetBehavior.from(bottomSheetLayout!!.findViewById<FrameLayout>(R.id.design_bottom_sheet))
                    // Called after behavior is assigned, so an override can inspect the behavior.
                    peekHeight = getInitialState(getBehavior())
                    getBehavior()?.addBottomSheetCallback(bottomSheetCallback)
                    getBehavior()?.setHideable(hideable)
                    getBehavior()?.scrollable =
                        arguments?.getParcelable<Param>(Param::class.java.name)?.scrollable
                            ?: Param::class.constructors.first().callBy(emptyMap()).scrollable
                } catch (e: IllegalArgumentException) {
                    AppLogger.d("PagePopup", "view has no behavior at layout params")
                }
            }
        }
        return bottomSheetLayout
    }

    /**
     * Returns the field whatever createLayout returned; the call only makes sure the lazy setup
     * has run.
     */
    fun getBehavior(): PagerBottomSheetBehavior<FrameLayout>? {
        return createLayout().let { behavior }
    }

    fun getBottomSheetLayout(): ViewGroup? {
        return bottomSheetLayout
    }

    fun isShowing() = popupWindow?.isShowing == true

    /** Runs [block] on the main thread once the sheet being built is shown. */
    fun showTrackWhenVisible(block: () -> Unit) {
        // Posts to the next pass of the main looper; it does not check whether the popup is
        // showing.
        android.os.Handler(android.os.Looper.getMainLooper()).post(block)
    }

    /**
     * Before coordinatorView is measured, this returns 0, not the screen-height fallback.
     */
    fun getSheetHeight() = coordinatorView?.measuredHeight
        ?: ScreenUtils.getScreenHeight(BaseApplication.instance)

    fun notifyDismissCallbacks() {
        runOnMainThread({
            dismissCallbacks.forEach { it() }
            dismissCallbacks.clear()
        })
    }

    /**
     * Does nothing without an activity. At 20 ms the popup is shown at the decor view's top-left
     * with the navigation-bar offset as y. At 50 ms the behavior is moved to peekHeight. The
     * second post runs even when the first one skips showing.
     */
    fun showWithDelay() {
        val activity = activity
        if (activity != null) {
            val handler = android.os.Handler(Looper.getMainLooper())
            handler.postDelayed(object : Runnable {
                override fun run() {
                    //销毁状态下显示popup window会崩溃
                    if (activity.isFinishing || activity.isDestroyed || activity.window.decorView.windowToken == null) {
                        return
                    }
                    runOnMainThread({
                        var navigationBarOffset = getNavigationBarOffset(activity)

                        popupWindow?.showAtLocation(
                            activity.window.decorView,
                            Gravity.TOP or Gravity.START, 0, navigationBarOffset
                        )
                    })
                }
            }, 20)
            handler.postDelayed(object : Runnable {
                override fun run() {
                    getBehavior()?.setState(peekHeight)
                }
            }, 50)
        }
    }

    /**
     * Order matters: the layout must exist before the popup wraps bottomSheetLayout, and
     * onPopupWindowCreated runs before any show.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (activity == null) {
            return
        }
        val contentView = view
        val advLayout = createLayout()
        advLayout?.let { mRoot ->
            val container = mRoot.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            // The view is added here because show() adds the fragment without a container.
            container.addView(contentView)
            mRoot.findViewById<View>(R.id.touch_outside).setOnClickListener { if (closeable) hideBottomSheet() }
            // Replacing the container's own inset handling with a pass-through keeps it from
            // applying window insets itself.
            ViewCompat.setOnApplyWindowInsetsListener(container) { _, insets -> insets }
            // Returning false leaves touches to normal dispatch.
            container.setOnTouchListener { _, _ ->

                false
            }
        }

        // -1 is MATCH_PARENT for both sides, so the popup covers the window and its colored
        // background shows around the sheet.
        popupWindow = PopupWindow(bottomSheetLayout, -1, -1).apply {
            setBackgroundDrawable(
                ColorDrawable(
                    getColor(R.color.ui_standard_color_33000000)
                )
            )
            // Any dismissal of the popup, not only dismissPopup, goes through here and notifies
            // the callbacks.
            setOnDismissListener {
                //popup 消失时同步隐藏 bottom sheet 并通知回调
                hideBottomSheet()
                notifyDismissCallbacks()
            }
            isFocusable = (focusable)
            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }

        // On models with this prefix, coordinatorView stays null, so getSheetHeight falls back to
        // the screen height.
        if (Build.MODEL?.uppercase()?.startsWith("REDMI NOTE") == true) {
            AppLogger.d("do nothing for redmi")
        } else {
            coordinatorView = bottomSheetLayout?.findViewById<View>(R.id.coordinator)
            val statusBarHeight = ScreenUtils.getStatusBarHeight(requireContext())
            if (coordinatorView != null && statusBarHeight > 0) {
                val params = coordinatorView!!.layoutParams
                if (params is FrameLayout.LayoutParams) {
                    //为状态栏留出高度，并关闭裁剪
                    params.topMargin += statusBarHeight
                    // With clipping off, the popup may extend under the status bar, and the added
                    // top margin keeps the sheet below it.
                    popupWindow?.isClippingEnabled = false
                    AppLogger.d("add statusBarHeight while isClippingEnabled is false")
                }
            }
        }

        popupWindow?.let { onPopupWindowCreated(it) }

        (arguments?.getParcelable<Param>(Param::class.java.name)
            ?: Param::class.constructors.first().callBy(emptyMap())).takeIf {
            it.showImmediately
        }?.run { showWithDelay() }
    }

    /**
     * 以 tag 添加到 fragmentManager 并提交
     */
    open fun show(fragmentManager: FragmentManager, tag: String?) {
        // add(fragment, tag) uses no container view; onActivityCreated places the view into the
        // sheet instead.
        fragmentManager.beginTransaction().apply {
            add(this@PagerPopupFragment, tag)
        }.commit()
    }

    /**
     * ExcludedModels 中的机型返回负的导航栏高度作为偏移，其余返回 0
     */
    fun getNavigationBarOffset(activity: Activity): Int {
        // Example: with a navigation bar 48 px high, a listed model gets y = -48, which shifts the
        // popup up; any other model gets 0.
        return if (ExcludedModels.contains(Build.MODEL)) -ScreenUtils.getNavigationBarHeight(activity) else 0
    }

    /**
     * Posted to the main thread, the same thread that runs and clears the list. The duplicate
     * check uses equals, so adding the same lambda again is ignored.
     */
    fun addOnDismissCallback(callback: () -> Unit) {
        runOnMainThread({
            if (!dismissCallbacks.contains(callback)) {
                dismissCallbacks.add(callback)
            }
        })
    }

    /**
     * The default ignores behavior and always starts expanded.
     */
    open fun getInitialState(behavior: PagerBottomSheetBehavior<FrameLayout>?): Int {
        return STATE_EXPANDED
    }

    open fun onPopupWindowCreated(window: PopupWindow) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
