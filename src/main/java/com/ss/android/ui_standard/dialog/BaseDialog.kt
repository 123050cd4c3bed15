/*
 * Wraps a Dialog so that it follows the lifecycle of the FragmentActivity found through its
 * context: it skips showing once that lifecycle is destroyed and dismisses itself at ON_DESTROY.
 * show and dismiss run the framework calls through runSafely and log any error message under tag.
 * Dismiss listeners set from outside are collected in dismissListeners, while the framework's
 * single dismiss slot holds dismissListener, which is set in onCreate.
 */
package com.ss.android.ui_standard.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.utils.ViewContextUtils
import logging.Logger

open class BaseDialog(context: Context, themeResId: Int = 0) : Dialog(context, themeResId), LifecycleObserver {

    /**
     * Bit flags read in onCreate, so a subclass must set them before the dialog is created for bit
     * 1 to take effect; the default 0 leaves the window as it is.
     */
    protected var windowFlags = defaultFlags

    private val tag = "BaseDialog"

    internal val dismissListeners: MutableList<DialogInterface.OnDismissListener> = mutableListOf()
    private val dismissListener: BaseDialogDismissListener = BaseDialogDismissListener(this)

    internal var lifecycleRegistry: LifecycleRegistry?

    companion object {
        const val defaultFlags = 0
    }

    init {
        val owner: FragmentActivity? = ViewContextUtils.findContextOfType(context, FragmentActivity::class.java)
        // Null when no FragmentActivity is found or its lifecycle is not a LifecycleRegistry, in
        // which case all lifecycle handling is skipped.
        lifecycleRegistry = owner?.lifecycle as? LifecycleRegistry
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bit 1 of windowFlags requests a fullscreen window
        if (windowFlags and 1 == 1) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
            )
        }

        // 监听生命周期
        lifecycleRegistry?.addObserver(this)
        // Calls the parent method directly, because the override below only collects listeners.
        super.setOnDismissListener(dismissListener)
    }


   override fun show() {
       // A dialog shown after its activity is destroyed is dropped without showing or logging.
       if (lifecycleRegistry?.currentState == Lifecycle.State.DESTROYED) {
           return
       }
        // Re-register on every show, since onCreate runs only once per dialog.
        lifecycleRegistry?.addObserver(this)
        ExtensionUtils.runSafely({ super.show() }, {
            Logger.instance.e(tag,"BaseDialog show error ${it.message}")
        })
    }

    override fun dismiss() {
        ExtensionUtils.runSafely({ super.dismiss() }, {
            Logger.instance.e(tag,"BaseDialog dismiss error ${it.message}")
        })
    }

    /**
     * Calls Dialog.dismiss directly, outside the runSafely wrapper used by dismiss.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun lifeCycleToDestroy() {
        if (isShowing) {
            super.dismiss()
        }
    }



    /**
     * ----------- start 设置OnDismissListener，内部使用统一的；外部可以增加多个 -----------
     */
    final override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        // Null is ignored, the same listener can be added more than once, and nothing here removes
        // listeners.
        if (listener != null) {
            dismissListeners.add(listener)
        }
    }

}
