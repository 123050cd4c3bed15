/*
 * Declares Retrofit calls that fetch one key document by type and version, and the list of keys.
 */
package cyvidor

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface PkiApi {

    @GET("pki/{type}/{version}/key.json")
    suspend fun fetchKey(@Path("type")type: String, @Path("version") version: Int): Response<String>

    @GET("/pki/keys.json")
    suspend fun fetchKeys(): Response<List<String>>

}
