package com.ss.android.infrastructure.abtest

import androidx.annotation.Keep
import j.c.l.h_2

/**
 * The default is a new StyleParam, so newStyle starts false.
 */
@Keep
class SolvingFlowTutorStyleExperiment : h_2<StyleParam>() {
    override fun isSticky(): Boolean = true
    override fun getDefault(): StyleParam = StyleParam()
    override fun isEnable(): Boolean = true
}
