/*
 * Declares a Retrofit endpoint that fetches a challenge for an app. The API version and app id
 * fill the URL path, the target resource is a query parameter, and the version and OS values
 * travel as headers.
 */
package cyvidor

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import ttp.orbu.sdk.app.framework.network.request.challenge.ChallengeResponse

interface ChallengeService {
    /**
     * Retrofit omits a header whose value is null, so app_version is sent only when the caller
     * passes one.
     */
    @GET("{api_version_path_parameter}/apps/{app_id}/challenge")
    suspend fun getChallenge(
        @Path("api_version_path_parameter") apiVersionPathParameter: String,
        @Path("app_id") appId: String,
        @Query("target_resource") targetResource: String,
        @Header("client_version") clientVersion: String? = "0.15.1",
        @Header("app_version") appVersion: String? = null,
        @Suppress("SpellCheckingInspection")
        @Header("x_os") xos: String? = "android",
    ): Response<ChallengeResponse>
}
