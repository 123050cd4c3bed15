/*
 * Keeps exercise settings in shared preferences scoped by the current user's id; the container
 * view model reads the subject type from here.
 */
package com.pribelor.business.exercise.datalayer

import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import com.ss.android.common.utility.kv.UserIdSharedPreferences
import com.ss.common.ehiaccount.provider.AccountProvider

object ExerciseSp: UserIdSharedPreferences("eh_spark", { AccountProvider.getCurrentUser()?.userId ?: 0L }) {
    // 1 is sat
    var exerciseSubjectType: Int by SharedPreferenceDelegate(this, "exerciseSubjectType", 1)
}
