package com.evritia.gcmpmermaid.core.gantt.upstream.mermaid

import kotlin.text.o_2

/**
 * A stateless object, so one shared instance serves as a (String) -> CharSequence function.
 */
private object TokenRegexTransform : (String) -> CharSequence {
    override fun invoke(token: String): CharSequence = o_2.E0(3, token)
}
