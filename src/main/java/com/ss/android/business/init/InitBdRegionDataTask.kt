package com.ss.android.business.init

import app.startup.ForegroundInitTask
import com.bytedance.rpc.callback.RpcCallback
import com.ss.android.infrastructure.region.RegionRefreshCallback
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.user.proto.PB_User

/**
 * Start-up task init_region_data_task of the task table, once the network is up: asks the server
 * for the user's current region; the callback keeps it and tells the region's listeners of a change.
 */
class InitBdRegionDataTask : ForegroundInitTask() {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        Pb_I_Service.getUserCurrentLocationAsync(
            PB_User.GetUserCurrentLocationReq(),
            RegionRefreshCallback() as RpcCallback<PB_User.GetUserCurrentLocationResp>
        )
    }
}
