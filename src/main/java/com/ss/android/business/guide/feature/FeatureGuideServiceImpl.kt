/*
 * Tracks whether the main activity's home page is really on screen and runs feature-guide checks
 * one at a time against a shared FeatureGuideCoordinator. Host events such as creation, route
 * arrival, tab selection, page visibility, activity lifecycle and app foreground changes update
 * the coordinator's pending, deferred and inHome fields and then increment homeChanges. Suspended
 * checks wait on that counter and re-test their conditions each time it changes. runHomeCheck
 * starts at most one check coroutine, which waits for home to become visible, runs
 * FeatureGuidePresenter and then flushes every queued finish callback. onMainActivityCreated has
 * to run first, because until it sets the weak host reference the other host-bound methods return
 * early.
 */
package com.ss.android.business.guide.feature

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.annotation.Keep
import app.lifecycle.ActivityLifecycleAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.fenrozo.common.popqueue.PopTaskManager
import com.ss.android.business.main.MainActivity
import com.ss.android.business.pop.HomePopManager
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.launchCoroutine
import com.ss.android.common.utility.lifecycle.LifecycleHandlers
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.service.guide.FeatureGuideService
import com.ss.android.service.guide.FeatureGuideStoreAccess
import com.ss.android.service.guide.FeatureGuideStoreBinder
import com.ss.android.service.guide.recordFeatureGuideDiagnostic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.yield
import logging.Logger
import java.lang.ref.WeakReference

@Keep
class FeatureGuideServiceImpl : FeatureGuideService {

    /**
     * Holds the shared guide state: the pending and deferred entries, inHome, appForeground and
     * the Tiangong flag. It is also passed to the presenter as captureState.
     */
    private val coordinator = FeatureGuideCoordinator()
    /**
     * SupervisorJob keeps one failed guide coroutine from cancelling the whole scope, and
     * Main.immediate runs launched work at once when the caller is already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * The value itself means nothing. Each increment changes it, so the StateFlow emits, and every
     * first { } waiting on it re-checks its predicate.
     */
    private val homeChanges = MutableStateFlow(0L)
    /**
     * Holds callbacks from runHomeCheck calls made while a check is already running, so each
     * caller is told when that single check ends.
     */
    private val checkFinishCallbacks = mutableListOf<() -> Unit>()

    private val reporter = FeatureGuideReporter(scope)
    /**
     * Held weakly so this service does not keep a destroyed activity alive. It stays null until
     * onMainActivityCreated runs.
     */
    private var host: WeakReference<ComponentActivity>? = null
    private var checkJob: Job? = null

    private var homePageVisible = false
    /**
     * null means no tab selection has been reported since the host changed. updateHomeVisibility
     * needs == true, so null counts as not selected.
     */
    private var homeTabSelected: Boolean? = null
    private var lifecycleCallbacksRegistered = false

    /**
     * The identity check drops events from an earlier host whose observer may still fire. ON_PAUSE
     * clears inHome without incrementing homeChanges.
     */
    private val hostLifecycleObserver = LifecycleEventObserver { source, event ->
        if (source !== host?.get()) {
            return@LifecycleEventObserver
        }
        when (event) {
            Lifecycle.Event.ON_RESUME -> updateHomeVisibility()
            Lifecycle.Event.ON_PAUSE -> coordinator.inHome = false
            else -> Unit
        }
    }

    /**
     * Registered once for the whole application, so an activity shown over the host can count as
     * leaving home.
     */
    private val lifecycleCallbacks = object : ActivityLifecycleAdapter() {
        override fun onActivityStarted(activity: Activity) {
            val currentHost = host?.get() ?: return
            if (activity !== currentHost) {
                onOtherActivityVisible(activity, currentHost)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            val currentHost = host?.get() ?: return
            if (activity === currentHost) {
                // A resumed host means the app is in the foreground, so the flag is set before
                // visibility is recomputed.
                coordinator.appForeground = true
                updateHomeVisibility()
            } else {
                onOtherActivityVisible(activity, currentHost)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            if (activity === host?.get()) {
                coordinator.inHome = false
            }
        }
    }

    override fun shouldSuppressTiangongHomePopup(): Boolean {
        return coordinator.suppressTiangongHomePopup
    }

    override fun hasPendingHomeCheck(activity: ComponentActivity): Boolean {
        // Non-host activities always get false, and so does the host once both entries are
        // cleared.
        return host?.get() === activity &&
            (coordinator.pending != null || coordinator.deferred != null)
    }

    /**
     * Calls that are not from the host, or that arrive when nothing is pending, finish at once.
     * Otherwise the callback is queued, and a second call made during a running check only joins
     * it.
     */
    override fun runHomeCheck(activity: ComponentActivity, onFinished: () -> Unit) {
        if (!hasPendingHomeCheck(activity)) {
            onFinished()
            return
        }
        checkFinishCallbacks += onFinished
        if (checkJob?.isActive == true) {
            return
        }

        FeatureGuideTracker.log("task_requested ${coordinator.debugSummary()}")
        recordFeatureGuideDiagnostic(
            "opportunity",
            reason = "task_requested",
            details = { mapOf("coordinator" to coordinator.debugSummary()) }
        )
        checkJob = scope.launchCoroutine {
            val followUp = try {
                // first tests the current value straight away, so the wait ends at once if home is
                // already visible. Otherwise it resumes on the first increment that makes home
                // visible or clears the pending work.
                homeChanges.first { !hasPendingHomeCheck(activity) || coordinator.inHome }
                // Re-checked because an abandonment or route change during the wait may have
                // cleared the entries, in which case no presenter runs and followUp is null.
                if (hasPendingHomeCheck(activity)) {
                    FeatureGuidePresenter(
                        reporter = reporter,
                        scope = scope,
                        onGuidePresented = {
                            if (host?.get() === activity) {
                                // Once a guide is shown, visibility is recomputed without retrying
                                // deferred work, so the same check is not started again.
                                updateHomeVisibility(allowDeferredCheck = false)
                            }
                        }
                    ).check(
                        activity = activity,
                        captureState = coordinator,
                        isHomeVisible = { hasPendingHomeCheck(activity) && coordinator.inHome },
                        isIdle = { host?.get() === activity },
                        // The shown guide is given up once its check is over or the host changed.
                        dismissIfActive = { id ->
                            homeChanges.first { !coordinator.isCurrentCheck(id) || host?.get() !== activity }
                        }
                    )
                } else {
                    null
                }
            } finally {
                // The list is copied and cleared, and checkJob is nulled, before any callback
                // runs. A callback that calls runHomeCheck therefore starts a fresh job and does
                // not append to a list that is being drained.
                val callbacks = checkFinishCallbacks.toList()
                checkFinishCallbacks.clear()
                checkJob = null
                callbacks.forEach { it.invoke() }
                // Runs even when the job is cancelled, so waiters and visibility state never stay
                // stuck.
                updateHomeVisibility(allowDeferredCheck = false)
            }
            // Runs only after a normal finish, outside finally, and after the finish callbacks.
            followUp?.invoke()
        }
    }

    override fun onHomeEntryAbandoned(activity: ComponentActivity) {
        if (host?.get() !== activity) {
            return
        }
        homePageVisible = false
        coordinator.inHome = false
        // A launch entry is kept with its push flag dropped, and a push-only entry is discarded.
        // For example, (fromLaunch=true, fromPush=true) becomes (true, false), while (false, true)
        // becomes null and resets isFromTiangong.
        val pending = coordinator.pending?.takeIf { it.fromLaunch }?.copy(fromPush = false)
        coordinator.pending = pending
        if (pending == null) {
            coordinator.isFromTiangong = false
        }
        // Deferred work is always dropped on abandonment, whatever its origin.
        coordinator.deferred = null
        FeatureGuideTracker.log("home_entry_abandoned ${coordinator.debugSummary()}")
        recordFeatureGuideDiagnostic(
            "opportunity",
            reason = "home_entry_abandoned",
            details = {
                mapOf("coordinator" to coordinator.debugSummary())
            }
        )
        // Wakes a waiting check, which now sees nothing pending and finishes without presenting.
        homeChanges.value++
    }

    override fun onHomeRouteReceived(activity: ComponentActivity, fromPush: Boolean) {
        if (host?.get() !== activity) {
            return
        }
        // A new route means navigation is happening, so home stays hidden until the next
        // visibility update.
        coordinator.inHome = false
        val deferred = coordinator.deferred
        if (fromPush) {
            coordinator.isFromTiangong = false
            // A push route marks existing deferred work as push instead of creating a pending
            // entry. With nothing deferred and pending null, pending becomes (fromLaunch=false,
            // fromPush=true).
            if (deferred != null) {
                deferred.entry = deferred.entry.copy(fromPush = true)
            } else {
                coordinator.pending = FeatureGuideCoordinator.PendingEntry(
                    fromLaunch = coordinator.pending?.fromLaunch == true,
                    fromPush = true
                )
            }
        } else {
            // A non-push route reduces pending the same way abandonment does, and also drops
            // deferred work that came from a push.
            val pending = coordinator.pending?.takeIf { it.fromLaunch }?.copy(fromPush = false)
            coordinator.pending = pending
            if (deferred?.entry?.fromPush == true) {
                coordinator.deferred = null
            }
            if (pending == null) {
                coordinator.isFromTiangong = false
            }
        }
        FeatureGuideTracker.log("home_route_received push=$fromPush ${coordinator.debugSummary()}")
        recordFeatureGuideDiagnostic(
            "opportunity",
            reason = "home_route_received",
            details = {
                mapOf(
                    "push" to fromPush,
                    "coordinator" to coordinator.debugSummary()
                )
            }
        )
        homeChanges.value++
    }

    override fun onHomePopTasksFinished(activity: ComponentActivity) {
        val pending = coordinator.pending
        // Acts only for a host-owned, push-only pending entry that is outside the Tiangong flow
        // and has nothing deferred.
        if (host?.get() !== activity ||
            coordinator.isFromTiangong ||
            pending == null ||
            !pending.fromPush ||
            pending.fromLaunch ||
            coordinator.deferred != null
        ) {
            return
        }
        scope.launchCoroutine {
            // Yields to other queued main-thread work before visibility is re-evaluated.
            yield()
            if (host?.get() === activity) {
                updateHomeVisibility(allowDeferredCheck = false)
            }
        }
    }

    override fun onMainActivityCreated(activity: ComponentActivity, isRestored: Boolean) {
        val previousHost = host?.get()
        // A different activity becomes the host, so the old one loses the observer and all
        // per-host visibility state is reset. Repeat calls with the same activity keep that state.
        if (previousHost !== activity) {
            previousHost?.lifecycle?.removeObserver(hostLifecycleObserver)
            coordinator.inHome = false
            coordinator.deferred = null
            homePageVisible = false
            homeTabSelected = null
        }

        host = WeakReference(activity)
        val launchCount = CommonSP.launchCount
        val isFirstLaunch = launchCount <= 1
        // Runs once per coordinator. A launch entry is created only when the activity is not
        // restored, and it keeps any push flag already recorded. A launchCount of 0 or 1 marks a
        // first launch.
        if (!coordinator.applicationCreated) {
            coordinator.applicationCreated = true
            if (!isRestored) {
                coordinator.pending = FeatureGuideCoordinator.PendingEntry(
                    fromLaunch = true,
                    fromPush = coordinator.pending?.fromPush == true
                )
            }
            coordinator.isFirstLaunch = isFirstLaunch
        }
        coordinator.appForeground = !LifecycleHandlers.isAppInBackground
        if (previousHost !== activity) {
            activity.lifecycle.addObserver(hostLifecycleObserver)
        }
        // The flag makes sure the application-wide callbacks are added only once, however many
        // hosts are created.
        if (!lifecycleCallbacksRegistered) {
            lifecycleCallbacksRegistered = true
            BaseApplication.getInst().registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }
        homeChanges.value++
        FeatureGuideTracker.log("main_created restored=$isRestored ${coordinator.debugSummary()}")
        recordFeatureGuideDiagnostic(
            "opportunity",
            reason = "main_created",
            details = {
                mapOf(
                    "restored" to isRestored,
                    "launchCount" to launchCount,
                    "coordinator" to coordinator.debugSummary()
                )
            }
        )
    }

    override fun onFeatureUsed(featureKey: String) {
        // The keys are checked against definitions built with a null third-workout factory, and
        // unknown keys are ignored.
        val exists = FeatureGuideDefinitions.create(
            createThirdWorkout = { null }
        ).any { it.guideId == featureKey }
        if (!exists) {
            return
        }

        FeatureGuideTracker.log("feature_use_notified key=$featureKey")
        scope.launchCoroutine {
            // Nothing more happens when recordUsed returns false.
            if (!reporter.recordUsed(featureKey)) {
                return@launchCoroutine
            }
            // Reminder candidates are reported only while the host is a live MainActivity. In that
            // case the full definitions are rebuilt with the host passed to each workout factory.
            val mainActivity = host?.get() as? MainActivity ?: return@launchCoroutine
            if (mainActivity.isFinishing || mainActivity.isDestroyed) {
                return@launchCoroutine
            }
            val selector = GuideSelector(
                GuideRegistry(
                    FeatureGuideDefinitions.create(
                        createFirstWorkout = { mainActivity },
                        createThirdWorkout = { mainActivity },
                        createSecondWorkout = { mainActivity }
                    )
                )
            )
            reporter.reportReminderCandidates(selector, FeatureGuidePolicy())
        }
    }

    override fun prepareInstallState() {
        val store = FeatureGuideStore
        // Legacy state is captured only when there is no fallback, no cached state and the stored
        // install_state is empty. A failed read or cast is logged and skipped.
        if (store.fallbackState == null && store.getCachedState() == null) {
            try {
                if ((store.readValue("", "install_state") as String).isEmpty()) {
                    store.fallbackState = LegacyFeatureState.capture()
                }
            } catch (e: Exception) {
                Logger.e(
                    "FeatureGuideStore",
                    "Failed to capture legacy feature state",
                    e
                )
            }
        }

        // load returns null when initialize fails, and save replaces the whole stored state.
        FeatureGuideStoreBinder.bindStore(
            FeatureGuideStoreAccess(
                load = { if (FeatureGuideStore.initialize()) FeatureGuideStore.getCachedState() else null },
                save = { state -> FeatureGuideStore.update { state } },
                restore = { FeatureGuideStore.getFirstHomeTime() },
                backup = { FeatureGuideStore.firstHomeEnterTime = it }
            )
        )
    }

    override fun onAppForegroundChanged(isForeground: Boolean) {
        coordinator.appForeground = isForeground
        // A foreground change can show or hide home, so inHome is recomputed.
        updateHomeVisibility()
        FeatureGuideTracker.log(
            "app_foreground_changed foreground=$isForeground ${coordinator.debugSummary()}"
        )
    }

    override fun onHomeTabSelected(activity: ComponentActivity, isSelected: Boolean) {
        if (host?.get() !== activity) {
            return
        }
        homeTabSelected = isSelected
        // Deselecting the home tab counts as leaving home and goes through the abandonment path.
        if (isSelected) {
            updateHomeVisibility()
        } else {
            onHomeEntryAbandoned(activity)
        }
        FeatureGuideTracker.log(
            "home_tab_selected selected=$isSelected ${coordinator.debugSummary()}"
        )
    }

    override fun onHomeVisibilityChanged(activity: ComponentActivity, isVisible: Boolean) {
        if (host?.get() !== activity) {
            return
        }
        homePageVisible = isVisible
        updateHomeVisibility()
    }

    private fun updateHomeVisibility(allowDeferredCheck: Boolean = true) {
        val currentHost = host?.get()
        // Home counts as visible only when the home tab is selected, the page is visible, the host
        // is alive and resumed, and the app is in the foreground. If any one of these fails, for
        // example the tab is still null, inHome is false.
        val currentHostVisible = currentHost != null &&
            homeTabSelected == true &&
            homePageVisible &&
            !currentHost.isFinishing &&
            !currentHost.isDestroyed &&
            currentHost.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
            !LifecycleHandlers.isAppInBackground
        coordinator.inHome = currentHostVisible
        // Pending reports are retried only while home is visible and the coordinator has no entry
        // of its own.
        if (currentHostVisible &&
            allowDeferredCheck &&
            coordinator.pending == null &&
            coordinator.deferred == null
        ) {
            reporter.retryPending()
        }
        // With work pending and no running check, Tiangong-originated work is restarted only from
        // calls that allow deferred checks.
        if (currentHost != null && currentHostVisible && coordinator.hasPendingWork()) {
            val isChecking = checkJob?.isActive == true
            if (!isChecking && (!coordinator.isFromTiangong || allowDeferredCheck)) {
                val hasHomeGuideTask = HomePopManager.homePopItems.any { task ->
                    task.type == "homeFeatureGuide"
                }
                // The home pop queue gets a "start" trigger only if it lists a homeFeatureGuide
                // task and its processor has no remaining tasks.
                if (hasHomeGuideTask) {
                    PopTaskManager.getProcessor(currentHost.lifecycle)?.let { processor ->
                        if (processor.remaining == null) {
                            PopTaskManager.dispatchTriggers(listOf("start"), "home", currentHost.lifecycle)
                        }
                    }
                }
            }
        }
        // Incremented on every call, so waiting checks always re-evaluate.
        homeChanges.value++
    }

    private fun onOtherActivityVisible(activity: Activity, currentHost: ComponentActivity) {
        // Another live activity that is shown while the host is not resumed means home was left. A
        // finishing activity, or one shown while the host is still resumed, is only logged.
        if (!activity.isFinishing &&
            !activity.isDestroyed &&
            !currentHost.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        ) {
            onHomeEntryAbandoned(currentHost)
            return
        }
        FeatureGuideTracker.log(
            "ignore_other_activity page=${activity.javaClass.simpleName} " +
                "host_state=${currentHost.lifecycle.currentState}"
        )
    }
}
