/*
 * Builds the take-photo page pop queue in the same way as the home queue, on a separate shared
 * list. cameraAccess comes first, then the settings entries of the take-photo types in settings
 * order, and occasion_check comes last. List position becomes the priority, and each created task
 * is added to PopTaskManager for the activity's lifecycle.
 */
package com.ss.android.business.pop

import com.fenrozo.common.popqueue.PopTaskManager
import com.ss.android.infrastructure.settings.HomePopItemConfig
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.BaseFragment
import app.debug2.DebugServiceProxy
import app.settings.SettingsManager

object TakePhotoPopManager {

    /**
     * The settings entries picked up for the take-photo queue. HomePopTaskSetup drops these same
     * types from the home queue in PORTAL mode.
     */
    val takePhotoTypes = setOf(
        "geometryTitleGuide", // 几何题拍照引导
        "recent_screenshot_guide", // 最近截图引导
    )

    /**
     * Shared state, cleared and refilled on every initTakePhotoPops call.
     */
    val takePhotoConfigs = ArrayList<HomePopItemConfig>()

    fun initTakePhotoPops(
        activity: BaseActivity,
        fragment: BaseFragment
    ) {
        takePhotoConfigs.clear()
        // Uses the same camera limit setting as the home queue's cameraAccess entry.
        takePhotoConfigs.add(
            HomePopItemConfig(
                type = "cameraAccess",
                activeLaunchTimes = 0,
                activeSolveTimes = 0,
                timesLimitInOnceLaunch = SettingsManager.getSettings(IAppSettings::class.java)
                    .cameraSettings().homepopCameraLimitCount
            )
        )
        val settingHomePopItems = SettingsManager.getSettings(
            IAppSettings::class.java
        ).commonSetting().popsConfigList
        // Keeps only settings entries whose type is in takePhotoTypes; every other settings type
        // is skipped here.
        settingHomePopItems.filter {
            takePhotoTypes.contains(it.type)
        }.forEach {
            DebugServiceProxy.logDebugLog("TakePhotoPop.getSetting", it.toString(), false)
            takePhotoConfigs.add(it)
        }
        // A limit of 0 makes shouldShow always false for this item.
        takePhotoConfigs.add(
            HomePopItemConfig(
                type = "occasion_check",
                activeLaunchTimes = 0,
                activeSolveTimes = 0,
                timesLimitInOnceLaunch = 0,
            )
        )
        // Example: settings holding only recent_screenshot_guide gives cameraAccess 1,
        // recent_screenshot_guide 2, occasion_check 3.
        takePhotoConfigs.forEachIndexed { index, item ->

            val priority = index + 1
            // Tasks are built with TakePhotoPopupCondition and the "take_photo" page tag. A null
            // result is skipped, but its priority number is still used.
            val dialog = HomeTaskFactory.createTask(
                homePopItem = item,
                priority = priority,
                activity = activity,
                homeFragment = fragment,
                isTakePhotoMode = TakePhotoPopupCondition,
                pageTag = "take_photo",
            )

            if (dialog != null) {
                DebugServiceProxy.logDebugLog("TakePhotoPop.toTask", "${item.type} + prioprity $priority", false)
                PopTaskManager.addTask(dialog, activity.lifecycle)
            }
        }
    }
}
