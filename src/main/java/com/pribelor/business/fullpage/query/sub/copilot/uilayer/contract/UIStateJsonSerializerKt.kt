/*
 * Builds a UIStateLabelSerializer from a function that labels a value.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract

fun <T> create(name: (T?) -> String): UIStateLabelSerializer<T> {
    return UIStateLabelSerializer<T>(name)
}
