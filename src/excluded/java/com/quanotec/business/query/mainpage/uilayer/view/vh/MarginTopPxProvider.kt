/*
 * Supplies the root view's height in pixels, or null when there is no root or the height is zero.
 */
package com.quanotec.business.query.mainpage.uilayer.view.vh

class MarginTopPxProvider(private val featureListVH: FeatureListVH) : () -> Int? {

    override fun invoke(): Int? {
       return featureListVH.holder.itemView.rootView?.height?.takeIf { it > 0 }
    }
}
