package com.ss.android.business.privacydialog

import com.ss.android.common.utility.utils.ScreenUtils as SystemBarUtils
import common.base.ui.util.DensityUtils
import app.view.ext.ViewUtils
import android.os.Bundle
import android.webkit.WebView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.ss.commonbusiness.context.BaseActivity

class PrivacyContentActivity : BaseActivity() {

    /**
     * Page state starts at 0 and lives only in this field, so it is lost if the activity is
     * recreated.
     */
    private var pageState = 0
    fun getPageState(): Int {
        return pageState
    }

    fun setPageState(pageState: Int) {
        this.pageState = pageState
    }

    override fun getLayoutResId(): Int? = R.layout.activity_privacy_content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<CommonToolBar>(R.id.titleBar)?.apply {
            // The toolbar is a fixed 44dp, converted to pixels with the application's density.
            setViewHeight(DensityUtils.dp2px(BaseApplication.instance, 44).toInt())
            // A top inset of the status bar height keeps the toolbar below the status bar.
            ViewUtils.applyTopInset(this, SystemBarUtils.getStatusBarHeight(this@PrivacyContentActivity))
            setLeftIconClick {
                finish()
            }
        }

        findViewById<WebView>(R.id.webview)?.apply {
            val url = intent.getStringExtra("url")
            // A missing "url" extra loads an empty string instead of failing.
            loadUrl(url ?: "")
        }
    }
}
