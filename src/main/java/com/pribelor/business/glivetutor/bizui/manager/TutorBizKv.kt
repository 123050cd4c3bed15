package com.pribelor.business.glivetutor.bizui.manager

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * The tutor's business key-value store: the cached skills catalogs and the selected skill.
 */
object TutorBizKv : HSharedPreferences("tutor_biz") {

    /** The id of the skill the user selected last; empty when none is. */
    var selectedSkillId by SharedPreferenceDelegate(this, "selected_skill_id", "")

    fun getString(default: String, key: String): String = get(default, key)

    fun putString(value: String, key: String) = put(value, key)
}
