/*
 * Loads the list of blocked users and sends unblock requests, publishing each outcome through
 * LiveData for the screen. Both operations start on viewModelScope, run repository calls on
 * Dispatchers.IO, then switch to the main thread before updating LiveData or the in-flight id
 * list.
 */
package com.ss.android.business.community.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ss.android.common.utility.context.BaseApplication
import com.ss.common.ehiaccount.provider.UserInfo
import com.ss.common.ehiaccount.provider.relations.BlockUserRepository
import com.ss.common.ehiaccount.provider.relations.UserInfoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.renvenia.android.h.intelligence.R
import api.response.isSuccess
import api.response.toastOnFailure

class BlockListViewModel(): ViewModel() {
  /**
   * status stays 0 after a successful load and is set to -1 when the id list could not be fetched.
   */
  class BlockUserResult(val users: MutableList<UserInfo>, var status: Int = 0, hasMore: Boolean = false)

  /**
   * A second call while a load is running returns at once; the flag is cleared on the main thread
   * after results are posted.
   */
  var loading = false
  val blockUserResult = MutableLiveData<BlockUserResult>()
  val unBlockResult = MutableLiveData<Pair<BlockMemberItem, Boolean>>()
  val loadingState = MutableLiveData<Boolean>()

  // user ids whose unblock request is still in flight
  private val pendingUnblockIds = mutableListOf<Long>()
  fun unBlock(memberItem: BlockMemberItem) = viewModelScope.launch {
    val userId = memberItem.userInfo.userId
    // Repeat taps for a user whose request has not yet returned are ignored; sendUnBlockResult
    // removes the id when the response arrives.
    if(pendingUnblockIds.contains(userId)) return@launch
    pendingUnblockIds.add(userId)

    withContext(Dispatchers.IO) {
      val resp = BlockUserRepository.unBlockUser(userId)
      sendUnBlockResult(resp.isSuccess(), memberItem)
      resp.toastOnFailure(BaseApplication.Companion.getApplication().getString(R.string.ui_standard_network_exception))
    }
  }

  fun loadBlockUserList() = viewModelScope.launch {
    if(loading) return@launch
    loading = true
    val result = BlockUserResult(mutableListOf())
    withContext(Dispatchers.IO){
      val userIdList = BlockUserRepository.loadBlockUserIds()
      // A null id list means the load failed, while an empty list is a success with no users.
      if(userIdList == null) {
        result.status = -1
      } else {
        if (userIdList.isNotEmpty()){
          userIdList?.forEach {
            // Ids whose user info lookup returns null are skipped, so users can be shorter than
            // the id list.
            UserInfoRepository.getUserInfo(it)?.let {ui ->
              result.users.add(ui)
            }
          }
        }
      }

      withContext(Dispatchers.Main){
        loading = false
        loadingState.value = false
       blockUserResult.value = result
      }
    }

  }

  private suspend fun sendUnBlockResult(success: Boolean, item: BlockMemberItem){
    withContext(Dispatchers.Main) {
      // Removal runs on the main thread, the same thread as the check and add in unBlock.
      this@BlockListViewModel.pendingUnblockIds.remove(item.userInfo.userId)
      unBlockResult.value = item to success
    }
  }
}
