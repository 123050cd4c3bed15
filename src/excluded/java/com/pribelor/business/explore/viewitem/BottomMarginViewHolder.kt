/*
 * Holds a bottom-margin feed row, with no binding or child views of its own.
 */
package com.pribelor.business.explore.viewitem

import android.view.View
import feed.holder.BaseViewHolder

class BottomMarginViewHolder(view: View) : BaseViewHolder<BottomMarginViewItem>(view) {

    private val viewCache = mutableMapOf<Int, View>()

}
