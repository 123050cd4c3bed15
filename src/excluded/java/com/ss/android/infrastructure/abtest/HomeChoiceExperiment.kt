package com.ss.android.infrastructure.abtest

import androidx.annotation.Keep
import j.c.l.h_2

/**
 * The default is a new HomeChoiceParam, so homeIndex starts at 0.
 */
@Keep
class HomeChoiceExperiment : h_2<HomeChoiceParam>() {
    override fun isSticky(): Boolean = true
    override fun getDefault(): HomeChoiceParam = HomeChoiceParam()
    override fun isEnable(): Boolean = true
}
