package app.edu.biz.platform.config.subject

import com.ss.android.infrastructure.settings.bizsetting.UserSettingsPreferences

/**
 * The stored subject list and subject setting, as JSON.
 */
object SubjectConfigStore {
    fun getSubjectListJson(): String = UserSettingsPreferences.subjectItemList

    fun getSubjectSettingJson(): String = UserSettingsPreferences.subjectSetting
}
