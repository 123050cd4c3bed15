/*
 * Shows a Lynx page full screen, opened through a scheme route whose intent carries url, channel,
 * bundle and init_data extras. Each extra is read lazily from the intent, and the first use of
 * kitView builds a hybrid URI and a HybridContext from them, then passes both with a callback
 * config to HybridKit.a. onCreate adds the resulting view to the root container and loads it.
 * onResume sends a refresh event to the page, and onDestroy destroys the kit view.
 */
package com.ss.android.components_impl.lynx_impl

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.TextView
import app.common.ErrorInfo
import app.common.ForestBaseConfig
import app.common.HybridKitView
import logging.AppLogger
import com.renvenia.android.h.intelligence.R
import com.bytedance.lynx.hybrid.HybridKit
import com.bytedance.lynx.hybrid.LynxKitInitParams
import com.bytedance.lynx.hybrid.base.HybridKitType
import com.bytedance.lynx.hybrid.param.HybridContext
import com.ss.android.common.utility.extension.setVisible
import com.ss.commonbusiness.context.BaseActivity
import lynxdata.LynxInitData
import org.json.JSONObject
import router.SchemeRouter

class LynxFullScreenActivity : BaseActivity() {

    companion object {
        /**
         * The four string arguments go into the routed intent under the same keys the lazy fields
         * below read back; the delay_override_activity_trans flag is set as well.
         */
        fun launch(context: Context, url: String, channel: String, bundle: String, initData: String) {
            val builder = SchemeRouter.buildRoute(context, "pribelor://kEHILynxFullScreenPageURL")
            builder.intent.putExtra("url", url)
            builder.intent.putExtra("channel", channel)
            builder.intent.putExtra("bundle", bundle)
            builder.intent.putExtra("init_data", initData)
            builder.intent.putExtra("delay_override_activity_trans", true)
            builder.open()
        }
    }

    private val TAG = "LynxFullScreen"

    /**
     * Each lazy reads its extra once, on first access, and yields null if the intent lacks that
     * extra.
     */
    private val urlLazy = lazy {
        intent.getStringExtra("url")
    }
    private val channelLazy = lazy {
        intent.getStringExtra("channel")
    }
    private val bundleLazy = lazy {
        intent.getStringExtra("bundle")
    }
    private val initDataLazy = lazy {
        intent.getStringExtra("init_data")
    }
    /**
     * For example, channel "demo" gives "ehi_demo"; a null channel gives "ehi_null" through string
     * templating.
     */
    private val bidLazy = lazy { "ehi_${channelLazy.value}" }

    private val kitViewLazy = lazy {
        val builder = StringBuilder("hybrid://lynxview/?")
        if (!TextUtils.isEmpty(urlLazy.value)) {
            builder.append("surl=")
            builder.append(Uri.encode(urlLazy.value).toString())
        }

        if (!TextUtils.isEmpty(channelLazy.value)) {
            builder.append("&channel=")
            builder.append(channelLazy.value)
        }

        if (!TextUtils.isEmpty(bundleLazy.value)) {
            builder.append("&bundle=")
            builder.append(bundleLazy.value)
        }
        val kitParams = HybridContext()
        val uri = Uri.parse(builder.toString())
        val dataBuilder = LynxInitData()
        // The raw init_data string, possibly null, is stored under the key "lynxData".
        dataBuilder.put("lynxData", initDataLazy.value)
        kitParams.g = LynxKitInitParams(initData = dataBuilder, loadUri = uri)
        kitParams.e = bidLazy.value

        // The value returned here becomes kitView; the anonymous config below receives the loading
        // callbacks and logs each one with the bid and bundle.
        HybridKit.a(builder.toString(), kitParams, this, object : ForestBaseConfig(null) {
            // Not an override; it is invoked only from the three-argument onLoadFailed below.
            fun onLoadFailed(view: HybridKitView, url: String) {
                finish()
                hideGlobalLoading()
                AppLogger.e(TAG, "onLoadFailed: ${bidLazy.value}, url: ${bundleLazy.value}")
            }

            override fun onLoadStart(view: HybridKitView, url: String) {
                // The loading indicator shown here is hidden again in onLoadFinish or
                // onLoadFailed.
                showLoading(true)
                AppLogger.e(TAG, "onLoadStart: ${bidLazy.value}, url: ${bundleLazy.value}")
            }

            override fun onPreKitCreate() {
                AppLogger.e(TAG, "onPreKitCreate: bid: ${bidLazy.value}, url: ${bundleLazy.value}")
            }

            override fun onPostKitCreated(view: HybridKitView) {
                AppLogger.e(TAG, "onPostKitCreated: ${bidLazy.value}, url: ${bundleLazy.value}")
            }

            override fun onLoadFailed(view: HybridKitView, url: String, error: ErrorInfo) {
                onLoadFailed(view, url)
                finish()
                hideGlobalLoading()
                AppLogger.e(TAG, "onLoadFailed: ${error.errorMessage}: ${bidLazy.value}, url: ${bundleLazy.value}")
            }

            override fun onLoadFinish(view: HybridKitView) {
                hideGlobalLoading()
                AppLogger.e(TAG, "onLoadFinish: ${bidLazy.value}, url: ${bundleLazy.value}")
            }

            override fun onRuntimeReady(kitType: HybridKitType) {
                AppLogger.e(TAG, "onRuntimeReady: ${bidLazy.value}, url: ${bundleLazy.value}")
            }

            override fun onDestroy() {
                AppLogger.e(TAG, "onDestroy")
            }
        })
    }

    val kitView: HybridKitView?
        get() = kitViewLazy.value

    /**
     * The first kitView access in this method triggers the lazy build, so the intent extras are
     * read here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<TextView>(R.id.btnReload).setVisible(false)
        // The reload button starts hidden; clicking it calls load on the same kit view.
        findViewById<TextView>(R.id.btnReload).setOnClickListener {
            kitView?.load()
        }

        // If realView returns null, nothing is added and load is never called; index 0 places the
        // page beneath the container's other children.
        kitView?.realView()?.let {
            findViewById<FrameLayout>(R.id.rootContainer).addView(
                it,
                0,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            kitView?.load()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true to destroy releases the kit view after the activity's own teardown.
        kitView?.destroy(true)
    }

    override fun onPause() {
        // Zero enter and exit animations suppress the transition when this page pauses.
        overridePendingTransition(0, 0)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate, so the page gets a
        // refresh event with an empty JSON payload.
        kitView?.sendEvent("app.notifyPageRefresh", JSONObject())
    }

    override fun getLayoutResId(): Int? {
        return R.layout.activity_lynx_container
    }
}
