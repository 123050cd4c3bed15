/*
 * Implements ILoginService with no login at all: page launches and account setup do nothing,
 * cleanup has nothing to clear, and the session key is empty.
 */
package com.ss.android.service.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.ss.android.common.utility.context.ActivityResult
import com.ss.android.common.utility.context.SuspendActivityLauncher
import java.io.Serializable
import java.util.HashMap

@Keep
class LoginServiceNoop : ILoginService {
    override suspend fun gotoLoginPageForResult(
        extendedHandler: SuspendActivityLauncher,
        activity: FragmentActivity,
        scene: String,
        signInUp: Int?,
        backFromSignUp: Boolean,
        requestCode: Int,
        showSwitchAccountAlert: Boolean,
        directGoBackIntent: Intent?
    ): ActivityResult {
        // Returns at once with ActivityResult(0, null); extendedHandler and activity go unused, so
        // nothing is launched and the call never suspends.
        return ActivityResult(0, null)
    }

    override fun gotoLoginPage(
        activity: Activity,
        fromPage: Int,
        scene: String?,
        signInUp: Int,
        signupGuideParams: HashMap<String, Serializable>?
    ) {

    }

    override fun initAccount(context: Context) {

    }

    override suspend fun cleanLoginInfo() {

    }

    /**
     * Always an empty string, never null.
     */
    override fun getSessionKey(): String {
        return ""
    }
}
