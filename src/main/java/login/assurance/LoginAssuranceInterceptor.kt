/*
 * Narrows requests whose URL string starts with a configured path prefix down to allowlisted
 * headers, cookies and query parameters, then passes the rebuilt request down the chain; other
 * requests pass through unchanged. The allowlists come from the LoginAssuranceObject that the
 * wrapper returns on each call, so a new configuration applies from the next request.
 */
package login.assurance

import com.bytedance.retrofit2.SsResponse
import http.Header
import http.Request
import com.ss.android.business.sdk.intercept.InterceptorSetup
import network.intercept.Interceptor
import network.intercept.RealInterceptorChain
import config.CommonParamsContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.net.CookieHandler
import java.net.URI

/**
 * 登录保障相关的网络拦截器
 */
class LoginAssuranceInterceptor : Interceptor {
  val assuranceWrapper: LoginAssuranceWrapper = InterceptorSetup.AccountAssuranceProvider.INSTANCE

  override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
    val assuranceObject = assuranceWrapper.get()
    val realChain = chain as RealInterceptorChain
    val requestFilter = assuranceObject.paths.any { path -> realChain.request?.url?.startsWith(path) == true }
    return if (requestFilter) {
      // Header names are matched ignoring case, so "user-agent" keeps a configured "User-Agent";
      // the result is null if the request has no headers.
      val newHeaders = realChain.request?.headers?.filter { assuranceObject.headers.any { a -> a.equals(it.name, true) } }?.toMutableList()
      newHeaders?.apply {
        val url = realChain.request?.url.toString()
        val cookieHeader = try {
          val cookieMap = CookieHandler.getDefault().get(URI(url), emptyMap()).toMutableMap()
          cookieMap["Cookie"]?.firstOrNull()?.split("; ")?.filter {
            // Each cookie is kept by its name before "=", or the whole entry if it has none;
            // "cmpl_token=abc" stays when "cmpl_token" is listed.
            assuranceObject.cookies.contains(it.substringBefore("=", it))
          }?.joinToString("; ") ?: cookieMap["Cookie"]?.firstOrNull() ?: ""
        } catch (e: Exception) {
          // If reading the cookie store throws, the Cookie header is still added, with a null
          // value.
          null
        }
        add(Header("Cookie", cookieHeader))
      }
      val newUrl = realChain.request?.url?.let {
        val url = it.toHttpUrlOrNull()
        val builder = url?.newBuilder()
        url?.let {
          // Drop every query parameter from the builder
          it.queryParameterNames.forEach { key ->
            builder?.removeAllQueryParameters(key)
          }
          // Re-add only the configured query parameters
          it.queryParameterNames.filter { a -> assuranceObject.queries.contains(a) }.forEach { key ->
            it.queryParameterValues(key).forEach { value ->
              builder?.apply {
                addQueryParameter(key, value)
              }
            }
          }
        }
        // If the URL cannot be parsed, the original string is used; repeated values survive, so
        // "aid=1&x=2&aid=3" becomes "aid=1&aid=3".
        builder?.build()?.toString() ?: it
      }
      val stats = CommonParamsContext().apply { isSuccess = true }
      val requestBuilder = realChain.request?.let {
        Request.Builder(it).apply {
          headers = newHeaders
          url(newUrl)
          this.stats = stats
        }
      }
      realChain.proceed(requestBuilder?.build())
    } else {
      realChain.proceed(realChain.request)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as LoginAssuranceInterceptor
    // Two instances are equal when their configured path lists match in order.
    return assuranceWrapper.get().paths.toList() == other.assuranceWrapper.get().paths.toList()
  }

  override fun hashCode(): Int {
    return assuranceWrapper.get().paths.toList().hashCode()
  }
}
