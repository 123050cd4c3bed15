/*
 * Carries whether the user has just logged in or logged out.
 */
package com.ss.commonbusiness.context.event

/**
 * @Description : 登录状态切换时的事件
 */
data class LoginStatusChangeEvent(val status: LoginStatus) {

    enum class LoginStatus {
        LOGIN,
        LOGOUT
    }
}
