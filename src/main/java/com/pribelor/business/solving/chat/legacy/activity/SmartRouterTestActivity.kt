package com.pribelor.business.solving.chat.legacy.activity

import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.BaseActivity

/**
 * Activity that supplies only its layout resource to BaseActivity.
 */
class SmartRouterTestActivity : BaseActivity() {
    override fun getLayoutResId(): Int? {
        return R.layout.activity_smartrouter_test
    }
}
