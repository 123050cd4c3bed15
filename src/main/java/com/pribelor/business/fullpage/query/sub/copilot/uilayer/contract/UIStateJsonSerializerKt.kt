package com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract

/**
 * Returns a new serializer on every call; nothing is cached.
 */
fun <T> create(name: (T?) -> String): UIStateJsonSerializer2<T> {
    return UIStateJsonSerializer2<T>(name)
}
