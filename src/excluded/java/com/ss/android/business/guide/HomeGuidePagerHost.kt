/*
 * Shows a full-screen Compose guide pager over an activity's decor view and reports its progress
 * through a session that the returned handle wraps. The caller gets the handle at once, while
 * media preparation runs later in a lazy coroutine on the activity's lifecycle scope. Once
 * preparation succeeds, a ComposeView is attached and its callbacks feed the session's presented,
 * visible and interacted state to the listener. Each path, whether failure, cancellation,
 * dismissal or activity destruction, ends in session.finish with a reason.
 */
package com.ss.android.business.guide

import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.ViewTreeSavedStateRegistryOwner
import com.ss.android.service.guide.FeatureGuideListener
import com.ss.android.service.guide.GuidePage
import com.ss.android.service.guide.HomeGuideFinishReason
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import logging.Logger

internal object HomeGuidePagerHost {
    /**
     * The returned handle exists before any preparation starts. Every early failure still returns
     * it, with its session already finished.
     */
    fun show(
        activity: ComponentActivity,
        pages: List<GuidePage>,
        listener: FeatureGuideListener,
        shouldPresent: () -> Boolean = { true },
        onMedia: (stage: String, detail: String?) -> Unit = { _, _ -> },
    ): HomeGuideHandle {
        // Lifecycle, view and Compose calls below must run on the main thread, so any other thread
        // fails here with an IllegalStateException.
        check(Looper.myLooper() == Looper.getMainLooper())

        // Captured before media loading so the tracker's timing starts at this call.
        val prepareStartUptime = SystemClock.uptimeMillis()
        // Takes a snapshot so later changes to the caller's list cannot change the pages being
        // prepared.
        val guidePages = pages.toList()
        val featureIds = guidePages.map(GuidePage::featureId)
        val session = HomeGuidePagerSession(
            featureIds = featureIds,
            tracker = PageShowTracker(listener, prepareStartUptime),
            shouldPresent = shouldPresent,
        )
        val handle = HomeGuideHandle(session)

        // Rejects unusable input. For example, ids ["a", "a"] give a distinct size of 1 against 2,
        // so the guide fails without launching anything.
        if (featureIds.isEmpty() ||
            featureIds.any(String::isBlank) ||
            featureIds.distinct().size != featureIds.size ||
            activity.isFinishing ||
            activity.isDestroyed ||
            activity.lifecycle.currentState == Lifecycle.State.DESTROYED
        ) {
            session.finish(HomeGuideFinishReason.Failed, owned = false)
            return handle
        }

        // Started lazily so cancelPreparation can be assigned before the body runs.
        val preparation = activity.lifecycleScope.launch(start = CoroutineStart.LAZY) {
            val prepared = try {
                val prepared = prepareHomeGuidePages(guidePages, activity = activity)
                // Wrapped so a throwing media callback cannot turn a successful preparation into a
                // failure.
                runCatching { onMedia("media_ready", null) }
                // Yields null if the session can no longer present, for example after it was
                // cancelled during loading.
                prepared.takeIf { session.canPresent() }
            } catch (error: CancellationException) {
                runCatching { onMedia("media_cancelled", null) }
                session.finish(HomeGuideFinishReason.Failed, owned = false)
                // Rethrown so the coroutine still ends as cancelled rather than completing
                // normally.
                throw error
            } catch (error: Exception) {
                Logger.e("HomeGuidePager", "prepare media failed", error)
                runCatching { onMedia("media_failed", error.javaClass.simpleName) }
                session.finish(HomeGuideFinishReason.Failed, owned = false)
                return@launch
            }
            if (prepared == null) {
                runCatching { onMedia("media_ready_but_invalid", null) }
                session.finish(HomeGuideFinishReason.Failed, owned = false)
                return@launch
            }
            val decor = activity.window.decorView as? ViewGroup
            if (decor == null || activity.isFinishing || activity.isDestroyed) {
                session.finish(HomeGuideFinishReason.Failed, owned = false)
                return@launch
            }

            // The view is added straight to the decor view, so Compose needs these tree owners set
            // by hand.
            val view = ComposeView(activity).apply {
                ViewTreeLifecycleOwner.set(this, activity)
                ViewTreeViewModelStoreOwner.set(this, activity)
                ViewTreeSavedStateRegistryOwner.set(this, activity)
            }
            // dismissed is a plain flag that lets finish run only once. dismissRequested is
            // Compose state, so setting it recomposes the sheet.
            var dismissed = false
            var dismissRequested by mutableStateOf(false)
            // Declared lateinit because finish and observer refer to each other.
            lateinit var observer: LifecycleEventObserver
            val finish: (HomeGuideFinishReason) -> Unit = { reason ->
                if (!dismissed) {
                    dismissed = true
                    activity.lifecycle.removeObserver(observer)
                    val release = {
                        view.disposeComposition()
                        decor.removeView(view)
                        session.finish(
                            reason = reason,
                            owned = activity.isFinishing ||
                                activity.isDestroyed ||
                                activity.lifecycle.currentState == Lifecycle.State.DESTROYED,
                        )
                    }
                    // On destroy or when the view is detached, a posted release might never run,
                    // so it runs now. Otherwise it is posted to run after the callback that
                    // triggered the dismissal.
                    if (reason == HomeGuideFinishReason.Destroyed || !view.isAttachedToWindow) {
                        release()
                    } else {
                        view.post(release)
                    }
                }
            }
            observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    finish(HomeGuideFinishReason.Destroyed)
                }
            }
            activity.lifecycle.addObserver(observer)
            // Once shown, a session cancel asks the pager to dismiss itself.
            if (session.listener != null) {
                session.cancelPreparation = { dismissRequested = true }
            }
            try {
                view.setContent {
                    HomeGuidePagerSheet(
                        pages = prepared,
                        showRequestVersion = dismissRequested,
                        canPresent = session::canPresent,
                        beforePresent = {
                            when {
                                // The first successful call marks the session presented, drops the
                                // tracker and reports a copy of the ids. Later calls just allow
                                // presenting.
                                !session.canPresent() -> false
                                !session.presented -> {
                                    session.presented = true
                                    session.tracker = null
                                    session.listener?.onPresented(session.featureIds.toList())
                                    true
                                }
                                else -> true
                            }
                        },
                        onPageVisible = { featureId ->
                            if (
                                session.presented &&
                                session.listener != null &&
                                session.featureIds.contains(featureId) &&
                                session.visibleIds.add(featureId)
                            ) {
                                // visibleIds.add returns false for an id already seen, so each
                                // page is reported at most once.
                                session.listener?.onPageVisible(featureId)
                            }
                        },
                        onAction = { featureId, method ->
                            if (
                                session.presented &&
                                session.listener != null &&
                                !session.interacted &&
                                session.featureIds.contains(featureId)
                            ) {
                                // Only the first action across all pages is reported. After that,
                                // interacted blocks the rest.
                                session.interacted = true
                                session.listener?.onAction(featureId, method)
                            }
                        },
                        onNext = listener::onNext,
                        onDismissCompleted = finish,
                    )
                }
                // Both -1 values are MATCH_PARENT, so the pager covers the whole window.
                decor.addView(view, ViewGroup.LayoutParams(-1, -1))
            } catch (error: Exception) {
                Logger.e("HomeGuidePager", "attach pager failed", error)
                // The view was never attached here, so finish releases it at once.
                finish(HomeGuideFinishReason.Failed)
            }
        }
        // Until the pager is shown, a session cancel stops the pending preparation.
        if (session.listener != null) {
            session.cancelPreparation = { preparation.cancel() }
        }
        // start returns false if this call did not start the job, for example when the lifecycle
        // scope was already cancelled.
        if (preparation.start().not()) {
            session.finish(HomeGuideFinishReason.Failed, owned = false)
        }
        return handle
    }
}
