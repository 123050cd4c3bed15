/*
 * Holds the Tutor domain's settings in the "zenraVioSP" store: several string collections and
 * configs plus two Boolean flags about grade collection. Each property is a
 * SharedPreferenceDelegate bound to this object, with a key equal to the property's name and a
 * named default.
 */
package com.ss.android.infrastructure.storage

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * Tutor 域本地 SP。
 */
object ZenraVioPreferences : HSharedPreferences("zenraVioSP") {
    private const val TUTOR_COLLECTION_DEFAULT = ""
    private const val TUTOR_V133_COLLECTION_DEFAULT = ""
    private const val CREATE_QUESTION_COLLECTION_DEFAULT = ""
    /**
     * Both Boolean defaults are false, so the two flags read as not yet done until something sets
     * them.
     */
    private const val UPDATE_GRADE_COLLECTION_CONFIG_SUCCESS_DEFAULT = false
    private const val HAS_SHOWED_GRADE_COLLECTION_DIALOG_DEFAULT = false
    private const val TUTOR_CONFIG_RES_STRING_DEFAULT = ""
    private const val ASK_AI_TUTOR_LIVE_CONFIG_DEFAULT = ""

    var tutorCollection by SharedPreferenceDelegate(this, "tutorCollection", TUTOR_COLLECTION_DEFAULT)
    var tutorV133Collection by SharedPreferenceDelegate(this, "tutorV133Collection", TUTOR_V133_COLLECTION_DEFAULT)
    var createQuestionCollection by SharedPreferenceDelegate(this, "createQuestionCollection", CREATE_QUESTION_COLLECTION_DEFAULT)
    var updateGradeCollectionConfigSuccess by SharedPreferenceDelegate(
        this,
        "updateGradeCollectionConfigSuccess",
        UPDATE_GRADE_COLLECTION_CONFIG_SUCCESS_DEFAULT
    )
    var hasShowedGradeCollectionDialog by SharedPreferenceDelegate(
        this,
        "hasShowedGradeCollectionDialog",
        HAS_SHOWED_GRADE_COLLECTION_DIALOG_DEFAULT
    )
    /**
     * Its default is the TUTOR_CONFIG_RES_STRING constant rather than one named after this key;
     * both are empty strings.
     */
    var zenraVioResString by SharedPreferenceDelegate(this, "zenraVioResString", TUTOR_CONFIG_RES_STRING_DEFAULT)
    var askAITutorLiveConfig by SharedPreferenceDelegate(this, "askAITutorLiveConfig", ASK_AI_TUTOR_LIVE_CONFIG_DEFAULT)
}
