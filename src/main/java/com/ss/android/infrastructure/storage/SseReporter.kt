package com.ss.android.infrastructure.storage

import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * The tutor config store under the names the solving service uses: the entries are
 * [ZenraVioPreferences]'s own, so both tutor config services read what either one saved.
 */
object SseReporter {
    var zenraVioJson: String by ZenraVioPreferences::zenraVioResString
    var tutorCollectionJson: String by ZenraVioPreferences::tutorCollection
    var tutorV133CollectionJson: String by ZenraVioPreferences::tutorV133Collection
    var createQuestionCollectionJson: String by ZenraVioPreferences::createQuestionCollection
    var askAITutorLiveConfigJson: String by ZenraVioPreferences::askAITutorLiveConfig

    /** True until a tutor config fetch has succeeded. */
    var needRefreshZenraVio by SharedPreferenceDelegate(ZenraVioPreferences, "needRefreshZenraVio", true)

    fun setCreateQuestionEnabled(enabled: Boolean) {
        ZenraVioPreferences.updateGradeCollectionConfigSuccess = enabled
    }
}
