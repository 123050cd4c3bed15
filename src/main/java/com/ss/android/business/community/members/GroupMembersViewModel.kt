/*
 * Loads the users of one group chat on the IO dispatcher and publishes them through members.
 * Member ids come from the IM service's preview for the chat; with no ids an empty list is posted,
 * otherwise the ids are resolved through UserInfoRepository. postValue is used because the work
 * runs off the main thread.
 */
package com.ss.android.business.community.members

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ss.android.business.community.utils.IMService
import com.ss.android.service.im.IIMService
import com.ss.common.ehiaccount.provider.UserInfo
import com.ss.common.ehiaccount.provider.relations.UserInfoRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GroupMembersViewModel : ViewModel() {
    val members = MutableLiveData<List<UserInfo>>()

    fun loadGroupMembers(chatId: Long): Job = viewModelScope.launch(Dispatchers.IO) {
        val imService: IIMService = IMService.getIMService()
        val senderIds = imService.getMemberIdsPreview(chatId)
        if (senderIds.isEmpty()) {
            members.postValue(ArrayList())
            return@launch
        }
        // Cached user info may be returned.
        members.postValue(UserInfoRepository.getUserInfo(senderIds, useCache = true))
    }
}
