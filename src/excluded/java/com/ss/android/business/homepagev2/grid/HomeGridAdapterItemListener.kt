/*
 * Defines a grid item listener that ignores every InsightCard item it receives.
 */
package com.ss.android.business.homepagev2.grid

import com.ss.android.business.homepagev2.personalagent.InsightCard

val HomeGridAdapterItemListener = { item: InsightCard.Item -> }
