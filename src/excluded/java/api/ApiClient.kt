/*
 * Turns OkHttp responses into typed results and supplies the helpers that build requests:
 * multipart parts, query-string values and JSON media-type checks. handleResponse picks a path by
 * status and requested type, returning null, raw bytes, a temp file named by
 * downloadFileFromResponse, a Gson-parsed object or the body text, and throws ApiException for
 * unsuccessful codes. Gson work goes through GsonProvider, which init touches before the HTTP
 * client exists. The client comes from buildHttpClient, which first offers the builder to the call
 * hook and builds it directly only when the hook does not handle the call.
 */
package api

import com.google.gson.JsonParseException
import com.belrorix.business.sdk.v3.ApiException
import hook.ApiCallInfo
import hook.InterceptBuilder
import hook.InvokeResult
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.net.URLConnection
import java.net.URLEncoder
import java.nio.file.Files
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.Collections
import java.util.Date
import java.util.regex.Pattern
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.buffer
import okio.sink

class ApiClient {
    var basePath = "https://tr.snapchat.com"
    /**
     * Two server entries, each with an empty variable map; basePath starts equal to the first
     * entry's URL.
     */
    val servers: MutableList<ProviderConfig> = ArrayList(
        listOf<ProviderConfig>(
            ProviderConfig(
                "https://tr.snapchat.com",
                HashMap()
            ), ProviderConfig("https://tr-shadow.snapchat.com", HashMap())
        )
    )
    var operationServerIndex: Int? = 0
    var debugging = false
    /**
     * Receives a User-Agent entry during init.
     */
    val defaultHeaders: MutableMap<String, String> = HashMap()
    val defaultCookies: MutableMap<String, String> = HashMap()
    var loggingInterceptor: HttpLoggingInterceptor? = null
    var authenticationVariables: Map<String, Any> = HashMap()

    /**
     * Successful codes (2xx, per isSuccessful) return a value shaped by returnType; any other code
     * reads the body as text and throws ApiException carrying code, headers and that text. Each
     * branch consumes or closes the body, so the response cannot be read again afterwards.
     */
    @Throws(ApiException::class)
    fun <T> handleResponse(response: Response, returnType: Type?): T? {
        if (response.isSuccessful) {
            // Closing the unread body releases the underlying connection; a failure to close is
            // reported as ApiException with the response's code and headers.
            if (returnType == null || response.code == 204) {
                // returning null if the returnType is not defined,
                // or the status code is 204 (No Content)
                val body = response.body
                if (body != null) {
                    try {
                        body.close()
                    } catch (e: Exception) {
                        throw ApiException(
                            response.message,
                            e,
                            response.code,
                            response.headers.toMultimap()
                        )
                    }
                }
                return null
            } else if ("byte[]" == returnType.toString()) {
                // Handle byte[] type
                try {
                    // bytes() loads the whole body into memory at once and closes it.
                    return response.body!!.bytes() as T?
                } catch (e: IOException) {
                    throw ApiException(e)
                }
            } else if (returnType == File::class.java) {
                // Handle file downloading
                try {
                    val file = downloadFileFromResponse(response)
                    // The sink is closed in finally so the file handle is released even when
                    // copying the body fails.
                    val sink = file.sink().buffer()
                    try {
                        sink.writeAll(response.body!!.source())
                    } finally {
                        sink.close()
                    }
                    return file as T?
                } catch (e: IOException) {
                    throw ApiException(e)
                }
            } else {
                val responseBodyString: String?
                try {
                    val body = response.body
                    responseBodyString = if (body != null) body.string() else null
                } catch (e: IOException) {
                    throw ApiException(e)
                }

                // An empty body yields null for every return type, including String.
                if (responseBodyString == null || "" == responseBodyString) {
                    return null
                }

                // Handle JSON response
                val contentType = response.headers["Content-Type"]
                    // ensuring a default content type
                    ?: "application/json"
                // Gson parses JSON bodies into returnType; a JsonParseException propagates as is,
                // not wrapped in ApiException, unless returnType is String.
                if (isJsonMime(contentType)) {
                    try {
                        return GsonProvider.gson
                            .fromJson<T>(responseBodyString, returnType)
                    } catch (e: JsonParseException) {
                        // a String return type falls back to the raw body
                        if (returnType != String::class.java) {
                            throw e
                        }
                    }
                } else if (returnType != String::class.java) {
                    // Non-JSON content works only for String; for example text/plain requested as
                    // a data class throws here with the body text attached.
                    throw ApiException(
                        "Content type \"" + contentType + "\" is not supported for type: " + returnType,
                        response.code,
                        response.headers.toMultimap(),
                        responseBodyString
                    )
                }
                // Handle string response (String)
                return responseBodyString as T?
            }
        } else {
            // The body is read, if present, so its text travels with the thrown exception.
            var respBody: String? = null
            val body = response.body
            if (body != null) {
                try {
                    respBody = body.string()
                } catch (e: IOException) {
                    throw ApiException(
                        response.message,
                        e,
                        response.code,
                        response.headers.toMultimap()
                    )
                }
            }
            throw ApiException(
                response.message,
                response.code,
                response.headers.toMultimap(),
                respBody
            )
        }
    }

    /**
     * Creates, but does not fill, a temp file whose name is based on the Content-Disposition
     * filename when one is found. Example: filename="dir/report.pdf" is stripped to report.pdf,
     * giving prefix "report-" and suffix ".pdf".
     */
    @Throws(IOException::class)
    fun downloadFileFromResponse(response: Response): File {
        val contentDisposition = response.header("Content-Disposition", null)
        var prefix = "download-"
        var suffix: String? = ""
        if (contentDisposition != null && "" != contentDisposition) {
            // Get filename from the Content-Disposition header.
            val pattern =
                Pattern.compile("filename=['\"]?([^'\"\\s]+)['\"]?")
            val matcher = pattern.matcher(contentDisposition)
            if (matcher.find()) {
                val filename = matcher.group(1).replace(".*[/\\\\]".toRegex(), "")
                val lastDotIndex = filename.lastIndexOf(".")
                // A null suffix makes Files.createTempFile use its default .tmp ending.
                if (lastDotIndex == -1) {
                    prefix = "$filename-"
                    suffix = null
                } else {
                    prefix = filename.substring(0, lastDotIndex) + "-"
                    suffix = filename.substring(lastDotIndex)
                }
                // File.createTempFile requires the prefix to be at least three characters long
                if (prefix.length < 3) prefix = "download-"
            }
        }
        // With no usable header the file is download- plus a random part and no extension; a short
        // name like a.txt keeps its .txt suffix but falls back to the download- prefix.
        return Files.createTempFile(prefix, suffix).toFile()
    }

    var httpClient: OkHttpClient

    companion object {

        /**
         * Builds an OkHttpClient instance for this API client.
         * The build call is first handed to the call hook, which may supply the client itself.
         * @param builder The default builder supplied by this API client based on the existing settings for the APIClient.
         * @return The HTTP client.
         */
        fun buildHttpClient(builder: OkHttpClient.Builder): OkHttpClient {
            // The hook receives the builder as receiver plus a description of Builder.build; the
            // numeric id and the ApiCallInfo value are passed through as given.
            val result: InvokeResult = InterceptBuilder().intercept(400100,
                "okhttp3/OkHttpClient\$Builder", "build", builder, arrayOf<Any>(),
                "okhttp3.OkHttpClient", ApiCallInfo("dzBzEhE0XtqSV0IyTByBddqBJmZkDQZUa/p+Zsla2TFBmg=="))
            // A handled result must hold an OkHttpClient, otherwise the cast throws
            // ClassCastException; an unhandled result falls back to the normal build.
            return if( result.handled ) {
                result.value as OkHttpClient
            } else {
                builder.build()
            }
        }

        /**
         * Adds one file part whose Content-Disposition carries the field name and the file's own
         * name; the media type is guessed from the extension, so photo.png becomes image/png, and
         * unknown extensions fall back to application/octet-stream. The body reads the file only
         * when the request is written.
         */
        fun addFilePart(
            builder: MultipartBody.Builder,
            name: String,
            file: File
        ) {
            val disposition =
                ("form-data; name=\"" + name + "\"; filename=\""
                        + file.name + "\"")
            val partHeaders : Headers = Headers.headersOf(
                "Content-Disposition",
                disposition
            )
            val contentType =
                URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
            val mediaType : MediaType = contentType.toMediaType()
            val fileBody =
                file.asRequestBody(mediaType)
            builder.addPart(partHeaders, fileBody)
        }

        /**
         * Strings go in unchanged as text/plain; any other value is serialized by Gson and sent as
         * application/json, so a list of 1 and 2 becomes [1,2].
         */
        fun addFormField(
            builder: MultipartBody.Builder,
            name: String,
            value: Any?
        ) {
            val contentType: String
            val partBody : RequestBody
            if (value is String) {
                val val2 = value as String
                contentType = "text/plain"
                partBody = val2.toRequestBody(
                    contentType.toMediaType()
                )
            } else {
                val val2 = if (value != null) GsonProvider.gson.toJson(value) else null
                contentType = "application/json"
                partBody = val2!!.toRequestBody(
                    contentType.toMediaType()
                )
            }
            val disposition = "form-data; name=\"$name\""
            val partHeaders : Headers = Headers.headersOf(
                "Content-Disposition", disposition )
            builder.addPart(partHeaders, partBody)
        }

        /**
         * Format the given parameter object into string.
         *
         * @param param Parameter
         * @return String representation of the parameter
         */
        fun parameterToString(param: Any?): String {
            // Dates become Gson's JSON string minus its surrounding quotes; collections join their
            // elements' toString with commas, so listOf(1, 2, 3) gives "1,2,3" and an empty list
            // gives "".
            return if (param == null) {
                ""
            } else if (param is Date || param is OffsetDateTime || param is LocalDate
            ) {
                //Serialize to json string and remove the " enclosing characters
                val jsonStr = GsonProvider.gson.toJson(param)
                jsonStr.substring(1, jsonStr.length - 1)
            } else if (param is Collection<*>) {
                val b = StringBuilder()
                for (o in param) {
                    if (b.length > 0) {
                        b.append(',')
                    }
                    b.append(o)
                }
                b.toString()
            } else {
                param.toString()
            }
        }

        /**
         * Escape the given string to be used as URL query value.
         */
        fun escapeString(str: String): String {
            return try {
                // URLEncoder produces + for spaces, which is then swapped for %20, so "a b+c"
                // becomes "a%20b%2Bc"; a literal plus is already %2B and is untouched by the swap.
                URLEncoder.encode(str, "utf8").replace("\\+".toRegex(), "%20")
            } catch (e: UnsupportedEncodingException) {
                str
            }
        }

        /**
         * Check if the given MIME is a JSON MIME.
         * JSON MIME examples:
         * application/json
         * application/json; charset=UTF8
         * APPLICATION/JSON
         * application/vnd.company+json
         * @param mime MIME (Multipurpose Internet Mail Extensions)
         * @return True if the given MIME is JSON, false otherwise.
         */
        fun isJsonMime(mime: String?): Boolean {
            val jsonMime =
                "(?i)^(application/json|[^;/ \t]+/[^;/ \t]+[+]json)[ \t]*(;.*)?$"
            return mime != null && (mime.matches(
                jsonMime.toRegex()
            ) || mime.equals("*/*"))
        }
    }

    /**
     * Order matters: httpClient has no initializer, so it must be assigned here, and the
     * attachment interceptor must be on the builder before buildHttpClient hands it to the hook.
     */
    init {
        // loads GsonProvider before the client is set up
        GsonProvider.instance
        defaultHeaders["User-Agent"] = "OpenAPI-Generator/1.0.0/java"

        val interceptors = Collections.emptyList<Interceptor>()
        val builder = OkHttpClient.Builder()
        builder.addNetworkInterceptor(AttachmentInterceptor())
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }
        this.httpClient = buildHttpClient(builder)
        authenticationVariables =
            Collections.unmodifiableMap(this@ApiClient.authenticationVariables)
    }
}
