/*
 * Retrofit endpoint posting log details to the app's logs path; the API version, logId and headers
 * have defaults, while appId and body must be supplied.
 */
package cyvidor

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response
import ttp.orbu.sdk.network.request.APIPutLogsDetailsBody

interface PutLogsApi {
    companion object

    @POST("{api_version}/apps/{app_id}/logs")
    suspend fun putLogs(
        @HeaderMap headers: Map<String, String> = emptyMap(),
        @Path("api_version") apiVersion: String = "v1",
        @Path("app_id") appId: String,
        @Query("logId") logId: String = "logId1",
        @Body body: APIPutLogsDetailsBody
    ): Response<Unit>
}
