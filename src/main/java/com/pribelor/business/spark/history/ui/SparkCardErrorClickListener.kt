/*
 * Click handler that runs the error item's refresh action, doing nothing when item or action is
 * null.
 */
package com.pribelor.business.spark.history.ui

import android.view.View

class SparkCardErrorClickListener(private val model: SparkCardErrorViewItem?) : (View) -> Unit {
    override fun invoke(v: View) {
        model?.onRefreshClick?.invoke()
    }
}
