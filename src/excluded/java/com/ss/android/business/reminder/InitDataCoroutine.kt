/*
 * Loads the reminder screen's data: it marks the state as loading, then suspends on one
 * used-features query for the tutorial flag, then fires a second used-features query and the
 * reminder-setting query without waiting for either, leaving their callbacks to update the view
 * model.
 */
package com.ss.android.business.reminder

import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.user_settings.proto.PB_IUserSettings
import com.ss.commonbusiness.context.load.CommonLoadState
import kotlin.coroutines.suspendCoroutine
import logging.Logger

/**
 * 初始化数据挂起函数
 */
suspend fun DDLReminderFragment.initDataCoroutine() {
    viewModel.loadStateData.value = CommonLoadState.Loading;
    // Suspends until UsedFeaturesCallback resumes this continuation with a Boolean, so nothing
    // after this block runs before that.
    val isViewed = suspendCoroutine<Boolean> {
        val request1 = PB_IUserSettings.GetUsedFeaturesReq();
        request1.features = listOf(PB_IUserSettings.FeatureType.ReminderTutorial.value.toString());
        Pb_I_Service.getUsedFeaturesAsync(
            request1,
            UsedFeaturesCallback(it)
        );
    }
    // 记录引导
    settingsLoaded = isViewed
    Logger.instance.d("ReminderViewModel", "getUsedFeature")
    val features = listOf(
        PB_IUserSettings.FeatureType.ReminderRedDot.value.toString(),
        PB_IUserSettings.FeatureType.ReminderTutorial.value.toString(),
        PB_IUserSettings.FeatureType.ReminderSyncCalendarAlert.value.toString(),
    )
    val request2 = PB_IUserSettings.GetUsedFeaturesReq();
    request2.features = features;
    // Not awaited: the result reaches the view model through the callback, possibly after the
    // setting request below.
    Pb_I_Service.getUsedFeaturesAsync(
        request2,
        UsedFeaturesListCallback(features, viewModel)
    );
    viewModel.loadStateData.value = CommonLoadState.Loading;
    Pb_I_Service.getReminderSettingAsync(
        PB_IUserSettings.GetReminderSettingReq(),
        ReminderSettingCallback(viewModel)
    )

}
