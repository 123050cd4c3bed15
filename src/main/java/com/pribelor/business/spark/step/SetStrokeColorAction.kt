/*
 * Runs on the fragment's card container, giving it the stroke colour passed to the constructor.
 */
package com.pribelor.business.spark.step

import kotlinx.android.synthetic.main.fragment_spark_content.*

class SetStrokeColorAction(private val fragment: SparkContentFragment, private val color: Int) :
    () -> Unit {
    override fun invoke(){
        fragment.sparkContainer.setStrokeColor(color)
    }
}
