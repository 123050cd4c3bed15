package com.zalnovo.lynx.renderkit.internal.formula

import android.content.Context
import java.util.WeakHashMap

/**
 * Formula artifacts shared by the pages of the process. A page registers before it configures its
 * share of the cache and is released when its module is destroyed. Callers that must see several
 * steps together hold this object's lock.
 */
internal object FormulaArtifactCache {
    private val pages = WeakHashMap<Context, Boolean>()

    val artifacts = PageArtifacts()

    @Synchronized
    fun registerPage(page: Context) {
        pages[page] = true
    }

    @Synchronized
    fun releasePage(page: Context) {
        pages.remove(page)
        artifacts.release(page)
    }
}

/** How many formula artifacts each page may keep, as the page configured it. */
internal class PageArtifacts {
    private val capacities = WeakHashMap<Context, Int>()

    @Synchronized
    fun setCapacity(capacity: Int, page: Context) {
        capacities[page] = capacity
    }

    @Synchronized
    fun release(page: Context) {
        capacities.remove(page)
    }
}
