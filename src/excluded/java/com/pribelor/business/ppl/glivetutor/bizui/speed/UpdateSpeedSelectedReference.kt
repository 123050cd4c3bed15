/*
 * Runs when a speed option is picked. It rebuilds the adapter's items so that selected is true
 * only where the speed matches the pick, pushes that list with updateItems, and then calls
 * onSelected.
 */
package com.pribelor.business.ppl.glivetutor.bizui.speed

internal class UpdateSpeedSelectedReference(
    private val speedOptionListAdapter: SpeedOptionListAdapter
) : (SpeedItemData) -> Unit {
    override fun invoke(v: SpeedItemData) {
        speedOptionListAdapter.run {
            items.map {
                // Matching is by speed, so duplicate speeds all become selected.
                val selected = it.speed == v.speed
                SpeedItemData(selected, it.label, it.speed)
            }.let {
                speedOptionListAdapter.updateItems(it)
            }
            onSelected(v)
        }
    }
}
