package com.ss.android.infrastructure.utils

import com.ss.android.common.utility.context.BaseApplication
import com.renvenia.android.h.intelligence.R

/**
 * Month names from the infrastructure_months string array.
 */
object MonthNames {
    /**
     * Read once, when the object is first accessed, so later resource configuration changes are
     * not picked up.
     */
    val months: Array<String> = BaseApplication.instance.resources.getStringArray(R.array.infrastructure_months)
}
