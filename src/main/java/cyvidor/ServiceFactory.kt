/*
 * Builds OkHttp clients and Retrofit service interfaces for the logging, configuration, PKI and
 * sampling servers. Each Retrofit instance uses that server's base URL, the given client and a
 * Gson converter. A client comes from a shared builder with a fixed interceptor chain, optionally
 * extended by a configuration interceptor. Final build calls go through InterceptBuilder, which
 * may supply a ready object in place of the builder's own result.
 */
package cyvidor

import ai.ApiCallInfo
import ai.InterceptBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ttp.orbu.sdk.configuration.model.ServerAPIType

open class ServiceFactory{
    fun createLoggingApi(okHttpClient: OkHttpClient): LoggingApi {
        val retrofit = buildRetrofit(Retrofit.Builder().baseUrl(ServerAPIType.LOGGING.baseUrl).client(okHttpClient).addConverterFactory(GsonConverterFactory.create()), "YCtuUwA8StnfVEMkQVyDPw==")
        return retrofit.create(LoggingApi::class.java)
    }

    fun createConfigurationApi(okHttpClient: OkHttpClient): ConfigService{
        val retrofit = buildRetrofit(Retrofit.Builder().baseUrl(ServerAPIType.CONFIGURATION.baseUrl).client(okHttpClient).addConverterFactory(GsonConverterFactory.create()), "YCtuUwA8StnfVEMkQVyDPw==")
        return retrofit.create(ConfigService::class.java)
    }

    /**
     * Builds the same LoggingApi as createLoggingApi, and each call constructs a new Retrofit
     * instance.
     */
    fun createLoggingService(okHttpClient: OkHttpClient): LoggingApi {
        val retrofit = buildRetrofit(Retrofit.Builder().baseUrl(ServerAPIType.LOGGING.baseUrl).client(okHttpClient).addConverterFactory(GsonConverterFactory.create()), "YCtuUwA8StnfVEMkQVyDPw==")
        return retrofit.create(LoggingApi::class.java)
    }

    fun createPkiApi(okHttpClient: OkHttpClient): PkiApi {
        val retrofit = buildRetrofit(Retrofit.Builder().baseUrl(ServerAPIType.PKI.baseUrl).client(okHttpClient).addConverterFactory(GsonConverterFactory.create()), "YCtuUwA8StnfVEMkQVyDPw==")
        return retrofit.create(PkiApi::class.java)
    }

    /**
     * OkHttp runs application interceptors in the order they are added: server config first, then
     * ETag cache, then throttle. Every client gets 30-second connect, write and read timeouts.
     */
    fun createClientBuilder(interceptor: ServerConfigInterceptor): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(30_000, TimeUnit.MILLISECONDS)
            .writeTimeout(30_000, TimeUnit.MILLISECONDS)
            .readTimeout(30_000, TimeUnit.MILLISECONDS)
            .addInterceptor(interceptor)
            .addInterceptor(ETagCacheInterceptor())
            .addInterceptor(ThrottleInterceptor())
    }

    /**
     * Returns a fresh ETagCacheInterceptor, not the instance already added in createClientBuilder.
     */
    fun createRateLimitInterceptor() : ETagCacheInterceptor
    {
        return ETagCacheInterceptor()
    }

    fun createClient(serverConfigInterceptor: ServerConfigInterceptor): OkHttpClient {
        return buildOkHttpClient(createClientBuilder(serverConfigInterceptor), "YCtuUwA8StnfVEMkQVyDPw==")
    }

    fun createSamplingApi(okHttpClient: OkHttpClient): SampleApi {
        val retrofit = buildRetrofit(Retrofit.Builder().baseUrl(ServerAPIType.SAMPLING.baseUrl).client(okHttpClient).addConverterFactory(GsonConverterFactory.create()), "YCtuUwA8StnfVEMkQVyDPw==")
        return retrofit.create(SampleApi::class.java)
    }

    fun createClient(serverConfigInterceptor: ServerConfigInterceptor, configurationInterceptor: ConfigurationInterceptor): OkHttpClient {
        // The configuration interceptor is added after the three from createClientBuilder, so it
        // runs last.
        return buildOkHttpClient(createClientBuilder(serverConfigInterceptor).addInterceptor(configurationInterceptor), "YCtuUwA8StnfVEMkQVyDPw==")
    }

    private fun buildOkHttpClient(builder: OkHttpClient.Builder, loc: String): OkHttpClient{
        val result = InterceptBuilder().intercept(400100, "okhttp3/OkHttpClient\$Builder", "build", builder, arrayOf(), "okhttp3.OkHttpClient", ApiCallInfo(loc))
        // When the intercept reports handled, its value is cast to OkHttpClient and returned
        // without calling builder.build(); otherwise the builder builds normally.
        if (result.handled){
            return result.value as OkHttpClient
        }
        else{
            return builder.build()
        }
    }

    private fun buildRetrofit(builder: Retrofit.Builder, loc: String): Retrofit {
        val result = InterceptBuilder().intercept(400200, "retrofit2/Retrofit\$Builder", "build", builder, arrayOf(), "retrofit2.Retrofit", ApiCallInfo(loc))
        // Follows the same pattern as buildOkHttpClient with a different call identifier; a
        // handled value of another type makes the cast throw.
        if (result.handled){
            return result.value as Retrofit
        }
        else{
            return builder.build()
        }
    }
}
