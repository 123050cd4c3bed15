/*
 * Backs the course service: it decides whether the course entry is shown and forwards login
 * changes to CourseManager.
 */
package com.ss.android.business.courses.service

import androidx.annotation.Keep
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.course.ICourseService
import com.ss.android.service.debug.IDebugService
import app.core.base.business.course.CourseManager
import app.settings.SettingsManager
import com.ss.android.common.utility.utils.ChannelProperties

@Keep
class CourseServiceImpl : ICourseService {
    /**
     * The checks run in order and stop at the first true one: a meta_channel of "monkey", then the
     * debug service's debugShowCourse flag, then showCourses() from the app settings. For example,
     * a normal channel with the debug flag off falls through to the setting.
     */
    override fun showEntry(): Boolean {
        val meta = ChannelProperties.getInstance(BaseApplication.Companion.getInstance()).getString("meta_channel", "")
        if (meta == "monkey") {
            return true
        }
        if (ClaymoreServiceLoader.loadFirst(IDebugService::class.java).debugShowCourse) {
            return true
        }
        return SettingsManager.getSettings(IAppSettings::class.java).showCourses()
    }

    /**
     * On logout the course count is reset to 0 through postValue, so this also works off the main
     * thread. If getInstance() returns null, neither branch does anything.
     */
    override fun setLoginStatus(login: Boolean) {
        if (login) {
            CourseManager.Companion.getInstance()?.onLogin()
        } else {
            CourseManager.Companion.getInstance()?.countLiveData()?.postValue(0)
        }
    }

    companion object {
        const val ALL = "all"
    }
}
