/*
 * Runs the profile screen's account actions (log out, block, unblock, load user info). Each method
 * launches a coroutine in viewModelScope, calls the account service or a repository, and posts the
 * outcome to its own LiveData field for the view to observe. Because most of the calls run on
 * Dispatchers.IO, results go out through postValue.
 */
package com.ss.android.business.community.profile

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.account.IAccountService
import com.ss.common.ehiaccount.provider.UserInfo
import com.ss.common.ehiaccount.provider.relations.BlockUserRepository
import com.ss.common.ehiaccount.provider.relations.UserInfoRepository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvenia.android.h.intelligence.R
import api.response.toastOnFailure
import api.response.isSuccess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 创建ViewModel，负责给View提供数据
class ProfileViewModel : ViewModel() {
    /**
     * Resolved on first use, so the service is only looked up when logOut runs.
     */
    private val accountService by lazy {
        ClaymoreServiceLoader.loadFirst(IAccountService::class.java)
    }

    val logOutState = MutableLiveData<Boolean>()

    val blockState = MutableLiveData<Boolean>()

    val unblockState = MutableLiveData<Boolean>()

    val userInfo = MutableLiveData<UserInfo>()

    fun logOut() = viewModelScope.launch {
        accountService.logOut { value ->
            logOutState.postValue(value)
        }
    }

    //屏蔽用户
    fun blockUser(userId: Long) = viewModelScope.launch(Dispatchers.IO) {
        blockState.postValue(BlockUserRepository.blockUser(userId))
    }

    //加载用户信息
    fun loadUserInfo(userId: Long) = viewModelScope.launch(Dispatchers.IO) {
        // A null result posts nothing, so observers keep the previous user info.
        UserInfoRepository.getUserInfo(userId, false)?.let {
            userInfo.postValue(it)
        }
    }

    //解除屏蔽
    fun unblockUser(userId: Long) = viewModelScope.launch(Dispatchers.IO) {
        val resp = BlockUserRepository.unBlockUser(userId)
        // The success flag is posted before any failure toast is shown.
        unblockState.postValue(resp.isSuccess())
        // On failure, the toast text is the shared network-exception string.
        resp?.toastOnFailure(BaseApplication.getApplication().getString(R.string.ui_standard_network_exception))
    }
}
