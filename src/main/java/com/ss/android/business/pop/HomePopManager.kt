package com.ss.android.business.pop

import com.ss.android.infrastructure.settings.HomePopItemConfig

/** The home page's popups in display order; MainActivity.initPopTasks rebuilds the list. */
object HomePopManager {
    val homePopItems = ArrayList<HomePopItemConfig>()
}
