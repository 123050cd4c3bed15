/*
 * Keeps community user profiles in an in-memory cache, backed by a local database and a remote
 * batch lookup. Callers add the ids they want to a shared pending map. A single mutex-guarded pass
 * then drains that map, skips ids already cached, fills from the database and requests the rest
 * remotely. Fetched profiles go into the cache and the database, and a forced refresh also posts
 * them on the event. The synchronous lookup only reads the cache, so it returns null until a load
 * has run.
 */
package com.ss.common.ehiaccount.provider.relations

import com.bytedance.rpc.RpcException
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetUserInfoByUIDsReq
import com.ss.android.common.utility.event.LiveEvent
import com.ss.common.ehiaccount.provider.UserInfo
import androidx.collection.LruCache
import api.response.ResponseChecker
import logging.AppLogger
import base.core.account.provider.user.CurrentUserHolder
import base.core.account.provider.user.UserSnapshot
import app.core.community.data.user.model.CommunityUserInfo
import com.welsato.h.service.proto.Pb_I_Service
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object UserInfoRepository {
    /**
     * Holds at most 1000 entries, and evicted ones must be reloaded from the database or remotely.
     */
    private val userInfoCache:LruCache<Long, UserInfo> = LruCache(1000)
    private val loadMutex = Mutex()
    /**
     * Pending ids; only the keys matter, so an id queued twice is fetched once.
     */
    private val requestIdMap = ConcurrentHashMap<Long,Boolean>()
    private lateinit var userDao: UserDao
    private val userInfoEvent = LiveEvent<List<UserInfo>>()
    fun getUserInfoEvent(): LiveEvent<List<UserInfo>> {
        return userInfoEvent
    }

    fun saveToDatabase(users:List<CommunityUserInfo>){
        users.forEach {
            userInfoCache.put(it.userId, it.toUserInfo())
        }
        // The DAO is created on first use, here or in loadFromDatabase, whichever runs first.
        if (!this@UserInfoRepository::userDao.isInitialized) {
            this@UserInfoRepository.userDao = UserDatabase.getInstance().userDao()
        }
        userDao.insertAll(users)
    }

    fun getUserInfo(userId: Long): UserInfo? {
        // For the signed-in user, name, avatar and grade come from the holder and only the badge
        // fields come from the cache; with no cache entry the result is null.
        val currentUser = CurrentUserHolder.currentUser.takeIf { it?.userId == userId }
        return if (currentUser != null) {
            userInfoCache[userId]?.let {
                UserSnapshot(userId = userId, avatar = currentUser.avatar, nickName = currentUser.nickName, grade = currentUser.stuGrade, category = if (CurrentUserHolder.flag) 2 else 0, badgeLevel = it.badgeLevel,badgeIcon = it.badgeIcon)
            }
        } else {
            return userInfoCache[userId]
        }
    }

    /**
     * 获取userInfo 异步
     * useCache 有缓存且有效 不会去远程获取
     */
    suspend fun getUserInfo(userId:Long, useCache:Boolean=true): UserInfo {
        // With useCache false the cache is skipped, so the call always goes through the load pass.
        val cacheInfo = if(useCache) getUserInfo(userId) else null
        if(cacheInfo!=null) {
            return cacheInfo
        }
        // 发起请求
        requestIdMap[userId] = false
        getUserInfoInternal(useCache)
        // If the load yields nothing, for example when the remote call fails, a snapshot with
        // default fields is returned instead of null.
        return getUserInfo(userId)?:UserSnapshot(userId, "", "Gauthmathier", 0)
    }

    suspend fun getUserInfo(userIds:List<Long>, useCache:Boolean):List<UserInfo>{
        if(userIds.isEmpty()){
            return listOf()
        }
        // Ids are queued before the lock is taken, so another caller's pass may fetch them; the
        // wait on the mutex ends only after that pass.
        requestIdMap.putAll(userIds.map {  Pair(it, false )})
        getUserInfoInternal(useCache)
        // Ids still missing after the load are dropped, so the result can be shorter than the
        // input.
        return userIds.mapNotNull { getUserInfo(it) }
    }


    private suspend fun getUserInfoInternal(useCache: Boolean) {
        loadMutex.withLock {
            withContext(Dispatchers.IO) {
                // The whole pending set is drained at once, so ids queued by several callers share
                // one request, which uses the useCache flag of whichever caller drains them.
                var userIdList = Collections.list(requestIdMap.keys()).toMutableList()
                userIdList.forEach { requestIdMap.remove(it) }
                if(useCache){ // 有缓存
                    // The non-local return leaves the withContext block, which skips the database
                    // and the network when every id is cached.
                    userIdList = userIdList.filter { userInfoCache[it]==null }.also {
                        if(it.isEmpty()) return@withContext
                    }.toMutableList()
                    loadFromDatabase(userIdList)
                    userIdList = userIdList.filter { userInfoCache[it]==null }.toMutableList()
                }
                // This also returns on an empty list, since all is true when there are no
                // elements.
                if(userIdList.all { it==0L }){
                    return@withContext
                }
                try {
                    val rsp = Pb_I_Service.getUserInfoByUIDsSync(GetUserInfoByUIDsReq().apply {
                        userIDs = userIdList
                    })
                    AppLogger.d("get user info request ${userIdList.map { "$it," }}")
                    // Only a successful response is applied; a failed one leaves the cache
                    // unchanged.
                    if(ResponseChecker.isSuccess(rsp?.baseResp)){
                        rsp?.userInfos?.map {
                            CommunityUserInfo.from(it).also { userInfo ->
                                userInfoCache.put(it.userID, userInfo.toUserInfo())
                                AppLogger.d("get user info ${userInfoCache[it.userID]}")
                            }
                        }?.let {list->
                            if(!useCache){ // 强制更新
                                // Listeners are notified only on forced refreshes, with the
                                // fetched list.
                                userInfoEvent.postValue(list.map { it.toUserInfo() })
                            }
                            saveToDatabase(list)
                        }

                    }
                }catch (e: RpcException){
                    // Only RpcException is caught; other exceptions reach the caller, and withLock
                    // still releases the mutex.
                    AppLogger.e("getUserInfoByUIDsSync", e)
                }
            }
        }
    }
    private fun loadFromDatabase(userIdList: MutableList<Long>) {
        if (!this@UserInfoRepository::userDao.isInitialized) {
            this@UserInfoRepository.userDao = UserDatabase.getInstance().userDao()
        }
        // Rows found here fill the cache, so the next filter keeps only ids absent from the
        // database.
        userDao.loadAllByIds(userIdList).forEach {
            userInfoCache.put(it.userId, it.toUserInfo())
        }
    }


}
