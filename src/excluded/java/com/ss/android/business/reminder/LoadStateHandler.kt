/*
 * Maps each load state emitted for the reminder fragment onto its loading overlay and status
 * layout; null and unlisted states change nothing.
 */
package com.ss.android.business.reminder

import androidx.lifecycle.lifecycleScope
import com.renvenia.android.h.intelligence.R
import com.welsato.loadretry.core.LoadStatusType
import com.ss.android.common.utility.extension.launch
import com.ss.commonbusiness.context.load.CommonLoadState
import kotlinx.coroutines.delay

/**
 * 数据状态
 */
class LoadStateHandler(private val mThis: DDLReminderFragment) : Function1<CommonLoadState?, Unit> {
    override fun invoke(state: CommonLoadState?) {
        when (state) {
            CommonLoadState.NetworkError -> {
                mThis.showToast(mThis.getString(R.string.gauth_tutor_connection_unstable))
                mThis.hideLoading()
            }

            CommonLoadState.Content -> {
                // Content hides loading and shows the page only after a 250 ms delay inside the
                // fragment's lifecycle scope.
                mThis.lifecycleScope.launch {
                    delay(250);
                    mThis.hideLoading()
                    mThis.loadStatusManager?.showContent();
                }
            }

            CommonLoadState.Loading -> {
                val loadingLayout = R.layout.ui_standard_global_loading
                // When loadStatusManager is null, the safe call skips the whole call, including
                // the !! argument; the layout resource id is passed as its decimal string.
                mThis.loadStatusManager?.showStatus(mThis.loadStatusManager!!.getStatusClass(LoadStatusType.LOADING), loadingLayout.toString(), LoadStatusType.LOADING)
            }
            else -> {
                // do nothing
            }
        }
    }
}
