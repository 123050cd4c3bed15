/*
 * Handles bridge calls from a search page opened over a tutor chat activity and routes them back
 * to that chat. The coordinator holds the chat weakly, along with the current SearchJsb handler
 * and a pending new-chat flag. SearchJsb accepts a call only when it is the coordinator's current
 * handler and the caller is a distinct, resumed, topmost activity while the chat is still on the
 * stack. A new-chat request finishes the activities above the chat and sets the flag, which
 * consumeNewChatRequest later turns into one onNewChatClick call. Tutor chat URLs are validated
 * and opened in TutorChatActivity, while other URLs go to the common open-page handler.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.app.Activity
import android.content.Intent
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.service.glivetutor.TutorChatRoutePayload
import app.lifecycle3.ActivityStackManager
import app.toast.ToastManager
import spark.bridge.LynxCallback
import java.lang.ref.WeakReference
import java.net.URI
import java.net.URLDecoder
import org.json.JSONObject

internal class TutorChatSearchCoordinator(
    hostActivity: FragmentActivity,
    private val onNewChatClick: () -> Unit
) {
    /**
     * Held weakly, so the coordinator does not keep a destroyed chat activity reachable; every use
     * goes through get() and treats null as a rejected call.
     */
    val hostActivityRef = WeakReference<Activity>(hostActivity)
    /**
     * source() rejects calls from any SearchJsb that is not this exact instance, so assigning a
     * new handler disables the previous one.
     */
    var searchJsb: SearchJsb? = null
    /**
     * SearchJsb sets this before finishing the activities above the chat and clears it again if
     * finishing fails; the nested class can reach the private setter.
     */
    var createNewChatPending = false
        private set

    /** Back on the chat page after the search asked for a new chat: starts it once. */
    fun consumeNewChatRequest() {
        // Clearing the flag before the callback limits each request to a single onNewChatClick,
        // even if this is called again.
        if (!createNewChatPending) return
        createNewChatPending = false
        onNewChatClick()
    }

    companion object {
        // The topmost activity on the stack that is neither finishing nor destroyed must be the given one.
        fun canShowSearch(activity: Activity): Boolean =
            ActivityStackManager
                .activityStack
                .lastOrNull { !it.isFinishing && !it.isDestroyed }
                ?.let { it === activity } == true

        /**
         * Shows the retry text unless that toast is already showing, so repeated failures do not
         * stack toasts.
         */
        fun onOpenFailed(activity: Activity) {
            ToastManager.ToastBuilderFactory.create(activity).showUnlessShowing(
                activity.getString(R.string.g_live_tutor_try_again_text)
            )
        }

    }

    @Keep
    class SearchJsb(private val owner: TutorChatSearchCoordinator) :
        LynxCallback,
        DefaultLifecycleObserver {
        /**
         * Holds the one search activity this handler is bound to; the first call that passes every
         * check binds it.
         */
        private var searchRef: WeakReference<Activity>? = null
        /**
         * Once release() sets this false, it is never set true again, so every later call is
         * rejected.
         */
        private var active = true
        /**
         * True while a navigation started here is in flight, blocking further calls until onResume
         * or a rollback clears it.
         */
        private var navigating = false

        /**
         * Returns the calling activity only if all checks pass; each bridge method answers with an
         * error result on null.
         */
        private fun source(context: IBridgeContext): Activity? {
            if (!active || owner.searchJsb !== this || navigating) return null
            val activity = context.activity ?: return null
            val chat = owner.hostActivityRef.get() ?: return null
            // The caller must be a live activity other than the chat itself, and the chat must not
            // be finishing or destroyed.
            if (activity === chat || activity.isFinishing || activity.isDestroyed ||
                chat.isFinishing || chat.isDestroyed
            ) return null
            if (!canShowSearch(activity)) return null
            if (ActivityStackManager.activityStack.none { it === chat }) return null
            // From here on, the local owner shadows the coordinator field.
            val owner = activity as? LifecycleOwner ?: return null
            val lifecycle = owner.lifecycle ?: return null
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return null
            val current = searchRef?.get()
            if (current != null && current !== activity) return null
            // The observer is added only on first binding, so it is registered once per bound
            // activity.
            if (current == null) {
                searchRef = WeakReference(activity)
                lifecycle.addObserver(this)
            }
            return activity
        }

        override fun onCreate(owner: LifecycleOwner) = Unit
        override fun onStart(owner: LifecycleOwner) = Unit
        /**
         * Reaching resume again means any navigation started from this activity has ended, so
         * calls are accepted again.
         */
        override fun onResume(owner: LifecycleOwner) {
            navigating = false
        }

        override fun onPause(owner: LifecycleOwner) = Unit
        override fun onStop(owner: LifecycleOwner) = Unit
        override fun onDestroy(owner: LifecycleOwner) {
            // Only the bound activity's destruction matters here.
            if (searchRef?.get() !== owner) return
            val activity = owner as? Activity
            // On a configuration change the handler unbinds but stays active, so the recreated
            // activity can bind on its next call; in any other case the handler is released for
            // good.
            if (activity?.isChangingConfigurations == true && !activity.isFinishing) {
                owner.lifecycle.removeObserver(this)
                searchRef?.clear()
                searchRef = null
                navigating = false
            } else {
                release()
            }
        }

        @BridgeMethod(value = "app.sendBusinessEvent", sync = "ASYNC")
        fun sendBusinessEvent(
            @BridgeContext context: IBridgeContext,
            @BridgeParam(value = "business", required = true) business: String,
            @BridgeParam(value = "targetPageId", required = false) targetPageId: String?,
            @BridgeParam(value = "data", required = false) data: String?
        ) {
            // The work is posted through ThreadManager, and the result is delivered only through
            // context.callback.
            ThreadManager.post {
                val result = when {
                    source(context) == null -> BridgeResult.createErrorResult()
                    business == "tutor_study_create_new_chat" -> {
                        // Both flags are set before finishActivitiesAbove runs, so they are
                        // already in place while the activities above the chat finish; both roll
                        // back if it reports failure.
                        navigating = true
                        owner.createNewChatPending = true
                        val success = ActivityStackManager.finishActivitiesAbove(owner.hostActivityRef.get())
                        if (!success) {
                            navigating = false
                            owner.createNewChatPending = false
                        }
                        if (success) BridgeResult.createSuccessResult() else BridgeResult.createErrorResult()
                    }
                    else -> CommonJsbEvent.sendBusinessEvent(
                        business,
                        targetPageId,
                        data?.takeIf { it.isNotBlank() } ?: "{}",
                        context
                    )
                }
                context.callback(result)
            }
        }

        @BridgeMethod(value = "view.openPage", sync = "ASYNC")
        fun openPage(
            @BridgeContext context: IBridgeContext,
            @BridgeParam(value = "type", required = false) type: Int,
            @BridgeParam(value = "targetPageId", required = false) targetPageId: String?,
            @BridgeParam(value = "url", required = true) url: String,
            @BridgeParam(value = "extraMap", required = false) extraMap: JSONObject?
        ) {
            ThreadManager.post {
                val activity = source(context)
                val result = if (activity == null) {
                    BridgeResult.createErrorResult()
                } else {
                    // The URL matches the tutor chat route when scheme, host, port and path are
                    // equal and it has no user info; the query is ignored. A URL that cannot be
                    // parsed counts as no match.
                    val isTutorChatPage = runCatching {
                        val target = URI(url)
                        val tutor = URI(TutorChatRoutes.FE_TUTOR_CHAT_PATH)
                        target.scheme == tutor.scheme &&
                                target.host == tutor.host &&
                                target.port == tutor.port &&
                                target.path == tutor.path &&
                                target.rawUserInfo == null
                    }.getOrDefault(false)
                    if (!isTutorChatPage) {
                        // Any other page goes to the common handler, which is given a lambda that
                        // finishes the search activity.
                        CommonJsbEvent.handleOpenPage(extraMap, url, type, context, targetPageId) {
                            activity.finish()
                        }
                    } else {
                        val parsed = runCatching {
                            // The expected values start as the extraMap entries, which the URL
                            // query then checks and fills in.
                            val expected: MutableMap<String, Any?> = (extraMap?.let { json ->
                                json.keys().asSequence().associateWith { json.opt(it) }
                            } ?: emptyMap()).toMutableMap()
                            URI(url).rawQuery.orEmpty().split('&')
                                .filter { it.isNotEmpty() }
                                .map {
                                    val parts = it.split('=', limit = 2)
                                    // Each '+' is escaped before decoding so it stays a literal
                                    // plus instead of becoming a space; a pair with no '=' gets a
                                    // null value.
                                    URLDecoder.decode(parts[0].replace("+", "%2B"), "UTF-8") to
                                            parts.getOrNull(1)?.let { value ->
                                                URLDecoder.decode(value.replace("+", "%2B"), "UTF-8")
                                            }
                                }
                                .also { entries ->
                                    // Each of these query keys may appear once and must agree with extraMap.
                                    for (key in listOf("source", "opt_chat", "parent_chat_id")) {
                                        // Example: with extraMap {source:"search"} and the query
                                        // source=search&opt_chat=1, the check passes. A query of
                                        // source=web, a repeated key or a key with no value
                                        // throws, which makes parsed null.
                                        val values = entries.filter { it.first == key }
                                        require(values.size <= 1)
                                        if (values.isNotEmpty()) {
                                            val value = requireNotNull(values.single().second)
                                            require(!expected.containsKey(key) || expected[key] == value)
                                            expected[key] = value
                                        }
                                    }
                                }
                            // Values compare with equals, so a numeric 1 for opt_chat in extraMap
                            // does not match "1". The result is parent_chat_id only when it is a
                            // non-blank string; otherwise it is null.
                            require(expected["source"] == "search" && expected["opt_chat"] == "1")
                            (expected["parent_chat_id"] as? String)?.takeIf { it.isNotBlank() }
                        }.getOrNull()
                        // Null covers both a failed check and a missing or blank parent_chat_id;
                        // either case shows the retry toast.
                        if (parsed == null) {
                            onOpenFailed(activity)
                            BridgeResult.createErrorResult()
                        } else {
                            // Set before startActivity so that calls arriving during the
                            // transition are rejected.
                            navigating = true
                            val opened = runCatching {
                                activity.startActivity(
                                    Intent(activity, TutorChatActivity::class.java)
                                        .putExtra(
                                            "tutor_chat_payload",
                                            TutorChatRoutePayload(searchParentChatId = parsed)
                                        )
                                )
                            }.isSuccess
                            // A failed start rolls back the flag so the page can retry.
                            if (!opened) {
                                navigating = false
                                onOpenFailed(activity)
                            }
                            if (opened) BridgeResult.createSuccessResult() else BridgeResult.createErrorResult()
                        }
                    }
                }
                context.callback(result)
            }
        }

        /**
         * Permanently disables the handler and detaches it from its bound activity, if one is
         * still reachable.
         */
        fun release() {
            active = false
            (searchRef?.get() as? LifecycleOwner)?.lifecycle?.removeObserver(this)
            searchRef?.clear()
        }
    }
}
