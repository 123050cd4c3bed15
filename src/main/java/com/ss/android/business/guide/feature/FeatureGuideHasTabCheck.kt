package com.ss.android.business.guide.feature

import com.ss.android.business.main.MainActivity

internal class FeatureGuideHasTabCheck(private val receiver: MainActivity) : (String) -> Boolean {
  /**
   * Adapts hasTab into a function that takes the tab name.
   */
  override fun invoke(p1: String): Boolean = receiver.hasTab(p1)
}
