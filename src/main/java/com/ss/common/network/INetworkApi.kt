/*
 * Declares the shared network layer's HTTP calls as annotated interface methods, one per verb or
 * body style. Most take a URL, a query map, a header list, a common-parameter flag and a tag
 * object. Form, multipart, raw-body and JSON-body posts and plain GETs return Call<String>, so
 * their response arrives as text. HEAD returns Call<Unit>, while OPTIONS, PUT, DELETE, PATCH,
 * downloads and data streams return Call<ResponseBody>. The @Header annotation is the HeaderList
 * import under another name, and Header2 is the header entry type.
 */
package com.ss.common.network

import com.bytedance.retrofit2.mime.ByteArrayBody as RequestBody
import httpbody.ResponseBody
import com.bytedance.retrofit2.Call
import com.google.gson.JsonObject
import http.Header as Header2
import http.ApiEndpoint
import http.Body
import http.CommonParam
import http.DELETE
import http.Field
import http.FormUrlEncoded
import http.GET
import http.HeaderList as Header
import http.HEAD
import http.MaxLength
import http.Multipart
import http.OPTIONS
import http.PATCH
import http.PartMap
import http.POST
import http.PUT
import http.QueryMap
import http.Tag
import http.Url

interface INetworkApi {

    @FormUrlEncoded
    @POST
    fun doPost(
            @CommonParam addCommonParam: Boolean,
            @MaxLength maxLength: Int,
            @Url relativePath: String,
            @QueryMap queryMap: Map<String, String>,
            @Field(encode = true) fieldMap: Map<String, String>,
            @Header headerList: List<Header2>,
            @Tag extraInfo: Any
    ): Call<String>

    /**
     * The flag parameter is spelled addCommonPara here and in downloadFile; this spelling matters
     * only to Kotlin callers that pass it by name.
     */
    @GET
    fun doGet(
            @CommonParam addCommonPara: Boolean,
            @MaxLength maxLength: Int,
            @Url relativePath: String,
            @QueryMap(encode = true) queryMap: Map<String, String>,
            @Header headerList: List<Header2>,
            @Tag extraInfo: Any
    ): Call<String>

    @ApiEndpoint
    @HEAD
    fun doHead(
            @CommonParam addCommonParam: Boolean,
            @Url relativePath: String?,
            @QueryMap(encode = true) queryMap: Map<String, String>,
            @Header headerList: MutableList<Header2>?,
            @Tag extraInfo: Any?
    ) : Call<Unit>

    @ApiEndpoint
    @OPTIONS
    fun doOption(
            @CommonParam addCommonParam: Boolean,
            @Url relativePath: String?,
            @QueryMap(encode = true) queryMap: Map<String, String>,
            @Header headerList: MutableList<Header2>?,
            @Tag extraInfo: Any?
    ) : Call<ResponseBody>

    /**
     * PUT requires a non-null body, whereas doDelete and doPatch accept null.
     */
    @ApiEndpoint
    @PUT
    fun doPut(
            @CommonParam addCommonParam: Boolean,
            @Url relativePath: String?,
            @QueryMap(encode = true) queryMap: Map<String, String>,
            @Body requestBody: RequestBody,
            @Header headerList: MutableList<Header2>?,
            @Tag extraInfo: Any?
    ) : Call<ResponseBody>

    @ApiEndpoint
    @DELETE
    fun doDelete(
            @CommonParam addCommonParam: Boolean,
            @Url relativePath: String?,
            @QueryMap(encode = true) queryMap: Map<String, String>,
            @Body requestBody: RequestBody?,
            @Header headerList: MutableList<Header2>?,
            @Tag extraInfo: Any?
    ) : Call<ResponseBody>

    @ApiEndpoint
    @PATCH
    fun doPatch(
            @CommonParam addCommonParam: Boolean,
            @Url relativePath: String?,
            @QueryMap(encode = true) queryMap: Map<String, String>,
            @Body requestBody: RequestBody?,
            @Header headerList: MutableList<Header2>?,
            @Tag extraInfo: Any?
    ) : Call<ResponseBody>

    @Multipart
    @POST
    fun postMultiPart(
            @CommonParam addCommonParam: Boolean,
            @MaxLength maxLength: Int,
            @Url relativePath: String,
            @QueryMap(encode = true) queryMap: Map<String, String>,
            @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
            @Header headerList: List<Header2>,
            @Tag extraInfo: Any
    ):Call<String>

    /**
     * Sends a single ByteArrayBody as the whole request body.
     */
    @POST
    fun postBody(
            @CommonParam addCommonParam: Boolean,
            @MaxLength maxLength: Int,
            @Url relativePath:String,
            @QueryMap(encode = true) queryMap: Map<String, String>,
            @Body body: RequestBody,
            @Header headerList: List<Header2>,
            @Tag extraInfo: Any
    ):Call<String>

    /**
     * json is sent as the request body, a JSON object.
     */
    @POST
    fun postJson(
            @CommonParam addCommonParam: Boolean,
            @MaxLength maxLength: Int,
            @Url relativePath: String,
            @QueryMap queryMap: Map<String, String>,
            @Body json: JsonObject,
            @Header headerList: List<Header2>,
            @Tag extraInfo: Any
    ):Call<String>

    /**
     * The three downloadFile overloads differ in their parameters. This one has no headers or tag.
     * The next adds both, with a nullable tag. The last takes a non-null URL with headers placed
     * before the query map, so positional callers must follow that order.
     */
    @ApiEndpoint
    @GET
    fun downloadFile(
            @CommonParam addCommonPara: Boolean,
            @MaxLength maxLength: Int,
            @Url relativePath: String?,
            @QueryMap(encode = true) queryMap: Map<String, String>
    ) : Call<ResponseBody>

    @ApiEndpoint
    @GET
    fun downloadFile(
            @CommonParam addCommonPara: Boolean,
            @MaxLength maxLength: Int,
            @Url relativePath: String?,
            @QueryMap(encode = true) queryMap: Map<String, String>,
            @Header headerList: List<Header2>,
            @Tag extraInfo: Any?
    ) : Call<ResponseBody>

    @ApiEndpoint
    @GET
    fun downloadFile(
            @CommonParam addCommonPara: Boolean,
            @MaxLength maxLength: Int,
            @Url relativePath: String,
            @Header headerList: List<Header2>,
            @QueryMap(encode = true) queryMap: Map<String, String>
    ) : Call<ResponseBody>

    /**
     * Here the common-parameter flag comes last, there is no query map or tag, and headers may be
     * null.
     */
    @POST
    fun postDataStream(
            @MaxLength maxLength: Int,
            @Url relativePath: String,
            @Body data : RequestBody,
            @Header headers: List<Header2>?,
            @CommonParam addCommonParam: Boolean
    ): Call<ResponseBody>
}
