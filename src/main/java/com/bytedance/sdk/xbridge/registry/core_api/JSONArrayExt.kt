/*
 * Maps each JSONArray element, in index order, through a callback into a new list; Java sees it in
 * UtilsKt.
 */
@file:JvmName("UtilsKt")

package com.bytedance.sdk.xbridge.registry.core_api

import org.json.JSONArray

/**
 * 转换JSONArray为特定类型的List
 */

fun <T> JSONArray.map(cb: (Any) -> T): List<T> {
    return ArrayList<T>().apply {
        for (i in 0 until length()) {
            add(cb(opt(i)))
        }
    }
}
