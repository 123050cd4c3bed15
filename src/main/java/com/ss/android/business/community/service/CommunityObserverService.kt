/*
 * Keeps a main-thread registry of callbacks for post creation, group joins and post updates, plus
 * a LiveData set of joined post ids. Registration, removal and notification calls post their work
 * to the main thread, so the three listener lists are read and changed there, and a notify sees
 * changes queued before it. Registrations tied to a Lifecycle drop their listener on ON_DESTROY.
 */
package com.ss.android.business.community.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.common.utility.utils.MainThreadHandler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.ss.android.common.utility.extension.addIfAbsent

object CommunityObserverService {

    /**
     * Observers receive the same HashSet instance that addJoinedPostId changes in place, not a
     * copy.
     */
    fun getJoinedPostIds(): LiveData<HashSet<Long>> {
        return joinedPostIds
    }

    /**
     * Adds to the current set in place, then reassigns it so LiveData notifies observers. Setting
     * value is only allowed on the main thread, so callers must be on it.
     */
    fun addJoinedPostId(postId: Long) {
        val ids = joinedPostIds.value
        ids?.add(postId)
        joinedPostIds.value = ids
    }

    /**
     * On ON_DESTROY, removal goes through the posted overload, so it takes effect after the
     * current main-thread task rather than at once.
     */
    fun observerPostCreateEvent(lifecycle: Lifecycle, listener: (PostInfo, String) -> Unit) {
        MainThreadHandler.postToMainThread {
            lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    observerPostCreateEvent(listener, false)
                    lifecycle.removeObserver(this)
                }
            })
            postCreateListeners.addIfAbsent(listener)
        }
    }

    /**
     * Removal matches by equals, which for lambdas means the same instance. Callers must pass the
     * exact listener they registered.
     */
    fun observerPostCreateEvent(listener: (PostInfo, String) -> Unit, isRegister: Boolean) {
        MainThreadHandler.postToMainThread {
            if (isRegister) {
                postCreateListeners.addIfAbsent(listener)
            } else {
                postCreateListeners.remove(listener)
            }
        }
    }

    fun observerPostJoinEvent(listener: (PostInfo) -> Unit, isRegister: Boolean) {
        MainThreadHandler.postToMainThread {
            if (isRegister) {
                postJoinListeners.addIfAbsent(listener)
            } else {
                postJoinListeners.remove(listener)
            }
        }
    }

    /**
     * The destroy observer is attached only when addIfAbsent reports that the listener was new, so
     * repeating the call with the same listener adds no second observer. Unlike the create
     * variant, removal on ON_DESTROY happens immediately.
     */
    fun observerPostUpdateJoinEvent(lifecycle: Lifecycle, listener: (PostInfo) -> Unit) {
        MainThreadHandler.postToMainThread {
            if (postUpdateListeners.addIfAbsent(listener)) {
                lifecycle.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroy() {
                        postUpdateListeners.remove(listener)
                        lifecycle.removeObserver(this)
                    }
                })
            }
        }
    }

    /**
     * Listeners run in registration order. The settings hear of the created post only after every
     * listener has returned.
     */
    fun notifyPostCreateSuccess(postInfo: PostInfo, logId: String) {
        MainThreadHandler.postToMainThread {
            postCreateListeners.forEach {
                it.invoke(postInfo, logId)
            }
            CommunitySettings.createPostSuccess()
        }
    }

    /** Tells the join listeners that the user joined the post's group. */
    fun notifyJoined(postInfo: PostInfo) {
        // NotifyPostJoinSuccess captures postInfo and, once posted, runs the join listeners on the
        // main thread, just as a posted lambda would.
        MainThreadHandler.postToMainThread(NotifyPostJoinSuccess(postInfo))
    }

    fun notifyPostUpdateSuccess(postInfo: PostInfo) {
        MainThreadHandler.postToMainThread {
            postUpdateListeners.forEach {
                it.invoke(postInfo)
            }
        }
    }

    private val postCreateListeners: ArrayList<((PostInfo, String) -> Unit)> = arrayListOf()
    private val postJoinListeners: ArrayList<((PostInfo) -> Unit)> = arrayListOf()
    private val postUpdateListeners: ArrayList<((PostInfo) -> Unit)> = arrayListOf()

    /**
     * Starts as an empty set, so value is non-null and the safe call in addJoinedPostId always
     * adds.
     */
    private val joinedPostIds = MutableLiveData<HashSet<Long>>(hashSetOf())

    /**
     * A function object that binds a join listener to a lifecycle when run. It posts nothing
     * itself, so it must run on the main thread like the other registry changes.
     */
    private class ObservePostJoinEventLifecycle(
        private val lifecycle: Lifecycle,
        private val listener: ((PostInfo) -> Unit)
    ) : () -> Unit {
        override fun invoke() {
            lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    observerPostJoinEvent(listener, false)
                    lifecycle.removeObserver(this)
                }
            })
            postJoinListeners.addIfAbsent(listener)
        }
    }

    private class NotifyPostJoinSuccess(
        private val postInfo: PostInfo
    ) : () -> Unit {
        override fun invoke() {
            postJoinListeners.forEach {
                it.invoke(postInfo)
            }
        }
    }
}
