/*
 * Rebuilds the shared home pop list for the current home mode and turns each entry into a queued
 * task. List position becomes the priority: fixed items come first, settings items follow with the
 * study and AI lesson guides slotted in, and occasion_check comes last. Tasks are registered with
 * PopTaskManager against the activity lifecycle before OccasionTriggerStore sets up its local home
 * tasks.
 */
package com.ss.android.business.pop

import com.fenrozo.common.popqueue.PopTaskManager
import com.ss.android.business.main.MainActivity
import com.ss.android.infrastructure.settings.HomePopItemConfig
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.homepage.HomeMode
import com.ss.commonbusiness.context.BaseFragment
import occasion.OccasionTriggerStore
import app.debug2.DebugServiceProxy
import logging.Logger
import app.settings.SettingsManager

fun MainActivity.initPopTasks(
    homeFragment: BaseFragment,
    homeMode: HomeMode,
    isAILessonRecommend: Boolean,
) {
    Logger.i("HomePopupManager", "initPopTasks")
    // Stored first so the occasion store holds the current mode before initHomeLocalTasks runs at
    // the end.
    OccasionTriggerStore.setHomeMode(homeMode)
    val homePopItems = HomePopManager.homePopItems
    // Cleared so that a repeat call replaces the previous list instead of appending to it.
    homePopItems.clear()
    homePopItems.add(
        HomePopItemConfig(
            type = "forceUpdate",
            activeLaunchTimes = 0,
            activeSolveTimes = 0,
            timesLimitInOnceLaunch = -1,
        )
    )
    // cameraAccess and language_study_rate are only queued in NORMAL mode, so PORTAL starts with
    // forceUpdate alone.
    if (homeMode == HomeMode.NORMAL) {
        homePopItems.add(
            HomePopItemConfig(
                type = "cameraAccess",
                activeLaunchTimes = 0,
                activeSolveTimes = 0,
                timesLimitInOnceLaunch = SettingsManager.getSettings(IAppSettings::class.java)
                    .cameraSettings().homepopCameraLimitCount
            )
        )
        if (homePopItems.find { "language_study_rate" == it.type } == null) {
            homePopItems.add(
                HomePopItemConfig(
                    type = "language_study_rate",
                    activeLaunchTimes = 0,
                    activeSolveTimes = 0,
                    timesLimitInOnceLaunch = -1,
                )
            )
        }
    }
    val commonSetting = SettingsManager.getSettings(IAppSettings::class.java).commonSetting()
    val settingHomePopItems = commonSetting.popsConfigList
    val homePopItemsTemp = mutableListOf<String>()
    homePopItemsTemp.add("study_mode_guide")
    if (isAILessonRecommend) {
        homePopItemsTemp.add("ai_lesson_guide")
    }
    // Each guide may show at most once per launch on the home page.
    val itemsTemp = homePopItemsTemp.map {
        HomePopItemConfig(
            type = it,
            activeLaunchTimes = 0,
            activeSolveTimes = 0,
            timesLimitInOnceLaunch = 1
        )
    }
    var pushAdded = false
    // Without a pushService entry in settings, the guides go straight after the fixed items.
    // Otherwise they are inserted right after the first pushService entry, and pushAdded keeps a
    // second such entry from inserting them again.
    if (settingHomePopItems.find { "pushService" == it.type } == null) {
        homePopItems.addAll(itemsTemp)
        pushAdded = true
    }

    // Settings entries of type ai_lesson_guide are dropped unless isAILessonRecommend is true.
    settingHomePopItems.filter {
        if (isAILessonRecommend) {
            true
        } else {
            "ai_lesson_guide" != it.type
        }
    }.filter {
        // 过滤掉 TakePhoto 相关的Pop 和 searchTab
        when (homeMode) {
            HomeMode.NORMAL -> {
                true
            }
            // PORTAL drops searchTab and the take-photo types, which TakePhotoPopManager queues on
            // its own list.
            HomeMode.PORTAL -> {
                val popToIgnore = listOf(
                    "searchTab",
                )
                !(TakePhotoPopManager.takePhotoTypes.contains(it.type) || popToIgnore.contains(it.type))
            }
        }
    }.forEach {
        DebugServiceProxy.logDebugLog("HomePop.getSetting", it.toString(), false)
        homePopItems.add(it)
        if (!pushAdded && "pushService" == it.type) {
            homePopItems.addAll(itemsTemp)
            pushAdded = true
        }
    }

    // A limit of 0 makes shouldShow always false for occasion_check.
    homePopItems.add(
        HomePopItemConfig(
            type = "occasion_check",
            activeLaunchTimes = 0,
            activeSolveTimes = 0,
            timesLimitInOnceLaunch = 0,
        )
    )

    // Example: NORMAL mode, no AI lesson, settings [a, pushService, b] gives forceUpdate 1,
    // cameraAccess 2, language_study_rate 3, a 4, pushService 5, study_mode_guide 6, b 7,
    // occasion_check 8. A null task is skipped but still uses up its number.
    homePopItems.forEachIndexed { index, item ->
        val priority = index + 1
        val homeTask = HomeTaskFactory.createTask(
            homePopItem = item,
            priority = priority,
            activity = this,
            homeFragment = homeFragment,
            isTakePhotoMode = { homeMode == HomeMode.NORMAL },
            pageTag = "home",
        )

        if (homeTask != null) {
            DebugServiceProxy.logDebugLog("HomePop.toTask", "${item.type} + prioprity $priority", false)
            PopTaskManager.addTask(homeTask, lifecycle)
        }
    }

    OccasionTriggerStore.initHomeLocalTasks()
}

/**
 * Applies the same check HomePopTask makes, bound to the "home" page tag.
 */
fun HomePopItemConfig.shouldShowHomePop(): Boolean {
    return this.shouldShow("home")
}
