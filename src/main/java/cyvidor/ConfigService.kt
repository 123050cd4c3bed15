/*
 * Declares Retrofit suspend endpoints that fetch two signed configuration JSON files, each with an
 * app_id query parameter, and return them as a ConfigurationResponse.
 */
package cyvidor

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import ttp.orbu.sdk.network.model.ConfigurationResponse

interface ConfigService {
    @GET("config-signed.json")
    suspend fun getGeneralConfiguration(
        @Query("app_id") appId: String = ""
    ): Response<ConfigurationResponse>

    @GET("config-orbucode-signed.json")
    suspend fun getOrbuCodeConfiguration(
        @Query("app_id") appId: String = ""
    ): Response<ConfigurationResponse>
}
