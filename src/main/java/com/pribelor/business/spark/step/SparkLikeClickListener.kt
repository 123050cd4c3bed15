package com.pribelor.business.spark.step

import android.view.View

/** A tap on the page's like area pops thumbs over the page. */
class SparkLikeClickListener(private val host: SparkPageHost) : View.OnClickListener {
    override fun onClick(v: View?) {
        host.resetLikeView()
    }
}
