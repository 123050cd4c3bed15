/*
 * Hosts the tutor tab chat page as a Lynx view and keeps its bridge, monitor and loading state
 * tied to the fragment lifecycle. Content loading is gated: prepareContentLoad must report ready
 * before the page is used, and onDestroyView or invalidateContentLoad reset that gate.
 * createContentView builds the bridge object and monitor, which releaseLynxResources unbinds and
 * drops. For secondary-scene pages, onCreate and onSaveInstanceState keep account and chat ids
 * across recreation and report whether the restore happened in the same process.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.content.Context
import android.os.Bundle
import android.os.Process
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.pribelor.common.business.solve.onetex.OneTexRuntime
import com.pribelor.common.business.solve.onetex.OneTexScene
import com.welsato.common.track.LogParams
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.AITutorEntry
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.model.Outcome
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.glivetutor.TutorChatRoutePayload
import com.ss.android.service.glivetutor.TutorChatScene
import com.ss.android.service.lynx.LynxBridgeHandler
import com.ss.android.service.lynx.LynxPageView
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.commonbusiness.context.track.TrackReporter
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logger
import lynxbehavior.RenderKitBehavior
import lynxkit.DevTrackPageInfo
import lynxkit.LaunchMonitor
import locator.ServiceLocator
import java.util.concurrent.CancellationException

class TutorTabLynxFragment : TutorChatFragment() {

    /**
     * Read by the monitor's visibility provider together with isResumed; set by pageVisibleState,
     * and forced on or off in onResume and onPause for the secondary scene.
     */
    var isPageVisible = false

    var secondaryState: SecondaryState? = null
    var lynxJsb: TutorTabLynxJsb? = null
    var belroRia: BelroRia? = null

    /**
     * Set only after the preparation coroutine finishes, even when resource preparation failed;
     * once true, prepareContentLoad returns immediately without launching anything.
     */
    var contentReady = false

    /**
     * Non-null only while a preparation coroutine is running, so calls to prepareContentLoad
     * during that time start no second job.
     */
    private var contentLoadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val payload = arguments?.getParcelable<TutorChatRoutePayload>("tutor_chat_payload")
            ?: TutorChatFragment.defaultPayload()
        // The state is built before super.onCreate runs, so overrides such as
        // currentSecondaryState already see it if they are called during that call.
        if (payload.scene == TutorChatScene.SECONDARY
            && payload.searchParentChatId == null
            && SettingManagerDelegator.liveTutorSettings().secondaryRestoreEnabled
        ) {
            secondaryState = SecondaryState(savedInstanceState)
        }
        super.onCreate(savedInstanceState)
        if (payload.scene == TutorChatScene.SECONDARY
            && payload.searchParentChatId == null
            && savedInstanceState != null
        ) {
            try {
                // -1 marks a bundle saved without the key, giving "unknown"; a saved value equal
                // to the current process start time means the fragment was recreated in the same
                // process, and any other value means the process was restarted.
                val savedStartTime = savedInstanceState.getLong(KEY_PROCESS_START, -1L)
                val fromSource = when {
                    savedStartTime == -1L -> "unknown"
                    savedStartTime == Process.getStartElapsedRealtime() -> "same_process"
                    else -> "cross_process"
                }
                TrackReporter.report(
                    "dev_feature_stability",
                    LogParams().apply {
                        put("type", "tutor_chat_recreation")
                        put("page", TutorChatScene.SECONDARY.pageName)
                        put("scene", "lynx")
                        put("from_source", fromSource)
                        put(
                            "state",
                            if (secondaryState?.restorableParent != null) "with_restorable_parent"
                            else "without_restorable_parent"
                        )
                    },
                    immediate = false,
                )
            } catch (e: Exception) {
                // A reporting failure is only logged, so fragment creation still continues.
                Logger.e(TAG, "report Tutor Chat recreation failed", e)
            }
        }
    }

    override fun createContentView(
        url: String,
        lifecycle: Lifecycle,
        context: Context,
        dispatcher: TutorChatPageJsb?,
        viewModelStoreOwner: androidx.lifecycle.ViewModelStoreOwner?,
        notifyListener: LynxBridgeHandler,
        devTrackPageInfo: DevTrackPageInfo,
    ): Outcome<LynxPageView, Exception> {
        // The same jsb instance is passed to the Lynx view and kept in lynxJsb, so
        // releaseLynxResources can later unbind it.
        val jsb = TutorTabLynxJsb(
            chatPage = dispatcher as? TutorChatPageJsb,
            onSendButtonEnable = ::sendButtonEnable,
        )
        lynxJsb = jsb
        // Only an initial input from the tutor tab keeps the tutor tab entry; a null input or any
        // other entry maps to the home AI tutor page entry.
        val entry = if (payload.initialInputPayload?.entry == AITutorEntry.AITUTOR_ENTRY_TUTOR_TAB) {
            AITutorEntry.AITUTOR_ENTRY_TUTOR_TAB
        } else {
            AITutorEntry.AITUTOR_ENTRY_HOME_AI_TUTOR_PAGE
        }.value
        val pageMode = pageMode().value
        val studyModeConfig = TutorTabStudyModeExperiment.resolveConfig()
        val inputHeightDp = inputHeightDp()
        val searchParentChatId = payload.searchParentChatId
        val view: Outcome<LynxPageView, Exception> = try {
            val settings = ServiceLocator
                .get(IAppSettings::class.java)
                .lynxSettings()
                .tutorTabLynx
            val channel = settings["channel"] as? String
            val bundle = settings["bundle"] as? String
            // Both settings values must be non-blank strings; a missing key or a non-string value
            // also yields this failure before any URL is built.
            if (channel.isNullOrBlank() || bundle.isNullOrBlank()) {
                Outcome.Failure(
                    IllegalStateException("tutor_tab_lynx_resource_missing")
                )
            } else {
                val lynxUrl = LynxWidgetDelegate.getLynxUrl(settings)
                if (lynxUrl.isBlank()) {
                    Outcome.Failure(
                        IllegalStateException("tutor_tab_lynx_url_empty")
                    )
                } else {
                    // Entry, page mode, study-mode config, input height and search parent id are
                    // serialized to JSON and handed to the view as its initial data.
                    val requestInitData = GsonUtils.toJson(
                        TutorTabLynxPage.buildLynxData(
                            entry,
                            pageMode,
                            studyModeConfig,
                            inputHeightDp,
                            searchParentChatId,
                        )
                    )
                    val behaviors = listOf(
                        RenderKitBehavior(),
                        TutorTabLynxImageBehavior()
                    )
                    Outcome.Success(
                        LaunchMonitor.getLynxKitView(
                            url = lynxUrl,
                            lifecycle = lifecycle,
                            context = context,
                            requestInitData = requestInitData,
                            jsb = jsb,
                            viewModelStoreOwner = viewModelStoreOwner,
                            listener = notifyListener,
                            customBuilder = null,
                            devTrackPageInfo = devTrackPageInfo,
                            behaviors = behaviors,
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception while building the view becomes a Failure instead of propagating, so
            // callers always receive an Outcome.
            Outcome.Failure(e)
        }
        // The monitor reads visibility lazily through the lambda, so later changes to
        // isPageVisible or the resumed state take effect without rebuilding it.
        if (view is Outcome.Success) {
            val monitor = BelroRia(
                lynxKitView = view.value,
                pageVisibleStateProvider = { isPageVisible && isResumed },
            )
            // The monitor is only attached while the jsb is still bound to the page.
            if (jsb.sendButtonEnableCallback != null) {
                jsb.collector = monitor
            }
            belroRia = monitor
        }
        if (view is Outcome.Failure) {
            // On failure this drops and unbinds the jsb created above and stops any monitor still
            // held from an earlier view.
            releaseLynxResources(null)
        }
        return view
    }

    /**
     * Returns true only if content is already prepared; otherwise it returns false and calls
     * onPrepared later on the main-scope coroutine once the formula runtime and resources have
     * been awaited.
     */
    override fun prepareContentLoad(onPrepared: () -> Unit): Boolean {
        if (contentReady) return true
        if (contentLoadJob?.isActive != true) {
            contentLoadJob = viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val formulaReady = OneTexRuntime.awaitReady(OneTexScene.TUTOR_LYNX)
                    // A failed resource preparation is logged and the page still loads.
                    val resourceReady = try {
                        // The bundle check comes first, so prepareResource runs only when the
                        // bundle is not already ready.
                        TutorTabLynxPage.isBundleReady() || TutorTabLynxPage.prepareResource()
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that destroying the view stops the coroutine
                        // instead of being logged as a resource failure.
                        throw e
                    } catch (e: Throwable) {
                        Logger.e(TAG, "prepare tutor tab Lynx resource failed", e)
                        false
                    }
                    contentReady = true
                    Logger.i(
                        TAG,
                        "prepare tutor tab Lynx formulaReady=$formulaReady "
                                + "resourceReady=$resourceReady",
                    )
                    onPrepared()
                } finally {
                    // Clearing the job in finally lets a later call start a new attempt whether
                    // the coroutine completed, threw or was cancelled.
                    contentLoadJob = null
                }
            }
        }
        return false
    }

    /**
     * With no saved key the current account is captured from the provider; with a saved key the
     * restored page skips its initial input.
     */
    override fun restoreSecondaryAccount(savedAccountKey: String?) {
        secondaryState?.let { state ->
            if (savedAccountKey == null) {
                state.accountKey = state.accountKeyProvider()
            } else {
                state.showInitialInput = false
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        secondaryState?.let { state ->
            val localParentId = parentChatId()
            val localChildId = childChatId()
            // The flag is stored inverted, so true means the initial input is skipped.
            outState.putBoolean(
                "tutor_chat_skip_initial_input",
                !state.showInitialInput,
            )
            state.accountKey?.let { accountKey ->
                outState.putString(
                    "tutor_chat_secondary_account_key",
                    accountKey,
                )
                // Chat ids are saved only when the recorded account still equals the current
                // account, so a restore after an account switch has no parent or child id.
                if (localParentId != null && accountKey == state.accountKeyProvider()) {
                    outState.putString("tutor_chat_secondary_parent_chat_id", localParentId)
                    outState.putString("tutor_chat_secondary_child_chat_id", localChildId)
                }
            }
        }
        if (payload.scene == TutorChatScene.SECONDARY && payload.searchParentChatId == null) {
            try {
                // This value is compared in onCreate to tell a same-process restore from a
                // cross-process one.
                outState.putLong(KEY_PROCESS_START, Process.getStartElapsedRealtime())
            } catch (e: Exception) {
                Logger.e(TAG, "save Tutor Chat process start failed", e)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The secondary scene counts as visible whenever it is resumed; other scenes keep the
        // value last set by pageVisibleState.
        if (payload.scene == TutorChatScene.SECONDARY) {
            isPageVisible = true
        }
        if (isPageVisible) {
            // The web view visibility is changed only once the bridge reports webReady.
            bridgeController?.takeIf { it.webReady }?.setWebViewVisibility(true)
        }
    }

    override fun pageVisibleState(visibleState: Boolean) {
        isPageVisible = visibleState
        if (!visibleState) {
            // On hide, buffered events are flushed and the buffer is cleared even if the flush
            // throws, so nothing carries over to the next visible period.
            belroRia?.let { monitor ->
                try {
                    monitor.flush(true)
                } catch (e: Exception) {
                    // Flush failures are ignored; pending events are dropped below.
                }
                monitor.pendingEvents.clear()
            }
        }
        super.pageVisibleState(visibleState)
    }

    override fun onPause() {
        // The web view is hidden before the visibility flag is cleared and the monitor is flushed,
        // and all of this runs before super.onPause.
        bridgeController?.takeIf { it.webReady }?.setWebViewVisibility(false)
        if (payload.scene == TutorChatScene.SECONDARY) isPageVisible = false
        belroRia?.let { monitor ->
            try {
                monitor.flush(true)
            } catch (e: Exception) {
                // Flush failures are ignored; pending events are dropped below.
            }
            monitor.pendingEvents.clear()
        }
        super.onPause()
    }

    /**
     * The passed view is not used; cleanup works only on the fields held by this fragment. Every
     * callback and reference on the jsb is cleared and its scope is cancelled, so late bridge
     * calls cannot reach the fragment.
     */
    override fun releaseLynxResources(lynxKitView: LynxPageView?) {
        belroRia?.stopMonitor()
        belroRia = null
        lynxJsb?.let { jsb ->
            jsb.sendButtonEnableCallback = null
            jsb.chatPage = null
            jsb.collector = null
            jsb.scope.cancel()
        }
        lynxJsb = null
    }

    override fun onDestroyView() {
        // Cancelling the job and clearing contentReady makes the next view run preparation again.
        contentLoadJob?.cancel()
        contentLoadJob = null
        contentReady = false
        super.onDestroyView()
    }

    override fun currentSecondaryState(): SecondaryState? = secondaryState

    /**
     * Valid only when the bridge call comes from this fragment's current activity instance,
     * checked by identity, and the Lynx view still has a view.
     */
    override fun isBridgeContextValid(
        source: IBridgeContext,
        lynxKitView: LynxPageView?,
    ): Boolean = source.activity === activity && lynxKitView?.view != null

    /**
     * Only the flag is reset; a running preparation job is not cancelled and will set the flag to
     * true again when it completes.
     */
    override fun invalidateContentLoad() {
        contentReady = false
    }

    override fun page(): TutorChatPage = TutorTabLynxPage

    private companion object {
        private const val TAG = "TutorTabLynxFragment"
        private const val KEY_PROCESS_START = "tutor_chat_recreation_process_start"
    }

}
