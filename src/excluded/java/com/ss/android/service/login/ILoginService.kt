package com.ss.android.service.login

import android.app.Activity
import android.content.Context
import com.ss.commonbusiness.context.BaseActivity
import platform.shared.navigation.result.PageResult

interface ILoginService {
    suspend fun cleanLoginInfo()

    fun gotoLoginPage(activity: Activity, fromPage: Int, scene: String)

    /**
     * Suspends until the login page returns its PageResult for this requestCode.
     */
    suspend fun gotoLoginPageForResult(activity: BaseActivity, scene: String, requestCode: Int): PageResult

    fun initAccount(context: Context)

    /**
     * Callers must handle a null session key.
     */
    fun getSessionKey(): String?
}
