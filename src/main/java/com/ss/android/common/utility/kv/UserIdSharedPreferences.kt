/*
 * HSharedPreferences subclass that, during construction, installs a UserIdProvider backed by the
 * given lambda.
 */
package com.ss.android.common.utility.kv

open class UserIdSharedPreferences(
    fileName: String,
    userIdProvider: () -> Long,
) : HSharedPreferences(fileName) {

    init {
        setUserIdProvider(FunctionUserIdProvider(userIdProvider))
    }

    private class FunctionUserIdProvider(
        private val userIdProvider: () -> Long,
    ) : UserIdProvider {
        /**
         * Calls the lambda on every request, so the user id is not cached here.
         */
        override fun getUserId(): Long {
            return userIdProvider.invoke()
        }
    }
}
