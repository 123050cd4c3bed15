/*
 * Groups four independently typed values into one read-only value compared by content.
 */
package com.ss.android.common.utility.model

data class Tuple4<A, B, C, D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
)
