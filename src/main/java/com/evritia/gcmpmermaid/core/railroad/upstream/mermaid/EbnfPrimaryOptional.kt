/*
 * Wraps an EBNF primary railroad expression in an Optional node, making it skippable.
 */
package com.evritia.gcmpmermaid.core.railroad.upstream.mermaid

// EBNF 基础元素可选。
private object EbnfPrimaryOptional : (RailroadExpr) -> RailroadExpr {
    override fun invoke(expr: RailroadExpr): RailroadExpr = RailroadExpr.Optional(expr)
}
