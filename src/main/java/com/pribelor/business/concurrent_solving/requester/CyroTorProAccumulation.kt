/*
 * Holds an optional solution update and two chunk flags, which default to null and false.
 */
package com.pribelor.business.concurrent_solving.requester

import com.welsato.h.question.proto.PB_QUESTION

internal data class CyroTorProAccumulation(
    val update: PB_QUESTION.Solution? = null,
    val hasNonEmptyChunk: Boolean = false,
    val hasDoneChunk: Boolean = false,
)
