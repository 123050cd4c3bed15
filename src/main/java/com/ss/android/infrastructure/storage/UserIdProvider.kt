package com.ss.android.infrastructure.storage

interface UserIdProvider {
    fun getUserId(): Long
}
