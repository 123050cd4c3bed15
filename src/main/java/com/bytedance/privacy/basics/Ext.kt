package com.bytedance.privacy.basics

import android.net.Uri
import com.google.gson.Gson
import com.ss.android.common.utility.GsonUtils

/**
 * Clears the query only on hierarchical URIs, keeping the fragment; opaque URIs or a failed
 * rebuild return the full string.
 */
fun Uri.getUriWithoutQuery(): String {
    return if (this.isHierarchical) {
        this.runCatching {
            this.buildUpon().clearQuery().toString()
        }.getOrElse { this.toString() }
    } else {
        this.toString()
    }
}

/**
 * Shared instance built on first use; lazy synchronizes that creation. The models name their JSON
 * keys with NameAlias, as the app's GsonUtils reads them.
 */
val gson: Gson by lazy {
    GsonUtils.gson
}

inline fun <T> T.isNull(): Boolean {
    return null == this
}

inline fun <T> T.isNotNull(): Boolean {
    return null != this
}

fun String?.isNotNullOrEmpty(): Boolean {
    return this != null && this.length > 0
}

fun String?.takeIfNotNullOrEmpty(): String? {
    return if (this.isNotNullOrEmpty()) {
        this
    } else {
        null
    }
}

fun String.takeIfNotEmpty(): String? {
    return if (this.isNotEmpty()) {
        this
    } else {
        null
    }
}
