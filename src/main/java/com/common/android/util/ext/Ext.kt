package com.common.android.util.ext

import android.view.View

fun <A, B> pairsToList(pairs: Array<Pair<A, B>>): List<Pair<A, B>> = pairs.toList()

fun View.show() {
    visibility = View.VISIBLE
}
