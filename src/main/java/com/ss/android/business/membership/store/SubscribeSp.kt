/*
 * Holds subscription settings in the "eh_subscribe" store as delegated properties, each with its
 * own key and default value. Boolean flags default to false and config strings default to empty.
 */
package com.ss.android.business.membership.store

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object SubscribeSp : HSharedPreferences("eh_subscribe") {

    var isSubscribeFuncOn by SharedPreferenceDelegate(this, "isSubscribeFuncOn", false)

    var closeShowPoints by SharedPreferenceDelegate(this, "closeShowPoints", false)

    var plusConf by SharedPreferenceDelegate(this, "plusConf", "")

    var cartoonGeckoConf by SharedPreferenceDelegate(this, "cartoonGeckoConf", "")

    /**
     * The key differs from the property name, so renaming the property keeps reading
     * "openPageConfNew".
     */
    var openPageConf by SharedPreferenceDelegate(this, "openPageConfNew", "")

    var plusShareBindCodeSuccess by SharedPreferenceDelegate(this, "plus_share_bind_code_success", false)

    var shouldShowTransform by SharedPreferenceDelegate(this, "should_show_transform", false)

    /**
     * EquityTransformDialog sets this to true each time its view is created.
     */
    var showTransformBefore by SharedPreferenceDelegate(this, "show_transform_before", false)
}
