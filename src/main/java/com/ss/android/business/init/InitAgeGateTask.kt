package com.ss.android.business.init

import app.startup.ForegroundInitTask
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD
import com.welsato.h.service.proto.Pb_I_Service

/**
 * Start-up task init_agegate_task of the task table, after the app log: loads the age config
 * (the personal-ad config), which its callback saves for the splash's age check.
 */
class InitAgeGateTask : ForegroundInitTask() {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        Pb_I_Service.loadPersonalAdConfAsync(
            PB_EI_PERSONAL_AD.PersonalAdConfReq(),
            PersonalAdConfCallback() as RpcCallback<PB_EI_PERSONAL_AD.PersonalAdConfResp>
        )
    }
}
