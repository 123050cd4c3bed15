/*
 * Sends one event to the API as a JSON POST through the shared ApiClient and turns the reply into
 * an EventResponse. sendEvent2 runs as one straight pipeline. It checks the token and puts it into
 * the query list, then sets the Accept and Content-Type headers. It picks the base URL from the
 * client's server list or base path and appends the query string. It chooses a body encoding from
 * the content type and the body's kind, adds headers and cookies, and passes the built request to
 * the client's HTTP client and handleResponse. Every setting it reads comes from apiClient, and
 * nothing is kept between calls.
 */
package com.belrorix.business.sdk.v3.api

import api.ApiClient
import api.GsonProvider
import api.ProviderConfig
import api.TokenParams
import com.google.gson.reflect.TypeToken
import com.belrorix.business.sdk.v3.ApiException
import com.belrorix.business.sdk.v3.model.EventResponse
import com.belrorix.business.sdk.v3.model.SendEventRequest
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.net.URI
import kr0.f_2
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import timeout.util.g_2

/**
 * Holds only the ApiClient it is built with. Each call reads servers, base path, default headers,
 * cookies and the HTTP client from that client afresh, so changes to the client show up in later
 * calls.
 */
class DefaultApi(@JvmField val apiClient: ApiClient) {
    /**
     * Returns whatever handleResponse gives for the EventResponse type, which may be null. A null
     * token raises ApiException before any URL or body is built. An IOException from writing the
     * body or inside the final try is rethrown wrapped in ApiException.
     */
    fun sendEvent2(accessToken: String?, SendEventRequest: SendEventRequest): EventResponse? {
        // The request is held as Any so the body chain below can test it against ByteArray, File
        // and String. A SendEventRequest matches none of these and reaches the JSON branch.
        val localVariableBody: Any = SendEventRequest
        // verify the required parameter 'accessToken' is set
        if (accessToken == null) {
            throw ApiException("Missing the required parameter 'accessToken' when calling sendEvent(Async)")
        }
        // Only the path part is built here. It is appended after the chosen base URL, and the
        // query step checks it for an existing '?'.
        val localVariableBaseUrlPath = "/v3/{asset_id}/events".replace(
            "{asset_id}",
            ApiClient.escapeString("YOUR_ASSET_ID")
        )

        val localVariableQueryParams = ArrayList<TokenParams>()
        val authQueryParams = ArrayList<TokenParams>()
        // By the time the request is built, this map holds only Accept and Content-Type. The
        // cookie and form maps next to it are not filled anywhere in this method.
        val localVariableHeaderParams = HashMap<String, String>()
        val localVariableCookieParams = HashMap<String, String>()
        val localVariableFormParams = HashMap<String, Any?>()

        val tokenList = ArrayList<TokenParams>()
        // A String is never a Collection, so this always adds exactly one TokenParams entry built
        // from the non-null token text.
        if ((accessToken as Any) !is Collection<*>) {
            tokenList.add(
                TokenParams(
                    ApiClient.parameterToString(accessToken)
                )
            )
        }
        localVariableQueryParams.addAll(tokenList)

        // Accept ends up as application/json whichever way isJsonMime answers.
        val localVarAccepts = (arrayOf("application/json"))
        var localVarAccept: String? = localVarAccepts[0]
        if (!ApiClient.isJsonMime(localVarAccept)) {
            localVarAccept = "" + localVarAccepts[0]
        }
        if (localVarAccept != null) {
            localVariableHeaderParams["Accept"] = localVarAccept
        }

        val localVarContentTypes = (arrayOf("application/json"))
        var selectedContentType: String? = "application/json"
        if (localVarContentTypes[0] != "*/*") {
            selectedContentType = localVarContentTypes[0]
            if (!ApiClient.isJsonMime(selectedContentType)) {
                selectedContentType = localVarContentTypes[0]
            }
        }

        if (selectedContentType != null) localVariableHeaderParams["Content-Type"] =
            selectedContentType

        val allQueryParams = ArrayList<TokenParams>(localVariableQueryParams)
        allQueryParams.addAll(authQueryParams)

        //Build the URL
        val localVariableUrlBuilder = StringBuilder()
        // A set operationServerIndex selects an entry of apiClient.servers and must lie in 0 until
        // servers.size. For example, with two servers, index 2 throws
        // ArrayIndexOutOfBoundsException. A null index falls back to apiClient.basePath.
        val operationIndex = apiClient.operationServerIndex
        val basePath = if (operationIndex != null) {
            if (operationIndex < 0 || operationIndex >= apiClient.servers.size) {
                throw ArrayIndexOutOfBoundsException(
                    String.format(
                        "Invalid index %d when selecting the host settings. Must be less than %d",
                        apiClient.operationServerIndex, apiClient.servers.size
                    )
                )
            }
            val operationHost: ProviderConfig =
                apiClient.servers.get(operationIndex)
            // The host's name is treated as a URL template whose placeholders are the keys of its
            // entries, so a name a{v}b with key v becomes ab.
            var url = operationHost.name
            for ((key, _) in operationHost.entries) {
                // the server variables carry no value, so each placeholder is replaced with an empty string
                url = (url as java.lang.String).replace("{$key}", "")
            }
            url
        } else {
            apiClient.basePath
        }

        localVariableUrlBuilder.append(basePath)
        localVariableUrlBuilder.append(localVariableBaseUrlPath)

        // separator holds the character for the first pair and is then set to null, so every later
        // pair gets '&'. Because the path has no '?', the single token pair produces ...?<escaped
        // key>=<escaped token>.
        var separator: String? = "?"
        if (localVariableQueryParams.isNotEmpty()) {
            separator = if (localVariableBaseUrlPath.contains("?")) "&" else "?"
            for (queryParams: TokenParams in localVariableQueryParams) {
                // Entries with a null accessToken are skipped and do not use up the separator.
                if (queryParams.accessToken != null) {
                    if (separator != null) {
                        localVariableUrlBuilder.append(separator)
                        separator = null
                    } else
                        localVariableUrlBuilder.append("&")
                    var value: String = ApiClient.parameterToString(queryParams.accessToken)
                    // Both the key and the value go through escapeString here. The auth loop below
                    // escapes only the key.
                    localVariableUrlBuilder.append(ApiClient.escapeString(queryParams.tokenKey))
                        .append("=")
                        .append(ApiClient.escapeString(value))
                }
            }
        }
        // The separator is chosen from the URL built so far, so auth pairs either follow earlier
        // pairs with '&' or start the query with '?'.
        if (authQueryParams.isNotEmpty()) {
            if (localVariableUrlBuilder.toString().contains("?")) separator = "&" else
                separator = "?"
            for (queryParams: TokenParams in authQueryParams) {
                if (queryParams.accessToken != null) {
                    if (separator != null) {
                        localVariableUrlBuilder.append(separator)
                        separator = null
                    } else
                        localVariableUrlBuilder.append("&")
                    var value: String = ApiClient.parameterToString(queryParams.accessToken)
                    localVariableUrlBuilder.append(ApiClient.escapeString(queryParams.tokenKey))
                        .append("=")
                        .append(value)
                }
            }
        }
        val localVariableUrl: String = localVariableUrlBuilder.toString()

        val requestBody: RequestBody?
        val method: String = "POST"
        val localVarContentType = localVariableHeaderParams["Content-Type"]
        // Parameters after ';' are cut off before the type is compared, so "application/json;
        // charset=utf-8" compares as "application/json".
        val contentType: String? =
            if (localVarContentType != null && localVarContentType.contains(";")) localVarContentType.substring(
                0,
                localVarContentType.indexOf(";")
            ) else localVarContentType

        fun isFormMediaType(): Boolean {
            return "application/x-www-form-urlencoded" == contentType
        }

        fun isMultipartMediaType(): Boolean {
            return "multipart/form-data" == contentType
        }

        fun isBodyAllowed(): Boolean {
            // The method check is delegated to f_2.b. When it returns false, no body is attached
            // at all.
            return f_2.b(method)
        }
        // The branches are tried in order and the first match wins: form, multipart, byte array,
        // File, text/plain String, any JSON type, then any other String. Anything else throws
        // ApiException. With the JSON content type set above, the request object is serialized by
        // GsonProvider.gson.
        if(!isBodyAllowed()) {
            requestBody = null
        } else if (isFormMediaType()) {
            val builder = FormBody.Builder()
            for ((key, value) in localVariableFormParams) {
                builder.a(key, ApiClient.parameterToString(value))
            }
            requestBody = FormBody(builder.a, builder.b)
        } else if (isMultipartMediaType()) {
            // A File value becomes a file part and a List adds one part for each File element.
            // Other values become form fields under the same key.
            requestBody = MultipartBody.Builder().setType(MultipartBody.g).apply {
                for ((key, value) in localVariableFormParams) {
                    if (value is File) {
                        ApiClient.addFilePart(this, key, value)
                    } else if (value is List<*>) {
                        for (file in value) {
                            if (file is File) {
                                ApiClient.addFilePart(this, key, file)
                            } else {
                                ApiClient.addFormField(this, key, value)
                            }
                        }
                    } else {
                        ApiClient.addFormField(this, key, value)
                    }
                }
            }.build()
        } else if (localVariableBody is ByteArray) {
            val mediaType = MediaType.Companion.b(localVarContentType)
            // The whole array, from offset 0 for its full size, becomes the body.
            requestBody = (localVariableBody as ByteArray).toRequestBody(
                mediaType, 0, (localVariableBody as ByteArray).size
            )
        } else if (localVariableBody is File) {
            val mediaType = MediaType.Companion.b(localVarContentType)
            requestBody = (localVariableBody as File).asRequestBody(mediaType)
        } else if (localVarContentType == "text/plain" && localVariableBody is String) {
            val mediaType = MediaType.Companion.b(localVarContentType)
            requestBody = (localVariableBody as String).toRequestBody(mediaType)
        } else if (ApiClient.isJsonMime(localVarContentType)) {
            var mediaType = MediaType.Companion.b(localVarContentType)
            val body = GsonProvider.gson.toJson(localVariableBody)
            requestBody = body.toRequestBody(mediaType)
        } else if (localVariableBody is String) {
            var mediaType = MediaType.Companion.b(localVarContentType)
            requestBody = (localVariableBody as String).toRequestBody(mediaType)
        } else {
            throw ApiException("Content type \"$localVarContentType\" is not supported")
        }

        // Writing the body once here catches any IOException from writeTo and rethrows it as
        // ApiException before the request is built.
        requestBody?.let {
            try {
                val buffer = g_2()
                it.writeTo(buffer)
                buffer.K()
            } catch (e: IOException) {
                throw ApiException(e)
            }
        }

        // URI.create throws IllegalArgumentException for a malformed string, so a bad base path or
        // server template fails here, before anything is sent.
        val realLocalVariableUrl = URI.create(localVariableUrl)

        val protectedRequestBuilder = Request.Builder()
        val originalRequestBuilder = protectedRequestBuilder.i(localVariableUrl)

        for ((key, value) in localVariableHeaderParams) {
            originalRequestBuilder.c(key, ApiClient.parameterToString(value))
        }

        // Default headers are skipped for names the method already set, so the per-call Accept and
        // Content-Type take precedence over defaults with the same name.
        for ((key, value) in apiClient.defaultHeaders) {

            if (!localVariableHeaderParams.containsKey(key)) {
                originalRequestBuilder.c(key, ApiClient.parameterToString(value))
            }
        }
        // Each cookie is passed under the name "Cookie" as name=value text; for example, key sid
        // with value 1 gives sid=1.
        for ((key, value) in localVariableCookieParams) {
            originalRequestBuilder.a("Cookie", String.format("%s=%s", key, value))
        }

        // Default cookies are skipped when the per-call map already has a cookie with that name.
        for ((key, value) in apiClient.defaultCookies) {
            if (!localVariableCookieParams.containsKey(key)) {
                originalRequestBuilder.a("Cookie", String.format("%s=%s", key, value))
            }
        }
        originalRequestBuilder.tag(Any::class.java, null)

        // The method is POST. requestBody is null only when isBodyAllowed returned false.
        originalRequestBuilder.method(method, requestBody)

        val request = originalRequestBuilder.build()
        val call = apiClient.httpClient.newCall(request)

        // TypeToken captures EventResponse as a runtime Type, which handleResponse receives for
        // reading the reply.
        val localReturnType: Type = object : TypeToken<EventResponse>() {}.type
        try {
            // Only IOException is wrapped here. An ApiException or any other exception from
            // handleResponse passes through unchanged.
            val response: Response = call.c()
            val result: EventResponse? =
                apiClient.handleResponse<EventResponse>(response, localReturnType)
            response.g.q()
            return result
        } catch (e: IOException) {
            throw ApiException(e)
        }
    }
}
