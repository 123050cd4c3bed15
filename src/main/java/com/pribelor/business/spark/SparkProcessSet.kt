/*
 * Holds a list of SparkProcess records as one data class.
 */
package com.pribelor.business.spark

import androidx.annotation.Keep

@Keep
data class SparkProcessSet(val records: List<SparkProcess>)
