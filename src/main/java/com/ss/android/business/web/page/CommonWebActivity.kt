/*
 * Hosts a web page in a BrowserFragment, with an optional toolbar. onCreate registers this
 * activity as WebviewWrapper's static page listener, which onDestroy sets back to null. It also
 * reads the toolbar and title flags from the intent and attaches a keyboard helper that onStop
 * uses to hide the keyboard and reset content. getPageUrl decodes the "url" extra and caches it
 * for getUrl. onPageFinished copies the page title into the toolbar, and onActivityResult hands
 * the "web_data" from request 1004 to CommonJsbEvent.
 */
package com.ss.android.business.web.page

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import com.renvenia.android.h.intelligence.R
import androidx.fragment.app.Fragment
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.utils.SoftHideKeyBoardUtil
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.common.utility.keyboard.KeyboardHelper
import com.ss.android.common.utility.log.app.AppLog
import com.ss.android.ui.ViewUtils
import com.ss.android.ui_standard.toolbar.CommonToolBar
import java.net.URLDecoder

open class CommonWebActivity : BrowserActivity(), WebviewWrapper.WebPageListener {

    private var showToolbar = false
    var showTitle = true
    private var url: String? = null
    private var keyboardController: SoftHideKeyBoardUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // WebviewWrapper holds a single listener, so the activity that set it last receives the
        // page callbacks.
        WebviewWrapper.pageListener = this
        // Without extras, the toolbar stays hidden and the title is shown.
        showToolbar = intent.getBooleanExtra(KEY_SHOW_TOOLBAR, false)
        showTitle = intent.getBooleanExtra(KEY_SHOW_TITLE, true)
        setupToolbar()
        keyboardController = SoftHideKeyBoardUtil.attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        WebviewWrapper.pageListener = null
    }

    fun containerId(): Int {
        return R.id.container
    }

    override fun getPageUrl(): String {
        // A missing "url" extra yields "", which is also cached.
        var url = ""
        if (intent.hasExtra("url")) {
            AppLog.log(TAG, "getUrl: ${intent.getStringExtra("url")}")
            try {
                // URLDecoder turns "a%20b" or "a+b" into "a b". It throws IllegalArgumentException
                // on a malformed escape such as "100%", and then the raw extra is used.
                url = URLDecoder.decode(intent.getStringExtra("url"), "utf-8")
            } catch (ignored: Exception) {
                AppLog.log(TAG, "getUrl: decode failed, using raw url")
                url = intent.getStringExtra("url") ?: ""
            }
        }
        // Cached for getUrl(), which returns "" until getPageUrl() has run.
        this.url = url
        return url
    }

    override fun getUrl(): String {
        return url ?: ""
    }

    fun setupToolbar() {
        val commonToolBar = findViewById<CommonToolBar>(R.id.common_tool_bar)
        ViewUtils.setVisible(commonToolBar, showToolbar)
        // The left icon acts as back.
        commonToolBar.setLeftIconClick(object : Function0<Unit> {
            override fun invoke() {
                onBackPressed()
            }

        })
        commonToolBar.setTitleVisible(showTitle)
    }

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        val title = webView?.title ?: ""

        // The title is set only when showTitle is true and the page has a non-empty title;
        // otherwise the toolbar keeps its current title.
        if (!showTitle || title.isEmpty()) return

        findViewById<CommonToolBar>(R.id.common_tool_bar).setTitle(title)
    }

    fun hideToolbar() {
        ViewUtils.hide(findViewById<CommonToolBar>(R.id.common_tool_bar))
    }

    override fun createFragment(): Fragment = BrowserFragment()

    override fun executePendingFragments() {
        supportFragmentManager.executePendingTransactions()
    }

    override fun onStop() {
        super.onStop()
        // Runs only if attach returned a controller.
        keyboardController?.let {
            KeyboardHelper.hide(this)
            it.resetContent()
        }
    }

    override fun getLayoutResId(): Int? {
        return R.layout.web_common
    }

    /**
     * With SDK_INT 25 or lower the override is dropped; on 26 it reaches super.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Only applied above API 25
        if (android.os.Build.VERSION_CODES.N_MR1 >= android.os.Build.VERSION.SDK_INT) {
            return
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super.onActivityResult has already resolved the pending callback with a RESULT_OK 1004
        // web_data, so this second resolve finds none left; cancelled results or missing data are ignored.
        if (requestCode == 1004) {
            (if (resultCode == Activity.RESULT_OK) {
                // The if-expression yields this only for RESULT_OK. The chain then needs non-null
                // data carrying a "web_data" string before it resolves.
                this
            } else {
                null
            })?.let {
                data?.let {
                    data.getStringExtra("web_data")?.let { webData ->
                        CommonJsbEvent.resolvePendingCallback(webData)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "CommonWebActivity"
        private const val KEY_SHOW_TOOLBAR = "intent_key_show_toolbar"
        private const val KEY_SHOW_TITLE = "intent_key_show_title"
    }
}
