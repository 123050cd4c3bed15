/*
 * Holds the SDK's process-wide state and connects its parts. activate builds the network, config,
 * session and event components once. It then starts background work that sets up the database and
 * event handler, runs the activation and heartbeat use cases and starts the schedulers, while a
 * self-relaunching coroutine keeps pulling cloud configs. Stored or fetched configs pass through
 * onConfigLoaded. For a general config it updates the event handler, session and server settings;
 * for an orbu code config it rebuilds the validator and pushes it to the native layer through
 * TTPOrbuNetworkCaller. The companion lock makes config application, the cloud loop's relaunch and
 * its cancellation take turns, and essentialInitialized decides whether activate initialises
 * components and whether cleanUp may run.
 */
package cyvidor

import android.annotation.SuppressLint
import android.content.Context
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import ttp.orbu.sdk.TTPOrbuSdk
import ttp.orbu.sdk.TTPOrbuUtil
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.OrbuCodeConfig
import ttp.orbu.sdk.configuration.model.ServerAPIType
import ttp.orbu.sdk.configuration.model.ServerConfig
import ttp.orbu.sdk.configuration.model.orbuCode
import ttp.orbu.sdk.init.TTPOrbuActiveResult
import ttp.orbu.sdk.init.TTPOrbuContext
import ttp.orbu.sdk.init.TTPOrbusActiveCallback
import ttp.orbu.sdk.netnative.TTPOrbuNetworkCaller

/**
 * Application-level dependency registry and state container for the SDK.
 *
 * Manages the activation state, core's lifecycle, network infrastructure,
 * database management, repositories, event handling, configuration loading,
 * and sampling request processing for the validation module.
 *
 * ## Usage
 * Accessed as a singleton via [instance] and cleaned up on [shutdown].
 */
@SuppressLint("StaticFieldLeak")
class AppGraph {
    private val tag = AppGraph::class.simpleName
    /**
     * Starts InActive. activate sets it from the caller's state and handleActivationError sets it
     * back to InActive. Any value other than InActive enables the validator, both here and in
     * loadOrbuCodeRuntime.
     */
    var activationState: OrbuStatus = OrbuStatus.InActive
    /**
     * Set true only as the last step of initEssentialComponents, so a throw part-way leaves it
     * false and the next activate initialises again. setCloudLoaded(false) clears it, which
     * happens in reset and cancelConfigJob; cleanUp refuses to run while it is true.
     */
    private var essentialInitialized: Boolean = false
    /**
     * Set true by updateStateFlag for any state other than PRE_ACTIVE. It is cleared by reset,
     * cancelConfigJob and at the start of every cloud config round, and read through stateSummary.
     */
    private var stateChanged = false
    /**
     * Chooses between initializing and updating the native validator in loadOrbuCodeRuntime. Each
     * cloud round resets it to false, so the next orbu code config applied in that round
     * initializes the native validator again instead of updating it.
     */
    private var nativeValidatorInitialized = false
    /**
     * Assigned in initEssentialComponents. It must exist before loadLocalConfig applies a general
     * config and before initTimeConsumingComponents passes it to the event handler.
     */
    lateinit var sessionIdManager: SessionIdManager

    @Volatile
    var validator: OrbuRequestValidator? = null
    /**
     * Holds the PKI coroutine started by fetchNetworkResources.
     */
    private var pkiFetchJob: Job? = null

    /**
     * The current round of the cloud config loop. It is replaced on every relaunch while lock is
     * held, and set to null only by cancelConfigJob, which lets fetchNetworkResources start a new
     * loop.
     */
    private var cloudConfigJob: Job? = null


    /**
     * The next block of lateinit fields is set by activate and initEssentialComponents. Reading
     * any of them earlier throws, and isComponentReady reports on some of them.
     */
    lateinit var ttpOrbuContext: TTPOrbuContext
    lateinit var appContext: Context
    lateinit var databaseManager: TtpDatabaseManager
    lateinit var pkiRepository: CertificateStore
    lateinit var networkManager: NetworkExecutor
    lateinit var networkModule: ServiceFactory
    lateinit var serverConfigManager: ServerConfigStore
    lateinit var eventsRegistry: EventMapperRegistry
    lateinit var appId: String
    lateinit var configurationInterceptor: ConfigurationInterceptor

    /**
     * Created eagerly because initEssentialComponents hands it to the PKI repository before
     * initTimeConsumingComponents calls initialize on it.
     */
    var eventHandler: EventHandler = EventHandler()

    /**
     * Used with PreActive during first activation, with the caller's state afterwards, and with
     * InActive on shutdown. Before touching native state it calls TTPOrbuNetworkCaller.init every
     * time.
     */
    @Throws(JSONException::class)
    fun applyActivationState(appContext: Context, orbuState: OrbuStatus) {
        // Both PreActive and the active state enable the validator; only InActive disables it.
        val enable = orbuState != OrbuStatus.InActive
        validator?.isEnabled = enable

        TTPOrbuNetworkCaller.apply {
            init(appContext)
            setNativeValidatorEnable(enable)
            setNativeActivationState(orbuState.value)
            // Every extraInfo value is turned into a string through a template. For example, a
            // perfScore of 3 is sent as "3", and a null value is sent as "null".
            setExtraInfo(ttpOrbuContext.extraInfo.toMap().mapValues { "${it.value}" })
        }

        SdkLogger.logd("orbuCodeRuntime is activated: state - $orbuState", tag)
    }

    /**
     * Wipes runtime state and everything persisted: the validator, the two flags, the cloud loop,
     * config preferences, both config stores and the database file. Called by cleanUp after all
     * coroutines are cancelled.
     */
    fun reset(appContext: Context) {
        validator = null
        // This clears essentialInitialized, so the next activate rebuilds every component.
        setCloudLoaded(false)
        stateChanged = false
        cancelConfigJob()

        /**
         * -----------------------------------------
         * clean up prefs, config stores and database
         * -----------------------------------------
         */
        InitializerProvider.getInstance().configStore.getConfigPreferences().edit().clear().apply()
        InitializerProvider.getInstance().sessionStore.createReporter().clear()
        InitializerProvider.getInstance().sessionStore.createFallbackReporter().clear()
        // Deleting the database comes last, after the stores that describe its content have been
        // cleared.
        TtpDatabaseManager.deleteDatabase(appContext)
    }

    /**
     * A failed activation leaves the SDK inactive; the caller then releases readiness as Broken.
     */
    private fun handleActivationError() {
        SdkLogger.loge("Activating OrbuSDK failed", tag)
        // Only the state is reset here. Readiness release and the callback are left to the catch
        // block in activate.
        activationState = OrbuStatus.InActive
    }

    /**
     * Stops the cloud config loop and clears essentialInitialized and stateChanged.
     */
    fun cancelConfigJob() {
        setCloudLoaded(false)
        stateChanged = false
        // Cancelling under lock means a running round cannot relaunch itself in between. Either
        // its isActive check sees the cancellation, or the relaunched job is stored before this
        // block runs and is the one cancelled.
        synchronized(lock) {
            cloudConfigJob?.cancel()
            cloudConfigJob = null
        }
    }

    /**
     * Builds a new validator from the orbu code config and mirrors it to the native layer. It
     * returns false when building throws or when the native layer reports a nonzero code. If
     * TTPOrbuNetworkCaller.init returns false, no native step runs and the result is still true.
     */
    fun loadOrbuCodeRuntime(orbuCodeConfig: OrbuCodeConfig, appContext: Context, validate: Boolean = true): Boolean {
        try {
            // The general config is read from the store rather than passed in, so it must have
            // been applied before orbu code configs. loadLocalConfig keeps that order.
            val generalConfig = InitializerProvider.getInstance().sessionStore.createReporter().get() as GeneralConfig

            val extraInfoConfig = mapOf("extraInfo" to ttpOrbuContext.extraInfo.toMap().mapValues { "${it.value}" })

            // The ring buffer gets one slot per samplingBufferSize. The enabled flag is copied
            // from activationState at creation time, so a later state change has to go through
            // applyActivationState.
            validator = OrbuCodeRuntime(orbuCodeConfig, sessionIdManager, generalConfig, extraInfoConfig, RingBuffer(orbuCodeConfig.samplingBufferSize)).apply {
                this.isEnabled = activationState != OrbuStatus.InActive   // follow activation state
            }

            val orbuConfigStore = InitializerProvider.getInstance().sessionStore.createFallbackReporter()
            // Because this runs after validator is assigned, a throw here returns false with the
            // new validator already in place.
            orbuConfigStore.refresh()
        } catch (e: Throwable) {
            SdkLogger.loge("Failed to load orbuCodeRuntime", tag, e)
            return false
        }

        val isInit = TTPOrbuNetworkCaller.init(appContext)
        if (isInit) {
            // If the native validator is not initialized, initialize it.
            // Otherwise, update the existing native validator with the new config.
            if(!nativeValidatorInitialized) {
                // isValidatorEnabled reads the runtime just built, so the native side starts with
                // the same enabled flag.
                val initNative = TTPOrbuNetworkCaller.initializeNativeValidator(
                    orbuCodeConfig.orbuCode,
                    orbuCodeConfig.samplingBufferSize,
                    isValidatorEnabled(),
                    orbuCodeConfig.strategy)
                // Any nonzero code is a failure. The flag stays false, so the next call tries to
                // initialize again instead of updating.
                if(initNative != 0) { // send orbucode and status using JNI
                    return false
                } else {
                    nativeValidatorInitialized = true
                }
            } else {
                // The update sends no buffer size, so a changed samplingBufferSize only reaches
                // the native side when it is initialized again.
                val updateNative = TTPOrbuNetworkCaller.updateNativeValidator(
                    orbuCodeConfig.orbuCode,
                    isValidatorEnabled(),
                    orbuCodeConfig.strategy)
                if(updateNative != 0) { // update orbucode and status using JNI
                    return false
                }
            }
        }

        //validator successfully loaded
        return true
    }

    /**
     * False both when no validator is loaded and when it is disabled.
     */
    fun isValidatorEnabled(): Boolean {
        return (validator?.isEnabled == true)
    }

    /**
     * Instantiates, configures and opens 3rd party library such as network, database.
     * NOTE: This action requires [appContext].
     */
    private fun initTimeConsumingComponents() {
        SdkLogger.logd("Init essential but time consuming components", tag)

        // Must run after initEssentialComponents, because this method reads networkModule,
        // serverConfigManager, networkManager, appId and sessionIdManager.
        databaseManager = TtpDatabaseManager(appContext)

        val database = RoomDatabaseProvider.getDatabase(databaseManager.context)

        // Logging and sampling each get their own client whose interceptor picks that API's server
        // config, so a config change for one type does not affect the other.
        val loggingOkHttpClient = networkModule.createClient(ServerConfigInterceptor(ServerAPIType.LOGGING, serverConfigManager))
        val loggingTTPService = networkModule.createLoggingService(loggingOkHttpClient)

        val samplingOkHttpClient = networkModule.createClient(ServerConfigInterceptor(ServerAPIType.SAMPLING, serverConfigManager))
        val samplingTTPService = networkModule.createSamplingApi(samplingOkHttpClient)

        val loggingRepo = RetrofitLogSender(networkManager, loggingTTPService, serverConfigManager, appId)
        val samplingRepo = RetrofitSamplingRepository(networkManager, samplingTTPService, appContext, serverConfigManager, appId)
        val localRepo = EventRepository(database.eventDao(), eventsRegistry)
        val sentRepo = SentEventRepository(database.sentEventDao())

        val sessionIdManager = sessionIdManager
        val serviceLocator = InitializerProvider.getInstance()
        val generalSettingsUseCase = serviceLocator.networkStore.createInstallInfo()
        // The event handler gets its local and sent stores, the two senders, the session manager,
        // install info and a hash cash generator seeded from the config store's secure random.
        eventHandler.initialize(
            localRepo,
            sentRepo,
            loggingRepo,
            sessionIdManager,
            samplingRepo,
            generalSettingsUseCase,
            HashCashGenerator(InitializerProvider.getInstance().configStore.createSecureRandom()))

        // Start crash log monitoring
        startCrashLogsMonitoring()
    }

    /**
     * 启动崩溃日志监控流程
     */
    fun startCrashLogsMonitoring() {
        // Runs on an IO coroutine and collects for as long as the crash report flow keeps
        // emitting.
        CoroutinesManager.launchGlobalCoroutineIO {
            val crashLogBaseDir = "${appContext.filesDir}"
            val serviceLocator = InitializerProvider.getInstance()
            val general = serviceLocator.sessionStore
            // Crash files are read from the "npth/crash" folder under the app's files directory.
            val filePath = "$crashLogBaseDir/npth/crash"

            // Every success or failure the flow emits is only logged; a failure does not stop the
            // collection.
            serviceLocator.eventRepository.createCrashReportCollector().execute(CrashLogBaseParams(
                basePath = filePath,
            )).collect { result ->
                when (result) {
                    is UseCaseResult.Success -> {
                        SdkLogger.logd("${tag}.activateSchedulers -> CrashLogProcessUseCase Success Result: ${result.data}", tag)
                    }

                    is UseCaseResult.Failure -> {
                        SdkLogger.logd("${tag}.activateSchedulers -> CrashLogProcessUseCase Error Result: ${result.error}", tag)
                    }
                }
            }
        }
    }

    /**
     * Refreshes the experiment group on a repeat activate. A missing key is passed on as the
     * result of getStringOrNull.
     */
    @Throws(JSONException::class)
    fun updateSandboxExperimentGroup() {
        configurationInterceptor.configurationParams.experimentGroup = ttpOrbuContext.extraInfo.getStringOrNull("sandbox_rules_experiment_group")
    }

    /**
     * Executes activation and heartbeat services using UseCase architecture.
     * Waits for activation to complete before starting heartbeat.
     */
    private suspend fun activateServices() {
        SdkLogger.logi("activateServices -> Start", tag)

        // Execute activation UseCase
        // Waits for the activation process to finish before continuing
        val interval = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
        // This suspends until the activation use case returns. Its time is recorded under
        // ActivationUseCase.
        val activationResult = InitializerProvider.getInstance().eventRepository.createSessionHandler().execute()
        ProfilingPerfUtils.getInstance().recordTiming("$tag.ActivationUseCase", interval, true, tag)
        when (activationResult) {
            is UseCaseResult.Success -> {
                SdkLogger.logd("activateServices -> ActivationUseCase Result: ${activationResult.data::class.simpleName}", tag)
            }
            is UseCaseResult.Failure -> {
                SdkLogger.logd("activateServices -> ActivationUseCase Result: ${activationResult.error::class.simpleName}", tag)
            }
        }

        // Any result other than Success ends the method here, so the heartbeat never runs after a
        // failed activation.
        if (activationResult !is UseCaseResult.Success) {
            SdkLogger.logd("activateServices -> All services activated using NewArch activation and heartbeat", tag)
            return
        }

        // Important: Start heartbeat only after activation succeeded

        // Execute heartbeat UseCase
        val heartbeatInterval = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
        // The heartbeat result is only logged and timed, whether it succeeds or fails.
        val heartbeatResult = InitializerProvider.getInstance().eventRepository.createSettingsSync().execute()
        ProfilingPerfUtils.getInstance().recordTiming("$tag.HeartbeatUseCase", heartbeatInterval, true, tag)
        when (heartbeatResult) {
            is UseCaseResult.Success -> {
                SdkLogger.logd("activateServices -> HeartbeatUseCase Result: ${heartbeatResult.data::class.simpleName}", tag)
            }
            is UseCaseResult.Failure -> {
                SdkLogger.logd("activateServices -> HeartbeatUseCase Result: ${heartbeatResult.error::class.simpleName}", tag)
            }
        }

        SdkLogger.logd("activateServices -> All services activated using NewArch activation and heartbeat", tag)
    }

    /**
     * Sanitizes resources do not need runtime again.
     */
    fun cleanUp(appContext: Context): TTPOrbuUtil.TTPCleanupResult {
        // Once essential components are initialized, deactivate must be called before cleanup.
        if (essentialInitialized) {
            // Refused while essentialInitialized is true. shutdown does not clear the flag, so
            // cleanUp only proceeds once something has called setCloudLoaded(false), for example
            // cancelConfigJob, or before the first activation.
            return TTPOrbuUtil.TTPCleanupResult.INVALID_SEQUENCE
        }

        // Cancelling all jobs first keeps background config and event work from writing while
        // reset deletes stores and the database.
        return try {
            CoroutinesManager.cancelAllJobs()
            reset(appContext)
            TTPOrbuUtil.TTPCleanupResult.SUCCESS
        } catch (ex: Throwable) {
            SdkLogger.logd("clean up error: ", tag, ex)
            // A throw makes the try expression null, and the elvis below turns that into
            // GENERAL_ERROR.
            null
        } ?: TTPOrbuUtil.TTPCleanupResult.GENERAL_ERROR
    }

    /**
     * This only sets the flag. PRE_ACTIVE leaves it as it is, and nothing here sets it back to
     * false.
     */
    fun updateStateFlag(state: TTPOrbuSdk.OrbuState) {
        when (state) {
            TTPOrbuSdk.OrbuState.PRE_ACTIVE -> {}
            else -> stateChanged = true
        }
    }

    /**
     * Hands appContext to the config store before reapplying the stored config. Reading appContext
     * throws if activate has not run yet.
     */
    fun ensureAppContext(configType: ConfigType) {
        val serviceLocator = InitializerProvider.getInstance().configStore
        serviceLocator.setAppContext(appContext)

        when (configType) {
            // Only General and OrbuCode have a branch; other config types do nothing here.
            ConfigType.General, ConfigType.OrbuCode -> onConfigLoaded(configType, true)
        }
    }

    /**
     * Applies the stored config of the given type. This is a blocking method guarded by [lock].
     *
     * @param configType used to identify config source
     */
    fun onConfigLoaded(configType: ConfigType, validate: Boolean = true) {
        // Holding lock keeps the two cloud config coroutines of one round from applying configs at
        // the same time. It also keeps config application apart from cancelConfigJob and from the
        // loop's relaunch.
        synchronized(lock) {
            SdkLogger.logd("onConfigLoaded gets called", tag)
            when (configType) {
                ConfigType.General -> applyGeneralConfig(InitializerProvider.getInstance().sessionStore.createReporter().get() as GeneralConfig)
                ConfigType.OrbuCode -> {
                    val orbuConfig = InitializerProvider.getInstance().sessionStore.createFallbackReporter().get() as OrbuCodeConfig
                    // On failure, the fallback store is cleared and its get() is tried once more.
                    // If that also fails, validator becomes null, so later validations and
                    // predefined flows skip the Kotlin side.
                    if(!loadOrbuCodeRuntime(orbuConfig, appContext, validate)) {
                        val orbuConfigStore = InitializerProvider.getInstance().sessionStore.createFallbackReporter()
                        orbuConfigStore.clear()
                        // fall back to the config left after clearing
                        if(!loadOrbuCodeRuntime(orbuConfigStore.get() as OrbuCodeConfig, appContext, validate)) {
                            validator = null
                        }
                    }

                    // go through predefined flow
                    val preDefinePropOrbuCodeDataLoad = LifecycleEvent.OrbuCodeDataLoad
                    // Even when no validator is left, the native OrbuCodeDataLoad flow below still
                    // runs with the event's code.
                    validator?.let { it.validateRequest(preDefinePropOrbuCodeDataLoad.toFlow(), null, null) }
                    TTPOrbuNetworkCaller.processPredefinedFlow(preDefinePropOrbuCodeDataLoad.code)
                    SdkLogger.logd("Predefined dataflow OrbuCodeDataLoad is finished", tag)
                }
            }
        }
    }

    /**
     * Apply general config settings to event handler and session manager.
     * This method centralizes the common logic for applying general configuration.
     *
     * @param config The general configuration to apply
     */
    fun applyGeneralConfig(config: GeneralConfig) {
        // The challenge type comes from the config's requestValidation section. Events, log id
        // override and send interval are applied together.
        eventHandler.updateConfigProperties(config.events, config.logIdOverride, config.sendInterval, config.requestValidation.challengeType)
        sessionIdManager.setHeaderFrequency(config.sessionIdHeaderFrequency)
        // if serverConfigs are not set, use the default one
        val serverConfigs = ServerAPIType.values().map { type ->
            config.serverConfigs.find { it.name == type } ?: ServerConfig(type)
        }.let { list -> list.toMutableList() }
        // The list has one entry per ServerAPIType value, taking the config's first entry with
        // that name or a default. For example, if a config lists only LOGGING, the list holds the
        // configured LOGGING and default SAMPLING, PKI, CONFIGURATION and any other types.
        serverConfigManager.setServerConfigs(serverConfigs)
        // The version is passed to the interceptor as a string, so requests carry the applied
        // config's version.
        configurationInterceptor.setCurrentVersion("${config.version}")

        SdkLogger.logd("GeneralConfig is loaded", tag)
    }

    /**
     * All code async operations started inside this method are based on [appContext]
     */
    @Synchronized
    @Throws(JSONException::class)
    fun activate(
        context: TTPOrbuContext,
        state: TTPOrbuSdk.OrbuState,
        callback: TTPOrbusActiveCallback,
    ) {
        // @Synchronized makes a second activate wait for this one. Any throw falls through to the
        // catch, which leaves the SDK inactive and reports false to the caller.
        try {
            // The shared instance is set to whichever graph was activated last.
            instance = this
            ttpOrbuContext = context
            appContext = ttpOrbuContext.applicationContext
            ProfilingPerfUtils.getInstance().prepare(appContext)

            val interval = ProfilingPerfUtils.getInstance().startTimer()

            val serviceLocator = InitializerProvider.getInstance()
            // Apply orbuCodeContext to the serviceLocator for SDK
            serviceLocator.configStore.setOrbuContext(ttpOrbuContext)
            SdkLogger.setFileLogger()
            SdkLogger.logd("Activate sandbox with ttpOrbuContext $context", tag)

            // The state is stored before the components are built, because config loading during
            // initialization reads activationState to enable the new validator.
            activationState = OrbuStatus.fromOrbuState(state)
            InitializerProvider.getInstance().sessionStore.state = state
            // Taken on first activation, after a reset, or when isOlderVersionChanged asks for a
            // rebuild. Otherwise only the experiment group and the services are refreshed.
            if (essentialReady()) {
                val interval = ProfilingPerfUtils.getInstance().startTimer()
                // This blocks the calling thread while the local configs are loaded and applied.
                initEssentialComponents(ttpOrbuContext.applicationContext)
                ProfilingPerfUtils.getInstance().recordTiming("$tag.initEssentialComponents", interval, true, tag)

                // Apply the PreActive state until the activation state is applied below
                applyActivationState(appContext, OrbuStatus.PreActive)

                // Schedulers start only after the services are activated
                CoroutinesManager.launchGlobalCoroutineIO {
                    // The order is required: the event handler must be initialized before the
                    // services report through it, and the schedulers start only after activation
                    // and heartbeat have finished.
                    initTimeConsumingComponents()
                    activateServices()
                    activateSchedulers()
                }

                // Runs right after launching, without waiting for the background work. It may
                // start the PKI fetch and starts the cloud config loop if none is running.
                fetchNetworkResources()
            } else {
                // On a repeat activate the components are reused, so only the activation and
                // heartbeat use cases run again.
                updateSandboxExperimentGroup()
                // Components are already initialized, only activate the services
                CoroutinesManager.launchGlobalCoroutineIO {
                    activateServices()
                }
            }

            // With ENABLE or DISABLE this marks the state as changed, before the session id is
            // cleared.
            updateStateFlag(state)
            sessionIdManager.clearSessionId()
            // New runtime created by config needs to apply the activation state.
            applyActivationState(appContext, activationState)
            // Runs the lifecycle event for the state only when a validator is loaded.
            processPredefinedFlow(state)

            // Releasing readiness also unlocks the native predefined flow, which is why it comes
            // after the predefined flow above.
            val readinessState = ReadinessLock.ReadinessState.Ready
            // unlock the native predefined data flow
            val unlocked = releaseReadiness(readinessState)
            ProfilingPerfUtils.getInstance().recordTiming("$tag.activate", interval, true, tag)
            SdkLogger.logd("Activating OrbuSDK result: $unlocked", tag)
            // The same unlocked value fills both fields of the result. False means native init
            // failed or unlocking threw, even though no exception reached the catch.
            callback.response(TTPOrbuActiveResult(unlocked, unlocked))
        } catch (ex: Throwable) {
            // Broken is released so waiters stop waiting. The return value is ignored and the
            // callback always gets false.
            handleActivationError()
            val readinessState = ReadinessLock.ReadinessState.Broken
            releaseReadiness(readinessState)
            callback.response(TTPOrbuActiveResult(false, false))
        }
    }

    /**
     * One round of the sequential cloud loop. It waits for the configured delay, fetches the
     * general and then the orbu code config, applies each one only if it changed, and then
     * relaunches itself.
     */
    private fun loadCloudConfigV14(enable: Boolean) {
        // The job is stored so cancelConfigJob can stop it. Its own relaunch replaces this value
        // while lock is held.
        cloudConfigJob = CoroutinesManager.launchGlobalCoroutineIO {
            SdkLogger.logd("$tag.loadCloudConfigV14() -> Start", tag)

            val interval = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
            // useInitialDelay is true only on the first round from fetchNetworkResources; every
            // relaunch passes false.
            val delayResult = InitializerProvider.getInstance().eventRepository.createLogCollector().execute(ConfigDelayParams(useInitialDelay = enable))
            ProfilingPerfUtils.getInstance().recordTiming("$tag.ConfigDelayRetrievalUseCase", interval, true, tag)
            when (delayResult) {
                is UseCaseResult.Success -> {
                    SdkLogger.logd("$tag.loadCloudConfigV14().ConfigDelayRetrievalUseCase -> Result: ${delayResult.data}", tag)
                }
                is UseCaseResult.Failure -> {
                    SdkLogger.logd("$tag.loadCloudConfigV14().ConfigDelayRetrievalUseCase -> Result: ${delayResult.error}", tag)
                    // A failed delay lookup ends this round without relaunching, which stops the
                    // loop until fetchNetworkResources starts one again.
                    return@launchGlobalCoroutineIO
                }
            }

            val interval2 = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
            val services = InitializerProvider.getInstance()
            val settingsStore = this@AppGraph
            settingsStore.stateChanged = false
            // Cleared before fetching, so an orbu code config applied in this round initializes
            // the native validator again.
            settingsStore.nativeValidatorInitialized = false

            val generalResult = services.eventRepository.createKeyExchange().execute()
            when (generalResult) {
                is UseCaseResult.Success -> {
                    if (generalResult.data is ConfigEvent.ConfigUpdated) {
                        // Only a ConfigUpdated result is applied. Unchanged results and failures
                        // leave the current config in place.
                        onConfigLoaded(ConfigType.General, true)
                    }
                }
                else -> {}
            }
            ProfilingPerfUtils.getInstance().recordTiming("$tag.GetExternalGeneralConfigUseCase", interval2, true, tag)
            SdkLogger.logd("$tag.loadCloudConfigV14().GetExternalGeneralConfigUseCase -> Result: $generalResult", tag)

            val interval3 = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
            val orbuResult = InitializerProvider.getInstance().eventRepository.createAlternateKeyExchange().execute()
            when (orbuResult) {
                is UseCaseResult.Success -> {
                    if (orbuResult.data is ConfigEvent.ConfigUpdated) {
                        // Runs after the general config has been applied, so the rebuilt runtime
                        // reads the newest general settings.
                        onConfigLoaded(ConfigType.OrbuCode, true)
                    }
                }
                else -> {}
            }
            ProfilingPerfUtils.getInstance().recordTiming("$tag.GetExternalOrbucodeConfigUseCase", interval3, true, tag)
            SdkLogger.logd("$tag.loadCloudConfigV14().GetExternalOrbucodeConfigUseCase -> Result: $orbuResult", tag)

            SdkLogger.logd("$tag.loadCloudConfigV14() -> End", tag)
            synchronized(lock) {
                // This relaunch only happens when the round was not cancelled. Its new job is
                // stored before lock is released.
                if (isActive) loadCloudConfigV14(false)
            }
        }
    }

    /**
     * The name aside, this sets essentialInitialized, which both activate and cleanUp check.
     */
    fun setCloudLoaded(value: Boolean) {
        this.essentialInitialized = value
    }

    /**
     * @param name property name of [AppGraph]
     * @return Whether the property of the given [name] has been initialized
     */
    @Throws(Exception::class)
    fun isComponentReady(name: String): Boolean {
        // Uses the isInitialized check on the lateinit backing fields. Only five names are
        // recognised and any other name throws.
        return when (name) {
            "databaseManager" -> ::databaseManager.isInitialized
            "networkManager" -> ::networkManager.isInitialized
            "networkModule" -> ::networkModule.isInitialized
            "serverConfigManager" -> ::serverConfigManager.isInitialized
            "eventsRegistry" -> ::eventsRegistry.isInitialized
            else -> {
                val reason = "Unknown property name [$name]"
                throw Exception(reason)
            }
        }
    }

    /**
     * The Kotlin readiness state is released before native init, so waiters see the state even if
     * native init then fails or throws.
     */
    fun releaseReadiness(readinessState: ReadinessLock.ReadinessState): Boolean {
        try {
            readinessLock.release(readinessState)
            val isInit = TTPOrbuNetworkCaller.init(appContext)
            // The native unlock only runs when TTPOrbuNetworkCaller.init succeeds; otherwise false
            // is returned with nothing unlocked.
            return if (isInit) {
                TTPOrbuNetworkCaller.unlockPredefinedDataFlowLock()
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            SdkLogger.loge("exception while unlockPredefinedDataFlowLock: ", tag, e)
            return false
        }
    }

    /**
     * Go through the predefined flow of the given SDK state when a validator is loaded.
     * The state maps to one of the predefined flows: preActivate/activate/deActivate
     *
     * Native JNI method: processPredefinedFlow
     *
     */
    fun processPredefinedFlow(orbuState: TTPOrbuSdk.OrbuState) {
        validator?.let {
            // Each of the three states maps to one lifecycle event. The Kotlin validator and the
            // native layer both get that event.
            val preDefinePropOrbuCodeState = when (orbuState) {
                TTPOrbuSdk.OrbuState.PRE_ACTIVE -> LifecycleEvent.SandboxPreActivate
                TTPOrbuSdk.OrbuState.ENABLE -> LifecycleEvent.SandboxActivate
                TTPOrbuSdk.OrbuState.DISABLE -> LifecycleEvent.SandboxDeactivate
            }
            it.validateRequest(preDefinePropOrbuCodeState.toFlow(), null, null)
            TTPOrbuNetworkCaller.processPredefinedFlow(preDefinePropOrbuCodeState.code)
        }
    }

    /**
     * Works like loadCloudConfigV14, except that the general and orbu code fetches run in parallel
     * child coroutines inside one round.
     */
    private fun loadCloudConfigV15(enable: Boolean) {
        cloudConfigJob = CoroutinesManager.launchGlobalCoroutineIO {
            SdkLogger.logd("$tag.loadCloudConfigV15() -> Start", tag)

            val interval = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
            val delayResult = InitializerProvider.getInstance().eventRepository.createLogCollector().execute(ConfigDelayParams(useInitialDelay = enable))
            ProfilingPerfUtils.getInstance().recordTiming("$tag.ConfigDelayRetrievalUseCase", interval, true, tag)
            when (delayResult) {
                is UseCaseResult.Success -> {
                    SdkLogger.logd("$tag.loadCloudConfigV15().ConfigDelayRetrievalUseCase -> Result: ${delayResult.data}", tag)
                }
                is UseCaseResult.Failure -> {
                    SdkLogger.logd("$tag.loadCloudConfigV15().ConfigDelayRetrievalUseCase -> Result: ${delayResult.error}", tag)
                    return@launchGlobalCoroutineIO
                }
            }

            val settingsStore = this@AppGraph
            settingsStore.stateChanged = false
            settingsStore.nativeValidatorInitialized = false


            // The two children may finish in either order. Because onConfigLoaded takes lock,
            // their applies never overlap, but an orbu code apply may read the general config from
            // before this round's update.
            val generalJob = launch {
                val generalInterval = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
                val result = InitializerProvider.getInstance().eventRepository.createKeyExchange().execute()
                ProfilingPerfUtils.getInstance().recordTiming("$tag.GetExternalGeneralConfigUseCase", generalInterval, true, tag)
                when (result) {
                    is UseCaseResult.Success -> {
                        if (result.data is ConfigEvent.ConfigUpdated) {
                            onConfigLoaded(ConfigType.General, true)
                        }
                    }
                    else -> {}
                }
                SdkLogger.logd("$tag.loadCloudConfigV15().GetExternalGeneralConfigUseCase -> Result: $result", tag)
            }
            val orbuJob = launch {
                val orbuInterval = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
                val result = InitializerProvider.getInstance().eventRepository.createAlternateKeyExchange().execute()
                when (result) {
                    is UseCaseResult.Success -> {
                        if (result.data is ConfigEvent.ConfigUpdated) {
                            onConfigLoaded(ConfigType.OrbuCode, true)
                        }
                    }
                    else -> {}
                }
                ProfilingPerfUtils.getInstance().recordTiming("$tag.GetExternalOrbucodeConfigUseCase", orbuInterval, true, tag)
                SdkLogger.logd("$tag.loadCloudConfigV15().GetExternalOrbucodeConfigUseCase -> Result: $result", tag)
            }

            // Wait for all config retrieval jobs to complete
            generalJob.join()
            // Joining both children before the relaunch check means a new round only starts after
            // both configs of this one are settled.
            orbuJob.join()

            SdkLogger.logd("$tag.loadCloudConfigV15() -> End", tag)

            // As in V14, holding lock while checking and relaunching keeps cancelConfigJob from
            // missing the new job.
            synchronized(lock) {
                if (isActive) loadCloudConfigV15(false)
            }
        }
    }

    /**
     * Activates background work for event handling.
     *
     * Depending on the version setting this starts either the event handler's own
     * scheduler (older version) or collects the event handler use case flow.
     */
    private fun activateSchedulers() {
        // Runs on its own IO coroutine, launched from the init coroutine after activateServices
        // returns.
        CoroutinesManager.launchGlobalCoroutineIO {

            // With the older version enabled, the event handler runs its own scheduler and the use
            // case flow is never collected.
            if (VersionSettings.getInstance.isOlderVersionEnabled) {
                eventHandler.activateScheduler()
                return@launchGlobalCoroutineIO
            }

            // The flow is collected until it completes, and each result is only logged.
            InitializerProvider.getInstance().eventRepository.createDumpProcessor().execute().collect { result ->
                when (result) {
                    is UseCaseResult.Success -> {
                        SdkLogger.logd("${tag}.activateSchedulers -> EventHandlerUseCase Success Result: ${result.data}", tag)
                    }
                    is UseCaseResult.Failure -> {
                        SdkLogger.logd("${tag}.activateSchedulers -> EventHandlerUseCase Error Result: ${result.error}", tag)
                    }
                }
            }
        }
    }

    /**
     * The guard uses essentialReady, so a second call is skipped once essentialInitialized is true
     * and isOlderVersionChanged is false. The steps run in dependency order, and each step's time
     * is recorded separately.
     */
    fun initEssentialComponents(appContext: Context) {
        if (!essentialReady()) {
            SdkLogger.logd("Already init essential components, skip", tag)
            return
        }

        SdkLogger.logd("initEssentialComponents()", tag)

        var interval = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
        networkManager = NetworkExecutor()
        ProfilingPerfUtils.getInstance().recordTiming("$tag.initEssentialComponents(appContext).networkManager", interval, true, tag)

        interval = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
        networkModule = ServiceFactory()
        ProfilingPerfUtils.getInstance().recordTiming("$tag.initEssentialComponents(appContext).networkModule", interval, true, tag)

        interval = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
        val generalConfig = DefaultConfigProvider.getConfig(ConfigType.General) as? GeneralConfig
        // Starts with the bundled default general config. A failed cast gives null to the
        // repository, and loadLocalConfig replaces these settings later through
        // applyGeneralConfig.
        serverConfigManager = ServerConfigRepository(generalConfig)
        ProfilingPerfUtils.getInstance().recordTiming("$tag.initEssentialComponents(appContext).serverConfigManager", interval, true, tag)

        interval = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
        sessionIdManager = SessionIdManager()
        ProfilingPerfUtils.getInstance().recordTiming("$tag.initEssentialComponents(appContext).sessionIdManager", interval, true, tag)

        interval = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
        // Maps each event type key to its parser. A key registered twice is passed to
        // registerHandler twice.
        eventsRegistry = EventParserRegistry().apply {
            registerHandler("activation", ActivationEvent.Companion)
            registerHandler("invalidSignature", SignedDbEvent.MAPPER)
            registerHandler("configuration", ConfigErrorEvent.ConfigEventFactory)
            registerHandler("nativeNetworkValidation", NetworkValidationEvent.parser)
            registerHandler("compromisedDb", CompromisedDbEvent.Companion)
            registerHandler("sample", SampleEvent.Factory)
            registerHandler("orbuCodeLog", CodeLogEvent.Companion)
            registerHandler("heartbeat", HeartbeatEvent.Companion)
            registerHandler("bundleValidation", BundleValidationEvent.Companion)
            registerHandler("sample", SampleEvent.Factory)
            registerHandler("pki", EventRecord.Companion)
            registerHandler("cleanup", CleanupEvent.Companion)
        }

        ProfilingPerfUtils.getInstance().recordTiming("$tag.initEssentialComponents(appContext).eventRegistry", interval, true, tag)

        interval = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
        // Takes the eventHandler created with this object and the networkManager built above. Its
        // listener is added later by fetchNetworkResources.
        pkiRepository = PKIRepositoryImpl(eventHandler, networkManager, null)
        ProfilingPerfUtils.getInstance().recordTiming("$tag.initEssentialComponents(appContext).pkiRepository", interval, true, tag)

        interval = ProfilingPerfUtils.getInstance().startTimer()
        ProfilingPerfUtils.getInstance().recordTiming("$tag.initEssentialComponents(appContext).signatureHandler", interval, true, tag)

        interval = ProfilingPerfUtils.getInstance().startTimer()
        // Note: configParser not in use
        ProfilingPerfUtils.getInstance().recordTiming("$tag.initEssentialComponents(appContext).configParser", interval, true, tag)

        interval = ProfilingPerfUtils.getInstance().startTimer()
        // Note: localPersistenceRepository not in use
        ProfilingPerfUtils.getInstance().recordTiming("$tag.initEssentialComponents(appContext).localPersistenceRepository", interval, true, tag)

        // appId is cached here and passed to both senders in initTimeConsumingComponents.
        interval = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
        // set appId, store it in memory, rather than every retrieval
        appId = appContext.getAppPackageName()
        ProfilingPerfUtils.getInstance().recordTiming("$tag.initEssentialComponents(appContext).appId", interval, true, tag)

        // The interceptor must exist before loadLocalConfig, because applyGeneralConfig sets its
        // current version. Its experiment group is later refreshed by
        // updateSandboxExperimentGroup.
        interval = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
        // Configure configRepo
        configurationInterceptor = ConfigurationInterceptor(
            ConfigurationParams(
                appVersion = appContext.getAppVersion(),
                experimentGroup = ttpOrbuContext.extraInfo.optString("sandbox_rules_experiment_group"),
                osVersion = getAndroidSdkVersion(),
                ttpVersion = sdkVersion,
            ),
            serverConfigManager
        )

        ProfilingPerfUtils.getInstance().recordTiming("$tag.initEssentialComponents(appContext).configRepo", interval, true, tag)


        // Runs last, after every component that applyGeneralConfig and loadOrbuCodeRuntime read
        // has been set.
        interval = ProfilingPerfUtils.getInstance().startTimer()
        // load local config before fetching from cloud
        loadLocalConfig()
        ProfilingPerfUtils.getInstance().recordTiming("$tag.initEssentialComponents(appContext).loadLocalConfig", interval, true, tag)

        interval = ProfilingPerfUtils.getInstance().startTimer()
        ProfilingPerfUtils.getInstance().recordTiming("$tag.initEssentialComponents(appContext).printOrbuVersion", interval, true, tag)

        interval = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
        // Set only after every step above has finished, so a throw leaves the components to be
        // built again on the next activate.
        essentialInitialized = true
        ProfilingPerfUtils.getInstance().recordTiming("$tag.initEssentialComponents(appContext).initialisedEssentialComponents", interval, true, tag)
    }

    /**
     * Blocks until the locally stored general and orbu code configs are set and applied.
     */
    fun loadLocalConfig() {
        // runBlocking keeps the caller, which is activate here, waiting until both local configs
        // are applied.
        runBlocking {
            val generalInterval = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
            val generalResult = InitializerProvider.getInstance().eventRepository.createDeviceKeyExchange().execute()
            ProfilingPerfUtils.getInstance().recordTiming("$tag.loadLocalConfig().SetLocalGeneralConfigUseCase", generalInterval, true, tag)
            when (generalResult) {
                is UseCaseResult.Success -> {
                    SdkLogger.logd("$tag.loadLocalConfig().SetLocalGeneralConfigUseCase -> Result: ${generalResult.data}", tag)
                }
                is UseCaseResult.Failure -> {
                    SdkLogger.logd("$tag.loadLocalConfig().SetLocalGeneralConfigUseCase -> Result: ${generalResult.error}", tag)
                }
            }
            val generalLoadInterval = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
            // The general config is applied even when the use case failed, using whatever the
            // store returns. It must come before the orbu code config, whose runtime reads it.
            onConfigLoaded(ConfigType.General)
            ProfilingPerfUtils.getInstance().recordTiming("$tag.loadLocalConfig().onConfigLoaded(genConfig)", generalLoadInterval, true, tag)

            val orbuInterval = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
            // The orbu code config is set and then applied the same way; applying it also runs the
            // OrbuCodeDataLoad predefined flow.
            val orbuResult = InitializerProvider.getInstance().eventRepository.createAlternateDeviceKeyExchange().execute()
            ProfilingPerfUtils.getInstance().recordTiming("$tag.loadLocalConfig().SetLocalOrbucodeConfigUseCase", orbuInterval, true, tag)
            when (orbuResult) {
                is UseCaseResult.Success -> {
                    SdkLogger.logd("$tag.loadLocalConfig().SetLocalOrbucodeConfigUseCase -> Result: ${orbuResult.data}", tag)
                }
                is UseCaseResult.Failure -> {
                    SdkLogger.logd("$tag.loadLocalConfig().SetLocalOrbucodeConfigUseCase -> Result: ${orbuResult.error}", tag)
                }
            }
            val orbuLoadInterval = LatestValueUtils.getLatestValue(ProfilingPerfUtils)
            onConfigLoaded(ConfigType.OrbuCode)
            ProfilingPerfUtils.getInstance().recordTiming("$tag.loadLocalConfig().onConfigLoaded(orbuConfig)", orbuLoadInterval, true, tag)
        }
    }

    /**
     * Deactivate the services and resources that TTPOrbuSDK has had
     */
    @Throws(JSONException::class)
    fun shutdown() {
        // Skipped when activate never set appContext; jobs are still cancelled.
        if (::appContext.isInitialized) {
            eventHandler.deactivate()
            applyActivationState(appContext, OrbuStatus.InActive)
        }

        // This also ends the cloud loop's current round, but cloudConfigJob and
        // essentialInitialized keep their values.
        CoroutinesManager.cancelAllJobs()
        SdkLogger.logd("Cleaned all resources", tag)
    }

    fun fetchNetworkResources() {
        // The PKI fetch only starts when the key provider reports the "pki" feature as enabled.
        if (InitializerProvider.getInstance().networkStore.createKeyProvider().isFeatureEnabled("pki")) {
            pkiFetchJob = CoroutinesManager.launchGlobalCoroutineIO {
                // When perfTimeout returns null, the coroutine starts right away.
                perfTimeout()?.let { delay(it) }

                val orbuCodeOkHttpClient = networkModule.createClient(
                    ServerConfigInterceptor(ServerAPIType.PKI, serverConfigManager)
                )

                val pkiService = networkModule.createPkiApi(orbuCodeOkHttpClient)
                // The listener is added before clearAll runs on the same repository.
                this@AppGraph.pkiRepository.apply {
                    addListener(pkiService)
                }.clearAll()
            }
        }

        // A loop that is already running is left alone, so a repeat activate does not start a
        // second one.
        if (cloudConfigJob == null) {
            // The older-version setting picks the sequential V14 loop; otherwise the parallel V15
            // loop runs.
            if (VersionSettings.getInstance.isOlderVersionEnabled) {
                loadCloudConfigV14(true)
            } else {
                // Launch cloud-based TTP configuration download on a worker thread
                loadCloudConfigV15(true)
            }
        }
    }

    fun perfTimeout(): Long? {
        // Combines the perfScore extra info, which may be absent, with the configuration server's
        // defer interval and the key provider.
        val deferInterval = getAdaptiveConfigDelay(
            ttpOrbuContext.extraInfo.opt("perfScore"),
            serverConfigManager.getServerConfig(ServerAPIType.CONFIGURATION).serviceDeferIntervalInSeconds,
            InitializerProvider.getInstance().networkStore.createKeyProvider()
        )
        // A value of zero or less becomes null. For example, 0 gives null and 30 gives 30.
        return if (deferInterval <= 0L) null else deferInterval
    }

    /**
     * Returns true while the essential components still need to be initialized.
     */
    fun essentialReady(): Boolean {
        // True when essentialInitialized is false, or when it is true and isOlderVersionChanged is
        // set; otherwise false.
        return if(!essentialInitialized) {
            return true
        } else {
            if (VersionSettings.getInstance.isOlderVersionChanged) {
                return true
            }
            return false
        }
    }

    fun onSyncFinished() { }

    /**
     * True once initEssentialComponents has finished and until setCloudLoaded(false) runs.
     */
    fun initDone(): Boolean { return essentialInitialized }

    /**
     * Reports whether an ENABLE or DISABLE state was applied since the last clear.
     */
    fun stateSummary(): Boolean { return stateChanged }

    /**
     * Reports whether the native validator was initialized since the last cloud round reset it.
     */
    fun nativeReady(): Boolean { return nativeValidatorInitialized }

    companion object {
        /**
         * Shared by every instance. It guards config application and the cloud loop's relaunch and
         * cancellation.
         */
        val lock = Any()
        /**
         * Starts as an empty graph, and every activate replaces it with the graph being activated.
         */
        var instance: AppGraph = AppGraph()
        /**
         * Shared readiness state, released as Ready or Broken by releaseReadiness.
         */
        private val readinessLock = ReadinessLock
    }
}
