package com.pribelor.business.solving.chat.legacy.activity

import app.business.solving.res.R
import com.ss.commonbusiness.context.BaseActivity

class SmartRouterTestActivity : BaseActivity() {
    /**
     * Supplies only the layout; everything else comes from BaseActivity.
     */
    override fun getLayoutId(): Int? {
        return R.layout.activity_smartrouter_test
    }
}
