/*
 * Wraps an existing HttpURLConnection and forwards every call to it, except that request or
 * response access first runs a pre-connect hook through NetworkInvoker, once per wrapper. The
 * response side then runs a post-connect hook. The NetworkApiEvent returned by the pre hook is
 * stored on the wrapper and later passed to the post hook, together with a response body when one
 * is captured. Time spent inside both hooks is summed in costTimeNanos and reported after each
 * post hook. When mockResponseCode is not -1, response methods answer from mockResponse instead of
 * the real connection.
 */
package com.bytedance.helios.network.urlconnection

import apicall.ApiCallInfo
import android.os.SystemClock
import app.network.event.NetworkApiEvent
import app.network.event.NetworkStackEvent
import com.bytedance.helios.common.utils.HeliosLogger
import com.bytedance.helios.network.NetworkComponent
import com.bytedance.helios.network.NetworkInvoker
import com.bytedance.helios.network.util.ContentTypeUtil
import com.bytedance.helios.network.util.TimingReporter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.Permission
import kotlin.jvm.internal.Ref

/**
 * The superclass is built from the wrapped connection's URL, but the overrides never call super,
 * so the inherited fields such as doOutput are not updated by the setters; all state lives in
 * connection.
 */
class HttpURLConnectionWrapper(
  private val callSite: String,
  mConnection: HttpURLConnection,
) : HttpURLConnection(mConnection.url) {
  private val connection: HttpURLConnection = mConnection
  /**
   * -1 means no mock. Any other value is returned by getResponseCode and stops connect from
   * opening the real connection; mockResponse must then be non-null, or the !! reads throw
   * NullPointerException.
   */
  private var mockResponseCode: Int = -1
  private val modifier: URLConnectionModifier = URLConnectionModifier(mConnection)
  /**
   * Set by preInvokeOnConnect only when the hook returns a NetworkApiEvent; otherwise it stays
   * null and is passed to postInvokeOnConnect as null.
   */
  private var event: NetworkApiEvent? = null
  private var mockResponse: String? = null
  /**
   * Holds only non-null values from getHeaderField(name); keys are matched exactly as passed, so
   * "content-type" and "Content-Type" are cached separately.
   */
  private val headerCache: HashMap<String, String> = HashMap()
  /**
   * Set to true before the hook is called, so the hook runs at most once per wrapper whichever
   * method is used first; it stays true even if the hook throws.
   */
  private var preInvoked: Boolean = false
  private var pendingRequest: NetworkStackEvent? = null
  /**
   * Nanoseconds spent inside the pre and post hooks, accumulated over every call; the post hook
   * reports the running total, not just its own share.
   */
  private var costTimeNanos = 0L

  override fun addRequestProperty(key: String, value: String) {
    connection.addRequestProperty(key, value)
  }

  override fun connect() {
    if (!preInvoked) {
      preInvoked = true
      preInvokeOnConnect(callSite, this)
    }

    // Under a mock the real connection is never opened, so later reads must also take their mock
    // branches.
    if (mockResponseCode == -1) {
      connection.connect()
    }
  }

  override fun disconnect() {
    connection.disconnect()
  }

  override fun getAllowUserInteraction(): Boolean {
    return connection.allowUserInteraction
  }

  override fun getConnectTimeout(): Int {
    return connection.connectTimeout
  }

  override fun getDefaultUseCaches(): Boolean {
    return connection.defaultUseCaches
  }

  override fun getDoInput(): Boolean {
    return connection.doInput
  }

  override fun getDoOutput(): Boolean {
    return connection.doOutput
  }

  override fun getErrorStream(): InputStream? {
    if (!preInvoked) {
      preInvoked = true
      preInvokeOnConnect(callSite, this)
    }
    // Under a mock the error stream carries the same mockResponse bytes, encoded by toByteArray as
    // UTF-8, that getInputStream returns.
    return if (mockResponseCode != -1) {
      ByteArrayInputStream(mockResponse!!.toByteArray())
    } else {
      connection.errorStream
    }
  }

  override fun getHeaderField(pos: Int): String? {
    return connection.getHeaderField(pos)
  }

  override fun getHeaderField(name: String): String? {
    if (!preInvoked) {
      preInvoked = true
      preInvokeOnConnect(callSite, this)
    }
    // Under a mock every named header reads as an empty string, not null, and nothing is cached.
    if (mockResponseCode != -1) {
      return ""
    }
    if(headerCache.containsKey(name)){
      return headerCache[name]
    }

    val value = connection.getHeaderField(name)
    // a missing header is not cached, so null is returned instead of failing
    if (value != null) {
      headerCache[name] = value
    }
    return value
  }

  /**
   * Unlike getHeaderField(name), this lookup does not run the pre hook; under a mock it returns
   * the caller's Default.
   */
  override fun getHeaderFieldInt(name: String, Default: Int): Int {
    if (mockResponseCode != -1) {
      return Default
    }
    return connection.getHeaderFieldInt(name, Default)
  }

  override fun getHeaderFieldKey(n: Int): String? {
    return connection.getHeaderFieldKey(n)
  }

  override fun getHeaderFieldLong(name: String, Default: Long): Long {
    if (mockResponseCode != -1) {
      return Default
    }
    return connection.getHeaderFieldLong(name, Default)
  }

  override fun getHeaderFields(): Map<String, List<String>> {
    if (!preInvoked) {
      preInvoked = true
      preInvokeOnConnect(callSite, this)
    }

    // Under a mock no headers are reported at all, and a new empty map is returned on each call.
    if (mockResponseCode != -1) {
      return HashMap()
    }
    return connection.headerFields
  }

  override fun getIfModifiedSince(): Long {
    return connection.ifModifiedSince
  }

  @Volatile
  private var wrappedInputStream: InputStream? = null

  override fun getInputStream(): InputStream? {
    if (!preInvoked) {
      preInvoked = true
      preInvokeOnConnect(callSite, this)
    }

    if (mockResponseCode != -1) {
      return ByteArrayInputStream(mockResponse!!.toByteArray())
    }

    // When body parsing is off and the environment is not offline, the post hook runs with a null
    // body on every call of this method, so costTimeNanos and the reports grow with each call.
    val parseBody = NetworkComponent.getSettings()
      ?.networkConfig?.parseBody ?: false
    if (!parseBody && !NetworkComponent.isOffLineEnv()) {
      // 不用劫持 InputStream
      postInvokeOnConnect(this, null, event, callSite)
      return connection.inputStream
    }

    if (wrappedInputStream != null) {
      return wrappedInputStream
    }

    synchronized(this) {
      if (wrappedInputStream != null) {
        return wrappedInputStream
      }

      // 劫持 InputStream
      val inputStream = connection.inputStream
      // If the real stream is null, the post hook runs but nothing is stored, so the next call
      // repeats both the lookup and the hook.
      if (inputStream == null) {
        postInvokeOnConnect(this, null, event, callSite)
      } else {
        // When ContentTypeUtil.isSkipped returns true for the response Content-Type, the stream is
        // wrapped and the post hook runs from onData with the bytes CallbackInputStream hands
        // over. Otherwise the post hook runs at once with a null body and the stream is fetched
        // from the connection again.
        wrappedInputStream = if (ContentTypeUtil.isSkipped(getHeaderField("Content-Type"))) {
          CallbackInputStream(inputStream, object : CallbackInputStream.DataCallback {
            override fun onData(data: ByteArray) {
              postInvokeOnConnect(this@HttpURLConnectionWrapper, data, event, callSite)
            }
          })
        } else {
          postInvokeOnConnect(this, null, event, callSite)
          connection.inputStream
        }
      }
    }

    return wrappedInputStream
  }

  override fun getInstanceFollowRedirects(): Boolean {
    return connection.instanceFollowRedirects
  }

  override fun getOutputStream(): OutputStream? {
    if (!preInvoked) {
      preInvoked = true
      preInvokeOnConnect(callSite, this)
    }
    // Under a mock each call returns a new ByteArrayOutputStream, so written bytes are kept only
    // in that stream and never sent.
    return if (mockResponseCode != -1) {
      ByteArrayOutputStream()
    } else {
      connection.outputStream
    }
  }

  override fun getPermission(): Permission {
    return connection.permission
  }

  override fun getReadTimeout(): Int {
    return connection.readTimeout
  }

  override fun getRequestMethod(): String {
    return connection.requestMethod
  }

  override fun getRequestProperties(): Map<String, List<String>>? {
    return connection.requestProperties
  }

  override fun getRequestProperty(key: String): String? {
    return connection.getRequestProperty(key)
  }

  override fun getResponseCode(): Int {
    if (!preInvoked) {
      preInvoked = true
      preInvokeOnConnect(callSite, this)
    }
    return if (mockResponseCode != -1) {
      mockResponseCode
    } else {
      connection.responseCode
    }
  }

  override fun getResponseMessage(): String? {
    if (!preInvoked) {
      preInvoked = true
      preInvokeOnConnect(callSite, this)
    }

    // Under a mock the response message is the mock body itself, not a status text.
    return if (mockResponseCode != -1) {
      mockResponse!!
    } else {
      connection.responseMessage
    }
  }

  override fun getURL(): URL {
   return connection.url
  }

  override fun getUseCaches(): Boolean {
    return connection.useCaches
  }

  override fun setAllowUserInteraction(newValue: Boolean) {
    connection.allowUserInteraction = newValue
  }

  override fun setChunkedStreamingMode(chunklen: Int) {
    connection.setChunkedStreamingMode(chunklen)
  }

  override fun setConnectTimeout(timeoutMillis: Int) {
    connection.connectTimeout = timeoutMillis
  }

  override fun setDefaultUseCaches(newValue: Boolean) {
    connection.defaultUseCaches = newValue
  }

  override fun setDoInput(newValue: Boolean) {
    connection.doInput = newValue
  }

  override fun setDoOutput(newValue: Boolean) {
    connection.doOutput = newValue
  }

  override fun setFixedLengthStreamingMode(contentLength: Int) {
    connection.setFixedLengthStreamingMode(contentLength)
  }

  override fun setFixedLengthStreamingMode(contentLengthLong: Long) {
    connection.setFixedLengthStreamingMode(contentLengthLong)
  }

  override fun setIfModifiedSince(newValue: Long) {
    connection.ifModifiedSince = newValue
  }

  override fun setInstanceFollowRedirects(followRedirects: Boolean) {
    connection.instanceFollowRedirects = followRedirects
  }

  override fun setReadTimeout(timeoutMillis: Int) {
    connection.readTimeout = timeoutMillis
  }

  override fun setRequestMethod(method: String) {
    connection.requestMethod = method
  }

  override fun setRequestProperty(key: String, value: String) {
    connection.setRequestProperty(key, value)
  }

  override fun setUseCaches(newValue: Boolean) {
    connection.useCaches = newValue
  }

  override fun toString(): String {
    return connection.toString()
  }

  override fun usingProxy(): Boolean {
    return connection.usingProxy()
  }

  companion object {

    /**
     * Runs the pre hook with method id 400001 for the "onConnect" call and accepts either wrapper
     * type through the common HttpURLConnection type.
     */
    fun preInvokeOnConnect(callSite: String, urlConnection: HttpURLConnection) {
      val startTime = SystemClock.elapsedRealtimeNanos()
      val result = NetworkInvoker.networkInvoker.preInvoke(
        400001,
        "java.net.HttpURLConnection",
        "onConnect",
        urlConnection,
        null,
        "void",
        apiCallInfo = ApiCallInfo(callSite),
      ).result

      // The event is stored and the elapsed time is added only when the result is a
      // NetworkApiEvent and the connection is one of the two wrappers; any other result leaves
      // both unchanged.
      if (result is NetworkApiEvent) {
        if (urlConnection is HttpURLConnectionWrapper) {
          urlConnection.event = result
          urlConnection.costTimeNanos += SystemClock.elapsedRealtimeNanos() - startTime
        } else if (urlConnection is HttpsURLConnectionWrapper) {
          urlConnection.event = result
          urlConnection.costTimeNanos += SystemClock.elapsedRealtimeNanos() - startTime
        }
      }
    }

    /**
     * Runs the post hook with the same id, passing body and event as its argument array; body is
     * null when no bytes were captured.
     */
    fun postInvokeOnConnect(
      urlConnection: HttpURLConnection,
      body: ByteArray?,
      event: NetworkApiEvent?,
      callSite: String,
    ) {
      // startTime covers only the postInvoke call, because the pre-hook time is already in
      // costTimeNanos.
      val startTime = SystemClock.elapsedRealtimeNanos()
      NetworkInvoker.networkInvoker.postInvoke(
        400001,
        "java.net.HttpURLConnection",
        "onConnect",
        urlConnection,
        arrayOf(body, event),
        null,
        ApiCallInfo(callSite),
        true,
      )
      // Ends up holding the wrapper's total costTimeNanos, or 0 for any other connection type. The
      // total is reported in microseconds to the timeline and in whole milliseconds to statistics
      // and the log, so 2_750_000 ns gives 2750 and 2.
      var endTime = Ref.LongRef()
      if (urlConnection is HttpURLConnectionWrapper) {
        urlConnection.costTimeNanos += SystemClock.elapsedRealtimeNanos() - startTime
        endTime.element = urlConnection.costTimeNanos
      } else if (urlConnection is HttpsURLConnectionWrapper) {
        urlConnection.costTimeNanos += SystemClock.elapsedRealtimeNanos() - startTime
        endTime.element = urlConnection.costTimeNanos
      }
      //to timeline
      TimingReporter.report(endTime.element / 1000, "UrlConnection_onConnect")
      // statistic
      NetworkInvoker.networkInvoker.statisticsApiCost(
        methodId = 400001,
        costTime = endTime.element / (1000 * 1000),
      )

      //to logcat
      HeliosLogger.info("Helios:Network-Cost", {
        // The message is built inside the lambda passed to HeliosLogger.info; when there is no
        // event, event?.getUrl() appends "null".
        val builder = StringBuilder()
        builder.append(" \n")
          .append("========================================================")
          .append("(CostTimeline)\n")
          .append("UrlConnection_onConnect")
          .append("(cost = ")
          .append(endTime.element / (1000 * 1000))
          .append(" millisecond)\n")
          .append(event?.getUrl())
          .append("\n")
          .append("========================================================")
        builder.toString()
      }, 2)
    }

  }

}
