/*
 * Builds the SDK's services on demand. Each create method wires one implementation from the three
 * injected modules, plus freshly made managers, and returns it behind an interface.
 * Database-backed builders get the app context from the framework module, wrap it in a
 * TtpDatabaseManager, and open the Room database through RoomDatabaseProvider before taking a DAO.
 * createServerApi is the only builder that needs a LOGGING entry in the general config, which it
 * finds through findServerConfig.
 */
package cyvidor

import ttp.orbu.sdk.configuration.model.ServerAPIType
import ttp.orbu.sdk.configuration.model.ServerConfig

/**
 * Nothing is cached. Each call builds new instances, including its own GeneralConfigManager,
 * RetrofitNetworkManager and TtpDatabaseManager where used.
 */
class SdkComponentFactory(
    private val frameworkModule: ServiceLocator,
    private val domainModule: OrbuReporterProvider,
    private val legacyModule: OrbuModule
) : SdkModuleHolder {
    /**
     * Returns an EcSignatureVerifier bound to the SHA256withECDSA algorithm name;
     * createDigitalSigner uses the same name with SignatureVerifier.
     */
    fun createEcdsaSigner(): PublicKeySignatureVerifier {
        return EcSignatureVerifier("SHA256withECDSA")
    }

    /**
     * Wires SampleRepositoryImpl with a new network manager and config manager plus the
     * framework's app context and sampling API, passed in the order network, API, context, config.
     */
    fun createRequestHandler(): SampleSubmitter {
        val context = this.frameworkModule.provideAppContext()
        val networkManager = RetrofitNetworkManager()
        val sampleApi = this.frameworkModule.provideSamplingApi()
        val configHandler = GeneralConfigManager()

        return SampleRepositoryImpl(
            networkManager,
            sampleApi,
            context,
            configHandler
        )
    }


    /**
     * The context flows from the framework module to TtpDatabaseManager and then to
     * RoomDatabaseProvider, whose database supplies the sent-event DAO that SentEventDaoHandler
     * wraps.
     */
    fun createKeyStore(): RequestHandler {
        val context = this.frameworkModule.provideAppContext()
        val dbManager = TtpDatabaseManager(context)
        val sentEventDao = RoomDatabaseProvider.getDatabase(dbManager.context).sentEventDao()
        return SentEventDaoHandler(sentEventDao)
    }

    /**
     * Needs no module input; the SessionIdHeaderStore is created here, so only this one extractor
     * uses it.
     */
    fun createSampleSink(): ServerApi {
        val sessionIdHandler = SessionIdHeaderStore()
        return SessionIdExtractorImpl(sessionIdHandler)
    }

    /**
     * Follows the same database path as createKeyStore but hands the user DAO to
     * UserRepositoryImpl.
     */
    fun createUserRepository(): DataStore {
        val context = this.frameworkModule.provideAppContext()
        val dbManager = TtpDatabaseManager(context)
        val userDao = RoomDatabaseProvider.getDatabase(dbManager.context).userDao()
        return UserRepositoryImpl(userDao)
    }

    fun createTimer(): FileValidator {
        return GeckoDirectoryValidator()
    }

    /**
     * Server configs are reread on every call, and the first entry whose name matches wins. If
     * none matches, this throws ConfigException, so the builder that called it fails.
     */
    private fun findServerConfig(type: ServerAPIType): ServerConfig {
        val serverConfigs = GeneralConfigManager().getGeneralConfig().serverConfigs
        return serverConfigs.firstOrNull { config -> config.name == type } ?: throw ConfigException("Impossible to get ${type.name} server config")
    }


    fun createLocalStore(): AsyncRunner {
        // domainModule.state is read when this runs and is passed to ActivationStateProvider.
        return ActivationStateProvider(domainModule.state)
    }

    fun createSecurityDetector(): ConfigStore {
        // Unlike most builders here, this one takes the Orbu context rather than the app context.
        val context = this.frameworkModule.provideTtpOrbuContext()
        return ConfigDataSource(context)
    }

    fun createTimeProvider(): CertificateSource {
        return KeyStoreCertificateStore(frameworkModule.provideKeyStore())
    }

    fun createDigitalSigner(): CertificateVerifier {
        return SignatureVerifier("SHA256withECDSA")
    }

    /**
     * The framework module's SecureRandom is the only input to HashCashGenerator.
     */
    fun createRandom(): SuspendStringSource {
        val secureRandom = frameworkModule.createSecureRandom()
        return HashCashGenerator(secureRandom)
    }

    /**
     * The payload limit is fixed at 1000, and the API version path comes from the LOGGING server
     * config; if that entry is missing, the lookup throws and no repository is returned.
     */
    fun createServerApi(): LogSink {
        val context = this.frameworkModule.provideAppContext()
        val configHandler = GeneralConfigManager()
        val networkManager = RetrofitNetworkManager()
        val putLogsApi = frameworkModule.provideLoggingApi()
        val maxPayloadSize = 1000
        val apiVersionPathParameter = findServerConfig(ServerAPIType.LOGGING).apiVersionPathParameter

        return RetrofitLoggingRepository(
            context, configHandler, networkManager, putLogsApi, maxPayloadSize, apiVersionPathParameter
        )
    }

    /**
     * The config preferences are passed before the crash-log preferences, along with a new config
     * manager and OrbuCodeHolder.
     */
    fun createSharedPreferenceStore(): CleanUpCallback {
        val context = this.frameworkModule.provideAppContext()
        val dbManager = TtpDatabaseManager(context)
        val preferences = this.frameworkModule.getConfigPreferences()
        val preferences1 = this.frameworkModule.getCrashlogPreferences()
        val configHandler = GeneralConfigManager()
        val orbuCodeHolder = OrbuCodeHolder()
        return DefaultSystemCleaner(
            dbManager,
            preferences,
            preferences1,
            configHandler,
            orbuCodeHolder
        )
    }

    fun createWorkScheduler(): AsyncLoader {
        return UserContextProvider(frameworkModule.provideTtpOrbuContext())
    }

    /**
     * The app context is fetched twice: one result goes straight to CrashLogRepository, and the
     * other only opens the database for the user DAO.
     */
    fun createRequestQueue(): FileStatusHandler {
        val networkManager = RetrofitNetworkManager()
        val sampleApi = frameworkModule.provideSamplingApi()
        val context = this.frameworkModule.provideAppContext()
        val context1 = this.frameworkModule.provideAppContext()
        val dbManager = TtpDatabaseManager(context1)
        val userDao = RoomDatabaseProvider.getDatabase(dbManager.context).userDao()
        val configHandler = GeneralConfigManager()

        return CrashLogRepository(
            networkManager,
            sampleApi,
            context,
            userDao,
            configHandler
        )
    }

    /**
     * Backed by a new general config manager; createEventSettings returns the same interface
     * backed by a new OrbuCodeHolder.
     */
    fun createAppSettings(): StoredConfigRepository {
        val configHandler = GeneralConfigManager()
        return GeneralConfigStore(configHandler)
    }

    fun createEventSettings(): StoredConfigRepository {
        val orbuCodeHolder = OrbuCodeHolder()
        return OrbuCodeConfigRepository(orbuCodeHolder)
    }

    /**
     * getDatabase is called twice on the same context to take the event and sent-event DAOs; the
     * events registry comes from the legacy module and the randomness from the framework module.
     */
    fun createCryptoSession(): TtpApi {

        val context = this.frameworkModule.provideAppContext()
        val dbManager = TtpDatabaseManager(context)
        val eventDao = RoomDatabaseProvider.getDatabase(dbManager.context).eventDao()
        val sentEventDao = RoomDatabaseProvider.getDatabase(dbManager.context).sentEventDao()
        val configHandler = GeneralConfigManager()
        val eventsRegistry = legacyModule.getRepository()
        val secureRandom = frameworkModule.createSecureRandom()

        return EventRepositoryImpl(
            eventDao, sentEventDao, configHandler, eventsRegistry, secureRandom
        )
    }

    fun createKeyProvider(): FeatureFlags {
        val configHandler = GeneralConfigManager()
        return FeatureFlagChecker(configHandler)
    }

    fun createCoroutineDispatcher(): FileRepository {
        return FileSystemLister()
    }

    fun createTrustManager(): SdkRemoteDataSource {
        // PreferenceFileTracker is built on the crash-log preferences, the same store that
        // createSharedPreferenceStore passes second.
        return PreferenceFileTracker(this.frameworkModule.getCrashlogPreferences())
    }

    fun createRequestValidator(): GeckoManifestValidator {
        return GeckoManifestReader()
    }

    fun createResponseHandler(): ValidationService {
        return GeckoManifestParser()
    }

    fun createMemoryBucket(): ConfigRepository {
        return RemoteConfigParser()
    }

    /**
     * The package name and version come from separate provideAppContext calls and are passed after
     * the config manager, network manager and settings access API.
     */
    fun createInstallInfo(): ChallengeRepository {
        val configHandler = GeneralConfigManager()
        val networkManager = RetrofitNetworkManager()
        val challengeApi = frameworkModule.provideSettingsAccess()
        val appPackageName = frameworkModule.provideAppContext().getAppPackageName()
        val appVersion = frameworkModule.provideAppContext().getAppVersion()
        return GetExternalChallengeRepository(configHandler,networkManager,challengeApi,appPackageName,appVersion)
    }

    /**
     * Reads the context's packageName property rather than getAppPackageName;
     * createBundleValidator passes the same three inputs to OrbucodeConfigRepository instead.
     */
    fun createPackageValidator(): ConfigFetcher {
        val configService = frameworkModule.provideConfigurationApi()
        val packageName = frameworkModule.provideAppContext().packageName
        val networkManager = RetrofitNetworkManager()
        return GetGeneralConfigArtefactRepository(configService, packageName, networkManager)
    }

    fun createBundleValidator(): ConfigFetcher {
        val configService = frameworkModule.provideConfigurationApi()
        val packageName = frameworkModule.provideAppContext().packageName
        val networkManager = RetrofitNetworkManager()
        return OrbucodeConfigRepository(configService, packageName, networkManager)
    }

    fun createDefaultSettings(): InstructionBuilder {
        return DefaultKeyParser()
    }

    fun createDeviceIdProvider(): ConfigStore {
        // The sandbox group is passed as a bound function reference, so it is looked up whenever
        // LocalConfigStore calls it, not when this builder runs.
        return LocalConfigStore(frameworkModule.getConfigPreferences(), frameworkModule::getSandboxExperimentGroup)

    }

    /**
     * Same as createServerApi without the payload limit and version parameter, so it needs no
     * LOGGING server config and cannot fail on that lookup.
     */
    fun createDefaultServerApi(): LogSink {
        val context = this.frameworkModule.provideAppContext()
        val configHandler = GeneralConfigManager()
        val networkManager = RetrofitNetworkManager()
        val loggingApi = frameworkModule.provideLoggingApi()

        return RetrofitLoggingRepository(
            context, configHandler, networkManager, loggingApi
        )

    }

    fun createNoOpStore(): ConfigRepository {
        // Returns an OrbuCodeConfigParser; createMemoryBucket returns a RemoteConfigParser under
        // the same ConfigRepository type.
        return OrbuCodeConfigParser()
    }

    fun createRandomId(): KeyProvider {
        return PublicKeyProvider()

    }
}
