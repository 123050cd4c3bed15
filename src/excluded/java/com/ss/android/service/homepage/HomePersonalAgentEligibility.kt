package com.ss.android.service.homepage

import com.ss.android.service.account.AccountServiceProxy
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

object HomePersonalAgentEligibility {
    private val userIdState = MutableStateFlow<Long?>(null)
    val userIds: StateFlow<Long?> = userIdState.asStateFlow()

    // Re-evaluates the current user id whenever the user info or the odin id changes.
    internal fun observeUserIds(): Flow<Long> = combine(
        AccountServiceProxy.instance.userInfoFlow,
        callbackFlow {
            val listener: (Long) -> Unit = { trySend(Unit) }
            AccountServiceProxy.instance.registerOidChangeListener(listener, add = true)
            // The changed id is ignored; currentUserId rereads both sources.
            trySend(Unit)
            awaitClose {
                AccountServiceProxy.instance.registerOidChangeListener(listener, add = false)
            }
        },
    ) { _, _ -> currentUserId() }.distinctUntilChanged()

    /**
     * When disabled, emits null; repeated values are dropped before they reach userIdState.
     */
    fun bindToHome(userIds: Flow<Long>, enabled: Boolean): Flow<Long?> =
        userIds.map { if (enabled) pickUserId(it, null) else null }
            .distinctUntilChanged()
            .onEach { userIdState.value = it }

    fun currentUserId(): Long {
        val account = AccountServiceProxy.instance
        return pickUserId(
            parsedUserId = account.userInfo?.userId,
            fallbackOdinId = account.odinId.toLongOrNull(),
        )
    }

    // Prefers a positive user id, then a positive odin id, otherwise 0.
    internal fun pickUserId(parsedUserId: Long?, fallbackOdinId: Long?): Long {
        // For example, (-5, 42) gives 42 and (null, null) gives 0.
        return parsedUserId?.takeIf { it > 0L }
            ?: fallbackOdinId?.takeIf { it > 0L }
            ?: 0L
    }
}
