/*
 * Sends a grant-new-user-award request through the activity RPC service, with a fixed award type
 * and coldStart set to false.
 */
package com.ss.android.business.community.post

import com.welsato.h.ei_activity.proto.PB_EI_Activity
import lib.network.rpc.service.activity.ActivityRpcService

suspend fun grantNewUserAward() = ActivityRpcService.grantNewUserAwardActivity(
    PB_EI_Activity.GrantNewUserAwardActivityReq().apply {
        awardType = 2
        coldStart = false
    }
)
