/*
 * Holds the Android and SDK contexts and hands out shared objects built from them: preference
 * files, a local database manager, the Android key store, and Retrofit service proxies for the
 * logging, sampling, configuration and challenge servers. Clients and proxies are built lazily on
 * first request, so a proxy's first access also builds its OkHttp client. Every OkHttpClient and
 * Retrofit build is first offered to an InterceptBuilder call, which can return a finished object
 * instead. setOrbuContext or setAppContext must run before anything that needs the application
 * context, or ConfigMessageException is thrown.
 */
package cyvidor

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import ai.InterceptBuilder
import ai.ApiCallInfo
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ttp.orbu.sdk.configuration.model.ServerAPIType
import ttp.orbu.sdk.init.TTPOrbuContext

@SuppressLint("VisibleForTests")
class ServiceLocator : SdkModuleHolder {

    /**
     * Fallback context, read by provideAppContext only when no SDK context is set.
     */
    private var appContext: Context? = null
    /**
     * Created on the first getSettings call and reused afterwards.
     */
    private var settingsStore: SharedPreferenceConfigListener? = null

    /**
     * Lets context-dependent calls work before any SDK context is set.
     */
    fun setAppContext(appContext: Context) {
        this.appContext = appContext
    }

    /**
     * Volatile, so a context set on one thread is seen by readers on other threads.
     */
    @Volatile
    private var orbuContext: TTPOrbuContext? = null

    fun setOrbuContext(value: TTPOrbuContext) {
        orbuContext = value
        // Keeps appContext in step, so the fallback matches the SDK context's application context.
        appContext = value.applicationContext
    }

    /**
     * Prefers the SDK context's application context, then the one from setAppContext; for example,
     * after only setAppContext(ctx) it returns ctx, and with neither set it throws.
     */
    fun provideAppContext(): Context {
        return orbuContext?.applicationContext
            ?: appContext
            ?: throw ConfigMessageException("No applicationContext initialized")
    }

    /**
     * Each call fetches the private "config" preferences, so it throws like provideAppContext when
     * no context is set.
     */
    fun getConfigPreferences(): SharedPreferences =
        provideAppContext().getSharedPreferences("config", Context.MODE_PRIVATE)

    /**
     * A separate private "ttpCrashlog" file, kept apart from the config preferences.
     */
    fun getCrashlogPreferences(): SharedPreferences =
        provideAppContext().getSharedPreferences("ttpCrashlog", Context.MODE_PRIVATE)

    /**
     * Returns a new manager on every call, bound to the application context.
     */
    fun createLocalStore(): TtpDatabaseManager =
        TtpDatabaseManager(provideAppContext())

    /**
     * Returns an empty string when no SDK context is set, it has no extra info, or the key is
     * absent.
     */
    fun getSandboxExperimentGroup(): String =
        orbuContext?.extraInfo?.optString("sandbox_rules_experiment_group") ?: ""

    /**
     * The Android key store must be loaded before use; load(null) does that once, on first access.
     */
    private val keyStore: KeyStore by lazy {
        KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
        }
    }

    private val loggingOkHttpClient: OkHttpClient by lazy {

        // OkHttp runs application interceptors in the order added: stored server config first,
        // then the ETag cache, then throttling.
        val builder = OkHttpClient.Builder()
            .connectTimeout(30000L, TimeUnit.MILLISECONDS)
            .writeTimeout(30000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .addInterceptor(StoredServerConfigInterceptor(ServerAPIType.LOGGING))
            .addInterceptor(ETagCacheInterceptor())
            .addInterceptor(ThrottleInterceptor())

        // The builder goes to buildLoggingClient, which may return an intercepted client instead
        // of building it.
        buildLoggingClient(builder, "YCtuUwA8StnfVEMkQVyCMw==")
    }

    private val samplingOkHttpClient: OkHttpClient by lazy {

        val builder = OkHttpClient.Builder()
            .connectTimeout(30000L, TimeUnit.MILLISECONDS)
            .writeTimeout(30000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .addInterceptor(StoredServerConfigInterceptor(ServerAPIType.SAMPLING))
            .addInterceptor(ETagCacheInterceptor())
            .addInterceptor(ThrottleInterceptor())

        buildSamplingClient(builder, "YCtuUwA8StnfVEMkQVyCMw==")
    }

    /**
     * Its first build calls provideTtpOrbuContext, which throws without an SDK context, unlike
     * getSandboxExperimentGroup; a Kotlin lazy whose initializer throws caches nothing, so the
     * next access retries.
     */
    private val configurationOkHttpClient: OkHttpClient by lazy {

        val builder = OkHttpClient.Builder()
            .connectTimeout(30000L, TimeUnit.MILLISECONDS)
            .writeTimeout(30000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .addInterceptor(StoredServerConfigInterceptor(ServerAPIType.CONFIGURATION))
            .addInterceptor(ETagCacheInterceptor())
            .addInterceptor(ThrottleInterceptor())
            .addInterceptor(
                ConfigurationInterceptor(ConfigurationParams(
                    appVersion = provideAppContext().getAppVersion(),
                    experimentGroup = provideTtpOrbuContext()
                        .extraInfo.optString("sandbox_rules_experiment_group"),
                    osVersion = getAndroidSdkVersion(),
                    ttpVersion = "0.15.1"
                ), ServerConfigRepository(GeneralConfigManager().getGeneralConfig()))
            )

        buildConfigurationClient(builder, "YCtuUwA8StnfVEMkQVyCMw==")
    }

    /**
     * Only timeouts are set; none of the interceptors the other three clients use is added.
     */
    private val challengeOkHttpClient: OkHttpClient by lazy {

        val builder = OkHttpClient.Builder()
            .connectTimeout(30000L, TimeUnit.MILLISECONDS)
            .writeTimeout(30000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS)

        buildChallengeClient(builder, "YCtuUwA8StnfVEMkQVyCMw==")
    }

    /**
     * Retrofit resolves relative endpoint paths against the logging base URL and converts bodies
     * with Gson.
     */
    private val loggingAPI: PutLogsApi by lazy {
        buildLoggingRetrofit(
            Retrofit.Builder()
                .baseUrl(ServerAPIType.LOGGING.baseUrl)
                .client(loggingOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create()),
            "YCtuUwA8StnfVEMkQVyCMw=="
        ).create(PutLogsApi::class.java)
    }

    /**
     * Built over samplingOkHttpClient, against the sampling base URL.
     */
    private val samplingAPI: SampleApi by lazy {
        buildSamplingRetrofit(
            Retrofit.Builder()
                .baseUrl(ServerAPIType.SAMPLING.baseUrl)
                .client(samplingOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create()),
            "YCtuUwA8StnfVEMkQVyCMw=="
        ).create(SampleApi::class.java)
    }

    /**
     * First access builds configurationOkHttpClient, so it inherits that client's need for an SDK
     * context.
     */
    private val configurationAPI: ConfigService by lazy {
        buildConfigurationRetrofit(
            Retrofit.Builder()
                .baseUrl(ServerAPIType.CONFIGURATION.baseUrl)
                .client(configurationOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create()),
            "YCtuUwA8StnfVEMkQVyCMw=="
        ).create(ConfigService::class.java)
    }

    /**
     * Built over challengeOkHttpClient, whose requests pass through no custom interceptors.
     */
    private val challengeAPI: ChallengeService by lazy {
        buildChallengeRetrofit(
            Retrofit.Builder()
                .baseUrl(ServerAPIType.CHALLENGE.baseUrl)
                .client(challengeOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create()),
            "YCtuUwA8StnfVEMkQVyCMw=="
        ).create(ChallengeService::class.java)
    }

    /**
     * Returns the same lazily built proxy on every call.
     */
    fun provideLoggingApi(): PutLogsApi {
        return loggingAPI
    }

    fun provideKeyStore(): KeyStore {
        return keyStore
    }

    fun provideConfigurationApi(): ConfigService {
        return configurationAPI
    }

    /**
     * Returns the shared challenge service proxy.
     */
    fun provideSettingsAccess(): ChallengeService {
        return challengeAPI
    }

    /**
     * Unlike provideAppContext there is no fallback: without setOrbuContext this throws.
     */
    fun provideTtpOrbuContext(): TTPOrbuContext {
        return orbuContext ?: throw ConfigMessageException("No TTPOrbuContext initialized")
    }

    /**
     * Builds an OkHttpClient, unless the call interceptor already supplies one.
     */
    private fun buildChallengeClient(builder: OkHttpClient.Builder, contextId: String): OkHttpClient {
        // The interceptor receives the builder, the build method's owner and name, no arguments,
        // the return type and a call info wrapping the context id.
        val result = InterceptBuilder().intercept(
            400100, "okhttp3/OkHttpClient\$Builder", "build", builder, arrayOf<Any>(),
            "okhttp3.OkHttpClient", ApiCallInfo(contextId)
        )
        // A handled result is cast to OkHttpClient, so it must hold one; otherwise the builder
        // builds the client itself.
        if (result.handled) {
            return result.value as OkHttpClient
        }
        return builder.build()
    }

    /**
     * Builds an OkHttpClient, unless the call interceptor already supplies one.
     */
    private fun buildLoggingClient(builder: OkHttpClient.Builder, contextId: String): OkHttpClient {
        val result = InterceptBuilder().intercept(
            400100, "okhttp3/OkHttpClient\$Builder", "build", builder, arrayOf<Any>(),
            "okhttp3.OkHttpClient", ApiCallInfo(contextId)
        )
        if (result.handled) {
            return result.value as OkHttpClient
        }
        return builder.build()
    }

    /**
     * Builds an OkHttpClient, unless the call interceptor already supplies one.
     */
    private fun buildSamplingClient(builder: OkHttpClient.Builder, contextId: String): OkHttpClient {
        val result = InterceptBuilder().intercept(
            400100, "okhttp3/OkHttpClient\$Builder", "build", builder, arrayOf<Any>(),
            "okhttp3.OkHttpClient", ApiCallInfo(contextId)
        )
        if (result.handled) {
            return result.value as OkHttpClient
        }
        return builder.build()
    }

    /**
     * Builds an OkHttpClient, unless the call interceptor already supplies one.
     */
    private fun buildConfigurationClient(builder: OkHttpClient.Builder, contextId: String): OkHttpClient {
        val result = InterceptBuilder().intercept(
            400100, "okhttp3/OkHttpClient\$Builder", "build", builder, arrayOf<Any>(),
            "okhttp3.OkHttpClient", ApiCallInfo(contextId)
        )
        if (result.handled) {
            return result.value as OkHttpClient
        }
        return builder.build()
    }

    /**
     * Builds a Retrofit instance, unless the call interceptor already supplies one.
     */
    private fun buildChallengeRetrofit(builder: Retrofit.Builder, contextId: String): Retrofit {
        // Same pattern as the client builders, but for Retrofit.Builder.build; a handled value
        // must be a Retrofit.
        val result = InterceptBuilder().intercept(
            400200, "retrofit2/Retrofit\$Builder", "build", builder, arrayOf<Any>(),
            "retrofit2.Retrofit", ApiCallInfo(contextId)
        )
        if (result.handled) {
            return result.value as Retrofit
        }
        return builder.build()
    }

    /**
     * Builds a Retrofit instance, unless the call interceptor already supplies one.
     */
    private fun buildLoggingRetrofit(builder: Retrofit.Builder, contextId: String): Retrofit {
        val result = InterceptBuilder().intercept(
            400200, "retrofit2/Retrofit\$Builder", "build", builder, arrayOf<Any>(),
            "retrofit2.Retrofit", ApiCallInfo(contextId)
        )
        if (result.handled) {
            return result.value as Retrofit
        }
        return builder.build()
    }

    /**
     * Builds a Retrofit instance, unless the call interceptor already supplies one.
     */
    private fun buildSamplingRetrofit(builder: Retrofit.Builder, contextId: String): Retrofit {
        val result = InterceptBuilder().intercept(
            400200, "retrofit2/Retrofit\$Builder", "build", builder, arrayOf<Any>(),
            "retrofit2.Retrofit", ApiCallInfo(contextId)
        )
        if (result.handled) {
            return result.value as Retrofit
        }
        return builder.build()
    }

    /**
     * Builds a Retrofit instance, unless the call interceptor already supplies one.
     */
    private fun buildConfigurationRetrofit(builder: Retrofit.Builder, contextId: String): Retrofit {
        val result = InterceptBuilder().intercept(
            400200, "retrofit2/Retrofit\$Builder", "build", builder, arrayOf<Any>(),
            "retrofit2.Retrofit", ApiCallInfo(contextId)
        )
        if (result.handled) {
            return result.value as Retrofit
        }
        return builder.build()
    }

    /**
     * Returns the same lazily built sampling proxy on every call.
     */
    fun provideSamplingApi(): SampleApi {
        return samplingAPI
    }

    /**
     * Returns a new RetrofitNetworkManager on every call.
     */
    fun createTimeProvider(): RequestExecutor {
        return RetrofitNetworkManager()
    }

    /**
     * Creates a new instance per call from the platform's strong algorithm; getInstanceStrong
     * throws NoSuchAlgorithmException if none is available.
     */
    fun createSecureRandom(): SecureRandom {
        return SecureRandom.getInstanceStrong()
    }

    /**
     * The listener gets a lambda rather than the current group, so each time it runs the lambda it
     * reads the group from the SDK context as it is then.
     */
    fun getSettings(): SharedPreferenceConfigListener {
        var current = settingsStore
        if (current == null) {
            current = SharedPreferenceConfigListener({ getSandboxExperimentGroup() }, getConfigPreferences())
            // Stored so later calls return this same listener.
            settingsStore = current
        }
        return current
    }

}
