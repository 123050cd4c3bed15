/*
 * Holds the item and button types sent with a feature tab's show event.
 */
package com.pribelor.business.explore.viewitem

data class CommonFeatureTypeTrackerType(
    val itemType: String,
    val buttonType: String
)
