package com.ss.common.ehiaccount.business

import android.content.Intent
import com.bytedance.sdk.account.api.call.UserApiResponse
import com.bytedance.sdk.account.platform.api.IFacebookService
import com.bytedance.sdk.account.platform.api.IGoogleService
import com.ss.common.ehiaccount.business.ApiErrorHelper.ApiErrorMapper.getToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.ss.android.common.utility.TestBaseApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class AccountLoginRoutingTest {

    @Test
    fun signInResultGoesToItsHandlerOnceAndErrorsKeepTheCancelToken() {
        val session = AccountLoginSession()
        val seen = mutableListOf<String>()
        session.googleHandler = object : IGoogleService.CallbackHandler {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                seen += "google $requestCode"
            }
        }
        session.facebookHandler = object : IFacebookService.CallbackHandler {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                seen += "facebook $requestCode"
            }
        }
        val router = OAuthActivityResultRouter(session)
        router.onActivityResult(2300, 0, null)
        router.onActivityResult(2300, 0, null)
        router.onActivityResult(64206, 0, null)
        assertEquals(listOf("google 2300", "facebook 64206"), seen)
        assertNull(session.googleHandler)
        assertNull(session.facebookHandler)

        val response = UserApiResponse().apply {
            error = 1075
            errorMsg = "banned"
            mCancelToken = "t1"
            logId = "log"
        }
        val error = ApiErrorHelper.fromResponse(response)
        assertEquals(1075, error.code)
        assertEquals("t1", ApiErrorHelper.getToken(error))
        assertEquals("log", error.logId)
        assertEquals(-1, ApiErrorHelper.fromResponse(null).code)
    }
}
