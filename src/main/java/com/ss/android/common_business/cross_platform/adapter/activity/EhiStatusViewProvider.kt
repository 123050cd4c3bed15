package com.ss.android.common_business.cross_platform.adapter.activity

import com.bytedance.hybrid.spark.api.x_2

/** The app's loading and error views for Spark containers: the container's own are kept. */
class EhiStatusViewProvider : x_2
