/*
 * Holds one network request and its response as an event, filling most request fields lazily. Each
 * getter returns its cached field when it is set, and, for all but the JSON body struct,
 * non-empty. Otherwise it asks the attached INetworkApiService, passing this event, and stores the
 * answer, so later calls skip the service. Scheme, domain and path prefer the parts of finalUri
 * over the service. copyForInvoke builds a new event whose request fields are cleared so they are
 * resolved again. service and networkStackEvent are @Transient, so Java serialization and Gson
 * skip them.
 */
package app.network.event

import android.net.Uri
import com.bytedance.helios.network.api.service.INetworkApiService
import com.google.gson.JsonObject
import guard.BaseEvent
import guard.OriginalInvokeContext
import java.net.URLDecoder

/**
 * you can get some network related information by current event
 */
data class NetworkApiEvent(
  override var baseEvent: BaseEvent = BaseEvent(),
  @Transient val service: INetworkApiService? = null,
  private var method: String? = null,
  private var url: String? = null,
  private var scheme: String? = null,
  private var domain: String? = null,
  private var path: String? = null,
  private var contentType: String? = null,
  private var contentSubType: String? = null,
  val reqBody: String? = null,
  private var reqBodyBase64: String? = null,
  private var reqBodyStruct: JsonObject? = null,
  var resContentType: String? = null,
  var resContentSubType: String? = null,
  var resBody: String? = null,
  var copyResBody: Any? = null,
  private var queries: Map<String, List<String>>? = null,
  private var headers: Map<String, List<String>>? = null,
  private var cookies: Map<String, String>? = null,
  var resCookies: Map<String, String>? = null,
  var resHeaders: Map<String, List<String>>? = null,
  @Transient var networkStackEvent: NetworkStackEvent? = null,
  val shutdownSampleRateModel: NetworkRequestConfig = NetworkRequestConfig(),
  var finalUri: Uri? = null,
  var exemptedId: String? = null,
  var needOperateCookie: Boolean = false,
  var originDomain: String? = null,
  var tncDomain: String? = null,
  // 此字段用来记录最终请求的domain的，最终可能被重定向到另外一个domain请求
  val redirectDomain: String? = null,
  // 此事件的dfid
  var dfid: String? = null,
  // 全链路标记
  var bizChannelTrace: Map<String, String>? = null,
  var hybridChannel: String? = null,
  var hybridOriginUrl: String? = null,
  var hybridRouterDataflowId: String? = null,
  var sparkEventId: String? = null,
  var dynamicRequestId: String? = null,
  var caughtByNativeRequestInterceptor: Boolean = false,
  // 本次请求的隔离结论
  var isIsolate: Boolean = false,
  var webviewUrl: String? = null,
  var webviewChannel: String? = null,
  var hybridReason: String? = null,
  var domainType: String? = null,
  // 业务专用白名单
  var exemptedList: List<String> = ArrayList(),
  var agControl: Boolean = false,
  var isolationZone :String? = null,
  // 动态替换的CDN域名
  var dynamicCdnDomain: String? = null
): NetworkEvent {

  // Builds an event for a new invocation that keeps the service, bodies, response data and tracing
  // fields but gets a copied BaseEvent with the given context applied.
  fun copyForInvoke(invokeContext: OriginalInvokeContext): NetworkApiEvent {
    val newBaseEvent = baseEvent.copy()
    // method, url, scheme, domain, path, queries, headers and cookies are passed as null, so the
    // copy's getters fetch them again from the service, or from finalUri, on first use.
    val newEvent = NetworkApiEvent(
      baseEvent = newBaseEvent,
      service = service,
      method = null,
      url = null,
      scheme = null,
      domain = null,
      path = null,
      contentType = contentType,
      contentSubType = contentSubType,
      reqBody = reqBody,
      reqBodyBase64 = reqBodyBase64,
      reqBodyStruct = reqBodyStruct,
      resContentType = resContentType,
      resContentSubType = resContentSubType,
      resBody = resBody,
      copyResBody = copyResBody,
      queries = null,
      headers = null,
      cookies = null,
      resCookies = resCookies,
      resHeaders = resHeaders,
      networkStackEvent = networkStackEvent,
      shutdownSampleRateModel = shutdownSampleRateModel,
      finalUri = finalUri,
      exemptedId = exemptedId,
      needOperateCookie = needOperateCookie,
      originDomain = originDomain,
      tncDomain = tncDomain,
      redirectDomain = redirectDomain,
      dfid = dfid,
      bizChannelTrace = bizChannelTrace,
      hybridChannel = hybridChannel,
      hybridOriginUrl = hybridOriginUrl,
      hybridRouterDataflowId = hybridRouterDataflowId,
      sparkEventId = sparkEventId,
      dynamicRequestId = dynamicRequestId,
      caughtByNativeRequestInterceptor = caughtByNativeRequestInterceptor,
      isIsolate = isIsolate,
      webviewUrl = webviewUrl,
      webviewChannel = webviewChannel,
      hybridReason = hybridReason,
      domainType = domainType,
      exemptedList = exemptedList,
      agControl = agControl,
      isolationZone = isolationZone,
      dynamicCdnDomain = dynamicCdnDomain
    )
    newEvent.baseEvent = newBaseEvent
    // The invoke context is applied to the copied BaseEvent only after the new event holds it, and
    // the receiver's own baseEvent is never passed to this call.
    newBaseEvent.applyInvokeContext(invokeContext)
    return newEvent
  }

  fun getContentSubType(): String? {
    // An empty string counts as missing, so an empty answer from the service is asked for again on
    // the next call.
    if (contentSubType.isNullOrEmpty()) {
      // runCatching drops any exception from the service, so the field keeps its old null or empty
      // value and that value is returned.
      runCatching {
        contentSubType = service?.getContentSubType(this)
      }
    }
    return contentSubType
  }

  fun getContentType(): String? {
    if (contentType.isNullOrEmpty()) {
      runCatching {
        contentType = service?.getContentType(this)
      }
    }
    return contentType
  }

  fun getCookies(): Map<String, String>? {
    if (cookies.isNullOrEmpty()) {
      runCatching {
        cookies = service?.getCookies(this)
      }
    }
    return cookies
  }

  fun getDomain(): String? {
    if (domain.isNullOrEmpty()) {
      runCatching {
        // The host of finalUri wins; the service is asked only when finalUri or its host is null.
        domain = finalUri?.host ?: service?.getDomain(this)
      }
    }
    return domain
  }

  fun getHeaders(): Map<String, List<String>>? {
    if (headers.isNullOrEmpty()) {
      runCatching {
        headers = service?.getHeaders(this)
      }
    }
    return headers
  }

  fun getMethod(): String? {
    if (method.isNullOrEmpty()) {
      runCatching {
        method = service?.getMethod(this)
      }
    }
    return method
  }

  fun getPath(): String? {
    if (path.isNullOrEmpty()) {
      runCatching {
        path = finalUri?.path ?: service?.getPath(this)
      }
    }
    return path
  }

  fun getQueries(): Map<String, List<String>>? {
    if (queries.isNullOrEmpty()) {
      // Unlike the other getters, this call is not wrapped in runCatching, so an exception from
      // the service reaches the caller.
      queries = service?.getQueries(this)
    }
    return queries
  }

  fun getRequestBodyBase64(): String? {
    if (reqBodyBase64.isNullOrEmpty()) {
      runCatching {
        reqBodyBase64 = service?.getRequestBodyBase64(this)
      }
    }
    return reqBodyBase64
  }

  fun getRequestBodyStruct(): JsonObject? {
    // Only null triggers a lookup, so an empty JsonObject is kept as a valid cached answer.
    if (reqBodyStruct == null) {
      runCatching {
        reqBodyStruct = service?.getRequestBodyStruct(this)
      }
    }
    return reqBodyStruct
  }

  fun getResponseBody(): String? {
    if (resBody.isNullOrEmpty()) {
      runCatching {
        resBody = service?.getResponseBody(this)
      }
    }
    return resBody
  }

  fun getResponseHeaders(): Map<String, List<String>>? {
    if (resHeaders.isNullOrEmpty()) {
      runCatching {
        resHeaders = service?.getResponseHeaders(this)
      }
    }
    return resHeaders
  }

  fun getScheme(): String? {
    if (scheme.isNullOrEmpty()) {
      runCatching {
        scheme = finalUri?.scheme ?: service?.getScheme(this)
      }
    }
    return scheme
  }

  fun getUrl(): String? {
    if (url.isNullOrEmpty()) {
      // The service URL is fetched only while url is null or empty; once set, the rebuilt and
      // decoded value below is cached.
      url = service?.getUrl(this)
      val uri = finalUri
      if (uri != null) {
        // keep the query of the original url on top of the final uri
        val uriParts = url?.split("?")
        var query = ""
        if (uriParts != null && uriParts.size >= 2) {
          query = "?" + uriParts[1]
        }
        // split always returns at least one element, so index 0 is safe even when the final URI
        // has no query.
        val finalUriParts = uri.toString().split("?")
        url = finalUriParts[0] + query
      }
      try {
        // Percent escapes are decoded and "+" becomes a space. If decoding throws, the catch keeps
        // the undecoded value.
        url = URLDecoder.decode(url, "UTF-8")
      } catch (e: Throwable) {
      }
    }

    return url
  }
}
