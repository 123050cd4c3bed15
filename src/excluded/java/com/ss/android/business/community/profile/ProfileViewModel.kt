package com.ss.android.business.community.profile

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.account.IAccountService
import com.ss.common.ehiaccount.provider.UserInfo
import com.ss.common.ehiaccount.provider.relations.BlockUserRepository
import com.ss.common.ehiaccount.provider.relations.UserInfoRepository

import e.a.a.a.h.g_2

import f.p.q_2
import f.p.y

import app.common.ui.standard.res.StringRes
import app.common.ui.standard.util.ext.handleResp
import app.common.ui.standard.util.ext.isSuccess

import kotlinx.coroutines.launch

import m.a.g0

// 创建ViewModel，负责给View提供数据
class ProfileViewModel : y() {
    /**
     * Looked up on first use rather than when the ViewModel is created.
     */
    private val accountService by lazy {
        ClaymoreServiceLoader.loadFirst(IAccountService::class.java)
    }

    val logOutState = q_2<Boolean>()

    val blockState = q_2<Boolean>()

    val unblockState = q_2<Boolean>()

    val userInfo = q_2<UserInfo>()

    fun logOut() = g_2.a(this).launch {
        accountService.logOut { value ->
            logOutState.a(value)
        }
    }

    //屏蔽用户
    fun blockUser(userId: Long) = g_2.a(this).launch(g0.b) {
        blockState.a(BlockUserRepository.blockUser(userId))
    }

    //加载用户信息
    fun loadUserInfo(userId: Long) = g_2.a(this).launch(g0.b) {
        // When getUserInfo returns null, userInfo is left untouched, so observers keep whatever
        // value they last had.
        UserInfoRepository.getUserInfo(userId, false)?.let {
            userInfo.a(it)
        }
    }

    //解除屏蔽
    fun unblockUser(userId: Long) = g_2.a(this).launch(g0.b) {
        val resp = BlockUserRepository.unBlockUser(userId)
        unblockState.a(resp.isSuccess())
        // Skipped when unBlockUser returns null, but unblockState has already been posted above
        // either way.
        resp?.handleResp(BaseApplication.getAppInstance().getString(StringRes.ui_standard_network_exception))
    }
}
