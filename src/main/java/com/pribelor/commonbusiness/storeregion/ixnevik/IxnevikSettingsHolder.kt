package com.pribelor.commonbusiness.storeregion.ixnevik

import com.bytedance.privacy.ixnevik.adapter.api.settings.IxnevikSettings

/** The privacy SDK's settings as the app holds them: each section's defaults until replaced. */
object IxnevikSettingsHolder {
    @Volatile
    var ixnevikSettings: IxnevikSettings? = IxnevikSettings()
}
