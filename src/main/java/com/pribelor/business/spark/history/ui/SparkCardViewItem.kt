/*
 * List item for one spark template card, holding the click callback, the card's pixel size and the
 * template detail. Its presenter creator supplies the role-item layout and binds it through
 * SparkCardViewHolder, which the image callback uses to restyle the card once its image loads.
 */
package com.pribelor.business.spark.history.ui

import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.spark.history.model.SparkTmpDetail
import com.widget.list.adapter.item.BaseViewItem
import com.widget.list.adapter.item.PresenterCreator

/**
 * Clicks pass only the template detail to onClick; the card is cardWidth by cardHeight pixels.
 */
class SparkCardViewItem(val onClick: (SparkTmpDetail) -> Unit, val cardWidth: Int, val cardHeight: Int, data: SparkTmpDetail) :
    BaseViewItem() {
    companion object {
        @JvmField
        @Keep
        val PRESENTER_CREATOR = object : PresenterCreator<SparkCardViewItem>() {
            override fun createView(parent: ViewGroup) = null
            override fun getLayoutId(): Int {
                return R.layout.item_spark_role_item
            }

            override fun createViewHolder(view: View) = SparkCardViewHolder(view)
        }
    }

    val data = data

    /**
     * Counts as the same content only for an equal SparkCardViewItem; null or any other type gives
     * false.
     */
    override fun contentSameWith(data: Any?) = (data as? SparkCardViewItem) == this

}
