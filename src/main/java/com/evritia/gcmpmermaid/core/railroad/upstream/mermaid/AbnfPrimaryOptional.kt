/*
 * Wraps an ABNF primary railroad expression in an Optional node, making it skippable.
 */
package com.evritia.gcmpmermaid.core.railroad.upstream.mermaid

// ABNF 基础元素可选。
private object AbnfPrimaryOptional : (RailroadExpr) -> RailroadExpr {
    override fun invoke(expr: RailroadExpr): RailroadExpr = RailroadExpr.Optional(expr)
}
