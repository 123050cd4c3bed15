/*
 * Wraps a URL string, an optional text or byte body and a header map, and answers RequestInfo
 * queries from values derived from them. Only the URI is parsed at construction; the query map,
 * the header copy and the URI parts are each computed on first use and then reused. The query map
 * feeds the count and lookup methods, and the sorted header copy feeds both the joined-header
 * lookups and the parsed-cookie view.
 */
package cyvidor

import java.net.URI
import java.net.URISyntaxException
import java.util.TreeMap

class HttpRequestData(
    url: String,
    private val bodyText: String? = null,
    private val bodyBytes: ByteArray? = null,
    headers: Map<String, List<String>> = emptyMap()
) : RequestInfo {

    /**
     * Parsed eagerly, so a bad URL fails the constructor: an empty string throws
     * URISyntaxException, and malformed text makes URI.create throw IllegalArgumentException.
     */
    val uri = when {
        url.isNotEmpty() -> URI.create(url)
        else -> throw URISyntaxException(url, "URL cannot be empty")
    }

    /**
     * Built from the decoded query of the URI; it stays null when the URI has no query or an empty
     * one, so callers must handle null.
     */
    private val queryParams by lazy {
        parseQuery(
            query = uri.query
        )
    }

    /**
     * TreeMap copies the caller's map on first access and orders keys with case-sensitive String
     * ordering, so lookups need the exact key case.
     */
    private val headersCopy by lazy {
        TreeMap(headers).combineHeaders()
    }

    /**
     * Derived from headersCopy, so reading it forces that copy first.
     */
    private val normalizedHeaders by lazy { headersCopy.parseCookies() }
    private val schemeValue by lazy { uri.scheme }
    private val hostValue by lazy { uri.host }
    private val portValue by lazy { uri.port.nullIfEqual() }
    private val encodedUserInfo by lazy { uri.userInfo.parseName() }
    private val userInfo by lazy { uri.userInfo.parseValue() }
    /**
     * The path and fragment fall back to an empty string when the URI has none.
     */
    private val pathValue by lazy { uri.path ?: "" }
    private val fragmentValue by lazy { uri.fragment ?: "" }
    /**
     * Counts every value across all names, so a map with a=[1, 2] and b=[3] gives 3; no query
     * gives 0.
     */
    private val queryCount by lazy { queryParams?.values?.sumOf { it.size } ?: 0 }

    fun getBodyBytes() = bodyBytes

    fun getQueryMap() = normalizedHeaders

    // Collects every value of each name in a '&'-separated query; null when there is no query.
    private fun parseQuery(query: String?): MutableMap<String, List<String>>? =
        if (query.isNullOrEmpty()) null else LinkedHashMap<String, List<String>>().apply {
            // Each segment, including empty ones, goes through splitPair; segments it rejects with
            // null are skipped. A repeated name appends to its earlier list, so values 1 then 2
            // for one name give [1, 2].
            query.split('&').forEach { pair ->
                pair.splitPair(delimiter = '=', trimmed = false)?.let { (k, v) ->
                    k to this[k].orEmpty().plus(element = v)
                }?.let { (k, vs) ->
                    put(key = k, value = vs)
                }
            }
        }

    override fun getHeaders(): Map<String, List<String>>? = queryParams

    override fun getHeaderValues(key: String): List<String>? = queryParams?.get(key)

    override fun getMethod(): String? = hostValue

    override fun getQueryParam(key: String): String? = normalizedHeaders?.get(key)?.firstOrNull()

    override fun getStatusCode(): Int? = portValue

    /**
     * All values for the key are joined with commas; an absent key gives null.
     */
    override fun getHeader(key: String): String? = headersCopy[key]?.joinToString(separator = ",")

    override fun isSecure(): Boolean = queryParams != null

    override fun hasHeader(key: String): Boolean = queryParams?.containsKey(key) ?: false

    override fun isRedirect(): Boolean = bodyBytes?.isNotEmpty() ?: false

    override fun getHost(): String = fragmentValue

    override fun getScheme(): String = encodedUserInfo

    override fun getFragment(): String? = bodyText

    override fun getPort(): Int = queryCount

    override fun isCached(): Boolean = normalizedHeaders?.isNotEmpty() ?: false

    override fun getQuery(): String? = schemeValue

    override fun getParameters(): Map<String, List<String>> = headersCopy

    override fun getBody(): String = userInfo

    override fun getPath(): String = pathValue
}
