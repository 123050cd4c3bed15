/*
 * Connects a native network validator library to Kotlin. Native code calls the @JvmStatic entry
 * points with request details and gets back an approve or reject code. Some requests are first
 * sent through a Kotlin interceptor. init must succeed before any external function is used: it
 * loads the "orbuculum" library once, under a lock, and sets its build type. Every event-producing
 * method follows the same path on an IO coroutine. It builds the event, only logs it when
 * SdkLogger.isDebug is set, and otherwise saves it through a fresh crypto session if canSave
 * accepts it.
 */
package ttp.orbu.sdk.netnative

import android.content.Context
import androidx.annotation.Keep
import com.bytedance.librarian.Librarian
import ttp.orbu.sdk.Channel
import ttp.orbu.sdk.ITTPOrbuNetworkRequestPayload
import ttp.orbu.sdk.ITTPOrbuRequest
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.OrbuCodeConfig
import ttp.orbu.sdk.configuration.model.UnhandledReturnStrategy
import ttp.orbu.sdk.requestvalidator.OrbuResult
import cyvidor.AppGraph
import cyvidor.CodeLogEvent
import cyvidor.CoroutinesManager
import cyvidor.SdkLogger
import cyvidor.GeneralConfigManager
import cyvidor.InitializerProvider
import cyvidor.NetworkRequestInterceptor
import cyvidor.NetworkValidationEvent
import cyvidor.OrbuCodeHolder
import cyvidor.OrbuRequestValidator
import cyvidor.ReportField
import cyvidor.SampleEvent
import cyvidor.copyNonNullKeys
import cyvidor.encodeToBase64String
import cyvidor.getAppVersion
import cyvidor.currentSdkVersion
import java.util.Date
import java.util.UUID

@Keep
object TTPOrbuNetworkCaller {

    /**
     * Read without a lock on the fast path of init and in clean. It is written only inside the
     * synchronized block, after the library has loaded and the build type has been set, so a true
     * value means the native functions can be called.
     */
    @Volatile private var inited = false

    /**
     * Stays "1.0" until init replaces it with the value from context.getAppVersion().
     */
    @Keep
    @JvmStatic
    var appVersionString: String = "1.0"
    @Keep
    @JvmStatic
    var ttpVersionString: String = currentSdkVersion()
    @Keep
    @JvmStatic
    var orbuCodeApiLevelString: String =
        OrbuRequestValidator.DEFAULT.apiLevel.toString()


    /**
     * Called only from init, with "release", right after the library loads.
     */
    private external fun setBuildType(buildType: String)


    /**
     * Wraps the raw request parts that native code passes in as an ITTPOrbuRequest on the NETWORK
     * channel, so NetworkRequestInterceptor can inspect them.
     */
    class OrbuNetworkRequest(
        private val url: String?,
        private val headers: HashMap<String, String>?,
        private val data: ByteArray?,
        private val method: String?,
        private val metadata: HashMap<String, String>?,
        private val dataFlowId: Int
    ) : ITTPOrbuRequest<ITTPOrbuNetworkRequestPayload> {
        // Writes the dataflow id into the caller's own HashMap before copying it. For example,
        // {"a":"b"} with dataFlowId 7 yields {"a":"b","x-tt-dataflow-id":"7"}. A null metadata map
        // yields an empty map, and no id is added.
        override fun metadata(): Map<String, String> {
            return metadata?.apply {
                put("x-tt-dataflow-id", dataFlowId.toString())
            }?.entries?.associate {
                // The key and value are typed as nullable because the map comes from outside
                // Kotlin and may hold nulls. A null key or value becomes "". If several keys
                // collapse to "", the last one seen wins.
                val key: String? = it.key
                val value: String? = it.value
                (key ?: "") to (value ?: "")
            } ?: emptyMap()
        }

        override fun channel(): Channel = Channel.NETWORK

        override fun description(): String = "nativeNetworkValidationEvent Request"

        override fun payload(): ITTPOrbuNetworkRequestPayload {
            return NetworkRequestPayload(url, headers, data, method)
        }

        // Carries the request parts without change, except that headers are reshaped into the
        // multi-value form the interface expects.
        class NetworkRequestPayload(
            private val url: String?,
            private val headers: HashMap<String, String>?,
            private val data: ByteArray?,
            private val method: String?
        ) : ITTPOrbuNetworkRequestPayload {
            /**
             * Each header becomes a one-element list, so {"Host":"x"} turns into {"Host":["x"]}.
             * Unlike metadata(), this returns null rather than an empty map when no headers were
             * given.
             */
            override fun headers(): Map<String, List<String>>? {
                return headers?.entries?.associate {
                    val key: String? = it.key
                    val value: String? = it.value
                    (key ?: "") to listOf(value ?: "")
                }
            }

            override fun data(): ByteArray? = data

            override fun method(): String? = method

            override fun url(): String? = url

        }
    }

    external fun profilingPerfUtilsGetMetrics(): Map<String, List<Long>>?

    /**
     * Initializes TT OrbuCode Network.
     * @param context, Context to be used.
     * @return true - initialized, false otherwise.
     */
    fun init(context: Context): Boolean {
        // Fast path: once initialised, calls skip the lock entirely.
        if (inited) {
            return true
        }
        // Refreshed on every call that gets past the fast path, even if the library load below
        // then fails.
        appVersionString = context.getAppVersion()

        // Double-checked locking: the flag is tested again under the lock so that only one thread
        // loads the library.
        synchronized(TTPOrbuNetworkCaller::class.java) {
            if (!inited) {
                // Any throwable from loading or setBuildType makes init return false and leaves
                // inited false, so a later call tries again.
                runCatching {
                    loadLibrary("orbuculum")
                    setBuildType("release")
                    inited = true
                }.onSuccess {
                    // This is a non-local return from the inline lambda, so init exits with true
                    // here.
                    return true
                }

                return false
            }
        }
        // Reached when another thread finished initialisation while this one waited for the lock.
        return true;
    }

    @Keep
    @JvmStatic
    fun sendNativeNetworkValidationEvent(
        eventType: Int,
        dataFlowId: Int,
        codeOffset: Int,
        requestMethod: String?,
        url: String?,
        headers: HashMap<String, String>?,
        data: ByteArray?,
        metadata: HashMap<String, String>?
    ): Int {
        // With the validator off, no interception happens and no event is recorded. Only Failure
        // maps to the reject code, and every other type approves.
        if (!AppGraph.instance.isValidatorEnabled()) {
            return when (ValidationEventType.fromCode(eventType)) {
                ValidationEventType.Failure -> OrbuResult.RejectResult.REJECT
                else -> OrbuResult.ApproveResult.APPROVE
            }.code
        }
        val type = ValidationEventType.fromCode(eventType)

        // Only UnHandled requests are decided by the Kotlin interceptor. Its status code is
        // returned directly and the mapping below is skipped.
        if (ValidationEventType.UnHandled == type) {
            return processNativeRequestViaOrbuCode(
                eventType, dataFlowId, codeOffset,
                requestMethod, url, headers, data, metadata
            )
        } else {
            // For all other types, the event is queued in the background first. The return code
            // then depends only on the event type.
            sendNativeNetworkValidationEventInternal(
                eventType, dataFlowId, codeOffset, requestMethod, url, headers, metadata
            )
        }

        return when(type) {
            ValidationEventType.Failure -> OrbuResult.RejectResult.REJECT
            ValidationEventType.NotDefined -> OrbuResult.ApproveResult.APPROVE
            ValidationEventType.Log -> OrbuResult.ApproveResult.APPROVE
            // Fallback after an error: disable the native validator.
            ValidationEventType.Error -> {
                // The Boolean result of the native call is ignored, and the request is approved
                // either way.
                setNativeValidatorEnable(false)
                OrbuResult.ApproveResult.APPROVE
            }
            else -> OrbuResult.ApproveResult.APPROVE
        }.code
    }

    external fun updateNativeValidator(
        orbuCode: ByteArray?,
        enable: Boolean,
        unhandledReturnStrategy: UnhandledReturnStrategy
    ): Int

    external fun initializeNativeValidator(
        orbuCode: ByteArray?,
        samplingBufferSize: Int,
        enable: Boolean,
        unhandledReturnStrategy: UnhandledReturnStrategy
    ): Int

    external fun cleanNative(): Int
    /**
     * The native cleanup is skipped before a successful init, because an external function has no
     * binding until its library is loaded.
     */
    fun clean() {
        if (inited) {
            cleanNative()
        }
    }

    external fun processNativeRequest(
        request_method: String?,
        url: String?,
        headers: Map<String, String>,
        data: ByteArray?,
        metadata: Map<String, String>,
        timeUS: TimeInUs?,
        logOutput: Array<String>?,
        callbackClass: Any?
    ): Int

    external fun getOrbuCode(includeIllegalCode: Boolean): ByteArray

    external fun processPredefinedFlow(dataFlowId: Int): Int

    external fun unlockPredefinedDataFlowLock(): Int

    external fun processPredefinedFlowWithLogger(
        dataFlowId: Int,
        timeUS: TimeInUs?,
        logOutput: Array<String>?,
        callbackClass: Any?
    ): Int

    /**
     * Sets extra info/flags into OrbuCode.
     * @param extraInfo - a set of pairs that should be set into OrbuCode.
     * */
    external fun setExtraInfo(extraInfo: Map<String, String>): Int

    @JvmStatic
    fun loadLibrary(li: String) {
        // All library loading goes through Librarian rather than calling System.loadLibrary
        // directly.
        Librarian.loadLibrary(li)
    }

    external fun setNativeValidatorEnable(state: Boolean): Boolean

    external fun setNativeActivationState(activationState: String): Int

    external fun logInNative(logMessage: String)

    /**
     * Runs the interceptor synchronously on the calling thread, then queues the validation event
     * and returns the interceptor's status code.
     */
    private fun processNativeRequestViaOrbuCode(
        eventType: Int, dataFlowId: Int, codeOffset: Int, requestMethod: String?,
        url: String?, headers: HashMap<String, String>?, data: ByteArray?, metadata: HashMap<String, String>?
    ): Int {
        var request = OrbuNetworkRequest(
            url, headers, data, requestMethod, metadata, dataFlowId
        )

        // A new interceptor is built on each call from the shared AppGraph instance.
        val res = NetworkRequestInterceptor(AppGraph.instance).shouldInterceptRequest(request).statusCode

        // The metadata map is the same object the request wraps. If the interceptor read
        // metadata(), the logged event therefore also carries the x-tt-dataflow-id entry.
        sendNativeNetworkValidationEventInternal(eventType, dataFlowId, codeOffset, requestMethod, url, headers, metadata)

        return res
    }

    /**
     * Fire-and-forget: the method returns before the event is built or saved, and any failure
     * stays inside the coroutine.
     */
    private fun sendNativeNetworkValidationEventInternal(
        eventType: Int, dataFlowId: Int, codeOffset: Int, requestMethod: String?,
        url: String?, headers: HashMap<String, String>?, metadata: HashMap<String, String>?
    ) {
        CoroutinesManager.launchGlobalCoroutineIO {
            // Null keys, which maps from native code can hold, are filtered out of both headers
            // and metadata before they go into the event.
            val event = NetworkValidationEvent(
                validationMetadata = NetworkValidationEvent.Metadata(
                    eventType, dataFlowId, codeOffset,
                    requestMethod, url, headers?.filterKeys { it != null },
                    metadata?.filterKeys { it != null }
                )
            )
            // In debug mode the event only goes to the debug logger.
            if (SdkLogger.isDebug) {
                SdkLogger.logd(event.toString(), "DebugEventLogger")
                return@launchGlobalCoroutineIO
            }
            // Each event opens its own crypto session. Events that canSave rejects are dropped
            // without any signal to the caller.
            val eventRepository = InitializerProvider.getInstance().networkStore.createCryptoSession()
            if (eventRepository.canSave(event)) {
                eventRepository.save(event)
            }
        }
    }

    /**
     * Builds a CodeLogEvent from the log, command and response text, the buffer settings, the
     * caller's params, and the report fields selected by the bitmask.
     */
    @JvmStatic
    private fun sendNativeLogEvent(
        bufferSize: Int,
        bufferFlushSeconds: Int,
        bitmask: Int,
        log: String,
        command: String,
        response: String,
        params: HashMap<String, String>
    ) {
        CoroutinesManager.launchGlobalCoroutineIO {
            // The bitmask chooses which ReportField values buildReport fills in from the
            // environment and the two configs.
            val knownFields = ReportField.fromMask(bitmask)
            val currentEnvironment = InitializerProvider.getInstance().networkStore.createUserRepository().getLatest()
            // Both stored configs are cast with `as`. If either holds another type, the cast
            // throws and this coroutine ends before any event exists.
            val networkConfig: GeneralConfig = InitializerProvider.getInstance().sessionStore.createReporter().get() as GeneralConfig
            val orbuCodeConfig: OrbuCodeConfig = InitializerProvider.getInstance().sessionStore.createFallbackReporter().get() as OrbuCodeConfig

            val reportItems =
                ReportField.buildReport(
                    knownFields,
                    currentEnvironment,
                    networkConfig,
                    orbuCodeConfig
                )
            // Report entries with null values are dropped. For example, {"os":"14","carrier":null}
            // is sent as {"os":"14"}.
            val event = CodeLogEvent(
                eventMetadata = CodeLogEvent.Metadata(
                    log,
                    command,
                    bufferSize,
                    bufferFlushSeconds,
                    response,
                    reportItems.mapNotNull { (k, v) -> v?.let { k to it } }.toMap(),
                    params)
            )
            // In debug mode the event only goes to the debug logger.
            if (SdkLogger.isDebug) {
                SdkLogger.logd(event.toString(), "DebugEventLogger")
                return@launchGlobalCoroutineIO
            }
            val eventRepository = InitializerProvider.getInstance().networkStore.createCryptoSession()
            if (eventRepository.canSave(event)) {
                eventRepository.save(event)
            }
        }
    }

    /**
     * Records one sampled request. The request itself travels as a Base64 JSON body inside a
     * SampleEvent.
     */
    @JvmStatic
    private fun sendNativeSampleEvent(
        landingFlowId: Int,
        samplingId: Int,
        bitmask: Int,
        startTime: String,
        log: String,
        command: String,
        response: String,
        method: String,
        url: String,
        data: ByteArray,
        headers: HashMap<String, String>,
        params: HashMap<String, String>
    ) {
        CoroutinesManager.launchGlobalCoroutineIO {
            // This is the event time. The NativeRequest below stamps its own, separate Date
            // string.
            val timestamp = Date(System.currentTimeMillis())

            val nativeRequests = NativeRequest(
                landingFlowId,
                method,
                url,
                data,
                headers,
                Date().toString()
            )
            // The single request is serialised to JSON, turned into bytes, and Base64-encoded to
            // form the event body.
            val bodyData = nativeRequests.toJson().toByteArray().encodeToBase64String()

            val knownFields = ReportField.fromMask(bitmask)
            val currentEnvironment = InitializerProvider.getInstance().networkStore.createUserRepository().getLatest()

            val networkConfig: GeneralConfig = InitializerProvider.getInstance().sessionStore.createReporter().get() as GeneralConfig
            val orbuCodeConfig: OrbuCodeConfig = InitializerProvider.getInstance().sessionStore.createFallbackReporter().get() as OrbuCodeConfig

            val reportItems =
                ReportField.buildReport(
                    knownFields,
                    currentEnvironment,
                    networkConfig,
                    orbuCodeConfig
                )

            // The event gets a fresh random UUID. startTime must be a decimal long, because toLong
            // throws on any other text and the event is then lost. clientIdentifier falls back to
            // "" when there is no stored environment.
            val event = SampleEvent(
                UUID.randomUUID(),
                timestamp,
                SampleEvent.Metadata(
                    log,
                    command,
                    samplingId,
                    startTime.toLong(),
                    response,
                    params,
                    bodyData,
                    currentEnvironment?.clientIdentifier ?: "",
                    reportItems.mapNotNull { (k, v) -> v?.let { k to it } }.toMap()))
            // In debug mode the event only goes to the debug logger.
            if (SdkLogger.isDebug) {
                SdkLogger.logd(event.toString(), "DebugEventLogger")
                return@launchGlobalCoroutineIO
            }
            val eventRepository = InitializerProvider.getInstance().networkStore.createCryptoSession()
            if (eventRepository.canSave(event)) {
                eventRepository.save(event)
            }
        }
    }

    /**
     * Batch form of sendNativeSampleEvent: many requests go into one SampleEvent with the same
     * report and metadata layout.
     */
    @JvmStatic
    private fun sendNativeSampleBufferEvent(
        dataFlowID: Int,
        samplingId: Int,
        bitmask: Int,
        startTime: String,
        log: String,
        command: String,
        response: String,
        requests: ArrayList<NativeRequest>,
        params: HashMap<String, String>
    ) {
        CoroutinesManager.launchGlobalCoroutineIO {
            val timestamp = Date(System.currentTimeMillis())
            // All requests are encoded together as one JSON array through a throwaway
            // NativeRequest instance, then turned into bytes and Base64-encoded.
            val bodyData = NativeRequest().toJsonArray(requests).toByteArray().encodeToBase64String()

            val knownFields = ReportField.fromMask(bitmask)
            val currentEnvironment = InitializerProvider.getInstance().networkStore.createUserRepository().getLatest()
            val networkConfig: GeneralConfig = InitializerProvider.getInstance().sessionStore.createReporter().get() as GeneralConfig
            val orbuCodeConfig: OrbuCodeConfig = InitializerProvider.getInstance().sessionStore.createFallbackReporter().get() as OrbuCodeConfig

            val reportItems =
                ReportField.buildReport(
                    knownFields,
                    currentEnvironment,
                    networkConfig,
                    orbuCodeConfig)

            // Same construction as the single-sample event, including the random UUID, the strict
            // startTime parse, and the "" fallback for clientIdentifier.
            val event = SampleEvent(
                UUID.randomUUID(),
                timestamp,
                SampleEvent.Metadata(
                    log,
                    command,
                    samplingId,
                    startTime.toLong(),
                    response,
                    params,
                    bodyData,
                    currentEnvironment?.clientIdentifier ?: "",
                    reportItems.mapNotNull { (k, v) -> v?.let { k to it } }.toMap())
                )
            // In debug mode the event only goes to the debug logger.
            if (SdkLogger.isDebug) {
                SdkLogger.logd(event.toString(), "DebugEventLogger")
                return@launchGlobalCoroutineIO
            }
            val eventRepository = InitializerProvider.getInstance().networkStore.createCryptoSession()
            if (eventRepository.canSave(event)) {
                eventRepository.save(event)
            }
        }
    }
}
