/*
 * List item for the history error state that carries the refresh action. Its presenter creator
 * supplies the error layout and binds it through SparkCardErrorViewHolder.
 */
package com.pribelor.business.spark.history.ui

import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.renvenia.android.h.intelligence.R
import com.widget.list.adapter.item.BaseViewItem
import com.widget.list.adapter.item.PresenterCreator

class SparkCardErrorViewItem(val onRefreshClick: () -> Unit) : BaseViewItem() {
    companion object {
        @JvmField
        @Keep
        val PRESENTER_CREATOR = object : PresenterCreator<SparkCardErrorViewItem>() {
            override fun createView(parent: ViewGroup) = null

            override fun getLayoutId(): Int {
                return R.layout.spark_history_err_view
            }

            override fun createViewHolder(view: View) = SparkCardErrorViewHolder(view)
        }
    }

    /**
     * Counts as the same content only for a SparkCardErrorViewItem equal to this one; null or any
     * other type gives false.
     */
    override fun contentSameWith(data: Any?) = (data as? SparkCardErrorViewItem) == this

}
