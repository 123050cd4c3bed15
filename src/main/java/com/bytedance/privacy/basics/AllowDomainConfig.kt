/*
 * Holds two domain lists under the NameAlias keys out_build and non_out_build, each defaulting to
 * an empty copy-on-write list that readers can iterate while others add.
 */
package com.bytedance.privacy.basics

import androidx.annotation.Keep

import java.util.concurrent.CopyOnWriteArrayList

import app.binding3.NameAlias

@Keep
data class AllowDomainConfig(
    @field:NameAlias("out_build") val outBuildDomains: CopyOnWriteArrayList<String> = CopyOnWriteArrayList(),
    @field:NameAlias("non_out_build") val nonOutBuildDomains: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()
)
