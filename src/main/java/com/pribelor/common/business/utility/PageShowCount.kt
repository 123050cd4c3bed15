/*
 * Keeps a persistent show count for each page name in the "page_show_count" store, starting from
 * 0.
 */
package com.pribelor.common.business.utility

import com.ss.android.common.utility.kv.HSharedPreferences

object PageShowCount : HSharedPreferences("page_show_count") {
    fun getShowCount(page: String): Int {
        return getValue(0, page)
    }

    fun incrementShowCount(page: String) {
        putValue(getShowCount(page) + 1, page)
    }
}
