/*
 * Builds use case objects from two sources: repositoryModule supplies repositories, stores,
 * validators and signers, and frameworkModule supplies the context, settings and SecureRandom. The
 * factory holds no state besides these two references, so each call asks the modules again for
 * every dependency and returns a new use case instance. Go by each method's returned class, not
 * its name, to see what it builds. Paired methods build the same or a similar class and differ
 * only in arguments, such as ConfigType or which settings and store are passed.
 */
package cyvidor

import android.annotation.SuppressLint
import ttp.orbu.sdk.app.domain.entity.gecko.GeckoValidationError
import ttp.orbu.sdk.configuration.model.ConfigType

/**
 * Silences Android lint's VisibleForTests check for the whole class, so calls into members marked
 * as visible for testing are not flagged here.
 */
@SuppressLint("VisibleForTests")
class ComponentFactory(
    private val repositoryModule: SdkComponentFactory,
    private val frameworkModule: ServiceLocator,
) {

    /**
     * Wires ActivationUseCase with the crypto session, the user repository, a UserContextProvider
     * wrapping the framework context, the local store and app settings, passed positionally in
     * that order.
     */
    fun createSessionHandler(): NoParamUseCase<TtpUser, ActivationStatus> {
      val remote =
        repositoryModule.createCryptoSession()
      val local =
        repositoryModule.createUserRepository()
      val provider = UserContextProvider(frameworkModule.provideTtpOrbuContext())
      val cache =
        repositoryModule.createLocalStore()
      val settings =
        repositoryModule.createAppSettings()

      return ActivationUseCase(
            remote,
            local,
            provider,
            cache,
            settings,
        )
    }

    /**
     * Builds CleanUpUseCase, whose only dependency here is the shared preference store.
     */
    fun createDeviceInfoProcessor(): ParamUseCase<CleanUpSystemParams, CompletedCleanupOutcome, CleanupOutcome> =
        CleanUpUseCase (repositoryModule.createSharedPreferenceStore())

    /**
     * Declared for Java callers; building the dependencies here may throw ConfigMessageException when no context is set.
     */
    @Throws(ConfigMessageException::class)
    fun createSignatureVerifier(): ParamUseCase<CleanupParams, Unit, UseCaseError> {
      // x is the default server API and y the install info; both go positionally to
      // SendCleanUpEventUseCase ahead of the challenge generator.
      val x =
        repositoryModule.createDefaultServerApi()
      val y =
        repositoryModule.createInstallInfo()
      // The HashCashGenerator is built here on every call, from a SecureRandom supplied by
      // frameworkModule.
      val chal = HashCashGenerator(frameworkModule.createSecureRandom())
      return SendCleanUpEventUseCase(
        x,
        y,
        chal,
      )
    }

    /**
     * ConfigDelayRetrievalUseCase takes app settings, the framework context and the key provider,
     * in that order.
     */
    fun createLogCollector(): ParamUseCase<ConfigDelayParams, OverlapTime, Outcome> = ConfigDelayRetrievalUseCase(
        repositoryModule.createAppSettings(),
        frameworkModule.provideTtpOrbuContext(),
        repositoryModule.createKeyProvider(),
    )

    /**
     * Assembles CrashLogProcessUseCase from a PreferenceFileTracker over the crash log
     * preferences, the key provider, app settings, install info, a new HashCashGenerator, the
     * request queue and a FileSystemLister.
     */
    fun createCrashReportCollector(): UseCaseFlow<CrashLogBaseParams, FileSyncState, CrashLogOutcome> {
      val t =
        PreferenceFileTracker(

            frameworkModule.getCrashlogPreferences()
        )
      val configStore =
        repositoryModule.createKeyProvider()
      val configRecorder =
        repositoryModule.createAppSettings()
      val p =
        repositoryModule.createInstallInfo()

      val b =
        HashCashGenerator(frameworkModule.createSecureRandom())

      val h =
        repositoryModule.createRequestQueue()
      val fsLister =
        FileSystemLister()

      // The seven file names in the last argument are a fixed list; nothing here checks that such
      // files exist.
      return CrashLogProcessUseCase(
            t,
            configStore,
            configRecorder,
            p,
            b,
            h,
            fsLister,
            listOf("minidump", "logcat.txt", "tombstone.txt", "common_params.json", "fds.txt", "pthreads.txt", "rountines.txt"),
      )
    }

    /**
     * Every argument is requested from a module at call time, including a new HashCashGenerator
     * over a SecureRandom from frameworkModule.
     */
    fun createDumpProcessor(): NoParamFlowUseCase<EventReport, SdkError> = EventHandlerUseCase(
        repositoryModule.createAppSettings(),
        repositoryModule.createInstallInfo(),
        HashCashGenerator(frameworkModule.createSecureRandom()),
        repositoryModule.createCryptoSession(),
        repositoryModule.createKeyStore(),
        repositoryModule.createSampleSink(),
        repositoryModule.createServerApi(),
        repositoryModule.createRequestHandler(),
    )

    /**
     * Its error type is GeckoValidationError, where the other ParamUseCase methods here use
     * UseCaseError or CleanupOutcome.
     */
    fun createSignatureCheck(): ParamUseCase<GeckoPackageInputParams, Unit, GeckoValidationError> = GeckoPackageValidationUseCase(
        repositoryModule.createRequestValidator(),
        repositoryModule.createResponseHandler(),
        repositoryModule.createTimer(),
        repositoryModule.createRandomId(),
        repositoryModule.createEcdsaSigner(),
    )

    /**
     * GetExternalGeneralConfigUseCase receives the framework settings last, after seven repository
     * dependencies.
     */
    fun createKeyExchange(): NoParamUseCase<ConfigEvent, SdkConfigState> = GetExternalGeneralConfigUseCase(
        repositoryModule.createDeviceIdProvider(),
        repositoryModule.createPackageValidator(),
        repositoryModule.createRandomId(),
        repositoryModule.createEcdsaSigner(),
        repositoryModule.createAppSettings(),
        repositoryModule.createMemoryBucket(),
        repositoryModule.createLocalStore(),
        frameworkModule.getSettings(),
    )

    /**
     * Compared with createKeyExchange, this uses the bundle validator instead of the package
     * validator, adds event settings, and passes a no-op store where createKeyExchange passes the
     * memory bucket.
     */
    fun createAlternateKeyExchange(): NoParamUseCase<ConfigEvent, SdkConfigState> = GetExternalOrbucodeConfigUseCase(
        repositoryModule.createDeviceIdProvider(),
        repositoryModule.createBundleValidator(),
        repositoryModule.createRandomId(),
        repositoryModule.createEcdsaSigner(),
        repositoryModule.createEventSettings(),
        repositoryModule.createAppSettings(),
        repositoryModule.createNoOpStore(),
        repositoryModule.createLocalStore(),
        frameworkModule.getSettings(),
    )

    /**
     * HeartbeatUseCase gets both app settings and event settings, alongside the crypto session and
     * user repository.
     */
    fun createSettingsSync(): NoParamUseCase<ConfigState, ConfigurationState> = HeartbeatUseCase(
        repositoryModule.createCryptoSession(),
        repositoryModule.createUserRepository(),
        repositoryModule.createAppSettings(),
        repositoryModule.createEventSettings(),
    )

    /**
     * Passes ConfigType.General with app settings and the memory bucket; the alternate version
     * below swaps these for ConfigType.OrbuCode, event settings and the no-op store.
     */
    fun createDeviceKeyExchange(): NoParamUseCase<ConfigEvent, Throwable> = SetLocalConfigUseCase(
        ConfigType.General,
        repositoryModule.createSecurityDetector(),
        repositoryModule.createDeviceIdProvider(),
        repositoryModule.createRandomId(),
        repositoryModule.createEcdsaSigner(),
        repositoryModule.createAppSettings(),
        repositoryModule.createMemoryBucket(),
    )

    /**
     * Same shape as createDeviceKeyExchange, but reads the alternate settings and maps responses
     * with the orbu code config parser.
     */
    fun createAlternateDeviceKeyExchange(): NoParamUseCase<ConfigEvent, Throwable> = SetLocalConfigUseCase(
        ConfigType.OrbuCode,
        repositoryModule.createSecurityDetector(),
        repositoryModule.createDeviceIdProvider(),
        repositoryModule.createRandomId(),
        repositoryModule.createEcdsaSigner(),
        repositoryModule.createEventSettings(),
        repositoryModule.createNoOpStore(),
    )
}
