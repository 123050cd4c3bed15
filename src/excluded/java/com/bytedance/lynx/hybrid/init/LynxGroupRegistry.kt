/*
 * Builds groups by name, caches them, and counts how often each name is reused. createGroup picks
 * a builder or constructor from the platform-thread option and the circular-reference flag.
 * getOrCreateGroup returns a fresh group when reuse is off. Otherwise it returns the cached one if
 * its settings still match, and each call raises the count. releaseGroup lowers that count and
 * evicts the name at zero, so each reusing call is meant to be paired with one release.
 */
package com.bytedance.lynx.hybrid.init

import com.zenlafen.tasm.a0_2
import com.zenlafen.tasm.w_2
import java.util.concurrent.ConcurrentHashMap

internal object LynxGroupRegistry {
    private val groupCache = ConcurrentHashMap<String, w_2>(3)
    /**
     * Counts reusing getOrCreateGroup calls per name; an entry appears on the first such call and
     * is removed when releaseGroup brings it to zero or below.
     */
    private val groupRefCounts = mutableMapOf<String, Int>()

    fun createGroup(
        groupName: String,
        initJSThread: Boolean,
        leakProof: Boolean,
        platformThreadEnabled: Boolean?,
        disableCircularRefDetect: Boolean,
        saveInAsyncThread: Boolean
    ): w_2 {
        // A null option passes initJSThread through unchanged; a non-null one, with detection on,
        // uses the seven-argument constructor.
        return when (platformThreadEnabled) {
            null -> {
                // With disableCircularRefDetect set, both branches build through a0_2's builder,
                // so the result is an a0_2, which getOrCreateGroup later checks with an is test.
                if (disableCircularRefDetect) {
                    a0_2.a_2().apply {
                        a = groupName
                        b = null
                        c = initJSThread
                        d = leakProof
                        e = saveInAsyncThread
                    }.a()
                } else {
                    w_2(w_2.a_2().apply {
                        a = groupName
                        b = null
                        c = initJSThread
                        d = leakProof
                        e = saveInAsyncThread
                    })
                }
            }

            else -> {
                val platformThreadEnabled = platformThreadEnabled
                if (disableCircularRefDetect) {
                    a0_2.a_2().apply {
                        a = groupName
                        b = null
                        c = initJSThread
                        d = leakProof
                        e = saveInAsyncThread
                    }.a()
                } else {
                    // The fourth argument merges both thread flags, e.g. initJSThread false and
                    // platformThreadEnabled true pass true.
                    w_2(
                        groupName,
                        w_2.a(),
                        null,
                        initJSThread || platformThreadEnabled,
                        leakProof,
                        false,
                        false
                    )
                }
            }
        }
    }

    fun getOrCreateGroup(
        option: Boolean?,
        groupName: String,
        reuse: Boolean,
        initJSThread: Boolean,
        leakProof: Boolean,
        disableCircularRefDetect: Boolean,
        saveInAsyncThread: Boolean
    ): w_2 {
        // Without reuse, neither the cache nor the counts are touched.
        if (!reuse) {
            return createGroup(
                groupName,
                initJSThread,
                leakProof,
                option,
                disableCircularRefDetect,
                saveInAsyncThread
            )
        }
        val lynxGroup = groupCache[groupName]
        // The count rises on every reusing call, even when a mismatched group is replaced below;
        // two reusing calls for one name leave a count of 2 and need two releases before eviction.
        groupRefCounts.getOrPut(groupName) { 0 }
        groupRefCounts[groupName] = groupRefCounts[groupName]!! + 1
        return if (lynxGroup != null) {
            // Reuse needs b to equal initJSThread OR (option == true) and the a0_2 test to match
            // disableCircularRefDetect; otherwise a new group is returned uncached and the old one
            // stays in the cache.
            if (lynxGroup.b == (initJSThread || option == true) && (lynxGroup is a0_2) == disableCircularRefDetect) lynxGroup
            else createGroup(
                groupName,
                initJSThread,
                leakProof,
                option,
                disableCircularRefDetect,
                saveInAsyncThread
            )
        } else {
            createGroup(
                groupName,
                initJSThread,
                leakProof,
                option,
                disableCircularRefDetect,
                saveInAsyncThread
            ).also {
                // Only the first group built for a reused name is stored.
                groupCache[groupName] = it
            }
        }
    }

    fun releaseGroup(groupName: String) {
        if (groupName.isNotEmpty()) {
            // Empty names and names without a count are ignored; a count of 1 removes the name
            // from both maps, a higher one just drops by one.
            val count = groupRefCounts[groupName]
            if (count != null) {
                val newCount = count - 1
                if (newCount <= 0) {
                    groupCache.remove(groupName)
                    groupRefCounts.remove(groupName)
                } else {
                    groupRefCounts[groupName] = newCount
                }
            }
        }
    }
}
