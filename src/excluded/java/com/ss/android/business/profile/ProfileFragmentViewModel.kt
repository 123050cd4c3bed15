package com.ss.android.business.profile

import a.a.y.a.b
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.base.business.state.AdFreeState
import app.core.base.service.account.AccountInfo
import app.core.base.service.subscribe.SubscribeHelper
import app.core.commerce.ads.config.AdSettings
import com.ss.android.business.profile.manager.ProfileMessageManager
import com.ss.commonbusiness.ads.business.AdBusiness
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ProfileFragmentViewModel : ViewModel() {
    val adEnabledSource = MutableLiveData<Boolean>(AdSettings.instance.isAdEnabled())

    val adEnableLiveData: LiveData<Boolean> =
        Transformations.map(adEnabledSource, AdEnabledMapper())

    private val userLoged = MutableLiveData(false)

    val messageManager = ProfileMessageManager()

    override fun onCleared() {
        messageManager.clear()
    }

    fun loadUser() {
        MainScope().launch {
            b.b(AccountInfo::class.java)
                .refreshUserInfo()
        }
    }

    fun isAdEnabled(): Boolean {
        if (SubscribeHelper.instance.isSubscribeFuncOpen()) {
            return true
        }
        return adEnableLiveData.value ?: false

    }

    private var adConfigJob: Job? = null

    fun refreshAdConfig() {
        adConfigJob?.cancel()
        adConfigJob = viewModelScope.launch {
            AdBusiness.fetchAdConfig()
            adEnabledSource?.value = AdSettings.instance.isAdEnabled()
        }
    }

    class AdEnabledMapper : Function<Boolean, Boolean> {
        override fun apply(input: Boolean?): Boolean? {
            if (AdFreeState.instance.isAdFree()) {
                return false
            }
            return input

        }
    }
}
