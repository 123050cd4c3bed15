/*
 * Passes an ABNF primary railroad expression through unchanged, as a function value.
 */
package com.evritia.gcmpmermaid.core.railroad.upstream.mermaid

// ABNF 基础元素恒等。
private object AbnfPrimaryIdentity : (RailroadExpr) -> RailroadExpr {
    override fun invoke(expr: RailroadExpr): RailroadExpr = expr
}
