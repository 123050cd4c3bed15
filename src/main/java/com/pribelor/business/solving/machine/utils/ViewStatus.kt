/*
 * Sealed set of screen states: success carrying data, error with code and message, loading as
 * refresh or load-more, or empty.
 */
package com.pribelor.business.solving.machine.utils

import com.ss.android.common.utility.extension.ViewExtensions as ViewUtils
import com.renvenia.android.h.intelligence.R

sealed class ViewStatus {

    companion object {

        /**
         * The message is resolved on first use and then reused by every later Error built with the
         * default msg.
         */
        val NETWORK_EXCEPTION: String by lazy { ViewUtils.getString(R.string.gauth_tutor_connection_unstable) }
    }

    data class Success<T>(val data: T) : ViewStatus()

    /**
     * With no arguments, the code is -1 and msg is the connection-unstable text.
     */
    data class Error(val code: Int = -1, val msg: String = NETWORK_EXCEPTION) : ViewStatus()

    data class Loading(val isRefresh: Boolean = false, val isLoadMore: Boolean = false) : ViewStatus()

    object Empty : ViewStatus()
}
