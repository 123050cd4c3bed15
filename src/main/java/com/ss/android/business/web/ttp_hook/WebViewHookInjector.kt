/*
 * Takes main-frame HTML responses from the parent client and prepends an inline script. The script
 * assigns a settings object and then runs HookScriptHolder.hookScript, but only when the hook
 * switch is on and the URL is a file URL or passes TtpHookUtils.isMelverenUrl. The script is
 * placed before the page by chaining two streams, so the original body is read lazily rather than
 * buffered. When settings allow, buildScriptTag reuses or generates a CSP nonce for the opening
 * tag, and a hash of the script is added to the CSP; that hash is cached in the companion and
 * shared by all instances.
 */
package com.ss.android.business.web.ttp_hook

import android.net.Uri
import android.util.Base64
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bytedance.lynx.hybrid.webkit.WebViewClientHolder
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.SequenceInputStream
import java.nio.charset.Charset
import java.security.SecureRandom
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class WebViewHookInjector : WebViewClientHolder() {

  override fun shouldInterceptRequest(
    view: WebView?,
    request: WebResourceRequest?
  ): WebResourceResponse? =
    super.shouldInterceptRequest(view, request)?.let { response ->
      if (view == null) {
        return@let response
      }
      // Only an explicit false skips injection, so a null request continues as if it were a
      // main-frame request.
      if (request?.isForMainFrame == false) {
        return@let response
      }
      // Lowercased so a value like Text/HTML; charset=UTF-8 still matches the contains check
      // below.
      val mimeType = response.mimeType?.lowercase(Locale.ROOT).orEmpty()
      val whiteListSettings = SettingManagerDelegator.webviewHookSetting()
      // 只有 html 类型的接口才进行 hook
      if (response.data != null && mimeType.contains("text/html")) {
        // 第二优先级, 开关为匹配
        val configEnabled = TtpHookUtils.isWebViewHookEnabled()
        if (!configEnabled) {
          WebHookLog.logDebug("WebViewHook", "config switch is false, there is no need to inject")
          return@let response
        }
        // 第三优先级参数校验, 只有 file 协议和在允许列表中的 url 才进行 hook. 不然不注入
        val url = request?.url.toString()
        val uri = Uri.parse(url)
        val fileOrMelveRenRequest = uri.scheme == "file" || TtpHookUtils.isMelverenUrl(url)
        if (!fileOrMelveRenRequest) {
          WebHookLog.logDebug(
            "WebViewHook",
            "It's not in html allowed list , url :${request?.url}"
          )
          // Only URLs starting with http are reported, with their query stripped and status 0.
          request?.url?.takeIf { it.toString().startsWith("http") }?.let {
            WebViewTracker.reportPageUrl(it.stripQuery(), "intercept_request", false)
          }
          return@let response
        }
        // Allowed URLs are reported with their full text, query included, and status 1.
        request?.url?.let {
          WebViewTracker.reportPageUrl(it.toString(), "intercept_request", true)
        }
        WebHookLog.logDebug(
          "WebViewAjaxHook",
          "inject js code in html's response, url : ${request?.url}"
        )

        // Holds only the script body, without tags, so the same text is what gets hashed for the
        // CSP below.
        var builder = StringBuilder()
        // The result is ignored: an exception before the data is replaced leaves the page
        // unmodified, and one after it keeps the injected stream without CSP changes.
        runCatching {
          // The four lists from settings become one JSON object, which renders as a JavaScript
          // object literal in the assignment below.
          val injectParams = JSONObject().apply {
            put("excludes", JSONArray(whiteListSettings.requestExcludes))
            put("domainAllowedList", JSONArray(whiteListSettings.domainAllowedList))
            put("htmlAllowedList", JSONArray(whiteListSettings.htmlAllowedList))
            put("htmlBlockList", JSONArray(whiteListSettings.htmlBlockList))
          }
          builder.append("window.__gauthwebview_hook_whitelist_setting__ = ${injectParams}")
          // The semicolon separates the assignment from the hook script so both run in the same
          // script element.
          builder.append(";")
          builder.append(HookScriptHolder.hookScript)

          // The fragment is the doctype, the opening tag, the script body and the closing tag, all
          // placed before the page's own bytes.
          val injectContent = buildString {
            append("<!DOCTYPE html>")
            append(buildScriptTag(response))
            append(builder)
            append("</script>")
          }

          // The data was checked non-null above, so the page stream is always wrapped here; see
          // prependToStream for the encoding fallback.
          val mappedInputStream = with(response) {
            data?.run {
              prependToStream(this, injectContent, response.encoding)
            }
          }
          response.data = mappedInputStream
          WebHookLog.logInfo("WebViewAjaxHook", "delegate response success  $injectContent")
          // 进行 csp 校验和注入
          if (whiteListSettings.cspHashEnabled) {
            if (CSPInjectHelper.hasUnsafeInline(response)) {
              // The hash is recomputed only when none is cached or the script text changed, for
              // example after a settings list changes; otherwise every page reuses the cached
              // value.
              if (cachedCspHash == null || cachedCspSource != builder.toString()) {
                cachedCspHash = builder.toString().let { CSPInjectHelper.generateHashValue(it) }
                cachedCspSource = builder.toString()
              }
              cachedCspHash?.let {
                // The boolean result only chooses the log prefix; the response is returned either
                // way.
                val injectResult = CSPInjectHelper.ensureInlineByHash(response, setOf(it))
                val injectResultLog = buildString {
                  if (injectResult) {
                    append("csp inject response success: ")
                  } else {
                    append("csp inject response error: ")
                  }
                  append(CSPInjectHelper.getCspHeader(response))
                }
                WebHookLog.logInfo("WebViewAjaxHook", injectResultLog)
              }
            }
          }
        }
      }
      // The same response object is returned whether or not it was changed, so status and headers
      // always come from the parent.
      response
    }

  /**
   * Returns a stream that yields the prepended bytes first and then reads the original. A null or
   * unsupported encoding makes Charset.forName throw, and runCatching turns that into a UTF-8
   * fallback.
   */
  private fun prependToStream(
    originalStream: InputStream,
    prependContent: String,
    encoding: String?
  ): InputStream {
    val charsetNullable = kotlin.runCatching { Charset.forName(encoding) }.getOrNull()
    val contentBytes = prependContent.toByteArray(charsetNullable ?: Charsets.UTF_8)
    val prependedStream = ByteArrayInputStream(contentBytes)
    val combinedStream = SequenceInputStream(prependedStream, originalStream)
    return combinedStream
  }

  companion object {
    /**
     * The last script hash and the exact text it came from, kept together so a changed script
     * forces a new hash.
     */
    private var cachedCspHash: String? = null
    private var cachedCspSource: String? = null
    internal var initialized = false

    /**
     * Returns the opening script tag. It carries a nonce only when nonce support is on,
     * CSPInjectHelper.hasUnsafeInline holds, and a nonce was found or generated; otherwise it is a
     * plain script tag. Generating a nonce also rewrites the response's CSP header in place.
     */
    fun buildScriptTag(response: WebResourceResponse): String {
      val whiteListSettings = SettingManagerDelegator.webviewHookSetting()

      if (whiteListSettings.cspNonceEnabled) {
        if (CSPInjectHelper.hasUnsafeInline(response)) {
          var nonceValue: String? = null
          // 匹配得到 nonce-1235112 里面真正的 nonce 值
          val nonceRegex = Regex("'nonce-([A-Za-z0-9_-]+)'")
          val matchResult = CSPInjectHelper.getCspHeader(response)?.let { nonceRegex.find(it) }
          
          // A nonce already in the CSP is reused first. A new one is made only when generation is
          // enabled and a CSP header exists; otherwise the result is null.
          nonceValue = matchResult?.groupValues?.get(1) ?: if (whiteListSettings.cspNonceGenerateEnabled) {
            CSPInjectHelper.getCspHeader(response)?.let {
              WebHookLog.logInfo("CSPInjectHelper", "generateNonceValue original csp: $it")
              try {
                // 16 random bytes encode to a 22-character URL-safe Base64 string without padding
                // or line breaks.
                val bytes = SecureRandom().let { random ->
                  val bytes = ByteArray(16)
                  random.nextBytes(bytes)
                  bytes
                }

                val nonce = Base64.encodeToString(
                  bytes,
                  Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
                )
                
                // Each comma-separated policy with script-src but no unsafe-inline gets the nonce
                // on its exact script-src directive. For example, "default-src 'self'; script-src
                // 'self'" becomes "default-src 'self'; script-src 'self' 'nonce-N'".
                val finalCsp = it.split(",").joinToString(" ,"){ segment ->
                  if(segment.contains("script-src") && !segment.contains("unsafe-inline")) {
                    segment.split(";").joinToString(";") { directive ->
                      if (directive.trim().substringBefore(" ") == "script-src") "$directive 'nonce-$nonce'" else directive
                    }
                  } else {
                    segment
                  }
                }
                WebHookLog.logInfo("CSPInjectHelper", "generateNonceValue final csp: $finalCsp")
                // Only an existing header under one of these two spellings is replaced; if neither
                // is present, the nonce is still returned and the headers stay unchanged.
                if(response.responseHeaders["Content-Security-Policy"] != null) {
                  response.responseHeaders.put("Content-Security-Policy", finalCsp)
                } else if (response.responseHeaders["content-security-policy"] != null) {
                  response.responseHeaders.put("content-security-policy", finalCsp)
                }
                nonce
              } catch (e: Exception) {
                // Any failure yields null, so the tag falls back to a plain script tag.
                WebHookLog.logError("generateNonceValue", e)
                null
              }
            }
          } else {
            null
          }

          return if (nonceValue != null) {
            "<script nonce=\"${nonceValue}\">"
          } else {
            "<script>"
          }
        }
        return "<script>"
      }
      return "<script>"
    }
  }
}
