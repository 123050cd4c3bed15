/*
 * A CoordinatorLayout subclass whose scroll title listener always reads null and ignores every
 * assignment.
 */
package com.ss.commonbusiness.context.tab

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.base.common.widget.scroll.ScrollTitleListener

class TabContainerView protected constructor() : CoordinatorLayout(null) {

    var scrollTitleListener: ScrollTitleListener?
        get() = null
        set(value) {}
}
