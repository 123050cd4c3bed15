package com.ss.android.business.homepagev2

import com.ss.android.business.takephoto.utils.requestNotificationPermissionIfNeeded
import com.ss.commonbusiness.context.BaseActivity
import flutter.service.FlutterServiceDelegate

/**
 * Request push notification permission and hide pushService pop
 */
internal suspend fun requestPushPermissionAndHide(activity: BaseActivity) {
    // Request notification permission
    activity.requestNotificationPermissionIfNeeded("HomeGridFragment")
    
    // Hide pushService pop after permission request completes
    FlutterServiceDelegate.hideHomePop("pushService")
}
