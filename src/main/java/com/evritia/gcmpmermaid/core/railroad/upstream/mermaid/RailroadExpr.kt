package com.evritia.gcmpmermaid.core.railroad.upstream.mermaid

/** An element of a railroad (syntax) diagram's grammar. */
internal sealed class RailroadExpr {
    /** [expr] may be skipped. */
    data class Optional(val expr: RailroadExpr) : RailroadExpr()

    /** [expr] repeated at least [min] and at most [max] times (no limit when null), [separator] between repeats. */
    data class Repetition(val expr: RailroadExpr, val min: Int, val max: Int?, val separator: RailroadExpr?) : RailroadExpr()
}
