package com.bytedance.privacy.region.api

import com.bytedance.privacy.basics.Region

/**
 * Observer for region change.
 *
 */

interface IRegionObserver {

    /**
     * Call back after region updated.
     *
     * @param currentRegion current region info.
     * @param lastRegion region before update.
     * @param updateType update source info.
     */
    fun onRegionChanged(currentRegion: Region, lastRegion: Region, updateType: UpdateTypeEnum)
}
