/*
 * Shows a Lynx page inside a dialog whose content container has a fixed pixel height. A lazily
 * built kit view loads a hybrid schema assembled from url, channel and bundle, with extraData
 * passed as init data under "lynxData". onCreate lays out the dialog, inserts the kit's real view
 * and starts loading. Tapping the root container dismisses, and dismiss runs the caller's callback
 * and then destroys the kit view.
 */
package com.ss.android.components_impl.lynx_impl

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import app.common.ErrorInfo
import app.common.ForestBaseConfig
import app.common.HybridKitView
import com.bytedance.lynx.hybrid.HybridKit
import com.bytedance.lynx.hybrid.LynxKitInitParams
import com.bytedance.lynx.hybrid.base.HybridKitType
import com.bytedance.lynx.hybrid.param.HybridContext
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.dialog.BaseDialog

import logging.AppLogger
import lynxdata.LynxInitData
import ui.click.setOnClickBlock

class LynxHalfScreenDialog(contextActivity: Activity,
                           private val dialogHeight: Int,
                           url: String ,
                           channel: String ,
                           bundle: String ,
                           extraData: String,
                           private val onDismissCallback: (() -> Unit)?
                           ): BaseDialog(contextActivity, R.style.ui_standard_toast_dialog) {

    /**
     * Id given to the kit and written into every log line; for example, channel "c" gives "ehi_c".
     */
    private val mBid by lazy {
        "ehi_" + channel
    }

    private val kitViewDelegate by lazy {
        // Schema: hybrid://lynxview/?surl=<encoded url>&channel=<channel>&bundle=<bundle>
        val sb = StringBuilder("hybrid://lynxview/?")
        var tmpUrl = ""
        if (!TextUtils.isEmpty(url)) {
            sb.append("surl=")
            tmpUrl = Uri.encode(url).toString()
            sb.append(tmpUrl)
        }
        var tmpChannel = ""
        if (!TextUtils.isEmpty(channel)) {
            sb.append("&channel=")
            tmpChannel = channel
            sb.append(tmpChannel)
        }
        var tmpBundle = ""
        if (!TextUtils.isEmpty(bundle)) {
            sb.append("&bundle=")
            tmpBundle = bundle
            sb.append(tmpBundle)
        }
        val kit = HybridContext()
        kit.g = LynxKitInitParams(
            loadUri = Uri.parse(sb.toString()),
            initData = LynxInitData().also {
                it.put("lynxData", extraData)
            }
        )

        kit.e = mBid
        // The same schema string becomes the load URI in the init params and is also passed here;
        // every callback below only logs.
        HybridKit.a(sb.toString(), kit, contextActivity, object : ForestBaseConfig(null) {
            override fun onPreKitCreate() {
                AppLogger.e(
                    "LynxHalfScreen",
                    "onPreKitCreate: bid: $mBid, url: $bundle"
                )
            }

            override fun onPostKitCreated(view: HybridKitView) {
                AppLogger.e(
                    "LynxHalfScreen",
                    "onPostKitCreated: $mBid, url: $bundle"
                )
            }

            override fun onLoadStart(view: HybridKitView, url: String) {
                AppLogger.e(
                    "LynxHalfScreen",
                    "onLoadStart: $mBid, url: $bundle"
                )
            }

            override fun onLoadFailed(view: HybridKitView, url: String, reason: ErrorInfo) {
                // Calls the two-argument overload below, so one failure writes two log lines, one
                // with the error message and one without.
                this.onLoadFailed(view, url)
                AppLogger.e(
                    "LynxHalfScreen",
                    "onLoadFailed: ${reason.errorMessage}: $mBid, url: $bundle"
                )
            }

            fun onLoadFailed(view: HybridKitView, url: String) {
                AppLogger.e(
                    "LynxHalfScreen",
                    "onLoadFailed: $mBid, url: $bundle"
                )
            }

            override fun onLoadFinish(view: HybridKitView) {
                AppLogger.e(
                    "LynxHalfScreen",
                    "onLoadFinish: $mBid, url: $bundle"
                )
            }

            override fun onRuntimeReady(kitType: HybridKitType) {
                AppLogger.e(
                    "LynxHalfScreen",
                    "onRuntimeReady: $mBid, url: $bundle"
                )
            }

            override fun onDestroy() {
                AppLogger.e(
                    "LynxHalfScreen",
                    "onDestroy"
                )
            }
        })
    }

    fun getKitView() = kitViewDelegate

    /**
     * The dialog closes first, then the callback runs, and only then is the kit view destroyed.
     */
    override fun dismiss() {
        super.dismiss()
        onDismissCallback?.invoke()
        getKitView()?.destroy(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        this.window?.requestFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.dialog_lynx_half_screen_container)

        // The window spans the whole screen, and only lynxContainer is limited to dialogHeight.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val lynxContainer = findViewById<FrameLayout>(R.id.lynxContainer)!!

        val layoutParams = lynxContainer.layoutParams.apply {
            height = dialogHeight
        }
        findViewById<FrameLayout>(R.id.lynxContainer)!!.layoutParams = layoutParams


        // This first call builds the kit view; if it yields no real view, nothing is added and
        // load() is never called.
        val lynxView = getKitView()?.realView()

        // Index 0 places the Lynx view beneath any other children that lynxContainer already
        // holds.
        if(lynxView != null) {
            (findViewById<FrameLayout>(R.id.lynxContainer))!!.addView(
                lynxView,
                0,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT))
            getKitView()?.load()
        }

        // Any tap handled by rootContainer dismisses, which also fires onDismissCallback and
        // destroys the kit view.
        findViewById<FrameLayout>(R.id.rootContainer)!!.setOnClickBlock {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        AppLogger.e("LynxHalfScreen", "half page show")
    }
}
