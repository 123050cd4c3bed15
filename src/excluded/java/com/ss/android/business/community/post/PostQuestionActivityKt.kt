/*
 * Extension helpers for PostQuestionActivity that run blocking work on the IO dispatcher.
 * freeTrialPost asks the server whether the user has already created a post, then goes to the coin
 * check, to posting, or to a free-trial coin request first. deletePath removes a local file.
 */
package com.ss.android.business.community.post

import app.core.base.business.common.utils.ViewUtils
import logging.AppLogger
import app.core.settings.user.UserTrailSettings
import app.network.rpc.client.api.RpcClient
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.HasCreatedPostReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun PostQuestionActivity.freeTrialPost() {
    // Any exception from the RPC becomes null, so a failed call only reaches the log line and
    // nothing is posted.
    val postFreeTrialResp = withContext(Dispatchers.IO) {
        try {
            val request = HasCreatedPostReq()
            RpcClient.getInstance().hasCreatedPostSync(request)
        } catch (e: Throwable) {
            null
        }
    }
    if (postFreeTrialResp != null && ViewUtils.isSuccess(postFreeTrialResp.baseResp)) {
        // An existing post ends the free trial: the award count is zeroed both in memory and in
        // settings before coins are checked.
        if (postFreeTrialResp.isExist) {
            freeTrialAwardCount = 0
            UserTrailSettings.setFreeTrialAwardCount(0)
            checkCoinsBeforePost()
            return
        }
        // With a nonzero award count, posting goes ahead without requesting free-trial coins
        // first.
        if (freeTrialAwardCount != 0) {
            handlePost()
            return
        }
        requestFreeTrialCoins {
            handlePost()
        }
    } else {
        AppLogger.d("EHPostQuestion", "hasCreatedPostSync fail")
    }
}

suspend fun PostQuestionActivity.deletePath(path: String) {
    withContext(Dispatchers.IO) {
        AppLogger.d("EHPostQuestion", "delete path $path")
        val file = File(path)
        // Directories and missing paths are skipped, and the result of delete is ignored.
        if (file.exists() && file.isFile) {
            file.delete()
        }
    }
}
