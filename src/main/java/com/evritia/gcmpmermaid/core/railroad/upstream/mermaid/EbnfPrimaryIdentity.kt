/*
 * Returns an EBNF primary railroad expression unchanged, applying no modifier.
 */
package com.evritia.gcmpmermaid.core.railroad.upstream.mermaid

// EBNF 基础元素恒等。
private object EbnfPrimaryIdentity : (RailroadExpr) -> RailroadExpr {
    override fun invoke(expr: RailroadExpr): RailroadExpr = expr
}
