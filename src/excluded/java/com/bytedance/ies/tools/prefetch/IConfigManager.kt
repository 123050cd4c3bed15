/*
 * Declares a prefetch configuration manager. init takes a completion callback and updateConfig
 * swaps in a new provider. Both lookups, by wrapped URL or by occasion string, return matching
 * configs paired with a key-sorted string parameter map.
 */
package com.bytedance.ies.tools.prefetch

import h.d.v.b.a.PrefetchConfig
import java.util.SortedMap

interface IConfigManager {

    fun init(callback: () -> Unit)

    fun updateConfig(newConfigProvider: IConfigProvider)

    /**
     * 返回值中包含符合条件的
     * 第一个是taskList
     * 第二个是parameter
     */
    fun getConfigListByUrl(
        uriWrapper: UriWrapper
    ): Pair<Collection<PrefetchConfig>, SortedMap<String, String>>

    fun getConfigListByOccasion(
        occasion: String
    ): Pair<Collection<PrefetchConfig>, SortedMap<String, String>>

}
