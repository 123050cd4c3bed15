// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import app.common.ErrorInfo
import app.common.ForestBaseConfig
import com.bytedance.hybrid.spark.api.b_2
import com.bytedance.lynx.hybrid.param.HybridContext
import com.zenlafen.tasm.LynxView
import kit.KitView
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * A Lynx kit view: the page shows in a LynxView with its init params; [lifeCycle] hears its load.
 * A kit view built by [HybridKit] loads its [loadUrl] and fetches the page template named by the
 * url's `surl` parameter, telling [kitLifeCycle] that the load finished, or failed when the
 * template cannot be had. The engine stand-in renders no template.
 */
class LynxKitView(context: Context, val params: LynxKitInitParams) : KitView(context) {
    override val contentView: View = LynxView(context).also { it.kit = this }

    /** The container's context, when [HybridKit] built the view for one. */
    @JvmField
    var hybridContext: HybridContext? = null

    @JvmField
    var lifeCycle: b_2? = null

    @JvmField
    var kitLifeCycle: ForestBaseConfig? = null

    @JvmField
    var loadUrl: String? = null

    override fun u(url: String) {
        super.u(url)
        lifeCycle?.onLoadStart(this, url)
        kitLifeCycle?.let { cycle ->
            cycle.onLoadStart(this, url)
            fetchTemplate(url, cycle)
        }
    }

    override fun load() {
        loadUrl?.let { u(it) } ?: super.load()
    }

    override fun destroy(release: Boolean) {
        super.destroy(release)
        kitLifeCycle?.onDestroy()
    }

    private fun fetchTemplate(url: String, cycle: ForestBaseConfig) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val error = try {
                val template = Uri.parse(url).getQueryParameter("surl") ?: throw IOException("no template url in $url")
                val connection = URL(template).openConnection()
                if (connection is HttpURLConnection && connection.responseCode >= 400) {
                    ErrorInfo().apply { errorCode = connection.responseCode; errorMessage = connection.responseMessage }
                } else {
                    connection.getInputStream().use { it.readBytes() }
                    null
                }
            } catch (e: IOException) {
                ErrorInfo().apply { errorCode = -1; errorMessage = e.toString() }
            }
            main.post { if (error == null) cycle.onLoadFinish(this) else cycle.onLoadFailed(this, url, error) }
        }.start()
    }
}
