/*
 * Holds a replaceable function that supplies IxnevikSettings on demand.
 */
package com.bytedance.privacy.ixnevik.adapter.api.settings

data class IxnevikSettingsModel (
    var ixnevikSettingsGetter: () -> IxnevikSettings
)
