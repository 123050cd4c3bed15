package com.pribelor.business.spark.history.viewmodel

import com.pribelor.business.spark.history.model.SparkTmpDetail

/** The history page's name for the view model's card. */
typealias SparkTmpDetailWrapper = SparkTmpDetail
