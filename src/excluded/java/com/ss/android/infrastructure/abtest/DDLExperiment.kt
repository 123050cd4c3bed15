package com.ss.android.infrastructure.abtest

import androidx.annotation.Keep
import j.c.l.h_2

/**
 * The default is false; isSticky and isEnable always return true.
 */
@Keep
class DDLExperiment : h_2<Boolean>() {
    override fun isSticky(): Boolean = true
    override fun getDefault(): Boolean = false
    override fun isEnable(): Boolean = true
}
