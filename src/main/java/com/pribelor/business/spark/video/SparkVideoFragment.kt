package com.pribelor.business.spark.video

import com.ss.android.business.web.page.BrowserFragment

/** The spark video page's web content, shown full screen by [SparkVideoActivity]. */
class SparkVideoFragment : BrowserFragment(false)
