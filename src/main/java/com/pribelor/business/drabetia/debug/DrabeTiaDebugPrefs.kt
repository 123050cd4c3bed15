package com.pribelor.business.drabetia.debug

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * 语言学习调试用 KV 存储
 */
object DrabeTiaDebugPrefs : HSharedPreferences("language_study_debug") {

    /**
     * 是否使用调试用的Lynx URL
     */
    var useDebugDetailPageLynxUrl by SharedPreferenceDelegate(this, "use_debug_detail_page_lynx_url", false)

    /**
     * 调试用的Lynx URL
     */
    var debugDetailPageLynxUrl by SharedPreferenceDelegate(this, "debug_detail_page_lynx_url", "http://203.0.113.10:3000/LanguagePanel/template.js")
}
