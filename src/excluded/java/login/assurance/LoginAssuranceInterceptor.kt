package login.assurance

import client.Header
import client.Request
import com.bytedance.retrofit2.l0_2
import com.ss.android.business.sdk.intercept.InterceptorSetup
import network.intercept.Interceptor
import network.intercept.RealInterceptorChain
import okhttp3.r_2
import params.CommonParamsContext
import java.net.CookieHandler
import java.net.URI

/**
 * 登录保障相关的网络拦截器
 */
class LoginAssuranceInterceptor : Interceptor {
  /**
   * Configuration is fetched through get() on every request and every equals/hashCode call, so a
   * changed configuration takes effect without a new interceptor.
   */
  val assuranceWrapper: LoginAssuranceWrapper = InterceptorSetup.Provider

  override fun intercept(chain: Interceptor.Chain): l0_2<*> {
    val assuranceObject = assuranceWrapper.get()
    val realChain = chain as RealInterceptorChain
    // A plain string prefix test on the request URL; an empty paths list means every request
    // passes through unchanged.
    val requestFilter = assuranceObject.paths.any { path -> realChain.request?.url?.startsWith(path) == true }
    return if (requestFilter) {
      // Header names match case-insensitively; any header not listed is dropped.
      val newHeaders = realChain.request?.headers?.filter { assuranceObject.headers.any { a -> a.equals(it.name, true) } }?.toMutableList()
      newHeaders?.apply {
        val url = realChain.request?.url.toString()
        val cookieHeader = try {
          val cookieMap = CookieHandler.getDefault().get(URI(url), emptyMap()).toMutableMap()
          // A cookie's name is the text before its first '=', or the whole item when there is
          // none. With no Cookie entry the result is "".
          cookieMap["Cookie"]?.firstOrNull()?.split("; ")?.filter {
            assuranceObject.cookies.contains(it.substringBefore("=", it))
          }?.joinToString("; ") ?: cookieMap["Cookie"]?.firstOrNull() ?: ""
        } catch (e: Exception) {
          // Any failure in the cookie lookup, such as a malformed URI, yields a null value rather
          // than failing the request.
          null
        }
        // A Cookie header is always added, even when empty or null.
        add(Header("Cookie", cookieHeader))
      }
      val newUrl = realChain.request?.url?.let {
        val url = r_2.g(it)
        val builder = url?.f()
        url?.let {
          // Drop every query parameter from the builder
          it.h()?.forEach { key ->
            builder?.apply {
              g ?: return@forEach
              val name = r_2.b_2.a(r_2.l, key, 0, 0, " !\"#\$&'(),/:;<=>?@[]\\^`{|}~", false, false, true, false, null, 219)
              val pathSegments = g ?: return@forEach
              // Entries are name/value pairs, walked from the last pair down, so removing a pair
              // never shifts pairs not yet visited.
              for (i in pathSegments.size - 2 downTo 0 step 2) {
                if (name == pathSegments[i]) {
                  pathSegments.removeAt(i + 1)
                  pathSegments.removeAt(i)
                  if (pathSegments.isEmpty()) {
                    g = null
                    break
                  }
                }
              }
            }
          }
          // Re-add only the configured query parameters
          it.h()?.filter { a -> assuranceObject.queries.contains(a) }?.forEach { key ->
            it.i(key).forEach { value ->
              builder?.apply {
                // Each value of a kept key is re-added, so repeated parameters survive.
                a(key, value)
              }
            }
          }
        }
        builder?.b()?.j ?: url.toString()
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
    // Two interceptors are equal when their configured path lists match in order; hashCode uses
    // the same lists so both stay consistent.
    return assuranceWrapper.get().paths.toList() == other.assuranceWrapper.get().paths.toList()
  }

  override fun hashCode(): Int {
    return assuranceWrapper.get().paths.toList().hashCode()
  }
}
