/*
 * Fetches a user's right-answer badges off the main thread and publishes the outcome as observable
 * state; it also tells whether an id refers to the signed-in user. getBadgeList builds the request
 * and calls the service synchronously on the IO dispatcher. It then wraps the response in a
 * BadgeListState and switches to Main to clear the loading flag and post the state. A call made
 * while a fetch is running returns without posting anything.
 */
package com.ss.android.business.community.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ss.android.common.utility.extension.runSafely as safeRun
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY_EXCITATION.BadgeInfo
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY_EXCITATION.BadgeType
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY_EXCITATION.GetBadgeListReq
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY_EXCITATION.GetBadgeListResp
import com.ss.common.ehiaccount.provider.AccountProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BadgeListViewModel : ViewModel() {

    /**
     * badges may be null, and errorCode is -1 whenever no response or no server error code is
     * available.
     */
    class BadgeListState(val badges: List<BadgeInfo>?, val errorCode: Int)


    private val mutableBadgeList = MutableLiveData<BadgeListState>()
    val badgeList: LiveData<BadgeListState> = mutableBadgeList

    private var loading = false
    /**
     * The returned Job finishes at once, leaving badgeList untouched, if a previous fetch has not
     * yet cleared the loading flag.
     */
    fun getBadgeList(id: Long): Job = viewModelScope.launch {
        if (loading) {
            return@launch
        }
        loading = true
        withContext(Dispatchers.IO) {
            val req = GetBadgeListReq()
            req.userID = id
            req.typeList = listOf(BadgeType.BadgeType_RightAnswer.value)
            var resp: GetBadgeListResp? = null
            // If this block ends without assigning resp, the null branch below produces
            // emptyState().
            safeRun {
                resp = Pb_I_Service.getBadgeListSync(req)
            }
            val badgeList = if (resp != null) {
                // A response with no base error code maps to -1, the same code emptyState uses.
                val errorCode = resp?.baseResp?.error?.code ?: -1
                BadgeListState(resp?.medalList, errorCode)
            } else emptyState()
            // Clearing the flag together with the post means a new fetch can start only after the
            // previous state has been delivered.
            withContext(Dispatchers.Main) {
                loading = false
                mutableBadgeList.value = badgeList
            }
        }
    }

    /**
     * An id of 0 counts as the current user even when nobody is logged in, while a non-zero id
     * with no logged-in user gives false.
     */
    fun isCurrentUser(userID: Long): Boolean {
        // 若入参是0，则为当前用户
        if (userID != 0L) {
            // 若是已登录，则比较当前的userId和传入的userID
            val currentUser = AccountProvider.getCurrentUser() ?: return false
            if (currentUser.userId != userID) {
                return false
            }
        }
        return true
    }

    fun emptyState() = BadgeListState(null, -1)
}
