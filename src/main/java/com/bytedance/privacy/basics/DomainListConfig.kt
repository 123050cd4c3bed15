/*
 * Holds two host lists under the keys "default" and "ttp". Each list defaults to an empty
 * copy-on-write list when it is not supplied.
 */
package com.bytedance.privacy.basics

import androidx.annotation.Keep
import app.binding3.NameAlias
import java.util.concurrent.CopyOnWriteArrayList

@Keep
data class DomainListConfig(
    @field:NameAlias("default")
    val defaultDomains: CopyOnWriteArrayList<String> = CopyOnWriteArrayList(),
    @field:NameAlias("ttp")
    val ttpDomains: CopyOnWriteArrayList<String> = CopyOnWriteArrayList(),
)
