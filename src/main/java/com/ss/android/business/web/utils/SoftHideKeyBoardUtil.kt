/*
 * Resizes an activity's root content child when the soft keyboard opens or closes, and shares the
 * keyboard state through companion fields and a LiveData. attach builds an instance. A global
 * layout listener on the decor view runs on each layout pass. The first pass records the child's
 * original height. Each later pass compares the window's visible height with the root view height
 * to decide whether the keyboard is up, then either shrinks the child or restores it. For
 * AppCompatActivity, a lifecycle observer removes the listener on destroy. keyboardShown,
 * keyboardStateLiveData and keyboardHeight live in the companion, so every instance shares them.
 */
package com.ss.android.business.web.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.UIUtils
import logging.AppLogger

class SoftHideKeyBoardUtil private constructor(private val activity: Activity) {
    private var usableHeightPrevious = 0
    private var contentHeight = 0
    private var windowHeight = 0
    private var keyboardStateListener: KeyboardStateListener? = null
    /**
     * Starts true, so that the first layout pass captures contentHeight before any resizing.
     */
    private var initialized = true

    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            if (initialized) {
                contentHeight = childOfContent.height
                initialized = false
            }
            possiblyResizeChildOfContent()
        }

    /**
     * The first child of android.R.id.content; its layout params height is what gets changed.
     */
    private val childOfContent: View

    private val contentLayoutParams: FrameLayout.LayoutParams

    private val statusBarHeight: Int

    init {
        Logger.d("SoftHideKeyBoardUtil", "SoftHideKeyBoardUtil, init")
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        childOfContent = content.getChildAt(0)
        Logger.d("SoftHideKeyBoardUtil", "SoftHideKeyBoardUtil, mChildOfContent: $childOfContent")
        val decorView = activity.window.decorView
        decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        if (activity is AppCompatActivity) {
            val lifecycle = activity.lifecycle
            lifecycle?.addObserver(ActivityLifeObserver())
        }
        contentLayoutParams = childOfContent.layoutParams as FrameLayout.LayoutParams
        statusBarHeight = UIUtils.getStatusBarHeight(activity)
    }

    inner class ActivityLifeObserver : LifecycleObserver {
        @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
        private fun onDestory() {
            childOfContent.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            AppLogger.d("SoftHideKeyBoardUtil", "remove mGlobalLayoutListener")
        }
    }


    /**
     * Called when the content view size is changing due to displaying/hiding the soft keyboard
     */
    private fun possiblyResizeChildOfContent() {
        // Nothing happens unless the visible height differs from the last handled value, so
        // repeated layout passes with the same height are ignored.
        val usableHeightNow = computeUsableHeight()
        Logger.d("SoftHideKeyBoardUtil", "possiblyResizeChildOfContent, current usableHeightNow:$usableHeightNow")
        Logger.d(
            "SoftHideKeyBoardUtil",
            "possiblyResizeChildOfContent, current usableHeightPrevious:$usableHeightPrevious"
        )
        if (usableHeightNow != usableHeightPrevious) {
            val rootView = childOfContent.rootView
            val usableHeightSansKeyboard = rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // the keyboard is taken as shown when it covers more than a quarter of the root view
            if (heightDifference > usableHeightSansKeyboard / 4) {
                contentLayoutParams.height = usableHeightSansKeyboard - heightDifference + statusBarHeight
                // keyboardShown and the LiveData change only while a listener is set; without one,
                // hideKeyboard keeps seeing false. The value passed to the listener is the
                // companion keyboardHeight, which only setKeyboardHeight changes. LiveData.value
                // must be set on the main thread, where global layout callbacks run.
                keyboardStateListener?.let {
                    keyboardShown = true
                    keyboardStateLiveData.value = true
                    it.onSoftKeyboardShow(keyboardHeight)
                }
                Logger.d(
                    "SoftHideKeyBoardUtil",
                    "possiblyResizeChildOfContent, bigger, height" + contentLayoutParams.height
                )
            } else {
                contentLayoutParams.height = contentHeight
                keyboardStateListener?.let {
                    keyboardShown = false
                    keyboardStateLiveData.value = false
                    it.onSoftKeyboardHide(keyboardHeight)
                }
                Logger.d(
                    "SoftHideKeyBoardUtil",
                    "possiblyResizeChildOfContent, not bigger, height" + contentLayoutParams.height
                )
            }
            childOfContent.requestLayout()
            usableHeightPrevious = usableHeightNow
            Logger.d(
                "SoftHideKeyBoardUtil",
                "possiblyResizeChildOfContent, set usableHeightPrevious:$usableHeightNow"
            )
        }
    }

    /**
     * Storing contentHeight as the previous usable height means the next layout pass resizes again
     * only if the visible height differs from it.
     */
    fun resetContent() {
        Logger.d("SoftHideKeyBoardUtil", "resetContent, contentHeight:$contentHeight")
        contentLayoutParams.height = contentHeight
        childOfContent.requestLayout()
        usableHeightPrevious = contentHeight
    }

    fun setKeyboardStateListener(listener: KeyboardStateListener?) {
        keyboardStateListener = listener
    }

    /**
     * Compute the visible height of contentView
     */
    private fun computeUsableHeight(): Int {
        // The visible display frame excludes areas covered by system windows such as the keyboard,
        // so its height shrinks while the keyboard is up.
        val r = Rect()
        childOfContent.getWindowVisibleDisplayFrame(r)
        return r.bottom - r.top
    }

    fun showKeyboard(editText: EditText) {
        // Focus is made possible and requested first, since showSoftInput needs the view to be
        // focused.
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val imm =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    companion object SoftHideKeyBoardCompanion {
        var keyboardHeight: Int = 0
            private set
        var keyboardShown: Boolean = false
        val keyboardStateLiveData = MutableLiveData<Boolean>()
        fun attach(activity: Activity): SoftHideKeyBoardUtil {
            return SoftHideKeyBoardUtil(activity)
        }

        /**
         * Returns early unless keyboardShown is true, which depends on a listener having been set
         * on some instance.
         */
        fun hideKeyboard(view: View) {
            if (!keyboardShown) {
                return
            }
            val imm =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        fun setKeyboardHeight(realData: Int) {
            keyboardHeight = realData
        }


    }
}
