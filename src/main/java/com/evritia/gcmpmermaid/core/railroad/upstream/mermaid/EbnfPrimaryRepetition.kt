/*
 * Turns an EBNF primary expression into a Repetition node, leaving its last two arguments null.
 */
package com.evritia.gcmpmermaid.core.railroad.upstream.mermaid

// EBNF 基础元素重复，最少 0 次。
private object EbnfPrimaryRepetition : (RailroadExpr) -> RailroadExpr {
    override fun invoke(expr: RailroadExpr): RailroadExpr = RailroadExpr.Repetition(expr, 0, null, null)
}
