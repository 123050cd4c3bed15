/*
 * Handles the reply to a used-features request. An error is only logged. A reply whose base error
 * code is 0 first gets one status for each requested type. Each status of type 1, 2 or 3 is then
 * pushed into the ReminderViewModel.
 */
package com.ss.android.business.reminder

import android.util.SparseArray
import com.bytedance.rpc.RpcException
import com.welsato.h.user_settings.proto.PB_IUserSettings
import logging.AppLogger
import com.bytedance.rpc.callback.RpcCallback

class UsedFeaturesCallback(
    @JvmField val featureTypes: List<String>,
    @JvmField val viewModel: ReminderViewModel
) : RpcCallback<PB_IUserSettings.GetUsedFeaturesResp> {
    override fun onError(error:RpcException){
        AppLogger.e("ReminderViewModel", "getUsedFeature failed", error)
    }

    override fun onSuccess(data:PB_IUserSettings.GetUsedFeaturesResp?){
        AppLogger.d("ReminderViewModel", "getUsedFeature errorCode ${data?.baseResp?.error?.code}")
        // A null reply, or a missing baseResp or error, gives null rather than 0, so it counts as
        // failure and nothing is updated.
        val success = data?.baseResp?.error?.code == 0
        if (success){
            // Declared var so it can be swapped for the rebuilt list; after the rebuild it is
            // non-null for the loop below.
            var features = data?.features
            // Only the counts are compared, so a list of the right size that holds other type
            // names is used as it is.
            if(features==null||features.size != featureTypes.size){
                AppLogger.i("ReminderViewModel", "generate default featuresSwitches $features")
                val oldFeatures = SparseArray<PB_IUserSettings.FeatureUsedStatus>()
                // Keyed by typeName; if the reply repeats a type name, the last entry wins.
                features?.forEach { it ->
                    oldFeatures.put(it.typeName, it)
                }
                // one entry per requested type, keeping the flag already known for it
                val defaultFeatures = mutableListOf<PB_IUserSettings.FeatureUsedStatus>()
                features = defaultFeatures
                featureTypes.forEach{
                    val status = PB_IUserSettings.FeatureUsedStatus()
                    // Every entry of featureTypes must parse as a decimal int, since toInt throws
                    // otherwise.
                    status.typeName = it.toInt()
                    // Example: types "1","2","3" and a reply holding only type 2 with flag 1 give
                    // [1→0, 2→1, 3→0].
                    status.flag = oldFeatures[status.typeName]?.flag ?: 0
                    defaultFeatures.add(status)
                }
            }
            for (feature in features){
                when(feature.typeName){
                    // reminder red dot: mark it as used
                    1 ->{
                        // A flag already at 1 means the feature is marked used, so no put is sent.
                        if(feature.flag != 1){
                            viewModel.putUsedFeature(PB_IUserSettings.FeatureType.ReminderRedDot,PB_IUserSettings.UsedFlag.UsedYes)
                        }
                    }
                    2 ->{
                        // Flag 1 maps to true and any other value to false; types other than 1, 2
                        // and 3 are ignored.
                        viewModel.notificationEnabledData.i(feature.flag == 1)
                    }
                    3 ->{
                        viewModel.emailEnabledData.i(feature.flag == 1)
                    }
                }
            }
        }
    }
}
