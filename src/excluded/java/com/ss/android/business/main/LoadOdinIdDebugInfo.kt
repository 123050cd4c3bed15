package com.ss.android.business.main

import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.LoadDebugInfoReq
import com.welsato.h.service.proto.Pb_I_Service

/**
 * Loads debug information for the current Odin identifier asynchronously.
 */
internal fun MainActivity.loadOdinIdDebugInfo() {
    // Returns at once; the result arrives through OdinIdLoadCallback, which holds this activity.
    Pb_I_Service.loadDebugInfoAsync(
        LoadDebugInfoReq(),
        OdinIdLoadCallback(this)
    )
}
