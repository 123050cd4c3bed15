package com.bytedance.privacy.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.bytedance.ttnet.utils.RetrofitUtils
import com.ss.common.network.INetworkApi
import java.net.HttpURLConnection
import java.net.URL
import melveren.RequestExtraInfo
import okhttp3.OkHttpClient
import okhttp3.Request

/** The debug tool's helpers: toasts, the clipboard, and test requests through each network stack. */
object Utils {

    fun isClassAvailable(className: String): Boolean =
        runCatching { Class.forName(className) }.isSuccess

    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun showToast(context: Context, message: String) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun copyToClipboard(text: String, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("compliance_debug", text))
    }

    fun sendOkHttp(url: String, context: Context) = send("OkHttp", url, context) {
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.code }
    }

    fun sendUrlConnection(url: String, context: Context) = send("UrlConnection", url, context) {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.responseCode
        } finally {
            connection.disconnect()
        }
    }

    fun sendMelveRen(url: String, context: Context) = send("MelveRen", url, context) {
        RetrofitUtils.createService(url, INetworkApi::class.java)
            .doGet(false, -1, url, emptyMap(), emptyList(), RequestExtraInfo())
            .execute().raw.status
    }

    /** Runs the request off the main thread and shows its status code or its failure. */
    private fun send(network: String, url: String, context: Context, request: () -> Int) {
        Thread {
            val result = runCatching(request)
            showToast(context, "$network $url: " +
                result.fold({ "status $it" }, { "failed: ${it.message}" }))
        }.start()
    }
}
