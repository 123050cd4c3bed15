/*
 * Counts started activities to detect when the whole app moves between background and foreground.
 * On the 0 to 1 transition, it reports onFromBack to AppLogTracker. For any activity except
 * SplashActivity, it also logs an auth_status event with the camera, album and notification
 * grants. On the 1 to 0 transition, it reports onToBack. Test mode adds debug logs. The start,
 * stop, save and destroy hooks are final, so subclasses must supply only created, resumed and
 * paused.
 */
package app.lifecycle3

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.welsato.common.track.LogParams
import com.ss.android.business.flutter.splash.SplashActivity
import com.ss.android.business.sdk.applog.AppLogTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.track.EventTracker
import logging.Logger
import spark.bridge.iPageInfo

abstract class AppForegroundTracker: Application.ActivityLifecycleCallbacks {

    // Number of started activities; 0 means the app is in the background.
    var activityCount = 0

    final override fun onActivityStarted(activity: Activity) {
        // The check runs before the increment, so only the first started activity after a
        // background period is reported.
        if (activityCount == 0) {
            AppLogTracker.reportActivityState("onFromBack", "${activity.iPageInfo?.currentPageInfo?.pageName}+$activity")
            if(activity !is SplashActivity){
                val params = LogParams()
                params.putMap(
                    mapOf(
                        "is_camera" to (ContextCompat.checkSelfPermission(
                            BaseApplication.getAppContext(),
                            Manifest.permission.CAMERA
                        ) == 0),
                        "is_album" to if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            ContextCompat.checkSelfPermission(
                                BaseApplication.getAppContext(),
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) == 0
                        } else {
                            ContextCompat.checkSelfPermission(
                                BaseApplication.getAppContext(),
                                Manifest.permission.READ_MEDIA_IMAGES
                            ) == 0
                        },
                        "is_push" to NotificationManagerCompat.from(BaseApplication.getAppContext()).areNotificationsEnabled()
                    )
                )
                // The safe cast passes null when the activity is not a BaseActivity.
                EventTracker.logEvent("auth_status", activity as? BaseActivity, params)
            }
            if (ChannelUtils.isAppTestMode()) {
                Logger.appLogger.d("lwc", "onFromBack call")
            }
        }
        activityCount++
    }

    final override fun onActivityStopped(activity: Activity) {
        // Decrementing first lets the stop of the last started activity see the count reach 0.
        activityCount--
        if (activityCount == 0) {
            AppLogTracker.reportActivityState("onToBack", "${activity.iPageInfo?.currentPageInfo?.pageName}+$activity")
            if (ChannelUtils.isAppTestMode()) {
                Logger.appLogger.d("lwc", "onToBack call")
            }
        }
    }

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    final override fun onActivityDestroyed(activity: Activity) {}
}
