/*
 * Ad preload context; callers give only pageId, and the scene is always 2.
 */
package com.pribelor.business.fullpage.query.viewmodel

data class FullPageAdPreloadRequestContext private constructor(
    val preloadScene: Int,
    val pageId: String
) {
    constructor(pageId: String) : this(2, pageId)
}
