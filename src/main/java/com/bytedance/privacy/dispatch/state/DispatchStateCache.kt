package com.bytedance.privacy.dispatch.state

import com.bytedance.privacy.dispatch.api.state.DispatchStateEnum
import com.bytedance.privacy.dispatch.utils.DispatchSPUtils

/**
 * The dispatch state as the last run left it, the TNC config's etag, and whether the app is still
 * in its boot phase (no state decided in this run yet).
 */
object DispatchStateCache {
    private const val KEY_STATE = "dispatch_state"
    private const val KEY_TNC_ETAG = "tnc_etag"

    @Volatile
    var isBootState: Boolean = true

    /** ROW unless the last decision, kept in the preferences, was USTTP. */
    var dispatchStateEnumSp: DispatchStateEnum
        get() = if (DispatchStateEnum.isUSTTP(DispatchSPUtils.getString(KEY_STATE, ""))) {
            DispatchStateEnum.USTTP
        } else {
            DispatchStateEnum.ROW
        }
        set(value) = DispatchSPUtils.putString(KEY_STATE, value.value)

    var currentTncEtag: String
        get() = DispatchSPUtils.getString(KEY_TNC_ETAG, "")
        set(value) = DispatchSPUtils.putString(KEY_TNC_ETAG, value)

    /** A new run starts in the boot phase. */
    fun init() {
        isBootState = true
    }
}
