/*
 * Detects whether a dialog appeared during a runtime-permission request and reports it to
 * PermissionCallback listeners. Callers invoke logRequestPermission before a request and
 * onRequestPermissionsResult with its result. Both calls work on an InternalState kept as an extra
 * on the activity's intent. Activity callbacks carry that state through saved instance state. When
 * the activity pauses mid-request, they post a delayed message that PopUpMessageCallback turns
 * into a pop-up notification. Process lifecycle events keep the shared isStopped flag current.
 */
package com.bytedance.helios.apimonitor.permission

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.bytedance.helios.common.utils.jsonString
import com.ss.android.ugc.aweme.framework.services.annotation.ServiceImpl
import app.lifecycle.ActivityLifecycleDispatcher

@ServiceImpl
class PermissionPopUpService: Application.ActivityLifecycleCallbacks, LifecycleEventObserver, IPermissionPopUpService{

    /**
     * If the first registration throws, runCatching swallows the error and the process observer is
     * never added.
     */
    init {
        runCatching {
            ActivityLifecycleDispatcher.registerCallbacks(this)
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }
    }

    /**
     * Process-wide start/stop tracking; onActivityPaused skips posting while the process is
     * stopped.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            isStopped = false
        }
        if (event == Lifecycle.Event.ON_STOP) {
            isStopped = true
        }
    }

    /**
     * Puts the state saved by onActivitySaveInstanceState back onto the recreated activity's
     * intent.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        runCatching {
            savedInstanceState?.getSerializable(BUNDLE_STATE_KEY)?.let {
                activity.intent.putExtra(BUNDLE_STATE_KEY, it)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    /**
     * Posts the pop-up message only if a request is in flight, the decor view is visible, at least
     * one snapshotted permission was DENIED and the process is not stopped. Each return inside the
     * inline runCatching exits this method.
     */
    override fun onActivityPaused(activity: Activity) {
        runCatching {
            val state = activity.intent.getSerializableExtra(BUNDLE_STATE_KEY) as InternalState? ?: return
            if (!state.isRequestingPermission()) {
                return
            }
            if (activity.window.decorView.visibility != View.VISIBLE) {
                return
            }
            val deniedPermissions = state.grantResultsBeforeRequest
                .filterValues { it.first == PackageManager.PERMISSION_DENIED }
            if (deniedPermissions.isEmpty()) {
                return
            }
            if (isStopped) {
                return
            }
            // The message carries the activity and runs on the main looper after 500 ms.
            handler.sendMessageDelayed(Message.obtain(handler, POP_UP_WINDOW, activity), 500)
        }
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        runCatching {
            activity.intent.getSerializableExtra(BUNDLE_STATE_KEY)?.let {
                outState.putSerializable(BUNDLE_STATE_KEY, it as InternalState)
            }
        }
    }

    /**
     * Removing the extra ends the state together with the activity.
     */
    override fun onActivityDestroyed(activity: Activity) {
        runCatching {
            activity.intent.removeExtra(BUNDLE_STATE_KEY)
        }
    }

    companion object {
        /**
         * Shared by all activities; only onStateChanged writes it.
         */
        private var isStopped = false

        private val listeners = mutableSetOf<PermissionCallback>()

        /**
         * Main-looper handler whose messages go to PopUpMessageCallback.
         */
        val handler = Handler(Looper.getMainLooper(), PopUpMessageCallback())
        private const val POP_UP_WINDOW = 0x1123

        /**
         * Returns the state stored under BUNDLE_STATE_KEY, or creates one and stores it so later
         * calls for the activity find it.
         */
        fun getOrCreateState(activity: Activity): InternalState {
            val state = activity.intent.getSerializableExtra(BUNDLE_STATE_KEY) as InternalState?
                ?:
                    InternalState().also {
                        activity.intent.putExtra(BUNDLE_STATE_KEY, it)
                    }
            return state
        }

        /**
         * Calls onUserAction on every registered listener; markRequestPermissionResults invokes
         * it.
         */
        fun notifyListeners(
            activity: Activity,
            permissions: Array<out String>,
            grantResults: IntArray,
            userAction: GrantAction
        ) {
            listeners.forEach {
                it.onUserAction()
            }

        }

        fun notifyPopUpShown(activity: Activity) {
            val state = getOrCreateState(activity)
            listeners.forEach {
                it.onPopUpShown()
            }

        }

        /**
         * Must run before the request so that markRequestPermissionResults can compare against the
         * state from before it; the log lists each snapshotted grant state.
         */
        fun logRequestPermission(
            activity: Activity,
            permissions: Array<out String>,
            requestCode: Int
        ) {
            runCatching {
                val state = getOrCreateState(activity)
                state.markCurrentGrantStatus(activity, permissions, requestCode)
                Log.d(
                    TAG,
                    "onRequestPermission: ${permissions.asList().jsonString()} ${state.grantResultsBeforeRequest.values.map { it.first.toString() }}"
                )
            }
        }

        /**
         * Ignored unless logRequestPermission has marked a request in flight on this activity's
         * state.
         */
        fun onRequestPermissionsResult(
            activity: Activity,
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            runCatching {
                val state = getOrCreateState(activity)
                if (!state.isRequestingPermission()) {
                    return
                }
                state.markRequestPermissionResults(
                    activity,
                    requestCode,
                    permissions,
                    grantResults
                )
            }
        }

        private const val BUNDLE_STATE_KEY = "_pns_permission_state"

        private const val TAG = "PermissionPopUpService"
    }
}
