/*
 * Keeps an in-memory list of blocked user ids and keeps it in step with the block-list, block and
 * unblock service calls. loadBlockUserIds fetches the list page by page and replaces the cached
 * ids once at least one page succeeds. login runs that load on the IO dispatcher. blockUser and
 * unBlockUser change the cache only on a successful response and then notify the change listeners
 * on the main dispatcher. Paging also saves the returned user profiles through UserInfoRepository,
 * and observerBlockChangeListener ties a change listener to a Lifecycle so it is dropped on
 * destroy.
 */
package com.ss.common.ehiaccount.provider.relations

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import logging.AppLogger
import api.response.ResponseChecker.isSuccess
import app.core.community.data.user.model.CommunityUserInfo
import com.bytedance.rpc.RpcException
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.utils.MainThreadHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

object BlockUserRepository {

    private const val TAG = "BlockUserRepository"
    /**
     * Copy-on-write so isBlocked callers can read while a load on the IO dispatcher clears and
     * refills it; getBlockUserIds hands out this same live list, not a copy.
     */
    private var blockUserIds: CopyOnWriteArrayList<Long> = CopyOnWriteArrayList()

    /**
     * Plain lists with no locking; the notify methods walk them inside
     * withContext(Dispatchers.Main), and both register methods skip a listener that is already
     * present by equality.
     */
    private val blockChangeListeners = mutableListOf<(isBlock: Boolean, userId: Long) -> Unit>()
    private val blockLoadedListeners = mutableListOf<() -> Unit>()

    /**
     * Returns null when the very first page fails, otherwise the ids gathered before paging
     * stopped.
     */
    suspend fun login(): MutableList<Long>? {
        return withContext(Dispatchers.IO) {
            loadBlockUserIds()
        }
    }

    /**
     * Adds and removes on the main dispatcher, the same one notifyBlockLoadedSuccess iterates on;
     * removing a listener that was never added does nothing.
     */
    suspend fun registerBlockLoadedListener(
        isRegister: Boolean,
        listener: (() -> Unit)
    ) {
        withContext(Dispatchers.Main) {
            if (isRegister) {
                if (!blockLoadedListeners.contains(listener)) {
                    blockLoadedListeners.add(listener)
                }
            } else {
                blockLoadedListeners.remove(listener)
            }
        }
    }

    /**
     * Unlike the loaded-listener variant, this runs on the caller's thread with no dispatcher
     * switch.
     */
    fun registerBlockChangeListener(
        listener: (isBlock: Boolean, userId: Long) -> Unit,
        isRegister: Boolean
    ) {
        if (isRegister) {
            if (!blockChangeListeners.contains(listener)) {
                blockChangeListeners.add(listener)
            }
        } else {
            blockChangeListeners.remove(listener)
        }
    }

    /**
     * If the listener is already in the list, no lifecycle observer is attached, so its removal
     * stays with whoever added it first.
     */
    fun observerBlockChangeListener(lifecycle: Lifecycle, listener: (isBlock: Boolean, userId: Long) -> Unit) {
        // Registered once the post reaches the main thread, until the owner is destroyed.
        MainThreadHandler.postToMainThread {
            if (!blockChangeListeners.contains(listener)) {
                blockChangeListeners.add(listener)
                // Drop the listener once the owner is destroyed.
                lifecycle.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroy() {
                        blockChangeListeners.remove(listener)
                        (lifecycle as LifecycleRegistry).removeObserver(this)
                    }
                })
            }
        }
    }

    fun getBlockUserIds(): MutableList<Long> {
        return blockUserIds
    }

    fun isBlocked(userId: Long): Boolean {
        return blockUserIds.contains(userId)
    }

    /**
     * Returns false on a missing baseResp, an unsuccessful response or an RpcException; other
     * exceptions propagate. Only on success is the id cached and true sent to change listeners.
     */
    suspend fun blockUser(blockUserID: Long): Boolean {

        val req = PB_H_EI_COMMUNITY.BlockUserReq()
        req.blockUserID = blockUserID
        return try {
            val response = Pb_I_Service.blockUserSync(req)
            // This return exits blockUser itself, so a null baseResp skips the log line below.
            val isSuccess = response.baseResp?.let { isSuccess(it) } ?: return false
            AppLogger.d(TAG, "block user $blockUserID with result: $isSuccess  - ${response.baseResp?.logId}")
            if (isSuccess) {
                blockUserIds.add(blockUserID)
                notifyBlockUserSuccess(blockUserID)
            }
            isSuccess
        } catch (e: RpcException) {
            AppLogger.d(TAG, "block user $blockUserID with exp: $e")
            false
        }
    }

    /**
     * Returns the raw BaseResp so callers can read error details, or null when the response is
     * missing or an RpcException is thrown.
     */
    suspend fun unBlockUser(blockUserID: Long): PB_Base.BaseResp? {
        val req = PB_H_EI_COMMUNITY.UnBlockUserReq()
        req.blockUserID = blockUserID
        return try {
            val response = Pb_I_Service.unBlockUserSync(req)
            val isSuccess = response?.baseResp?.let { isSuccess(it) }
            AppLogger.d(TAG, "unblock  $blockUserID with result:  $isSuccess - ${response?.baseResp?.logId}")
            // A null from the let above counts as failure, leaving the cache and listeners
            // untouched.
            if (isSuccess == true) {
                blockUserIds.remove(blockUserID)
                withContext(Dispatchers.Main) {
                    for (onBlockChangeListener in blockChangeListeners) {
                        onBlockChangeListener.invoke(false, blockUserID)
                    }
                }
            }
            response?.baseResp
        } catch (e: RpcException) {
            AppLogger.d(TAG, "unblock  $blockUserID with exp:  $e")
            null
        }
    }

    /**
     * Called by blockUser after the id is cached; each change listener receives true with the id,
     * in registration order.
     */
    suspend fun notifyBlockUserSuccess(userId: Long) {
        withContext(Dispatchers.Main) {
            for (onBlockChangeListener in blockChangeListeners) {
                onBlockChangeListener.invoke(true, userId)
            }
        }
    }

    /**
     * Empties the cache without notifying any listener.
     */
    fun clearBlockUserIds() {
        blockUserIds.clear()
    }

    /**
     * Requests pages of 450 starting at page 1 until a response fails, lacks userIDS, reports
     * hasMore false or throws RpcException. If page 1 succeeds with hasMore true and page 2
     * throws, the 450 ids from page 1 replace the cache and are returned.
     */
    suspend fun loadBlockUserIds(): MutableList<Long>? {
        var blockList: ArrayList<Long>? = null
        var page: Long = 1
        var hasMore = true
        while (hasMore) {
            val req = PB_H_EI_COMMUNITY.BlockListReq()
            req.size = 450
            req.page = page.toInt()
            try {
                val response = Pb_I_Service.blockListSync(req)
                AppLogger.d(TAG, "get block user list success: ${response?.baseResp?.logId} - ${response?.baseResp?.error?.code}")
                val baseResp = response?.baseResp
                if (response == null || baseResp == null || !isSuccess(baseResp)) {
                    hasMore = false
                    break
                }
                // Created only after a successful response, so a null blockList below means no
                // page succeeded.
                if (blockList == null) {
                    blockList = ArrayList<Long>()
                }
                val userInfoMap = response.userInfoMap
                if (userInfoMap != null && userInfoMap.isNotEmpty()) {
                    val userInfoList = userInfoMap.let { map ->
                        ArrayList<CommunityUserInfo>(map.size).apply {
                            // A failed profile save is logged and swallowed so the ids on this
                            // page are still collected.
                            try {
                                map.entries.forEach {
                                    val uId = it.key
                                    val userInfo = it.value
                                    // Missing profile fields default to empty strings or zero; the
                                    // badge level and icon come from the first entry of
                                    // latestBadgeList.
                                    val uName = userInfo?.userName ?: ""
                                    val avatarUrl = userInfo?.photo ?: ""
                                    val grade = userInfo?.grade ?: 0
                                    val vipType = userInfo?.vipType ?: 0
                                    val badgeLevel = (userInfo?.latestBadgeList?.firstOrNull()?.level ?: 0).toInt()
                                    val badgeIcon = userInfo?.latestBadgeList?.firstOrNull()?.iconSmall ?: ""
                                    add(CommunityUserInfo(uId, uName, avatarUrl, grade, vipType, badgeLevel, badgeIcon))
                                }
                                UserInfoRepository.saveToDatabase(this)
                            } catch (e: Exception) {
                                AppLogger.d(TAG, "saveToDatabase fail ${e.message}")
                            }
                        }
                    }
                }
                // hasMore is read from the response only when ids are present; a page without
                // userIDS ends paging whatever the server reports.
                response.userIDS?.let {
                    blockList.addAll(it)
                    hasMore = response.hasMore
                } ?: kotlin.run {
                    hasMore = false
                }
                page++
            } catch (e: RpcException) {
                AppLogger.d(TAG, "get block user list exp: $e")
                break
            }
        }
        // The cache is replaced and loaded listeners fire even for an empty list, provided one
        // page succeeded.
        if (blockList != null) {
            blockUserIds.clear()
            blockUserIds.addAll(blockList)
            notifyBlockLoadedSuccess()
        }
        return blockList
    }

    suspend fun notifyBlockLoadedSuccess() {
        withContext(Dispatchers.Main) {
            for (onBlockLoadedListener in blockLoadedListeners) {
                onBlockLoadedListener.invoke()
            }
        }
    }
}
