/*
 * Click handler that passes the card's template detail to its onClick callback.
 */
package com.pribelor.business.spark.history.ui

import android.view.View

class SparkCardItemClickListener(private val model: SparkCardViewItem) : (View) -> Unit {
    override fun invoke(v: View) {
        model.onClick(model.data)
    }
}
