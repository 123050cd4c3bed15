/*
 * Bottom-sheet dialog base for share panels. onCreate sets the layout from getContentLayoutId,
 * pins the window to the bottom with a transparent background and dim, calls initViews, then
 * forces the sheet expanded. Dismiss listeners go into a list, and DismissListenerDispatcher is
 * the single listener set on the superclass. The dialog is on EventBus only between onStart and
 * onStop, and it dismisses itself on a lifecycle ON_DESTROY. Under target-36 behavior it also
 * posts ShareDialogRunnable on start and lights the navigation bar whenever it gains focus.
 */
package com.ss.android.share.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.renvenia.android.h.intelligence.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ss.android.common.utility.edgetoedge.applyNavigationBarColor
import com.ss.android.common.utility.edgetoedge.isTarget36Behavior
import com.ss.android.common.utility.extension.safeRun
import com.ss.android.share.base.api.panel.IPanelItem
import com.ss.android.share.base.api.panel.PanelContent
import com.ss.android.share.base.impl.ui.panel.ISharePanel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import logging.Logger
import org.greenrobot.eventbus.ThreadMode
import popup.DismissDialogEvent

abstract class BaseShareDialog(
    val panelContent: PanelContent, r: List<List<IPanelItem>>?, s: ISharePanel.ISharePanelCallback?
): BottomSheetDialog(panelContent.activity), LifecycleObserver {
    private val tag = "BaseShareDialog"

    val itemGroups: List<List<IPanelItem>>? = r
    val callback: ISharePanel.ISharePanelCallback? = s

    /**
     * Filled only by setOnDismissListener and passed to DismissListenerDispatcher in onCreate.
     */
    internal val dismissListeners = mutableListOf<DialogInterface.OnDismissListener>()

    init {
        // Window features must be requested before content is set, and setContentView runs later
        // in onCreate.
        this.requestWindowFeature(1)
    }

    /**
     * Null listeners are ignored, and others only ever accumulate. Adding the same listener twice
     * stores it twice.
     */
    final override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        if (listener == null) return
        dismissListeners.add(listener)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The overridden setOnDismissListener only collects listeners, so the dispatcher has to be
        // set through super.
        super.setOnDismissListener(DismissListenerDispatcher(this))
        setContentView(getContentLayoutId())

        setCanceledOnTouchOutside(true)

        val window = window
        if (window != null) {
            val attributes = window.attributes
            attributes.gravity = Gravity.BOTTOM

            // Under target-36 behavior the window fills its parent; otherwise it is sized to the
            // display's pixel width and height.
            if (window.context.isTarget36Behavior()) {
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                attributes.width = window.context.resources.displayMetrics.widthPixels
                attributes.height = window.context.resources.displayMetrics.heightPixels
            }

            window.attributes = attributes
            window.setDimAmount(0.2f)
            window.setWindowAnimations(R.style.share_sdk_bottom_dialog_animation)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        initViews()

        // Set after initViews. skipCollapsed makes a downward drag hide the sheet instead of
        // leaving it half open.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    final override fun show() {
        // Errors from showing are logged instead of thrown.
        safeRun(
            { super.show() },
            { e -> Logger.e(tag, "BaseShareDialog show error ${e.message}") }
        )
    }

    override fun dismiss() {
        safeRun(
            { super.dismiss() },
            { e -> Logger.e(tag, "BaseShareDialog dismiss error ${e.message}") }
        )
        // Runs even if super.dismiss threw, because safeRun has already absorbed the error.
        callback?.onDismiss()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun lifeCycleToDestroy() {
        if (isShowing) {
            // Goes straight to super.dismiss, so neither safeRun nor callback.onDismiss runs on
            // this path.
            super.dismiss()
        }
    }

    abstract fun initViews()

    abstract fun getContentLayoutId(): Int

    final override fun onStart() {
        super.onStart()
        if (context.isTarget36Behavior()) {
            // post defers ShareDialogRunnable to a later pass of the UI thread's message loop,
            // after this start step completes.
            window?.run { decorView.post(ShareDialogRunnable(this@BaseShareDialog)) }
        }
        // Registering here and unregistering in onStop keeps event delivery to the time the dialog
        // is started.
        EventBus.getDefault().register(this)
    }

    final override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            configureNavigationBar()
        }
    }

    fun configureNavigationBar() {
        // Only target-36 behavior changes the navigation bar; otherwise it is left as it is.
        if (!context.isTarget36Behavior()) {
            return
        }

        window?.run {
            setNavigationBarContrastEnforced(false)
            applyNavigationBarColor(Color.WHITE, true)
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightNavigationBars = true
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDismissDialogEvent(event: DismissDialogEvent) {
        throw NullPointerException()
    }
}
