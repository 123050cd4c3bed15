/*
 * Brings the SDK up: it builds a shared set of modules and use-case factories, and on first
 * activation loads local configuration and starts background work. The holders are created on
 * first use. Asking for coreModule creates contextHolder, stateHolder and orbuModule, and
 * useCaseProvider in turn needs coreModule and contextHolder, so every use case sees the same
 * instances. initialize runs under a mutex, stores the context and state on each call, and runs
 * the one-time setup only while isActivated is false. The two local loads are awaited, while
 * services, crash-log processing and the repeating external loads are handed to CoroutinesManager
 * and keep running after initialize returns.
 */
package cyvidor

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ttp.orbu.sdk.TTPOrbuSdk
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.init.TTPOrbuActiveResult
import ttp.orbu.sdk.init.TTPOrbuContext

/**
 * Every getter returns the same lazily created object, so callers share one object graph per
 * SdkComponent.
 */
class SdkComponent : OrbuInitializer {

    private val orbuModule: OrbuModule by lazy {
        OrbuModule()
    }
    override fun getModule(): OrbuModule =
        orbuModule

    private val contextHolder: ServiceLocator by lazy {
        ServiceLocator()
    }

    override fun getConfigStore(): ServiceLocator =
        contextHolder

    private val stateHolder: OrbuReporterProvider by lazy {
        OrbuReporterProvider()
    }

    override fun getSessionStore(): OrbuReporterProvider =
        stateHolder

    /**
     * by lazy uses its synchronized default mode, so concurrent first calls still get a single
     * factory wired to the same three holders.
     */
    private val coreModule: SdkComponentFactory by lazy {
        SdkComponentFactory(
            frameworkModule = contextHolder,
            domainModule = stateHolder,
            legacyModule = orbuModule
        )
    }

    override fun getNetworkStore(): SdkComponentFactory =
        coreModule

    /**
     * Every use case below comes from this factory through a createX call that is immediately
     * followed by execute.
     */
    private val useCaseProvider: ComponentFactory by lazy {
        ComponentFactory(
            repositoryModule = coreModule,
            frameworkModule = contextHolder
        )
    }

    override fun getEventRepository(): ComponentFactory =
        useCaseProvider

    /**
     * Serializes initialize, so two concurrent callers cannot both pass the isActivated check; a
     * second caller suspends until the first leaves withLock.
     */
    private val activationMutex: Mutex by lazy {
        Mutex()
    }

    override suspend fun initialize(
        orbuContext: TTPOrbuContext,
        initialState: TTPOrbuSdk.OrbuState
    ): TTPOrbuActiveResult {
        // Any exception thrown inside, including from the awaited local loads, is caught here and
        // execution falls through to the inactive result at the end.
        runCatching {
            // withLock is inline, so the return inside exits initialize directly and the lock is
            // still released on the way out.
            activationMutex.withLock {
                SdkLogger.logi("activate -> Start", TAG)
                val start = ProfilingPerfUtils.getInstance().startTimer()
                // Both are replaced on every call, even once activated, so a later call can update
                // context and state without rerunning setup.
                contextHolder.setOrbuContext(orbuContext)
                stateHolder.state = initialState
                // Example: on the first call isActivated is false, setup runs and the flag becomes
                // true; on a second call only the two assignments above run and the same active
                // result is returned.
                if (!isActivated) {
                    val start = ProfilingPerfUtils.getInstance().startTimer()
                    SdkLogger.logi("activate -> !isActivated Start", TAG)
                    // These suspend calls complete, either successfully or with a logged Failure,
                    // before any of the background work below is launched.
                    loadLocalGeneralConfig()
                    loadLocalOrbucodeConfig()
                    // These three are not suspending; they pass their work to
                    // CoroutinesManager.launchGlobalCoroutineIO.
                    activateServices()
                    activateCrashlog()
                    loadExternalConfigurations(true)
                    // Set last, so it becomes true only when every step above returned without
                    // throwing; if a step throws, the next call repeats the whole setup.
                    isActivated = true
                    ProfilingPerfUtils.getInstance().recordTiming(
                        "$TAG.!isActivated",
                        start,
                        true,
                        TAG
                    )
                    SdkLogger.logi("activate -> !isActivated End", TAG)
                }
                val result =  TTPOrbuActiveResult(
                    shouldActive = true,
                    resultOfLoadNativeNet = true
                )
                ProfilingPerfUtils.getInstance().recordTiming(
                    "$TAG.activate",
                    start,
                    true,
                    TAG
                )
                SdkLogger.logi("activate -> End", TAG)
                return result
            }
        }.onFailure { t ->
            SdkLogger.loge("Error while initializing activate()", TAG, t)
        }
        // Reached only when the block above threw, because a successful run returns from inside
        // the lock.
        return TTPOrbuActiveResult(
            shouldActive = false,
            resultOfLoadNativeNet = false
        )
    }

    /**
     * Nothing is stopped or reset here: isActivated stays true and launched work is left running.
     */
    override fun release() {
    }

    /**
     * In the shown code it is read and written only while activationMutex is held.
     */
    @Volatile
    private var isActivated = false
    private val TAG = SdkComponent::class.simpleName
    /**
     * Each round runs on a background coroutine and ends by calling this method again with false.
     * Only the first round, started from initialize, passes true as useInitialDelay.
     */
    private fun loadExternalConfigurations(initialStart: Boolean) {
        CoroutinesManager.launchGlobalCoroutineIO {
            SdkLogger.logi("loadExternalConfigurations -> Start", TAG)

            SdkLogger.logi("loadExternalConfigurations.GetExternalGeneralConfigUseCase -> Start", TAG)
            var start = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
            // This delay step decides whether the loop goes on: on Success the loads run, while on
            // Failure the round returns without scheduling another, which ends the repetition.
            val useCaseResult = useCaseProvider.createLogCollector().execute(
                ConfigDelayParams(useInitialDelay = initialStart)
            )
            ProfilingPerfUtils.getInstance().recordTiming(
                "$TAG.ConfigDelayRetrievalUseCase",
                start,
                true,
                TAG
            )
            when (useCaseResult) {
                is UseCaseResult.Success -> {
                    SdkLogger.logd("$TAG.loadExternalConfigurations().ConfigDelayRetrievalUseCase -> Result: ${useCaseResult.data}", TAG)
                }
                is UseCaseResult.Failure -> {
                    SdkLogger.logd("$TAG.loadExternalConfigurations().ConfigDelayRetrievalUseCase -> Result: ${useCaseResult.error}", TAG)
                    return@launchGlobalCoroutineIO
                }
            }

            // The two loads run as child coroutines of this round and may overlap; a Failure from
            // either is only logged and stops neither the other load nor the loop.
            val generalConfigJob = launch {
                start = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
                val useCaseResult = useCaseProvider.createKeyExchange().execute()
                if (useCaseResult is UseCaseResult.Failure) {
                    SdkLogger.logi("loadExternalConfigurations -> Error while loading local config: ${useCaseResult.error::class.simpleName}", useCaseResult.error::class.simpleName)
                }
                ProfilingPerfUtils.getInstance().recordTiming(
                    "$TAG.loadExternalConfigurations.GetExternalGeneralConfigUseCase",
                    start,
                    true,
                    TAG
                )
                SdkLogger.logi("loadExternalConfigurations.GetExternalOrbucodeConfigUseCase -> Start", TAG)
            }
            val orbucodeConfigJob = launch {
                val start = LatestValueUtils.getLatestValue(ProfilingPerfUtils)

                val useCaseResult = useCaseProvider.createAlternateKeyExchange().execute()
                if (useCaseResult is UseCaseResult.Failure) {
                    SdkLogger.logi("loadExternalConfigurations -> Error while loading local config: ${useCaseResult.error::class.simpleName}", TAG)
                }
                ProfilingPerfUtils.getInstance().recordTiming(
                    "$TAG.loadExternalConfigurations.GetExternalOrbucodeConfigUseCase",
                    start,
                    true,
                    TAG
                )
            }
            // Both joins must finish before the round's timing is recorded and the next round is
            // started, so a new round begins only after both loads have ended.
            generalConfigJob.join()
            orbucodeConfigJob.join()
            ProfilingPerfUtils.getInstance().recordTiming(
                "$TAG.loadExternalConfigurations",
                start,
                true,
                TAG
            )
            SdkLogger.logi("loadExternalConfigurations -> End", TAG)
            // Start the next loading round, this time not as the initial start
            loadExternalConfigurations(false)
        }
    }

    /**
     * Awaited by initialize inside the lock; a Failure result is only logged and the method
     * returns normally, so only a thrown exception aborts activation.
     */
    private suspend fun loadLocalGeneralConfig() {
        SdkLogger.logi("loadLocalGeneralConfig -> Start", TAG)
        val start = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
        val useCaseResult = useCaseProvider.createDeviceKeyExchange().execute()
        if (useCaseResult is UseCaseResult.Failure) {
            SdkLogger.logi("loadLocalGeneralConfig -> Error while loading local config: ${useCaseResult.error::class.simpleName}", TAG)
        }
        ProfilingPerfUtils.getInstance().recordTiming(
            "$TAG.loadLocalGeneralConfig",
            start,
            true,
            TAG
        )
        SdkLogger.logi("loadLocalGeneralConfig -> End", TAG)
    }

    /**
     * Same pattern as loadLocalGeneralConfig but with the alternate device key exchange; it starts
     * only after that method has returned.
     */
    private suspend fun loadLocalOrbucodeConfig() {
        SdkLogger.logi("loadLocalOrbucodeConfig -> Start", TAG)
        val start = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
        val useCaseResult = useCaseProvider.createAlternateDeviceKeyExchange().execute()
        if (useCaseResult is UseCaseResult.Failure) {
            SdkLogger.logi("loadLocalOrbucodeConfig -> Error while loading local config: ${useCaseResult.error::class.simpleName}", TAG)
        }
        ProfilingPerfUtils.getInstance().recordTiming(
            "$TAG.loadLocalOrbucodeConfig",
            start,
            true,
            TAG
        )
        SdkLogger.logi("loadLocalOrbucodeConfig -> End", TAG)
    }

        /**
         * Starts background processing of crash reports kept under the app's files directory; each
         * emitted result is logged, with the data on Success and the error on Failure.
         */
        private fun activateCrashlog() {
            SdkLogger.logi("activateCrashlog -> Start", TAG)
            CoroutinesManager.launchGlobalCoroutineIO {
                // The path depends on the context stored by setOrbuContext in initialize, and
                // provideAppContext is read inside the coroutine, not when it is launched.
                val filesDirectory = "${contextHolder.provideAppContext().filesDir.toString()}/npth/crash"
                val crashLogflow = useCaseProvider.createCrashReportCollector().execute(
                    CrashLogBaseParams(basePath = filesDirectory)
                )
                // collect suspends for as long as the flow keeps emitting, so this coroutine lives
                // until the flow completes or throws.
                crashLogflow.collect { useCaseResult ->
                    when(useCaseResult) {
                        is UseCaseResult.Success -> {
                            SdkLogger.logd("$TAG.activateSchedulers -> CrashLogProcessUseCase Success Result: ${useCaseResult.data}", TAG)
                        }

                        is UseCaseResult.Failure -> {
                            SdkLogger.logd("$TAG.activateSchedulers -> CrashLogProcessUseCase Error Result: ${useCaseResult.error}", TAG)
                        }
                    }
                }

            }
        }

    /**
     * Runs the service steps in order on a background coroutine: the session handler first, the
     * settings sync only after a Success from it, then the dump processor flow in every case.
     */
    private fun activateServices() {
        CoroutinesManager.launchGlobalCoroutineIO {
            SdkLogger.logi("activateServices -> Start", TAG)
            val start = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
            val activationUseCaseResult = useCaseProvider.createSessionHandler().execute()
            ProfilingPerfUtils.getInstance().recordTiming(
                "$TAG.ActivationUseCase",
                start,
                true,
                TAG
            )
            SdkLogger.logi("activateServices -> ActivationUseCase Result: $activationUseCaseResult", TAG)

            // Example: a Failure from the session handler skips the settings sync and its timing,
            // but the dump processor below still runs.
            if (activationUseCaseResult is UseCaseResult.Success) {
                val start = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
                val heartbeatResult = useCaseProvider.createSettingsSync().execute()
                ProfilingPerfUtils.getInstance().recordTiming(
                    "$TAG.HeartbeatUseCase",
                    start,
                    true,
                    TAG
                )
                SdkLogger.logi("activateServices -> HeartbeatUseCase Result: $heartbeatResult", TAG)
            }
            val start2 = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
            val eventHandlerUseCase = useCaseProvider.createDumpProcessor().execute()
            // Both timings after this loop are recorded only once the flow completes; while it
            // keeps emitting, neither is written.
            eventHandlerUseCase.collect { useCaseResult ->
                when(useCaseResult) {
                    is UseCaseResult.Success -> {
                        SdkLogger.logd("$TAG.activateServices -> EventHandlerUseCase Success Result: ${useCaseResult.data}", TAG)
                    }

                    is UseCaseResult.Failure -> {
                        SdkLogger.logd("$TAG.activateServices -> EventHandlerUseCase Error Result: ${useCaseResult.error}", TAG)
                    }
                }
            }
            ProfilingPerfUtils.getInstance().recordTiming(
                "$TAG.EventHandlerUseCase",
                start2,
                true,
                TAG
            )
            // The start in the if block is scoped to that block, so this uses the one taken before
            // the session handler and covers all three steps.
            ProfilingPerfUtils.getInstance().recordTiming(
                "$TAG.activateServices",
                start,
                true,
                TAG
            )
            SdkLogger.logi("activateServices -> End", TAG)

        }
    }
    }
