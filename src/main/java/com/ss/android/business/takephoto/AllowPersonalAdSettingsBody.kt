/*
 * Extension on TakePhotoFragment that calls AdBusiness.setPersonalAdSettings with true.
 */
package com.ss.android.business.takephoto

import com.ss.commonbusiness.ads.business.AdBusiness

// allowPersonalAdSettings() 中启动的协程体
fun TakePhotoFragment.allowPersonalAdSettingsBody() {
    AdBusiness.setPersonalAdSettings(true)
}
