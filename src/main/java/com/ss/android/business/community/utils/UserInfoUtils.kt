/*
 * Binds community user profiles to views for the length of a lifecycle. A caller registers a view
 * with a user id and a callback. It then gets the cached profile at once, or a background fetch
 * whose result reaches it on the main thread only if the view is still bound to that id. The
 * repository's user-info event is observed for this lifecycle through a listener that is given
 * this instance. The companion turns server profile maps into stored records.
 */
package com.ss.android.business.community.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.ss.common.ehiaccount.provider.relations.UserInfoRepository
import shared.lib.base.feature.user.observer.UserInfoChangeListener
import logging.AppLogger
import app.core.community.data.user.model.CommunityUserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class UserInfoUtils (
    private val lifecycle: Lifecycle,
    tag: String = "",
) {

    companion object {
        private val logTag = "UserInfoUtils"

        /**
         * Each entry becomes a record keyed by its map key. A missing name or photo becomes an
         * empty string, and badge level and icon come only from the first badge, with 0 and empty
         * as defaults. An empty map skips the write, and any exception is logged and not rethrown.
         */
        fun saveCommunityUsers(user: Map<Long,PB_H_EI_COMMUNITY.CommunityUserInfo>) {
            if (user.isEmpty()) {
                return
            }
            try {
                val communityUserInfo = mutableListOf<CommunityUserInfo>()
                for (entry in user) {
                    communityUserInfo.add(
                        CommunityUserInfo(
                            entry.key,
                            entry.value.userName ?: "",
                            entry.value.photo ?: "",
                            entry.value.grade,
                            entry.value.vipType,
                            entry.value.latestBadgeList?.firstOrNull()?.level?.toInt() ?: 0,
                            entry.value.latestBadgeList?.firstOrNull()?.iconSmall ?: ""

                        )
                    )
                }
                UserInfoRepository.saveToDatabase(communityUserInfo)
            } catch (e: Exception) {
                AppLogger.d(logTag, "saveCommunityUserToDataBase error ${e.message}")
            }
        }
    }

    /**
     * Holds, per view, what it was last bound to: a Long id or a list of ids, plus the callback.
     * Delivery checks compare against this pair.
     */
    internal val viewCallbacks = SafeViewMap<Pair<Any, UserCallback>>(lifecycle)

    init {
        UserInfoRepository.getUserInfoEvent().observe(lifecycle, UserInfoChangeListener(this))
    }

    fun loadUserInfo(view: View, userId: Long, callback: UserCallback) {
        // The binding is stored before the lookup so that a later async result can be matched
        // against the view's current binding.
        viewCallbacks.put(view, Pair(userId, callback))
        val userInfo = UserInfoRepository.getUserInfo(userId)
        if (userInfo != null) {
            callback.onUserGet(userInfo)
        } else {
            // The view is held weakly so the pending fetch does not keep it alive; if it has been
            // collected, nothing is delivered.
            val viewRef = WeakReference(view)
            lifecycle.coroutineScope.launch(Dispatchers.IO) {
                val info = UserInfoRepository.getUserInfo(userId, true)
                withContext(Dispatchers.Main) {
                    // Deliver only if the view is still bound to this user.
                    viewRef.get()?.let {
                        val pair = viewCallbacks[it] ?: return@let
                        // Example: a view bound to user 5 is rebound to user 7 before the fetch
                        // for 5 returns. The stored id is now 7, so the result for 5 is dropped.
                        if ((pair.first as Long) == userId) {
                            pair.second.onUserGet(info)
                        }
                    }
                }
            }
        }
    }

    private suspend fun loadUserInfos(userIds: List<Long>, viewRef: WeakReference<View>) {
        val infos = UserInfoRepository.getUserInfo(userIds, true)
        withContext(Dispatchers.Main) {
            viewRef.get()?.let {
                val pair = viewCallbacks[it] ?: return@let
                // List equality compares elements in order, so only a binding with the same ids in
                // the same order gets the batch.
                if (pair.first == userIds) {
                    pair.second.onUsersGet(infos)
                }
            }
        }
    }

    val lifecycleScope: LifecycleCoroutineScope
        get() = lifecycle.coroutineScope
}
