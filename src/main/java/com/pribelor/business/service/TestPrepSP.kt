/*
 * Preference store for test-prep settings, each var reading and writing its own key.
 * needShowGuideFlow starts from the stored needShowGuide, but updates to the flow are not written
 * back to that key.
 */
package com.pribelor.business.service

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger

object TestPrepSP : HSharedPreferences("test_prep_service") {

    var config by SharedPreferenceDelegate(this, "test_prep_config", false)
    /**
     * Reads config once on first access and keeps that value, so later writes to config are not
     * seen through it.
     */
    val complianceConfig = lazy {
        Logger.i("TestPrepSP", "init complianceConfig with $config")
        config
    }

    var hasFirstTryInitTestPrepPage by SharedPreferenceDelegate(this, "has_first_try_init_test_prep_tab", false)

    var guideShowTime by SharedPreferenceDelegate(this, "test_prep_guide_show_time", 0)

    var needShowGuide by SharedPreferenceDelegate(this, "test_prep_need_show_tab_guide", true)
    val needShowGuideFlow =
        MutableStateFlow(needShowGuide)
}
