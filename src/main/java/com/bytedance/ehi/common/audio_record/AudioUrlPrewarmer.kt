/*
 * Sends an HTTP HEAD request to the URL with keep-alive and 8-second connect and read timeouts,
 * then logs the response code and elapsed milliseconds; every exception is caught and only logged
 * as a warning.
 */
package com.bytedance.ehi.common.audio_record

import ai.ApiCallInfo
import ai.InterceptBuilder
import app.audio.AudioLogger
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

/**
 * Task responsible for prewarming the network connection.
 */
internal class AudioUrlPrewarmer(private val url: String) : Runnable {
    override fun run() {
        val startTime = System.currentTimeMillis()
        try {
            AudioLogger.logInfo("[GauthUrlAudioPlayer] Start prewarming network for: $url")
            val urlObj = URL(url)
            // The API hook may supply the connection; otherwise it is opened directly
            val hookResult = InterceptBuilder().intercept(
                400000, "java/net/URL", "openConnection", urlObj, arrayOf<Any>(), "java.net.URLConnection",
                ApiCallInfo("dzBzEgAjS8/YVFkiQFyBbqY55GqATC3BWOQrXuVGkavhW9udsatYADwsIVn4BkUxm+ND3CeDPE9A")
            )
            // A handled hook result supplies the connection as its value; otherwise the URL opens
            // one itself.
            val urlConnection: URLConnection? = if (hookResult.handled) {
                hookResult.value as URLConnection?
            } else {
                urlObj.openConnection()
            }
            // Throws for a non-HTTP connection or a null hook value, which the catch below turns
            // into a warning.
            val connection = urlConnection as HttpURLConnection
            connection.connectTimeout = 8000 // 8 seconds timeout for prewarming
            connection.readTimeout = 8000
            connection.requestMethod = "HEAD"
            connection.setRequestProperty("Connection", "Keep-Alive")
            connection.connect()

            // Reading the code blocks until the response headers arrive or the read timeout
            // expires.
            val responseCode = connection.responseCode
            AudioLogger.logInfo("[GauthUrlAudioPlayer] Network prewarm complete. Code: $responseCode, Cost: ${System.currentTimeMillis() - startTime} ms")
        } catch (e: Exception) {
            AudioLogger.logWarn("[GauthUrlAudioPlayer] Network prewarm failed (ignored): ${e.message}")
        }
    }
}
