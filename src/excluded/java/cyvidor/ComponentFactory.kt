package cyvidor

import android.annotation.SuppressLint

/**
 * Suppresses lint warnings about calling members marked VisibleForTests.
 */
@SuppressLint("VisibleForTests")
class ComponentFactory(
    private val repositoryModule: SdkComponentFactory,
    private val frameworkModule: ServiceLocator,
) {

    /**
     * Arguments are positional; their order must match the ActivationUseCase constructor.
     */
    fun createSessionHandler(): NoParamUseCase<UserTtpUser, ConfigState3> {
      val remote =
        repositoryModule.createTimer()
      val local =
        repositoryModule.createUserRepository()
      val provider = UserContextProvider(repositoryModule.coreModule.provideTtpOrbuContext2())
      val cache =
        repositoryModule.createLocalStore()
      val settings =
        repositoryModule.createDefaultSettings()

      return ActivationUseCase(
            remote,
            local,
            provider,
            cache,
            settings,
        )
    }

    fun createDeviceInfoProcessor(): UseCase3<DeviceInfoParams, DeviceInfo, DeviceInfoError> =
        DeviceInfoUseCase (repositoryModule.createDefaultServerApi())

    /**
     * Declared for Java callers; building the dependencies here may throw InitializationException.
     */
    @Throws(InitializationException::class)
    fun createSignatureVerifier(): UseCase3<CleanupParams, Unit, UseCaseError> {
      val x =
        repositoryModule.createRequestHandler()
      val y =
        repositoryModule.createSampleSink()
      // The HashCashGenerator is built here on every call, from a SecureRandom supplied by
      // coreModule.
      val chal = HashCashGenerator(repositoryModule.coreModule.createSecureRandom())
      return CleanUpUseCase(
        x,
        y,
        chal,
      )
    }

    fun createLogCollector(): UseCase3<ConfigDelayParams, ConfigDelay, ConfigDelayError> = ConfigDelayRetrievalUseCase(
        repositoryModule.createDefaultSettings(),
        frameworkModule.provideAppContext2(),
        repositoryModule.createCoroutineDispatcher(),
    )

    fun createCrashReportCollector(): ObservableUseCase<CrashLogRequest, CrashLogEvent, CrashLogOutcome> {
      val t =
        PreferenceFileTracker(

            repositoryModule.coreModule.getCrashlogPreferences()
        )
      val configStore =
        repositoryModule.createCoroutineDispatcher()
      val configRecorder =
        repositoryModule.createDefaultSettings()
      val p =
        repositoryModule.createSampleSink()

      val b =
        HashCashGenerator(repositoryModule.coreModule.createSecureRandom())

      val h =
        repositoryModule.createFileRepository()
      val fsLister =
        FileSystemLister()

      // The list passed last is the fixed set of crash-artifact file names this use case is given;
      // adding a file type means adding its name here.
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

    fun createDumpProcessor(): CompletableUseCase<EventHandlerParams, EventHandlerError> = EventHandlerUseCase(
        repositoryModule.createDefaultSettings(),
        repositoryModule.createSampleSink(),
        HashCashGenerator(repositoryModule.coreModule.createSecureRandom()),
        repositoryModule.createTimer(),
        repositoryModule.createEventRepository(),
        repositoryModule.createServerApi(),
        repositoryModule.createEventRequestHandler(),
        repositoryModule.createSampleSubmitter(),
    )

    /**
     * SHA256withECDSA is the standard JCA name for ECDSA signatures over SHA-256; verification
     * fails for keys or signatures of another scheme.
     */
    fun createSignatureCheck(): UseCase3<SignatureCheckParams, Unit, SignatureCheckError> = SignatureCheckUseCase(
        repositoryModule.createKeyProvider(),
        SignedDataParser(),
        repositoryModule.createTrustStore(),
        PublicKeyDecoder(),
        SignatureChecker("SHA256withECDSA"),
        repositoryModule.createTimer(),
    )

    fun createKeyExchange(): NoParamUseCase<KeyExchangeResult, KeyExchangeError> = KeyExchangeUseCase(
        repositoryModule.createSessionStore(),
        repositoryModule.createKeyRepository(),
        PublicKeyDecoder(),
        SignatureChecker("SHA256withECDSA"),
        repositoryModule.createDefaultSettings(),
        ResponseMapper(),
        repositoryModule.createLocalStore(),
        frameworkModule.provideSecurityChecker(),
    )

    /**
     * Takes both the alternate and the default settings, unlike createKeyExchange, which takes
     * only the default ones.
     */
    fun createAlternateKeyExchange(): NoParamUseCase<KeyExchangeResult, KeyExchangeError> = AlternateKeyExchangeUseCase(
        repositoryModule.createSessionStore(),
        repositoryModule.createAlternateKeyRepository(),
        PublicKeyDecoder(),
        SignatureChecker("SHA256withECDSA"),
        repositoryModule.createAlternateSettings(),
        repositoryModule.createDefaultSettings(),
        AlternateResponseMapper(),
        repositoryModule.createLocalStore(),
        frameworkModule.provideSecurityChecker(),
    )

    fun createSettingsSync(): NoParamUseCase<SettingsSyncResult, SettingsSyncError> = SettingsSyncUseCase(
        repositoryModule.createTimer(),
        repositoryModule.createUserRepository(),
        repositoryModule.createDefaultSettings(),
        repositoryModule.createAlternateSettings(),
    )

    fun createDeviceKeyExchange(): NoParamUseCase<DeviceKeyExchangeResult, KeyExchangeError> = DeviceKeyExchangeUseCase(
        DeviceIdentityProvider(repositoryModule.coreModule.provideTtpOrbuContext2()),
        repositoryModule.createSessionStore(),
        PublicKeyDecoder(),
        SignatureChecker("SHA256withECDSA"),
        repositoryModule.createDefaultSettings(),
        ResponseMapper(),
    )

    /**
     * Same shape as createDeviceKeyExchange, but reads the alternate settings and maps responses
     * with AlternateResponseMapper.
     */
    fun createAlternateDeviceKeyExchange(): NoParamUseCase<DeviceKeyExchangeResult, KeyExchangeError> = AlternateDeviceKeyExchangeUseCase(
        DeviceIdentityProvider(repositoryModule.coreModule.provideTtpOrbuContext2()),
        repositoryModule.createSessionStore(),
        PublicKeyDecoder(),
        SignatureChecker("SHA256withECDSA"),
        repositoryModule.createAlternateSettings(),
        AlternateResponseMapper(),
    )
}
