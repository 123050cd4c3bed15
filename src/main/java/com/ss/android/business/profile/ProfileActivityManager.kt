/*
 * Holds the profile page's common activity config string, seeded from CommonSP and published
 * through configLiveData. refresh can clear it first, then cancels any earlier request and fetches
 * the point_mall config on the IO dispatcher. saveActivityConfig writes each result to storage and
 * posts it to the LiveData.
 */
package com.ss.android.business.profile

import androidx.lifecycle.MutableLiveData
import com.welsato.h.comm_base.proto.PB_Base.BaseResp
import com.welsato.h.ei_activity.proto.PB_EI_Activity.GetCommonActivityConfigReq
import com.welsato.h.ei_activity.proto.PB_EI_Activity.GetCommonActivityConfigResp
import com.ss.android.business.web.utils.JsonPbRequest
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.infrastructure.storage.CommonSP
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

object ProfileActivityManager {
    var refreshJob: Job? = null

    val configLiveData: MutableLiveData<String> = MutableLiveData(CommonSP.commonActivity)

    fun refresh(forceClear: Boolean) {
        if (forceClear) {
            // Clearing empties both storage and the LiveData before the fetch, so readers see an
            // empty string until a result arrives.
            saveActivityConfig("")
        }

        // Cancelling first leaves only the latest request able to save. The error handler skips
        // CancellationException, so a cancelled job writes nothing.
        refreshJob?.cancel()
        refreshJob = ExtensionUtils.launchSafely(GlobalScope, Dispatchers.IO, {
            if (it !is CancellationException) {
                // Any other failure saves a serialized response whose base status code is 9999.
                saveActivityConfig(
                    GsonUtils.toJson(
                        GetCommonActivityConfigResp().apply {
                            baseResp = BaseResp().apply {
                                statusCode = 9999
                            }
                        }
                    )
                )
            }
        }) {
            val req = GetCommonActivityConfigReq().apply {
                activityCode = "point_mall"
            }
            val resp = JsonPbRequest.getResponseString(req)
            saveActivityConfig(resp)
        }
    }

    fun saveActivityConfig(config: String) {
        CommonSP.commonActivity = config
        // postValue lets this run on the IO thread; observers get the value later on the main
        // thread, and quick successive posts may collapse to the last one.
        configLiveData.postValue(config)
    }
}
