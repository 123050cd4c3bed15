/*
 * List helpers that add only new elements, remove or replace the first element that matches, and
 * read by index without throwing.
 */
package com.ss.android.common.utility.extension

import com.welsato.h.question.proto.PB_QUESTION

fun <T> MutableCollection<T>.addIfAbsent(element: T): Boolean {
    return if (!contains(element)) {
        add(element)
        true
    } else {
        false
    }
}

/**
 * Works on a copy, so the receiver stays unchanged, and removes only the first match: removing 2
 * from [1, 2, 2] gives [1, 2].
 */
inline fun <T> List<T>.copyAndRemove(predicate: (T) -> Boolean): List<T> {
    val list = this.toMutableList()
    val index = indexOfFirst(predicate)
    if (index >= 0) {
        runSafely({ list.removeAt(index) }, null)
    }
    return list
}

inline fun <T : PB_QUESTION.Solution?> MutableList<T>.replaceOrAdd(
    item: T,
    predicate: (T, T) -> Boolean
) {
    var index = indexOfFirst { predicate(it, item) }
    if (index >= 0) {
        // replace
        set(index, item)
    } else {
        // add
        add(item)
    }
}

fun <T> List<T>.getOrNull(index: Int): T? {
    return if (index in indices) get(index) else null
}

fun <T> MutableCollection<T>.safeAdd(element: T): Boolean = addIfAbsent(element)
