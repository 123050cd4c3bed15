package app.business.main.module.share.core.helper

import com.pribelor.common.business.utility.share.createShare
import com.ss.android.share.ShareManger
import com.welsato.common.track.LogParams
import com.welsato.h.share.proto.PB_Share
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Shares a resource: asks the server for its share link and opens the share panel
 * ([createShare]; the panel's title follows the share type).
 */
class ShareHelper {
    @Suppress("UNUSED_PARAMETER")
    fun share(
        titleType: ShareManger.ShareTitleType,
        sourceId: Long,
        params: LogParams,
        shareType: PB_Share.ShareType,
        listener: ShareManger.ShareActionListener?
    ) {
        MainScope().launch {
            createShare(sourceIdCommon = sourceId, extraIdCommon = 0L, params = params, shareType = shareType.value, listener = listener)
        }
    }

    companion object {
        val shareInstance = ShareHelper()
    }
}
