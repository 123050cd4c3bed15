/*
 * Persists TianGong strings and string sets under the "tian_gong" preferences. Each property reads
 * and writes its own key through a delegate with an empty default. addStartLoadActivity rebuilds
 * the stored set with one more id and assigns it back. A duplicate id collapses in the resulting
 * HashSet, so the set ends up unchanged.
 */
package com.ss.android.business.tiangong

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object TianGongPrefs : HSharedPreferences("tian_gong") {

    var splashMaterial: String by SharedPreferenceDelegate(this, "splashMaterial", "")

    var composeTemplateMaterial: String by SharedPreferenceDelegate(this, "composeTemplateMaterial", "")

    var startLoadActivitySet: Set<String> by SharedPreferenceDelegate(this, "startLoadActivitySet", hashSetOf<String>())

    var loadSuccessActivitySet: Set<String> by SharedPreferenceDelegate(this, "loadSuccessActivitySet", hashSetOf<String>())

    var loadFailActivitySet: Set<String> by SharedPreferenceDelegate(this, "loadFailActivitySet", hashSetOf<String>())

    fun addStartLoadActivity(activityId: String) {
        // The stored set is copied, extended, and assigned back as a new HashSet, so the write
        // goes through the delegate's setter.
        startLoadActivitySet = SnapshotStateList<String>().also {
            it.addAll(startLoadActivitySet)
            it.add(activityId)
        }.toHashSet()
    }
}
