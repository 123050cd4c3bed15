/*
 * Declares Retrofit endpoints that POST a log batch body with a logId query parameter and
 * caller-supplied extra headers. pushLogs puts the version segment and app id into its path and
 * adds client, app and OS headers, which Retrofit omits when null. pushLogsOld posts to a fixed
 * path without them. Both return Response<Unit>, so callers judge success from the status alone.
 */
package cyvidor

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ttp.orbu.sdk.network.request.APIPutLogsDetailsBody

interface LoggingApi {
    @POST("{api_version_path_parameter}/apps/{app_id}/logs")
    suspend fun pushLogs(
        @Path("api_version_path_parameter") apiVersionPathParameter: String,
        @Path("app_id") appId: String,
        @Body body: APIPutLogsDetailsBody,
        @Query("logId") logId: String,
        @HeaderMap additionalHeaders: Map<String, String> = emptyMap(),
        @Header("client_version") clientVersion: String? = "0.15.1",
        @Header("app_version") appVersion: String? = null,
        @Header("x_os") xos: String? = "android",
    ): Response<Unit>

    @POST("20220930/logs")
    suspend fun pushLogsOld(
        @Body body: APIPutLogsDetailsBody,
        @Query("logId") logId: String,
        @HeaderMap additionalHeaders: Map<String, String> = emptyMap(),
    ): Response<Unit>
}
