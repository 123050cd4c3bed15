/*
 * Factory that wraps a name extension into a UIStateJsonSerializer2.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.contract

fun buildJsonSerializer(name: Any?.() -> Any?): UIStateJsonSerializer2 {
    return UIStateJsonSerializer2(name)
}
