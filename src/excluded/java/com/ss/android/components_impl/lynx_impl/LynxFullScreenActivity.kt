package com.ss.android.components_impl.lynx_impl

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.TextView
import logging.AppLogger
import app.common.resources.R
import app.common.ui.base.ext.createLazy
import app.common.ui.base.ext.setViewHidden
import com.bytedance.lynx.hybrid.base.HybridKitType
import com.bytedance.lynx.hybrid.base.IKitView
import com.ss.commonbusiness.context.BaseActivity
import h.d.y.a.f_2
import h.d.y.a.m_2
import org.json.JSONObject

class LynxFullScreenActivity : BaseActivity() {

    companion object {
        /**
         * Extra keys must match those read back by the lazies below, for example "init_data" for
         * initDataLazy.
         */
        fun launch(context: Context, url: String, channel: String, bundle: String, initData: String) {
            val builder = h.d.g0.a.b.b.a.a.a(context, "pribelor://kEHILynxFullScreenPageURL")
            builder.c.putExtra("url", url)
            builder.c.putExtra("channel", channel)
            builder.c.putExtra("bundle", bundle)
            builder.c.putExtra("init_data", initData)
            builder.c.putExtra("delay_override_activity_trans", true)
            builder.c()
        }
    }

    private val TAG = "LynxFullScreen"

    private val urlLazy = createLazy {
        intent.getStringExtra("url")
    }
    private val channelLazy = createLazy {
        intent.getStringExtra("channel")
    }
    private val bundleLazy = createLazy {
        intent.getStringExtra("bundle")
    }
    private val initDataLazy = createLazy {
        intent.getStringExtra("init_data")
    }
    /**
     * A string template prints null as text, so a missing channel gives "ehi_null".
     */
    private val bidLazy = createLazy { "ehi_${channelLazy.value}" }

    private val kitViewLazy = createLazy {
        val builder = StringBuilder("hybrid://lynxview/?")
        if (!TextUtils.isEmpty(urlLazy.value)) {
            builder.append("surl=")
            // Only url is percent-encoded, so "a/b?c" becomes "a%2Fb%3Fc". Channel and bundle are
            // appended raw and must already be URL-safe.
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
        val kitParams = h.d.y.a.v.a()
        val uri = Uri.parse(builder.toString())
        val dataBuilder = h.d.y.a.u.a()
        // initData reaches the page under the key "lynxData".
        dataBuilder.a("lynxData", initDataLazy.value)
        kitParams.d = m_2(null, null, dataBuilder, null, null, uri)
        kitParams.a(bidLazy.value)

        f_2.g.a(builder.toString(), kitParams, this, object : h.d.y.a.n.c {
            override fun a(view: IKitView, url: String) {
                finish()
                hideLoading()
                AppLogger.e(TAG, "onLoadFailed: ${bidLazy.value}, url: ${bundleLazy.value}")
            }

            override fun b(view: IKitView, url: String) {
                showLoading(true)
                AppLogger.e(TAG, "onLoadStart: ${bidLazy.value}, url: ${bundleLazy.value}")
            }

            override fun c() {
                AppLogger.e(TAG, "onPreKitCreate: bid: ${bidLazy.value}, url: ${bundleLazy.value}")
            }

            override fun b() {
                AppLogger.e(TAG, "onPostKitCreated: ${bidLazy.value}, url: ${bundleLazy.value}")
            }

            // Runs the two-argument failure handler first, then logs msg as well.
            override fun a(view: IKitView, url: String, msg: String?) {
                a(view, url)
                finish()
                hideLoading()
                AppLogger.e(TAG, "onLoadFailed: $msg: ${bidLazy.value}, url: ${bundleLazy.value}")
            }

            override fun a(view: IKitView) {
                hideLoading()
                AppLogger.e(TAG, "onLoadFinish: ${bidLazy.value}, url: ${bundleLazy.value}")
            }

            override fun a(kitType: HybridKitType) {
                AppLogger.e(TAG, "onRuntimeReady: ${bidLazy.value}, url: ${bundleLazy.value}")
            }

            override fun a() {
                AppLogger.e(TAG, "onDestroy")
            }
        })
    }

    /**
     * The first read builds the view from intent extras, so it must not happen before the intent
     * is set.
     */
    val kitView: IKitView?
        get() = kitViewLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<TextView>(R.id.btnReload).setViewHidden(false)
        findViewById<TextView>(R.id.btnReload).setOnClickListener {
            kitView?.load()
        }

        // Index 0 places the view beneath the container's existing children. load() runs only when
        // a real view exists.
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
        kitView?.destroy()
    }

    override fun onPause() {
        // Placed before super.onPause so the exit transition is suppressed.
        overridePendingTransition(0, 0)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Sent with an empty payload on every resume, including the first.
        kitView?.sendEventByJSON("app.notifyPageRefresh", JSONObject())
    }

    override fun layoutResId(): Int? {
        return R.layout.activity_lynx_container
    }
}
