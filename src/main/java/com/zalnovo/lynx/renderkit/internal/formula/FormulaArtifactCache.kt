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

    /** Sizes of every formula built in the process, by cache key; they outlive the artifacts. */
    val sizes = HashMap<String, FormulaSize>()

    /** Registers [page] unless it already is, so its elements can keep artifacts. */
    @Synchronized
    fun prepare(page: Context) {
        pages.getOrPut(page) { true }
    }

    @Synchronized
    fun find(key: FormulaArtifactKey, page: Context): FormulaArtifact? = artifacts.find(key, page)

    @Synchronized
    fun store(key: FormulaArtifactKey, artifact: FormulaArtifact, page: Context) {
        sizes[key.cacheKey] = FormulaSize(artifact.width, artifact.height, artifact.depth)
        artifacts.store(key, artifact, page)
    }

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
    private val entries = WeakHashMap<Context, LinkedHashMap<FormulaArtifactKey, FormulaArtifact>>()

    @Synchronized
    fun setCapacity(capacity: Int, page: Context) {
        capacities[page] = capacity
    }

    @Synchronized
    fun release(page: Context) {
        capacities.remove(page)
        entries.remove(page)
    }

    @Synchronized
    fun find(key: FormulaArtifactKey, page: Context): FormulaArtifact? = entries[page]?.get(key)

    /** Keeps the page's most recently used artifacts, as many as its capacity. */
    @Synchronized
    fun store(key: FormulaArtifactKey, artifact: FormulaArtifact, page: Context) {
        val capacity = capacities[page] ?: DEFAULT_CAPACITY
        val pageEntries = entries.getOrPut(page) { LinkedHashMap(16, 0.75f, true) }
        pageEntries[key] = artifact
        while (pageEntries.size > capacity) pageEntries.remove(pageEntries.keys.first())
    }

    private companion object {
        /** For pages that never configured the cache. */
        const val DEFAULT_CAPACITY = 64
    }
}
