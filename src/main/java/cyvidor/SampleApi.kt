/*
 * Retrofit endpoint for uploading a sample file as a multipart POST. The version and app id fill
 * the path, and the client id and optional headers are sent with it.
 */
package cyvidor

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface SampleApi {

    /**
     * The client_version and x_os headers have defaults, and Retrofit leaves out a header whose
     * value is null. Response<Unit> lets the caller check the status without a body.
     */
    @Multipart
    @POST("{api_version_path_parameter}/apps/{app_id}/sample")
    @JvmSuppressWildcards
    suspend fun send(
        @Path("api_version_path_parameter") apiVersionPathParameter: String,
        @Path("app_id") appId: String,
        @Part binaryFile: MultipartBody.Part,
        @Header("client-generated-id") clientGeneratedId: String,
        @HeaderMap challengeHeaders: Map<String, String> = emptyMap(),
        @Header("client_version") clientVersion: String? = "0.15.1",
        @Header("app_version") appVersion: String? = null,
        @Header("x_os") xos: String? = "android",
    ): Response<Unit>

    /**
     * Same upload as the first overload, but it adds a required masBucketId query parameter to the
     * URL.
     */
    @Multipart
    @POST("{api_version_path_parameter}/apps/{app_id}/sample")
    @JvmSuppressWildcards
    suspend fun send(
        @Path("api_version_path_parameter") apiVersionPathParameter: String,
        @Path("app_id") appId: String,
        @Part binaryFile: MultipartBody.Part,
        @Header("client-generated-id") clientGeneratedId: String,
        @HeaderMap challengeHeaders: Map<String, String> = emptyMap(),
        @Header("client_version") clientVersion: String? = "0.15.1",
        @Header("app_version") appVersion: String? = null,
        @Header("x_os") xos: String? = "android",
        @Query("masBucketId") masBucketId: String
    ): Response<Unit>
}
