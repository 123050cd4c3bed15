package com.pribelor.business.solving.chat.legacy.util.share

import com.pribelor.common.business.utility.share.createShare
import com.ss.android.share.ShareManger
import com.welsato.common.track.LogParams
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Shares a chat's question through the app's share panel and reports its progress to a [ShareManger.ShareCallBack]. */
object ShareHelper {
    fun share(params: ShareParams, logParams: LogParams, callback: ShareManger.ShareCallBack) {
        ShareManger.shareTitleType = params.titleType
        MainScope().launch {
            val listener = object : ShareManger.ShareActionListener {
                override fun onShareStart() = callback.onShow()
                override fun onShareClosed(data: String?) = callback.dismiss()
                override fun onShareSuccess() = callback.success()
                override fun onImageShare() {}
            }
            val shown = createShare(
                sourceIdCommon = params.questionId,
                extraIdCommon = params.solutionId ?: 0L,
                params = logParams,
                shareType = params.shareType.value,
                listener = listener
            )
            if (!shown) callback.fail()
        }
    }
}
