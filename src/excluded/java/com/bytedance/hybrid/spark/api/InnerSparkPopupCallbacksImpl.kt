/*
 * Fans out a SparkPopup's lifecycle, view, window, permission, bottom-sheet and back-press events
 * to a shared list of CyroTorTechEvent listeners, ignoring any fragment that is not a SparkPopup.
 * Each public method wraps its event in a lambda and passes it to one of two inline helpers.
 * dispatch notifies every listener in list order. dispatchWithResult stops at the first listener
 * that returns true and reports whether one did. The public callbacks list is the only state, and
 * each dispatch walks a snapshot of it.
 */
package com.bytedance.hybrid.spark.api

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkPopup

import java.util.concurrent.CopyOnWriteArrayList

class InnerSparkPopupCallbacksImpl {
    @JvmField
    val callbacks = CopyOnWriteArrayList<CyroTorTechEvent>()

    // Forwards the event to every registered callback, but only for SparkPopup fragments.
    private inline fun dispatch(
            fragment: Fragment,
            action: (CyroTorTechEvent, SparkPopup) -> Unit
    ) {
        // A fragment that is not a SparkPopup is dropped silently, and no listener is called.
        if (fragment is SparkPopup) {
            // Listeners run in list order. If one throws, the exception leaves this method and
            // later listeners miss the event.
            callbacks.forEach { callback -> action.invoke(callback, fragment) }
        }
    }

    // Returns true as soon as one callback consumes the event.
    private inline fun dispatchWithResult(
            fragment: Fragment,
            action: (CyroTorTechEvent, SparkPopup) -> Boolean
    ): Boolean {
        if (fragment is SparkPopup) {
            // Both this function and forEach are inline, so return true exits dispatchWithResult
            // itself, not just the lambda, and later listeners are skipped. Example: with
            // listeners A, B and C where B returns true, A and B run and C does not.
            callbacks.forEach { callback ->
                if (action.invoke(callback, fragment)) return true
            }
        }
        // Reached for a fragment that is not a SparkPopup, for an empty list, or when every
        // listener returned false.
        return false
    }

    fun onSparkPopupPreCreateView(
            fragment: Fragment,
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = dispatch(fragment) { callback, sparkPopup ->
        callback.onSparkPopupPreCreateView(sparkPopup, inflater)
    }

    fun onSparkPopupPostCreateView(
            fragment: Fragment,
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = dispatch(fragment) { callback, sparkPopup ->
        callback.onSparkPopupPostCreateView(sparkPopup, inflater)
    }

    fun onSparkPopupPreViewCreated(
            fragment: Fragment,
            view: View,
            savedInstanceState: Bundle?
    ) = dispatch(fragment) { callback, sparkPopup ->
        callback.onSparkPopupPreViewCreated(sparkPopup, view)
    }

    fun onSparkPopupPostViewCreated(
            fragment: Fragment,
            view: View,
            savedInstanceState: Bundle?
    ) = dispatch(fragment) { callback, sparkPopup ->
        callback.onSparkPopupPostViewCreated(sparkPopup, view)
    }

    fun onActivityResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        dispatch(fragment) { callback, sparkPopup ->
            callback.onActivityResult(sparkPopup)
        }
    }

    /**
     * The parameter is already typed SparkPopup, so the type check always passes. Listeners are
     * asked in order until one returns true, and that true tells the caller the back press was
     * consumed.
     */
    fun onBackPressed(fragment: SparkPopup): Boolean {
        return dispatchWithResult(fragment) { callback, sparkPopup ->
            callback.onBackPressed(sparkPopup)
        }
    }

    fun onConfigurationChanged(fragment: Fragment, newConfig: Configuration) {
        dispatch(fragment) { callback, sparkPopup ->
            callback.onConfigurationChanged(sparkPopup, newConfig)
        }
    }

    fun onInterceptSilentLoadPopupShow(fragment: Fragment, sparkContext: SparkContext): Boolean {
        return dispatchWithResult(fragment) { callback, sparkPopup ->
            callback.onInterceptSilentLoadPopupShow(sparkPopup, sparkContext)
            // The lambda yields false after each call, so the early exit in dispatchWithResult
            // never fires. Every listener is invoked, and this method returns false whatever the
            // listeners return.
            false
        }
    }

    /**
     * Like onBackPressed, this takes a SparkPopup, so every registered listener is always
     * notified.
     */
    fun onOutsideClickClose(fragment: SparkPopup) {
        dispatch(fragment) { callback, popup ->
            callback.onOutsideClickClose(popup)
        }
    }

    fun onPostDestroyed(fragment: Fragment) {
        dispatch(fragment) { callback, popup ->
            callback.onPostDestroyed(popup)
        }
    }

    fun onPostSaveInstanceState(fragment: Fragment, outState: Bundle) {
        dispatch(fragment) { callback, popup ->
            callback.onPostSaveInstanceState(popup, outState)
        }
    }

    fun onPostStarted(fragment: Fragment) {
        dispatch(fragment) { callback, popup ->
            callback.onPostStarted(popup)
        }
    }

    fun onPostStopped(fragment: Fragment) {
        dispatch(fragment) { callback, popup ->
            callback.onPostStopped(popup)
        }
    }

    fun onPreDestroyed(fragment: Fragment) {
        dispatch(fragment) { callback, popup ->
            callback.onPreDestroyed(popup)
        }
    }

    fun onPreSaveInstanceState(fragment: Fragment, outState: Bundle) {
        dispatch(fragment) { callback, popup ->
            callback.onPreSaveInstanceState(popup, outState)
        }
    }

    fun onPreStarted(fragment: Fragment) {
        dispatch(fragment) { callback, popup ->
            callback.onPreStarted(popup)
        }
    }

    fun onPreStopped(fragment: Fragment) {
        dispatch(fragment) { callback, popup ->
            callback.onPreStopped(popup)
        }
    }

    fun onRequestPermissionsResult(
            fragment: Fragment,
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        dispatch(fragment) { callback, popup ->
            callback.onRequestPermissionsResult(popup, permissions, grantResults)
        }
    }

    fun onSparkPopupDismissed(fragment: Fragment) {
        dispatch(fragment) { callback, popup ->
            callback.onSparkPopupDismissed(popup)
        }
    }

    /**
     * The SparkPopup parameter type means dispatch's type check always passes here, so all
     * listeners hear every slide event.
     */
    fun onSlide(fragment: SparkPopup, bottomSheet: View, slideOffset: Float) {
        dispatch(fragment) { callback, popup ->
            callback.onSlide(popup, bottomSheet)
        }
    }

    fun onSparkPopupPostPaused(fragment: Fragment) {
        dispatch(fragment) { callback, popup ->
            callback.onSparkPopupPostPaused(popup)
        }
    }

    fun onSparkPopupPostResumed(fragment: Fragment) {
        dispatch(fragment) { callback, popup ->
            callback.onSparkPopupPostResumed(popup)
        }
    }

    fun onSparkPopupPrePaused(fragment: Fragment) {
        dispatch(fragment) { callback, popup ->
            callback.onSparkPopupPrePaused(popup)
        }
    }

    fun onSparkPopupPreResumed(fragment: Fragment) {
        dispatch(fragment) { callback, popup ->
            callback.onSparkPopupPreResumed(popup)
        }
    }

    fun onStateChanged(fragment: Fragment, bottomSheet: View, newState: Int) {
        dispatch(fragment) { callback, popup ->
            callback.onStateChanged(popup, bottomSheet)
        }
    }

    fun onViewAttachedToWindow(fragment: Fragment) {
        dispatch(fragment) { callback, popup ->
            callback.onViewAttachedToWindow(popup)
        }
    }

    fun onViewDetachedFromWindow(fragment: Fragment) {
        dispatch(fragment) { callback, popup ->
            callback.onViewDetachedFromWindow(popup)
        }
    }

    fun onWindowFocusChanged(fragment: Fragment, hasFocus: Boolean) {
        dispatch(fragment) { callback, popup ->
            callback.onWindowFocusChanged(popup)
        }
    }
}
