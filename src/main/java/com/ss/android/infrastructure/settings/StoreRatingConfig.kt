/*
 * Store-rating settings bound by NameAlias keys: a minimum question count (default 3) and an
 * interval in days (default 7).
 */
package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

class StoreRatingConfig {
    // 商店评分满足拉起的题目个数
    @NameAlias("store_rating_min_count")
    var storeRatingMinCount: Int = 3

    // 商店评分拉起的间隔
    @NameAlias("store_rating_trigger_interval_day")
    var storeRatingTriggerIntervalDay: Int = 7
}
