/*
 * Backs an ad-personalization settings screen: AdBusiness calls run on the IO dispatcher inside
 * viewModelScope, and their results reach observers on the main thread through postValue on the
 * two LiveData fields.
 */
package com.ss.android.business.aboutus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ss.commonbusiness.ads.business.AdBusiness
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AboutUsViewModel: ViewModel() {

    val personalSettings = MutableLiveData<AdBusiness.PersonalAdSettings>()
    val personalSwitch = MutableLiveData<Boolean>()

    /**
     * When needAuth is true, the open flag is ignored and the result of the consent call is posted
     * instead of a saved preference.
     */
    fun updatePersonalSwitch(open: Boolean, needAuth: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        if(needAuth){
            personalSwitch.postValue(AdBusiness.agreePersonalAuth())
        } else {
            personalSwitch.postValue(AdBusiness.savePersonalAdSettings(open))
        }
    }

    fun refreshPersonalSettings() = viewModelScope.launch(Dispatchers.IO) {
        val config = AdBusiness.fetchAdConfig()
        if (!config.personalAdSupport) {
            personalSettings.postValue(
                AdBusiness.PersonalAdSettings(
                    privacySwitch = false,
                    push = false,
                    email = false,
                    offline = false
                )
            )
            return@launch
        }
        // Posts any cached settings first, then the freshly loaded ones; if both posts land before
        // the main thread runs, LiveData delivers only the second.
        AdBusiness.getPersonalAdSettings()?.let { personalSettings.postValue(it) }
        personalSettings.postValue(AdBusiness.loadPersonalAdSettings())
    }
}
