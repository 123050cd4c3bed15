package com.ss.android.business.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.response.ResponseChecker
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE
import com.welsato.h.service.proto.Pb_I_Service
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Actions the main screen sends to the profile tab's model. */
sealed interface ProfileTabAction

/** Reads again whether the profile tab shows its red dot. */
object RefreshRedDotAction : ProfileTabAction

/** The login state changed: the old account's dot is dropped and the dot is read again. */
object LoginChangedAction : ProfileTabAction

/** The profile tab's badge: -1 shows nothing, 0 shows a dot. */
data class ProfileRedDot(val value: Int)

/**
 * The profile tab's red dot, shown while the first page of the user's notices holds an unread
 * one. A failed request keeps the dot as it was.
 */
class ProfileTabViewModel : ViewModel() {
    private val redDot = MutableStateFlow(ProfileRedDot(-1))
    val redDotState: StateFlow<ProfileRedDot> = redDot.asStateFlow()

    fun sendAction(action: ProfileTabAction) {
        when (action) {
            RefreshRedDotAction -> refreshRedDot()
            LoginChangedAction -> {
                redDot.value = ProfileRedDot(-1)
                refreshRedDot()
            }
        }
    }

    private fun refreshRedDot() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = runCatching {
                Pb_I_Service.getNoticeListV2Sync(
                    PB_H_EI_NOTICE.GetNoticeListV2Request().apply {
                        count = PAGE_SIZE
                        needHasRead = true
                    },
                )
            }.getOrNull()
            if (response == null || !ResponseChecker.isSuccess(response.baseResp)) {
                return@launch
            }
            val hasUnread = response.notices.orEmpty().any { !it.hasRead }
            redDot.value = ProfileRedDot(if (hasUnread) 0 else -1)
        }
    }

    private companion object {
        const val PAGE_SIZE = 15
    }
}
